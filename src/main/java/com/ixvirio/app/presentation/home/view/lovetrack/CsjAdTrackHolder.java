/*
 * Binds a love-track list entry that carries an express ad object to a card showing the avatar,
 * provider name, title, a fixed time label and the source, with the ad's own view embedded below
 * them. Taps on the title text are forwarded to an OnAdClickedListener together with the entity
 * currently held in the inherited mContent.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;

public class CsjAdTrackHolder extends BaseTrackHolder {
    private TextView                    mTvContent;
    private TextView                    mTvName;
    private ImageView                   mIvAvatar;
    private ViewGroup                   mCsjAdview;
    private TextView                    mTvTime;
    private TextView                    mTvSource;
    /**
     * May be null, in which case taps are only logged; it can be swapped at any time through
     * setAdClickedListener.
     */
    private OnAdClickedListener         mAdClickedListener;

    /**
     * 点击监听
     */
    private View.OnClickListener        mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // mContent is read at tap time, so the listener receives whatever entity the holder is
            // bound to when tapped, not when this listener was created.
            LogUtil.d("OnClick LoveTrack Ad{}", v);
            if (mAdClickedListener != null) {
                mAdClickedListener.onAdClicked(mContent, v);
            }
        }
    };

    public CsjAdTrackHolder(ViewGroup parent, CommentItemProvider commentItemProvider, AlbumTrackHolder.ImageViewProvider imageViewProvider, TrackItemListener itemListener, OnAdClickedListener adClickedListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_csj_ad_track, parent, false), itemListener, commentItemProvider);

        // The option button is put into its selected state once here and is not changed again by
        // this class.
        mOptionBtn.setSelected(true);

        mIvAvatar = itemView.findViewById(R.id.iv_avatar);

        mTvName = itemView.findViewById(R.id.tv_name);

        mTvContent = itemView.findViewById(R.id.tv_content);

        mCsjAdview = itemView.findViewById(R.id.ll_gdt_ad);

        mTvTime = itemView.findViewById(R.id.tv_time);

        mTvSource = itemView.findViewById(R.id.tv_source);

        mAdClickedListener = adClickedListener;

        mTvContent.setOnClickListener(mClickListener);
    }

    @Override
    protected void render() {
        // Circle-crop radius is half the avatar's layout width, for example 80 px wide gives a
        // radius of 40 px; the placeholder and error both use the same colour.
        GlideApp.with(mIvAvatar.getContext()).load(new GlideUriBuilder(mContent.getIconUrl()).build()).placeholder(R.color.holder_home_avatar).error(R.color.holder_home_avatar).circleCrop(mIvAvatar.getLayoutParams().width >> 1).defaultOptions(mContent.getIconUrl()).into(mIvAvatar);
        mTvName.setText(mContent.getProviderName());
        mTvContent.setText(mContent.getTitle());
        // The time label is always the fixed string resource, whatever the entity's timestamp.
        mTvTime.setText(mTvTime.getContext().getString(R.string.the_just));
        mTvSource.setText(mContent.getSource());
        // The entity's ad object must be a TTNativeExpressAd or null; any other type makes this
        // cast throw ClassCastException.
        TTNativeExpressAd ad = (TTNativeExpressAd) mContent.getAdEntity();

        LogUtil.d("csj ad load success={}", ad);
        // Cleared before the null check so a recycled holder never keeps the previous entity's ad,
        // even when the new entity has none.
        mCsjAdview.removeAllViews();
        if (ad != null) {
            View view = ad.getExpressAdView();
            // An Android view can have only one parent, so the ad view is detached from any
            // earlier container first; adding it while still attached elsewhere throws
            // IllegalStateException.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mCsjAdview.addView(view);
            ad.render();
        }
    }


    /**
     * Takes effect on the next tap, because the click listener reads this field each time.
     */
    public void setAdClickedListener(OnAdClickedListener adClickedListener) {
        mAdClickedListener = adClickedListener;
    }

    /**
     * Callback for taps, receiving the bound entity and the view that was tapped.
     */
    public interface OnAdClickedListener {
        void onAdClicked(LoveTrackEntity loveTrackEntity, View view);
    }

}
