/*
 * Shows one page of up to 8 stickers starting at the list offset startIndex. Each cell has an
 * image and a name. Views are recycled through a ViewHolder kept as the root view's tag. If a
 * sticker's URL is already in Glide's disk cache, it is loaded at once. Otherwise, if the
 * sticker's category file exists, the cache entry is built on an io thread and the image is loaded
 * afterwards on the main thread. Cells can be recycled while that work runs, so the holder records
 * its current sticker. The callback loads the image only if the holder still shows the same URL.
 */
package com.ixvirio.app.classes.chat.newinput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.utils.BigFaceUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 大表情选择列表Adapter
 *
 */
public class StickerAdapter extends BaseAdapter {

    private Context context;

    private final int startIndex;
    private final int mCount;

    private List<Sticker> stickerList;

    public StickerAdapter(Context context, int startIndex, List<Sticker> stickerList) {
        super();
        this.context = context;
        this.startIndex = startIndex;
        int count = stickerList.size() - startIndex;
        // startIndex is an absolute list offset, not a page number. With 20 stickers and
        // startIndex 16, count is 4.
        mCount = count > 8 ? 8 : count;
        this.stickerList = stickerList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder currentViewholder;
        View rootView;
        if (convertView == null) {
            currentViewholder = new ViewHolder();
            rootView = LayoutInflater.from(context).inflate(R.layout.chat_item_sticker, parent, false);
            currentViewholder.ivSticker = rootView.findViewById(R.id.iv_sticker);
            currentViewholder.tvStickerName = rootView.findViewById(R.id.tv_sticker_name);
            // The root view's tag holds the ViewHolder, not the Sticker. Callers get the sticker
            // through getItem instead.
            rootView.setTag(currentViewholder);
        } else {
            currentViewholder = (ViewHolder) convertView.getTag();
            rootView = convertView;
        }
        int index = position + startIndex;
        if (index < stickerList.size()) {
            final Sticker sticker = stickerList.get(index);
            // This is recorded before any background work starts, so the callback can tell whether
            // the cell still shows this sticker.
            currentViewholder.currentSticker = sticker;
            if (!GlideAppTools.hasDiskCacheFile(sticker.getUrl())) {
                // Clearing cancels the recycled view's previous Glide request and image. This
                // keeps a stale sticker from showing while the cache is being built.
                GlideApp.with(currentViewholder.ivSticker.getContext()).clear(currentViewholder.ivSticker);
                // If the category file does not exist, nothing is loaded and the cell stays
                // without an image.
                if (BigFaceUtils.getFile(sticker.getCategory()).exists()) {
                    // build the disk cache in the background, then load if the holder still shows this sticker
                    Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            BigFaceUtils.createStickerDiskCache(sticker);
                            subscriber.onNext(sticker.getUrl());
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String url) {
                            // The URLs are compared because the cell may meanwhile have been
                            // reused for another sticker, or blanked with currentSticker set to
                            // null. In either case the late result is dropped.
                            if (currentViewholder.currentSticker != null && url.equals(currentViewholder.currentSticker.getUrl())) {
                                GlideApp.with(currentViewholder.ivSticker.getContext())
                                        .asBitmap()
                                        .load(new GlideUriBuilder(url).build())
                                        .defaultOptions(url)
                                        .into(currentViewholder.ivSticker);
                            }
                        }
                    });
                }
            } else {
                // The URL is already in the disk cache, so it loads directly with no background
                // step.
                GlideApp.with(currentViewholder.ivSticker.getContext())
                        .asBitmap()
                        .load(new GlideUriBuilder(sticker.getUrl()).build())
                        .defaultOptions(sticker.getUrl())
                        .into(currentViewholder.ivSticker);
            }

            // INVISIBLE keeps the label's space, so cells with and without names stay the same
            // height. Empty cells below use GONE instead.
            if (StringUtils.isEmpty(sticker.getName())) {
                currentViewholder.tvStickerName.setVisibility(View.INVISIBLE);
            } else {
                currentViewholder.tvStickerName.setVisibility(View.VISIBLE);
            }
            currentViewholder.tvStickerName.setText(sticker.getName());
        } else {
            currentViewholder.tvStickerName.setText(null);
            currentViewholder.tvStickerName.setVisibility(View.GONE);
            // Clearing currentSticker makes any background load still pending for this holder skip
            // its image.
            currentViewholder.currentSticker = null;
            currentViewholder.ivSticker.setClickable(false);
        }

        return rootView;
    }

    private class ViewHolder {
        ImageView ivSticker;
        TextView tvStickerName;
        Sticker currentSticker;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Sticker getItem(int position) {
        // Uses the same offset as getView and returns null past the end of the list.
        int index = position + startIndex;
        if (stickerList != null && index < stickerList.size()) {
            return stickerList.get(index);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
