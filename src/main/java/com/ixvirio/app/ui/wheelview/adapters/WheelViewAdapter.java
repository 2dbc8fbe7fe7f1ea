package com.ixvirio.app.ui.wheelview.adapters;

import android.view.View;
import android.view.ViewGroup;

/** The items of a wheel: how many, and the view of each. */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
