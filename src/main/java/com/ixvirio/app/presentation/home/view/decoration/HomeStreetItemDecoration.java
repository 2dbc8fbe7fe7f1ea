/*
 * Sizes and paints grid dividers for the home street list. The list must use a HomeStreetAdapter
 * and a GridLayoutManager, or the casts throw ClassCastException. getItemOffsets reserves space
 * around each child, and onDrawOver paints divider-coloured bands into that space after the
 * children are drawn, so the bands sit on top of the items. Both methods read the same span count
 * and span-size lookup.
 */
package com.ixvirio.app.presentation.home.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.adapter.HomeStreetAdapter;
import com.ixvirio.app.utils.ScreenUtils;

/**
 * @Description: 主页街区列表的分割线装饰
 *
 */

public class HomeStreetItemDecoration extends RecyclerView.ItemDecoration {
    private final Context mContext;
    /**
     * Divider thickness in pixels, used both as spacing in getItemOffsets and as the size of every
     * painted band.
     */
    private int mOffset;
    private final Paint paint;


    public HomeStreetItemDecoration(Context context, int offset) {
        mOffset = offset;
        mContext = context;
        paint = new Paint();
        paint.setColor(mContext.getResources().getColor(R.color.color_divider_grey_e0));
        paint.setStrokeWidth(mOffset);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        HomeStreetAdapter adapter = (HomeStreetAdapter) parent.getAdapter();

        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        // Despite its name this holds the span count; an item whose span size equals it fills a
        // whole row.
        int orientation = gridLayoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();

        int lifeStartIndex = adapter.getLifeStartIndex();
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        if (position == 0) {
            outRect.top = ScreenUtils.dip2px(20f);
        } else if (lookup.getSpanSize(position) != orientation) {//非所包括item
            // Which column a partial-span cell sits in depends on the parity of lifeStartIndex.
            // With span count 2 and mOffset 5, an even lifeStartIndex gives even positions right 2
            // and odd positions left 3, and an odd lifeStartIndex swaps these. Splitting the
            // offset as mOffset/2 and mOffset - mOffset/2 keeps the pair summing to 5 even for odd
            // offsets.
            if (lifeStartIndex % orientation == 0) {
                if (position % orientation == 0) {
                    outRect.right = mOffset / 2;
                } else {
                    outRect.left = mOffset - mOffset / 2;
                }
            } else {
                if (position % orientation > 0) {
                    outRect.right = mOffset / 2;
                } else {
                    outRect.left = mOffset - mOffset / 2;
                }
            }
        } else {
            // Full-span rows get only a bottom gap; position 0 is handled first, so it gets a top
            // gap but no bottom one.
            outRect.bottom = mOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
        HomeStreetAdapter adapter = (HomeStreetAdapter) parent.getAdapter();
        int orientation = gridLayoutManager.getSpanCount();
        int count = parent.getChildCount();
        // Each child's adapter position is read from the view itself, since child order need not
        // match adapter order.

        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            float x = view.getX();
            float y = view.getY();
            float width = view.getWidth();
            float height = view.getHeight();
            if (position == 0) {
                // Paints a band mOffset high just above the first item, inside the 20dp top gap
                // reserved for it.
                c.drawRect(x, y - mOffset, x + width, y, paint);
            }
            // An item of view type 11 followed by type 11 or 15 has its lines inset 20px on each
            // side, and the bounds check keeps position + 1 inside the adapter. For a 300px-wide
            // view at x 0, the bottom band then runs from 20 to 280.
            if (adapter.getItemViewType(position) == 11 && position + 1 < adapter.getItemCount()) {
                int nextItemType = adapter.getItemViewType(position + 1);
                if (nextItemType == 11 || nextItemType == 15) {
                    x = x + 20f;
                    width = width - 40f;
                }
            }
            if (lookup.getSpanSize(position) != orientation) {
                // Vertical band on the right of a partial-span cell, extended by mOffset so that
                // it meets the bottom band at the corner.
                c.drawRect(x + width, y, x + width + mOffset, y + height + mOffset, paint);
            }
            // Bottom band drawn for every attached child that has a valid adapter position.
            c.drawRect(x, y + height, x + width, y + height + mOffset, paint);
        }
    }

}
