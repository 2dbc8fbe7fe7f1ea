/*
 * Adds horizontal item spacing to a RecyclerView: every item gets spaceNormal dp on both sides,
 * while the first item's left and the right of the item at listSize - 1 get spaceSE dp instead.
 */
package com.ixvirio.app.social.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.ui.util.DisplayHelper;

/**
 * <p>描述：设置RecyclerView 左边间距 右边间距</p>
 */

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int listSize;
    private int spaceNormal;//每项左右的间隔
    private int spaceSE;//开始的左边的间隔/结束时右边的间隔

    public RecyclerViewSpacesItemDecoration(Context context, int listSize, int spaceSE, int spaceNormal) {
        this.context = context;
        this.listSize = listSize;
        this.spaceSE = spaceSE;
        this.spaceNormal = spaceNormal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spaceNormal != 0) {
            outRect.left = DisplayHelper.dp2px(context, spaceNormal);
            outRect.right = DisplayHelper.dp2px(context, spaceNormal);
        }

        int spaceSEPX = DisplayHelper.dp2px(context, spaceSE);
        // When listSize is 1 both checks match the same item, giving it spaceSE on both sides.
        // listSize is fixed at construction, so it has to match the adapter's item count for the
        // end gap to land on the last item.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = spaceSEPX;
        }
        if (parent.getChildAdapterPosition(view) == listSize - 1) {
            outRect.right = spaceSEPX;
        }
    }
}
