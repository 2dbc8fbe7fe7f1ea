/*
 * Binds one forum-list ad row backed by a RecyclerAdData from the Meishu SDK and picks one of
 * three layouts inside the same item view: a self-rendered image ad, a self-rendered video ad, or
 * an SDK template view. render() checks the model, then either collapses the row or calls one
 * render method. That method shows its own container, hides the other two and restores the row's
 * original layout params. The self-rendered layouts can also show an author header, and both close
 * buttons route through onClick, which tags the view for the base holder.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 论坛列表广告
 */
public class ForumListMsAdViewHolder extends ForumListItemBaseViewHolder implements HasSyncServerAdjust {

    /**
     * Same view as itemView; render paths hide or resize it as a whole to show or collapse the
     * entire row.
     */
    private final View rootView;
    private ForumDataBaseAdModel mForumDataAdModel;
    private TextView mTextViewTitle;
    private ImageView mImageAD;
    private ImageView mImageViewIcon;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private View mLayoutClose;
    private ViewGroup mViewAd;
    private long mServerAdjust = 0;
    /**
     * One listener instance is shared by the image and video avatar loads.
     */
    private final SimpleLoadingListener<Drawable> mImageDisplayListener;
    private final LinearLayout ad_view_ms;
    private final LinearLayout ad_view_ms_video;
    /**
     * Taken once at construction, so every render path can restore the row's size after a collapse
     * has replaced the params with zero-height ones.
     */
    private final ViewGroup.LayoutParams layoutParams;

