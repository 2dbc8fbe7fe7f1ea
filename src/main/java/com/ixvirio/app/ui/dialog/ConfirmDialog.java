/*
 * Sets up the base TipDialog as a text confirmation, with cancel on the left button and confirm on
 * the right. The constructor sets the text type and passes the base a -1 title and an empty image
 * value. The methods here map the message, confirm and cancel onto the base's message text, right
 * button and left button.
 */
package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.view.View;

public class ConfirmDialog extends TipDialog {
    public ConfirmDialog(Context context) {
        super(context);
        setType(TYPE_TEXT_NORMAL);
        super.setTitle(-1);
        super.setmImageView("");
    }

    @Override
    public void setTitle(int title) {
        super.setTitle(title);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void setText(@StringRes int str) {
        setMessage(str);
    }

    public void setText(CharSequence text) {
        // Null or empty text hides the message view, and any other text shows it: "Done" is shown,
        // "" is hidden.
        if (null == text || "".equals(text)) {
            mText.setVisibility(View.GONE);
        } else {
            mText.setVisibility(View.VISIBLE);
            mText.setText(text);
        }
    }

    public void setTextGravity(int gravity) {
        mText.setGravity(gravity);
    }

    /**
     * 设置确认按钮——默认字体颜色
     *
     * @param title
     * @param listener
     */
    public void setConfirmButton(int title, OnTipDialogClickListener listener) {
        // The confirm button is the base's right button; these overloads keep the base's text
        // color.
        setRightButton(title, listener);
    }

    /**
     * 设置确认按钮——默认字体颜色
     *
     * @param title
     * @param listener
     */
    public void setConfirmButton(String title, OnTipDialogClickListener listener) {
        setRightButton(title, listener);
    }

    /**
     * 设置确认按钮
     *
     * @param title
     * @param listener
     */
    public void setConfirmButton(int title, @ColorInt int titleColor, OnTipDialogClickListener listener) {
        // Resolves the string first, so the colored variant has a single implementation.
        setConfirmButton(getContext().getString(title), titleColor, listener);
    }

    /**
     * 设置确认按钮
     *
     * @param title
     * @param listener
     */
    public void setConfirmButton(String title, @ColorInt int titleColor, OnTipDialogClickListener listener) {
        setRightButton(title, listener);
        // The color is applied after the button is set, so it replaces the right button's default
        // color.
        setRightButtonTextColor(titleColor);
    }

    /**
     * 设置取消按钮
     *
     * @param listener
     */
    public void setCancelButton(OnTipDialogClickListener listener) {
        // Stores only the left listener; the left button's title stays as it is.
        mOnTipDialogLefttClickListener = listener;
    }

    /**
     * 设置取消按钮
     *
     * @param title
     * @param listener
     */
    public void setCancelButton(int title, OnTipDialogClickListener listener) {
        setCancelButton(getContext().getString(title), listener);
    }

    /**
     * 设置取消按钮
     *
     * @param title
     * @param listener
     */
    public void setCancelButton(String title, OnTipDialogClickListener listener) {
        // Cancel maps to the base's left button.
        setLeftButton(title, listener);
    }
}
