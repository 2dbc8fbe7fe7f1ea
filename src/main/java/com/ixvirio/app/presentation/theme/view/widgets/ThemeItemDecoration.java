/*
 * Spaces items laid out two per row, treating even positions as the left column and odd ones as
 * the right, with a taller top gap for the first row. On screens wider than 394 dp the outer
 * margins grow to leave a centred 394 dp band per row; narrower screens use a fixed 10 dp outer
 * margin. The inner gap is 5 dp per side either way.
 */
package com.ixvirio.app.presentation.theme.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class ThemeItemDecoration extends RecyclerView.ItemDecoration {

    private boolean mScreenWideEnough;

    public ThemeItemDecoration() {
        mScreenWideEnough = ScreenUtils.getScreenWidth() > ScreenUtils.dip2px(394);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Untagged views get -1, and since -1 % 2 is -1 in Java they take the right-column
        // offsets.
        int position = view.getTag(R.id.tag_theme_item_position) != null ? (int) view.getTag(R.id.tag_theme_item_position) : -1;
        if (mScreenWideEnough) {
            drawWideDecoration(outRect, position);
        } else {
            drawNarrowDecoration(outRect, position);
        }
    }

    private void drawWideDecoration(Rect outRect, int position) {
        if (position % 2 == 0) {
            // Example: if dip2px(197) is 591 px, a 1440 px screen gives 720 - 591 = 129 px on the
            // outer side.
            outRect.left = (ScreenUtils.getScreenWidth() >> 1) - ScreenUtils.dip2px(197);
            outRect.right = ScreenUtils.dip2px(5);
        } else {
            outRect.left = ScreenUtils.dip2px(5);
            outRect.right = (ScreenUtils.getScreenWidth() >> 1) - ScreenUtils.dip2px(197);
        }
        if (position == 0 || position == 1) {
            outRect.top = ScreenUtils.dip2px(14);
        } else {
            outRect.top = ScreenUtils.dip2px(10);
        }
        outRect.bottom = ScreenUtils.dip2px(10);
    }

    private void drawNarrowDecoration(Rect outRect, int position) {
        if (position % 2 == 0) {
            outRect.left = ScreenUtils.dip2px(10);
            outRect.right = ScreenUtils.dip2px(5);
        } else {
            outRect.left = ScreenUtils.dip2px(5);
            outRect.right = ScreenUtils.dip2px(10);
        }
        if (position == 0 || position == 1) {
            outRect.top = ScreenUtils.dip2px(14);
        } else {
            outRect.top = ScreenUtils.dip2px(10);
        }
        outRect.bottom = ScreenUtils.dip2px(10);
    }
}
