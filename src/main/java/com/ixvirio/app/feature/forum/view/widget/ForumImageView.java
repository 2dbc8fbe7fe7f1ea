/*
 * Shows a forum post cover image loaded with Glide, with a background placeholder, a progress view
 * and an optional image count label. The public showImage loads at once when the URL is in the
 * disk cache, when auto-download is on, or when on Wi-Fi. Otherwise it shows the placeholder and
 * makes the whole view clickable, storing the URL under id_key_1 so a tap in onClick starts the
 * load. The load listener records the loaded URL under id_uri on the image, and onClick compares
 * against it to avoid reloading the same image. setAd switches loading to a fitCenter path.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.NetworkUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.component.view.shapeimage.ShapeImageView;

import java.io.File;

/**
 * 论坛首页图片帖子封面
 *
 */

public class ForumImageView extends FrameLayout implements View.OnClickListener {

    private ShapeImageView mImageView;
    private TextView mTextViewCount;
    private ProgressView mProgressView;
    private ImageView mImageViewBg;

    private boolean isAd = false;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public ForumImageView(Context context) {
        super(context);
        initViews(context);
    }

    public ForumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ForumImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ForumImageView(Context context, boolean mask) {
        super(context);
        initViews(context);
    }

    private void initViews(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_forum_image, this);
        mImageView = view.findViewById(R.id.image);
        mTextViewCount = view.findViewById(R.id.txt_count);
        mProgressView = view.findViewById(R.id.progress);
        mImageViewBg = view.findViewById(R.id.image_bg);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void setCornerRadius(int cornerRadius) {
        mImageView.setCornerRadius(cornerRadius);
    }

    public void showImage(boolean scaleLongToFull, String url, boolean isAutoDown) {

        // Clears tap-to-load state first, so a URL deferred earlier does not stay clickable after
        // this call.
        ForumImageView.this.setOnClickListener(null);
        ForumImageView.this.setClickable(false);

        if (!StringUtils.isEmpty(url)) {
            File cacheFile = GlideAppTools.getDiskCacheFile(url);
            if (cacheFile != null && cacheFile.exists()) {
                showImage(scaleLongToFull, url);
                mImageView.setTag(R.id.id_key_1, null);
            } else if (isAutoDown || NetworkUtils.isWifiConnected()) {
                showImage(scaleLongToFull, url);
                mImageView.setTag(R.id.id_key_1, null);
            } else {
                mImageViewBg.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.color.transparent);

                ForumImageView.this.setOnClickListener(this);
                ForumImageView.this.setClickable(true);
                // Stored on this view, and onClick reads it back from v because the listener is
                // set on this view.
                ForumImageView.this.setTag(R.id.id_key_1, url);
                setTag(null);
            }

        } else {
            mImageViewBg.setVisibility(View.VISIBLE);
            mImageView.setImageResource(R.color.transparent);

            ForumImageView.this.setOnClickListener(null);
            ForumImageView.this.setClickable(false);
            mImageView.setTag(R.id.id_key_1, null);
        }
    }

    public void showImage(String url, boolean isAutoDown) {
        showImage(true, url, isAutoDown);
    }

    private void showImage(String url) {
        showImage(true, url);
    }

    private void showImage(boolean scaleLongToFull, final String url) {

        LogUtil.d("url = {}", url);
        LogUtil.d("tag = {}", mImageView.getTag());

        // Skips the load when the URL equals the image's plain tag as a string; an unset tag
        // compares as the string "null".
        if (url != null && !url.equals(String.valueOf(mImageView.getTag()))) {

            if (!isAd) {
                GlideApp.with(mImageView.getContext()).load(new GlideUriBuilder(url).build())
                        .addListener(new SimpleLoadingListener<Drawable>() {
                            @Override
                            public void onLoadingStarted() {
                                super.onLoadingStarted();
                                mImageView.setTag(R.id.id_uri, null);
                                mImageViewBg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingComplete(Drawable resource) {
                                super.onLoadingComplete(resource);

                                // Records the shown URL so onClick ignores taps for it, and turns
                                // tap handling off.
                                mImageView.setTag(R.id.id_uri, url);
                                mProgressView.setVisibility(View.INVISIBLE);
                                mImageViewBg.setVisibility(View.INVISIBLE);

                                setOnClickListener(null);
                                setClickable(false);
                            }

                            @Override
                            public void onLoadingFailed(Exception e) {
                                super.onLoadingFailed(e);

                                mImageView.setTag(R.id.id_uri, null);
                                mProgressView.setVisibility(View.INVISIBLE);
                                mImageViewBg.setVisibility(View.VISIBLE);
                            }

                        }).defaultOptions(url)
                        .into(mImageView);
            } else {
                if (!(mImageView instanceof ShapeImageView)) {
                    LogUtil.d("设置img属性");
                    mImageView.setScaleType(scaleType);
                    mImageView.setAdjustViewBounds(true);
                }

                // Ad images load with fitCenter but otherwise follow the same listener steps as
                // the path above.
                GlideApp.with(mImageView.getContext()).load(new GlideUriBuilder(url).build())
                        .fitCenter()
                        .addListener(new SimpleLoadingListener<Drawable>() {
                            @Override
                            public void onLoadingStarted() {
                                super.onLoadingStarted();
                                mImageView.setTag(R.id.id_uri, null);
                                mImageViewBg.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingComplete(Drawable resource) {
                                super.onLoadingComplete(resource);
                                mImageView.setTag(R.id.id_uri, url);
                                mProgressView.setVisibility(View.INVISIBLE);
                                mImageViewBg.setVisibility(View.INVISIBLE);

                                setOnClickListener(null);
                                setClickable(false);
                            }

                            @Override
                            public void onLoadingFailed(Exception e) {
                                super.onLoadingFailed(e);

                                mImageView.setTag(R.id.id_uri, null);
                                mProgressView.setVisibility(View.INVISIBLE);
                                mImageViewBg.setVisibility(View.VISIBLE);
                            }

                        }).defaultOptions(url)
                        .into(mImageView);
            }
        }
    }

    public void showImageCount(int count) {
        if (count > 0) {
            // Fills the forum_topic_count format with the count and shows it at 70% opacity; zero
            // or a negative count hides the label.
            mTextViewCount.setText(String.format(getResources().getString(R.string.forum_topic_count), String.valueOf(count)));
            mTextViewCount.setAlpha(0.7f);
            mTextViewCount.setVisibility(View.VISIBLE);


        } else {
            mTextViewCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Object value = v.getTag(R.id.id_key_1);
        LogUtil.d("url = {}", value);
        // Loads only for a non-empty stored URL that differs from the one last loaded; the
        // progress view stays visible until the complete or failed callback hides it.
        if (value != null && !String.valueOf(value).isEmpty() && !value.equals(String.valueOf(mImageView.getTag(R.id.id_uri)))) {
            mProgressView.setVisibility(View.VISIBLE);
            showImage(String.valueOf(value));
        }
    }

    /**
     * Must be set before showImage for the fitCenter path to be used.
     */
    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
