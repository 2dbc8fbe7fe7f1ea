package com.ixvirio.app.presentation.home.yiqihai.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The draggable frame that holds the small video picture during a game.
 */
public class MoveFrameLayout extends com.ixvirio.app.presentation.home.party.music.view.custom.MoveFrameLayout {

    public MoveFrameLayout(Context context) {
        super(context);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
