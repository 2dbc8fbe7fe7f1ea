/*
 * Shows a dialog whose content slides up from the bottom over a full-screen translucent backdrop,
 * and slides back down before the dialog closes. The constructor installs a bottom-gravity
 * LinearLayout as the real content view, and every setContentView overload swaps the caller's view
 * in as that layout's single child. show measures the child and animates it up by its own height.
 * dismiss plays the reverse animation and closes the dialog only when it ends. A click received by
 * the backdrop layout also dismisses.
 */
package com.ixvirio.app.classes.chat.input.sendpicture;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.dialog.BaseDialog;

public class BottomDialog extends BaseDialog {

    /**
     * Full-screen backdrop that holds the caller's view; created once in the constructor and never
     * replaced.
     */
    private LinearLayout            layout;
    private View                    childContentView;
    /**
     * Height measured in show and reused by dismiss as the slide-out distance; stays 0 until show
     * has run with a child present.
     */
    private int                     layoutHeight;
    private View.OnClickListener    onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Only clicks delivered to the backdrop itself close the dialog, not clicks consumed
            // by the child view.
            if (v == layout) {
                dismiss();
            }
        }
    };

    public BottomDialog(Context context) {
        super(context, R.style.CommonDialog);
        layout = new LinearLayout(context);
        layout.setGravity(Gravity.BOTTOM);
        // ARGB colour: a translucent black scrim behind the content.
        layout.setBackgroundColor(0x88000000);
        layout.setOnClickListener(onClickListener);
        // Goes straight to the superclass because the overridden two-argument setContentView would
        // try to add the layout to itself.
        super.setContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getContentView() {
        return layout;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflating against the backdrop resolves the root's LayoutParams, but attachToRoot is
        // false because the two-argument overload does the adding.
        setContentView(LayoutInflater.from(layout.getContext()).inflate(layoutResID, layout, false),null);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view,null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        childContentView = view;
        // Clearing first keeps at most one child, so a second call replaces the view instead of
        // stacking it.
        layout.removeAllViews();
        if (params!=null) {
            layout.addView(view,params);
        } else {
            layout.addView(view);
        }
    }

    @Override
    public void show() {
        super.show();
        if (childContentView!=null) {
            // UNSPECIFIED lets the child report its natural height; e.g. a 600 px panel starts at
            // translationY 600, fully below the bottom edge, and slides to 0 in 300 ms.
            childContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            layoutHeight = childContentView.getMeasuredHeight();
            ObjectAnimator.ofFloat(childContentView,"translationY",new float[]{layoutHeight,0}).setDuration(300).start();
        }
    }

    @Override
    public void dismiss() {
        if (childContentView!=null) {
            // Reverse slide from 0 to the measured height; the real dismiss runs only in
            // onAnimationEnd, so the dialog stays up for the 300 ms.
            Animator animator = ObjectAnimator.ofFloat(childContentView,"translationY",new float[]{0,layoutHeight}).setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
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
            // With no child there is nothing to animate, so the dialog closes at once.
            super.dismiss();
        }
    }
}
