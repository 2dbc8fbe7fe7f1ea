/*
 * Adds horizontal spacing to list items. Every item gets spaceNormal on both sides, then the item
 * at adapter position 0 gets spaceSE on its left and the item at listSize - 1 gets spaceSE on its
 * right. Both values go through DisplayHelper.dp2px on every call.
 */
package com.ixvirio.app.presentation.home.yiqihai.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.ui.util.DisplayHelper;

public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int listSize;  //列表item的数量
    private int spaceSE;   //第一个item左边与最后一个item右边的padding
    private int spaceNormal; //元素中间距离

    public RecyclerViewSpacesItemDecoration(Context context,int listSize,int spaceSE, int spaceNormal) {
        this.context = context;
        this.listSize =listSize;
        this.spaceSE = spaceSE;
        this.spaceNormal = spaceNormal;
    }

    /**
     * 设置item边界值
     * @param outRect set 矩形
     * @param view item View
     * @param parent RecyclerView
     * @param state RecyclerView State
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // With spaceNormal 0 the sides keep their incoming values. With listSize 4, spaceNormal 5
        // and spaceSE 16, position 0 gets left 16, right 5, and position 3 gets left 5, right 16
        // before conversion.
        if (spaceNormal!=0){
            outRect.left = DisplayHelper.dp2px(context,spaceNormal);
            outRect.right = outRect.left;
        }

        int SE = DisplayHelper.dp2px(context,spaceSE);
        //第一个item左边要留spaceSE
        if (parent.getChildAdapterPosition(view) == 0)
        {
            outRect.left = SE;
        }

        //最后一个item右边也要留spaceSE
        if (parent.getChildAdapterPosition(view) == listSize - 1)
        {
            // listSize must equal the adapter's item count for this to reach the last item; with
            // listSize 1 the only item gets spaceSE on both sides.
            outRect.right = SE;
        }
    }
}
