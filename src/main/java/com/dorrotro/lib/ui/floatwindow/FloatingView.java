package com.dorrotro.lib.ui.floatwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * One floating view for the whole app (the global player): a content view with a close button,
 * laid over the content of whichever activity it was last attached to.
 */
public class FloatingView {

    private static final FloatingView INSTANCE = new FloatingView();

    private FrameLayout container;

    public static FloatingView get() {
        return INSTANCE;
    }

    /** The floating view, or null when none has been added. */
    public FrameLayout getView() {
        return container;
    }

    /** Makes the floating view of the content and its close button, placed by the layout params. */
    public FloatingView add(View content, View close, FrameLayout.LayoutParams params) {
        remove();
        container = new FrameLayout(content.getContext());
        container.setLayoutParams(params);
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        if (close instanceof ImageView && ((ImageView) close).getDrawable() == null) {
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(Color.DKGRAY);
            ((ImageView) close).setImageDrawable(dot);
            close.setContentDescription("close");
        }
        int size = NavigationUtil.dip2px(content.getContext(), 20);
        container.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return this;
    }

    /** Moves the floating view onto the activity's content. */
    public FloatingView attach(Activity activity) {
        if (container == null || activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || container.getParent() == content) {
            return this;
        }
        detach();
        content.addView(container);
        return this;
    }

    public FloatingView show() {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public FloatingView hide() {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        return this;
    }

    /** Takes the floating view off its activity and drops it. */
    public FloatingView remove() {
        detach();
        container = null;
        return this;
    }

    /** Takes the floating view off the activity, when it is laid over that activity's content. */
    public FloatingView detach(Activity activity) {
        if (container != null && activity != null
                && container.getParent() == activity.findViewById(android.R.id.content)) {
            detach();
        }
        return this;
    }

    private void detach() {
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
