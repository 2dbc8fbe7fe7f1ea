/*
 * Sets per-item top and bottom spacing from the adapter's view types, then draws 1-pixel lines
 * above and below each child that ends up with bottom spacing. getItemOffsets chooses between the
 * full gap mHeight, the 1-pixel mDividerHeight and zero, looking at the item's own type and
 * sometimes at the next item's type or the last item's type. onDrawOver reads the bottom inset
 * back from the layout manager, so the lines follow the offsets chosen earlier. The divider color
 * is resolved on first draw from the forum_list_divider_style theme attribute, defaulting to gray.
 */
package com.ixvirio.app.feature.forum.view.decoration;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.feature.forum.R;

public class ForumListDividerDecoration extends RecyclerView.ItemDecoration {

    public final int mHeight;
    private Drawable mDivider;
    private int mDividerHeight;

    public ForumListDividerDecoration(int height) {
        mHeight = height;
        mDividerHeight = 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int totalSize = parent.getAdapter().getItemCount();
        int pos = parent.getChildAdapterPosition(view);
        int itemType = parent.getAdapter().getItemViewType(pos);

        // Consecutive type-1 items are parted by 1-pixel gaps and the last of a run gets the full
        // gap; e.g. types 1, 1, 5 give the first item 1 pixel and the second mHeight. A type-1
        // item at the very end gets 1 pixel.
        if (1 == itemType) {
            if (pos + 1 < totalSize && parent.getAdapter().getItemViewType(pos + 1) != 1) {
                outRect.bottom = mHeight;
            } else {
                outRect.bottom = mDividerHeight;
            }
        } else if (273 == itemType) {
            outRect.bottom = 0;
        } else if (totalSize > 1 && pos == totalSize - 2 && parent.getAdapter().getItemViewType(totalSize - 1) == 273) {
            outRect.bottom = 0;
        } else if (5 == itemType) {
            if (pos + 1 < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(pos + 1) == 7) {
                outRect.bottom = mDividerHeight;
            } else {
                outRect.bottom = mHeight;
            }
        } else if (272 == itemType) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = mHeight;
        }


        // Only the first item gets a top gap, and not when it is type 5 or 272.
        if (pos == 0 && 5 != itemType && 272 != itemType) {
            outRect.top = mHeight;
        } else {
            outRect.top = 0;
        }
        outRect.left = 0;
        outRect.right = 0;
    }


    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (mDivider == null) {
            TypedArray a = parent.getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.forum_list_divider_style});
            mDivider = new ColorDrawable(a.getColor(0, Color.GRAY));
            a.recycle();
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);

            int left = child.getLeft();
            int right = child.getRight();
            int top = 0;
            int bottom = 0;
            // This is the total bottom inset from getItemOffsets, so children given zero bottom
            // spacing get no lines.
            int offset = layoutManager.getBottomDecorationHeight(child);
            if (offset > 0) {
                //画横线
                bottom = child.getTop();
                top = bottom - mDividerHeight;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);

                top = child.getBottom();
                bottom = top + mDividerHeight;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }

        }
    }
}
