/*
 * A text view whose style follows two inputs: its selected state and a video-mode flag. The style
 * is reapplied on every draw and whenever setVideoMode is called. Selection sets size and weight,
 * either 19sp bold or 15sp normal. Video mode sets the color: white when selected, translucent
 * white when not, or black when video mode is off.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTogetherTextView extends AppCompatTextView {
    /**
     * False by default, so the text stays black until setVideoMode(true) is called.
     */
    private boolean isVideoMode = false;

    public BoldTogetherTextView(Context context) {
        super(context);
    }

    public BoldTogetherTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldTogetherTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoMode(boolean videoMode) {
        isVideoMode = videoMode;
        // Restyles at once instead of waiting for the next draw.
        initSize();
    }

    private void initSize(){
        if (isVideoMode){
            if (isSelected()){
                setTextColor(Color.parseColor("#FFFFFF"));
            }else {
                setTextColor(Color.parseColor("#B3FFFFFF"));
            }
        }else {
            setTextColor(Color.BLACK);
        }
        // Size and typeface depend only on selection, in both modes.
        if (isSelected()){
            setTextSize(19);
            setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }else {
            setTextSize(15);
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
