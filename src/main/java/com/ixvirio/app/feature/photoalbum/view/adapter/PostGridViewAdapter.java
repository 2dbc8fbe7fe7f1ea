/*
 * Backs a GridView of post images: at most 20 square thumbnails loaded with Glide, plus a trailing
 * add-image cell while fewer than 20 URLs are held. getView reuses ImageViews and tags each with
 * its position. It also remembers which view shows position 0, so repeated requests for that cell
 * do not reload its image.
 */
package com.ixvirio.app.feature.photoalbum.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * gridview的适配器
 */
public class PostGridViewAdapter extends BaseAdapter {

    private List<String> imageUrls = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener listener;
    private int mItemHeight;
    private ImageView mFirstView;
    private String mFirstUrl;

    public PostGridViewAdapter(Context context) {
        super();
        mContext = context;
        // A quarter of the screen width, used as the Glide override size, not as the cell size.
        mItemHeight = ScreenUtils.getScreenWidth(context) / 4;

    }

    /**
     * Copies the URLs into the internal list, so later changes to the caller's list have no effect
     * until this is called again.
     */
    public void refreshImageUrls(List<String> imageUrl) {
        imageUrls.clear();
        imageUrls.addAll(imageUrl);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 0 URLs give 1 cell (only the add cell); 5 give 6 cells with the add cell at
        // position 5; 20 or more give 20 cells with no add cell, and URLs past the twentieth are
        // never shown.
        if (imageUrls == null || imageUrls.size() == 0) {
            return 1;
        }
        if (imageUrls.size() < 20) {
            return imageUrls.size() + 1;
        }
        return 20;
    }

    @Override
    public String getItem(int position) {
        if (imageUrls == null || imageUrls.size() == 0) {
            return null;
        }
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View coneverView, ViewGroup viewGroup) {
        ImageView rImageView;
        if (coneverView == null) {
            rImageView = new ImageView(mContext);
            rImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            rImageView.setLayoutParams(getImageLayoutParams());
            rImageView.setOnClickListener(listener);
            coneverView = rImageView;
        } else {
            rImageView = (ImageView) coneverView;
        }
        // The position tag is reset on every call because a recycled view may now stand for
        // another position.
        rImageView.setTag(R.id.id_position, position);

        // Once the grid has children, a request for position 0 keeps the view's current image
        // when that view already shows the first item. Every other request clears the image and
        // reloads it.
        if (position == 0 && viewGroup.getChildCount() != 0 && rImageView == mFirstView
                && TextUtils.equals(mFirstUrl, getItem(0))) {
        } else {
            if (position == 0) {
                mFirstView = rImageView;
                mFirstUrl = getItem(0);
            } else if (rImageView == mFirstView) {
                // A recycled first-cell view that now shows another position loses its mark, or a
                // later request for position 0 on it would be skipped.
                mFirstView = null;
            }

            // Clears the old bitmap first so a recycled view does not keep a previous image while
            // the new one loads.
            rImageView.setImageBitmap(null);
            // A position equal to the URL count is the extra add cell, which exists only below 20
            // URLs.
            if (imageUrls.size() < 20 && position == imageUrls.size()) {
                rImageView.setImageResource(R.drawable.album_add_image);
            } else {
                GlideApp.with(rImageView.getContext())
                        .load(new GlideUriBuilder(getItem(position)).build())
                        .override(mItemHeight)
                        .fitCenter()
                        .placeholder(android.R.color.darker_gray)
                        .defaultOptions(getItem(position))
                        .into(rImageView);
            }
        }

        LogUtil.d("getView {} {} ", position, viewGroup.getChildCount());
        return coneverView;


    }

    private AbsListView.LayoutParams getImageLayoutParams() {
        int alertPadding = ScreenUtils.dip2px(mContext, 16.0F);
        int editPadding = ScreenUtils.dip2px(mContext, 12.0F);
        // The square cell side is the screen width minus two 16dp margins and three 12dp gaps,
        // split four ways. Example: at 1080 px wide and 3x density, (1080 - (96 + 108)) / 4 = 219
        // px.
        int rImageHeight = (ScreenUtils.getScreenWidth(mContext) - (alertPadding * 2 + editPadding * 3)) / 4;
        return new AbsListView.LayoutParams(rImageHeight, rImageHeight);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
