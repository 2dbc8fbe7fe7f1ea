/*
 * Adapter that shows an array of stickers as fixed 60dp square image views. Each view loads its
 * sticker's URL, with a png format suffix, through the image loader. refreshList swaps the array
 * and notifies the attached list or grid.
 */
package com.ixvirio.app.classes.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.sticker.Sticker;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.listener.SimpleImageDisplayListener;

public class StickerAdapter extends BaseAdapter {
    /**
     * Backing array. getView casts every element to Sticker, so it must hold only Sticker
     * instances, and getCount reads its length, so it must not be null.
     */
    private Object[] mStickers;
    private Context mContext;

    public StickerAdapter(Object[] mStickers, Context mContext) {
        this.mStickers = mStickers;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mStickers.length;
    }

    @Override
    public Object getItem(int position) {
        return mStickers[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change meaning whenever refreshList replaces the array.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = null;
        // A new view is sized 60dp converted to pixels and tags itself, so a recycled convertView
        // is recovered through getTag instead of a separate holder.
        if(convertView == null) {
            int width = ScreenUtils.dip2px(60);
            AbsListView.LayoutParams mLayoutParams = new AbsListView.LayoutParams(width, width);
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(mLayoutParams);
            imageView.setTag(imageView);
        } else {
            imageView = (ImageView)convertView.getTag();
        }
        imageView.setBackgroundResource(R.color.transparent);
        // The URL gets "?format/png" appended. Both the failure and completion callbacks reset the
        // background to transparent, so only the loaded image differs between the two outcomes.
        ImageDisplayUtils.showImageWithUrl(imageView, ((Sticker)mStickers[position]).getUrl() + "?format/png",
                new SimpleImageDisplayListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        if (view != null) {
                            view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap bitmap) {
                        if (view != null) {
                            view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        }
                    }
                });

        return imageView;
    }

    public void refreshList(Object[] stickers) {
        this.mStickers = stickers;
        this.notifyDataSetChanged();
    }
}
