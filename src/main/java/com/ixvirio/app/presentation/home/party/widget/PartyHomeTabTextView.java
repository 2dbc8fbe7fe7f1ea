/*
 * Restyles a tab label on every draw from its selected state. Selected text gets size 19 in black,
 * unselected gets size 15 in gray, so callers only need to toggle setSelected.
 */
package com.ixvirio.app.presentation.home.party.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class PartyHomeTabTextView extends AppCompatTextView {

    public PartyHomeTabTextView(@NonNull Context context) {
        super(context);
    }

    public PartyHomeTabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PartyHomeTabTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both branches set size and color together, so a label never keeps one attribute from the
     * other state; sizes use setTextSize's default scaled-pixel unit.
     */
    private void initSize() {
        if (isSelected()) {
            //选中
            setTextSize(19);
            setTextColor(Color.parseColor("#000000"));
        } else {
            //未选中
            setTextSize(15);
            setTextColor(Color.parseColor("#777777"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The style is applied after the parent has drawn, so a change in selected state shows on
        // a following draw pass rather than the current one.
        super.onDraw(canvas);
        initSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to AppCompatTextView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
