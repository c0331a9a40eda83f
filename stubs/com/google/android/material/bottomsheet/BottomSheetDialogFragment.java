package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

// Stand-in for material's BottomSheetDialogFragment. A BackStackRecord transaction gives it its
// screen, runs onCreate(null), makes a BottomSheetDialog, runs setupDialog(dialog, 0) and shows it.
public class BottomSheetDialogFragment {
    // The tag the sheet was added under.
    public String mTag;
    // Dismissed flag, set again by dismiss().
    public boolean mDismissed;
    // Shown-by-caller flag.
    public boolean mShownByMe;
    public Context context;
    public Dialog dialog;

    // The screen the sheet is shown on.
    public Context getContext() {
        return context;
    }

    // Creation step; a sheet with no saved state has nothing to restore.
    public void onCreate(Bundle savedInstanceState) {
    }

    // Set-up step: the sheet keeps its dialog, which dismiss() dismisses.
    public void setupDialog(Dialog dialog, int style) {
        this.dialog = dialog;
    }

    /**
     * Only sets the flag and dismisses the dialog; the library's fragment also removes itself from
     * its FragmentManager.
     */
    public void dismiss() {
        mDismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
