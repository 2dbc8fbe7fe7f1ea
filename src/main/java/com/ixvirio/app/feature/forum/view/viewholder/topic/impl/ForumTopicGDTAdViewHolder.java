/*
 * Places a pre-built NativeExpressADView from a TopicReplyGDTAdModel into a forum row, showing a
 * fixed avatar and provider text above it. Rebinding to the ad view that is already shown is a
 * no-op. Otherwise the container is emptied, the ad view is detached from any old parent, added
 * and rendered, or the row is hidden when there is no ad. Only the ad label forwards clicks, with
 * code 3, to the adapter's OnItemViewClick.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyGDTAdModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.ui.component.view.CircleImageView;

public class ForumTopicGDTAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout mAdContainer;
    private TextView mTvAdProviderName;
    private CircleImageView mIvAvatar;
    private TextView mTvAdLabel;
    private ViewGroup mViewAd;
    private ViewGroup mViewLayout;
    private TopicReplyGDTAdModel mForumTopicAdModel;
    private Activity activity;

    private ForumTopicAdapter.OnItemViewClick mOnItemViewClickListener;

    public ForumTopicGDTAdViewHolder(Activity activity, View itemView, ForumTopicAdapter.OnItemViewClick itemViewClick) {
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
        // This uses the same id as mAdContainer, so both fields point to one view.
        mViewLayout = itemView.findViewById(R.id.cl_ad_reply_container);
    }

    public void render(ItemModel data) {
        if (data instanceof TopicReplyGDTAdModel) {
            this.mForumTopicAdModel = (TopicReplyGDTAdModel) data;
        } else {
            return;
        }
        mTvAdLabel.setTag(mForumTopicAdModel);
        mTvAdLabel.setOnClickListener(this);
        GlideApp.with(activity)
                .load(new GlideUriBuilder("https://static.forum.example/icon/recommend_icon.jpg").build())
                .placeholder(R.drawable.avatar_round)
                .defaultOptions("https://static.forum.example/icon/recommend_icon.jpg")
                .into(mIvAvatar);
        mTvAdProviderName.setText("推荐");
        // The ad entity must be a NativeExpressADView, otherwise the cast throws. A null entity
        // hides the row further down.
        NativeExpressADView adView = (NativeExpressADView) mForumTopicAdModel.getAdEntity();
        // If this exact ad view is already the first child, the method returns without
        // re-rendering it. On this path the id_data tags at the end are not refreshed, but the
        // label's default tag set above already holds the new model.
        if (mViewAd.getChildCount() > 0 && mViewAd.getChildAt(0) == adView) {
            return;
        } else if (mViewAd.getChildCount() > 0) {
            mViewAd.removeAllViews();
        }
        // A view cannot have two parents, so the ad view is detached from another row before it is
        // added here.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView != null) {
            mViewLayout.setVisibility(View.VISIBLE);
            mViewAd.addView(adView);
            // The ad renders only after it is in the hierarchy.
            adView.render();
        } else {
            mViewLayout.setVisibility(View.GONE);
        }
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
        // Only the label has a listener, so no other id is handled.
        if (v.getId() == R.id.tv_ad_label) {
            itemView.getTag(R.id.tag_item_index);
            v.setTag(R.id.tag_item_index, itemView.getTag(R.id.tag_item_index));
            this.mOnItemViewClickListener.onClick(v, 3);

        }

    }
}
