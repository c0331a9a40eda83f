/*
 * Tests ListWifiFragment, an activity reached from MainActivity's "Nearby Wi-Fi Networks" button.
 * It runs against a shadow WifiManager holding three scan results (one open, two secured), a
 * connection to "home" and saved configs for home and office. The screen lists every network in
 * one list, secured ones in a second and open ones in a third. Tests tap rows, menus and dialogs,
 * then read back suggestions, saved configs, the enabled network and toasts from the shadow. Some
 * tests lower SDK_INT to 28 to reach the config-based paths, and an @After step restores it.
 */
package com.Prinemex.WifiPassword.splashexit.Activity;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Prinemex.WifiPassword.MainActivity;
import com.Prinemex.WifiPassword.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListWifiFragmentTest.DisconnectShadow.class)
public class ListWifiFragmentTest {
    @Implements(WifiManager.class)
    public static class DisconnectShadow extends ShadowWifiManager {
        boolean disconnected;

        @Implementation
        protected boolean disconnect() {
            // The assignment stores true and also returns it as the call's result.
            return disconnected = true;
        }
    }

    /**
     * A WPA2-PSK capability marks a network as secured, while "[ESS]" alone counts as open, as the
     * list assertions show.
     */
    static final String SECURED = "[WPA2-PSK-CCMP][ESS]";
    static final int FREE = R.id.rcvListWifiFree, MENU = R.id.adapter_wifi_free_iv__menu, CONTENT = R.id.adapter_wifi__ly_content;
    final WifiManager wm = (WifiManager) getApplication().getSystemService(Context.WIFI_SERVICE);
    /**
     * Captured when the test instance is created, so restoreSdk can put back the real level after
     * a test changes it.
     */
    final int sdk = Build.VERSION.SDK_INT;
    ListWifiFragment screen;

    @Before
    public void open() {
        // The order of the scan results sets the all-networks list order: cafe, home, office.
        shadowOf(wm).setScanResults(asList(scan("cafe", "[ESS]"), scan("home", SECURED), scan("office", SECURED)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(wm).setConnectionInfo(info);
        for (String ssid : asList("home", "office")) {
            WifiConfiguration config = new WifiConfiguration();
            // Saved configs use quoted SSIDs, so the saved() readout shows quotes around names.
            config.SSID = "\"" + ssid + "\"";
            wm.addNetwork(config);
        }
        // Opens the screen the way the app does, from the intent of MainActivity's button, instead
        // of building it directly.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(buttons, "Nearby Wi-Fi Networks", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        screen = Robolectric.buildActivity(ListWifiFragment.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void restoreSdk() {
        // Puts back the SDK level captured at construction after tests that lowered it to 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    static ScanResult scan(String ssid, String capabilities) {
        // All results share one BSSID, signal and frequency, so rows differ only by SSID and
        // capabilities.
        return ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", capabilities, -50, 2412);
    }

    View row(int list, int position) {
        // Reads the child view at that position, so only rows that currently exist as children can
        // be reached.
        return ((ViewGroup) screen.findViewById(list)).getChildAt(position);
    }

    List<String> names(int list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) screen.findViewById(list)).getChildCount(); i++) {
            View row = row(list, i);
            // Accepts both row shapes: a row that is itself a TextView, or a row holding the name
            // in a child view.
            names.add(text(row instanceof TextView ? row : row.findViewById(R.id.adapter_wifi_free_tv__name_wifi)));
        }
        return names;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static Dialog tap(View view) {
        view.performClick();
        // Idling runs posted work so a dialog shown after the click becomes the latest one; if the
        // click shows no dialog, an older dialog is returned.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    List<String> saved() {
        List<String> saved = new ArrayList<>();
        // Each entry is the SSID plus preSharedKey, so "null" appears when no key is stored.
        for (WifiConfiguration c : wm.getConfiguredNetworks()) saved.add(c.SSID + " " + c.preSharedKey);
        return saved;
    }

