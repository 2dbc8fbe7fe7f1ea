package com.ixvirio.app.ui.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

/**
 * A pull-to-refresh layout that also loads more: pulled down from the top it refreshes (the platform's
 * behaviour), pulled up once its list can scroll no further it asks its {@link OnLoadListener} for more,
 * and shows a bar in the bottom colour until the next refresh ends or the next touch begins.
 * {@link Mode} says which of the two pulls work.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH, DISABLED
    }

    /** Told to load the rows after the last one. */
    public interface OnLoadListener {
        void onLoad();
    }

    private final int mLoadDistance;
    private final Paint mBottomPaint = new Paint();
    private Mode mMode = Mode.PULL_FROM_START;
    private OnLoadListener mOnLoadListener;
    private float mDownY;
    private boolean mLoading;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        setWillNotDraw(false);
    }

    public void setMode(Mode mode) {
        mMode = mode;
        setEnabled(mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /** The colours (resource ids) of the refresh circle at the top. */
    public void setTopColor(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        setColorSchemeResources(colorRes1, colorRes2, colorRes3, colorRes4);
    }

    /** The colours (resource ids) of the loading bar at the bottom; the bar shows the first. */
    public void setBottomColor(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
        mBottomPaint.setColor(ContextCompat.getColor(getContext(), colorRes1));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            setLoading(false);
        }
    }

    private void setLoading(boolean loading) {
        if (mLoading != loading) {
            mLoading = loading;
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                setLoading(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if ((mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH) && !mLoading && !isRefreshing()
                        && mOnLoadListener != null && mDownY - ev.getY() > mLoadDistance && !canListScrollDown()) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canListScrollDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mLoading) {
            canvas.drawRect(0, getHeight() - mLoadDistance / 3f, getWidth(), getHeight(), mBottomPaint);
        }
    }
}
