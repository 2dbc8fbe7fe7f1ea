/*
 * Shows a sticker message as a 120 dp square image stacked over a progress indicator, loaded with
 * Glide or taken from a bundled drawable. setImage hides the image behind the progress view for
 * every type except 1. Both the success and failure callbacks hide the progress and reveal the
 * image. setImageResource switches to wrap-content, centre-inside sizing for bundled drawables,
 * and setUserType removes the bubble background so the sticker stands alone.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * 表情消息显示View
 */
public class FaceMessageView extends BaseItemView {
    private ImageView mImageView;
    private ProgressGifView mProgressView;

    public FaceMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        RelativeLayout rl = new RelativeLayout(getContext());
        mProgressView = new ProgressGifView(getContext());
        // A 120 dp square, e.g. 360 px at density 3.0.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ScreenUtils.dip2px(120.0F),
                ScreenUtils.dip2px(120.0F)
        );
        mImageView = new ImageView(getContext());
        mImageView.setLayoutParams(lp);
        // The image is added after the progress view, so it is drawn on top of it.
        rl.addView(mProgressView);
        rl.addView(mImageView);
        return rl;
    }

    public void setImage(String url, int type) {
        // Type 1 skips the loading state and leaves the image's current visibility unchanged.
        if (type != 1) {
            mProgressView.show();
            mImageView.setVisibility(View.INVISIBLE);
        }
        GlideApp.with(mImageView.getContext())
                .load(new GlideUriBuilder(url).build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        // The image is revealed from this success callback or from the failure
                        // callback.
                        super.onLoadingComplete(resource);
                        mProgressView.hide();
                        mImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        mProgressView.hide();
                        mImageView.setVisibility(View.VISIBLE);
                    }
                })
                .defaultOptions(url)
                .into(mImageView);
    }

    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);
        // Stickers are drawn with no bubble behind them.
        mMessageBody.setBackgroundDrawable(null);
    }

    public void setImageResource(int res) {
        // The progress view exists only after getMsgContentView has run, hence the null check.
        if (mProgressView != null) {
            mProgressView.hide();
        }
        // Replaces the fixed 120 dp size with wrap content, so the bundled drawable shows at its
        // own size and is never scaled up.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mImageView.setImageResource(res);
        mImageView.setLayoutParams(lp);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    }
}
