package com.ixvirio.app.classes.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list whose header (the zoom view) stretches while the list is pulled down at its top, and springs back when let go.
 */
public class BounceListView extends ListView {

    private View zoomView;
    private boolean zoomEnabled;
    private int zoomHeight;
    private float startY = -1;

    public BounceListView(Context context) {
        super(context);
    }

    public BounceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled && zoomView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getFirstVisiblePosition() == 0 && zoomView.getTop() >= 0) {
                        if (startY < 0) {
                            startY = event.getY();
                            zoomHeight = zoomView.getHeight();
                        }
                        int pulled = (int) ((event.getY() - startY) / 2);
                        if (pulled > 0) {
                            zoomView.getLayoutParams().height = zoomHeight + pulled;
                            zoomView.requestLayout();
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startY >= 0) {
                        zoomView.getLayoutParams().height = zoomHeight;
                        zoomView.requestLayout();
                        startY = -1;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
