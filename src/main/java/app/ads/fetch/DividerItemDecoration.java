/*
 * Draws the theme's list divider between the rows of a linear RecyclerView, reserving room after
 * each child in getItemOffsets and painting it there in onDraw. Vertical lists get a horizontal
 * line under each row, horizontal lists a vertical line right of each row, both inset 16 dp at the
 * ends.
 */
package app.ads.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};
    public Drawable divider;
    public int orientation;
    public Context context;

    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation, int padding) {
        this.context = context;
        // The drawable is resolved from the given context's theme, and the typed array is recycled
        // right after reading.
        final TypedArray styledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        // Only the two LinearLayoutManager orientations are accepted; any other value throws
        // before the field is set.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL)
            throw new IllegalArgumentException("invalid orientation");
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The line starts just past the child's bottom margin and is the drawable's
                // intrinsic height tall, matching the space getItemOffsets leaves below each
                // child.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                // Example: a 360 px wide list with no padding at density 2 gets a line from x=32
                // to x=328.
                divider.setBounds( left + dpToPx(16), top,right - dpToPx(16), bottom);
                divider.draw(c);
            }
        }
        else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Same scheme turned sideways: the line sits right of the child's margin and is
                // inset 16 dp from top and bottom.
                int left = child.getRight() + params.rightMargin;
                int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top + dpToPx(16), right, bottom - dpToPx(16));
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every child gets the same offset, the last included, and onDraw loops over all children,
        // so a divider also follows the final row.
        if (orientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);

    }

    public final int dpToPx(int dp) {
        Resources r = context.getResources();
        // applyDimension scales dp by the display density and rounding gives whole pixels, e.g. 16
        // dp at density 1.5 gives 24.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
