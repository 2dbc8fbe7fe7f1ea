package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;

import java.util.List;

/**
 * A grid of the labels to pick from when a room is created.
 */
public class GridViewCreateLabelAdapter extends GridViewLabelAdapter {

    public GridViewCreateLabelAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
