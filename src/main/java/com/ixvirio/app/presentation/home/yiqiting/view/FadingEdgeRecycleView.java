/*
 * A RecyclerView whose three constructors all chain into the three-argument one. That constructor
 * installs a RecycleViewAnimation with 700 ms add, move and change animations and a zero-length
 * remove, so removed rows vanish at once. getLeftFadingEdgeStrength returns 0, so no fade is drawn
 * on the left edge even when horizontal fading edges are on.
 */
package com.ixvirio.app.presentation.home.yiqiting.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FadingEdgeRecycleView extends RecyclerView {

    public FadingEdgeRecycleView(Context context) {
        this(context, null);
    }

    public FadingEdgeRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        RecycleViewAnimation animator = new RecycleViewAnimation();
        animator.setAddDuration(700);
        animator.setMoveDuration(700);
        animator.setChangeDuration(700);
        animator.setRemoveDuration(0);
        setItemAnimator(animator);
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return 0;
    }
}
