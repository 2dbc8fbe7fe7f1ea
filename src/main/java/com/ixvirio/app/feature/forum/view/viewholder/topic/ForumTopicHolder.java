/*
 * Shared base for topic-list rows that the adapter binds. Each subclass keeps the click callback
 * passed at construction and renders an ItemModel given the viewer's user id, an isMine flag and a
 * retransmit object. Each also accepts a ClassicFaceFactory and must implement onClick, since the
 * base acts as the click listener for its own views.
 */
package com.ixvirio.app.feature.forum.view.viewholder.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

public abstract class ForumTopicHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ForumTopicAdapter.OnItemViewClick mOnItemViewClick;

    public ForumTopicHolder(View itemView, ForumTopicAdapter.OnItemViewClick onItemViewClick) {
        super(itemView);
        this.mOnItemViewClick = onItemViewClick;
    }

    public abstract void render(ItemModel itemModel, long userId, boolean isMine, Object retransmitText);

    public abstract void setClassicFaceFactory(ClassicFaceFactory classicFaceFactory);



}
