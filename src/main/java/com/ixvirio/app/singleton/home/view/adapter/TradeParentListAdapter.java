/*
 * Lists TradeModel entries and highlights at most one selected row. Each bind compares the row's
 * position with the stored selected index. setSelectedPosition changes that index and redraws
 * every row so the old highlight is cleared. The click listener is given to holders when they are
 * created.
 */
package com.ixvirio.app.singleton.home.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.model.TradeModel;
import com.ixvirio.app.singleton.home.view.viewholder.TradeParentItemViewHolder;

import java.util.List;

public class TradeParentListAdapter extends RecyclerView.Adapter<TradeParentItemViewHolder> {


    private OnParentItemClickListener onItemClickListener;
    private List<TradeModel> mData;
    /**
     * The constructor overwrites this default. Any value that matches no position, such as -1,
     * highlights no row.
     */
    private int mSelectedPosition = -5;

    public TradeParentListAdapter(List<TradeModel> data, int selectedPosition) {
        mData = data;
        mSelectedPosition = selectedPosition;
    }

    @Override
    public TradeParentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trade_parent_item, parent, false);
        // Holders keep the listener set at this moment, so setOnParentItemClickListener must come
        // before rows are created.
        return new TradeParentItemViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(TradeParentItemViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            viewHolder.render(mData.get(position), position);
            // Each bind sets the selection state explicitly, so a recycled view does not keep a
            // highlight from an earlier row.
            viewHolder.setSelectState(mSelectedPosition == position ? true : false);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setOnParentItemClickListener(OnParentItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // All rows are redrawn, because both the old and the new selected rows need rebinding.
        notifyDataSetChanged();
    }

    public interface OnParentItemClickListener {
        void OnParentItemClick(View view, TradeModel trade, int position);
    }
}
