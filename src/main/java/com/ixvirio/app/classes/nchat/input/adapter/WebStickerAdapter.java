/*
 * Shows remote stickers as square thumbnails loaded through Glide. A tapped sticker goes to a
 * selection listener, and a load-more listener is asked for the next batch when an item a set
 * distance from the end is attached to the window. Data comes in through refreshData, which
 * replaces it, and addNewData, which appends. resetData empties it. All three change the backing
 * list in place, so a non-null list passed to the constructor changes as well. Listeners can be
 * set through the constructor's single Object argument or through the setters.
 */
package com.ixvirio.app.classes.nchat.input.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.sticker.WebSticker;

import java.util.ArrayList;
import java.util.List;

public class WebStickerAdapter extends RecyclerView.Adapter<WebStickerAdapter.WebStickerViewHolder> {

    /**
     * Never null after construction. All data changes go through this one list.
     */
    private List<WebSticker> mData;
    private OnLoadMoreStickerListener mLoadMoreListener;
    private OnStickerSelectedListener mSelectedStickerListener;
    // 自动加载更多阈值
    private int mAutoLoadThreshold = 1;

    /**
     * The two instanceof checks are separate, so one object can act as both listeners. An object
     * that matches neither leaves both null until a setter is called.
     */
    public WebStickerAdapter(List<WebSticker> data, Object listener) {
        this.mData = data == null ? new ArrayList<>() : data;
        if (listener instanceof OnStickerSelectedListener) {
            mSelectedStickerListener = (OnStickerSelectedListener) listener;
        }
        if (listener instanceof OnLoadMoreStickerListener) {
            mLoadMoreListener = (OnLoadMoreStickerListener) listener;
        }
    }

    @NonNull
    @Override
    public WebStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_simple_draweeview, parent,false);
        return new WebStickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WebStickerViewHolder holder, int position) {
        // The handler reads the layout position at click time. It ignores the tap when there is no
        // selection listener, when the list is empty, when the holder has no position, or when the
        // position is past the end, as can happen after resetData and before the next layout.
        holder.mIvSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedStickerListener == null) {
                    return;
                }
                if (mData.isEmpty()) {
                    return;
                }
                int pos = holder.getLayoutPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (pos >= mData.size()) {
                    return;
                }
                WebSticker sticker = mData.get(pos);
                mSelectedStickerListener.onStickerSelected(sticker);
            }
        });
        WebSticker sticker = mData.get(position);
        holder.render(sticker);
    }

    /**
     * Clears first and then copies in the new items. A full notifyDataSetChanged follows because
     * any item may have changed.
     */
    public void refreshData(List<WebSticker> webStickers) {
        mData.clear();
        mData.addAll(webStickers);
        notifyDataSetChanged();
    }

    public void addNewData(List<WebSticker> webStickers) {
        int size = mData.size();
        mData.addAll(webStickers);
        // Only the appended range is announced, starting at the old size. For example, with 20
        // stickers and 10 new ones the insert is reported at 20 with a count of 10.
        notifyItemRangeInserted(size, webStickers.size());
    }

    /**
     * Asks for more data when the attached item is exactly mAutoLoadThreshold places from the end.
     * With 30 items and threshold 1, this happens at position 29, where diff = 30 - 29 = 1. Lists
     * under 10 items never trigger it. The request fires again each time that item is reattached,
     * for example after scrolling away and back.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull WebStickerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mData.size() < 10) {
            return;
        }
        int pos = holder.getAdapterPosition();
        int diff = mData.size() - pos;
        if (diff == mAutoLoadThreshold && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMoreSticker();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 重置adapter
     */
    public void resetData() {
        // Empties the shared list as well, so a later click check finds it empty and does nothing.
        this.mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置自动加载更多阈值
     *
     * @param threshold
     */
    public void setAutoLoadThreshold(int threshold) {
        // Counted from the end of the list: 1 means the last item and 3 means the third from last.
        this.mAutoLoadThreshold = threshold;
    }

    /**
     * 设置加载更多listener
     *
     * @param listener
     */
    public void setLoadMoreListener(OnLoadMoreStickerListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * 设置点击listener
     *
     * @param selectedStickerListener
     */
    public void setSelectedStickerListener(OnStickerSelectedListener selectedStickerListener) {
        this.mSelectedStickerListener = selectedStickerListener;
    }

    static class WebStickerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read from the web_sticker_height dimension and used as both width and height of each
         * cell.
         */
        private final int mMaxHeight;
        ImageView mIvSticker;

        WebStickerViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvSticker = itemView.findViewById(R.id.iv_sticker);
            mMaxHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.web_sticker_height);
        }

        public void render(WebSticker sticker) {
            // New square layout params are set on every render, which overrides the size in the
            // inflated layout.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mMaxHeight, mMaxHeight);
            itemView.setLayoutParams(layoutParams);
            // URL priority is the GIF thumbnail, then the plain thumbnail, then the main image,
            // each used only when the ones before it are empty.
            String url = StringUtils.isEmpty(sticker.getGifThumb()) ? sticker.getThumb() : sticker.getGifThumb();
            url = StringUtils.isEmpty(url) ? sticker.getMain() : url;
            // One CenterCrop is used for static images and, wrapped in WebpDrawableTransformation,
            // for animated WebP. optionalTransform skips resource types with no matching
            // transformation instead of failing.
            CenterCrop centerCrop = new CenterCrop();
            GlideApp.with(mIvSticker.getContext())
                    .load(url)
                    .optionalTransform(centerCrop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into(mIvSticker);
        }
    }

    // 自动加载更多
    public interface OnLoadMoreStickerListener {
        /**
         * 加载更多监听事件
         */
        void onLoadMoreSticker();
    }

    // 点击事件
    public interface OnStickerSelectedListener {
        /**
         * 点击事件
         *
         * @param sticker 被点击的表情
         */
        void onStickerSelected(WebSticker sticker);
    }

}
