package com.ixvirio.app.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvirio.app.ui.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items to pick one from: dragged or flung, it turns and comes to rest with one item
 * in its middle band, the current item. Without cyclic it stops at its first and last items; with it,
 * it turns round. Its items come from a {@link WheelViewAdapter}.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private final Scroller mScroller;
    private final Paint mLinePaint = new Paint();
    private final SparseArray<View> mItemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    /** How far the wheel has turned past the current item, in pixels (down the list when positive). */
    private float mOffset;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean mCyclic;
    private int mItemHeight;
    private int mTextColor;
    private int mTextSize;
    private Drawable mWheelBackground;
    private Drawable mWheelValue;
    private int[] mShadowsColors = {0xEEFFFFFF, 0x88FFFFFF, 0x00FFFFFF};
    private float mShadowCount = -1;
    private boolean mProvincePicker;
    private boolean mScrolling;
    private float mLastY;
    private int mLastScrollerY;
    private VelocityTracker mVelocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mItemViews.clear();
        mItemHeight = 0;
        mOffset = 0;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        mScroller.forceFinished(true);
        mOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    /** The items' text colour, over the adapter's. */
    public void setTextColor(int color) {
        mTextColor = color;
        mItemViews.clear();
        invalidate();
    }

    /** The items' text size in sp, over the adapter's. */
    public void setTextSize(int size) {
        mTextSize = size;
        mItemViews.clear();
        mItemHeight = 0;
        requestLayout();
        invalidate();
    }

    /** What the wheel shows behind its items. */
    public void setWheelBgResourceId(int resId) {
        mWheelBackground = resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null;
        invalidate();
    }

    /** What marks the middle band, the current item's place. */
    public void setWheelValResourceId(int resId) {
        mWheelValue = resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null;
        invalidate();
    }

    /** The colours that fade the items towards the top and bottom edges, from the edge inwards. */
    public void setShadowsColors(int[] colors) {
        mShadowsColors = colors;
        invalidate();
    }

    /** How many items high the fading at each edge is. */
    public void setShadowCount(float count) {
        mShadowCount = count;
        invalidate();
    }

    /** The address picker's wheels: their own background shows whole, without the fading edges. */
    public void setProvincePicker(boolean provincePicker) {
        mProvincePicker = provincePicker;
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter != null ? mAdapter.getItemsCount() : 0;
    }

    private void changeCurrentItem(int index) {
        int old = mCurrentItem;
        mCurrentItem = index;
        if (old != index) {
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private View getItemView(int index) {
        View view = mItemViews.get(index);
        if (view == null) {
            view = mAdapter.getItem(index, null, null);
            if (view instanceof TextView) {
                if (mTextColor != 0) {
                    ((TextView) view).setTextColor(mTextColor);
                }
                if (mTextSize > 0) {
                    ((TextView) view).setTextSize(mTextSize);
                }
            }
            mItemViews.put(index, view);
        }
        int width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        if (view.getWidth() != width) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getItemHeight(), MeasureSpec.EXACTLY));
            view.layout(0, 0, width, getItemHeight());
        }
        return view;
    }

    private int getItemHeight() {
        if (mItemHeight == 0) {
            if (getItemsCount() > 0) {
                View first = mAdapter.getItem(0, null, null);
                if (first instanceof TextView && mTextSize > 0) {
                    ((TextView) first).setTextSize(mTextSize);
                }
                first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                mItemHeight = first.getMeasuredHeight();
            }
            if (mItemHeight == 0) {
                mItemHeight = (int) (40 * getResources().getDisplayMetrics().density);
            }
        }
        return mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemViews.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWheelBackground != null) {
            mWheelBackground.setBounds(0, 0, getWidth(), getHeight());
            mWheelBackground.draw(canvas);
        }
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerTop = (getHeight() - itemHeight) / 2f;
        if (count > 0) {
            int reach = getHeight() / itemHeight / 2 + 2;
            for (int i = -reach; i <= reach; i++) {
                int index = mCurrentItem + i;
                if (mCyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                canvas.save();
                canvas.translate(getPaddingLeft(), centerTop + i * itemHeight - mOffset);
                getItemView(index).draw(canvas);
                canvas.restore();
            }
        }
        if (mWheelValue != null) {
            mWheelValue.setBounds(0, (int) centerTop, getWidth(), (int) centerTop + itemHeight);
            mWheelValue.draw(canvas);
        } else {
            canvas.drawLine(0, centerTop, getWidth(), centerTop, mLinePaint);
            canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, mLinePaint);
        }
        if (!mProvincePicker) {
            drawShadows(canvas, itemHeight);
        }
    }

    private void drawShadows(Canvas canvas, int itemHeight) {
        float items = mShadowCount >= 0 ? mShadowCount : mVisibleItems / 2f;
        int height = Math.min((int) (itemHeight * items), getHeight() / 2);
        if (height <= 0 || mShadowsColors == null || mShadowsColors.length < 2) {
            return;
        }
        GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, mShadowsColors);
        top.setBounds(0, 0, getWidth(), height);
        top.draw(canvas);
        GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, mShadowsColors);
        bottom.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottom.draw(canvas);
    }

    /** Turns the wheel by dy pixels, moving the current item on each item height passed. */
    private void scrollBy(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        mOffset += dy;
        while (mOffset > itemHeight / 2f) {
            if (!mCyclic && mCurrentItem >= count - 1) {
                break;
            }
            mOffset -= itemHeight;
            changeCurrentItem(mCyclic ? (mCurrentItem + 1) % count : mCurrentItem + 1);
        }
        while (mOffset < -itemHeight / 2f) {
            if (!mCyclic && mCurrentItem <= 0) {
                break;
            }
            mOffset += itemHeight;
            changeCurrentItem(mCyclic ? (mCurrentItem - 1 + count) % count : mCurrentItem - 1);
        }
        if (!mCyclic) {
            if (mCurrentItem == 0) {
                mOffset = Math.max(mOffset, -itemHeight / 2f);
            }
            if (mCurrentItem == count - 1) {
                mOffset = Math.min(mOffset, itemHeight / 2f);
            }
        }
        invalidate();
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Brings the current item to rest in the middle band; told to the listeners once there. */
    private void justify() {
        if (Math.round(mOffset) != 0) {
            mLastScrollerY = 0;
            mScroller.startScroll(0, 0, 0, -Math.round(mOffset), 200);
            postInvalidateOnAnimation();
        } else {
            mOffset = 0;
            invalidate();
            if (mScrolling) {
                mScrolling = false;
                for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
                    listener.onScrollingFinished(this);
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollBy(y - mLastScrollerY);
            mLastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (mScrolling && !isPressed()) {
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                scrollBy(mLastY - event.getY());
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mScrolling || velocity != 0) {
                    startScrolling();
                    mLastScrollerY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
