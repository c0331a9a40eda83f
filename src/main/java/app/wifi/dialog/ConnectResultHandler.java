/*
 * Reports the outcome of a connection attempt started from a connect-password dialog, using that
 * dialog's context for toasts and string lookups. On success it shows a short message. On error it
 * logs the code, shows an error message and opens a new connect dialog for the same wifiConfig.
 * Supplicant state changes are ignored.
 */
package app.wifi.dialog;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.util.Log;
import android.widget.Toast;

import com.Prinemex.WifiPassword.R;

import app.ads.fetch.WifiConnector;

public class ConnectResultHandler implements WifiConnector.WifiConnectCallback {

    final private ConnectPasswordDialog dialog;

    public ConnectResultHandler(ConnectPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String SSID) {
        Context context = dialog.context;
        Toast.makeText(context, context.getString(R.string.state_connect_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(int code) {
        Log.e("error", "" + code);
        Context context = dialog.context;
        Toast.makeText(context, context.getString(R.string.state_connect_error), Toast.LENGTH_SHORT).show();
        ConnectPasswordDialog dialog1 = new ConnectPasswordDialog(dialog.context, dialog.wifiConfig);
        dialog1.show();
    }

    @Override
    public void onStateChanged(SupplicantState supplicantState) {
    }
}
