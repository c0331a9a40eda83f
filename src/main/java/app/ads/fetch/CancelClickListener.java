/*
 * Dialog button handler that only cancels the dialog it belongs to; the activity passed in is
 * never stored.
 */
package app.ads.fetch;

import android.content.DialogInterface;

import com.Prinemex.WifiPassword.splashexit.Activity.Password_Activity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(Password_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
