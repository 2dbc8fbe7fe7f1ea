/*
 * Shows image folders, each row with a thumbnail of the folder's first image and a "name(count)"
 * label, and sends the folder path to a listener when a row is tapped. Data arrives as an Object
 * array of ImageDirEntry, and refresh swaps both the data and the listener.
 */
package com.ixvirio.app.widget.imagepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;

import java.io.File;
import java.util.Locale;

public class ImageDirAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Each element is cast to ImageDirEntry in getView, so other types fail when their row is
     * bound.
     */
    private Object[] mData;
    private OnImageDirSelectListener imageDirSelectListener;

    public interface OnImageDirSelectListener{
        void onSelect(String path);
    }

    public ImageDirAdapter(Object[] ddData, Context mContext) {
        mData = ddData;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        if (mData != null && mData.length > 0) {
            return mData.length;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mData != null && mData.length > 0) {
            return mData[position];
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.common_image_dir_item, null);
            // The view is stored as its own tag, so a recycled view hands itself back; the child
            // lookups are still repeated on every call.
            view.setTag(view);
        } else {
            view = (View) convertView.getTag();
        }

        ImageView dPhotoImageView = view.findViewById(R.id.image_dir_photo);
        TextView dirName = view.findViewById(R.id.image_dir_name);

        render(dPhotoImageView, dirName, (ImageDirEntry)mData[position]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so rows bound before refresh still
                // use the listener set later; before any refresh, taps do nothing.
                if (imageDirSelectListener != null){
                    imageDirSelectListener.onSelect(((ImageDirEntry)mData[position]).getPath());
                }
            }
        });

        return view;
    }

    public void refresh(Object[] ddData, OnImageDirSelectListener listener) {
        mData = ddData;
        this.imageDirSelectListener = listener;
        notifyDataSetChanged();
    }

    private void render(ImageView dir_photo, TextView dir_name, ImageDirEntry entry) {

        String url = "file://"+entry.getFirstImagePath();
        GlideApp.with(dir_photo.getContext())
                .load(new GlideUriBuilder(url).build())
                .placeholder(R.drawable.space_divider)
                .defaultOptions(url)
                .into(dir_photo);

        File file = new File(entry.getPath());
        // The label joins the last path part with the count: path "/sdcard/DCIM" and 12 images
        // give "DCIM(12)".
        dir_name.setText(String.format(Locale.getDefault(), "%s(%d)", file.getName(), entry.getImageSize()));

    }
}
