/*
 * Closes its change-password dialog by calling cancel on it whenever the view it is attached to is
 * clicked.
 */
package app.wifi.dialog;

import android.view.View;

public class ChangePasswordCancelListener implements View.OnClickListener {

    final private ChangePasswordDialog dialog;

    public ChangePasswordCancelListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
