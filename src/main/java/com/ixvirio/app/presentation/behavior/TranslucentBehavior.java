/*
 * Fades a Toolbar's background in and out as a sibling TextView moves. CoordinatorLayout calls
 * onDependentViewChanged each time that TextView changes position, and the call sets the
 * skin-dependent background again with a new alpha.
 */
package com.ixvirio.app.presentation.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.feature.skinlib.SkinManager;

/**
 * Fades the Toolbar background in as the dependent TextView moves down.
 */
public class TranslucentBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    /**
     * Twice the toolbar's bottom edge, measured on the first dependency change and then cached;
     * zero means it has not been measured yet.
     */
    private int mToolbarHeight = 0;

    public TranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, Toolbar child, View dependency) {
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, Toolbar child, View dependency) {
        if (0 == mToolbarHeight) {
            // Example: a toolbar bottom of 100 gives 200, so a TextView at y=50 gives 0.25 and
            // alpha 63, and any y of 200 or more gives full opacity 255.
            mToolbarHeight = child.getBottom() * 2;
        }
        // Dependency position relative to twice the toolbar height
        float top = dependency.getY() / mToolbarHeight;
        // Clamp to 1 and scale to an alpha value
        float alpha = (top >= 1 ? 1 : top) * 255;

        int color = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
        // The background is set again on every call before the alpha is applied, so a skin switch
        // shows up on the next movement of the TextView.
        if (SkinManager.getInstance().isDefaultSkin()) {
            child.setBackgroundResource(R.drawable.xea_top_bar_bg);
        } else {
            child.setBackgroundColor(color);
        }
        child.getBackground().setAlpha((int) alpha);

        // Returning true tells CoordinatorLayout that the child's appearance was changed.
        return true;
    }

}
