/*
 * Recolors a tab label on every draw from its selected state, using red for selected and dark gray
 * for unselected. Text size is never touched, so it stays whatever the layout or caller set.
 */
package com.ixvirio.app.presentation.home.party.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SongsTabTextView extends AppCompatTextView {

    public SongsTabTextView(@NonNull Context context) {
        super(context);
    }

    public SongsTabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SongsTabTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the color changes here, unlike a sibling label that also resizes, so switching tabs
     * never changes this label's measured width.
     */
    private void initSize() {
        if (isSelected()) {
            //选中
            setTextColor(Color.parseColor("#FD5068"));
        } else {
            //未选中
            setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Color is picked after the parent draws, so a new selected state is reflected on a later
        // draw pass.
        super.onDraw(canvas);
        initSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
