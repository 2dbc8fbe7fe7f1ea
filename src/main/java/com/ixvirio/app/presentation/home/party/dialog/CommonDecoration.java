package com.ixvirio.app.presentation.home.party.dialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given color and height (in dp) under every item of a vertical list but the last.
 */
public class CommonDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float heightDp;

    /**
     * color is a string that Color.parseColor accepts, such as "#D8D8D8".
     */
    public CommonDecoration(String color, float heightDp) {
        paint.setColor(Color.parseColor(color));
        this.heightDp = heightDp;
    }

    private int height(View view) {
        return Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp,
                view.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        outRect.set(0, 0, 0, parent.getChildAdapterPosition(view) < last ? height(view) : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= last) {
                continue;
            }
            float top = child.getBottom();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height(child), paint);
        }
    }
}
