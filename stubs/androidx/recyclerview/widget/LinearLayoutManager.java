/*
 * Unlike androidx's, this takes no Context and does no layout itself.
 */
package androidx.recyclerview.widget;

// Stand-in for androidx's LinearLayoutManager: tells a RecyclerView stand-in to line its rows up
// vertically or horizontally, optionally last item first.
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
