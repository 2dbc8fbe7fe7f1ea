/*
 * Shows a caller's view as a sheet that slides up from the bottom of a dimmed full-screen layer,
 * and slides it back down before the dialog closes. Every setContentView overload ends in the
 * two-argument one, which replaces the layer's single child. show measures the child and animates
 * it up from its own height. dismiss reuses that height to slide it down and closes the window
 * only afterwards. Tapping the dimmed area outside the child dismisses through the same animation.
 */
package com.ixvirio.app.ui.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class BottomDialog extends BaseDialog {

    /**
     * The full-screen container: bottom gravity pins the child down, and its translucent color
     * dims what lies behind.
     */
    private LinearLayout layout;
    private View childContentView;
    /**
     * Set in show. dismiss slides by it, so before any show it is 0 and the sheet does not move.
     */
    private int layoutHeight;

    public BottomDialog(Context context) {
        super(context, R.style.CommonDialog);
        layout = new LinearLayout(context);
        layout.setGravity(Gravity.BOTTOM);
        layout.setBackgroundColor(0x88000000);
        // onClickListener is a field initializer, so it is already assigned when this constructor
        // body runs.
        layout.setOnClickListener(onClickListener);
        super.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The style's window floats and wraps its content: the dimmed layout is to fill the screen, its sheet at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ViewGroup getContentView() {
        return layout;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against layout so the root's layout params fit a LinearLayout; it is not
        // attached here, the two-argument overload attaches it.
        this.setContentView(LayoutInflater.from(layout.getContext()).inflate(layoutResID, layout, false), null);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        childContentView = view;
        // A clickable child consumes its own taps, so only taps on the empty dimmed area reach the
        // layout's listener.
        childContentView.setClickable(true);
        // Only one child is kept; a new content view replaces the previous one.
        layout.removeAllViews();
        if (params != null) {
            layout.addView(view, params);
        } else {
            layout.addView(view);
        }
    }

    @Override
    public void show() {
        super.show();
        if (childContentView != null) {
            // Measured without limits to get the child's natural height; a 400px sheet starts at
            // translationY 400 and rises to 0 in 300 ms.
            childContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            layoutHeight = childContentView.getMeasuredHeight();
            ObjectAnimator.ofFloat(childContentView, "translationY", layoutHeight, 0).setDuration(300).start();
        }
    }

    @Override
    public void dismiss() {
        // With no child set, the dialog closes at once.
        if (childContentView != null) {
            Animator animator = ObjectAnimator.ofFloat(childContentView, "translationY", 0, layoutHeight).setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The window closes only once the slide has finished.
                    BottomDialog.super.dismiss();
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        } else {
            super.dismiss();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on the clickable child never arrive here, so only taps on the layer itself
            // dismiss.
            if (v == layout) dismiss();
        }
    };
}
