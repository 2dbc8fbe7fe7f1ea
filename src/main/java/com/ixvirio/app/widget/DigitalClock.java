package com.ixvirio.app.widget;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the time now in its format ("HH:mm" unless set), renewed on each second while the view
 * is on screen.
 */
public class DigitalClock extends AppCompatTextView {

    private String mFormat = "HH:mm";

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            setText(DateFormat.format(mFormat, System.currentTimeMillis()));
            postDelayed(this, 1000 - SystemClock.uptimeMillis() % 1000);
        }
    };

    public DigitalClock(Context context) {
        this(context, null);
    }

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormat(String format) {
        mFormat = format;
        setText(DateFormat.format(mFormat, System.currentTimeMillis()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTicker);
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTicker);
    }
}
