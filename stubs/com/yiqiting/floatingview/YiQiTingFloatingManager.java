package com.yiqiting.floatingview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the manager of the listen-together copy of the FloatingView library (not served by any registry): one floating view for the
 * whole app, made from the given layout, moved onto the content of each activity that attaches it.
 */
public class YiQiTingFloatingManager {
    private static final YiQiTingFloatingManager INSTANCE = new YiQiTingFloatingManager();

    private YiQiTingFloatingMagnetView view;
    private int layoutId;
    private ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private YiQiTingMagnetViewListener listener;
    private WeakReference<FrameLayout> container;

    public static YiQiTingFloatingManager get() {
        return INSTANCE;
    }

    public YiQiTingFloatingManager customView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public YiQiTingFloatingManager layoutParams(ViewGroup.LayoutParams params) {
        layoutParams = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    public YiQiTingFloatingManager listener(YiQiTingMagnetViewListener listener) {
        this.listener = listener;
        if (view != null) {
            view.listener = listener;
        }
        return this;
    }

    /** Makes the view if there is none yet, and shows it on the activity attached last. */
    public YiQiTingFloatingManager add() {
        FrameLayout parent = container == null ? null : container.get();
        if (view == null) {
            view = new YiQiTingFloatingMagnetView(parent != null ? parent.getContext() : currentApplication());
            if (layoutId != 0) {
                LayoutInflater.from(view.getContext()).inflate(layoutId, view, true);
            }
            view.listener = listener;
            view.setLayoutParams(layoutParams);
        }
        if (parent != null) {
            addTo(parent);
        }
        return this;
    }

    public YiQiTingFloatingManager remove() {
        if (view != null) {
            view.detachFromParent();
            if (listener != null) {
                listener.onRemove(view);
            }
            view = null;
        }
        return this;
    }

    public YiQiTingFloatingManager attach(Activity activity) {
        if (activity == null) {
            return this;
        }
        FrameLayout parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        container = new WeakReference<>(parent);
        if (view != null && parent != null) {
            addTo(parent);
        }
        return this;
    }

    public YiQiTingFloatingManager detach(Activity activity) {
        FrameLayout parent = container == null ? null : container.get();
        if (view != null && parent != null && view.getParent() == parent
                && parent == activity.getWindow().getDecorView().findViewById(android.R.id.content)) {
            parent.removeView(view);
        }
        if (parent != null && activity != null
                && parent == activity.getWindow().getDecorView().findViewById(android.R.id.content)) {
            container = null;
        }
        return this;
    }

    public YiQiTingFloatingMagnetView getView() {
        return view;
    }

    /** The application, for a view made before any activity attached; the library takes it the same way. */
    private static android.content.Context currentApplication() {
        try {
            return (android.content.Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to make the floating view in", e);
        }
    }

    private void addTo(FrameLayout parent) {
        if (view.getParent() == parent) {
            return;
        }
        view.detachFromParent();
        parent.addView(view, layoutParams);
        if (listener != null) {
            listener.onAttach();
        }
    }
}
