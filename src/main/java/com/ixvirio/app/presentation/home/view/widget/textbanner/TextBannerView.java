package com.ixvirio.app.presentation.home.view.widget.textbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixvirio.app.R;

import java.util.List;

/**
 * One line of tips at a time, flipping up to the next every few seconds while the animator runs.
 */
public class TextBannerView extends ViewFlipper {

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, R.anim.home_marquee_in);
        setOutAnimation(context, R.anim.home_marquee_out);
    }

    public void setDatas(List<String> datas) {
        stopFlipping();
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (String data : datas) {
            TextView textView = new TextView(getContext());
            textView.setText(data);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        startViewAnimator();
    }

    public void startViewAnimator() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopViewAnimator() {
        stopFlipping();
    }
}
