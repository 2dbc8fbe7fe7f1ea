/*
 * Shows banner rows in a RecyclerView from a list held by reference, so item count and content
 * follow that list. Each row inflates item_rv_yiqihai_banner. Binding loads the banner icon URL
 * into iv_banner and loads the top_icon value, circle-cropped and fully disk-cached, into
 * iv_header. Row clicks go to the listener set through setOnItemClickListener.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorrotro.common.glide.GlideApp;
import com.ixvirio.app.R;
import com.ixvirio.app.model.YiQiHaiBannerModel;

import java.util.List;

public class YiQiHaiBannerAdapter extends RecyclerView.Adapter<YiQiHaiBannerAdapter.ViewHolder> {
    private Context context;
    private List<YiQiHaiBannerModel.TopBanner> bannerList;

    public YiQiHaiBannerAdapter(Context context, List<YiQiHaiBannerModel.TopBanner> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_yiqihai_banner, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; the callback gets the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.click(position);
                }
            }
        });

        // getIcon() must not be null for any banner; an empty URL skips the Glide load for
        // iv_banner.
        if (!TextUtils.isEmpty(bannerList.get(position).getIcon().getUrl())){
            Glide.with(context)
                    .load(bannerList.get(position).getIcon().getUrl())
                    .into(holder.iv_banner);
        }
        GlideApp.with(context)
                .asBitmap()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .load(bannerList.get(position).getTop_icon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_header);



    }

    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    /**
     * Looks up the two image views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView iv_banner;
        private final ImageView iv_header;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_banner = itemView.findViewById(R.id.iv_banner);
            iv_header = itemView.findViewById(R.id.iv_header);
        }
    }

    /**
     *
     * 单击事件
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }
    public interface OnItemClickListener{
        void click(int position);
    }
}
