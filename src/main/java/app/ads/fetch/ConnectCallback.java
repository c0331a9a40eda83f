/*
 * Reports the result of a pre-API-29 connection attempt to an open network as short toasts; the
 * error code is not shown and supplicant state changes are ignored.
 */
package app.ads.fetch;

import android.net.wifi.SupplicantState;
import android.widget.Toast;

import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;

public class ConnectCallback implements WifiConnector.WifiConnectCallback {
    public final ListWifiFragment fragment;

    public ConnectCallback(ListWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String msg) {
        // The fragment object serves as the toast's context.
        Toast.makeText(this.fragment, "Connect Successfull", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int e) {
        Toast.makeText(this.fragment, "Connect Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStateChanged(SupplicantState state) {

    }
}
