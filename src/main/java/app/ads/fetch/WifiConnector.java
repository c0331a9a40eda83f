/*
 * Joins a Wi-Fi network through WifiManager. connect builds a configuration from the SSID and the
 * optional password, then adds and enables it and listens for supplicant state broadcasts. Each
 * state goes to the callback. The listener removes itself on the first authentication error or on
 * COMPLETED, reporting onError or onSuccess. A failed add reports onError(-1) and never starts
 * listening.
 */
package app.ads.fetch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Adds a network, enables it and reports the supplicant states until it connects or fails.
 */
public class WifiConnector {
    public final Context context;
    public final String ssid;
    public final String password;

    public WifiConnector(Context context, String ssid) {
        this(context, ssid, null);
    }

    public WifiConnector(Context context, String ssid, String password) {
        // The application context keeps the receiver registered after connect even if the caller's
        // screen goes away.
        this.context = context.getApplicationContext();
        this.ssid = ssid;
        this.password = password;
    }

    public void connect(final WifiConnectCallback callback) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        // Without a password the network is open; a password is stored quoted as a WPA key.
        if (password == null)
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        else
            config.preSharedKey = "\"" + password + "\"";
        int networkId = wifiManager.addNetwork(config);
        if (networkId == -1) {
            callback.onError(-1);
            return;
        }
        // The receiver is registered before enableNetwork, so no early state change is missed.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                // Every state is reported first, so the state of the final broadcast reaches the
                // callback before onError or onSuccess.
                callback.onStateChanged(state);
                // A broadcast without the error extra reads as 0, which never equals
                // ERROR_AUTHENTICATING.
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                if (error == WifiManager.ERROR_AUTHENTICATING) {
                    context.unregisterReceiver(this);
                    callback.onError(error);
                } else if (state == SupplicantState.COMPLETED) {
                    context.unregisterReceiver(this);
                    callback.onSuccess(ssid);
                }
            }
        }, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
        wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
    }

    public interface WifiConnectCallback {
        void onSuccess(String ssid);

        void onError(int code);

        void onStateChanged(SupplicantState state);
    }
}
