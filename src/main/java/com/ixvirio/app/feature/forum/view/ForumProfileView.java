package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.feature.forum.model.ForumUserInfoModel;

/**
 * The forum profile screens: the user's info and the results of registering and editing.
 */
public interface ForumProfileView extends LoadDataView {
    void renderProfile(ForumUserInfoModel forumUserInfoModel);
}
