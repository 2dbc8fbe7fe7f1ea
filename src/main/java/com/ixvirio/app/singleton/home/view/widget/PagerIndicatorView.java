/*
 * Draws one dot per ViewPager page in a horizontally centred row, with an extra dot in the current
 * colour marking the page. setWithViewPager registers this view for page and adapter changes and
 * takes the page count and current item. The listener callbacks then store the page index, scroll
 * offset and scroll state, and invalidate the view. onDraw places the marker at the selected page
 * while idle, or between pages by the scroll offset while dragging or settling. Nothing is drawn
 * for zero or one page.
 */
package com.ixvirio.app.singleton.home.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;

public class PagerIndicatorView extends View implements ViewPager.OnPageChangeListener,ViewPager.OnAdapterChangeListener {

    private Paint mCurrentPaint;
    private Paint mPaint;
    private int mRadius;
    private int mSpacing;
    /**
     * One of the ViewPager scroll states; it decides in onDraw whether mCurrent or mTarget plus
     * mOffset places the marker.
     */
    private int mState;
    private int mAmount;
    private int mCurrent;
    /**
     * Leftmost visible page and its fraction of the way to the next page, as given by
     * onPageScrolled.
     */
    private int mTarget;
    private float mOffset;

    public PagerIndicatorView(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * init
     *
     * @param attrs         attrs
     * @param defStyleAttr  defStyleAttr
     * @param defStyleRes   defStyleRes
     */
    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        mCurrentPaint = new Paint();
        mCurrentPaint.setColor(0xFFFFFFFF);
        mCurrentPaint.setStyle(Paint.Style.FILL);

        mPaint = new Paint();
        mPaint.setColor(0xFF888888);
        mPaint.setStyle(Paint.Style.FILL);

        // Plain pixel defaults, not scaled by density; the styled attributes below override them
        // as dimension pixel sizes.
        mSpacing = 50;
        mRadius = 10;
        mState = ViewPager.SCROLL_STATE_IDLE;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PagerIndicatorView, defStyleAttr, defStyleRes);
            mCurrentPaint.setColor(a.getColor(R.styleable.PagerIndicatorView_indicatorColorCurrent, 0xFFFFFFFF));
            mPaint.setColor(a.getColor(R.styleable.PagerIndicatorView_indicatorColorNormal, 0xFF888888));
            mSpacing = a.getDimensionPixelSize(R.styleable.PagerIndicatorView_indicatorSpacing, 50);
            mRadius = a.getDimensionPixelSize(R.styleable.PagerIndicatorView_indicatorRadius, 10);
            a.recycle();
        }

    }

    /**
     * set amount
     *
     * @param amount amount
     */
    public void setAmount(int amount) {
        mAmount = amount;
        invalidate();
    }

    /**
     * set current
     *
     * @param current current
     */
    public void setCurrent(int current) {
        // Clamped with the current mAmount, so call setAmount first when changing both.
        mCurrent = Math.min(current, mAmount - 1);
        invalidate();
    }

    /**
     * set dot spacing
     *
     * @param spacing spacing
     */
    public void setDotSpacing(int spacing) {
        mSpacing = spacing;
        invalidate();
    }

    /**
     * set dot radius
     *
     * @param radius radius
     */
    public void setDotRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    /**
     * bind viewPager
     *
     * @param viewPager viewPager
     */
    public void setWithViewPager(ViewPager viewPager) {
        viewPager.addOnAdapterChangeListener(this);
        // Both listeners stay registered; nothing here removes them.
        viewPager.addOnPageChangeListener(this);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            mAmount = adapter.getCount();
        }
        // mState is not reset here, so an earlier scroll state persists until the next state
        // change.
        mCurrent = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mAmount == 0 || 1 == mAmount) {
            return;
        }

        // Total row width: n diameters plus n − 1 gaps; with radius 10, spacing 50 and 3 pages, 60
        // + 100 = 160.
        int contentWidth = (mRadius << 1) * mAmount + mSpacing * (mAmount - 1);
        // Half the leftover width centres the row: a 400-pixel view gives startX 120 and dot
        // centres 130, 200 and 270; a narrower view gives a negative start.
        int startX = (getWidth() - contentWidth) >> 1;
        for (int i = 0; i < mAmount; i++) {
            int centerX = startX + mSpacing * i + (mRadius << 1) * i + mRadius;
            // The centre y equals the radius, so dots sit on the top edge and the view needs a
            // height of at least twice the radius.
            canvas.drawCircle(centerX, mRadius, mRadius, mPaint);
        }

        switch (mState) {
            case ViewPager.SCROLL_STATE_IDLE:
                int centerX = startX + mCurrent * ((mRadius << 1) + mSpacing) + mRadius;
                canvas.drawCircle(centerX, mRadius, mRadius, mCurrentPaint);
                break;

            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
                // Moves the marker in proportion to the offset: target 0 at offset 0.5 gives 120 +
                // 0.5 × 70 + 10 = 165, halfway between the first two dots.
                float scrollX = startX + (mTarget + mOffset) * ((mRadius << 1) + mSpacing) + mRadius;
                canvas.drawCircle(scrollX, mRadius, mRadius, mCurrentPaint);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mOffset = positionOffset;
        mTarget = position;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrent = position;
        LogUtil.d("position {}", position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mState = state;
        LogUtil.d("state {}", state);
        invalidate();
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        // A removed adapter leaves zero pages, which hides the row; the page count is otherwise
        // refreshed only here, in setWithViewPager and in setAmount.
        mAmount = 0;
        if (newAdapter != null) {
            mAmount = newAdapter.getCount();
        }
        mCurrent = viewPager.getCurrentItem();
        mState = ViewPager.SCROLL_STATE_IDLE;
        invalidate();
    }
}
