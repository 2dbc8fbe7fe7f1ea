/*
 * Shows games in a RecyclerView using the same item_game layout as the BaseAdapter game lists,
 * with its own ViewHolder in place of MyHolder. Binding sets a click handler that forwards to the
 * listener from setOnItemClickListener. It loads the icon as a circle-cropped, fully disk-cached
 * bitmap and shows the name cut to six characters. gamesList is held by reference, so the item
 * count follows it.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;

import java.util.List;

public class YiQiHaiGameAdapter2 extends RecyclerView.Adapter<YiQiHaiGameAdapter2.ViewHolder> {
    private Context context;
    private List<YiQiHaiBannerModel.Games> gamesList;
    public YiQiHaiGameAdapter2(Context context, List<YiQiHaiBannerModel.Games> gamesList) {
        this.context = context;
        this.gamesList = gamesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_game, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind replaces the row's click handler; the handler reports the bound position and
        // does nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.click(position);
                }
            }
        });

        // Unlike YiQiHaiGameAdapter there is no empty-URL check, so every bind starts a load for
        // whatever URL is present; getIcon() must not be null.
        GlideApp.with(context)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(gamesList.get(position).getIcon().getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_game_icon);
        // Names longer than 6 characters keep their first 6, and null or empty names pass through
        // unchanged.
        String name = gamesList.get(position).getName();
        if (!TextUtils.isEmpty(name)&&name.length()>6){
            //最多显示6个字符，超过进行截取
            name = name.substring(0,6);

        }
        holder.tv_gameName.setText(name);
    }

    @Override
    public int getItemCount() {
        return gamesList.size();
    }

    /**
     * Finds the icon and name views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView iv_game_icon;
        private final TextView tv_gameName;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_game_icon = itemView.findViewById(R.id.iv_game_icon);
            tv_gameName = itemView.findViewById(R.id.tv_gameName);
        }
    }

    /**
     *
     * 单击事件
     */
    private YiQiHaiGameAdapter2.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(YiQiHaiGameAdapter2.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }
    public interface OnItemClickListener{
        void click(int position);
    }
}
