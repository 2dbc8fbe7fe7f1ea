/*
 * Supplies grid cells for a list of games to a classic AdapterView. Each cell is inflated once and
 * cached with a holder in its tag. On every bind the cell is forced to a caller-given width and
 * filled with the game's name, subtitle, play count and rounded icon. setDataList and setData both
 * replace the whole list and call notifyDataSetChanged. A tap on a cell passes its position and
 * game to the listener set through setClickListener, if there is one.
 */
package com.ixvirio.app.presentation.home.playpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.repository.entity.ParkIndexGameEntity;

import java.util.ArrayList;
import java.util.List;

public class GridViewIndexGameAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 until data is supplied.
     */
    private List<ParkIndexGameEntity.Game> dataList = new ArrayList<>();

    private ParkIndexGameEntity entity;

    /**
     * Pixel width applied to each cell's root view on every getView call.
     */
    private int itemWidth;

    public GridViewIndexGameAdapter(Context context, int width) {
        inflater = LayoutInflater.from(context);
        itemWidth = width;
        this.context = context;
    }

    public void setDataList(List<ParkIndexGameEntity.Game> list) {
        // A null list is ignored, and the previous data and display stay as they were.
        if (list == null) {
            return;
        }
        // The caller's list is kept by reference, so later edits to it show only after another
        // notifyDataSetChanged.
        dataList = list;
        notifyDataSetChanged();
    }

    public void setData(ParkIndexGameEntity list) {
        entity = list;
        dataList = list.getList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow positions rather than games when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        // findViewById runs only when a new cell is inflated; a recycled cell reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_park_index_game, parent, false);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        // The width is reset on every bind because a recycled view may still carry the layout
        // params of the position it showed before.
        ViewGroup.LayoutParams params = holder.parent.getLayoutParams();
        params.width = itemWidth;
        holder.parent.setLayoutParams(params);

        holder.tvTitle.setText(dataList.get(position).getName());
        holder.tvContent.setText(dataList.get(position).getSubTitle());
        holder.tvPlayNum.setText(dataList.get(position).getPlayCurrent());
        // The icon gets 10dp rounded corners, converted to pixels, and Glide caches both the
        // source and the transformed result on disk.
        GlideApp.with(context)
                .load(dataList.get(position).getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(10)))).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivGameBg);
        // A new listener is attached on each bind, so the captured position matches the row now
        // shown. clickListener is read at click time, so a listener set later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, dataList.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Caches a cell's child views. parent is the view whose width is changed, and itemView is the
     * cell root that receives taps.
     */
    class MyHolder {
        private ImageView ivGameBg;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvPlayNum;
        private View itemView;
        private View parent;

        public MyHolder(View itemView) {
            this.itemView = itemView;
            parent = itemView.findViewById(R.id.parent);
            ivGameBg = itemView.findViewById(R.id.iv_game_bg);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPlayNum = itemView.findViewById(R.id.tv_play_num);
        }
    }

    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener l) {
        this.clickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, ParkIndexGameEntity.Game game);
    }
}
