/*
 * Bottom sheet with connect, forget, change-password and cancel actions for one Wi-Fi network.
 * Callers must set scanResult and host before the dialog is built: setupDialog reads scanResult's
 * SSID for the title, and onClick casts host to ListWifiFragment and acts on its selectedPosition
 * and configurations. setupDialog inflates the layout, makes this sheet the click listener for
 * every action, and replaces the sheet behaviour's callbacks with one that dismisses when hidden.
 * Each action dismisses the sheet after it runs.
 */
package app.wifi.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Prinemex.WifiPassword.R;
import com.Prinemex.WifiPassword.splashexit.Activity.ListWifiFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ads.fetch.RowCallback;

public class WifiFreeBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public TextView cancelView;
    public TextView wifiNameView;
    public LinearLayout connectLayout, forgetLayout, changePassLayout;
    /**
     * Must be a ListWifiFragment by click time; connect, forget and change password all cast it.
     */
    public RowCallback host;
    public ScanResult scanResult;

    /**
     * Dismisses the sheet once it has been hidden.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN:
                            // Reaching STATE_HIDDEN, for example after a swipe down, dismisses the
                            // fragment; sliding and other states leave it as is.
                            dismiss();
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };

    // Set up the content view and the bottom sheet behaviour callback
    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottom_dialog_wifi_free, null);
        dialog.setContentView(contentView);
        cancelView = contentView.findViewById(R.id.btdl_wifi_free__tv_cancel);
        wifiNameView = contentView.findViewById(R.id.btdl_wifi_free__tv_name_wifi);

        cancelView.setOnClickListener(this);
        connectLayout = contentView.findViewById(R.id.btdl_wifi_free__ly_concect);
        changePassLayout = contentView.findViewById(R.id.btdl_wifi_free__ly_change_pass);
        forgetLayout = contentView.findViewById(R.id.btdl_wifi_free__ly_forget);


        forgetLayout.setOnClickListener(this);
        connectLayout.setOnClickListener(this);
        changePassLayout.setOnClickListener(this);

        wifiNameView.setText(this.scanResult.SSID);

        // The content view has a parent only after setContentView above; the cast assumes that
        // parent's layout params come from a CoordinatorLayout.
        View parent = (View) contentView.getParent();
        // A missing or non-bottom-sheet behaviour skips the callback setup, leaving no
        // dismiss-on-hide callback.
        CoordinatorLayout.Behavior params = ((CoordinatorLayout.LayoutParams) (parent.getLayoutParams())).mBehavior;
        if ((params != null) && (params instanceof BottomSheetBehavior)) {
            // Replaces every registered callback with this sheet's own callback
            BottomSheetBehavior behavior = (BottomSheetBehavior) params;
            BottomSheetBehavior.BottomSheetCallback callback = this.bottomSheetCallback;
            Log.w("BottomSheetBehavior",
                    "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
            behavior.callbacks.clear();
            // The field is public and not final, so it could have been set to null before setup;
            // then the behaviour ends up with no callbacks at all.
            if (callback != null) {
                behavior.callbacks.add(callback);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // This id gets the same dismiss-only handling as the sheet's own cancel text below.
            case R.id.bottom_dialog__tv_cancel:
                this.dismiss();
                break;
            case R.id.btdl_wifi_free__tv_cancel:
                this.dismiss();
                break;
            // The position comes from the host's selectedPosition, not from scanResult.
            case R.id.btdl_wifi_free__ly_concect:
                ((ListWifiFragment) host).connectToWifi(((ListWifiFragment) host).selectedPosition);
                this.dismiss();
                break;
            case R.id.btdl_wifi_free__ly_forget:
                ((ListWifiFragment) host).forgetNetwork();
                this.dismiss();
                break;
            case R.id.btdl_wifi_free__ly_change_pass:
                // configurations must have an entry at selectedPosition, or get throws
                // IndexOutOfBoundsException before any dialog appears.
                ListWifiFragment fragment = (ListWifiFragment) this.host;
                ChangePasswordDialog dialog = new ChangePasswordDialog(fragment, fragment.configurations.get(fragment.selectedPosition));
                dialog.show();
                dismiss();
                break;
        }
    }
}
