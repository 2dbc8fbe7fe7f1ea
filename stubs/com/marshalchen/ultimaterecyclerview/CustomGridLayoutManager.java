package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for UltimateRecyclerView's grid layout manager for a grid inside a scrolling page: it
 * takes the height of the given number of rows, each as tall as the first item.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private final int rows;

    public CustomGridLayoutManager(Context context, int spanCount, int rows) {
        super(context, spanCount);
        this.rows = rows;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View item = recycler.getViewForPosition(0);
        int width = View.MeasureSpec.getSize(widthSpec);
        item.measure(View.MeasureSpec.makeMeasureSpec(width / getSpanCount(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = item.getMeasuredHeight() * rows + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(item);
        setMeasuredDimension(width, height);
    }
}
