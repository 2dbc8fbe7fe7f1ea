/*
 * Adds a left gap before each RecyclerView tab except the first, so spacing falls only between
 * tabs.
 */
package com.ixvirio.app.presentation.home.party.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.utils.SizeUtils;

/**
 * 房间tab间距
 */
public class TabSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spaceLeft;
    private int listSize;

    public TabSpacesItemDecoration(int spaceLeft, int listSize) {
        this.spaceLeft = spaceLeft;
        this.listSize = listSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spaceLeft is in dp and converted on each call; the other edges of outRect stay 0.
        int space = SizeUtils.dp2px(spaceLeft);
        int position = parent.getChildAdapterPosition(view);
        // Only adapter position 0 is left without the gap.
        if (position != 0) {
            outRect.left = space;
        }
    }
}
