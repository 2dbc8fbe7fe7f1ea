/*
 * A text view for shop labels that picks its size, typeface and color from its selected state on
 * every draw. Selected text is 14sp bold black, and unselected text is 13sp normal sans-serif
 * gray. Any text color set from outside is replaced on the next draw.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldShopTextView extends AppCompatTextView {
    public BoldShopTextView(Context context) {
        super(context);
    }

    public BoldShopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldShopTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initSize(){
        if (isSelected()){
            setTextSize(14);
            setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            setTextColor(Color.parseColor("#000000"));
        }else {
            setTextSize(13);
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            setTextColor(Color.parseColor("#989898"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Applied after drawing, so a change in selection shows on the frame after these setters
        // trigger a redraw.
        initSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
