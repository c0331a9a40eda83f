/*
 * Checks WifiConnector under Robolectric: the configuration it adds, the order of its callbacks
 * for supplicant broadcasts, and that nothing more is reported after a final outcome or a failed
 * add. The calls list records states and messages together, so their order is checked as well. A
 * last test checks that DividerItemDecoration rejects an orientation.
 */
package app.ads.fetch;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {
    final WifiManager wm = (WifiManager) getApplication().getSystemService(Context.WIFI_SERVICE);
    final List<Object> calls = new ArrayList<>();
    final WifiConnector.WifiConnectCallback callback = new WifiConnector.WifiConnectCallback() {
        public void onSuccess(String ssid) {
            calls.add("success " + ssid);
        }

        public void onError(int code) {
            calls.add("error " + code);
        }

        public void onStateChanged(SupplicantState state) {
            calls.add(state);
        }
    };

    static void supplicant(SupplicantState state, int error) {
        // The cast picks the Parcelable overload of putExtra, which the connector reads back with
        // getParcelableExtra.
        getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) state).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, error));
        // Idling the main looper delivers the broadcast before the next line runs.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void connectsAndReportsStatesUntilCompleted() {
        new WifiConnector(getApplication(), "home", "pw").connect(callback);
        WifiConfiguration added = shadowOf(wm).getWifiConfiguration(shadowOf(wm).getLastEnabledNetwork().first);
        // The connector wraps both the SSID and the key in double quotes.
        assertEquals("\"home\" \"pw\"", added.SSID + " " + added.preSharedKey);
        supplicant(SupplicantState.ASSOCIATING, 0);
        supplicant(SupplicantState.COMPLETED, 0);
        // This arrives after COMPLETED has unregistered the receiver, so it must not appear in
        // calls.
        supplicant(SupplicantState.DISCONNECTED, 0);
        assertEquals(asList(SupplicantState.ASSOCIATING, SupplicantState.COMPLETED, "success home"), calls);
    }

    @Test
    public void reportsAuthenticationErrorAndFailedAdd() {
        new WifiConnector(getApplication(), "cafe").connect(callback);
        // The open network is the first one added and is read back at id 0; it must allow key
        // management NONE.
        assertTrue(shadowOf(wm).getWifiConfiguration(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        supplicant(SupplicantState.DISCONNECTED, WifiManager.ERROR_AUTHENTICATING);
        // Sent after the error removed the receiver, so no success follows.
        supplicant(SupplicantState.COMPLETED, 0);
        assertEquals(asList(SupplicantState.DISCONNECTED, "error " + WifiManager.ERROR_AUTHENTICATING), calls);
        calls.clear();
        // Makes addNetwork fail with -1, so connect reports that code and registers nothing, and
        // the COMPLETED sent below is never heard.
        shadowOf(wm).setAddNetworkFailure();
        new WifiConnector(getApplication(), "office", "pw").connect(callback);
        supplicant(SupplicantState.COMPLETED, 0);
        assertEquals(asList("error -1"), calls);
    }

    @Test(expected = IllegalArgumentException.class)
    public void dividerRefusesOtherOrientations() {
        // The test expects orientation 2 to be rejected with IllegalArgumentException.
        new DividerItemDecoration(getApplication(), 2, 16);
    }
}
