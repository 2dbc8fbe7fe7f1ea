/*
 * Feeds a BaseAdapter-backed list or grid with one item_game view per game in gamesList, which is
 * held by reference. getView reuses a recycled view and the MyHolder kept in its tag. It loads the
 * icon as a circle-cropped, fully disk-cached bitmap and shows the game name cut to six
 * characters.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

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
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;
import com.ixvirio.app.presentation.home.yiqihai.view.gridviewpager.MyHolder;

import java.util.List;

/**
 * 游戏图标列表适配器
 */
public class YiQiHaiGameAdapter extends BaseAdapter {
    private List<YiQiHaiBannerModel.Games> gamesList;//游戏数据
    private Context context;
    private LayoutInflater inflater;

    public YiQiHaiGameAdapter(Context context, List<YiQiHaiBannerModel.Games> gamesList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.gamesList = gamesList;
    }

    @Override
    public int getCount() {
        return gamesList.size();
    }

    @Override
    public YiQiHaiBannerModel.Games getItem(int position) {
        return gamesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so an id names a slot rather than a particular game.
        return position;
    }

    //滚动时会调用此方法
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        // A recycled convertView is expected to carry the MyHolder set here as its tag; a fresh
        // view is inflated without attaching it to parent and is tagged once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_game, parent, false);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder)convertView.getTag();
        }
        // An empty URL skips the load and clears the row's old icon. getIcon() must not be
        // null.
        if (!TextUtils.isEmpty(gamesList.get(position).getIcon().getUrl())){
            GlideApp.with(context)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .load(gamesList.get(position).getIcon().getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_game_icon);
        } else {
            GlideApp.with(context).clear(holder.iv_game_icon);
        }

        String name = gamesList.get(position).getName();
        // A name of 8 characters keeps its first 6, and a null or empty name reaches setText
        // unchanged.
        if (!TextUtils.isEmpty(name)&&name.length()>6){
            //最多显示6个字符，超过进行截取
            name = name.substring(0,6);

        }
        holder.tv_gameName.setText(name);


        return convertView;
    }
}
