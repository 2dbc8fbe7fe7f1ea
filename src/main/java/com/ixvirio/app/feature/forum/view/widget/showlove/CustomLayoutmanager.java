/*
 * Lays out at most LayoutConfig.MAX_SHOW_COUNT items as a centered stack, with position 0 on top
 * and each later position scaled down and shifted further along Y. Each layout pass scraps every
 * attached view and rebuilds the stack from the adapter.
 */
package com.ixvirio.app.feature.forum.view.widget.showlove;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutmanager extends RecyclerView.LayoutManager {


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //移除当前所有view
        detachAndScrapAttachedViews(recycler);
        //最多添加MAX_SHOW_COUNT个view
        int itemCount = getItemCount();
        if (itemCount < 1) return;
        // Keeps only the last MAX_SHOW_COUNT loop indexes; e.g. 10 items with a max of 4 gives
        // start 6 and positions 3, 2, 1, 0, while 2 items give start 0 and positions 1, 0.
        int start = itemCount < LayoutConfig.MAX_SHOW_COUNT ? 0 : itemCount - LayoutConfig.MAX_SHOW_COUNT;
        for (int i = start; i < itemCount; i++) {
            //position越大，scale越小，translationY越大
            int position = itemCount - i - 1;
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            int left = widthSpace / 2;
            int top = heightSpace / 2;
            //居中摆放
            layoutDecoratedWithMargins(view, left, top, left +
                    getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));

            view.setScaleX(1 - LayoutConfig.SCALE_GAP * position);
            // The deepest shown card reuses the Y offset and Y scale of the card above it, so it
            // sits directly behind that card; only its X scale keeps shrinking.
            if (position < LayoutConfig.MAX_SHOW_COUNT - 1) {
                view.setTranslationY(LayoutConfig.TRANS_Y_GAP * (position));
                view.setScaleY(1 - LayoutConfig.SCALE_GAP * (position));
            } else {
                view.setTranslationY(LayoutConfig.TRANS_Y_GAP * (position - 1));
                view.setScaleY(1 - LayoutConfig.SCALE_GAP * (position - 1));
            }
        }
    }
}
