/*
 * Spaces horizontal RecyclerView items by giving each item marginItem on both sides. The first
 * position's left side and the last position's right side use marginHorizontal instead. The last
 * position comes from listSize, which is fixed at construction. With listSize 1, position 0 gets
 * marginHorizontal on both sides.
 */
package com.ixvirio.app.presentation.home.party.activity.settings;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundDecoration extends RecyclerView.ItemDecoration {
    private int marginItem;
    private int marginHorizontal;
    private int listSize;
    public BackgroundDecoration(int marginHorizontal,int marginItem,int listSize){
        this.marginHorizontal = marginHorizontal;
        this.marginItem = marginItem;
        this.listSize = listSize;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = marginItem;
        outRect.right = marginItem;
        int positon = parent.getChildAdapterPosition(view);
        if(positon == 0){
            outRect.left = marginHorizontal;
        }
        if(positon == listSize -1){
            outRect.right = marginHorizontal;
        }
    }
}
