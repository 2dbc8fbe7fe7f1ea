package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages across or, with android:orientation="vertical" (or setOrientation), up and
 * down; the street's product detail pages down from the product to its web page. An
 * OnInterceptTouchListener, when set, decides first whether the pager may take a gesture from the page.
 */
public class DirectionalViewPager extends ViewPager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation = HORIZONTAL;
    private OnInterceptTouchListener onInterceptTouchListener;

    /** Whether the pager may take the gesture that this event is part of. */
    public interface OnInterceptTouchListener {
        boolean onOnInterceptTouch(MotionEvent event);
    }

    public DirectionalViewPager(Context context) {
        this(context, null);
    }

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            setOrientation(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", HORIZONTAL));
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // Vertically each page is moved back across and down by the offset the pager gives it across.
        setPageTransformer(false, orientation == VERTICAL ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
        } : null);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener listener) {
        onInterceptTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (onInterceptTouchListener != null && !onInterceptTouchListener.onOnInterceptTouch(event)) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(turn(event));
        turn(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(turn(event));
    }

    /** Vertically, swaps the event's axes (scaled to the view), so that the pager's drag across is a drag down. */
    private MotionEvent turn(MotionEvent event) {
        if (orientation == VERTICAL && getWidth() > 0 && getHeight() > 0) {
            event.setLocation(event.getY() / getHeight() * getWidth(), event.getX() / getWidth() * getHeight());
        }
        return event;
    }
}
