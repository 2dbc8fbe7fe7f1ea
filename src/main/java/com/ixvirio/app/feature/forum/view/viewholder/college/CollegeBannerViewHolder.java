/*
 * Shows a full-width banner image for banner-model college items. The image view is sized once at
 * construction to a fixed 375:40 shape, and the picture is reloaded through Glide on each render.
 */
package com.ixvirio.app.feature.forum.view.viewholder.college;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.ScreenUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.CollegeDataBannerModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumCollegeListItemBaseViewHolder;

import java.lang.ref.WeakReference;

public class CollegeBannerViewHolder extends ForumCollegeListItemBaseViewHolder {

    private WeakReference<ImageView> mImageView;

    public CollegeBannerViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        mImageView = new WeakReference<>(itemView.findViewById(R.id.iv_banner));
        // Height keeps a 40/375 ratio to screen width: on a 1080 px wide screen, 1080 * 40 / 375f
        // is 115.2, truncated to 115 px. Fresh ConstraintLayout params carry no constraints, so
        // whatever the layout file set for this view is replaced.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth(), (int) (ScreenUtils.getScreenWidth() * 40 / 375f));
        mImageView.get().setLayoutParams(layoutParams);
    }

    @Override
    public void render(ForumCollegeDataBaseModel collegeDataBaseModel, boolean isSlide) {
        super.render(collegeDataBaseModel, isSlide);
        if (collegeDataBaseModel instanceof CollegeDataBannerModel) {
            String url = ((CollegeDataBannerModel) collegeDataBaseModel).image_url;
            // The view is held weakly, so it is checked before each load. A model of another type
            // skips loading and leaves the previous image in place.
            if (mImageView.get() != null) {
                GlideApp.with(mImageView.get().getContext())
                        .load(new GlideUriBuilder(url).build())
                        .defaultOptions(url)
                        .placeholder(R.color.transparent)
                        .into(mImageView.get());
            }
        }
    }
}
