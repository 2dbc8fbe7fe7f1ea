/*
 * Adapter base that keeps items of type T in a list and builds a centred spinner to use as the
 * load-more footer view. Subclasses bind rows. The item count, replacing, inserting and appending
 * all go through mDatas. Both setDatas and addDatas redraw the whole list with
 * notifyDataSetChanged.
 */
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvirio.app.R;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T> extends UltimateViewAdapter<RecyclerBaseViewHolder> {
    /**
     * Backing list, null until data arrives, and a null list counts as zero items. getDatas hands
     * out this same list, not a copy.
     */
    protected List<T> mDatas;

    public RecyclerBaseAdapter(Context context) {
        LinearLayout loadLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_view_grey_anim);
        progressBar.setIndeterminateDrawable(drawable);
        // The spinner is 25 dp square with 5 dp margins, converted by ScreenUtils.dip2px, while
        // the container padding below is 5 raw pixels.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ScreenUtils.dip2px(25), ScreenUtils.dip2px(25));
        layout.gravity = Gravity.CENTER;
        layout.topMargin = ScreenUtils.dip2px(5);
        layout.bottomMargin = ScreenUtils.dip2px(5);
        layout.leftMargin = ScreenUtils.dip2px(5);
        layout.rightMargin = ScreenUtils.dip2px(5);
        progressBar.setLayoutParams(layout);
        loadLayout.setPadding(5, 5, 5, 5);
        loadLayout.setGravity(Gravity.CENTER);
        loadLayout.addView(progressBar);
        loadLayout.setBackgroundColor(Color.TRANSPARENT);
        customLoadMoreView = loadLayout;
        // The footer spans the full row width and is only as tall as its spinner.
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        customLoadMoreView.setLayoutParams(param);
    }

    @Override
    public RecyclerBaseViewHolder getViewHolder(View view) {
        return new RecyclerBaseViewHolder<T>(view);
    }

    @Override
    public abstract void onBindViewHolder(RecyclerBaseViewHolder holder, int position);

    @Override
    public int getAdapterItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A null list is ignored, so the old items and the display stay as they were.
     */
    public void setDatas(List<T> datas) {
        if (datas != null) {
            this.mDatas = datas;
            notifyDataSetChanged();
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void insertData(T data, int position) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        insert(mDatas, data, position);
    }

    /**
     * With no list yet, the given list itself becomes the backing list, so later changes to either
     * list are shared.
     */
    public void addDatas(List<T> datas) {
        if (mDatas != null) {
            mDatas.addAll(datas);
        }
        else {
            mDatas = datas;
        }
        notifyDataSetChanged();
    }
}
