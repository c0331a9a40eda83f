package androidx.appcompat.app;

import android.view.View;

// Stand-in for app-compat's AlertController: holds the custom content of an AlertDialog.
public class AlertController {
    // The custom view shown as the dialog's content.
    public View mView;
    // A layout id shown when no view is set (0: none).
    public int mViewLayoutResId;
    // Whether the caller gave spacing around the view; this stand-in adds none.
    public boolean mViewSpacingSpecified;
}
