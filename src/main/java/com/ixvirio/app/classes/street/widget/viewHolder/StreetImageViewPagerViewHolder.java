/*
 * Shows an array of banners in a StreetImageViewPager that is itself the item view, and hides that
 * view when there are no banners. The holder keeps the last array it showed, so binding equal
 * content again does not rebuild the pager. The click listener is handed to the pager once, in the
 * constructor.
 */
package com.ixvirio.app.classes.street.widget.viewHolder;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.RecyclerBaseViewHolder;
import com.ixvirio.app.classes.street.model.Banner;
import com.ixvirio.app.classes.street.widget.StreetImageViewPager;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.Arrays;

public class StreetImageViewPagerViewHolder extends RecyclerBaseViewHolder {

    private StreetImageViewPager imageViewPager;

    /**
     * Null until a non-empty array is shown, and reset to null on hide, so the next non-empty
     * array always rebuilds the pager.
     */
    private Banner[] mCenterBanners = null;

    public StreetImageViewPagerViewHolder(View itemView, StreetImageViewPager.OnClickListener bannerViewListener) {
        super(itemView);
        // The item view must itself be a StreetImageViewPager, or this cast throws
        // ClassCastException.
        imageViewPager = (StreetImageViewPager)itemView;
        imageViewPager.setOnClickListener(bannerViewListener);
        imageViewPager.setFocusable(false);
        imageViewPager.setFocusableInTouchMode(false);
    }

    public void render(Banner[] banners) {
        LogUtil.d("bannersMid banners is null ＝ {}", banners == null);
        if (null != banners && banners.length > 0) {
            // Arrays.equals compares element by element with equals, so a fresh array holding the
            // same banners in the same order skips setBanners and leaves visibility as it was.
            if (null == mCenterBanners || !Arrays.equals(mCenterBanners, banners)) {
                mCenterBanners = banners;
                LogUtil.d("bannersMid ＝ {}", banners.length);
                imageViewPager.setBanners(banners, 5);
                imageViewPager.setRootLayoutMargins();
                imageViewPager.setVisibility(View.VISIBLE);
            }
        } else {
            mCenterBanners = null;
            imageViewPager.setVisibility(View.GONE);
        }
    }
}
