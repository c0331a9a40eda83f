/*
 * Drives MyWifiInfo and IpConfig under Robolectric against a shadow WifiManager. The helpers read
 * a TextView's text and click the first view containing a label. info builds a WifiInfo in a given
 * supplicant state and sets it before the activity starts, because the screen reads it during
 * setup. The tests check the connection fields, the scan toasts, receiver cleanup, the requirement
 * of a COMPLETED state and enabled Wi-Fi, and the DHCP addresses.
 */
package com.Prinemex.WifiPassword;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    final ShadowWifiManager wifi = shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(WifiManager.class));

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the label, ignoring case; with no
        // match, get(0) throws and the test fails.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    ActivityController<MyWifiInfo> info(SupplicantState state) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSupplicantState(state);
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 23}));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setNetworkId(3);
        wifi.setConnectionInfo(info);
        return Robolectric.buildActivity(MyWifiInfo.class).setup();
    }

    @Test // connection details as plain numbers, the button toasts each scanned network
    public void myWifiInfoShowsConnectionAndScans() throws Exception {
        ActivityController<MyWifiInfo> controller = info(SupplicantState.COMPLETED);
        MyWifiInfo screen = controller.get();
        // The SSID shows with the quotes WifiInfo adds around it.
        assertEquals("SSID: \"home\"", text(screen, R.id.tvSSID));
        assertEquals("BSSID: aa:bb:cc:dd:ee:ff", text(screen, R.id.tvgetBSSID));
        assertEquals("RSSI: -55", text(screen, R.id.tvgetRssi));
        assertEquals("IP Address: 192.168.1.23", text(screen, R.id.tvgetIpAddress));
        assertEquals("Link Speed: 72", text(screen, R.id.tvgetLinkSpeed));
        assertEquals("Network ID: 3", text(screen, R.id.tvgetNetworkId));
        // Each toast is the SSID followed by the frequency, so these two results give "home2412"
        // and "cafe5180".
        wifi.setScanResults(Arrays.asList(ShadowScanResult.newInstance("home", "b1", "[WPA2]", -50, 2412),
                ShadowScanResult.newInstance("cafe", "b2", "", -70, 5180)));
        wifi.setWifiState(WifiManager.WIFI_STATE_ENABLED);
        click(screen, "Scan Nearby Networks"); // the shadow's startScan sends the results broadcast
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("home2412"));
        assertTrue(ShadowToast.showedToast("cafe5180"));
        click(screen, "Scan Nearby Networks"); // a second tap reports each network once more
        shadowOf(getMainLooper()).idle();
        // Four in total: the second scan reports both networks once more, so a repeated tap does
        // not double the toasts.
        assertEquals(4, ShadowToast.shownToastCount());
        controller.destroy();
        // After destroy the application has no receivers left registered, so the scan receiver has
        // been removed.
        assertEquals(0, shadowOf(screen.getApplication()).getRegisteredReceivers().size());
    }

    @Test // details only when COMPLETED; no scan while Wi-Fi is not enabled
    public void myWifiInfoNeedsCompletedAndEnabledWifi() throws Exception {
        MyWifiInfo screen = info(SupplicantState.ASSOCIATING).get();
        // In ASSOCIATING the labels show with no values after them.
        assertEquals("SSID: ", text(screen, R.id.tvSSID));
        assertEquals("RSSI: ", text(screen, R.id.tvgetRssi));
        wifi.setScanResults(Arrays.asList(ShadowScanResult.newInstance("home", "b1", "", -50, 2412)));
        wifi.setWifiState(WifiManager.WIFI_STATE_DISABLED);
        click(screen, "Scan Nearby Networks");
        // Even a results broadcast sent by hand shows no toast while Wi-Fi is disabled.
        screen.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test // DHCP values as dotted quads, low byte first
    public void ipConfigShowsDhcpValues() {
        DhcpInfo dhcp = new DhcpInfo();
        // Read low byte first, 0xC0, 0xA8, 0x01 and 0xC8 give 192, 168, 1 and 200.
        dhcp.ipAddress = 0xC801A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        dhcp.serverAddress = 0xFE01A8C0;
        wifi.setDhcpInfo(dhcp);
        IpConfig screen = Robolectric.buildActivity(IpConfig.class).setup().get();
        assertEquals("IP Address: 192.168.1.200", text(screen, R.id.tvIP));
        assertEquals("DNS 1: 8.8.8.8", text(screen, R.id.tvDNS));
        assertEquals("DNS 2: 8.8.4.4", text(screen, R.id.tvDNS2));
        assertEquals("Gateway: 192.168.1.1", text(screen, R.id.tvGateway));
        assertEquals("Netmask: 255.255.255.0", text(screen, R.id.tvNetMask));
        assertEquals("DHCP Server: 192.168.1.254", text(screen, R.id.tvServerAddress));
    }
}
