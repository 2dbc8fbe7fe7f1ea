package com.ixvirio.app.widget;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

/**
 * One tab of the moments page: its button, the unread dot and the unread count beside it. A tab
 * that the page does not show is made with no views and ignores every call.
 */
public class MomentTabButton {

    private final TextView mButton;
    private final View mDot;
    private final TextView mCount;

    public MomentTabButton() {
        this(null, null, null);
    }

    public MomentTabButton(TextView button, View dot, TextView count) {
        mButton = button;
        mDot = dot;
        mCount = count;
    }

    /** Whether the tab has its button on the page. */
    public boolean isAvailable() {
        return mButton != null;
    }

    public void setTextColor(ColorStateList colors) {
        if (mButton != null) {
            mButton.setTextColor(colors);
        }
    }

    public int getId() {
        return mButton == null ? View.NO_ID : mButton.getId();
    }

    public void setTitle(String title) {
        if (mButton != null) {
            mButton.setText(title);
        }
    }

    public void setVisibility(int visibility) {
        if (mButton != null) {
            mButton.setVisibility(visibility);
        }
    }

    /**
     * Picks the background's level: the middle button's background is drawn one way between two
     * tabs (0) and another between three (1).
     */
    public void setBgLevel(int level) {
        if (mButton != null && mButton.getBackground() != null) {
            mButton.getBackground().setLevel(level);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (mButton != null) {
            mButton.setOnClickListener(listener);
        }
    }

    public boolean isSelected() {
        return mButton != null && mButton.isSelected();
    }

    public void setSelected(boolean selected) {
        if (mButton != null) {
            mButton.setSelected(selected);
        }
    }

    /**
     * A count above 0 shows the number; otherwise isShow shows the plain dot. Neither shows when
     * isShow is false.
     */
    public void setUnread(boolean isShow, int count) {
        boolean showCount = isShow && count > 0;
        if (mCount != null) {
            mCount.setVisibility(showCount ? View.VISIBLE : View.GONE);
            mCount.setText(String.valueOf(count));
        }
        if (mDot != null) {
            mDot.setVisibility(isShow && !showCount ? View.VISIBLE : View.GONE);
        }
    }
}
