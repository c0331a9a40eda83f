/*
 * Keeps the connect-password field's masking in step with its show-password checkbox. On each
 * change it reads the dialog's checkbox rather than the isChecked argument, masking the text when
 * unchecked and showing it plainly when checked.
 */
package app.wifi.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

public class ConnectPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final private ConnectPasswordDialog dialog;

    public ConnectPasswordVisibilityListener(ConnectPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (!dialog.showPasswordBox.isChecked()) {
            dialog.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            dialog.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
