/*
 * Grid adapter for one page of stickers from a shared list, showing up to eight cells starting at
 * list index startIndex, with no extra slot in front. Views are reused through a ViewHolder kept
 * in the view tag. getItem returns the Sticker for a cell, or null past the list's end.
 */
package com.ixvirio.app.chat.ui.view.input.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.util.List;

public class StickerAdapter extends BaseAdapter {

    private List<Sticker> stickerList;
    private Context context;
    private final int startIndex;
    private final int mCount;

    /**
     * startIndex is a list offset, not a page number; the caller passes the page times eight.
     */
    public StickerAdapter(Context context, int startIndex, List<Sticker> stickerList) {
        this.context = context;
        this.startIndex = startIndex;
        // With 19 stickers and startIndex 16, remainCount is 3, so the last page shows three
        // cells.
        int remainCount = stickerList.size() - startIndex;
        this.mCount = remainCount > 8 ? 8 : remainCount;
        this.stickerList = stickerList;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    @Nullable
    public Sticker getItem(int position) {
        int index = position + startIndex;
        // Only the upper bound is checked, so startIndex must not be negative.
        if (stickerList != null && index < stickerList.size()) {
            return stickerList.get(position + startIndex);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // The tag holds the ViewHolder, so a recycled convertView skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_item_sticker, parent, false);
            viewHolder.ivSticker = convertView.findViewById(R.id.iv_sticker);
            viewHolder.tvStickerName = convertView.findViewById(R.id.tv_sticker_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder currentViewholder = viewHolder;

        int index = startIndex + position;
        // Because mCount is at most size - startIndex, this branch covers every counted position
        // while the list keeps its size; the else branch is reached only if the shared list
        // shrinks after the adapter is built.
        if (index < stickerList.size()) {
            Sticker sticker = stickerList.get(index);
            // currentSticker records on the holder which sticker the cell is showing now, and is
            // cleared to null for an empty cell.
            currentViewholder.currentSticker = sticker;
            DisplayOptions.Builder builder = DisplayOptions.newBuilder(viewHolder.ivSticker).uri(sticker.getUrl());
            ImageLoader2.getInstance().showImage(builder.build());
            // An unnamed sticker hides its label with INVISIBLE, which keeps the label's space so
            // cells stay aligned; empty cells use GONE instead.
            if (TextUtils.isEmpty(sticker.getName())) {
                viewHolder.tvStickerName.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvStickerName.setVisibility(View.VISIBLE);
            }
            viewHolder.tvStickerName.setText(sticker.getName());
        } else {
            viewHolder.tvStickerName.setText(null);
            viewHolder.tvStickerName.setVisibility(View.GONE);
            currentViewholder.currentSticker = null;
            viewHolder.ivSticker.setClickable(false);
        }
        return convertView;
    }

    private class ViewHolder {
        SimpleDraweeView ivSticker;
        TextView tvStickerName;
        Sticker currentSticker;
    }

}
