/*
 * Binds one in-house forum ad (a ForumTopicAdModel) into a recycled list row: the provider's
 * avatar and name, plus an optional banner image sized to the screen width. render must run before
 * any click, because it stores the model and tags the clickable views with it. Clicks go back to
 * the adapter's OnItemViewClick with a numeric code: 2 for the whole ad card and 3 for the ad
 * label.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumTopicAdModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.ui.component.view.CircleImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

public class ForumTopicAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout mADContainer;
    private TextView mTvAdProviderName;
    private CircleImageView mIvAvatar;
    private TextView mTvAdLabel;
    private ImageView mIvAdImage;
    private ForumTopicAdModel mForumTopicAdModel;
    private Activity activity;
    private ForumTopicAdapter.OnItemViewClick mOnItemViewClickListener;

    /**
     * initView runs before the listener is stored. This is harmless because onClick reads
     * mOnItemViewClickListener only when a click arrives, and it returns early if the listener is
     * null.
     */
    public ForumTopicAdViewHolder(Activity activity, View itemView, ForumTopicAdapter.OnItemViewClick itemViewClick) {
        super(itemView);
        this.activity = activity;
        initView(itemView);
        this.mOnItemViewClickListener = itemViewClick;
    }

    private void initView(View itemView) {

        mADContainer = itemView.findViewById(R.id.cl_topic_ad_container);
        mTvAdProviderName = itemView.findViewById(R.id.tv_ad_provider_name);
        mIvAvatar = itemView.findViewById(R.id.iv_ad_avatar);
        mTvAdLabel = itemView.findViewById(R.id.tv_ad_label);
        mIvAdImage = itemView.findViewById(R.id.iv_ad_image);
        // Listeners are attached here once and again in every render. Re-attaching the same
        // listener has no further effect.
        mADContainer.setOnClickListener(this);
        mTvAdLabel.setOnClickListener(this);
    }

    public void render(ItemModel data) {

        // The cast is unchecked, so passing any other ItemModel subtype throws ClassCastException.
        // The ad, its provider and the provider icon are dereferenced below without null checks,
        // so all of them must be present.
        this.mForumTopicAdModel = (ForumTopicAdModel) data;
        final AdEntity adInfo = mForumTopicAdModel.getAdInfo();


        // The model is stored as each clickable view's default tag so that the click receiver can
        // read which ad was touched.
        mADContainer.setTag(mForumTopicAdModel);
        mTvAdLabel.setTag(mForumTopicAdModel);

        mADContainer.setVisibility(View.VISIBLE);
        mADContainer.setOnClickListener(this);
        mTvAdLabel.setOnClickListener(this);
        GlideApp.with(activity)
                .load(new GlideUriBuilder(adInfo.getProvider().getIcon().getUrl()).build())
                .placeholder(R.drawable.avatar_round)
                .defaultOptions(adInfo.getProvider().getIcon().getUrl())
                .into(mIvAvatar);
        mTvAdProviderName.setText(adInfo.getProvider().getName());

        List<ResourceEntity> imageList = null;
        if (adInfo.getMaterial() != null) {
            imageList = adInfo.getMaterial().getImageList();
        }
        // When the material has no images, the image view is cleared and hidden so nothing from an
        // earlier bind of this holder shows.
        if (imageList != null && !imageList.isEmpty()) {
            mIvAdImage.setVisibility(View.VISIBLE);
            ResourceEntity imageInfo = imageList.get(0);
            LogUtil.d("imageInfo width  height :{} {}", imageInfo.getWidth(), imageInfo.getHeight());
            final ViewGroup.LayoutParams params = mIvAdImage.getLayoutParams();
            // The image spans the screen width minus 20dp. For example, on a 1080px screen at 2x
            // density the width is 1080 - 40 = 1040.
            final int defImageMaxWidth = ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20);
            params.width = defImageMaxWidth;
            if (imageInfo.getWidth() != 0) {
                // Height keeps the source aspect ratio. Multiplying before dividing preserves
                // precision in integer math. For example, a 600x300 image at width 1040 gives 300
                // * 1040 / 600 = 520.
                params.height = imageInfo.getHeight() * params.width / imageInfo.getWidth();
            } else {
                // When the width is reported as 0, the code cannot derive a ratio, so it falls
                // back to a 3:1 strip. For example, 1040 / 3 = 346.
                params.height = defImageMaxWidth / 3;
            }
            LogUtil.d("params.width, params.height {} {} ", params.width, params.height);
            mIvAdImage.setLayoutParams(params);
            LogUtil.d("imageInfo url:{}", imageInfo.getUrl());
            GlideApp.with(activity)
                    .load(new GlideUriBuilder(imageInfo.getUrl()).build())
                    .roundedCrop(SizeUtils.dp2px(3))
                    .placeholder(R.drawable.topic_pic_default_bg)
                    .defaultOptions(imageInfo.getUrl())
                    .into(mIvAdImage);
        } else {
            // Clearing cancels any pending Glide request for this view, so a late load from an
            // earlier bind cannot fill the hidden view.
            GlideApp.with(activity).clear(mIvAdImage);
            mIvAdImage.setImageDrawable(null);
            mIvAdImage.setVisibility(View.GONE);
        }
    }

    public ForumTopicAdModel getForumTopicAdModel() {
        return this.mForumTopicAdModel;
    }

    @Override
    public void onClick(View v) {
        if (null == mOnItemViewClickListener) {
            return;
        }
        // The two clickable views are told apart by id: the whole card reports code 2 and the
        // label reports code 3.
        if (v.getId() == R.id.cl_topic_ad_container) {
            this.mOnItemViewClickListener.onClick(v, 2);
        } else if (v.getId() == R.id.tv_ad_label) {
            itemView.getTag(R.id.tag_item_index);
            // The row's position tag is copied onto the label so the listener, which receives only
            // the label view, can tell which row to act on.
            v.setTag(R.id.tag_item_index, itemView.getTag(R.id.tag_item_index));
            this.mOnItemViewClickListener.onClick(v, 3);

        }
    }
}
