/*
 * Backs a grid of album photos, showing at most mMaxCount cells however many images the list
 * holds. Each cell is inflated once, keeps a GridHolder as its tag for reuse, and loads its image
 * with Glide at a fixed size. Tapping a cell opens SavePreviewPager with the URLs of every image
 * in the list, including those past the cap, and the tapped position.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;

import java.util.ArrayList;
import java.util.List;

public class HomeDynamicAIbumAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty list is replaced by the constructor argument, which is kept by reference; a null
     * argument would make getCount throw.
     */
    private List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> mImageUrlList = new ArrayList<>();
    private int mImageWidth;
    private int mImageHeight;
    private int mMaxCount;

    public HomeDynamicAIbumAdapter(Context context, List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> imageUrlList, int imageWidth, int imageHeight, int maxCount) {
        this.mContext = context;
        this.mImageUrlList = imageUrlList;
        this.mImageWidth = imageWidth;
        this.mImageHeight = imageHeight;
        this.mMaxCount = maxCount;
    }

    @Override
    public int getCount() {
        // The cell count is the smaller of the list size and the cap: 12 images with a cap of 9
        // give 9 cells, 4 images give 4.
        return mImageUrlList.size() > mMaxCount ? mMaxCount : mImageUrlList.size();
    }

    @Override
    public HomeDynamicModel.DynamicPhotoAlbum.PhotoImage getItem(int position) {
        return mImageUrlList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        if (convertView == null) {
            // Inflated only when there is no view to reuse; a reused view gets its holder back
            // from the tag instead of looking the ImageView up again.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photot_grid_item_layout, null);
            holder = new GridHolder(convertView, mImageWidth, mImageHeight);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        // 复用的视图也需要绑定当前位置
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2PreviewActivity(mContext,mImageUrlList,position);
            }
        });

        String uri = mImageUrlList.get(position).getUrl();

        // The image is requested at the same size the holder gave the ImageView, with the empty
        // drawable shown until it loads.
        GlideApp.with(mContext)
                .load(new GlideUriBuilder(uri).build())
                .override(mImageWidth, mImageHeight)
                .placeholder(R.drawable.empty)
                .defaultOptions(uri)
                .into(holder.photo);

        return convertView;
    }
    /**
     * The preview receives the URLs as a String array under "mImageUrls" and the start index under
     * "position"; since the array covers the whole list, the preview can page past the cells that
     * were capped.
     */
    private void go2PreviewActivity(Context context, List<HomeDynamicModel.DynamicPhotoAlbum.PhotoImage> dataList,int position) {
        Intent intent = new Intent(context, SavePreviewPager.class);
        List<String> imageUrls = new ArrayList<String>();
        for (int i = 0; i < dataList.size(); i++) {
            imageUrls.add(dataList.get(i).getUrl());
        }
        intent.putExtra("mImageUrls", imageUrls.toArray(new String[imageUrls.size()]));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * Sets the photo view's size once, when the cell is inflated, so reused cells keep the width
     * and height passed to the adapter.
     */
    public class GridHolder {
        private final ImageView photo;

        public GridHolder(View view, int imageWidth, int imageHeight) {
            photo = view.findViewById(R.id.photo);
            photo.setLayoutParams(new ViewGroup.LayoutParams(imageWidth, imageHeight));
        }
    }
}
