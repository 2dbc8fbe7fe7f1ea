package com.ixvirio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A web page inside a pager: while a finger is on the page the pager does not take the move, so the
 * page scrolls itself. As the lower page of a vertical pager, it tells the pager (onScollToEdge) to
 * take a downward drag once the page is at its top, from where the finger went down (setOldY).
 */
public class WebViewInsideViewPager extends WebView {

    private float oldY;

    public WebViewInsideViewPager(Context context) {
        super(context);
    }

    public WebViewInsideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOldY(float y) {
        oldY = y;
    }

    public boolean onScollToEdge(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE && event.getY() > oldY && getScrollY() <= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
