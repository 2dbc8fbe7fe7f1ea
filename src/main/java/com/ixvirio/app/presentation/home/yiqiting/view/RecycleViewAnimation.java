package com.ixvirio.app.presentation.home.yiqiting.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the lyric list: fades rows in and out with the durations its list sets.
 */
public class RecycleViewAnimation extends DefaultItemAnimator {
}
