package com.ixvirio.localalbum.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.ImageProgressListener;
import com.ixvirio.localalbum.design.ImagePreviewManager;
import com.shizhefei.view.largeimage.LargeImageView;

import java.util.LinkedList;

/**
 * The large image preview: pages through images, full screen. The launching intent names the page to open
 * ("current_index") and the {@link ImagePreviewManager} subclass ("manager") that gives the images and
 * handles taps, long presses and page changes; without one the base manager shows the posted images.
 */
public class ImagePreviewActivity extends BaseCompatActivity {

    public static final String EXTRA_CURRENT_INDEX = "current_index";
    public static final String EXTRA_MANAGER = "manager";

    private ImagePreviewManager mManager;
    private LinkedList<String> mUris;
    private TextView mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mManager = createManager();
        mUris = mManager.onCreate(this);
        if (mUris == null) {
            mUris = new LinkedList<>();
        }
        mManager.setUris(mUris);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressView = new TextView(this);
        mProgressView.setTextColor(Color.WHITE);
        mProgressView.setVisibility(View.GONE);
        root.addView(mProgressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        mManager.onBindViews(container);

        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mManager.onImgPageScroll(position);
            }
        });
        int index = getIntent().getIntExtra(EXTRA_CURRENT_INDEX, 0);
        if (index > 0 && index < mUris.size()) {
            pager.setCurrentItem(index, false);
        }
        mManager.onImgPageScroll(pager.getCurrentItem());
    }

    private ImagePreviewManager createManager() {
        Object type = getIntent().getSerializableExtra(EXTRA_MANAGER);
        if (type instanceof Class && ImagePreviewManager.class.isAssignableFrom((Class<?>) type)) {
            try {
                return (ImagePreviewManager) ((Class<?>) type).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create the preview's manager " + type, e);
            }
        }
        return new ImagePreviewManager();
    }

    @Override
    protected void onDestroy() {
        mManager.onDestroy();
        super.onDestroy();
    }

    private void showProgress(int percent) {
        mProgressView.post(() -> {
            mProgressView.setText(percent + "%");
            mProgressView.setVisibility(percent >= 100 ? View.GONE : View.VISIBLE);
        });
    }

    /** The default loading, where the manager leaves it to the screen. */
    private void loadImage(LargeImageView view, String uri, ImageProgressListener progressListener) {
        Glide.with(this).asBitmap().load(new GlideUriBuilder(uri, progressListener).build())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        view.setImage(resource);
                        showProgress(100);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LargeImageView view = new LargeImageView(ImagePreviewActivity.this);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(v -> mManager.onImgClick(mUris.get(position)));
            view.setOnLongClickListener(v -> {
                mManager.onImgLongClick(mUris.get(position));
                return true;
            });
            ImageProgressListener progressListener = (imageSize, readSize, percent) -> showProgress(percent);
            if (!mManager.onLoadImage(view, position, progressListener)) {
                loadImage(view, mUris.get(position), progressListener);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
