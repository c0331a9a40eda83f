/*
 * Cancels its connect-password dialog whenever the view it is attached to is clicked, using the
 * dialog it was given at construction.
 */
package app.wifi.dialog;

import android.view.View;

public class ConnectPasswordCancelListener implements View.OnClickListener {

    final private ConnectPasswordDialog dialog;

    public ConnectPasswordCancelListener(ConnectPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
