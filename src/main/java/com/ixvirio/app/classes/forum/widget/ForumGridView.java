/*
 * A GridView meant to sit inside a ScrollView: it lets move gestures go unconsumed and, when
 * measured with unbounded height, limits itself to screen height.
 */
package com.ixvirio.app.classes.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ixvirio.app.utils.ScreenUtils;

/**
 * 解决GridView 嵌套在ScrollView上的滚动问题
 */
public class ForumGridView extends GridView {
    public ForumGridView(Context context) {
        this(context, null);
    }

    public ForumGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false leaves move events unconsumed by the grid, so it never scrolls itself,
        // while down and up events still reach it and item taps keep working.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // A ScrollView parent measures its child with UNSPECIFIED height, so this swaps in AT_MOST
        // screen height as the bound.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(),
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
