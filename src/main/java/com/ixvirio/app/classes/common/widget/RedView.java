/*
 * A FrameLayout wraps an image and/or a text label, both built from attributes, with a 6dp dot at
 * the right edge that can be shown or hidden. The constructor adds the content views through
 * setView and then adds the dot last, so the dot draws above them; the dot starts hidden. The text
 * setters and the selected and pressed state reach only the text label, and they do nothing when
 * no text attribute was given.
 */
package com.ixvirio.app.classes.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class RedView extends FrameLayout {

    /**
     * Stays null unless the red_view_text attribute is set.
     */
    public TextView mTextView;
    private TextView mRedView;
    /**
     * Mirrors the dot's visibility; only hideRedView and showRedView change it.
     */
    private boolean isShow;

    public RedView(Context context) {
        this(context, null);
    }

    public RedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RedView);
        Drawable drawable = array.getDrawable(R.styleable.RedView_red_view_drawable);
        // When both a drawable and text are given, both views are added and overlap in the frame.
        if (drawable != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageDrawable(drawable);
            setView(imageView);
        }

        String text = array.getString(R.styleable.RedView_red_view_text);
        if (text != null) {
            ColorStateList textColor = array.getColorStateList(R.styleable.RedView_red_view_text_color);
            TextView textView = new TextView(context);
            // Falls back to a single colour, black by default, when the attribute cannot be read
            // as a ColorStateList.
            if (textColor == null) {
                textView.setTextColor(array.getColor(R.styleable.RedView_red_view_text_color, Color.BLACK));
            } else {
                textView.setTextColor(textColor);
            }
            // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    array.getDimensionPixelOffset(R.styleable.RedView_red_view_text_size, ScreenUtils.sp2px(context, 16)));
            textView.setText(text);
            setView(textView);
            mTextView = textView;
        }

        array.recycle();

        mRedView = new TextView(context);
        mRedView.setBackgroundResource(R.drawable.setting_icon_red_point);
        // The WRAP_CONTENT values are overwritten just below with a fixed 6dp square.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.height = ScreenUtils.dip2px(6);
        layoutParams.width = ScreenUtils.dip2px(6);
        addView(mRedView, layoutParams);
        hideRedView();
    }

    public void setView(View view) {
        // Adds 4dp of horizontal and 1dp of vertical padding to each view; a view added after
        // construction draws on top of the dot.
        view.setPadding(ScreenUtils.dip2px(4), ScreenUtils.dip2px(1), ScreenUtils.dip2px(4), ScreenUtils.dip2px(1));
        addView(view);
    }


    public void hideRedView() {
        mRedView.setVisibility(View.GONE);
        isShow = false;
    }

    public void showRedView() {
        mRedView.setVisibility(View.VISIBLE);
        isShow = true;
    }

    public void setText(String tab) {
        if (mTextView != null) {
            mTextView.setText(tab);
        }
    }

    public void setTextSize(int textSize) {
        if (mTextView != null) {
            // This uses the sp unit, unlike the constructor, which sets the size in pixels.
            mTextView.setTextSize(textSize);
        }
    }


    public void setTextColor(ColorStateList colorRes) {
        if (mTextView != null) {
            mTextView.setTextColor(colorRes);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (mTextView != null) {
            mTextView.setSelected(selected);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (mTextView != null) {
            mTextView.setPressed(pressed);
        }
    }

    public boolean isShow() {
        return isShow;
    }

}
