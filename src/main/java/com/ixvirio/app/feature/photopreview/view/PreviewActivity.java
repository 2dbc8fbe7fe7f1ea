/*
 * Base preview screen that reads the start page, option flags and image paths from the launching
 * Intent, builds a pager adapter over those paths, and keeps the title, page dots and "original"
 * size label in step with the selected page. Paths come from a string array extra, or else from a
 * sticky ImagePreviewEvent registered on EventBus. Tapping an image switches full-screen mode by
 * hiding the title bar and bottom bar, and the send button returns the current index as the
 * result. initData dereferences viewPager, so a subclass must assign it first.
 */
package com.ixvirio.app.feature.photopreview.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.FileUtils;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.photopreview.R;
import com.ixvirio.app.feature.photopreview.model.PreviewData;
import com.ixvirio.app.feature.photopreview.model.impl.BasePerviewData;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Des ：预览Activity基类
 */

public abstract class PreviewActivity extends LoveTitleBarActivity implements PreviewPagerAdapter.ImageViewListener {

    protected PreviewPagerAdapter mPreviewPagerAdapter;
    protected List<String> mImageUrls;
    /**
     * Never assigned in this class; it must be set before initData runs, which adds a listener,
     * adapter and margins to it.
     */
    protected ImageViewPagerWidget viewPager;
    /**
     * currentIndex starts from the "position" extra and follows each page selection;
     * itemLayoutType chooses the item layout in initData.
     */
    protected int currentIndex = 0, itemLayoutType;
    protected RelativeLayout mImageUploadOriginalSend;
    protected LinearLayout mImageUploadOriginal;
    private LinearLayout mPageControl;
    protected TextView mImageUploadOriginalTxt;
    protected Button mSendButton;
    /**
     * showOrigin shows the bottom bar with the original toggle and send button, isOriginal is that
     * toggle's state, and isFull tracks the full-screen mode flipped by onClick.
     */
    protected boolean showOrigin = false, isOriginal = false, isFull = false;
    private OnOriginChangedListener mOriginOnClickListener;

    /**
     * Looks up views by id, so the content view holding them must already be set.
     */
    protected void initData() {
        currentIndex = getIntent().getIntExtra("position", 0);
        showOrigin = getIntent().getBooleanExtra("show_origin", false);
        // A list already assigned, for example by a subclass, takes priority over the Intent
        // extra.
        if (mImageUrls == null) {
            String[] ss = getIntent().getStringArrayExtra("mImageUrls");
            mImageUrls = ss != null ? Arrays.asList(ss) : null;
            // The sticky callback only assigns the field; if it fires after this method, no dots
            // or adapter are built from it here.
            if (mImageUrls == null) {
                EventBus.registerSticky((ImagePreviewEvent) (imageUrls) -> {
                    this.mImageUrls = imageUrls;
                });
            }
        }
        itemLayoutType = getIntent().getIntExtra("key_int_item_layout_type", 0);

        mImageUploadOriginalSend = findViewById(R.id.album_photo_send_btn_layout);
        mImageUploadOriginal = findViewById(R.id.image_upload_original_layout);
        mImageUploadOriginalTxt = findViewById(R.id.image_upload_original_txt);
        mPageControl = findViewById(R.id.pageIndicator);
        mSendButton = findViewById(R.id.preview_send_btn);

        mImageUploadOriginal.setOnClickListener((v) -> {
            // Acts only when an image exists at currentIndex, so an empty or missing list makes
            // the toggle do nothing.
            if (this.mImageUrls != null && this.mImageUrls.size() > this.currentIndex) {
                this.isOriginal = !this.isOriginal;
                this.mImageUploadOriginal.setSelected(this.isOriginal);
                // The file length is passed every time, but updateOriginalSelectedState shows it
                // only when the toggle is now on.
                this.updateOriginalSelectedState(FileUtils.getFileLength(this.mImageUrls.get(this.currentIndex)));
                if (this.mOriginOnClickListener != null) {
                    this.mOriginOnClickListener.onOriginOnClickListener(this.isOriginal);
                }
            }

        });
        mSendButton.setOnClickListener((v) -> {
            Intent intent = new Intent();
            intent.putExtra("image_url_index", this.currentIndex);
            // The caller reads the chosen page from "image_url_index".
            this.setResult(RESULT_OK, intent);
            this.finish();
        });
        // Bottom bar visibility follows "show_origin"; showNormalPreview restores it under the
        // same flag.
        if (showOrigin) {
            mImageUploadOriginalSend.setVisibility(View.VISIBLE);
        } else {
            mImageUploadOriginalSend.setVisibility(View.GONE);
        }
        final boolean showIndexDot = getIntent().getBooleanExtra("show_index_dot", false);
        // Dots appear only with "show_index_dot" set and more than one image; each is 4dp square
        // with 4dp side margins. For 3 images, three dots are added and the one at currentIndex
        // starts selected.
        if (mImageUrls != null && showIndexDot && mImageUrls.size() > 1) {
            for (int i = 0; i < mImageUrls.size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(this, 4f), ScreenUtils.dip2px(this, 4f));
                layoutParams.leftMargin = ScreenUtils.dip2px(this, 4f);
                layoutParams.rightMargin = ScreenUtils.dip2px(this, 4f);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.photopreview_image_page_indicator_selector);
                imageView.setSelected(false);
                mPageControl.addView(imageView);
            }
            // currentIndex must be below the image count here, as getChildAt returns null for any
            // other index.
            mPageControl.getChildAt(currentIndex).setSelected(true);
            mPageControl.setVisibility(View.VISIBLE);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot at position and clears all others.
                if (mImageUrls != null && showIndexDot && mImageUrls.size() > 1) {
                    for (int i = 0; i < mImageUrls.size(); i++) {
                        ImageView imageView = (ImageView) mPageControl.getChildAt(i);
                        if (i != position) {
                            imageView.setSelected(false);
                        } else {
                            imageView.setSelected(true);
                        }
                    }
                }
                if (mPreviewPagerAdapter != null) {
                    // The title is one-based: position 0 of 5 pages shows "1 / 5".
                    topBarLayout.setTitle((position + 1) + " / " + mPreviewPagerAdapter.getCount());
                }
                currentIndex = position;
                // Resets the zoom of the newly selected page to its minimum scale.
                mPreviewPagerAdapter.updateImageState(position);
                // Carries the toggle state onto the new page; the label uses the new page's file
                // length, or 0 when the toggle is off.
                mImageUploadOriginal.setSelected(isOriginal);
                long size = 0;
                if (isOriginal && mImageUrls != null && mImageUrls.size() > currentIndex) {
                    size = FileUtils.getFileLength(mImageUrls.get(currentIndex));
                }
                updateOriginalSelectedState(size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initUrl gives an empty list for null input, and the adapter is built only when at least
        // one path exists.
        ArrayList<PreviewData> list = initUrl(mImageUrls);
        if (mImageUrls != null && mImageUrls.size() > 0) {
            // Type 1 picks the large-image item layout; any other value, including the default 0,
            // picks the photo view layout.
            if (itemLayoutType == 1) {
                mPreviewPagerAdapter = new PreviewPagerAdapter(this, list, R.layout.image_viewpager_largeimageview_item);
            } else {
                mPreviewPagerAdapter = new PreviewPagerAdapter(this, list, R.layout.image_viewpager_photoview_item);
            }
            mPreviewPagerAdapter.setImageViewListener(this);
            viewPager.setAdapter(mPreviewPagerAdapter);
        }
        // Without an adapter the title is blanked and no current item is set.
        if (mPreviewPagerAdapter == null) {
            topBarLayout.setTitle("");
        } else {
            if (mPreviewPagerAdapter != null) {
                topBarLayout.setTitle((currentIndex + 1) + " / " + mPreviewPagerAdapter.getCount());
            }
            // Called after setAdapter so the pager opens on the start page from the Intent.
            viewPager.setCurrentItem(currentIndex);
        }
        // 60dp gap between pages, and one page kept alive on each side of the current one.
        viewPager.setPageMargin(ScreenUtils.dip2px(this, 60.0f));
        viewPager.setOffscreenPageLimit(1);
    }

