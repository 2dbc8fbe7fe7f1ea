/*
 * Gives each list item the left, right and top spacing passed to the constructor, with a bottom
 * gap that depends on position. Header items (type 272) and footer items (type 273) get no
 * spacing. When the adapter is a ForumGroupAdapter, one boundary item takes mTop as its bottom gap
 * instead of mBottom: with a header at position 0 it is the item at getAdapterItemCount(), and
 * without one it is the item at getAdapterItemCount() - 1.
 */
package com.ixvirio.app.feature.forum.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.view.adapter.ForumGroupAdapter;

/**
 * 列表item间隔
 */
public class ForumListOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public ForumListOffsetDecoration(int left, int top, int rigit, int bottom) {
        this.mLeft = left;
        this.mTop = top;
        this.mRight = rigit;
        this.mBottom = bottom;
        LogUtil.d("left ={} top ={} rigit ={} bottom ={}", left, top, rigit, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Returning on an empty adapter keeps the later getItemViewType calls on position 0 and
        // the last position within range.
        if (parent.getAdapter().getItemCount() <= 0) {
            return;
        }

        int childPos = parent.getChildAdapterPosition(view);

        // Header and footer presence is judged only from the first and last adapter positions.
        boolean headerView = parent.getAdapter().getItemViewType(0) == 272;
        boolean footer = parent.getAdapter().getItemViewType(parent.getAdapter().getItemCount() - 1) == 273;
        int viewType = parent.getAdapter().getItemViewType(childPos);

        if (viewType == 272) {
            //header
            return;
        }
        if (viewType == 273) {
            //footer
            return;
        }

        // Example with a header and getAdapterItemCount() of 5: the item at position 5 gets mTop
        // below; without a header, the item at position 4 does.
        if (headerView && parent.getAdapter() instanceof ForumGroupAdapter && childPos == ((ForumGroupAdapter) parent.getAdapter()).getAdapterItemCount()) {
            //header和内容分界
            outRect.top = mTop;
            outRect.bottom = mTop;
            outRect.left = mLeft;
            outRect.right = mRight;
        } else if (!headerView && parent.getAdapter() instanceof ForumGroupAdapter && (childPos + 1) == ((ForumGroupAdapter) parent.getAdapter()).getAdapterItemCount()) {
            //没有header时，在列表底部添加间隔，代替header
            outRect.top = mTop;
            outRect.bottom = mTop;
            outRect.left = mLeft;
            outRect.right = mRight;
        } else {
            //列表间隔
            outRect.top = mTop;
            outRect.bottom = mBottom;
            outRect.left = mLeft;
            outRect.right = mRight;
        }
    }
}
