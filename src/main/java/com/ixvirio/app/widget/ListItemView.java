/*
 * List row built in code inside a RelativeLayout: a vertically centred arrow at the right, an
 * optional title at the left, an optional subtitle left of the arrow, an optional flag right of
 * the title, and a one-pixel divider. Title, subtitle and flag views are created on first use and
 * removed when given null or false. Siblings are placed by the ids id_arrow_image and
 * id_title_view, so those ids must stay on the views that carry them. In the layout editor, fixed
 * pixel margins replace DensityUtil conversions.
 */
package com.ixvirio.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.DensityUtil;

/**
 * 列表项
 */
public class ListItemView extends RelativeLayout {

    private ImageView flagView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView dividerView;
    private View arrowView;

    private RelativeLayout.LayoutParams subtitleParams;
    private RelativeLayout.LayoutParams titleParams;
    private RelativeLayout.LayoutParams flagParams;
    private RelativeLayout.LayoutParams arrowParams;

    /**
     * 0 and 1 both add a divider; the plain constructor keeps 0, the XML constructor reads the
     * first ListItemView attribute.
     */
    private int dividerMode = 0;

    public ListItemView(Context context) {
        super(context);
        initArrow();
        setDividerMode(dividerMode);
        setClickable(true);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        // Title, subtitle and flag are applied before the arrow exists; this works because
        // RelativeLayout resolves LEFT_OF and RIGHT_OF rules by id at layout time.
        try {
            dividerMode = typedArray.getInt(0, 0);
            setTitle(typedArray.getString(1));
            setSubtitle(typedArray.getString(2));
            setFlagVisible(typedArray.getBoolean(3, false));
        } finally {
            typedArray.recycle();
        }
        initArrow();
        setDividerMode(dividerMode);
        setClickable(true);
    }

    /**
     * The arrow is added in both constructors and never removed, so the subtitle and divider rules
     * that name its id have a target.
     */
    private void initArrow() {
        // 箭头
        ImageView imageView = new ImageView(getContext());
        arrowView = imageView;
        arrowView.setId(R.id.id_arrow_image);
        imageView.setImageResource(R.drawable.widget_list_item_arrow);
        arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(imageView, arrowParams);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // A null title with no view does nothing, and a null title with a view removes it. Any
        // other value creates the 18sp view on the first call and afterwards only updates its
        // text.
        if (titleView == null) {
            if (title == null) {
                return;
            }
            titleView = new TextView(getContext());
            // Sharing the parent's state lets the row's pressed or selected state drive the
            // item_text_color state list.
            titleView.setDuplicateParentStateEnabled(true);
            titleView.setId(R.id.id_title_view);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ColorStateList stateList = getResources().getColorStateList(R.color.item_text_color);
            titleView.setTextColor(stateList);
            titleView.setText(title);
            titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            if(isInEditMode()){
                titleParams.leftMargin = 24;
            }else{
                titleParams.leftMargin = DensityUtil.dpToPx(16.0F);
            }
            addView(titleView, titleParams);
        } else {
            if (title == null) {
                removeView(titleView);
                titleView = null;
                return;
            }
        }
        titleView.setText(title);
    }

    /**
     * 设置副标题
     *
     * @param subtitle
     */
    public void setSubtitle(String subtitle) {
        // Follows the same create, update or remove rule as setTitle, at 14sp with the
        // item_subtext_color state list.
        if (subtitleView == null) {
            if (subtitle == null)
                return;
            subtitleView = new TextView(getContext());
            subtitleView.setId(R.id.id_subtitle_view);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            subtitleView.setDuplicateParentStateEnabled(true);
            ColorStateList stateList = getResources().getColorStateList(R.color.item_subtext_color);
            subtitleView.setTextColor(stateList);
            subtitleView.setText(subtitle);
            subtitleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            subtitleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            subtitleParams.addRule(RelativeLayout.LEFT_OF, R.id.id_arrow_image);
            if(isInEditMode()){
                subtitleParams.rightMargin = 12;
            }else{
                subtitleParams.rightMargin = DensityUtil.dpToPx(8.0F);
            }
            addView(subtitleView, subtitleParams);
        } else {
            if (subtitle == null) {
                removeView(subtitleView);
                subtitleView = null;
                return;
            }
        }
        subtitleView.setText(subtitle);
    }

    /**
     * 设置flag
     *
     * @param visible
     */
    public void setFlagVisible(boolean visible) {

        // Creates the flag only when it is missing and visible is true, and removes it only when
        // present and visible is false; repeating the same value changes nothing.
        if (flagView == null) {
            if (visible) {
                flagView = new ImageView(getContext());
                flagView.setImageResource(R.drawable.widget_list_item_flag_news);
                flagParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                flagParams.addRule(RelativeLayout.RIGHT_OF, R.id.id_title_view);
                flagParams.topMargin = DensityUtil.dpToPx(6.0F);
                if(isInEditMode()){
                    flagParams.topMargin = 9;
                }else{
                    flagParams.topMargin = DensityUtil.dpToPx(6.0F);
                }
                addView(flagView, flagParams);
            }
        } else {
            if (!visible) {
                removeView(flagView);
                flagView = null;
            }
        }
    }

    /**
     * 设置分割线模式
     *
     * @param mode 0 or 1 adds a divider line
     */
    public void setDividerMode(int mode) {
        // The selector background is set for every mode. Mode 0 or 1 removes any attached divider
        // and adds a new full-width, 1-pixel line below the arrow with a 16dp left inset; other
        // values leave an existing divider in place.
        setBackgroundResource(R.drawable.widget_list_item_bg_selector);
        if (mode == 0 || mode == 1) {
            if (dividerView != null && dividerView.getParent() != null) {
                removeView(dividerView);
            }
            dividerView = new ImageView(getContext());

            dividerView.setBackgroundColor(getResources().getColor(R.color.setting_divider));
            LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            params.addRule(BELOW, R.id.id_arrow_image);
            if(isInEditMode()){
                params.leftMargin = 24;
            }else{
                params.leftMargin = DensityUtil.dpToPx(16.0F);
            }
            addView(dividerView,params);
        }
    }
}
