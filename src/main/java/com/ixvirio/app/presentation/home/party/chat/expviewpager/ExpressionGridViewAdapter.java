/*
 * Shows one page of a list that every page shares, using curIndex and pageSize to pick the window.
 * Each cell shows the entry's icon, loaded by Glide with full disk caching, and the entry's name;
 * both are faded to 0.4 alpha when isPlayExpression is set.
 */
package com.ixvirio.app.presentation.home.party.chat.expviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.entity.chat.PartyChatExpressionEntity;

import java.util.List;

/**
 * 表情填充gridView的adapter
 */
public class ExpressionGridViewAdapter extends BaseAdapter {

    private List<PartyChatExpressionEntity.ListBean> mData;
    private LayoutInflater inflater;
    private Context context;
    private int curIndex;
    private int pageSize;
    /**
     * Set on each page by the pager; setting it refreshes the cells.
     */
    private int selectedPosition = 0;
    private boolean isPlayExpression = false;

    public ExpressionGridViewAdapter(Context context, List<PartyChatExpressionEntity.ListBean> list, int curIndex, int pageSize, boolean isPlayExpression) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = list;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.isPlayExpression = isPlayExpression;
    }

    @Override
    public int getCount() {
        // Full pages return pageSize and the last page returns what is left. Example: with 25
        // entries and pageSize 10, page 0 gives 10 and page 2 gives 25 - 20 = 5.
        return (mData.size() <= (curIndex + 1) * pageSize) ? (mData.size() - curIndex * pageSize) : pageSize;
    }

    @Override
    public PartyChatExpressionEntity.ListBean getItem(int position) {
        // Positions are local to the page and are shifted by curIndex * pageSize into the shared
        // list; getItemId returns that same global index.
        return mData.get(position + curIndex * pageSize);
    }


    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ExpressionHolder holder = null;
        // New cells get a holder stored in the view's tag, and recycled cells reuse it, so each
        // cell's views are looked up only once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_party_chat_exp_view, viewGroup, false);
            holder = new ExpressionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExpressionHolder) convertView.getTag();
        }
        int pos = position + curIndex * pageSize;
        GlideApp.with(context)
                .load(mData.get(pos).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_icon);
        holder.tv_name.setText(mData.get(pos).getName());
        holder.iv_icon.setAlpha(isPlayExpression?0.4f:1.0f);
        holder.tv_name.setAlpha(isPlayExpression?0.4f:1.0f);

        LogUtil.d("ming selectedPosition:"
                +selectedPosition+" -- pos:"+pos
                + " -- position:"+position +" -- curIndex:"+curIndex);
        return convertView;
    }

    /**
     * notifyDataSetChanged makes the grid rebind its visible cells.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