    @Test
    public void listsNetworksAndShowsTrialDialog() {
        // The screen requests fine location on start; Android needs it for access to scan results.
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(asList("cafe", "home", "office"), names(FREE));
        assertEquals(asList("home", "office"), names(R.id.rcvListWifi));
        assertEquals(asList("cafe"), names(R.id.rcvListWifiNonePass));
        // Row 1 is home, the connected network, so its check mark shows and its menu is hidden;
        // office at row 2 has no check mark.
        assertEquals(VISIBLE, row(FREE, 1).findViewById(R.id.adapter_wifi_free_iv__ckeck).getVisibility());
        assertEquals(GONE, row(FREE, 1).findViewById(MENU).getVisibility());
        assertEquals(GONE, row(FREE, 2).findViewById(R.id.adapter_wifi_free_iv__ckeck).getVisibility());
        // A trial dialog appears when the screen opens, and its OK button closes it.
        Dialog trial = ShadowDialog.getLatestDialog();
        assertTrue(text(trial.findViewById(R.id.htmlTextView)).contains("You are using the trial version of this app."));
        trial.findViewById(R.id.trial_ok).performClick();
        assertFalse(trial.isShowing());
        // A new scan holding only a WEP network replaces every row; WEP counts as secured, so it
        // also lands in the secured list.
        shadowOf(wm).setScanResults(asList(scan("lab", "[WEP][ESS]")));
        wm.startScan();
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("lab"), names(FREE));
        assertEquals(asList("lab"), names(R.id.rcvListWifi));
    }

    @Test
    public void tapsSuggestOrAskPasswordFromApi29() {
        // At the default SDK level, tapping an open network adds a suggestion with no passphrase.
        tap(row(FREE, 0).findViewById(CONTENT));
        assertEquals(asList("cafe null"), suggestions());
        Dialog dialog = tap(row(R.id.rcvListWifi, 1));
        assertEquals("office", text(dialog.findViewById(R.id.dl_connect_pass__tv_name_wifi)));
        ((EditText) dialog.findViewById(R.id.dl_connect_pass__et_password)).setText("secret1");
        dialog.findViewById(R.id.dl_connect_pass__tv_connect).performClick();
        assertFalse(dialog.isShowing());
        // Connecting a secured network adds two suggestions for the same SSID and password that
        // differ in the auth type of their derived config; the earlier cafe suggestion is gone.
        assertEquals(asList("office secret1 1", "office secret1 8"), suggestions());
        // Each connect replaces all earlier suggestions: after this tap only the cafe suggestion
        // remains.
        tap(row(R.id.rcvListWifiNonePass, 0));
        assertEquals(asList("cafe null"), suggestions());
        // A secured row that is not connected opens the password dialog, while the connected row
        // only shows a toast.
        assertEquals("office", text(tap(row(FREE, 2).findViewById(CONTENT)).findViewById(R.id.dl_connect_pass__tv_name_wifi)));
        tap(row(FREE, 1).findViewById(CONTENT));
        assertEquals("Already Connected!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Formats each suggestion as SSID and passphrase, plus the auth type of its derived config
     * when a passphrase exists.
     */
    List<String> suggestions() {
        List<String> list = new ArrayList<>();
        for (WifiNetworkSuggestion s : wm.getNetworkSuggestions())
            list.add(s.getSsid() + " " + s.getPassphrase() + (s.getPassphrase() == null ? "" : " " + s.getWifiConfiguration().getAuthType()));
        return list;
    }

    @Test
    public void rowMenuSheetActsOnItsRow() {
        // The menu sheet belongs to the tapped row: office's sheet shows office, and Forget
        // removes only office's saved config, leaving home.
        Dialog sheet = tap(row(FREE, 2).findViewById(MENU));
        assertEquals("office", text(sheet.findViewById(R.id.bottom_dialog__tv_name_wifi)));
        sheet.findViewById(R.id.bottom_dialog__ly_forget).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(asList("\"home\" null"), saved());
        tap(row(FREE, 0).findViewById(MENU)).findViewById(R.id.bottom_dialog__ly_disconnect).performClick();
        // Read through the custom shadow, because the stock shadow does not record disconnect.
        assertTrue(((DisconnectShadow) Shadow.extract(wm)).disconnected);
        // None of these actions changes the saved configs; each one only closes the sheet.
        for (int id : new int[] {R.id.bottom_dialog__ly_info, R.id.bottom_dialog__ly_ckeck_wifi, R.id.bottom_dialog__ly_speed_test,
                R.id.bottom_dialog__ly_connect_test, R.id.bottom_dialog__tv_cancel}) {
            sheet = tap(row(FREE, 0).findViewById(MENU));
            sheet.findViewById(id).performClick();
            assertFalse(sheet.isShowing());
        }
        assertEquals(asList("\"home\" null"), saved());
        // Setting the sheet's behavior state directly to 5 must also close the dialog; the cast
        // requires the menu dialog to be a BottomSheetDialog.
        BottomSheetDialog hidden = (BottomSheetDialog) tap(row(FREE, 0).findViewById(MENU));
        hidden.behavior.setState(hidden.sheet, 5);
        assertFalse(hidden.isShowing());
    }

    @Test
    public void connectedRowSheetBeforeApi29() {
        // At SDK 28, tapping the connected row opens a sheet with change-password and connect
        // actions instead of showing a toast.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        Dialog sheet = tap(row(FREE, 1).findViewById(CONTENT));
        assertEquals("home", text(sheet.findViewById(R.id.btdl_wifi_free__tv_name_wifi)));
        sheet.findViewById(R.id.btdl_wifi_free__ly_change_pass).performClick();
        assertFalse(sheet.isShowing());
        Dialog change = ShadowDialog.getLatestDialog();
        // The change dialog shows the quoted SSID from the saved config, and saving stores the new
        // key in quotes.
        assertEquals("\"home\"", text(change.findViewById(R.id.dl_change_pass__tv_name_wifi)));
        ((EditText) change.findViewById(R.id.dl_change_pass____et_password)).setText("newpass");
        change.findViewById(R.id.dl_change_pass____tv_connect).performClick();
        assertTrue(saved().contains("\"home\" \"newpass\""));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        tap(row(FREE, 1).findViewById(CONTENT)).findViewById(R.id.btdl_wifi_free__ly_concect).performClick();
        assertEquals("home", text(ShadowDialog.getLatestDialog().findViewById(R.id.dl_connect_pass__tv_name_wifi)));
        // At SDK 28, an open row enables a config for cafe instead of suggesting it; the test
        // reads the config back by the last enabled network id.
        row(R.id.rcvListWifiNonePass, 0).performClick();
        assertEquals("\"cafe\"", shadowOf(wm).getWifiConfiguration(shadowOf(wm).getLastEnabledNetwork().first).SSID);
        // A COMPLETED supplicant broadcast produces the success toast, so the screen listens for
        // supplicant state changes.
        supplicant(SupplicantState.COMPLETED, 0);
        assertEquals("Connect Successfull", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPasswordChangeIsNotReportedAsDone() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        tap(row(FREE, 1).findViewById(CONTENT)).findViewById(R.id.btdl_wifi_free__ly_change_pass).performClick();
        // With addNetwork set to fail, the screen must show no toast at all, not the success
        // message.
        shadowOf(wm).setAddNetworkFailure();
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_change_pass____tv_connect).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordDialogMasksAndOpensAgainOnErrorBeforeApi29() {
        Dialog dialog = tap(row(R.id.rcvListWifi, 1));
        EditText password = dialog.findViewById(R.id.dl_connect_pass__et_password);
        View show = dialog.findViewById(R.id.dl_connect_pass__cb_show_pass);
        // Each click on the show-password box toggles the field between masked and plain text.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The SDK level is lowered after the dialog opens, so the connect click reads it at click
        // time and saves a config with the quoted password.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        password.setText("wrong");
        dialog.findViewById(R.id.dl_connect_pass__tv_connect).performClick();
        assertTrue(saved().contains("\"office\" \"wrong\""));
        // An authentication error broadcast shows a toast and opens a new password dialog for the
        // same network, not the old instance.
        supplicant(SupplicantState.DISCONNECTED, WifiManager.ERROR_AUTHENTICATING);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());
        assertEquals("office", text(again.findViewById(R.id.dl_connect_pass__tv_name_wifi)));
        assertEquals("Could not connect", ShadowToast.getTextOfLatestToast());
    }

    static void supplicant(SupplicantState state, int error) {
        // The cast selects the Parcelable overload of putExtra for the state, and idling then
        // delivers the broadcast to registered receivers.
        getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) state).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, error));
        shadowOf(getMainLooper()).idle();
    }
}
