package com.ixvirio.app.diary.view;

import androidx.annotation.ColorInt;

/**
 * A line of one colour and thickness between a list's items: the account screens' divider under the
 * diary's name.
 */
public class DividerItemDecoration extends com.ixvirio.app.account.view.DividerItemDecoration {

    public DividerItemDecoration(@ColorInt int color, int distance) {
        super(color, distance);
    }
}
