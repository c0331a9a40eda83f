/*
 * Robolectric tests for three router screens: the router list with its search, the RouterSetup web
 * page with its HTTP auth answers, and AppSettings storing the login that RouterSetup later
 * supplies. A @Before step gives the shadow WifiManager a DHCP gateway, and RouterSetup builds its
 * page address from it. No real page loads, so the auth helper calls the WebView client's auth
 * callback directly and passes a handler that records the answer. The last test shows state shared
 * between screens: credentials saved by one activity are read by a RouterSetup built afterwards.
 */
package com.Prinemex.WifiPassword;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {
    /**
     * Records the client's answer instead of sending it: proceed stores "user/pass", cancel stores
     * "cancel", and got stays null if the client does neither.
     */
    static class Auth extends HttpAuthHandler {
        String got;
        @Override public void proceed(String user, String pass) { got = user + "/" + pass; }
        @Override public void cancel() { got = "cancel"; }
    }

    /**
     * Runs before each test, so every RouterSetup built afterwards finds this gateway through
     * WifiManager's DHCP info.
     */
    @Before
    public void gateway() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100000A; // 10.0.0.1, only data: the shadow WebView loads nothing
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
    }

    /**
     * Polls up to 200 times, sleeping 10 ms and then draining the main looper, so filtering done
     * off the main thread can post its result; that is about 2 s at most. The final assert reports
     * the last count seen if it never matched.
     */
    static void waitCount(ListView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && list.getCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(count, list.getCount());
    }

    static String auth(RouterSetup setup, String host) {
        WebView web = setup.findViewById(R.id.mainWebView);
        Auth handler = new Auth();
        // Calls the client's callback directly with the given host; no assertion here depends on
        // the realm argument.
        shadowOf(web).getWebViewClient().onReceivedHttpAuthRequest(web, handler, host, "realm");
        return handler.got;
    }

    @Test // routers from R.array.routersData, search filters and clears, back icon leaves
    public void routerListFiltersAndLeaves() throws Exception {
        AllWifiList screen = Robolectric.buildActivity(AllWifiList.class).setup().get();
        ListView list = screen.findViewById(R.id.allRouterData);
        // The 8 rows come from the routersData array resource; row 1 renders the name in text1 and
        // the IP, username and password on three lines in text2.
        assertEquals(8, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Netgear", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("IP: 192.168.1.1\nUsername: admin\nPassword: password",
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        EditText search = screen.findViewById(R.id.etSearch);
        // The upper-case query still matches three rows, so the filter ignores case, and position
        // 2 of the filtered list is Linksys.
        search.setText("LINK");
        waitCount(list, 3);
        assertEquals("Linksys", ((TextView) list.getAdapter().getView(2, null, list).findViewById(android.R.id.text1)).getText().toString());
        // Clearing the query must restore all 8 rows, not keep the last filtered result.
        search.setText("");
        waitCount(list, 8);
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test // gateway page, auth only for the gateway host, other browser, back walks history
    public void routerSetupGatewayPage() {
        RouterSetup setup = Robolectric.buildActivity(RouterSetup.class).setup().get();
        WebView web = setup.findViewById(R.id.mainWebView);
        assertEquals("http://10.0.0.1", shadowOf(web).getLastLoadedUrl());
        // The default admin/admin pair answers only the gateway host; any other host gets cancel.
        assertEquals("admin/admin", auth(setup, "10.0.0.1"));
        assertEquals("cancel", auth(setup, "other.example"));
        setup.findViewById(R.id.otherBrowser).performClick();
        Intent view = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://10.0.0.1", view.getDataString());
        // With history available, back goes one page back and keeps the activity open; without
        // history, back finishes it.
        shadowOf(web).setCanGoBack(true);
        setup.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(setup.isFinishing());
        shadowOf(web).setCanGoBack(false);
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }

    @Test // the stored name/password answer RouterSetup's auth
    public void appSettingsStoreRouterLogin() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        ((EditText) settings.findViewById(R.id.etUsername)).setText("root");
        ((EditText) settings.findViewById(R.id.etPassword)).setText("s3cret");
        settings.findViewById(R.id.btnChangePass).performClick();
        // A new RouterSetup built after the click answers with the stored pair, so the values
        // outlive the AppSettings screen.
        assertEquals("root/s3cret", auth(Robolectric.buildActivity(RouterSetup.class).setup().get(), "10.0.0.1"));
    }
}
