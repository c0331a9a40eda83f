package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

// Stand-in for material's BottomSheetDialog: a dialog at the bottom of the screen whose content
// sits in a sheet carrying a BottomSheetBehavior. Cancelling it (back, touch outside) hides the
// sheet, which its behaviour's callbacks are told.
public class BottomSheetDialog extends Dialog {
    public final BottomSheetBehavior behavior = new BottomSheetBehavior();
    public FrameLayout sheet;

    public BottomSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout root = new CoordinatorLayout(getContext());
        sheet = new FrameLayout(getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.mBehavior = behavior;
        root.addView(sheet, params);
        sheet.addView(view);
        super.setContentView(root);
    }

    @Override
    public void cancel() {
        // Always cancels and then reports the sheet hidden at once, where material's dialog by
        // default only cancels without setting the hidden state.
        super.cancel();
        behavior.setState(sheet, BottomSheetBehavior.STATE_HIDDEN);
    }
}
