/*
 * Shows one page of a games list shared by all pages. curIndex is the page index and pageSize is
 * the number of cells per page, so local position p maps to item p + curIndex * pageSize. getCount
 * limits each page to its slice. getView binds the mapped game's circle-cropped icon and
 * six-character name into a recycled item_game view held by MyHolder. setSelectedPosition stores a
 * value that getView only writes to the log.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<YiQiHaiBannerModel.Games> mData;
    private LayoutInflater inflater;
    private Context context;
    private int selectedPosition = 0;
    private int curIndex;
    private int pageSize;
    public GridViewAdapter(Context context, List<YiQiHaiBannerModel.Games> data,
                           int curIndex, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Full pages return pageSize and the last page returns the remainder. With 10 games and
        // pageSize 8, page 0 returns 8 and page 1 returns 10 - 8 = 2; with 16 games, page 1
        // returns 8.
        return mData.size() > ((curIndex + 1) * pageSize) ? pageSize : (mData.size() - (curIndex * pageSize));
    }

    @Override
    public YiQiHaiBannerModel.Games getItem(int position) {
        return mData.get(position + (curIndex * pageSize));
    }

    @Override
    public long getItemId(int position) {
        return position + (curIndex * pageSize);
    }

    //滚动时会调用此方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_game, parent, false);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (MyHolder)convertView.getTag();
        }

        // On page 1 with pageSize 8, local position 1 reads the game at index 9.
        int pos = position + (curIndex * pageSize);

        if (!TextUtils.isEmpty(mData.get(pos).getIcon().getUrl())){
            GlideApp.with(context)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .load(mData.get(pos).getIcon().getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_game_icon);
        } else {
            // Clearing cancels any pending load into this recycled view, and the null drawable
            // blanks the icon it showed before.
            GlideApp.with(context).clear(holder.iv_game_icon);
            holder.iv_game_icon.setImageDrawable(null);
        }

        String name = mData.get(pos).getName();
        if (!TextUtils.isEmpty(name)&&name.length()>6){
            //最多显示6个字符，超过进行截取
            name = name.substring(0,6);

        }
        holder.tv_gameName.setText(name);

        LogUtil.d("ming selectedPosition:" + selectedPosition +
                " -- pos:" + pos +
                " -- position:" + position +
                " -- curIndex:" + curIndex);

        return convertView;

    }

    /**
     * notifyDataSetChanged makes the grid call getView again for its visible cells.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
