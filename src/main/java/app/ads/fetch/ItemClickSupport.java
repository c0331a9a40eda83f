/*
 * Adds row click and long-click callbacks to a RecyclerView: when a child attaches, the shared
 * handlers are set on it, and each handler looks up the child's holder and passes its adapter
 * position to the registered listener. The instance also stores itself as the RecyclerView's tag.
 */
package app.ads.fetch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemClickSupport {
    public final RecyclerView recyclerView;
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        public void onChildViewAttachedToWindow(View view) {
            // Handlers are set only if a click listener exists at attach time, so rows attached
            // before it is set get none, and a long-click listener alone does nothing.
            if (itemClickListener != null) {
                view.setOnClickListener(clickHandler);
                view.setOnLongClickListener(longClickHandler);
            }}
        public void onChildViewDetachedFromWindow(View view) { } };
    public View.OnClickListener clickHandler = new View.OnClickListener() {
        public void onClick(View view) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                // The position can be RecyclerView.NO_POSITION while the row is being removed or
                // adapter changes are pending.
                itemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), view, holder);
            }}
    };
    public View.OnLongClickListener longClickHandler = new View.OnLongClickListener() {
        public boolean onLongClick(View view) {
            if (itemLongClickListener == null){
                // Returning true consumes the long press even with no listener, so a normal click
                // does not follow it.
                return true;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            itemLongClickListener.onItemLongClicked(recyclerView, holder.getAdapterPosition(), view, holder);
            return true;
        }
    };
    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(this);
        RecyclerView.OnChildAttachStateChangeListener listener = attachListener;
        // The attach listener goes straight into the RecyclerView's listener list, which is
        // created first if absent.
        if (recyclerView.mOnChildAttachStateListeners == null) {
            recyclerView.mOnChildAttachStateListeners = new ArrayList<>();
        }
        recyclerView.mOnChildAttachStateListeners.add(listener);
    }
    public interface ItemClickListener{
        void onItemClicked(RecyclerView recyclerView, int position, View view, RecyclerView.ViewHolder holder);
    }
    public interface ItemLongClickListener {
        void onItemLongClicked(RecyclerView recyclerView, int position, View view, RecyclerView.ViewHolder holder);
    }
}
