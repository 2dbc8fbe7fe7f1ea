/*
 * Draws a divider under each visible row of a RecyclerView, painted over the rows after they are
 * drawn. Each divider runs from the combined left padding of list and row to the list's full
 * width. It starts just below the row's bottom margin and is mOffset pixels tall. The last adapter
 * item's divider starts at the left edge instead.
 */
package com.ixvirio.app.presentation.home.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixvirio.app.R;

public class NotificationItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private Drawable mDivider;
    private int mOffset;

    public NotificationItemDecoration(Context context, int offset) {
        mContext = context;
        mOffset = offset;
        mDivider = context.getResources().getDrawable(R.drawable.shape_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // 处理分割线情况
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int childCount;

            // Without a layout manager nothing has been laid out, so there is nothing to draw.
            if (layoutManager == null) return;
            childCount = parent.getChildCount();
            final int width = parent.getWidth();
            for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) {
                final View childView = parent.getChildAt(childViewIndex);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
                final int position = parent.getChildAdapterPosition(childView);
                // 画分割线
                int dividerLeft = parent.getPaddingLeft() + childView.getPaddingLeft();
                // For example, a row ending at y 200 with bottomMargin 8 and mOffset 2 gets a
                // divider from 208 to 210.
                int dividerTop = childView.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + mOffset;

                //设置分割线矩形，以左上角为坐标原点
                if(position == state.getItemCount() - 1){
                    dividerLeft = 0;
                }
                mDivider.setBounds(dividerLeft, dividerTop, width, dividerBottom);
                //绘制矩形，并把矩形染上指定的颜色
                mDivider.draw(c);
            }

        }

}
