package androidx.recyclerview.widget;

// Stand-in for androidx's DefaultItemAnimator. The RecyclerView stand-in keeps it but shows row
// changes at once, without animation.
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
