package com.ixvirio.app.feature.photopreview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture previews (image_pager in their layouts).
 */
public class ImageViewPagerWidget extends ViewPager {
    public ImageViewPagerWidget(Context context) {
        super(context);
    }

    public ImageViewPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
