package com.ixvirio.recycleradapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are drawn by the DisplayItemHelpers registered in its ItemTypeManager:
 * each item's helper gives its row type, and the row's view holder is the one the helper names with
 * @BindViewHolder. An empty view, when set, shows while the list holds nothing.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class AbsRegisterRecyclerViewAdapter<D> extends RecyclerView.Adapter<AbsViewHolder.RecyclerViewViewHolder> {
    protected final Activity activity;
    protected final ItemTypeManager<D> itemTypeManager;
    protected final RecyclerView recyclerView;
    protected List<D> dataList;
    private View emptyView;

    public AbsRegisterRecyclerViewAdapter(Activity activity, ItemTypeManager<D> itemTypeManager, RecyclerView recyclerView,
                                          List<D> dataList) {
        this.activity = activity;
        this.itemTypeManager = itemTypeManager;
        this.recyclerView = recyclerView;
        this.dataList = dataList == null ? new ArrayList<D>() : dataList;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView();
            }
        });
    }

    public List<D> getDataList() {
        return dataList;
    }

    public D getDataByIndex(int index) {
        return index >= 0 && index < dataList.size() ? dataList.get(index) : null;
    }

    public int getDataIndexByAdapterPos(int adapterPos) {
        return adapterPos;
    }

    public int getAdapterPosByDataIndex(int dataIndex) {
        return dataIndex;
    }

    public void addItem(int dataIndex, D item) {
        addItem(dataIndex, item, false);
    }

    /** Inserts item at dataIndex; with notifyRangeChanged the rows after it are drawn again too. */
    public void addItem(int dataIndex, D item, boolean notifyRangeChanged) {
        dataList.add(dataIndex, item);
        int pos = getAdapterPosByDataIndex(dataIndex);
        notifyItemInserted(pos);
        if (notifyRangeChanged) {
            notifyItemRangeChanged(pos, getItemCount() - pos);
        }
    }

    public void deleteItem(int dataIndex) {
        if (dataIndex < 0 || dataIndex >= dataList.size()) {
            return;
        }
        dataList.remove(dataIndex);
        notifyItemRemoved(getAdapterPosByDataIndex(dataIndex));
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypeManager.getViewType(dataList.get(getDataIndexByAdapterPos(position)));
    }

    @NonNull
    @Override
    public AbsViewHolder.RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DisplayItemHelper helper = itemTypeManager.getHelper(viewType);
        BindViewHolder bind = helper.getClass().getAnnotation(BindViewHolder.class);
        if (bind == null) {
            throw new IllegalStateException(helper.getClass().getName() + " names no view holder");
        }
        try {
            return bind.viewHolder().newInstance().createRecyclerViewViewHolder(parent);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(bind.viewHolder().getName() + " needs a public no-argument constructor", e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder.RecyclerViewViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewHolder.RecyclerViewViewHolder holder, int position, @NonNull List<Object> payloads) {
        D data = dataList.get(getDataIndexByAdapterPos(position));
        DisplayItemHelper helper = itemTypeManager.getHelper(holder.getItemViewType());
        helper.onBindViewHolder(activity.getApplicationContext(), holder.absViewHolder, data, position,
                (AbsRegisterRecyclerViewAdapter) this, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AbsViewHolder.RecyclerViewViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        itemTypeManager.getHelper(holder.getItemViewType()).onViewAttachedToWindow(holder.absViewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AbsViewHolder.RecyclerViewViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        itemTypeManager.getHelper(holder.getItemViewType()).onViewDetachedFromWindow(holder.absViewHolder);
    }
}
