/*
 * Shows the images of one sticker pack's items in a RecyclerView. Each row is a
 * StickerDetailItemViewHolder rendered from the matching StickerItemModel.
 */
package com.ixvirio.app.presentation.store.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.model.StickerItemModel;
import com.ixvirio.app.presentation.store.view.viewholder.StickerDetailItemViewHolder;

import java.util.List;

public class StickerDetailItemAdapter extends RecyclerView.Adapter<StickerDetailItemViewHolder> {

    private Context mContext;
    private List<StickerItemModel> mList;


    public StickerDetailItemAdapter(Context context, List<StickerItemModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public StickerDetailItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_detail_item, null);
        return new StickerDetailItemViewHolder(view);
    }

    /**
     * A null or empty list leaves the holder unbound, and getItemCount reports 0 for a null list,
     * so no rows are laid out.
     */
    @Override
    public void onBindViewHolder(StickerDetailItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (mList == null || mList.isEmpty()) {
            return;
        }
        holder.render(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before any data arrives.
        return mList != null ? mList.size() : 0;
    }

}
