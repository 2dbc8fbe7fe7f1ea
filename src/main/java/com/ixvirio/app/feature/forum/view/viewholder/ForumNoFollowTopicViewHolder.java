/*
 * Holder for the forum list row shown when no topics are followed; its render only forwards to the
 * base class and adds nothing of its own.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;

import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;

/**
 * Description : 无关注话题
 */
public class ForumNoFollowTopicViewHolder extends ForumListItemBaseViewHolder {

    public ForumNoFollowTopicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void render(ForumDataBaseModel forumDataBaseModel, boolean inSlide) {
        super.render(forumDataBaseModel,inSlide);
    }

}
