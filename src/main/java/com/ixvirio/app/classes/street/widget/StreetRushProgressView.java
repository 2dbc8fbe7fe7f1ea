/*
 * Builds a vertical strip in code, with a ProgressBarView on top and, below it, a RelativeLayout
 * container that centers a title TextView. initViews creates the container and the title first,
 * then setupLayout gives them layout params, layoutViews adds the children, and applyStyles sets
 * white size-18 text and the green default backgrounds. The public setters restyle the view
 * afterwards: the title text and color, the root or container background resource, and the fill
 * and stroke of the current background. The fill and stroke setters mutate that background as a
 * GradientDrawable, so a shape drawable must still be in place when they are called.
 */
package com.ixvirio.app.classes.street.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.widget.ProgressBarView;

/**
 * 大促进度显示widget
 */
public class StreetRushProgressView extends LinearLayout {

    TextView titleText;
    ProgressBarView progressWidget;
    RelativeLayout container;

    /**
     * The caller supplies the progress widget, and it must not already have a parent, since
     * layoutViews adds it as a child.
     */
    public StreetRushProgressView(Context context, ProgressBarView progressWidget) {
        super(context);
        this.progressWidget = progressWidget;
        initViews();
    }

    /**
     * Used when inflating from XML; this constructor creates its own ProgressBarView, passing
     * true.
     */
    public StreetRushProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.progressWidget = new ProgressBarView(getContext(), true);
        initViews();
    }

    public void setTitleColor(String color) {
        if (this.titleText == null) return;
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse, so callers must include the leading #.
        if (color == null || color.length() <= 0) return;
        this.titleText.setTextColor(Color.parseColor(color));
    }

    public void setTitle(String title) {
        if (this.titleText == null) return;
        this.titleText.setText(title);
    }

    public void setRootBackgroundRes(int res) {

        // setBackground exists only from API 16 (JELLY_BEAN); older devices use
        // setBackgroundResource instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(getResources().getDrawable(res));
        } else {
            setBackgroundResource(res);
        }
    }

    public void setFillAndStrokeColor(String color) {
        if (color == null) return;
        if (color.length() <= 0) return;
        // mutate gives this view its own drawable state, so recoloring does not change other views
        // that share the same resource. The cast requires a GradientDrawable background, and the
        // stroke, DensityUtil.dpToPx(1) wide, takes the same color as the fill, so it blends in.
        GradientDrawable gd = (GradientDrawable) getBackground().mutate();
        gd.setColor(Color.parseColor(color));
        gd.setStroke(DensityUtil.dpToPx(1), Color.parseColor(color));
    }

    public void setContainerBackgroundRes(int res) {
        if (this.container == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.container.setBackground(getResources().getDrawable(res));
        } else {
            this.container.setBackgroundResource(res);
        }
    }

    public void setContainerColor(String color) {
        if (this.container == null) return;
        if (color == null) return;
        if (color.length() <= 0) return;
        GradientDrawable gd = (GradientDrawable) this.container.getBackground().mutate();
        gd.setColor(Color.parseColor(color));
        gd.setStroke(DensityUtil.dpToPx(1), Color.parseColor(color));
    }

    /**
     * Only fillColor is checked for null or empty; strokeColor goes straight to parseColor.
     */
    public void setContainerColors(String fillColor, String strokeColor) {
        if (this.container == null) return;
        if (fillColor == null) return;
        if (fillColor.length() <= 0) return;
        GradientDrawable gd = (GradientDrawable) this.container.getBackground().mutate();
        gd.setColor(Color.parseColor(fillColor));
        gd.setStroke(DensityUtil.dpToPx(1), Color.parseColor(strokeColor));
    }

    private void initViews() {
        this.container = new RelativeLayout(getContext());
        titleText = new TextView(getContext());
        setupLayout();
        layoutViews();
        applyStyles();
    }

    private void layoutViews() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dpToPx(1), DensityUtil.dpToPx(1), DensityUtil.dpToPx(1), 0);
        // The progress bar is added first, so in the vertical orientation it sits above the
        // container; its margins are one converted unit on the left, top and right and zero at the
        // bottom.
        addView(progressWidget, params);
        container.addView(titleText);
        addView(container);
    }

    private void applyStyles() {
        titleText.setTextColor(getResources().getColor(R.color.white));
        titleText.setTextSize(DensityUtil.toTextSize(getContext(), 18));
        // These calls come after layout because setContainerBackgroundRes returns early while
        // container is null.
        setRootBackgroundRes(R.drawable.street_state_bg_green);
        setContainerBackgroundRes(R.drawable.street_state_text_bg_green);
    }

    //------------------------------------------------------------------
    // === perform view layout.
    //------------------------------------------------------------------
    private void setupLayout() {
        setOrientation(VERTICAL);

        this.container.setLayoutParams(createContainerLayoutParams());
        int paddingSize = DensityUtil.dpToPx(10);
        // The horizontal padding is converted from 10 units through DensityUtil, while the bottom
        // padding is a raw 2 pixels.
        this.container.setPadding(paddingSize, 0, paddingSize, 2);
        this.titleText.setLayoutParams(createTitleLayoutParams());
    }

    private RelativeLayout.LayoutParams createContainerLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return params;
    }

    private RelativeLayout.LayoutParams createTitleLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return params;
    }

}
