/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item's left edge, margin
 * included, at a chosen pixel offset instead of the default snap position. smoothScrollToPosition
 * and smoothScrollTo both lead to smoothScrollWithOffset with offset 0, which starts a new
 * OffsetSmoothScroller. While the target is off screen, the scroller seeks using this manager's
 * scroll vector. Once the target is laid out, onTargetFound computes the final horizontal and
 * vertical distance and sets the last action. Scroll durations are doubled.
 */
package com.ixvirio.app.classes.chat.input.sendpicture;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ScrollSmoothLinearLayoutManager extends LinearLayoutManager {

    public ScrollSmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        smoothScrollTo(recyclerView, position);
    }

    public void smoothScrollTo(RecyclerView recyclerView, int position){
        smoothScrollWithOffset(recyclerView, position, 0);
    }

    public void smoothScrollWithOffset(RecyclerView recyclerView, int position, int offset) {
        OffsetSmoothScroller scroller = new OffsetSmoothScroller(recyclerView.getContext(), offset);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private class OffsetSmoothScroller extends LinearSmoothScroller {

        private final int offset;

        public OffsetSmoothScroller(Context context, int offset) {
            super(context);
            this.offset = offset;

        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Returns null once the scroller has no layout manager; otherwise it delegates, so the
            // seek phase knows which way to move.
            return getLayoutManager() == null ? null : ((LinearLayoutManager)getLayoutManager()).computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected void onTargetFound(View item, RecyclerView.State state, Action action) {
            if(getLayoutManager() == null)
                return;

            // Horizontal distance comes from the offset rule below and vertical distance from the
            // standard snap preference; for a vertical list the horizontal part is 0.
            int offset = calculateHorizontalOffset(item, getHorizontalSnapPreference());

            int dy = calculateDyToMakeVisible(item, getVerticalSnapPreference());

            // Decoration sizes are taken off the distance: the left decoration for positive
            // distances, otherwise the right one. E.g. offset 0, decorated left 300, no margin and
            // a right decoration of 10 give dx -300, which becomes -290.
            if (offset > 0) {
                offset -= getLayoutManager().getLeftDecorationWidth(item);
            } else {
                offset += getLayoutManager().getRightDecorationWidth(item);
            }

            if (dy > 0) {
                dy -= getLayoutManager().getTopDecorationHeight(item);
            } else {
                dy += getLayoutManager().getBottomDecorationHeight(item);
            }

            // Duration uses the straight-line length. A zero distance gives zero time, so no
            // action is set when the item is already in place. Signs are flipped so the content
            // scrolls in the direction that brings the item to its place.
            final int dist = (int) Math.sqrt(offset * offset + dy * dy);
            final int time = calculateTimeForDeceleration(dist);
            if (time > 0) {
                action.update(-offset, -dy, time, mDecelerateInterpolator);
            }
        }

        // Distance that moves the item's left edge (margin included) to the configured offset
        public int calculateHorizontalOffset(View view, int snapPreference) {
            int dx = 0;
            RecyclerView.LayoutManager manager = getLayoutManager();
            if (null != manager && manager.canScrollHorizontally()) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                int left = manager.getDecoratedLeft(view) - params.leftMargin;
                int right = manager.getDecoratedRight(view) + params.rightMargin;
                int start = manager.getPaddingLeft();
                int end = manager.getWidth() - manager.getPaddingRight();
                // This is the distance that moves the margin-adjusted left edge to offset, and it
                // is negative when the item sits to the right of it. It is only computed when the
                // manager scrolls horizontally; otherwise it is 0.
                dx = offset - left;
            }
            return dx;
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Doubles the per-pixel scroll time. LinearSmoothScroller derives the deceleration
            // time from this value, so that doubles too.
            return super.calculateTimeForScrolling(dx)*2;
        }

    }

}
