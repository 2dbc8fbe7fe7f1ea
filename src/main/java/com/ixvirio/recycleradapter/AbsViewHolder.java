package com.ixvirio.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one row type: its layout, and initView finds its views in the inflated row. The
 * RecyclerView sees it through its RecyclerViewViewHolder.
 */
public abstract class AbsViewHolder {
    RecyclerViewViewHolder recyclerViewViewHolder;
    private Context context;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /** The row's position in the adapter, or RecyclerView.NO_POSITION when it has no row. */
    public int getAdapterPosition() {
        return recyclerViewViewHolder == null ? RecyclerView.NO_POSITION : recyclerViewViewHolder.getAdapterPosition();
    }

    /** The context of the list that the row is inflated into. */
    public Context getContext() {
        return context;
    }

    RecyclerViewViewHolder createRecyclerViewViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initView(view);
        recyclerViewViewHolder = new RecyclerViewViewHolder(view, this);
        return recyclerViewViewHolder;
    }

    public static class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        public final AbsViewHolder absViewHolder;

        public RecyclerViewViewHolder(View itemView, AbsViewHolder absViewHolder) {
            super(itemView);
            this.absViewHolder = absViewHolder;
        }
    }
}
