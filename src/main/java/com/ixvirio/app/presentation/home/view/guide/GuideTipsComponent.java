/*
 * Supplies a guide component built from a caller-chosen layout resource, with constant anchor, fit
 * position and zero offsets; only its fit position differs from GuideThreeV1Component and
 * GuideTwoV1Component.
 */
package com.ixvirio.app.presentation.home.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.dorrotro.common.widget.guide.Component;

public class GuideTipsComponent implements Component {

    /**
     * Layout resource id given at construction; each getView call inflates it into a new view.
     */
    private int guideLayout;

    public GuideTipsComponent(int guideLayout) {
        this.guideLayout = guideLayout;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null root means the inflated root's layout_ attributes are not applied.
        return inflater.inflate(guideLayout, null);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