    public ForumListMsAdViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Container for the self-rendered image layout; ad_view_ms_video is the video counterpart,
        // and each render method shows exactly one of these or mViewAd.
        ad_view_ms = itemView.findViewById(R.id.ad_view_ms);
        ad_view_ms_video = itemView.findViewById(R.id.ad_view_ms_video);
        initView(itemView);
        mImageDisplayListener = new SimpleLoadingListener<>();
        layoutParams = itemView.getLayoutParams();
    }

    /**
     * Looks up the views for all three layouts at once, because a recycled holder may be rebound
     * to any ad type.
     */
    private void initView(View itemView) {
        // 非视频
        mTextViewTitle = itemView.findViewById(R.id.txt_title);
        mImageAD = itemView.findViewById(R.id.image_ad);
        mImageViewIcon = itemView.findViewById(R.id.image_icon);
        mTextViewName = itemView.findViewById(R.id.txt_name);
        mTextViewTime = itemView.findViewById(R.id.txt_time);
        mLayoutClose = itemView.findViewById(R.id.ll_close);
        mAvatarLayout = itemView.findViewById(R.id.avatar_layout);
        // This holder handles the close clicks itself, so onClick can tag the view before the base
        // class sees it.
        mLayoutClose.setOnClickListener(this);

        // 视频
        mTextViewTitleVideo = itemView.findViewById(R.id.txt_title_video);
        mADVideo = itemView.findViewById(R.id.fl_media_view_video);
        mImageViewIconVideo = itemView.findViewById(R.id.image_icon_video);
        mTextViewNameVideo = itemView.findViewById(R.id.txt_name_video);
        mTextViewTimeVideo = itemView.findViewById(R.id.txt_time_video);
        mLayoutCloseVideo = itemView.findViewById(R.id.ll_close_video);
        mAvatarLayoutVideo = itemView.findViewById(R.id.avatar_layout_video);
        mLayoutCloseVideo.setOnClickListener(this);

        // 模板
        mViewAd = itemView.findViewById(R.id.ll_ms_ad);
    }

    @Override
    public void setServerAdjust(long serverAdjust) {
        this.mServerAdjust = serverAdjust;
    }

    @Override
    public void render(ForumDataBaseModel UIModel, boolean bindView) {
        super.render(UIModel, bindView);

        LogUtil.d("meishu 情侣说render enter");
        // Non-ad models return here and leave whatever the previous bind drew.
        if (!(UIModel instanceof ForumDataBaseAdModel)) {
            return;
        }
        ForumDataBaseAdModel forumDataBaseAdModel = (ForumDataBaseAdModel) UIModel;
        mForumDataAdModel = forumDataBaseAdModel;

        if (mForumDataAdModel == null) {
            return;
        }

        final RecyclerAdData adModel = (RecyclerAdData) mForumDataAdModel.getAdModel();
        if (adModel == null) {
            // An ad item with no SDK data is collapsed to screen width by zero height and hidden
            // instead of being shown empty.
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()), 0));
            rootView.setVisibility(View.GONE);
            return;
        }

        LogUtil.d("meishu 情侣说render 是否模板渲染 {}, AdPatternType {}", adModel.isNativeExpress(), adModel.getAdPatternType());

        if (!adModel.isNativeExpress()) {//自渲染
            LogUtil.d("meishu 自渲染广告");
            if (adModel.getAdPatternType() == 2) { //视频
                renderMSAdVideo(adModel);
            } else { //非视频
                renderMSAd(adModel);
            }
        } else { //模板渲染
            LogUtil.d("meishu 模板渲染广告");
            renderMSTempAd(adModel);
        }
    }

    /**
     * Shows the SDK-supplied template view inside mViewAd and reports exposure and click events to
     * analytics.
     */
    private void renderMSTempAd(RecyclerAdData mNativeAd) {

        // 非视频
        ad_view_ms.setVisibility(View.GONE);
        // 视频
        ad_view_ms_video.setVisibility(View.GONE);
        //模板
        mViewAd.setVisibility(View.VISIBLE);

        // Undoes any earlier collapse of this recycled row.
        rootView.setLayoutParams(layoutParams);
        rootView.setVisibility(View.VISIBLE);

        // When the SDK name is "KS", the template container's left margin is set to 0 on its
        // existing params object.
        if (mNativeAd.getData() != null &&
                mNativeAd.getData().getSdkName().equals("KS")) {

            LinearLayout.LayoutParams kslayoutParams = (LinearLayout.LayoutParams) mViewAd.getLayoutParams();
            kslayoutParams.leftMargin = 0;
            mViewAd.setLayoutParams(kslayoutParams);
        }

        View expressadView = mNativeAd.getAdView();
        LogUtil.d("meishu renderMSTempAd 广告view：{}", expressadView);
        if (expressadView != null) {
            // Clears whatever ad view an earlier bind left in the container.
            mViewAd.removeAllViews();
            LogUtil.d("meishu 广告view父类：{}", expressadView.getParent());
            // A View can have only one parent, and addView would throw on one that is already
            // attached, so a view that still has a parent is not added here.
            if (expressadView.getParent() == null) {
                LogUtil.d("meishu 广告view add");
                mViewAd.addView(expressadView);
            }

            List<View> clickViews = new ArrayList<>();
            // The whole template container counts as the clickable area.
            clickViews.add(mViewAd);
            mNativeAd.bindAdToView(AppUtils.currentActivity(), mViewAd, clickViews, new RecylcerAdInteractionListener() {
                @Override
                public void onAdExposure() {
                    LogUtil.d("XAD meishu onAdExposure");
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(204, "postId", ""));
                }

                @Override
                public void onAdRenderFailed() {
                    LogUtil.d("XAD meishu 广告渲染失败");
                }

                @Override
                public void onAdClicked() {
                    LogUtil.d("XAD meishu 广告view 点击");
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(204, "postId", ""));
                }

                @Override
                public void onAdClosed() {
                    LogUtil.d("XAD meishu 广告关闭");
                }

            });
        }
    }

    /**
     * 视频 美数 自渲染广告
     */
    private void renderMSAdVideo(RecyclerAdData mNativeAd) {
        // 视频
        ad_view_ms_video.setVisibility(View.VISIBLE);
        // 非视频
        ad_view_ms.setVisibility(View.GONE);
        //模板
        mViewAd.setVisibility(View.GONE);

        rootView.setLayoutParams(layoutParams);
        rootView.setVisibility(View.VISIBLE);

        mTextViewTitleVideo.setText(mNativeAd.getTitle());

        // Callbacks only log playback state; nothing is reported to analytics for video ads.
        mNativeAd.bindMediaView(mADVideo, new RecyclerAdMediaListener() {
            @Override
            public void onVideoLoaded() {
                LogUtil.d("meishu 情侣说 美数广告 renderMsVideo onVideoLoaded");
            }

            @Override
            public void onVideoStart() {
                LogUtil.d("meishu 情侣说 美数广告 renderMsVideo onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtil.d("meishu 情侣说 美数广告 renderMsVideo onVideoPause");
            }

            @Override
            public void onVideoCompleted() {
                LogUtil.d("meishu 情侣说 美数广告 renderMsVideo onVideoCompleted");
            }

            @Override
            public void onVideoError() {
                LogUtil.d("meishu 情侣说 美数广告 renderMsVideo onVideoError");
            }

            @Override
            public void onVideoResume() {
                LogUtil.d("meishu 情侣说 美数广告 renderMsVideo onVideoResume");
            }

        });

        // The header is shown only when the author model has a non-empty avatar; otherwise only
        // the avatar layout is hidden, and the time and close views keep their previous
        // visibility.
        if (mForumDataAdModel.getAuthorModel() != null && !TextUtils.isEmpty(mForumDataAdModel.getAuthorModel().getAvatar())) {
            mAvatarLayoutVideo.setVisibility(View.VISIBLE);
            mTextViewTimeVideo.setVisibility(View.VISIBLE);
            mLayoutCloseVideo.setVisibility(View.VISIBLE);
            renderAuthorByVideo(mForumDataAdModel.getAuthorModel());
        } else {
            mAvatarLayoutVideo.setVisibility(View.GONE);
        }
        // The time text is set to the same fixed string on every bind, whether or not the header
        // is shown.
        mTextViewTimeVideo.setText(mTextViewTimeVideo.getContext().getString(R.string.the_just));
    }

    /**
     * 美数广告图片
     */
    private void renderMSAd(RecyclerAdData mNativeAd) {

        // 非视频
        ad_view_ms.setVisibility(View.VISIBLE);
        // 视频
        ad_view_ms_video.setVisibility(View.GONE);
        //模板
        mViewAd.setVisibility(View.GONE);

        rootView.setLayoutParams(layoutParams);
        rootView.setVisibility(View.VISIBLE);

        mTextViewTitle.setText(mNativeAd.getTitle());
        // 图片
        final List<String> imgUrls = Arrays.asList(mNativeAd.getImgUrls());
        LogUtil.d("meishu renderMSAd size {}", imgUrls.size());
        if (imgUrls != null && imgUrls.size() > 0) {
            renderImages(imgUrls.get(0), true);
            List<View> clickViews = new ArrayList<>();
            clickViews.add(mImageAD);
            // The whole ad_view_ms container is registered, but only the image is passed as a
            // click view; exposure here is only logged, while clicks are reported.
            mNativeAd.bindAdToView(mImageAD.getContext(), ad_view_ms, clickViews, new RecylcerAdInteractionListener() {
                @Override
                public void onAdExposure() {
                    LogUtil.d("XAD 情侣说 onAdExposure");
                }

                @Override
                public void onAdRenderFailed() {
                    LogUtil.d("XAD 情侣说 美数广告渲染失败");
                }

                @Override
                public void onAdClicked() {
                    LogUtil.d("XAD 情侣说 美数广告点击");
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(204, "postId", ""));
                }

                @Override
                public void onAdClosed() {
                    LogUtil.d("XAD 情侣说 美数广告关闭");
                }

            });
            if (mForumDataAdModel.getAuthorModel() != null && !TextUtils.isEmpty(mForumDataAdModel.getAuthorModel().getAvatar())) {
                mAvatarLayout.setVisibility(View.VISIBLE);
                mTextViewTime.setVisibility(View.VISIBLE);
                mLayoutClose.setVisibility(View.VISIBLE);
                renderAuthor(mForumDataAdModel.getAuthorModel());
            } else {
                mAvatarLayout.setVisibility(View.GONE);
            }
            mTextViewTime.setText(mTextViewTime.getContext().getString(R.string.the_just));
        } else {
            // Same collapse as in render when there is no ad data, so an empty image list shows no
            // blank row.
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()), 0));
            rootView.setVisibility(View.GONE);
        }

    }

    public ForumDataBaseAdModel getForumDataAdModel() {
        return mForumDataAdModel;
    }

    /**
     * 渲染作者头像和昵称
     *
     * @param model 用户数据
     */
    private void renderAuthor(ForumDataAuthorModel model) {
        // Loads the avatar and nickname into the image layout's header.
        if (model == null) {
            return;
        }
        if (!StringUtils.isEmpty(model.getAvatar())) {//有头像
            // Skips the Glide request when the view's id_uri tag already equals this avatar; an
            // unset tag becomes the text "null" and so never matches.
            if (!String.valueOf(mImageViewIcon.getTag(R.id.id_uri)).equals(model.getAvatar())) {
                GlideApp.with(mImageViewIcon.getContext())
                        .load(new GlideUriBuilder(model.getAvatar()).build())
                        .addListener(mImageDisplayListener)
                        .defaultOptions(model.getAvatar())
                        .into(mImageViewIcon);
            }
        } else {
            mImageViewIcon.setImageResource(R.color.transparent);
            // Clearing the tag makes the next non-empty avatar load again.
            mImageViewIcon.setTag(R.id.id_uri, null);
        }
        String name = model.getNickName();
        // Nicknames longer than 6 characters keep their first 6 plus "..": "abcdefgh" becomes
        // "abcdef..", while "abcdef" is kept as is.
        if (name != null && name.length() > 6) {
            name = name.substring(0, 6) + "..";
        }
        mTextViewName.setText(name);
    }

    /**
     * Resizes the ad image to a fixed box before loading; an empty URL returns before the layout
     * params are changed.
     */
    private void renderImages(String url, boolean isLoadImage) {
        //预设图片容器大小：屏幕宽度减 20dp，高 200dp
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ViewGroup.LayoutParams params = mImageAD.getLayoutParams();
        // Width is screen width minus 20dp and height is a fixed 200dp: on a 1080px-wide screen at
        // density 3 this gives 1080 - 60 = 1020 by 600 pixels.
        params.width = ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20);
        params.height = ScreenUtils.dip2px(itemView.getContext(), 200);
        LogUtil.d("params.width, params.height {} {} ", params.width, params.height);
        mImageAD.setLayoutParams(params);

        GlideApp.with(mImageAD.getContext())
                .load(new GlideUriBuilder(url).build())
                .defaultOptions(url)
                .into(mImageAD);
    }

    // ============ 视频 start ===========

    private View mAvatarLayout;
    private TextView mTextViewTitleVideo;
    private FrameLayout mADVideo;
    private ImageView mImageViewIconVideo;
    private TextView mTextViewNameVideo;
    private TextView mTextViewTimeVideo;
    private View mLayoutCloseVideo;
    private View mAvatarLayoutVideo;

    /**
     * 渲染视频广告的作者头像和昵称
     *
     * @param model 用户数据
     */
    private void renderAuthorByVideo(ForumDataAuthorModel model) {
        if (model == null) {
            return;
        }
        if (!StringUtils.isEmpty(model.getAvatar())) {//有头像
            if (!String.valueOf(mImageViewIconVideo.getTag(R.id.id_uri)).equals(model.getAvatar())) {
                GlideApp.with(mImageViewIconVideo.getContext())
                        .load(new GlideUriBuilder(model.getAvatar()).build())
                        .addListener(mImageDisplayListener)
                        .defaultOptions(model.getAvatar())
                        .into(mImageViewIconVideo);
            }
        } else {
            mImageViewIconVideo.setImageResource(R.color.transparent);
            mImageViewIconVideo.setTag(R.id.id_uri, null);
        }
        String name = model.getNickName();
        if (name != null && name.length() > 6) {
            name = name.substring(0, 6) + "..";
        }
        mTextViewNameVideo.setText(name);
    }

    // ============ 视频 end ===========


    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
    }

    /**
     * Tags the clicked view with the bound ad model and a flag before super.onClick runs, so the
     * base handler can read both from the view.
     */
    @Override
    public void onClick(View v) {
        LogUtil.d("onClick = {}", v);
        if (mForumDataAdModel != null) {
            v.setTag(R.id.id_key_1, mForumDataAdModel);
            if (v.getId() == R.id.ll_close) {
                // Either close button sets the flag to 1, and any other view sets it to 0; when no
                // model is bound, no tags are set.
                v.setTag(R.id.id_key_2, 1);
            } else if (v.getId() == R.id.ll_close_video) {
                v.setTag(R.id.id_key_2, 1);
            } else {
                v.setTag(R.id.id_key_2, 0);
            }
        }
        super.onClick(v);
    }

}
