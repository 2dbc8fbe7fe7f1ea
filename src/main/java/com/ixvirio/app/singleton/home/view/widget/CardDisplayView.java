/*
 * Shows up to four adapter-supplied cards as a stack in which the last child is the top card and
 * each card below is shrunk by 0.95 per level, floored at 0.9025, and shifted down so its lower
 * edge peeks out. fillCards loads items from mCurrentPosition onward and inserts each one at the
 * bottom, reusing views from a recycle pool. Dragging or flinging the top card either flies it off
 * through startTopCardAnim, which advances mCurrentPosition, pools the view and refills, or
 * springs it back through animCard while the cards beneath move up or return. While mFlyingViews
 * is non-empty, touch input and dropCard are ignored, and data changes that keep the stack refill
 * nothing. A CardListener is told of movement, release, return and drop, and can veto a fly-off
 * from onCardReleased.
 */
package com.ixvirio.app.singleton.home.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;

import com.ixvirio.app.singleton.home.view.adapter.CardSwipingAdapter;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.LinkedList;

/**
 * A view that display card stack with top card swipe enabled.
 */

public class CardDisplayView extends ViewGroup {

    /**
     * Scale floor of 0.9025, reached at depth 2, so depth 2 and 3 get the same scale; with the
     * same 11 dp offset, a depth-3 card sits exactly behind the depth-2 one.
     */
    private static final float MIN_SCALE = (float) Math.pow(0.95f, 2);

    /**
     * May be null; every call site checks it first.
     */
    private CardListener mCardListener;

    private Adapter mAdapter;
    /**
     * First adapter position of the stack; fillCards loads the item at mCurrentPosition plus the
     * child count next.
     */
    private int mCurrentPosition;

    /**
     * Static, so all instances share these values and each init overwrites them from its own
     * context.
     */
    private static int TOUCH_SLOP;
    private static int FLING_SLOP;
    private static int CARD_TOP_MARGIN;

    /**
     * Cards with a running fly-off or top-card spring-back; while non-empty, touch, interception
     * and dropCard do nothing.
     */
    private LinkedList<View> mFlyingViews;
    /**
     * Pool of removed cards, handed to Adapter.getView as the convert view.
     */
    private LinkedList<View> mRecycledViews;

    /**
     * Scratch bounds for the fling simulation in onFling.
     */
    private Rect mRect;
    /**
     * Reused for the top card's hit rect on DOWN and for the child rect that Gravity.apply fills
     * in onLayout.
     */
    private Rect mChildRect;
    private Rect mBoundRect;
    /**
     * Holds the inverse of the top card's transform so a touch point can be turned into a pivot.
     */
    private Matrix mMatrix;

    /**
     * Pointer position at the last handled event; each MOVE adds the difference to the top card's
     * translation.
     */
    private float[] mLastTouchPoint;
    /**
     * Set to -1 on UP or CANCEL; MOVE falls back to pointer index 0 when this id is not in the
     * event.
     */
    private int mActivePointerId;
    /**
     * Set only by a DOWN inside the top card's hit rect, and gates MOVE and UP handling.
     */
    private boolean mIsDragging;

