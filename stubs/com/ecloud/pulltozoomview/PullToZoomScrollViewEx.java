package com.ecloud.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for PullToZoomView's scroll view (not served by any registry): a scroll view with a
 * header (the zoom view) over the content view. The header does not stretch on pull.
 */
public class PullToZoomScrollViewEx extends ScrollView {
    private final LinearLayout column;
    private View zoomView;
    private View contentView;
    private boolean hideHeader;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View view) {
        zoomView = view;
        rebuild();
    }

    public void setScrollContentView(View view) {
        contentView = view;
        rebuild();
    }

    public void setHideHeader(boolean hide) {
        hideHeader = hide;
        rebuild();
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setParallax(boolean parallax) {
    }

    public void setHeaderLayoutParams(LinearLayout.LayoutParams params) {
        if (zoomView != null) {
            zoomView.setLayoutParams(params);
        }
    }

    private void rebuild() {
        column.removeAllViews();
        for (View view : new View[]{hideHeader ? null : zoomView, contentView}) {
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                column.addView(view);
            }
        }
    }
}
