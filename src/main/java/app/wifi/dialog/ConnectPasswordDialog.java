/*
 * Shows the network name and a masked password field, with a box that reveals the text and an icon
 * that cancels. A tap on connect reads the password and hands the network on: as two system
 * suggestions on API 29 and up, or to WifiConnector below that. The dialog then closes at once, so
 * the outcome is reported elsewhere.
 */
package app.wifi.dialog;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.Prinemex.WifiPassword.R;

import app.ads.fetch.WifiConnector;

/**
 * Dialog for typing the password of a secured network and connecting to it.
 */
public class ConnectPasswordDialog extends AlertDialog implements View.OnClickListener {
    public Context context;
    public ScanResult wifiConfig;
    public TextView nameView;
    public TextView connectView;
    public EditText passwordEdit;
    public CheckBox showPasswordBox;
    public ImageView closeIcon;
    public View view;

    public ConnectPasswordDialog(@NonNull Context context, ScanResult wifiConfig) {
        // Theme 0 makes the dialog use the context's default alert dialog theme.
        super(context, 0);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_connect_password, null);

        // Setting mView directly, with no layout id and no custom spacing, makes the alert show
        // this inflated layout as its whole content.
        mAlert.mView = view;
        mAlert.mViewLayoutResId = 0;
        mAlert.mViewSpacingSpecified = false;

        this.context = context;
        this.wifiConfig = wifiConfig;
        nameView = view.findViewById(R.id.dl_connect_pass__tv_name_wifi);
        connectView = view.findViewById(R.id.dl_connect_pass__tv_connect);
        passwordEdit = view.findViewById(R.id.dl_connect_pass__et_password);
        showPasswordBox = view.findViewById(R.id.dl_connect_pass__cb_show_pass);
        closeIcon = view.findViewById(R.id.closebtn);

        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // ScanResult.SSID carries no quotes, which suits the suggestion builder; WifiConnector
        // adds the quotes itself.
        nameView.setText(wifiConfig.SSID);
        connectView.setOnClickListener(this);
        closeIcon.setOnClickListener(new ConnectPasswordCancelListener(this));
        showPasswordBox.setOnCheckedChangeListener(new ConnectPasswordVisibilityListener(this));
    }

    @Override
    public void onClick(View v) {
        // An empty field is passed on as an empty password.
        String password = passwordEdit.getText().toString();
        // API 29 and up suggest the network with the passphrase for WPA2 and WPA3. Older versions
        // connect directly through WifiConnector.
        if (Build.VERSION.SDK_INT >= 29) {
            WifiNetworkSuggestion wpa2 = new WifiNetworkSuggestion.Builder()
                    .setSsid(wifiConfig.SSID).setWpa2Passphrase(password).setIsAppInteractionRequired(true).build();
            WifiNetworkSuggestion wpa3 = new WifiNetworkSuggestion.Builder()
                    .setSsid(wifiConfig.SSID).setWpa3Passphrase(password).setIsAppInteractionRequired(true).build();
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Both suggestions go in together, so a network using either WPA2 or WPA3 can match
            // the same passphrase.
            int result = wifiManager.addNetworkSuggestions(new SuggestionPair(this, wpa2, wpa3));
            // Any status other than 0, the success code, is only logged, and the dialog still
            // closes.
            if (result != 0)
                Log.e("error", "" + result);
        } else
            new WifiConnector(context, wifiConfig.SSID, password).connect(new ConnectResultHandler(this));
        // cancel runs in both branches right after the request starts, not after it succeeds.
        cancel();
    }
}
