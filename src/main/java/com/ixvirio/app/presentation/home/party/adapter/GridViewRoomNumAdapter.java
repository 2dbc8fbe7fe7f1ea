package com.ixvirio.app.presentation.home.party.adapter;

import android.content.Context;

import java.util.List;

/**
 * A grid of the room numbers offered to choose from.
 */
public class GridViewRoomNumAdapter extends GridViewLabelAdapter {

    public GridViewRoomNumAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
