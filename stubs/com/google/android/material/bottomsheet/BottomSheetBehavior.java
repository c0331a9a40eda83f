package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

// Stand-in for material's BottomSheetBehavior: holds the sheet's state and tells its callbacks
// when that state changes.
public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    /**
     * Starts expanded, where material's behaviour starts collapsed.
     */
    public int state = STATE_EXPANDED;

    /**
     * Tells callbacks at once with no animation; material's setState takes no view.
     */
    public void setState(View bottomSheet, int newState) {
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onStateChanged(bottomSheet, newState);
        }
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
