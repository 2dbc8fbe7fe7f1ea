/*
 * Shows a fixed "add" row at position 0 followed by one row per LabelModel. Because of that
 * leading row, every label sits one position after its list index. The adapter keeps its own copy
 * of the labels and refreshData replaces it. The enable flag is passed to the add row when it is
 * bound. The click listener is given to holders only when they are created, so it must be set
 * before any rows are made.
 */
package com.ixvirio.app.singleton.home.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.model.LabelModel;
import com.ixvirio.app.singleton.home.view.viewholder.AddLabelItemViewHolder;
import com.ixvirio.app.singleton.home.view.viewholder.LabelItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LabelItemListAdapter extends RecyclerView.Adapter {

    /**
     * Constructor and refreshData copy the elements into this list, so later changes to the
     * caller's list are not seen; the input must not be null.
     */
    private List<LabelModel> mData;
    private boolean mEnable = true;
    private LabelItemListAdapter.OnItemClickListener mItemClickListener;


    public LabelItemListAdapter(List<LabelModel> data) {
        mData = new ArrayList<>();
        mData.addAll(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        RecyclerView.ViewHolder viewHolder = null;
        // The argument is really the view type. getItemViewType maps 0 to 0 and any other value to
        // 1, so types 0 and 1 keep their meaning.
        switch (getItemViewType(position)) {
            case 0: {
                final View addView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_label_add_item, parent, false);
                viewHolder = new AddLabelItemViewHolder(addView, mItemClickListener);
            }
            break;
            case 1: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_label, parent, false);
                viewHolder = new LabelItemViewHolder(view, mItemClickListener);
            }
            break;
            // No other view type is produced.
            default:

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder != null) {
            // Label rows are shifted by the add row: position 1 shows mData.get(0).
            if (viewHolder instanceof LabelItemViewHolder){
                ((LabelItemViewHolder) viewHolder).render(mData.get(position-1),position);
            }else if(viewHolder instanceof AddLabelItemViewHolder){
                ((AddLabelItemViewHolder) viewHolder).render(mEnable);
            }

        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the add entry, so an empty label list still shows one row.
        return mData.size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        //返回item布局类型
        if (position == 0) {
            return 0;
        }
        return 1;
    }


    public void refreshData(List<LabelModel> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickListener(LabelItemListAdapter.OnItemClickListener itemClickListener) {
        // Holders that already exist keep the listener they were built with.
        this.mItemClickListener = itemClickListener;
    }

    public void setEnable(boolean enable) {
        // No redraw is triggered; the add row shows the new state the next time it is bound.
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }


    public interface OnItemClickListener {
        void onItemClickListener(LabelModel moodModel,int position);

        void onAddClick();
    }
}
