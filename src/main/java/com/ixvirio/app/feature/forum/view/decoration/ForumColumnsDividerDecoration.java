/*
 * Draws short vertical separator lines between side-by-side items of a multi-column RecyclerView,
 * on top of the children. The constructor fixes each line at 1 pixel wide and 18 dp tall, and
 * takes its color from the forum_columns_divider theme attribute, falling back to the
 * forum_columns_divider color resource. getItemOffsets adds no spacing, so the lines sit at the
 * children's right edges without reserving room.
 */
package com.ixvirio.app.feature.forum.view.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.ScreenUtils;

/**
 * 分栏item分割线
 */
public class ForumColumnsDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Columns per row; it must be non-zero because onDrawOver takes i + 1 modulo it.
     */
    public final int mItemCount;
    public final int mWidth;
    public final int mHeight;
    private final Paint mPaint;


    public ForumColumnsDividerDecoration(Context context, int spacCount) {
        mHeight = ScreenUtils.dip2px(context, 18);
        mWidth = 1;
        mItemCount = spacCount;
        mPaint = new Paint();
        int[] attr = new int[]{
                R.attr.forum_columns_divider
        };
        final TypedArray a = context.obtainStyledAttributes(attr);
        int color = a.getColor(0, context.getResources().getColor(R.color.forum_columns_divider));
        mPaint.setColor(color);
        a.recycle();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {
            // Counting by visible child index, this skips the last column of each row and the last
            // visible child. Example with 3 columns and 7 children: indices 2 and 5 end rows and 6
            // is last, so lines follow children 0, 1, 3 and 4.
            if ((i + 1) % mItemCount == 0 || i == childSize - 1) {
                continue;
            }
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();


            //画竖线
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + mWidth;

            int bottom = child.getBottom();
            int top = bottom - child.getHeight();

            // Centres the line vertically: a 60 px child with an 18 dp line of, say, 54 px has 3
            // px trimmed from both top and bottom.
            int margin = (child.getHeight() - mHeight) / 2;
            top = top + margin;
            bottom = bottom - margin;

            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
