package com.ixvirio.app.diary.view.richtext;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that tells its listener of a tap on no row (the blank under the rows), so that the editor
 * can start writing there.
 */
public class TouchyRecyclerView extends RecyclerView {

    public interface OnNoChildClickListener {
        void onNoChildClick();
    }

    private OnNoChildClickListener onNoChildClickListener;
    private float downX;
    private float downY;
    private final int touchSlop;

    public TouchyRecyclerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnNoChildClickListener(OnNoChildClickListener listener) {
        this.onNoChildClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && onNoChildClickListener != null
                && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                && findChildViewUnder(event.getX(), event.getY()) == null) {
            onNoChildClickListener.onNoChildClick();
        }
        return super.dispatchTouchEvent(event);
    }
}
