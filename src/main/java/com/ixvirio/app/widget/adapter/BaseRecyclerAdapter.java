package com.ixvirio.app.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter whose rows all come from one layout: convert fills a row from its item (told whether
 * the list is scrolling, so that slow work can wait), and clicks and long clicks on a row reach their
 * listeners.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener2 {
        boolean onItemLongClick(RecyclerView parent, View view, int position);

        boolean onItemLongClick(RecyclerView parent, View view, int position, RecyclerView.ViewHolder holder);
    }

    protected final Context context;
    protected final List<T> list;
    private final int itemLayoutId;
    private boolean isScrolling;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener2 onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list == null ? new ArrayList<T>() : list;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    boolean wasScrolling = isScrolling;
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                    if (wasScrolling && !isScrolling) {
                        notifyDataSetChanged();
                    }
                }
            };
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null && recyclerView != null) {
                onItemClickListener.onItemClick(recyclerView, v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null && recyclerView != null
                && onItemLongClickListener.onItemLongClick(recyclerView, v, holder.getAdapterPosition()));
        convert(holder, list.get(position), position, isScrolling);
    }

    /**
     * A row changed with a payload binds here only (e.g. a countdown's tick); the base draws nothing
     * again.
     */
    public void convertWithPayload(BaseRecyclerHolder holder, T item, int position, boolean isScrolling) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            convertWithPayload(holder, list.get(position), position, isScrolling);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T get(int position) {
        return list.get(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        list.addAll(items);
        notifyDataSetChanged();
    }

    /** Puts item at position and draws that row again. */
    public void update(T item, int position) {
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener2 listener) {
        this.onItemLongClickListener = listener;
    }
}
