/*
 * Unlike androidx, a Behavior is never run; children lay out as in a FrameLayout.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stand-in for androidx's CoordinatorLayout: a FrameLayout whose children's layout params can
// carry a Behavior.
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        // The child's behaviour, or null.
        public Behavior mBehavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class Behavior {
    }
}
