package com.party.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the view of the party room's copy of the FloatingView library (not served by any registry): a view that floats over the
 * activity, follows a drag, settles at the nearer side edge, and reports a tap.
 */
public class PartyFloatingMagnetView extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startX;
    private float startY;
    private boolean dragging;
    PartyMagnetViewListener listener;

    public PartyFloatingMagnetView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getTranslationX();
                startY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.move();
                    }
                }
                if (dragging) {
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settleAtEdge();
                } else {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onClick(this);
        }
        return handled;
    }

    private void settleAtEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float left = getLeft() + getTranslationX();
        float toLeft = -getLeft();
        float toRight = parent.getWidth() - getWidth() - getLeft();
        float target = left + getWidth() / 2f < parent.getWidth() / 2f ? toLeft : toRight;
        animate().translationX(target).setDuration(200).start();
    }

    void setIconImage(int resId) {
        int id = getResources().getIdentifier("icon", "id", getContext().getPackageName());
        View icon = id == 0 ? null : findViewById(id);
        if (icon instanceof android.widget.ImageView) {
            ((android.widget.ImageView) icon).setImageResource(resId);
        }
    }

    void detachFromParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
