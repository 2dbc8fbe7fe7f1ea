/*
 * Draws a horizontal bar mOffset pixels tall beneath every visible child, over the list, colored
 * from the forum_list_divider_style theme attribute or gray when that is unset. Each bar runs from
 * an indent to the RecyclerView's right edge, except under the first and last adapter items, where
 * it starts at x 0. No item offsets are reserved, so each bar overlaps whatever lies below its
 * child.
 */
package com.ixvirio.app.feature.forum.view.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;

public class ForumGroupItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mOffset;
    private Context mContext;

    public ForumGroupItemDecoration(Context context, int offset) {
        super();
        mContext = context;
        mOffset = offset;
        int[] attrs = new int[]{R.attr.forum_list_divider_style};
        TypedArray a = context.obtainStyledAttributes(attrs);
        mDivider = new ColorDrawable(a.getColor(0, Color.GRAY));
        a.recycle();
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager; with no
        // layout manager nothing is drawn.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int childSize = parent.getChildCount();
        int parentWidth = parent.getWidth();

        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            //画横线
            int left = parent.getPaddingLeft() + child.getPaddingLeft();
            // The bar starts just below the child's bottom margin.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int right = parentWidth;
            int bottom = top + mOffset;
            // This compares an adapter position with the first and last adapter items. Either match
            // makes the bar start at x 0.
            if (position == 0 || position == state.getItemCount() - 1) {
                left = 0;
            }
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }

    }
}
