package com.dorrotro.common.widget.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a guide next to its target: on which side of the target (anchor), how it lines
 * up with it (fit position) and its offsets in dp.
 */
public interface Component {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    int ANCHOR_OVER = 5;

    /** Lines up the start edges (left, or top for a side anchor). */
    int FIT_START = 16;
    /** Lines up the end edges. */
    int FIT_END = 32;
    /** Centres the view on the target. */
    int FIT_CENTER = 48;
    /** Centres the view on the screen. */
    int FIT_SCREEN_CENTER = 64;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
