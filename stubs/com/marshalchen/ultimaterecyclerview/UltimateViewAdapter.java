package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for UltimateRecyclerView's adapter (the library is not served by any registry): the
 * subclass's items; the load-more view it may set (customLoadMoreView) is kept but not shown.
 */
public abstract class UltimateViewAdapter<VH extends UltimateRecyclerviewViewHolder> extends RecyclerView.Adapter<VH> {
    protected View customLoadMoreView;

    public abstract VH getViewHolder(View view);

    public abstract int getAdapterItemCount();

    /** Puts the item into the list at the position and shows it there. */
    public <T> void insert(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }
}
