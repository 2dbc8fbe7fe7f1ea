/*
 * RecyclerView adapter for a paged list of web stickers. The constructor's listener object is
 * checked against two callback interfaces, sticker selected and load more. The list is replaced by
 * refreshData, extended by addNewData and emptied by resetData. A load-more request fires when the
 * last item's view is attached and the list holds at least ten stickers. Each holder sizes its
 * cell as a square and picks the best available thumbnail.
 */
package com.ixvirio.app.chat.ui.view.input.adapter;

import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.domain.model.sticker.WebSticker;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class SWebStickerAdapter extends RecyclerView.Adapter<SWebStickerAdapter.WebStickerViewHolder> {

    private OnStickerSelectedListener mSelectedStickerListener;
    private List<WebSticker> mData;
    private OnLoadMoreStickerListener mLoadMoreListener;
    private int mAutoLoadThreshold = 1;

    public SWebStickerAdapter(@NonNull List<WebSticker> list, Object listener) {
        // A null list becomes a fresh ArrayList. Otherwise the caller's list is kept by reference,
        // so refreshData, addNewData and resetData change that same list.
        this.mData = list == null ? new ArrayList<WebSticker>() : list;
        // One object may implement both interfaces, one of them, or neither; a callback whose
        // interface is not implemented stays null and is skipped.
        if (listener instanceof OnStickerSelectedListener) {
            this.mSelectedStickerListener = (OnStickerSelectedListener) listener;
        }
        if (listener instanceof OnLoadMoreStickerListener) {
            this.mLoadMoreListener = (OnLoadMoreStickerListener) listener;
        }
    }

    @Override
    public WebStickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_simple_draweeview, parent, false);
        return new WebStickerViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final WebStickerViewHolder holder, int position) {
        // A new click listener is set on each bind. It reads getLayoutPosition when tapped rather
        // than keeping the bound position, and the NO_POSITION check skips taps on a view that is
        // being removed.
        holder.mIvSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The isEmpty check covers a tap that arrives after resetData has emptied the
                // list.
                if (mSelectedStickerListener != null && !mData.isEmpty()) {
                    int pos = holder.getLayoutPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        final WebSticker sticker = mData.get(pos);
                        mSelectedStickerListener.onStickerSelected(sticker);
                    }
                }
            }
        });
        holder.render(mData.get(position));
    }

    public void refreshData(@NonNull List<WebSticker> webStickers) {
        // Clears and refills in place, then redraws everything with notifyDataSetChanged.
        this.mData.clear();
        this.mData.addAll(webStickers);
        notifyDataSetChanged();
    }

    public void addNewData(@NonNull List<WebSticker> webStickers) {
        // With 20 stickers and 10 appended, startPosition is 20 and positions 20–29 are reported
        // as inserted, so existing items are not rebound.
        int startPosition = this.mData.size();
        this.mData.addAll(webStickers);
        notifyItemRangeInserted(startPosition, webStickers.size());
    }

    @Override
    public void onViewAttachedToWindow(WebStickerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // With a threshold of 1, this fires when the holder at position size - 1 (the last item)
        // attaches; for example position 19 of 20. The size >= 10 check keeps a short list from
        // asking for more, and nothing here stops it firing again when the last item re-attaches.
        if (mData.size() >= 10 && mData.size() - holder.getAdapterPosition() == mAutoLoadThreshold && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMoreSticker();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void resetData() {
        // Clears the shared list without calling the load-more listener.
        this.mData.clear();
        notifyDataSetChanged();
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(WebSticker webSticker);
    }

    public interface OnLoadMoreStickerListener {
        void onLoadMoreSticker();
    }

    static class WebStickerViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mIvSticker;
        private final int mMaxHeight;

        WebStickerViewHolder(View itemView) {
            super(itemView);
            mIvSticker = itemView.findViewById(R.id.iv_sticker);
            // The cell size comes once per holder from the web_sticker_height dimension.
            mMaxHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.web_sticker_height);
        }

        public void render(WebSticker sticker) {
            // Each render replaces the inflated layout params with a square of mMaxHeight on both
            // sides.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(mMaxHeight, mMaxHeight);
            itemView.setLayoutParams(params);

            String thumb;
            // Thumbnail fallback order: gif thumb first, then the static thumb, then the main
            // image if both are empty.
            if (TextUtils.isEmpty(sticker.getGifThumb())) {
                thumb = sticker.getThumb();
            } else {
                thumb = sticker.getGifThumb();
            }
            if (TextUtils.isEmpty(thumb)) {
                thumb = sticker.getMain();
            }
            final ImageLoader2 imageLoader = ImageLoader2.getInstance();
            // The image loads as a GIF when the sticker is animated, with a grey placeholder and a
            // spinner that turns once every 1500 ms while loading.
            final DisplayOptions.Builder builder = DisplayOptions.newBuilder(mIvSticker)
                    .uri(thumb)
                    .asGif(sticker.isAnimated())
                    .placeHolderId(R.color.color_bg_grey)
                    .progressDrawable(new AutoRotateDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.widget_progress_view_grey_0), 1500));
            imageLoader.showImage(builder.build());
        }
    }
}
