/*
 * Places a preloaded express ad view into a forum list row and lets the user dismiss it. render()
 * acts only when the model wraps a TTNativeExpressAd. It empties the ad container, attaches the
 * SDK's view, and registers a dislike callback that removes this item from the list adapter. It
 * also shows or hides the avatar area depending on whether an author avatar URL exists. Clicks are
 * tagged with the ad model and a close flag before the base class handles them.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;

public class ForumListCSJAdViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {

    private ForumDataBaseAdModel forumDataAdModel;
    /**
     * Server time offset received through setServerAdjust.
     */
    private long mServerAdjust = 0;

    private ImageView mImageViewIcon;
    private TextView mTextViewName;
    private ImageView mImageViewGender;
    private TextView mTextViewTime;
    private ViewGroup mViewAd;
    private View mLayoutClose, mAvatarLayout;
    private TextView mTvAd;
    private int mImageHeight = 0;

    private final SimpleLoadingListener<Drawable> mImageDisplayListener;

    public ForumListCSJAdViewHolder(View itemView) {
        super(itemView);
        initView(itemView);
        mLayoutClose.setOnClickListener(this);
        // The gender icon is hidden from the start, and renderAuthor hides it again, so it does
        // not show for ad rows.
        mImageViewGender.setVisibility(View.GONE);
        mImageDisplayListener = new SimpleLoadingListener<>();
    }

    private void initView(View itemView) {
        this.mViewAd = itemView.findViewById(R.id.ll_gdt_ad);
        this.mImageViewIcon =  itemView.findViewById(R.id.image_icon);
        this.mTextViewName =  itemView.findViewById(R.id.txt_name);
        this.mImageViewGender =  itemView.findViewById(R.id.image_gender);
        this.mTextViewTime =  itemView.findViewById(R.id.txt_time);
        this.mLayoutClose = itemView.findViewById(R.id.ll_close);
        this.mAvatarLayout = itemView.findViewById(R.id.avatar_layout);
        this.mTvAd = itemView.findViewById(R.id.tv_ad);
    }

    @Override
    public void setServerAdjust(long adjust) {
        mServerAdjust = adjust;
    }

    @Override
    public void render(ForumDataBaseModel data, boolean isRestoreState) {
        super.render(data, isRestoreState);
        if (data instanceof ForumDataBaseAdModel) {
            forumDataAdModel = (ForumDataBaseAdModel) data;
            Object adModel = ((ForumDataBaseAdModel) data).getAdModel();
            if (adModel instanceof TTNativeExpressAd) {
                TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) adModel;
                LogUtil.e("gdt feed_ad position={},adview={}", ((ForumDataBaseAdModel) data).getSite(), ttNativeExpressAd);
                if (ttNativeExpressAd != null) {
                    View adView = ttNativeExpressAd.getExpressAdView();
                    LogUtil.d("csj 广告view：{}", adView);
                    if (adView != null) {
                        // Clearing the container first drops any ad view left from an earlier
                        // binding of this recycled row.
                        mViewAd.removeAllViews();
                        LogUtil.d("csj 广告view父类：{}", adView.getParent());
                        // A View can have only one parent, so the ad view is added only when it is
                        // not attached elsewhere; otherwise the container stays empty for this
                        // pass.
                        if (adView.getParent() == null) {
                            LogUtil.d("csj 广告view add");
                            mViewAd.addView(adView);
                        }
                        // The dislike dialog needs an Activity, so this cast requires the
                        // container's context to be one. Choosing a reason removes this exact
                        // model from the inherited adapter's list and refreshes the whole list; an
                        // empty or missing list is left alone.
                        ttNativeExpressAd.setDislikeCallback((Activity) mViewAd.getContext(), new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                if(mAdapter!=null  && mAdapter.getModelList() != null && mAdapter.getModelList().size()>0){
                                    mAdapter.getModelList().remove(data);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onShow() {

                            }
                        });

                    }
                    // The avatar area shows only when the ad has an author with a non-empty avatar
                    // URL.
                    if (forumDataAdModel.getAuthorModel() == null ||
                            TextUtils.isEmpty(forumDataAdModel.getAuthorModel().getAvatar())) {
                        mAvatarLayout.setVisibility(View.GONE);
                    } else {
                        mAvatarLayout.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Fills the author row. The avatar is loaded through Glide unless the id_uri tag already
     * equals the URL, and is cleared to transparent when the URL is empty. The nickname is cut to
     * six characters plus "..", so "abcdefgh" shows as "abcdef..". A null author changes nothing.
     */
    private void renderAuthor(ForumDataAuthorModel authorModel) {
        if (authorModel != null) {
            //头像
            if (!StringUtils.isEmpty(authorModel.getAvatar())) {
                if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(authorModel.getAvatar())) {
                    GlideApp.with(mImageViewIcon.getContext())
                            .load(new GlideUriBuilder(authorModel.getAvatar()).build())
                            .addListener(mImageDisplayListener)
                            .defaultOptions(authorModel.getAvatar())
                            .into(mImageViewIcon);
                }
            } else {
                mImageViewIcon.setImageResource(R.color.transparent);
                mImageViewIcon.setTag(R.id.id_uri, null);
            }
            //名称
            mImageViewGender.setVisibility(View.GONE);
            String nickName = authorModel.getNickName();
            if (nickName != null && nickName.length() > 6) {
                nickName = nickName.substring(0, 6) + "..";
            }
            mTextViewName.setText(nickName);
        }
    }


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }


    /**
     * Before delegating, the view gets the ad model under id_key_1, and under id_key_2 a flag of 1
     * for the close area or 0 for anything else. With no model bound, the tags are left as they
     * were.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("onClick = {}", v);
        if (forumDataAdModel != null) {
            v.setTag(R.id.id_key_1, forumDataAdModel);
            if (v.getId() == R.id.ll_close) {
                v.setTag(R.id.id_key_2, 1);
            } else {
                v.setTag(R.id.id_key_2, 0);
            }
        }
        super.onClick(v);
    }
}
