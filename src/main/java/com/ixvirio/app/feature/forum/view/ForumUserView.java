package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumUserModel;
import java.util.List;

/**
 * A forum user's page: their info, topics and follow state.
 */
public interface ForumUserView {
    void setUserInfo(ForumUserModel userInfo, boolean succeed);

    void renderTopicList(List<ForumDataBaseModel> contents, int type, boolean succeed);

    void onFollowFinish(ForumUserModel userInfo);
}
