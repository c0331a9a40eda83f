package c.q.b;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for androidx's DefaultItemAnimator under its shrunk name. The RecyclerView stand-in
// keeps it but shows row changes at once, without animation.
public class k extends RecyclerView.ItemAnimator {
}
