/*
 * Binds a love-track entry carrying a native express banner ad: the header texts and avatar are
 * set, then the entity's ad view is attached into a container and rendered. Taps on the title text
 * are forwarded with the bound entity to an OnAdClickedListener.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;

/**
 * Des: 广点通广告-横幅广告
 */
public class GDTAdTrackHolder extends BaseTrackHolder {
    private TextView                    mTvContent;
    private TextView                    mTvName;
    private ImageView                   mIvAvatar;
    private ViewGroup                   mGDTAdview;
    private TextView                    mTvTime;
    private TextView                    mTvSource;
    /**
     * May be null, in which case taps are only logged; it is replaceable through
     * setAdClickedListener.
     */
    private OnAdClickedListener         mAdClickedListener;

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

    public GDTAdTrackHolder(ViewGroup parent, CommentItemProvider commentItemProvider, AlbumTrackHolder.ImageViewProvider imageViewProvider, TrackItemListener itemListener, OnAdClickedListener adClickedListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gdt_ad_track, parent, false), itemListener, commentItemProvider);

        // The option button is set to selected once and is not touched by render.
        mOptionBtn.setSelected(true);

        mIvAvatar = itemView.findViewById(R.id.iv_avatar);

        mTvName = itemView.findViewById(R.id.tv_name);

        mTvContent = itemView.findViewById(R.id.tv_content);

        mGDTAdview = itemView.findViewById(R.id.ll_gdt_ad);

        mTvTime = itemView.findViewById(R.id.tv_time);

        mTvSource = itemView.findViewById(R.id.tv_source);

        mAdClickedListener = adClickedListener;

        mTvContent.setOnClickListener(mClickListener);
    }

    @Override
    protected void render() {
        // The avatar is circle-cropped with a radius of half its layout width.
        GlideApp.with(mIvAvatar.getContext()).load(new GlideUriBuilder(mContent.getIconUrl()).build()).placeholder(R.color.holder_home_avatar).error(R.color.holder_home_avatar).circleCrop(mIvAvatar.getLayoutParams().width >> 1).defaultOptions(mContent.getIconUrl()).into(mIvAvatar);
        mTvName.setText(mContent.getProviderName());
        mTvContent.setText(mContent.getTitle());
        mTvTime.setText(mTvTime.getContext().getString(R.string.the_just));
        mTvSource.setText(mContent.getSource());

        // The ad object must be a NativeExpressADView or null, or the cast throws
        // ClassCastException.
        NativeExpressADView ad = (NativeExpressADView) mContent.getAdEntity();

        // If the container already holds this same ad view, binding stops here, so the view is
        // neither re-attached nor rendered again; the texts above are still refreshed.
        if (mGDTAdview.getChildCount() > 0 && mGDTAdview.getChildAt(0) == ad) {
            return;
        }
        if (mGDTAdview.getChildCount() > 0) {
            // A different ad, or none, replaces whatever the container held before.
            mGDTAdview.removeAllViews();
        }

        // A view may have only one parent, so the ad is detached from a previous container before
        // addView, which would otherwise throw.
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        // With a null ad the container stays empty.
        if (ad != null) {
            mGDTAdview.addView(ad);
            ad.render();
        }
    }


    /**
     * The next tap uses the new listener, because onClick reads the field each time.
     */
    public void setAdClickedListener(OnAdClickedListener adClickedListener) {
        mAdClickedListener = adClickedListener;
    }

    public interface OnAdClickedListener {
        void onAdClicked(LoveTrackEntity loveTrackEntity, View view);
    }

}
