/*
 * Shows a dialog for typing a new password for one Wi-Fi configuration and applies it through the
 * system Wi-Fi manager. The constructor inflates a custom layout, installs it as the alert's view,
 * finds the widgets and wires listeners. onClick handles the eye icon, the connect text and the
 * cancel text. The eye icon and the checkbox both change the same password field's masking. The
 * close icon and the checkbox each use a separate listener class that holds this dialog.
 */
package app.wifi.dialog;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.Prinemex.WifiPassword.R;

public class ChangePasswordDialog extends AlertDialog implements View.OnClickListener {
    public TextView nameView;
    public Context context;
    public TextView connectView;
    public TextView cancelView;
    public EditText passwordEdit;
    public CheckBox showPasswordBox;
    public ImageView closeIcon;
    public ImageView eyeIcon;
    /**
     * Set only in the eye-icon branch of onClick; the checkbox listener changes the field's
     * masking without touching it.
     */
    public Boolean passwordShown = false;
    public View view;
    /**
     * Its SSID labels the dialog, and its preSharedKey is overwritten when connect is tapped.
     */
    public WifiConfiguration wc;

    public ChangePasswordDialog(@NonNull Context context, WifiConfiguration wc) {
        // A theme id of 0 makes AlertDialog resolve its default dialog theme from the context.
        super(context, 0);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null);


        // Stores the inflated view straight in the alert controller, as setView(view) would: view
        // set, layout resource cleared to 0, no custom spacing.
        mAlert.mView = view;
        mAlert.mViewLayoutResId = 0;
        mAlert.mViewSpacingSpecified = false;

        this.context = context;
        this.wc = wc;
        nameView = view.findViewById(R.id.dl_change_pass__tv_name_wifi);
        connectView = view.findViewById(R.id.dl_change_pass____tv_connect);
        cancelView = view.findViewById(R.id.dl_change_pass____tv_cancel);
        passwordEdit = view.findViewById(R.id.dl_change_pass____et_password);
        showPasswordBox = view.findViewById(R.id.dl_change_pass____cb_show_pass);

        eyeIcon = view.findViewById(R.id.pass);
        closeIcon = view.findViewById(R.id.closebtn);

        eyeIcon.setOnClickListener(this);
        connectView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // The checkbox starts in whatever state the layout declares, so the initial masking
        // follows that state.
        if (!showPasswordBox.isChecked()) {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // The SSID is shown exactly as the configuration stores it.
        nameView.setText(this.wc.SSID);

        closeIcon.setOnClickListener(new ChangePasswordCancelListener(this));
        showPasswordBox.setOnCheckedChangeListener(new ChangePasswordVisibilityListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pass:
                // Each tap flips between masked and plain text and swaps the icon to match; the
                // typed text is kept either way.
                if (!passwordShown) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eyeIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_unlock_eye));
                    passwordShown = true;
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eyeIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_lock_eye));
                    passwordShown = false;
                }
                break;
            case R.id.dl_change_pass____tv_connect:
                // The typed text is wrapped in double quotes, the form WifiConfiguration uses for
                // a passphrase; typing abc123 stores "abc123" including the quotes.
                wc.preSharedKey = "\"" + passwordEdit.getText().toString() + "\"";
                WifiConfiguration configuration = wc;
                WifiManager wifiMngr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (configuration != null) {
                    // The returned id is what enableNetwork needs; passing true there asks the
                    // system to connect to this network, disabling the others.
                    int newId = wifiMngr.addNetwork(configuration);
                    // addNetwork returns -1 on failure; then nothing is enabled, saved or reported.
                    if (newId != -1) {
                        wifiMngr.enableNetwork(newId, true);
                        wifiMngr.saveConfiguration();
                        Toast.makeText(context, "Password changed", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes on every path, including a failed add.
                cancel();
                break;
            case R.id.dl_change_pass____tv_cancel:
                cancel();
                break;
        }
    }
}
