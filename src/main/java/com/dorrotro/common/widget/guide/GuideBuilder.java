package com.dorrotro.common.widget.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a guide: its target (a view or the id of one on the screen), the dim of the mask
 * (alpha 0-255), the shape cut out around the target (0 rounded rectangle, 1 circle) with its
 * corner and padding in px, whether the mask also covers the target, whether touches outside go
 * through, and the components to show.
 */
public class GuideBuilder {

    /**
     * Told when the guide appears and when it goes away.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int targetViewId = View.NO_ID;
    int alpha = 155;
    int graphStyle = 0;
    int corner = 0;
    int paddingTop = 0;
    int paddingBottom = 0;
    boolean overlayTarget = false;
    boolean outsideTouchable = false;
    OnVisibilityChangedListener listener;
    int headerViewId = View.NO_ID;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public GuideBuilder setTargetViewId(int id) {
        this.targetViewId = id;
        return this;
    }

    /** A layout shown across the top of the mask, over the guide's components. */
    public GuideBuilder setHeaderViewId(int layoutId) {
        this.headerViewId = layoutId;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        this.paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        this.paddingBottom = padding;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
