package com.shizhefei.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RecyclerView adapter with headers and footers of shizhefei's libraries (not served by
 * any registry): the subclass gives its items through the ...HF methods, at item positions; header views
 * come before them and footer views follow them.
 */
public abstract class HFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;
    private final List<View> headers = new ArrayList<>();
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

    public void addHeader(View view) {
        if (!headers.contains(view)) {
            headers.add(view);
            notifyDataSetChanged();
        }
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
        notifyItemChanged(position + headers.size());
    }

    public void notifyItemInsertedHF(int position) {
        notifyItemInserted(position + headers.size());
    }

    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return headers.size() + getItemCountHF() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int item = position - headers.size();
        int items = getItemCountHF();
        if (item < 0) return TYPE_HEADER_BASE + position;
        return item < items ? getItemViewTypeHF(item) : TYPE_FOOTER_BASE + item - items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = viewType - TYPE_HEADER_BASE;
        int footer = viewType - TYPE_FOOTER_BASE;
        if (header >= 0 && header < headers.size()) return fixed(headers.get(header));
        if (footer >= 0 && footer < footers.size()) return fixed(footers.get(footer));
        return onCreateViewHolderHF(parent, viewType);
    }

    private static RecyclerView.ViewHolder fixed(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int item = position - headers.size();
        if (item < 0 || item >= getItemCountHF()) {
            return;
        }
        onBindViewHolderHF(holder, item);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition() - headers.size();
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                    && at >= 0 && at < getItemCountHF()) {
                onItemClickListener.onItemClick(HFAdapter.this, holder, at);
            }
        });
    }
}
