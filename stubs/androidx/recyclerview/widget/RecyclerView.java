package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

// Stand-in for androidx's RecyclerView: a non-recycling list that makes, binds and lays out one
// row per adapter item, in a line (vertical unless a horizontal LinearLayoutManager is set). It
// rebuilds its rows when all items change; on a removal it drops those rows and the later rows
// keep their binding and only move up.
public class RecyclerView extends ViewGroup {
    public List<OnChildAttachStateChangeListener> mOnChildAttachStateListeners;
    public final List<ItemDecoration> decorations = new ArrayList<>();
    public final State state = new State();
    public Adapter adapter;
    public LayoutManager layoutManager;
    public ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        rebuild();
    }

    // Adds an item decoration.
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    // The holder of a row view.
    public ViewHolder getChildViewHolder(View child) {
        return ((LayoutParams) child.getLayoutParams()).holder;
    }

    /**
     * A null layout manager still gives a vertical list here, while androidx shows no rows without
     * one.
     */
    public boolean isVertical() {
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.VERTICAL;
    }

    // Drops every row, then makes and binds a row for each item of the adapter.
    public void rebuild() {
        // Each change makes new holders through onCreateViewHolder for every item, while androidx
        // reuses recycled holders and mostly just rebinds them.
        while (getChildCount() > 0) {
            View child = getChildAt(getChildCount() - 1);
            removeViewAt(getChildCount() - 1);
            if (mOnChildAttachStateListeners != null) {
                for (OnChildAttachStateChangeListener listener : new ArrayList<>(mOnChildAttachStateListeners)) {
                    listener.onChildViewDetachedFromWindow(child);
                }
            }
        }
        if (adapter == null) {
            return;
        }
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 here. androidx asks getItemViewType, which this Adapter lacks,
            // so adapters with several view types behave differently.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            View view = holder.itemView;
            ViewGroup.LayoutParams given = view.getLayoutParams();
            LayoutParams params = given instanceof LayoutParams ? (LayoutParams) given
                    : given == null ? (LayoutParams) generateDefaultLayoutParams() : new LayoutParams(given);
            params.holder = holder;
            // With reverseLayout, rows stack from the top with the last item first. androidx fills
            // from the bottom, so a short list sits at the bottom there.
            addView(view, reverse ? 0 : getChildCount(), params);
            params.insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                Rect offsets = new Rect();
                decoration.getItemOffsets(offsets, view, this, state);
                params.insets.left += offsets.left;
                params.insets.top += offsets.top;
                params.insets.right += offsets.right;
                params.insets.bottom += offsets.bottom;
            }
            if (mOnChildAttachStateListeners != null) {
                for (OnChildAttachStateChangeListener listener : new ArrayList<>(mOnChildAttachStateListeners)) {
                    listener.onChildViewAttachedToWindow(view);
                }
            }
        }
    }

    // Drops the rows of count items from start and moves the adapter position of later rows up.
    public void removeRows(int start, int count) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            if (holder.position >= start + count) {
                holder.position -= count;
            } else if (holder.position >= start) {
                removeViewAt(i);
                if (mOnChildAttachStateListeners != null) {
                    for (OnChildAttachStateChangeListener listener : new ArrayList<>(mOnChildAttachStateListeners)) {
                        listener.onChildViewDetachedFromWindow(child);
                    }
                }
            }
        }
    }

    // Rows take their own length along the list; across it they follow this view's size.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int length = 0;
        int breadth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams p = (LayoutParams) child.getLayoutParams();
            int across = p.insets.left + p.insets.right;
            int along = p.insets.top + p.insets.bottom;
            if (vertical) {
                measureChildWithMargins(child, widthSpec, across, free, 0);
            } else {
                measureChildWithMargins(child, free, 0, heightSpec, along);
            }
            int width = child.getMeasuredWidth() + p.leftMargin + p.rightMargin + across;
            int height = child.getMeasuredHeight() + p.topMargin + p.bottomMargin + along;
            length += vertical ? height : width;
            breadth = Math.max(breadth, vertical ? width : height);
        }
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize((vertical ? breadth : length) + paddingX, widthSpec),
                resolveSize((vertical ? length : breadth) + paddingY, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams p = (LayoutParams) child.getLayoutParams();
            int left = x + p.insets.left + p.leftMargin;
            int top = y + p.insets.top + p.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (vertical) {
                y = top + child.getMeasuredHeight() + p.bottomMargin + p.insets.bottom;
            } else {
                x = left + child.getMeasuredWidth() + p.rightMargin + p.insets.right;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only onDraw is called for decorations. androidx also calls onDrawOver above the rows,
        // which this ItemDecoration lacks.
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return isVertical() ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public ViewHolder holder;
        // Space the decorations keep around the row, outside its margins.
        public final Rect insets = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter {
        // Tells the lists showing this adapter that its items changed.
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class AdapterDataObservable {
        public final List<RecyclerView> views = new ArrayList<>();

        // All items changed.
        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }

        // count items from start were removed.
        public void notifyItemRangeRemoved(int start, int count) {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.removeRows(start, count);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        // The adapter position of this row.
        public final int getAdapterPosition() {
            // Returns the stored position directly, while androidx gives NO_POSITION while an
            // adapter update is still pending.
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }

        // Draws under the rows.
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }
}
