/*
 * Feeds a RecyclerView of background images from a list of ImageData and passes every cell's
 * events to one listener. Position 0 is always the add-background cell, whatever data sits there.
 * Later positions are image cells, typed def or custom by isCustom, though both types use the same
 * holder class and layout. The list is kept by reference, not copied, so the caller's later
 * changes show only after the adapter is notified.
 */
package com.ixvirio.app.feature.anniversary.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryBackgroundItemListener;
import com.ixvirio.app.feature.anniversary.view.viewholder.AnniversaryAddBackgroundViewHolder;
import com.ixvirio.app.feature.anniversary.view.viewholder.AnniversaryBackgroundItemViewHolder;

import java.util.List;

public class AnniversaryBackgroundAdapter extends RecyclerView.Adapter {

    /**
     * def and custom build identical holders, but as separate view types RecyclerView keeps them
     * in separate recycle pools.
     */
    private interface ViewType {
        int def = 0;
        int add = 1;
        int custom = 2;
    }

    private List<ImageData> mDatas;
    private AnniversaryBackgroundItemListener mListener;

    public AnniversaryBackgroundAdapter(List<ImageData> datas, AnniversaryBackgroundItemListener listener) {
        mDatas = datas;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ViewType.def:
            case ViewType.custom:
                viewHolder = new AnniversaryBackgroundItemViewHolder(
                        LayoutInflater.from(viewGroup.getContext())
                                      .inflate(R.layout.view_background_item, viewGroup, false), mListener);
                break;
            case ViewType.add:
                viewHolder = new AnniversaryAddBackgroundViewHolder(
                        LayoutInflater.from(viewGroup.getContext())
                                      .inflate(R.layout.view_add_background, viewGroup, false), mListener);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Image holders render the item at this position. The add holder ignores its data and only
        // asks for its jump animation, which it plays at most once per holder instance.
        if (holder != null) {
            if (holder instanceof AnniversaryBackgroundItemViewHolder) {
                ((AnniversaryBackgroundItemViewHolder) holder).render(mDatas.get(position));
            } else if (holder instanceof AnniversaryAddBackgroundViewHolder) {
                ((AnniversaryAddBackgroundViewHolder) holder).showAnim();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero items, so getItemViewType is never asked for a position
        // in either case.
        return (mDatas != null && !mDatas.isEmpty()) ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item is fetched before the position check, so index 0 must exist even though its
        // data is unused. For a list [a, b, c] where only c is custom, the types are add, def,
        // custom.
        ImageData imageData = mDatas.get(position);
        int viewType = ViewType.def;
        if (position == 0) {
            viewType = ViewType.add;
        } else {
            if (imageData.isCustom()) {
                viewType = ViewType.custom;
            } else {
                viewType = ViewType.def;
            }
        }

        return viewType;
    }
}
