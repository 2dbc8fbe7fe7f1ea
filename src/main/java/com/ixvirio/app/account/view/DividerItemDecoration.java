/*
 * Draws a solid bar mSize pixels tall in the paint colour along the bottom of each visible
 * RecyclerView child, and reserves that much space after each item. The bar spans the child's
 * width minus the left and right padding, and it sits paddingBottom above the child's bottom edge.
 * With zero bottom padding it fills exactly the gap that getItemOffsets adds.
 * setNeedDrawLastDivider(false) suppresses the bar for the adapter's last item, but that item's
 * space is still reserved.
 */
package com.ixvirio.app.account.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private boolean needDrawLastDivider = true;
    private Paint paint;
    private final int mSize;
    private int mOrientation = LinearLayoutManager.VERTICAL;

    public DividerItemDecoration(@ColorInt int color, int distance) {
        paint = new Paint();
        mSize = distance;
        paint.setColor(color);
        paint.setStrokeWidth(mSize);
    }

    /**
     * Values are in pixels. The top padding cancels out of the bar's vertical position, which
     * depends only on the bottom padding.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }

    public void setNeedDrawLastDivider(boolean needDrawLastDivider) {
        this.needDrawLastDivider = needDrawLastDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (needDrawLastDivider) {
                drawItem(c, parent, child);
            } else {
                RecyclerView.ViewHolder holder = parent.findContainingViewHolder(child);
                // A child without a holder is drawn anyway; otherwise the child whose layout
                // position equals itemCount - 1 is skipped.
                if (holder == null || holder.getLayoutPosition() != parent.getAdapter().getItemCount() - 1) {
                    drawItem(c, parent, child);
                }
            }
        }
        c.restore();
    }

    protected void drawItem(Canvas c, RecyclerView parent, View child) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent, child);
        } else {
            drawHorizontal(c, parent, child);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent, final View child) {
        float left = child.getX() + paddingLeft;
        float top = child.getY() + paddingTop;
        float width = child.getWidth() - paddingLeft - paddingRight;
        float height = child.getHeight() - paddingTop - paddingBottom;
        // Example: a child at y=100 with height 50, paddingTop 4, paddingBottom 0 and mSize 2
        // gives top + height = 104 + 46 = 150, so the bar covers 150 to 152, the gap reserved
        // below the child.
        c.drawRect(left, top + height, left + width, top + height + mSize, paint);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent, View child) {
        float left = child.getX() + paddingLeft;
        float top = child.getY() + paddingTop;
        float width = child.getWidth() - paddingLeft - paddingRight;
        float height = child.getHeight() - paddingTop - paddingBottom;
        // Computes the same rectangle as drawVertical: a bar below the child, paddingBottom above
        // its bottom edge.
        c.drawRect(left, top + height, left + width, top + height + mSize, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Adds mSize below each item in vertical mode, or to its right otherwise, for every
            // item including the last.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
