/*
 * A text view for home tabs that restyles itself from its selected state each time it draws. When
 * selected it uses 19sp in the bold default typeface, otherwise 14sp in normal sans-serif. Callers
 * only need to toggle setSelected, and the style follows on the next draw.
 */
package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldHomeTabTextView extends AppCompatTextView {
    public BoldHomeTabTextView(Context context) {
        super(context);
    }

    public BoldHomeTabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldHomeTabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initSize(){
        if (isSelected()){
            setTextSize(19);
            setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }else {
            setTextSize(14);
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the parent draw, so a new selected state first paints with the old style;
        // when size or typeface actually change, the setters request a relayout and redraw that
        // shows the new style.
        initSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
