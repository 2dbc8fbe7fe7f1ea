/*
 * Supplies a guide component that inflates the fixed layout_guide_first layout and reports
 * constant anchor, fit position and offset values for the guide widget to read when placing it.
 */
package com.ixvirio.app.presentation.home.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import com.dorrotro.common.widget.guide.Component;
import com.ixvirio.app.R;

public class GuideFirstComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root the layout's root view gets no parent here, so its layout_ attributes
        // are not turned into layout params.
        return inflater.inflate(R.layout.layout_guide_first, null);
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 64;
    }

    @Override
    public int getXOffset() {
        return -20;
    }

    @Override
    public int getYOffset() {
        return -10;
    }


}
