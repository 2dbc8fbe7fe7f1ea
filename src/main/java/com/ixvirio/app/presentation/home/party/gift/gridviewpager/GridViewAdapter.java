/*
 * Adapts one page of a paged gift grid: it shares the full gift list but shows only the slice for
 * page curIndex, at most pageSize items. getCount, getItem, getItemId and getView map a cell's
 * page-local position to an absolute list index as curIndex * pageSize + position. getView fills a
 * recycled MyHolder with icon, label, name, price, charm and either an expiry time or a
 * description, and highlights the cell whose absolute index equals selectedPosition.
 */
package com.ixvirio.app.presentation.home.party.gift.gridviewpager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.model.GiftListBean;
import com.ixvirio.app.utils.extras.TimeUtils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    /**
     * The whole gift list, not just this page; every index into it is absolute.
     */
    private List<GiftListBean.ListBean> mData = null;
    private int curIndex;
    private int pageSize;
    private Context context;
    /**
     * Compared against the absolute index, so with the default 0 only the first gift of page 0
     * starts highlighted.
     */
    private int selectedPosition = 0;// 选中的位置

    public GridViewAdapter(Context context, List<GiftListBean.ListBean> data, int curIndex, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.context = context ;
        this.mData = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    /**
     * Swaps the whole list and redraws; curIndex and pageSize stay, so this page shows its slice
     * of the new list.
     */
    public void setData(List<GiftListBean.ListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {

        // The last page holds the remainder and the others are full. With pageSize 8 and 19 gifts,
        // page 1 has 19 > 16 so it shows 8, and page 2 has 19 <= 24 so it shows 19 - 16 = 3.
        if (mData.size() <= (curIndex + 1) * pageSize) {

            return (mData.size() - curIndex * pageSize);

        } else {
            return pageSize;
        }

    }

    @Override
    public GiftListBean.ListBean getItem(int position) {
        // Page-local to absolute: with pageSize 8, position 1 on page 2 reads element 17.
        return mData.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute indices, so they stay distinct across pages that share the list.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_party_gift, parent, false);
            // The holder is stored as the view's tag so a recycled convertView skips the
            // findViewById lookups.
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        //禁止勿动！
        position = position + curIndex * pageSize;
        // From here position is the absolute index set just above, and every read of mData uses
        // it.
        GlideApp.with(context)
                .load(mData.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_gift);
        if (!TextUtils.isEmpty(mData.get(position).getTag())) {
            GlideApp.with(context)
                    .load(mData.get(position).getTag())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_label);
        } else {
            // Clearing is needed because a recycled cell may still show another gift's label
            // image.
            GlideApp.with(context).clear(holder.iv_label);
        }
        holder.tv_giftName.setText(mData.get(position).getName());
        holder.tv_coin.setText(mData.get(position).getPrice() + "金");
        if (mData.get(position).getCharm_val() > 0) {
            holder.tv_charm.setText("魅力+" + mData.get(position).getCharm_val());
        } else {
            holder.tv_charm.setText("");
        }
        long ts = mData.get(position).getEnd_ts();
        // A positive end timestamp marks a gift with a count and an expiry: label and price are
        // hidden and the text shows the count and the formatted expiry time; otherwise the
        // description, label and price are shown. Both branches set every view they touch, since
        // the cell may be recycled.
        if (ts > 0) {
            holder.iv_label.setVisibility(View.GONE);
            holder.ll_total.setVisibility(View.VISIBLE);
            holder.tv_total.setText("x" + mData.get(position).getTotal());
            String timeStr = TimeUtils.getFormatTime(ts, "MM.dd HH:mm");
            holder.tv_present.setText(timeStr + "失效");
            holder.tv_coin.setVisibility(View.GONE);
        } else {
            holder.tv_present.setText(mData.get(position).getDesc());
            holder.iv_label.setVisibility(View.VISIBLE);
            holder.ll_total.setVisibility(View.GONE);
            holder.tv_coin.setVisibility(View.VISIBLE);
        }

        // The background is set in both branches so a recycled cell loses an old highlight.
        if (selectedPosition == position) {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_party_gift_select);
        } else {
            holder.ll_parent.setBackground(null);
        }

        return convertView;
    }

    /**
     * Expects an absolute index, matching the check in getView, then redraws this page.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
