package com.ixvirio.app.ui.component.view.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that measures itself to the height of all its rows with the given spacing (px) between
 * them, so that it can sit whole inside a scrolling page; each row is as tall as the first item.
 */
public class CustomGridLayoutManager extends GridLayoutManager {
    private final int spacing;

    public CustomGridLayoutManager(Context context, int spanCount, int spacing) {
        super(context, spanCount);
        this.spacing = spacing;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int count = state.getItemCount();
        if (count == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        View item = recycler.getViewForPosition(0);
        int width = View.MeasureSpec.getSize(widthSpec);
        item.measure(View.MeasureSpec.makeMeasureSpec(width / getSpanCount(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int rows = (count + getSpanCount() - 1) / getSpanCount();
        int height = item.getMeasuredHeight() * rows + spacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
        recycler.recycleView(item);
        setMeasuredDimension(width, height);
    }
}
