/*
 * Bottom sheet listing check, connect test, disconnect, forget, speed test, info and cancel
 * actions for one Wi-Fi network. Callers set scanResult, whose SSID setupDialog shows as the
 * title, and host before the dialog is built. setupDialog inflates the layout, registers this
 * sheet for all seven click targets and swaps the sheet behaviour's callbacks for one that
 * dismisses when hidden. In onClick only forget and disconnect reach the host, cast to
 * ListWifiFragment; every other entry just dismisses.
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

public class WifiOptionsBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public TextView cancelView;
    public TextView wifiNameView;
    public LinearLayout checkWifiLayout, connectTestLayout, disconnectLayout, forgetLayout, speedTestLayout, infoLayout;
    /**
     * Only forget and disconnect cast this to ListWifiFragment, so the other actions work with any
     * RowCallback, even null.
     */
    public RowCallback host;
    /**
     * Read in setupDialog for the title, so it must be non-null by then.
     */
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
                            // Moving to STATE_HIDDEN dismisses the fragment; sliding and every
                            // other state leave it open.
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
        View contentView = View.inflate(getContext(), R.layout.bottom_dialog_wifi_connect, null);
        dialog.setContentView(contentView);
        cancelView = contentView.findViewById(R.id.bottom_dialog__tv_cancel);
        wifiNameView = contentView.findViewById(R.id.bottom_dialog__tv_name_wifi);

        cancelView.setOnClickListener(this);
        checkWifiLayout = contentView.findViewById(R.id.bottom_dialog__ly_ckeck_wifi);
        connectTestLayout = contentView.findViewById(R.id.bottom_dialog__ly_connect_test);
        disconnectLayout = contentView.findViewById(R.id.bottom_dialog__ly_disconnect);
        forgetLayout = contentView.findViewById(R.id.bottom_dialog__ly_forget);
        speedTestLayout = contentView.findViewById(R.id.bottom_dialog__ly_speed_test);
        infoLayout = contentView.findViewById(R.id.bottom_dialog__ly_info);

        checkWifiLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        speedTestLayout.setOnClickListener(this);
        forgetLayout.setOnClickListener(this);
        disconnectLayout.setOnClickListener(this);
        connectTestLayout.setOnClickListener(this);

        wifiNameView.setText(this.scanResult.SSID);

        // The content view has a parent only after setContentView above; the cast assumes that
        // parent's layout params come from a CoordinatorLayout.
        View parent = (View) contentView.getParent();
        CoordinatorLayout.Behavior params = ((CoordinatorLayout.LayoutParams) (parent.getLayoutParams())).mBehavior;
        // A missing or non-bottom-sheet behaviour leaves the sheet without the dismiss-on-hide
        // callback.
        if ((params != null) && (params instanceof BottomSheetBehavior)) {
            // Replaces every registered callback with this sheet's own callback
            BottomSheetBehavior behavior = (BottomSheetBehavior) params;
            BottomSheetBehavior.BottomSheetCallback callback = this.bottomSheetCallback;
            Log.w("BottomSheetBehavior",
                    "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
            // After clearing, bottomSheetCallback is the only callback left, so any callback
            // registered earlier stops firing.
            behavior.callbacks.clear();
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
            // Info, check, speed test and connect test only dismiss the sheet; none of them calls
            // the host.
            case R.id.bottom_dialog__ly_info:
                this.dismiss();

                break;
            case R.id.bottom_dialog__tv_cancel:
                this.dismiss();
                break;
            case R.id.bottom_dialog__ly_ckeck_wifi:
                this.dismiss();
                break;
            case R.id.bottom_dialog__ly_speed_test:
                this.dismiss();
                break;
            // The host's forgetNetwork chooses which network to remove; this sheet passes it
            // nothing, not even scanResult.
            case R.id.bottom_dialog__ly_forget:
                ((ListWifiFragment) host).forgetNetwork();
                this.dismiss();
                break;
            // Disconnect calls the host's wifiManager field directly rather than a host method,
            // then dismisses.
            case R.id.bottom_dialog__ly_disconnect:
                ((ListWifiFragment) host).wifiManager.disconnect();
                this.dismiss();
                break;
            case R.id.bottom_dialog__ly_connect_test:
                this.dismiss();
                break;
        }
    }
}
