/*
 * Lists sticker packs as rows built by StickerItemViewHolder and passes row taps to a
 * StickerItemViewHolder.ItemClickListener. The listener is handed to each holder when it is
 * created, not when it is bound.
 */
package com.ixvirio.app.presentation.store.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.view.viewholder.StickerItemViewHolder;

import java.util.List;

public class StickerListAdapter extends RecyclerView.Adapter<StickerItemViewHolder> {

    private Context mContext;
    private List<StickerModel> mList;
    private StickerItemViewHolder.ItemClickListener mListener;


    public StickerListAdapter(Context context, List<StickerModel> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Call this before the RecyclerView creates holders, since onCreateViewHolder copies the
     * current listener into each new holder.
     */
    public void setItemClickListener(StickerItemViewHolder.ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public StickerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_sticker_item, null);
        StickerItemViewHolder holder = new StickerItemViewHolder(view);
        holder.setListener(mListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(StickerItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // An empty or null list skips binding, so render is never reached with an index outside
        // the list.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        holder.render(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

}