    protected void setOriginOnClickListener(OnOriginChangedListener listener) {
        mOriginOnClickListener = listener;
    }

    /**
     * Wraps each path in a BasePerviewData in the same order; null input gives an empty list,
     * never null.
     */
    protected ArrayList<PreviewData> initUrl(List<String> imageUrls) {
        ArrayList<PreviewData> list = new ArrayList();
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.size(); i++) {
                BasePerviewData basePerviewData = new BasePerviewData();
                basePerviewData.setImageUri(imageUrls.get(i));
                list.add(basePerviewData);
            }
        }
        return list;
    }

    /**
     * Shows the plain label when the toggle is off, and the label with the formatted size in
     * parentheses when on.
     */
    protected void updateOriginalSelectedState(long fileLength) {
        if (this.isOriginal) {
            this.mImageUploadOriginalTxt.setText(this.getString(R.string.image_upload_original) + "(" + this.getFileSize(fileLength) + ")");
        } else {
            this.mImageUploadOriginalTxt.setText(this.getString(R.string.image_upload_original));
        }
    }

    /**
     * Truncates bytes to whole KB first; above 1024 KB it switches to MB with two decimals. For
     * 5,000,000 bytes: 4882.8 truncates to 4882 KB, then 4882/1024 gives "4.77M". For 500,000
     * bytes the result is "488K"; exactly 1024 KB stays "1024K" because the test is strictly
     * greater.
     */
    public String getFileSize(long size) {
        StringBuilder stringBuilder = new StringBuilder();
        float fSize = (float) ((int) ((float) size / 1024.0f));
        String sFsize = (new DecimalFormat("0")).format((double) fSize);
        String unit = "K";
        if (fSize > 1024.0f) {
            sFsize = (new DecimalFormat("0.00")).format((double) (fSize / 1024.0f));
            unit = "M";
        }
        stringBuilder.append(sFsize).append(unit);
        return stringBuilder.toString();
    }

    @Override
    public void onClick() {
        // Each tap flips between full-screen and normal mode; isFull is updated after the views
        // change.
        if (isFull) {
            showNormalPreview();
            isFull = false;
        } else {
            showFullPreview();
            isFull = true;
        }
    }

    /**
     * Empty here; subclasses can override it to use the long-pressed image path.
     */
    @Override
    public void onLongClick(String data) {

    }

    /**
     * Hides both bars whatever showOrigin is.
     */
    public void showFullPreview() {
        topBarLayout.setVisibility(View.GONE);
        mImageUploadOriginalSend.setVisibility(View.GONE);
    }

    /**
     * Restores the bottom bar only when showOrigin is set, so a bar that was never shown stays
     * hidden.
     */
    public void showNormalPreview() {
        topBarLayout.setVisibility(View.VISIBLE);
        if (showOrigin) {
            mImageUploadOriginalSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set through setOriginOnClickListener and called with the new toggle state after each toggle.
     */
    public interface OnOriginChangedListener {
        void onOriginOnClickListener(boolean isOriginal);
    }
}
