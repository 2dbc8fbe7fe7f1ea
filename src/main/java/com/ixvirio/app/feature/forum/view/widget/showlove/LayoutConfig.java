package com.ixvirio.app.feature.forum.view.widget.showlove;

import android.content.Context;
import android.util.TypedValue;

/**
 * How the stacked cards of the show-love page are laid out: how many show, how much each card
 * behind is shrunk and how far it is moved down. initConfig turns the move into pixels.
 */
public class LayoutConfig {
    public static int MAX_SHOW_COUNT = 4;
    public static float SCALE_GAP = 0.05f;
    public static int TRANS_Y_GAP;

    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }
}
