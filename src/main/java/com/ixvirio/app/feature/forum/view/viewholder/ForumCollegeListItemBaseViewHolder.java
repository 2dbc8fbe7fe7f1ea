/*
 * Base list row holder that makes the whole item view clickable and forwards each tap to a
 * listener supplied later, and it stores a data position for callers to read back.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;

public class ForumCollegeListItemBaseViewHolder extends RecyclerView.ViewHolder implements RenderView<ForumCollegeDataBaseModel>, View.OnClickListener {
    private View.OnClickListener mClickListener;
    private View.OnLongClickListener mLongClickListener;
    /**
     * Stays 0 until setDataPosition is called; nothing in this class updates it on rebind.
     */
    private int dataPosition = 0;

    public ForumCollegeListItemBaseViewHolder(View itemView) {
        super(itemView);
        // The holder itself listens to the item view, so a listener set after construction still
        // receives taps.
        itemView.setOnClickListener(this);
    }

    public final void setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
    }

    public final void setOnLongClickListener(View.OnLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    @Override
    public void render(ForumCollegeDataBaseModel forumCollegeDataBaseModel, boolean isOnPause) {
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped.
        if (null != mClickListener)
            mClickListener.onClick(v);
    }

    public void onViewRecycled() {
        LogUtil.d("onViewRecycled {}", getClass().getSimpleName());
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
