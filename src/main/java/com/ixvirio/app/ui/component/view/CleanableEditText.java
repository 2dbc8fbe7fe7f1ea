package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared com.dorrotro.common.widget.CleanableEditText (clear icon, phone number spacing) under
 * the calls of these screens; getFormatText is the text without the spacing characters.
 */
public class CleanableEditText extends com.dorrotro.common.widget.CleanableEditText {
    private boolean mPhoneFormat;
    private char mFormatChar = ' ';

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmIsPhoneFormat(boolean isPhoneFormat) {
        mPhoneFormat = isPhoneFormat;
        setIsPhoneFormat(isPhoneFormat);
    }

    @Override
    public void setFormatText(char formatText) {
        mFormatChar = formatText;
        super.setFormatText(formatText);
    }

    public String getFormatText() {
        String text = getText() == null ? "" : getText().toString();
        return mPhoneFormat ? text.replace(String.valueOf(mFormatChar), "") : text;
    }
}
