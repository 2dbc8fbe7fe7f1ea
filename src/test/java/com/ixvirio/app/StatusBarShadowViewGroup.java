package com.ixvirio.app;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's windows lie under the status bar that a device has, as the app's translucent screens do: seen from a
 * window's views (its decor and layouts), the visible part of the display starts below that bar, where Robolectric's
 * own shadow answers the whole display. Every test and the runner get it through robolectric.properties.
 */
@Implements(ViewGroup.class)
public class StatusBarShadowViewGroup extends ShadowViewGroup {

    @Implementation
    @Override
    protected void getWindowVisibleDisplayFrame(Rect outRect) {
        super.getWindowVisibleDisplayFrame(outRect);
        Resources system = Resources.getSystem();
        outRect.top += system.getDimensionPixelSize(system.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
