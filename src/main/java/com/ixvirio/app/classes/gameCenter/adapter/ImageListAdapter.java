/*
 * Shows a row of images for a Gallery, with one ImageView per URL string in the data array, loaded
 * through ImageDisplayUtils. Recycled cells are reused, and refresh swaps in a new array and
 * redraws.
 */
package com.ixvirio.app.classes.gameCenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;

public class ImageListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Each element must be a URL string, because getView casts it to String.
     */
    private Object[] mData;

    public ImageListAdapter(Object[] data, Context context) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Shows nothing while mData is null or empty.
        if (mData != null && mData.length > 0) {
            return mData.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            ImageView imageView = new ImageView(mContext);

            // Each cell is 201 by 294 dp converted to pixels, and the image is centred without
            // scaling.
            imageView.setLayoutParams(new Gallery.LayoutParams(ScreenUtils.dip2px(201), ScreenUtils.dip2px(294)));
            convertView = imageView;
            // The view is tagged with itself, so the else branch gets the same ImageView back.
            convertView.setTag(convertView);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            convertView = (View) convertView.getTag();
        }
        // Runs for both new and recycled cells, so a recycled cell loads the URL for its new
        // position.
        ImageDisplayUtils.showImageWithUrl((ImageView) convertView, (String) mData[position]);

        return convertView;
    }

    public void refresh(Object[] data) {
        this.mData = data;
        notifyDataSetChanged();
    }
}
