/*
 * Base holder for forum list items. It registers itself as the item view's click listener and
 * forwards each click it receives to the listener set with setOnClickListener, so subclasses that
 * register more views with this holder reuse the same path. render does nothing here and is
 * overridden by subclasses; dataPosition and mAdapter are plain fields that callers set and read.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumListPageAdapter;

/**
 * Item 父类，所有item继承此类
 */
public class ForumListItemBaseViewHolder extends RecyclerView.ViewHolder implements RenderView<ForumDataBaseModel>, View.OnClickListener {


    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mLongClickListener;

    /**
     * Position index stored for callers; it is 0 until setDataPosition is called.
     */
    private int dataPosition = 0;

    public ForumListPageAdapter mAdapter;

    public ForumListItemBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void render(ForumDataBaseModel data, boolean autoLoadImage) {

    }

    public final void setOnClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
    }

    public final void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.mLongClickListener = onLongClickListener;
    }


    @Override
    public void onClick(View v) {
        // Without a listener the click is dropped.
        if (null != mClickListener) {
            mClickListener.onClick(v);
        }
    }

    public void onViewRecycled() {
        LogUtil.d("onViewRecycled {}", this.getClass().getSimpleName());
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public ForumListPageAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ForumListPageAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }
}
