/*
 * Grid adapter for one page of the user's collected faces, up to eight cells per page. The whole
 * collection is shifted by one slot because slot 0 of page 0 is a "manage" entry, so cell
 * positions map to list index startIndex + position - 1. Filled cells carry their
 * FaceCollectionData as the view tag, and images load through ImageLoader2.
 */
package com.ixvirio.app.chat.ui.view.input.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.util.List;

public class FaceCollectionAdapter extends BaseAdapter {

    private List<FaceCollectionData> faceCollectionDataList;
    private Context context;
    private final int startIndex;
    private final int mCount;
    private final int pageIndex;

    public FaceCollectionAdapter(Context context, int pageIndex, List<FaceCollectionData> faceCollectionDataList) {
        this.context = context;
        this.pageIndex = pageIndex;
        // startIndex counts slots, including the manage slot, not list indices.
        this.startIndex = pageIndex * 8;//每页8张
        // With 10 collected faces there are 11 slots: page 0 gets 11 - 0 = 11, capped to 8, and
        // page 1 gets 11 - 8 = 3 cells, which show list items 7, 8 and 9.
        int remainCount = faceCollectionDataList.size() + 1 - startIndex;//第一个位置为：管理表情
        this.mCount = remainCount > 8 ? 8 : remainCount;
        this.faceCollectionDataList = faceCollectionDataList;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public FaceCollectionData getItem(int position) {
        // Returns null for the manage slot (index -1 on page 0) and for any slot past the list's
        // end.
        int index = startIndex + position - 1;//第一个位置为：管理自定义表情
        if (index >= 0 && faceCollectionDataList != null && index < faceCollectionDataList.size()) {
            return faceCollectionDataList.get(startIndex + position - 1);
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

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_item_face_collection, parent, false);
        }

        final SimpleDraweeView ivSticker = convertView.findViewById(R.id.iv_sticker);
        int index = position + startIndex;
        if (pageIndex == 0 && position == 0) {//第一个位置为：管理自定义表情
            ivSticker.setImageResource(R.drawable.icon_chat_face_collection_manager);
        } else if (faceCollectionDataList != null && index >= 0 && index <= faceCollectionDataList.size()) {
            FaceCollectionData faceCollectionData = faceCollectionDataList.get(index - 1);
            convertView.setTag(faceCollectionData);
            DisplayOptions.Builder builder = DisplayOptions.newBuilder(ivSticker).uri(faceCollectionData.getUrl());
            ImageLoader2.getInstance().showImage(builder.build());
        } else {
            // Empty cells are cleared and made unclickable so a recycled view shows no stale
            // sticker.
            convertView.setTag(null);
            ivSticker.setImageResource(0);
            ivSticker.setClickable(false);
        }
        return convertView;
    }
}
