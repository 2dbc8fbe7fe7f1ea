/*
 * Holder for a blank college list item: render only forwards to the base class, so the row shows
 * what its layout holds and binds no data of its own.
 */
package com.ixvirio.app.feature.forum.view.viewholder.college;

import android.view.View;

import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.view.viewholder.ForumCollegeListItemBaseViewHolder;

/**
 * Description : 空白条目
 */
public class CollegeEmptyViewHolder extends ForumCollegeListItemBaseViewHolder {
    public CollegeEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void render(ForumCollegeDataBaseModel forumCollegeDataBaseModel, boolean autoLoad) {
        super.render(forumCollegeDataBaseModel, autoLoad);
    }
}
