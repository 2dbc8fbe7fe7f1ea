/*
 * Spaces out the cells of a grid RecyclerView. The constructor converts the row and column gaps
 * once. getItemOffsets takes the adapter position modulo the span count as the column. It gives
 * the first column a half gap on its right, the other columns a half gap on their left, and every
 * row after the first a top gap.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.ui.util.DisplayHelper;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mColumnSpacing;
    private int mRowSpacing;
    private int mSpanCount;

    /**
     * The row and column spacing pass through DisplayHelper.dp2px here, so getItemOffsets only
     * works with the converted values.
     */
    public GridSpaceItemDecoration(Context context, int mSpanCount, int mRowSpacing, int mColumnSpacing) {
        this.mSpanCount = mSpanCount;
        this.mRowSpacing = DisplayHelper.dp2px(context, mRowSpacing);
        this.mColumnSpacing = DisplayHelper.dp2px(context, mColumnSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // mSpanCount must be non-zero. With 3 spans and mColumnSpacing 20, position 4 is column 1
        // and gets left 10, right 0.
        int columnIndex = position % mSpanCount; // item column

        //设置每一列的左右间距
        if (columnIndex == 0) {
            //第一列的左间距应设为0
            outRect.left = 0;
            //第一列的右间距应设为mColumnSpacing/2
            outRect.right = mColumnSpacing / 2;
        } else  {
            //其余列的左间距应设为mColumnSpacing/2
            outRect.left = mColumnSpacing / 2;
            //其余列的右间距应设为0
            outRect.right = 0;
        }
        Log.e("GridSpaceItemDecoration", "position:" + position +
                "    columnIndex: " + columnIndex +
                "    left,right ->" + outRect.left + "," + outRect.right);
        // With 3 spans, position 4 is past the first row and gets top = mRowSpacing, while
        // positions 0 to 2 get no top offset here.
        if (position >= mSpanCount) {
            //如果item的位置大于等于mSpanCount,说明一定不是第一行,在之前的代码中左右间距已经设置完成,所以这里只需要设置top,设为mRowSpacing
            outRect.top = mRowSpacing;
        }
    }
}
