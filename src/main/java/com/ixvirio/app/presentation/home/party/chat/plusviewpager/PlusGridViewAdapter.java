/*
 * Feeds one page of the plus-panel tool list to a GridView, using the same page offset scheme as
 * the face adapter. Each cell loads its icon with Glide and shows its name. A cell is dimmed when
 * the tool's power list is non-empty and does not contain the caller's identity. The flags
 * isOpenMusic and isSoundEffect swap the music and sound labels.
 */
package com.ixvirio.app.presentation.home.party.chat.plusviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatPlusToolsEntity;

import java.util.List;

public class PlusGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<PartyChatPlusToolsEntity.ListBean> mData;
    private LayoutInflater inflater;
    private int curIndex;
    private int pageSize;
    private int identity;
    private boolean isOpenMusic;
    private boolean isSoundEffect;

    /**
     * identity is matched against each tool's power list, and the two flags only change label
     * text.
     */
    public PlusGridViewAdapter(Context context, List<PartyChatPlusToolsEntity.ListBean> data, int curIndex, int pageSize, int identity, boolean isOpenMusic, boolean isSoundEffect) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.identity = identity;
        this.isOpenMusic = isOpenMusic;
        this.isSoundEffect = isSoundEffect;
    }
    @Override
    public int getCount() {
        // With 13 tools and pageSize 10, page 0 shows 10 cells and page 1 shows 13-10=3.
        return (this.mData.size() > pageSize * (curIndex + 1)) ? pageSize : (this.mData.size() - (pageSize * curIndex));
    }

    @Override
    public PartyChatPlusToolsEntity.ListBean getItem(int position) {
        return this.mData.get(position + (curIndex * pageSize));
    }

    @Override
    public long getItemId(int position) {
        return (position + (curIndex * pageSize));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlusHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_party_chat_plus_view, parent, false);
            holder = new PlusHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (PlusHolder) convertView.getTag();
        }
        int pos = position + (curIndex * pageSize);
        // DiskCacheStrategy.ALL keeps the icon on disk, so pages swiped back into view load it
        // from cache.
        GlideApp.with(context).load(mData.get(pos).getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_icon);
        // The name is set on every bind so a recycled cell does not keep an earlier label.
        holder.tv_name.setText(mData.get(pos).getName());
        // 当前身份不在权限列表中时半透明显示
        if (!mData.get(pos).getPower().isEmpty()) {
            // power is parsed as a JSON integer array. For example "[1,2]" with identity 3 gives
            // alpha 0.4, and with identity 2 gives 1.0.
            List<Integer> list = AppTools.getGson().fromJson(mData.get(pos).getPower(),
                    new TypeToken<List<Integer>>(){}.getType());
            holder.iv_icon.setAlpha(list.contains(identity) ? 1.0f : 0.4f);
            holder.tv_name.setAlpha(list.contains(identity) ? 1.0f : 0.4f);
            // The music label changes whenever music is on, even for a dimmed cell, while the
            // sound label also requires permission.
            if (mData.get(pos).getModule().equals("pd.music") && isOpenMusic){
                holder.tv_name.setText("关闭音乐");
            }
            if (mData.get(pos).getModule().equals("pd.sound") && list.contains(identity) && isSoundEffect){
                holder.tv_name.setText("关闭音效");
            }
        } else {
            // Alpha is reset here because a recycled cell may still carry 0.4.
            holder.iv_icon.setAlpha(1.0f);
            holder.tv_name.setAlpha(1.0f);
        }
        LogUtil.d("ming selectedPosition:" + selectedPosition + " -- pos:" + pos + " -- position:" + position + " -- curIndex:" + curIndex);
        return convertView;
    }

    /**
     * Only read by the debug log in getView.
     */
    private int selectedPosition = 0;
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
