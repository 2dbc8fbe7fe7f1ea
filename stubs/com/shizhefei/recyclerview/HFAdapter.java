package com.shizhefei.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RecyclerView adapter with footers of shizhefei's libraries (not served by any
 * registry): the subclass gives its items through the ...HF methods, and footer views follow them.
 */
public abstract class HFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCountHF();

    public int getItemViewTypeHF(int position) {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void addFooter(View view) {
        if (!footers.contains(view)) {
            footers.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooter(View view) {
        if (footers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void notifyItemChangedHF(int position) {
        notifyItemChanged(position);
    }

    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return getItemCountHF() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int items = getItemCountHF();
        return position < items ? getItemViewTypeHF(position) : TYPE_FOOTER_BASE + position - items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int footer = viewType - TYPE_FOOTER_BASE;
        if (footer >= 0 && footer < footers.size()) {
            View view = footers.get(footer);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onCreateViewHolderHF(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position >= getItemCountHF()) {
            return;
        }
        onBindViewHolderHF(holder, position);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION && at < getItemCountHF()) {
                onItemClickListener.onItemClick(HFAdapter.this, holder, at);
            }
        });
    }
}
