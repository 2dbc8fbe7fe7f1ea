/*
 * Binds a love-track entry for an image-box ad: the avatar, provider name, title, fixed time label
 * and source are set, then the first image URL of the entry is shown in a single ad image view
 * sized to the screen width. Taps on the title or the image go to an OnAdClickedListener with the
 * bound entity. recycleImageViews returns the image views held in mImageViews to the shared
 * ImageViewProvider and empties the list.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 快点广告-箱图广告
 */
public class KdAdTrackHolder extends BaseTrackHolder {
    private TextView                    mTvContent;
    private TextView                    mTvName;
    private ImageView                   mIvAvatar;
    /**
     * The ad image, looked up from the gl_album view id.
     */
    private ForumImageView              mImageAD;
    private TextView                    mTvTime;
    private TextView                    mTvSource;
    private GridLayout                  mGlAlbum;
    private OnAdClickedListener         mAdClickedListener;

    /**
     * Image views that recycleImageViews hands back to mImageViewProvider before the list is
     * cleared.
     */
    private List<ImageView>             mImageViews;
    private AlbumTrackHolder.ImageViewProvider             mImageViewProvider;

    /**
     * 点击监听
     */
    private View.OnClickListener        mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LogUtil.d("OnClick LoveTrack Ad{}", v);
            if (mAdClickedListener != null) {
                mAdClickedListener.onAdClicked(mContent, v);
            }
        }
    };

    public KdAdTrackHolder(ViewGroup parent, CommentItemProvider commentItemProvider, AlbumTrackHolder.ImageViewProvider imageViewProvider, TrackItemListener itemListener, OnAdClickedListener adClickedListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kd_ad_track, parent, false), itemListener, commentItemProvider);

        // The option button is selected once here and not changed by render.
        mOptionBtn.setSelected(true);

        mIvAvatar = itemView.findViewById(R.id.iv_avatar);

        mTvName = itemView.findViewById(R.id.tv_name);

        mTvContent = itemView.findViewById(R.id.tv_content);

        mImageAD = itemView.findViewById(R.id.gl_album);

        mTvTime = itemView.findViewById(R.id.tv_time);

        mTvSource = itemView.findViewById(R.id.tv_source);

        mImageViews = new ArrayList<>(6);

        mImageViewProvider = imageViewProvider;

        mAdClickedListener = adClickedListener;

        mTvContent.setOnClickListener(mClickListener);
        // Both the title and the ad image report taps through the same listener.
        mImageAD.setOnClickListener(mClickListener);
    }

    @Override
    protected void render() {
        // The avatar is circle-cropped with a radius of half its layout width.
        GlideApp.with(mIvAvatar.getContext()).load(new GlideUriBuilder(mContent.getIconUrl()).build()).placeholder(R.color.holder_home_avatar).error(R.color.holder_home_avatar).circleCrop(mIvAvatar.getLayoutParams().width >> 1).defaultOptions(mContent.getIconUrl()).into(mIvAvatar);
        mTvName.setText(mContent.getProviderName());
        mTvContent.setText(mContent.getTitle());
        mTvTime.setText(mTvTime.getContext().getString(R.string.the_just));
        mTvSource.setText(mContent.getSource());
        // The ad image is the first of the item's images; with none the image view is left as it is.
        List<LoveTrackEntity.DataBean.ImageListBean> imageList = mContent.getData().getImageList();
        // getData() must be non-null here; an empty string makes renderImages do nothing.
        renderImages(imageList != null && !imageList.isEmpty() ? imageList.get(0).getUrl() : "", true);
    }


    private void renderImages(String list, boolean isCheckWifiStatus) {
        if (!list.isEmpty()) {
            ResourceEntity entity = new ResourceEntity();

            // The size is fixed at 480x320, so the view's height always comes out at two thirds of
            // its width.
            entity.setWidth(480);
            entity.setHeight(320);
            entity.setUrl(list);

            LogUtil.d("imageInfo width  height :{} {}", entity.getWidth(), entity.getHeight());
            ViewGroup.LayoutParams params = mImageAD.getLayoutParams();
            // The width is the screen width minus 20 dp.
            params.width = ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20);
            if (entity.getWidth() != 0) {
                // Multiplying before dividing keeps integer precision: with a 1080 px screen and
                // 20 dp = 60 px, the width is 1020 and the height is 320 * 1020 / 480 = 680.
                params.height = entity.getHeight() * params.width / entity.getWidth();
            } else {
                params.height = (ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dip2px(itemView.getContext(), 20)) / 3;
            }

            LogUtil.d("params.width, params.height {} {} ", params.width, params.height);
            mImageAD.setLayoutParams(params);
            // CENTER_INSIDE scales the image down to fit the box without cropping.
            mImageAD.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mImageAD.showImage(entity.getUrl(), isCheckWifiStatus);
            mImageAD.setAd(true);
        }
    }

    public void setAdClickedListener(OnAdClickedListener adClickedListener) {
        mAdClickedListener = adClickedListener;
    }

    /**
     * mImageViewProvider must be non-null whenever mImageViews holds entries, since each entry is
     * passed to it.
     */
    public void recycleImageViews() {
        if (mGlAlbum != null) {
            mGlAlbum.removeAllViews();
        }
        for (ImageView imageView : mImageViews) {
            mImageViewProvider.recycleImageView(imageView);
        }
        mImageViews.clear();
    }

    /**
     * Callback receiving the bound entity and the tapped view.
     */
    public interface OnAdClickedListener {
        void onAdClicked(LoveTrackEntity loveTrackEntity, View view);
    }

}
