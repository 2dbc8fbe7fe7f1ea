/*
 * Adds spacing and dividers to the street scene list, picking them by the item view types the
 * adapter reports. The life type, which setItemOffset can change, selects the mode. In life type 1
 * it puts 6dp above type 11 items and draws the divider under each visible child. In any other
 * mode it puts 6dp above type 10 items and gives type 12 items left and right gaps that alternate
 * with position parity. That parity flips when the adapter's first data item is a Banner[].
 */
package com.ixvirio.app.classes.street.widget.viewHolder;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixvirio.app.classes.street.adapter.StreetSceneAdapter;
import com.ixvirio.app.classes.street.model.Banner;
import com.ixvirio.app.utils.ScreenUtils;

public class StreetSceneItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable dividerDrawable;
    private StreetSceneAdapter mAdapter;
    /**
     * Used both as the gap around type 12 items and as the height of the drawn divider.
     */
    private int mOffset;
    private int mLifeType;

    public StreetSceneItemDecoration(Drawable divider, int offset, int lifeType, StreetSceneAdapter adapter) {
        mOffset = offset;
        dividerDrawable = divider;
        mLifeType = lifeType;
        mAdapter = adapter;
    }

    /**
     * This only stores the new values and triggers no relayout or redraw, so they take effect on
     * the next layout and draw passes.
     */
    public void setItemOffset(int lifeType, int offset) {
        this.mLifeType = lifeType;
        this.mOffset = offset;
    }

    /**
     * 设置分割间隔
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerDrawable == null) {
            return;
        }

        // This is the layout position, which is passed straight to the adapter's type lookup.
        int position = parent.getChildLayoutPosition(view);
        if (1 == mLifeType) {
            if (mAdapter.getItemViewType(position) == 11) {
                outRect.top = ScreenUtils.dip2px(6);
            }
        } else {

            if (mAdapter.getItemViewType(position) == 10) {
                outRect.top = ScreenUtils.dip2px(6);
            }
            if (mAdapter.getItemViewType(position) == 12) {
                // With a Banner[] at index 0, odd positions take the wide left gap. For example,
                // with mOffset 20, position 1 gets left 20 and right 10, and position 2 gets left
                // 10 and right 20.
                if (mAdapter.getDatas() != null && mAdapter.getDatas().get(0) instanceof Banner[]) {
                    if (position % 2 > 0) {
                        outRect.left = mOffset;
                        outRect.right = mOffset / 2;
                    } else {
                        outRect.left = mOffset / 2;
                        outRect.right = mOffset;
                    }
                } else {
                    if (position % 2 == 0) {
                        outRect.left = mOffset;
                        outRect.right = mOffset / 2;
                    } else {
                        outRect.left = mOffset / 2;
                        outRect.right = mOffset;
                    }
                }
                // Each type 12 item also gets the full offset above it.
                outRect.top = mOffset;
            }
        }
    }

    /**
     * 绘图
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (1 == mLifeType) {
            LinearLayoutManager layoutManager = ((LinearLayoutManager) parent.getLayoutManager());
            if (layoutManager == null) {
                return;
            }
            int childCount = parent.getChildCount();
            // The divider always runs to the parent's full width, ignoring right padding.
            final int right = parent.getWidth();
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
                int position = parent.getChildAdapterPosition(childView);
                int left = parent.getPaddingLeft() + childView.getPaddingLeft();
                // The divider starts just below the child's bottom margin and is mOffset tall.
                int top = childView.getBottom() + params.bottomMargin;
                int bottom = top + mOffset;
                // This check keeps the next-item lookup in range, so the last item keeps the
                // padded left edge.
                if (position + 1 < mAdapter.getItemCount()) {
                    // Where a run of type 12 items ends, the divider drops the child's left
                    // padding and starts at the parent's padding instead.
                    if (mAdapter.getItemViewType(position) == 12 && mAdapter.getItemViewType(position + 1) != 12) {
                        left = parent.getPaddingLeft();
                    }
                }
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        } else {
            // The default ItemDecoration draws nothing, so other modes get spacing only.
            super.onDrawOver(c, parent, state);
        }
    }
}
