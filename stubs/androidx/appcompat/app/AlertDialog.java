/*
 * Shows only the custom view, never a title, message or buttons, unlike app-compat's AlertDialog.
 */
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

// Stand-in for app-compat's AlertDialog: a framework Dialog that shows the custom view held by
// its AlertController.
public class AlertDialog extends Dialog {
    public final AlertController mAlert = new AlertController();

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mAlert.mView != null) {
            setContentView(mAlert.mView);
        } else if (mAlert.mViewLayoutResId != 0) {
            setContentView(mAlert.mViewLayoutResId);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
