/*
 * Hosts a third-party native express ad inside a forum row, under a fixed avatar and a fixed
 * provider text. render takes the ad view object from a TopicReplyGDTAdModel, moves it into the
 * ll_gdt_ad container and asks it to render, or hides the row when there is no ad. Dismissing the
 * ad through its dislike dialog and clicking the ad label both report code 3 to the adapter's
 * OnItemViewClick.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyGDTAdModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.ui.component.view.CircleImageView;

public class ForumTopicCSJAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout mAdContainer;
    private TextView mTvAdProviderName;
    private CircleImageView mIvAvatar;
    private TextView mTvAdLabel;
    private ViewGroup mViewAd;
    private ViewGroup mViewLayout;
    private TopicReplyGDTAdModel mForumTopicAdModel;
    private Activity activity;
    private ForumTopicAdapter.OnItemViewClick mOnItemViewClickListener;

    public ForumTopicCSJAdViewHolder(Activity activity, View itemView, ForumTopicAdapter.OnItemViewClick itemViewClick) {
        super(itemView);
        this.activity = activity;
        initView(itemView);
        this.mOnItemViewClickListener = itemViewClick;
    }

    private void initView(View itemView) {

        mAdContainer = itemView.findViewById(R.id.cl_ad_reply_container);
        mTvAdProviderName = itemView.findViewById(R.id.tv_ad_provider_name);
        mIvAvatar = itemView.findViewById(R.id.iv_ad_avatar);
        mTvAdLabel = itemView.findViewById(R.id.tv_ad_label);
        mViewAd = itemView.findViewById(R.id.ll_gdt_ad);
        // This looks up the same id as mAdContainer, so mViewLayout and mAdContainer refer to one
        // view. Changing its visibility hides the whole ad block.
        mViewLayout = itemView.findViewById(R.id.cl_ad_reply_container);
    }

    public void render(ItemModel data) {
        // Any other model type leaves the holder exactly as it was last bound.
        if (data instanceof TopicReplyGDTAdModel) {
            this.mForumTopicAdModel = (TopicReplyGDTAdModel) data;
        } else {
            return;
        }
        mTvAdLabel.setTag(mForumTopicAdModel);
        mTvAdLabel.setOnClickListener(this);
        // The avatar and name are constants here and do not come from the ad object.
        GlideApp.with(activity)
                .load(new GlideUriBuilder("https://static.forum.example/icon/recommend_icon.jpg").build())
                .placeholder(R.drawable.avatar_round)
                .defaultOptions("https://static.forum.example/icon/recommend_icon.jpg")
                .into(mIvAvatar);
        mTvAdProviderName.setText("推荐");
        // The model's ad entity must be a TTNativeExpressAd, otherwise the cast throws.
        TTNativeExpressAd ad = (TTNativeExpressAd) mForumTopicAdModel.getAdEntity();
        LogUtil.d("csj ad={}", ad);
        if (ad != null) {
            mViewLayout.setVisibility(View.VISIBLE);
            // Recycled holders may still contain the view of a previously bound ad, so the
            // container is emptied before the new one is added.
            mViewAd.removeAllViews();
            View view = ad.getExpressAdView();
            // A view may have only one parent, and addView throws IllegalStateException if the ad
            // view is still attached elsewhere, such as in another row.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mViewAd.addView(view);
            // The context of mViewAd is cast to Activity, so the row must be inflated with an
            // Activity context. Choosing a dislike reason reports code 3 with the container view,
            // which is the same code a label click sends.
            ad.setDislikeCallback((Activity) mViewAd.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    mOnItemViewClickListener.onClick(mAdContainer, 3);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
            // render is called after the view is attached to the row.
            ad.render();
        } else {
            mViewLayout.setVisibility(View.GONE);
        }
        // Tags are stored under both the default key and id_data so that readers of either key
        // find the model.
        mAdContainer.setTag(mForumTopicAdModel);
        mAdContainer.setTag(R.id.id_data, mForumTopicAdModel);
        mTvAdLabel.setTag(mForumTopicAdModel);
        mTvAdLabel.setTag(R.id.id_data, mForumTopicAdModel);
    }


    @Override
    public void onClick(View v) {
        if (null == mOnItemViewClickListener) {
            return;
        }
        // Only the label has this listener attached, so label taps are the only case handled.
        if (v.getId() == R.id.tv_ad_label) {
            itemView.getTag(R.id.tag_item_index);
            v.setTag(R.id.tag_item_index, itemView.getTag(R.id.tag_item_index));
            this.mOnItemViewClickListener.onClick(v, 3);

        }
    }
}
