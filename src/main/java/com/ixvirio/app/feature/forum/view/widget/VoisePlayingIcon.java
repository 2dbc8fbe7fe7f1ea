package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvirio.app.feature.forum.view.widget.wave.SLoadingIndicatorView;

/**
 * The playing mark of a lesson in the directory: the same rising bars.
 */
public class VoisePlayingIcon extends SLoadingIndicatorView {
    public VoisePlayingIcon(Context context) {
        super(context);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
