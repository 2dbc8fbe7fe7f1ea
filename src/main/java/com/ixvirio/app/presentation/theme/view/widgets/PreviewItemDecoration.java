/*
 * Adds horizontal gaps around each item, 12 dp at the outer ends of the list and 5 dp elsewhere,
 * using the position tag the adapter sets while binding.
 */
package com.ixvirio.app.presentation.theme.view.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

public class PreviewItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Views with no position tag get -1 and so the 5 dp gaps on both sides.
        int position = view.getTag(R.id.tag_theme_item_position) != null ? (int) view.getTag(R.id.tag_theme_item_position) : -1;
        if (position == 0) {
            outRect.left = ScreenUtils.dip2px(12);
        } else {
            outRect.left = ScreenUtils.dip2px(5);
        }
        // A one-item list gets 12 dp on both sides, as position 0 is also the last.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = ScreenUtils.dip2px(12);
        } else {
            outRect.right = ScreenUtils.dip2px(5);
        }
    }
}
