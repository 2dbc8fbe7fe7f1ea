package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;

import java.util.List;

/**
 * Shows a list of tips one line at a time, flipping up to the next every few seconds. A tap on a
 * line reports its position, its text view and its tip.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView, HomeCouplesPointModel.Tips tips);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, R.anim.home_marquee_in);
        setOutAnimation(context, R.anim.home_marquee_out);
    }

    public void startWithList(final List<HomeCouplesPointModel.Tips> tipsList) {
        stopFlipping();
        removeAllViews();
        if (tipsList == null) {
            return;
        }
        for (int i = 0; i < tipsList.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(tipsList.get(i).getContent());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView, tipsList.get(position));
                }
            });
            addView(textView);
        }
        if (tipsList.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onPause() {
        stopFlipping();
    }

    public void onResume() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
