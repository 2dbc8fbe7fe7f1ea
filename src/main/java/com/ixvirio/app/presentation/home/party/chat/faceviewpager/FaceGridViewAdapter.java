/*
 * Feeds one page of a shared emoji list to a GridView. Page curIndex covers list indices
 * curIndex*pageSize up to the end of that page, and every per-position method adds that offset.
 * Cells whose emoji tag is "[EMPTY]" draw no icon and report as disabled.
 */
package com.ixvirio.app.presentation.home.party.chat.faceviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.app.R;
import com.ixvirio.app.common.view.Emoji;

import java.util.List;

public class FaceGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<Emoji> mData;
    private LayoutInflater inflater;
    private int curIndex;
    private int pageSize;

    public FaceGridViewAdapter(Context context, List<Emoji> data, int curIndex, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }
    @Override
    public int getCount() {
        // A full page gives pageSize, otherwise the remainder. For example, 23 emoji with pageSize
        // 10 gives 10 for page 0 (23 > 10) and 23-20=3 for page 2 (23 > 30 is false).
        return (this.mData.size() > pageSize * (curIndex + 1)) ? pageSize : (this.mData.size() - (pageSize * curIndex));
    }

    @Override
    public Emoji getItem(int position) {
        return this.mData.get(position + (curIndex * pageSize));
    }

    @Override
    public long getItemId(int position) {
        return (position + (curIndex * pageSize));
    }

    @Override
    public boolean isEnabled(int position) {
        // GridView does not deliver item clicks for disabled positions, so "[EMPTY]" filler cells
        // never reach the item click listener.
        return !"[EMPTY]".equals(getItem(position).getTag());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_party_chat_face_view, parent, false);
            holder = new FaceHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (FaceHolder) convertView.getTag();
        }
        // Converts the page-local cell position to an index into the full list, e.g. cell 4 on
        // page 2 with pageSize 10 is index 24.
        final int pos = position + (curIndex * pageSize);
        if(mData.get(pos).getTag().equals("[EMPTY]")){
            // Clearing the image keeps a recycled cell from still showing the previous emoji.
            holder.iv_icon.setImageDrawable(null);
            convertView.setClickable(false);
        }else {
            // The emoji's file value is used as a drawable resource name and looked up by name in
            // this app's package.
            holder.iv_icon.setImageResource(context.getResources().getIdentifier(mData.get(pos).getFile(), "drawable", context.getPackageName()));
        }
        return convertView;
    }

    private int selectedPosition = 0;
    /**
     * notifyDataSetChanged makes the grid redraw this page's cells.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
