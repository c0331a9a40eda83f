/*
 * Tests StartActivity's permission request, its two buttons and its exit dialog, then checks that
 * each MainActivity button opens its own screen and that three screens refuse to open without
 * Wi-Fi. The helpers click a button by its exact label anywhere in the window and read the class
 * name of the last started intent. The main helper builds MainActivity and then sets a shadow
 * Wi-Fi network as connected or disconnected. Because the network state is set after setup,
 * MainActivity must check it when a button is clicked, not when it is created.
 */
package com.Prinemex.WifiPassword;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.View;
import android.widget.TextView;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;
import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;
import com.Prinemex.WifiPassword.splashexit.Activity.StartActivity;
import com.Prinemex.WifiPassword.splashexit.Activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartMainTest {
    /**
     * Returns null when nothing was started, so tests can assert that a click opened no screen;
     * getNextStartedActivity consumes the intent, so each call sees the next one.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void press(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the equality check keeps only
        // exact labels; "Speed Test" would otherwise also hit "More Speed Tests". Every exact
        // match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (((TextView) view).getText().toString().equals(label)) view.performClick();
    }

    private static MainActivity main(boolean wifi) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the TYPE_WIFI entry is replaced, with DetailedState and State kept in agreement.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(wifi ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, wifi ? State.CONNECTED : State.DISCONNECTED));
        return main;
    }

    @Test
    public void startAsksPhoneStateAndOpensMainAndPrivacy() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // StartActivity asks for READ_PHONE_STATE on creation when it is not granted; the next
        // test covers the granted case.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(start).getLastRequestedPermission().requestedPermissions);
        start.findViewById(R.id.iv_start).performClick();
        assertEquals(MainActivity.class.getName(), next(start));
        start.findViewById(R.id.tv_privacy).performClick();
        assertEquals(WebActivity.class.getName(), next(start));
    }

    @Test
    public void grantedPhoneStateIsNotAskedAgain() {
        // The permission is granted before the build, so onCreate finds it and requests nothing,
        // and the last request stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(shadowOf(start).getLastRequestedPermission());
    }

    @Test
    public void backOnStartAsksAndNoClosesTheDialog() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.txtExit)).getText().toString());
        assertEquals("Are you sure want to exit?", ((TextView) dialog.findViewById(R.id.txtExitMsg)).getText().toString());
        // No closes the dialog but leaves the activity running.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = main(true);
        String[] labels = {"Password Generator", "Nearby Wi-Fi Networks", "Router Passwords", "My Wi-Fi Info",
                "Router Setup", "IP Config", "Speed Test", "More Speed Tests", "Router Login Settings"};
        // screens[i] pairs with labels[i]; passing the label as the assert message names the
        // button that failed.
        Class<?>[] screens = {Password_Activity.class, ListWifiFragment.class, AllWifiList.class, MyWifiInfo.class,
                RouterSetup.class, IpConfig.class, URL_Loader.class, SpeedTestOptions.class, AppSettings.class};
        for (int i = 0; i < labels.length; i++) {
            press(main, labels[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(labels[i], screens[i].getName(), intent.getComponent().getClassName());
            // Only the speed-test button carries a link extra, and that link is an https page.
            if (screens[i] == URL_Loader.class)
                assertEquals("https://vendor.example/apps/router_setup/speedtest", intent.getStringExtra("link"));
        }
    }

    @Test
    public void wifiScreensNeedWifi() {
        MainActivity main = main(false);
        for (String label : new String[]{"Router Passwords", "My Wi-Fi Info", "Router Setup"}) {
            // The counts are compared before and after each press to require exactly one new
            // toast, since toasts from earlier rounds stay counted.
            int toasts = ShadowToast.shownToastCount();
            press(main, label);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Please connect to the wifi first.", ShadowToast.getTextOfLatestToast());
            // The label is the message, so a failure shows which button started a screen despite
            // having no Wi-Fi.
            assertNull(label, next(main));
        }
    }
}
