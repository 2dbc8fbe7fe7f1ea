package com.ixvirio.app.common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvirio.app.R;

/**
 * The title bar of a screen: a left button (icon and text, with a badge), the title, and a right
 * button or a view of the screen's own. With a theme (the "titleBarTheme" attribute, 2 for the
 * chat theme) it takes the chat's colour.
 */
public class TitleBarView extends LinearLayout {

    private final TextView mLeftTextView;
    private final TextView mBadgeView;
    private final TextView mTitleTextView;
    private final TextView mSubtitleTextView;
    private final FrameLayout mRightLayout;
    private final TextView mRightTextView;
    private final int mTitleBarTheme;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitleBarTheme = readTitleBarTheme(attrs);

        FrameLayout leftLayout = new FrameLayout(context);
        mLeftTextView = newTextView(context, 15);
        mLeftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.addView(mLeftTextView);
        mBadgeView = newTextView(context, 10);
        mBadgeView.setTextColor(Color.WHITE);
        mBadgeView.setBackgroundColor(Color.RED);
        mBadgeView.setVisibility(GONE);
        leftLayout.addView(mBadgeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(leftLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(VERTICAL);
        titleLayout.setGravity(Gravity.CENTER);
        mTitleTextView = newTextView(context, 17);
        mTitleTextView.setGravity(Gravity.CENTER);
        titleLayout.addView(mTitleTextView);
        mSubtitleTextView = newTextView(context, 11);
        mSubtitleTextView.setGravity(Gravity.CENTER);
        mSubtitleTextView.setVisibility(GONE);
        titleLayout.addView(mSubtitleTextView);
        addView(titleLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mRightLayout = new FrameLayout(context);
        mRightTextView = newTextView(context, 15);
        mRightTextView.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.addView(mRightTextView);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // The title and the left and right words that the layout gives (tb_title, tb_left_text, tb_right_text).
        TypedArray words = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mTitleTextView.setText(words.getText(R.styleable.TitleBarView_tb_title));
        mLeftTextView.setText(words.getText(R.styleable.TitleBarView_tb_left_text));
        mRightTextView.setText(words.getText(R.styleable.TitleBarView_tb_right_text));
        words.recycle();
    }

    private static TextView newTextView(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private static int readTitleBarTheme(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("titleBarTheme".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeIntValue(i, 0);
            }
        }
        return 0;
    }

    public void setTitle(CharSequence title) {
        mTitleTextView.setText(title);
    }

    public void setTitle(int resId) {
        mTitleTextView.setText(resId);
    }

    /**
     * The title with an icon after it (none when null).
     */
    public void setTitle(CharSequence title, Drawable icon) {
        mTitleTextView.setText(title);
        mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    public void setTitleSize(int sizeSp) {
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * A second, smaller line under the title (hidden while empty).
     */
    public void setSubtitleText(String text) {
        mSubtitleTextView.setText(text);
        mSubtitleTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setLeftDrawable(Drawable icon) {
        mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setRightButtonEnable(boolean enable) {
        mRightTextView.setEnabled(enable);
    }

    /**
     * A listener of clicks on the whole bar.
     */
    public void setRootClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }

    /**
     * The left button: its icon (none when null) and text.
     */
    public void setLeft(Drawable icon, CharSequence text) {
        mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        mLeftTextView.setText(text);
    }

    public void setLeft(int iconRes, int textRes) {
        setLeft(iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes),
                textRes == 0 ? "" : getContext().getString(textRes));
    }

    /**
     * The left button as an icon only, described for accessibility.
     */
    public void setLeftButton(Drawable icon, CharSequence contentDescription) {
        setLeft(icon, "");
        mLeftTextView.setContentDescription(contentDescription);
    }

    public void setLeftButton(int iconRes, int descriptionRes) {
        setLeftButton(ContextCompat.getDrawable(getContext(), iconRes), getContext().getString(descriptionRes));
    }

    public void setRight(int iconRes, int textRes) {
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes == 0 ? null
                : ContextCompat.getDrawable(getContext(), iconRes), null, null, null);
        mRightTextView.setText(textRes == 0 ? "" : getContext().getString(textRes));
    }

    public void setLeftButtonClickListener(OnClickListener listener) {
        mLeftTextView.setOnClickListener(listener);
    }

    public void setRightButtonClickListener(OnClickListener listener) {
        mRightTextView.setOnClickListener(listener);
    }

    public void setTitleClickListener(OnClickListener listener) {
        mTitleTextView.setOnClickListener(listener);
    }

    /**
     * Puts the screen's own view in place of the right button.
     */
    public void setRightButtonView(View view) {
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
    }

    public void setRightButtonVisible(int visibility) {
        mRightTextView.setVisibility(visibility);
    }

    public void showRightLayout(boolean show) {
        mRightLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightLayoutPadding(int padding) {
        mRightLayout.setPadding(padding, padding, padding, padding);
    }

    /**
     * Shows a badge on the left button: the count, or a dot when the count is 0.
     */
    public void showLeftButtonBadge(int count) {
        mBadgeView.setText(count > 0 ? String.valueOf(count) : "");
        mBadgeView.setVisibility(VISIBLE);
    }

    public void hideLeftButtonBadge() {
        mBadgeView.setVisibility(GONE);
    }

    public int getTitleBarTheme() {
        return mTitleBarTheme;
    }

    public boolean isThemeEnable() {
        return mTitleBarTheme != 0;
    }

    public void setTitleBarBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * Takes the chat's colour when the chat theme is in use.
     */
    public void applyChatTheme(boolean useChatTheme, int color) {
        if (useChatTheme && isThemeEnable()) {
            setTitleBarBackground(color);
        }
    }
}
