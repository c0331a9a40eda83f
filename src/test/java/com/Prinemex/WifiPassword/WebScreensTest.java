/*
 * Tests four kinds of web-facing screen behaviour. SpeedTestOptions sends each button to
 * URL_Loader with a page link or to SpeedTester, and shows a toast instead when there is no active
 * network. URL_Loader loads its link extra, shows one custom fullscreen view at a time, and lets
 * back close that view before walking history. WebActivity keeps http and https links in its
 * WebView and hands other schemes to ACTION_VIEW, and back finishes every screen that routes back
 * presses through the ExitAds application. The click helper takes the first view whose text
 * contains the label.
 */
package com.Prinemex.WifiPassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Prinemex.WifiPassword.splashexit.Activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * The order matches the links array in the first test, index for index.
     */
    static final String[] BUTTONS = {"Speed Test", "Speed Tester", "Speed Test Chart", "Speed Test Bar"};

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitive substrings, so "Speed Test" also matches the
        // longer labels, and each label depends on its own button being the first match in layout
        // order.
        found.get(0).performClick();
    }

    @Test // each speed test button checks the network, then opens its page
    public void speedTestOptionsCheckNetwork() {
        SpeedTestOptions options = Robolectric.buildActivity(SpeedTestOptions.class).setup().get();
        // null marks the button that opens SpeedTester with no link extra; the other entries are
        // paths appended to a common http base.
        String[] links = {"speedtest", null, "speedtest/chart.html", "speedtest/bar.html"};
        for (int i = 0; i < 4; i++) {
            click(options, BUTTONS[i]);
            Intent next = shadowOf(options).getNextStartedActivity();
            assertEquals(links[i] == null ? SpeedTester.class.getName() : URL_Loader.class.getName(), next.getComponent().getClassName());
            assertEquals(links[i] == null ? null : "http://vendor.example/apps/router_setup/" + links[i], next.getStringExtra("link"));
        }
        // With no active network, every button must show the internet toast and start nothing.
        shadowOf(options.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (String button : BUTTONS) {
            // Clears the previous toast so each round's assertion sees only its own.
            ShadowToast.reset();
            click(options, button);
            assertEquals("Opps!! Please Connect To The Internet", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(options).getNextStartedActivity());
        }
    }

    @Test // URL_Loader: the link is loaded, one fullscreen view at a time, back closes it before history
    public void urlLoaderFullscreenAndBack() {
        URL_Loader loader = Robolectric.buildActivity(URL_Loader.class,
                new Intent().putExtra("link", "http://speed.example/test")).setup().get();
        WebView web = loader.findViewById(R.id.webView);
        assertEquals("http://speed.example/test", shadowOf(web).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        int[] hidden = new int[2];
        View video = new View(loader);
        // The second onShowCustomView arrives while a view is already shown: its callback runs at
        // once and the first view stays as the only child of the container.
        chrome.onShowCustomView(video, () -> hidden[0]++);
        chrome.onShowCustomView(new View(loader), () -> hidden[1]++);
        assertEquals(1, hidden[1]);
        assertEquals(1, loader.fullscreenContainer.getChildCount());
        assertSame(video, loader.fullscreenContainer.getChildAt(0));
        assertEquals(View.GONE, web.getVisibility());
        shadowOf(web).setCanGoBack(true);
        // The first back press closes the fullscreen view, runs its hide callback and shows the
        // WebView again without going back in history; only the second press calls goBack. Both
        // presses report the key as handled.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(loader.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, hidden[0]);
        assertEquals(0, loader.fullscreenContainer.getChildCount());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        assertTrue(loader.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test // privacy page loads; http(s) links stay, other schemes go to ACTION_VIEW
    public void webActivityLinks() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.wvPrivacyPolicy);
        assertEquals("https://privacy-policy.example/", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "http://a.example/"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://a.example/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        for (String url : new String[]{"mailto:a@b.example", "tel:123"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, url));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(url, next.getDataString());
        }
        // checkActivities(true) makes startActivity throw when no activity resolves the intent;
        // the client must still return true without the exception escaping.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:a@b.example"));
    }

    @Test // back leaves every screen that calls ExitAds.handleBackPressed()
    public void backLeavesEachScreen() {
        // Back presses go through the application class, so it must be an ExitAds.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ExitAds);
        // A fresh DhcpInfo is set so RouterSetup has DHCP info to read during setup, since this
        // class has no @Before step for it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(new DhcpInfo());
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, AllWifiList.class, AppSettings.class,
                IpConfig.class, MyWifiInfo.class, RouterSetup.class, SpeedTestOptions.class, URL_Loader.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
