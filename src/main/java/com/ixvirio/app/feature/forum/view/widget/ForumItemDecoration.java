package com.ixvirio.app.feature.forum.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The gap under each row of a forum user's post and follow lists.
 */
public class ForumItemDecoration extends RecyclerView.ItemDecoration {
    private final int mGap;

    public ForumItemDecoration(Context context) {
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = mGap;
    }
}
