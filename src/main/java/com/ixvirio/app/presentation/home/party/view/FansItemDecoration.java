package com.ixvirio.app.presentation.home.party.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the rows of a room's fan list.
 */
public class FansItemDecoration extends DividerItemDecoration {

    public FansItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
