/*
 * Shows a count of new notifications in the forum list. The item view itself is the
 * ForumNewNotificationView, and render copies the model's count into it, falling back to 0 on a
 * null model.
 */
package com.ixvirio.app.feature.forum.view.viewholder;

import android.view.View;

import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.view.widget.ForumNewNotificationView;

public class ForumListNewNotificationViewHolder extends ForumListItemBaseViewHolder {

    private final ForumNewNotificationView mForumNewNotificationView;

    public ForumListNewNotificationViewHolder(View itemView) {
        super(itemView);
        // The item view must itself be a ForumNewNotificationView, or this cast throws.
        mForumNewNotificationView = (ForumNewNotificationView) itemView;
        // Starts from 0 so a new holder shows no count before its first render.
        mForumNewNotificationView.setNewCount(0);
    }

    @Override
    public void render(ForumDataBaseModel UIModel, boolean bindView) {
        super.render(UIModel, bindView);

        if (UIModel != null) {

            // A non-null model of any other type leaves the previous count in place.
            if (UIModel instanceof ForumDataNewNotificationModel) {
                ForumDataNewNotificationModel forumDataMessageNotificationModel = (ForumDataNewNotificationModel) UIModel;
                mForumNewNotificationView.setNewCount(forumDataMessageNotificationModel.getCount());
            }
        } else {
            // A null model resets the count to 0 instead of keeping the last bound value.
            mForumNewNotificationView.setNewCount(0);
        }

    }
}
