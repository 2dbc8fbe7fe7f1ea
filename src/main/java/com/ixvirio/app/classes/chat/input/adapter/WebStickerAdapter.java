/*
 * Shows web stickers as square thumbnails in a RecyclerView, reports taps to a selection listener,
 * and asks a load-more listener for the next page as the end of the list comes into view. Both
 * listeners can come from one object passed to the constructor, which is tested against each
 * interface, or they can be set later. refreshData replaces the contents, addNewData appends a
 * page and resetData empties the list; all three change the same list instance, which may be the
 * caller's own list.
 */
package com.ixvirio.app.classes.chat.input.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.sticker.WebSticker;

import java.util.ArrayList;
import java.util.List;

public class WebStickerAdapter extends RecyclerView.Adapter<WebStickerAdapter.WebStickerViewHolder> {

    private int mAutoLoadThreshold = 1;
    private List<WebSticker> mData;
    private OnStickerSelectedListener mSelectedStickerListener;
    private OnLoadMoreStickerListener mLoadMoreListener;

    /**
     * A null list becomes a new empty ArrayList. The second argument may implement either
     * interface, both or neither, and a listener that is not matched stays null until its setter
     * is called.
     */
    public WebStickerAdapter(List<WebSticker> webStickers, Object o) {
        this.mData = webStickers == null ? new ArrayList<>() : webStickers;
        if (o instanceof OnStickerSelectedListener) {
            this.mSelectedStickerListener = (OnStickerSelectedListener) o;
        }
        if (o instanceof OnLoadMoreStickerListener) {
            this.mLoadMoreListener = (OnLoadMoreStickerListener) o;
        }
    }

    @NonNull
    @Override
    public WebStickerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new WebStickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_simple_draweeview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final WebStickerViewHolder holder, int position) {
        holder.mIvSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, and the bounds check drops a click that
                // arrives after the data was cleared or shortened.
                if (mSelectedStickerListener != null && !mData.isEmpty()) {
                    int currentPosition = holder.getLayoutPosition();
                    if (currentPosition != RecyclerView.NO_POSITION && currentPosition < mData.size()) {
                        WebSticker webSticker = mData.get(currentPosition);
                        mSelectedStickerListener.onStickerSelected(webSticker);
                    }
                }
            }
        });
        WebSticker webSticker = mData.get(position);
        holder.render(webSticker);
    }

    /**
     * Clears and refills the held list in place, then redraws every row because no change
     * positions are tracked.
     */
    public void refreshData(List<WebSticker> stickers) {
        this.mData.clear();
        this.mData.addAll(stickers);
        notifyDataSetChanged();
    }

    /**
     * start is the old size, so appending 5 stickers to 20 reports positions 20 to 24 as inserted,
     * and the existing rows are not rebound.
     */
    public void addNewData(List<WebSticker> stickers) {
        int start = this.mData.size();
        this.mData.addAll(stickers);
        notifyItemRangeInserted(start, stickers.size());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WebStickerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Load-more fires only when at least 10 stickers are held and the row being attached is
        // exactly threshold positions from the end. With 30 items and a threshold of 1, attaching
        // position 29 gives 30 - 29 = 1 and triggers it. Because it is checked on attach,
        // scrolling that row off and back on can fire it again, so the listener must handle
        // repeated calls.
        if (this.mData.size() >= 10 && this.mData.size() - holder.getAdapterPosition() == mAutoLoadThreshold) {
            if (this.mLoadMoreListener != null) {
                //autoLoadMore
                this.mLoadMoreListener.onLoadMoreSticker();
            }
        }
    }

    /**
     * The threshold is compared with size minus adapter position, so 1 means the last row and 2
     * the row before it.
     */
    public void setAutoLoadThreshold(int threshold) {
        this.mAutoLoadThreshold = threshold;
    }

    public void setLoadMoreListener(OnLoadMoreStickerListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }

    public void setSelectedStickerListener(OnStickerSelectedListener selectedStickerListener) {
        mSelectedStickerListener = selectedStickerListener;
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }

    public void resetData() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    static class WebStickerViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSticker;
        /**
         * Side length in pixels of each square cell, read from web_sticker_height.
         */
        private final int mMaxHeight;

        WebStickerViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvSticker = itemView.findViewById(R.id.iv_sticker);
            mMaxHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.web_sticker_height);
        }

        public void render(WebSticker webSticker) {
            final float deviceWidth;
            deviceWidth = mMaxHeight;
            // Width and height are both set to mMaxHeight, which gives a square cell whatever the
            // screen width.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) (deviceWidth), (int) (deviceWidth));
            itemView.setLayoutParams(layoutParams);

            // The thumbnail is chosen in this order: the GIF thumb, then the static thumb, then
            // the main image if both are empty.
            String thumbUrl;
            if (StringUtils.isEmpty(webSticker.getGifThumb())) {
                thumbUrl = webSticker.getThumb();
            } else {
                thumbUrl = webSticker.getGifThumb();
            }
            if (StringUtils.isEmpty(thumbUrl)) {
                thumbUrl = webSticker.getMain();
            }
            GlideApp.with(mIvSticker.getContext())
                    .load(thumbUrl)
                    .decodeDefault()
                    .defaultOptions(thumbUrl)
                    .into(mIvSticker);
        }
    }

    public interface OnLoadMoreStickerListener {
        void onLoadMoreSticker();
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(WebSticker webSticker);
    }
}
