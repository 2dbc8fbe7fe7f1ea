/*
 * Binds a native ad from another provider, held as RecyclerAdData in a TopicReplyGDTAdModel, into
 * a forum row under a fixed avatar and provider text. render moves the ad's view into ll_gdt_ad
 * and registers that container with the SDK as its clickable area. When the SDK reports the ad
 * closed, the holder sends the same code 3 event as a tap on the ad label.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyGDTAdModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.ui.component.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumTopicMsAdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout mAdContainer;
    private TextView mTvAdProviderName;
    private CircleImageView mIvAvatar;
    private TextView mTvAdLabel;
    private ViewGroup mViewAd;
    private ViewGroup mViewLayout;
    private TopicReplyGDTAdModel mForumTopicAdModel;
    private Activity activity;

    private ForumTopicAdapter.OnItemViewClick mOnItemViewClickListener;

    public ForumTopicMsAdViewHolder(Activity activity, View itemView, ForumTopicAdapter.OnItemViewClick itemViewClick) {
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
        // Unlike the other ad holders, this one never checks the entity for null, so the model
        // must carry a RecyclerAdData instance.
        RecyclerAdData msAd = (RecyclerAdData) mForumTopicAdModel.getAdEntity();
        View adView = msAd.getAdView();
        if (adView != null) {
            mViewLayout.setVisibility(View.VISIBLE);
            mViewAd.removeAllViews();
            // removeAllViews has just detached a view that was in mViewAd, so it gets re-added. A
            // view still held by another parent is detached from it first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // After the detaching above, the parent is expected to be null. The check makes
            // addView run only in that case.
            if (adView.getParent() == null) {
                //加载广告插入到底层View中
                LogUtil.d("XAD meishu 广告view add");
                mViewAd.addView(adView);
            }
            // Only the ad container is handed to the SDK as clickable, so taps elsewhere in the
            // row do not count as ad clicks.
            List<View> clickViewList = new ArrayList<>();
            //需要添加点击事件的view  广告内容功能的view
            clickViewList.add(mViewAd);
            //广告区域（可视区域）的底层View
            msAd.bindAdToView(AppUtils.currentActivity(), mViewAd, clickViewList, new RecylcerAdInteractionListener() {
                @Override
                public void onAdRenderFailed() {
                    LogUtil.d("XAD MS 帖子评论页 onAdRenderFailed");
                }

                @Override
                public void onAdExposure() {
                    LogUtil.d("XAD MS 帖子评论页 onAdExposure");
                }

                @Override
                public void onAdClicked() {
                    LogUtil.d("XAD MS 帖子评论页 onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    // The close callback copies the row index onto the label and reports code 3,
                    // the same event a label tap sends through onClick. Unlike onClick, it does
                    // not check mOnItemViewClickListener for null first.
                    itemView.getTag(R.id.tag_item_index);
                    mTvAdLabel.setTag(R.id.tag_item_index, itemView.getTag(R.id.tag_item_index));
                    mOnItemViewClickListener.onClick(mTvAdLabel, 3);
                }
            });
        } else {
            mViewLayout.setVisibility(View.GONE);
        }
        // The tags are stored under both the default key and id_data, whether or not an ad view
        // was present.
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
        // Label taps are the only clicks handled, and they carry the row index copied from
        // itemView.
        if (v.getId() == R.id.tv_ad_label) {
            itemView.getTag(R.id.tag_item_index);
            v.setTag(R.id.tag_item_index, itemView.getTag(R.id.tag_item_index));
            this.mOnItemViewClickListener.onClick(v, 3);

        }

    }
}