    private GestureDetector mGestureDetector;

    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            boolean needRefill = false;
            if (getChildCount() > 0) {
                final View topCardView = getChildAt(getChildCount() - 1);
                // A -1 position means the top card no longer maps to an adapter item, so the whole
                // stack is rebuilt from position 0.
                if (mAdapter.getViewAdapterPosition(topCardView) == -1) {
                    // reset current position
                    removeAllCards();
                    mCurrentPosition = 0;
                    // refill cards
                    needRefill = true;
                }
            }
            // Equals needRefill || mFlyingViews.isEmpty(): a change that keeps the stack is not
            // refilled during an animation; a dropped card's end listener still calls fillCards.
            if ((!needRefill && mFlyingViews.isEmpty()) || needRefill) {
                fillCards();
            }
        }

        @Override
        public void onInvalidated() {
        }
    };

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean consume = false;
            // Distance along whichever axis moved further between the down and up events.
            float moveDistance = Math.max(Math.abs(e2.getX() - e1.getX()), Math.abs(e2.getY() - e1.getY()));
            float moveVelocity = Math.abs(velocityX);
            final View topCardView = getChildCount() <= 0 ? null : getChildAt(getChildCount() - 1);
            // Besides the first test, a fly-off needs more than twice the touch slop of travel,
            // horizontal speed above six times the minimum fling velocity, and horizontal speed
            // above vertical speed.
            if (topCardView != null && velocityX / e2.getX() - e1.getX() < 0 &&
                    moveDistance > TOUCH_SLOP * 2 &&
                    moveVelocity > FLING_SLOP * 6 &&
                    Math.abs(velocityX) > Math.abs(velocityY)) {

                // Bounds wider than the view by a quarter card width on each side and a card
                // height plus a quarter width above, so a card leaving them is fully off-screen.
                mRect.set(-topCardView.getWidth() - (topCardView.getWidth() >> 2), -topCardView.getHeight() - (topCardView.getWidth() >> 2), getWidth() + (topCardView.getWidth() >> 2), getHeight() + (topCardView.getWidth() >> 2));
                float[] from = new float[2];
                from[0] = topCardView.getX();
                from[1] = topCardView.getY();
                float[] velocity = new float[2];
                velocity[0] = velocityX / 10;
                velocity[1] = velocityY / 10;
                long duration = 0L;
                // Steps the position by a tenth of the velocity until it leaves mRect, adding 100
                // ms per step up to 500 ms; for a 1000 px card at x 40 with velocityX -5000, x
                // goes 40, -460, -960, -1460, past the -1250 edge, giving 300 ms and a target of
                // -1460.
                while (mRect.contains((int) from[0], (int) from[1])) {
                    from[0] += velocity[0];
                    from[1] += velocity[1];
                    if (duration < 500) {
                        duration += 100L;
                    }
                }

                // A listener returning true from onCardReleased vetoes the fly-off; with no
                // listener the card always flies.
                if (mCardListener == null || !mCardListener.onCardReleased(velocityX < 0, mAdapter.getViewAdapterPosition(topCardView), topCardView)) {
                    startTopCardAnim(velocityX, from, duration, false);
                } else {
                    // Vetoed: every card springs back to its resting depth, the top one to depth
                    // 0.
                    for (int i = 0; i < getChildCount(); i++) {
                        final View childView = getChildAt(i);
                        float translateY = generateCardTranslationY(getContext(), getChildCount() - i - 1, childView.getHeight());
                        float scale = (float) Math.pow(0.95f, getChildCount() - i - 1);
                        scale = Math.max(MIN_SCALE, scale);

                        animCard(childView, 0, translateY, 0, topCardView.getWidth() >> 1, topCardView.getHeight() >> 1, scale, scale);
                    }
                }

                // Clearing mIsDragging keeps later events of this gesture from moving or releasing
                // the card again.
                consume = true;
                mIsDragging = false;
            }
            return consume;
        }
    };

    public CardDisplayView(@NonNull Context context) {
        super(context);
        init();
    }

    public CardDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardDisplayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Run by every constructor, before any adapter or touch handling.
     */
    private void init() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        TOUCH_SLOP = vc.getScaledTouchSlop();
        FLING_SLOP = vc.getScaledMinimumFlingVelocity();
        // A 10 dp gap added to every card's resting translationY.
        CARD_TOP_MARGIN = ScreenUtils.dip2px(getContext(), 10);
        mFlyingViews = new LinkedList<>();
        mRecycledViews = new LinkedList<>();
        mRect = new Rect();
        mBoundRect = new Rect();
        mChildRect = new Rect();
        mMatrix = new Matrix();

        mLastTouchPoint = new float[]{0f, 0f};
        mGestureDetector = new GestureDetector(getContext(), mGestureListener);
    }

    public void setCardListener(CardListener cardListener) {
        mCardListener = cardListener;
    }

    /**
     * Disabled for card view group.
     */
    @Override
    public void addView(View child) {
        // Cards enter only through addViewInLayout in fillCards, so each public addView throws.
        throw new RuntimeException();
    }

    /**
     * Disabled for card view group.
     */
    @Override
    public void addView(View child, int index) {
        throw new RuntimeException();
    }

    /**
     * Disabled for card view group.
     */
    @Override
    public void addView(View child, int width, int height) {
        throw new RuntimeException();
    }

    /**
     * Disabled for card view group.
     */
    @Override
    public void addView(View child, LayoutParams params) {
        throw new RuntimeException();
    }

    /**
     * Disabled for card view group.
     */
    @Override
    public void addView(View child, int index, LayoutParams params) {
        throw new RuntimeException();
    }

    /**
     * The adapter must be non-null; the stack is rebuilt from the unchanged mCurrentPosition.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            // Unregistering stops the old adapter's changes from refilling this view.
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        removeAllCards();
        fillCards();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Removed cards, other than animating ones, are pooled so fillCards can pass them to getView for reuse.
     */
    private void removeAllCards() {
        // remove all cards & recycled
        while (getChildCount() > 0) {
            final View cardView = getChildAt(0);
            if (!mFlyingViews.contains(cardView)) {
                mRecycledViews.add(cardView);
            }
            // removeViewInLayout skips a layout per card; the requestLayout below does one pass. A
            // flying card removed here is later seen by startTopCardAnim's end listener as gone,
            // so the position does not advance.
            removeViewInLayout(cardView);
        }
        requestLayout();
    }

    /**
     * Loads items until four cards are shown or the adapter runs out; with mCurrentPosition 5, two
     * cards shown and 20 items, it loads 7 and then 8.
     */
    public void fillCards() {

        int nextPosition = mCurrentPosition + getChildCount();
        while (nextPosition < mAdapter.getCount() && getChildCount() < 4) {

            float translateY;
            final int childCount = getChildCount();
            View recycledView = null;
            if (!mRecycledViews.isEmpty()) {
                recycledView = mRecycledViews.poll();
            }

            // recycledView is null when the pool is empty.
            final View childView = mAdapter.getView(nextPosition, recycledView, this);
            // A hardware layer keeps the frequent scale, translation and rotation animations cheap
            // to redraw.
            childView.setLayerType(LAYER_TYPE_HARDWARE, null);
            // Measured before it is added so its measured height can size the translation below.
            childView.measure(getMeasureSpec(childView.getLayoutParams().width), getMeasureSpec(childView.getLayoutParams().height));
            // Depth equals the current child count, because the new card goes under every existing
            // one.
            translateY = generateCardTranslationY(childView.getContext(), getChildCount(), childView.getMeasuredHeight());
            float scale = (float) Math.pow(0.95f, getChildCount());
            scale = Math.max(MIN_SCALE, scale);

            LogUtil.d("child count -> {} translationY -> {} view height -> {} scale -> {}", getChildCount(), translateY, childView.getMeasuredHeight(), scale);
            childView.setScaleX(scale);
            childView.setScaleY(scale);
            childView.setTranslationY(translateY);
            float s = 1.0f;
            for (int i = 0; i < childCount; i++) {
                s *= .95f;
            }
            s = Math.max(MIN_SCALE, s);
            childView.setScaleX(s);
            childView.setScaleY(s);

            // Index 0 is drawn first, so the new card lies at the bottom and the last child stays
            // on top.
            addViewInLayout(childView, 0, childView.getLayoutParams(), false);
            requestLayout();
            nextPosition++;
        }
    }

    /**
     * The depth offset (0, 6, 11 or 11 dp) plus half the height lost to scaling; with a centre
     * pivot that half realigns the lower edges, so each deeper card peeks out by its offset. With
     * height 1000 at depth 1, (int)(1000 × 0.05) >> 1 is 25 px added to 10 dp + 6 dp; depths above
     * 3 get no extra offset.
     */
    private static float generateCardTranslationY(Context context, int childPosition, int childMeasuredHeight) {

        int childTranslation = 0;
        switch (childPosition) {
            case 0:
                childTranslation = 0;
                break;
            case 1:
                childTranslation = ScreenUtils.dip2px(context, 6);
                break;
            case 2:
            case 3:
                childTranslation = ScreenUtils.dip2px(context, 11);
                break;
        }

        double scaleY = Math.pow(0.95f, childPosition);
        scaleY = Math.max(MIN_SCALE, scaleY);
        return CARD_TOP_MARGIN + childTranslation + ((int) (childMeasuredHeight * (1.0f - scaleY)) >> 1);
    }

    public void setCurrentPosition(int position) {
        // Clamped to 0..count-1; with an empty adapter min gives -1 and max lifts it to 0.
        mCurrentPosition = Math.max(0, Math.min(position, (mAdapter.getCount() - 1)));
        removeAllCards();
        fillCards();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }

        // While cards animate, events pass straight to children.
        if (!mFlyingViews.isEmpty()) {
            return false;
        }

        boolean intercept = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Forwarding DOWN records the start point and pointer, sets the pivot and feeds
                // the GestureDetector, so a later fling has its first event even when a child
                // consumes the DOWN.
                onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                final int activePointerIndex = ev.findPointerIndex(mActivePointerId);
                float[] points = new float[2];
                if (activePointerIndex == -1) {
                    points[0] = ev.getX(0);
                    points[1] = ev.getY(0);
                } else {
                    points[0] = ev.getX(activePointerIndex);
                    points[1] = ev.getY(activePointerIndex);
                }
                // mLastTouchPoint is not updated here, so the first MOVE reaching onTouchEvent
                // moves the card by the whole distance since DOWN.
                if (Math.abs(points[0] - mLastTouchPoint[0]) > TOUCH_SLOP
                        || Math.abs(points[1] - mLastTouchPoint[1]) > TOUCH_SLOP) {
                    intercept = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mActivePointerId = -1;
                break;
        }

        return super.onInterceptTouchEvent(ev) || intercept;
    }

    /**
     * Children are measured again after every requestLayout that fillCards or removeAllCards
     * causes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            LayoutParams lp = childView.getLayoutParams();
            LogUtil.d("child width -> {} height -> {}", lp.width, lp.height);
            int w = getMeasureSpec(lp.width);
            int h = getMeasureSpec(lp.height);
            childView.measure(w, h);
        }
    }

    /**
     * Positive sizes are exact; MATCH_PARENT becomes this view's measured width exactly and
     * WRAP_CONTENT at most that width, for heights too; other values give 0.
     */
    private int getMeasureSpec(int size) {
        int spec = 0;
        if (size > 0) {
            spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        } else if (size == LayoutParams.MATCH_PARENT) {
            spec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        } else if (size == LayoutParams.WRAP_CONTENT) {
            spec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /**
     * Programmatic swipe; ignored while a card is animating.
     */
    public void dropCard(boolean toLeft) {

        if (!mFlyingViews.isEmpty()) {
            return;
        }

        if (getChildCount() > 0) {
            final View topCardView = getChildAt(getChildCount() - 1);
            // Flies only when a listener is set and its onCardReleased returns false; otherwise
            // nothing moves.
            if (mCardListener != null && !mCardListener.onCardReleased(toLeft, mAdapter.getViewAdapterPosition(topCardView), topCardView)) {
                float[] to = new float[2];
                // Targets: left, -(w + 3 × w/4), 1.75 card widths left of the origin; right, the
                // parent width plus half a card.
                to[0] = toLeft ? -topCardView.getWidth() - (topCardView.getWidth() >> 2) * 3 : getWidth() + (topCardView.getWidth() >> 1);
                to[1] = topCardView.getY();
                // Only the sign is used, for the rotation direction and the toLeft reported to the
                // listener.
                int velocity = toLeft ? -FLING_SLOP * 5 : FLING_SLOP * 5;
                final long duration = 500L;
                startTopCardAnim(velocity, to, duration, true);
            }
        }
    }

    /**
     * Flies the top card to the translation in to and, in parallel, moves every other card up one
     * level.
     */
    private void startTopCardAnim(final float velocity, float[] to, final long duration, boolean anticipate) {

        if (getChildCount() == 0) {
            return;
        }

        // animate top card flying off screen,
        // then animate residual views to their appropriate places
        final View topCardView = getChildAt(getChildCount() - 1);

        // 15 degrees, signed like the velocity.
        float to_rotation = 15 * Math.copySign(1, velocity);

        // Each property passes through half its target at the midpoint of the animation.
        final ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(topCardView,
                PropertyValuesHolder.ofFloat("translationX", topCardView.getTranslationX(), to[0] / 2.0f, to[0]),
                PropertyValuesHolder.ofFloat("translationY", topCardView.getTranslationY(), to[1] / 2.0f, to[1]),
                PropertyValuesHolder.ofFloat("rotation", topCardView.getRotation(), to_rotation / 2.0f, to_rotation))
                .setDuration(duration);

        if (anticipate) {
            // In dropCard, the anticipate curve first pulls the card slightly back before it flies
            // off.
            animator.setInterpolator(new AnticipateInterpolator(0.6f));
        }
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Registering in onAnimationStart blocks touch and dropCard until the end listener
                // removes it.
                mFlyingViews.add(topCardView);
                if (mCardListener != null) {
                    mCardListener.onCardStartAnimation(mAdapter.getViewAdapterPosition(topCardView), velocity < 0, topCardView);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // recycle top flying views
                final boolean stillShown = topCardView.getParent() == CardDisplayView.this;
                // stillShown, read just before this removal, is false when removeAllCards already
                // took the card out, e.g. after a data reset.
                removeViewInLayout(topCardView);
                // Transforms are reset so the view is neutral when getView reuses it from the
                // pool.
                topCardView.setTranslationX(0f);
                topCardView.setTranslationY(0f);
                topCardView.setRotation(0f);
                topCardView.setScaleY(1.0f);
                topCardView.setScaleX(1.0f);
                topCardView.setPivotX(topCardView.getWidth() >> 1);
                topCardView.setPivotY(topCardView.getHeight() >> 1);
                mFlyingViews.remove(topCardView);
                // The fillCards call below cannot reuse this view; it joins the pool 300 ms later.
                postDelayed(() -> mRecycledViews.add(topCardView), 300L);

                // update current position
                if (stillShown) {
                    // Advances only for a card that was still in the stack, so a reset to 0 is not
                    // shifted.
                    mCurrentPosition++;
                }
                if (mCardListener != null) {
                    // The position is read after the view left the stack, from the adapter's own
                    // mapping.
                    mCardListener.onCardDropped(velocity < 0, mAdapter.getViewAdapterPosition(topCardView), topCardView);
                }
                fillCards();
            }
        });
        animator.start();

        // Each remaining card goes one level shallower: with four cards, i 2 reaches depth 0 and i
        // 0 reaches depth 2.
        for (int i = 0; i < getChildCount() - 1; i++) {
            final View childView = getChildAt(i);
            float translateY = generateCardTranslationY(getContext(), getChildCount() - i - 2, childView.getHeight());
            float scale = (float) Math.pow(0.95f, getChildCount() - i - 2);
            scale = Math.max(MIN_SCALE, scale);
            animCard(childView, 0, translateY, 0, topCardView.getWidth() / 2.0f, topCardView.getHeight() / 2.0f, scale, scale);
        }
    }

    /**
     * Springs a card to the given transform over 500 ms; for the top card it also reports progress
     * and blocks input until done.
     */
    private void animCard(final View cardView, float translationX, float translationY, float rotate, float pivotX, float pivotY, float scaleX, float scaleY) {
        final ValueAnimator animator = ObjectAnimator.ofPropertyValuesHolder(cardView,
                PropertyValuesHolder.ofFloat("translationX", cardView.getTranslationX(), translationX),
                PropertyValuesHolder.ofFloat("translationY", cardView.getTranslationY(), translationY),
                PropertyValuesHolder.ofFloat("rotation", cardView.getRotation(), rotate),
                PropertyValuesHolder.ofFloat("pivotX", cardView.getPivotX(), pivotX),
                PropertyValuesHolder.ofFloat("pivotY", cardView.getPivotY(), pivotY),
                PropertyValuesHolder.ofFloat("scaleX", cardView.getScaleX(), scaleX),
                PropertyValuesHolder.ofFloat("scaleY", cardView.getScaleY(), scaleY)).setDuration(500L);
        // The overshoot makes cards bounce slightly past their resting place.
        animator.setInterpolator(new OvershootInterpolator());

        // Only the current top card gets the listeners below and the onCardBack call.
        if (getChildAt(getChildCount() - 1).equals(cardView)) {
            animator.addUpdateListener(animation -> {
                // Each frame reports the larger of the horizontal and vertical progress.
                final float[] percentArray = generatePercentage(cardView);
                if (mAdapter != null) {
                    mAdapter.onCardMove(cardView, cardView.getTranslationX() < 0, Math.max(percentArray[0], percentArray[1]));
                }
            });

            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    mFlyingViews.add(cardView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mAdapter != null) {
                        // Progress 0 tells the adapter the card is fully back.
                        mAdapter.onCardMove(cardView, cardView.getTranslationX() < 0, 0f);
                    }
                    // top card view keep resident
                    cardView.setRotation(0f);
                    cardView.setScaleY(1.0f);
                    cardView.setScaleX(1.0f);
                    cardView.setPivotX(cardView.getWidth() >> 1);
                    cardView.setPivotY(cardView.getHeight() >> 1);
                    cardView.setTranslationX(0f);
                    // Rests at depth 0, the top-card translation.
                    cardView.setTranslationY(generateCardTranslationY(getContext(), 0, cardView.getHeight()));
                    mFlyingViews.remove(cardView);
                }
            });

            // mCardListener, when set, is told that the top card animates back.
            if (mCardListener != null) {
                // Called before the spring-back starts, with the side read from the card's current
                // translation.
                mCardListener.onCardBack(mAdapter.getViewAdapterPosition(cardView), cardView.getTranslationX() < 0, cardView);
            }
        }

        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            mBoundRect.set(0, 0, getWidth(), getHeight());
            final View child = getChildAt(i);

            final int w = child.getMeasuredWidth();
            final int h = child.getMeasuredHeight();
            LogUtil.d("child measured width -> {} height -> {}", w, h);
            // Every card gets the same top-aligned rect; the stack offsets come only from
            // translation and scale.
            Gravity.apply(Gravity.TOP, w, h, mBoundRect, mChildRect);
            LogUtil.d("child rect -> l {} t {} r {} b {}", mChildRect.left, mChildRect.top, mChildRect.right, mChildRect.bottom);
            child.layout(mChildRect.left, mChildRect.top, mChildRect.right, mChildRect.bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || !mFlyingViews.isEmpty()) {
            return false;
        }

        // Returns true when onFling consumed the gesture, which ends handling of this event.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        final View topCardView = getChildAt(getChildCount() - 1);
        float[] points = new float[2];
        points[0] = 0;
        points[1] = 0;
        float[] translationMove = new float[2];
        translationMove[0] = 0;
        translationMove[1] = 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The hit rect includes the card's current transform.
                topCardView.getHitRect(mChildRect);
                final int actionDownIndex = event.getActionIndex();
                points[0] = event.getX(actionDownIndex);
                points[1] = event.getY(actionDownIndex);
                if (mChildRect.contains((int) points[0], (int) points[1])) {
                    mIsDragging = true;
                } else {
                    // A DOWN outside the top card is not consumed and starts no drag.
                    return false;
                }
                mLastTouchPoint[0] = points[0];
                mLastTouchPoint[1] = points[1];
                mActivePointerId = event.getPointerId(actionDownIndex);

                // The touch point relative to the card's layout position, mapped through the
                // inverse transform, lies in the card's own coordinates; pivoting there makes the
                // drag rotate around the finger.
                final float[] pivot = new float[2];
                pivot[0] = points[0] - topCardView.getLeft();
                pivot[1] = points[1] - topCardView.getTop();
                topCardView.getMatrix().invert(mMatrix);
                mMatrix.mapPoints(pivot);
                topCardView.setPivotX(pivot[0]);
                topCardView.setPivotY(pivot[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    return false;
                }

                final int activePointerIndex = event.findPointerIndex(mActivePointerId);
                if (activePointerIndex == -1) {
                    points[0] = event.getX(0);
                    points[1] = event.getY(0);
                } else {
                    points[0] = event.getX(activePointerIndex);
                    points[1] = event.getY(activePointerIndex);
                }
                translationMove[0] = points[0] - mLastTouchPoint[0];
                translationMove[1] = points[1] - mLastTouchPoint[1];

                topCardView.setTranslationX(topCardView.getTranslationX() + translationMove[0]);
                topCardView.setTranslationY(topCardView.getTranslationY() + translationMove[1]);
                // Degrees: a drag by half the parent width tilts the card 5 degrees, signed like
                // translationX.
                topCardView.setRotation(5 * topCardView.getTranslationX() / (getWidth() >> 1));

                final float[] percentArray = generatePercentage(topCardView);
                final float percent = Math.max(percentArray[0], percentArray[1]);
                if (mAdapter != null) {
                    mAdapter.onCardMove(topCardView, topCardView.getTranslationX() < 0, percent);
                }
                if (mCardListener != null && mAdapter != null) {
                    // Only horizontal progress is reported to the listener.
                    mCardListener.onCardMoving(mAdapter.getViewAdapterPosition(topCardView), topCardView.getTranslationX() < 0, percentArray[0], topCardView);
                }

                // Cards below move toward the next level up as progress grows; at progress 0.5 a
                // depth-1 card scales to 0.95^0.5 ≈ 0.975 and sits halfway between its depth-1 and
                // depth-0 offsets.
                for (int i = 0; i < getChildCount() - 1; i++) {
                    float scale = (float) Math.pow(0.95f, getChildCount() - i - 1 - percent);
                    scale = Math.max(MIN_SCALE, scale);
                    final View childView = getChildAt(i);

                    int translateY = (int) (generateCardTranslationY(getContext(), getChildCount() - i - 2, childView.getHeight()) * (percent)
                            + generateCardTranslationY(getContext(), getChildCount() - i - 1, childView.getHeight()) * (1.0f - percent));
                    childView.setTranslationY(translateY);
                    childView.setScaleX(scale);
                    childView.setScaleY(scale);
                }

                // Storing the point makes the next MOVE add only the new difference.
                mLastTouchPoint[0] = points[0];
                mLastTouchPoint[1] = points[1];
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // UP or CANCEL of a gesture that began outside the top card is not handled.
                if (!mIsDragging) {
                    return false;
                }

                mIsDragging = false;
                mActivePointerId = -1;

                points = new float[2];
                points[0] = 0;
                points[1] = 0;
                final float[] to = new float[2];
                // Same off-screen targets as dropCard, picked by the side the card was dragged to.
                to[0] = topCardView.getTranslationX() < 0 ? -topCardView.getWidth() - (topCardView.getWidth() >> 2) * 3 : getWidth() + (topCardView.getWidth() >> 1);
                // Keeps the drag's slope; it is used only when progress exceeds 0.4, which needs a
                // non-zero translationX.
                to[1] = topCardView.getTranslationY() * to[0] / topCardView.getTranslationX();
                final int velocity = topCardView.getTranslationX() < 0 ? -FLING_SLOP * 5 : FLING_SLOP * 5;
                final float releasePercent = generatePercentage(topCardView)[0];
                // Fly-off needs horizontal progress above 0.4, a listener, and onCardReleased
                // returning false; otherwise all cards spring back.
                if (releasePercent > 0.4f && mCardListener != null && !mCardListener.onCardReleased(velocity < 0, mAdapter.getViewAdapterPosition(topCardView), topCardView)) {
                    // Milliseconds in proportion to the distance already dragged: 400 px in a 1080
                    // px parent with a 1000 px card gives 400 × 1000 / 1580 ≈ 253 ms.
                    final int duration = (int) (Math.abs(topCardView.getTranslationX()) * 1000.0f / (getWidth() + (topCardView.getWidth() >> 1)));

                    startTopCardAnim(velocity, to, duration, false);
                } else {
                    for (int i = 0; i < getChildCount(); i++) {

                        final View childView = getChildAt(i);
                        float translateY = generateCardTranslationY(getContext(), getChildCount() - i - 1, childView.getHeight());
                        float scale = (float) Math.pow(0.95f, getChildCount() - i - 1);
                        scale = Math.max(MIN_SCALE, scale);

                        animCard(childView, 0, translateY, 0, topCardView.getWidth() >> 1, topCardView.getHeight() >> 1, scale, scale);
                    }
                }

                break;
            // When the driving pointer lifts, the other pointer (index 1 if 0 left, else 0) takes
            // over and the last point resets to it, so the card does not jump.
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerUpIndex = event.getActionIndex();
                final int pointerUpId = event.getPointerId(pointerUpIndex);

                if (pointerUpId == mActivePointerId) {
                    final int newPointerIndex = pointerUpIndex == 0 ? 1 : 0;
                    mLastTouchPoint[0] = event.getX(newPointerIndex);
                    mLastTouchPoint[1] = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;
        }
        return true;
    }

    /**
     * Progress 0..1 per axis: translation over the span from the card's layout edge to the far
     * parent edge, doubled and capped at 1.
     */
    private float[] generatePercentage(View cardView) {
        float[] outPercent = new float[2];
        if (cardView.getTranslationX() > 0) {
            // getWidth() - getX() + translationX equals parent width minus layout left; with width
            // 1080 and left 40, a 260 px drag gives 0.25, doubled to 0.5, and 520 px reaches 1.0.
            outPercent[0] = (cardView.getTranslationX() / (getWidth() - cardView.getX() + cardView.getTranslationX()));
        } else {
            outPercent[0] = (-cardView.getTranslationX() / (cardView.getX() - cardView.getTranslationX() + cardView.getWidth()));
        }
        if (cardView.getTranslationY() > 0) {
            outPercent[1] = (cardView.getTranslationY() / (getHeight() - cardView.getY() + cardView.getTranslationY()));
        } else {
            outPercent[1] = (-cardView.getTranslationY() / (cardView.getY() - cardView.getTranslationY() + cardView.getHeight()));
        }
        outPercent[0] = Math.min(outPercent[0] * 2, 1.0f);
        outPercent[1] = Math.min(outPercent[1] * 2, 1.0f);
        return outPercent;
    }

    /**
     * Callbacks for the top card; positions come from Adapter.getViewAdapterPosition.
     */
    public interface CardListener {

        void onCardStartAnimation(int position, boolean toLeft, View cardView);

        void onCardMoving(int position, boolean toLeft, float distancePercent, View cardView);

        void onCardBack(int position, boolean toLeft, View cardView);

        void onCardDropped(boolean toLeft, int position, View cardView);

        /**
         * Returning true vetoes a fly-off: a fling or drag release springs back, and dropCard does
         * nothing.
         */
        boolean onCardReleased(boolean toLeft, int position, View cardView);
    }

    /**
     * The top card's adapter position, else mCurrentPosition; with no mapped card and
     * mCurrentPosition 0 it returns -1.
     */
    public int getCurrentPosition() {
        int curPos = -1;
        if (mAdapter != null && getChildCount() > 0) {
            curPos = mAdapter.getViewAdapterPosition(getChildAt(getChildCount() - 1));
        }

        if (curPos == -1 && mCurrentPosition != 0) {
            curPos = mCurrentPosition;
        }

        return curPos;
    }

    /**
     * Not clamped, unlike setCurrentPosition; a position at or past the item count leaves the
     * stack empty.
     */
    public void goToPosition(int position) {
        this.mCurrentPosition = position;
        removeAllCards();
        fillCards();
    }

    /**
     * Needs an adapter set; passes the payload to the adapter for the top card only.
     */
    public void refreshTopCard(Object payload) {
        if (getChildCount() > 0) {
            mAdapter.refreshCard(getChildAt(getChildCount() - 1), payload);
        }
    }

    /**
     * Asks a CardSwipingAdapter to retry every shown card, top first; other adapters get no call.
     */
    public void attemptRetryCardImg() {
        if (getChildCount() > 0 && mAdapter instanceof CardSwipingAdapter) {
            for (int i = getChildCount() - 1; i >= 0; i--) {
                ((CardSwipingAdapter) mAdapter).retryOnNetworkAvailable(getChildAt(i));
            }
        }
    }

    /**
     * BaseAdapter plus the per-card hooks this view needs; getView receives pooled cards as
     * convert views.
     */
    public abstract static class Adapter extends BaseAdapter {
        /**
         * Returns -1 for a view no longer bound to an item, which makes the data observer rebuild
         * the stack.
         */
        public abstract int getViewAdapterPosition(View view);

        public abstract void onCardMove(View topView, boolean toLeft, float percent);

        public abstract void refreshCard(View contentView, Object payload);
    }
}
