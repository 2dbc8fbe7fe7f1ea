package com.ixvirio.app.data.database.forum;

import com.ixvirio.app.database.bean.ForumDBAuthorEntity;
import com.ixvirio.app.database.bean.ForumDBNotificationEntity;

import java.util.List;

/**
 * The forum notifications kept in the user's database.
 */
public interface ForumNotificationDatabase {

    void insertOrReplace(ForumDBNotificationEntity noti);

    void insertOrReplaceList(List<ForumDBNotificationEntity> notiList);

    void insertOrReplaceAuthorList(ForumDBAuthorEntity forumDBAuthorEntity);

    void delete(ForumDBNotificationEntity noti);

    void deleteAll();

    List<ForumDBNotificationEntity> query(int notiType, int limit, int maxNotiId);

    List<ForumDBNotificationEntity> queryGlobal(int notiType, int afterPrivateNotiId, int beforePrivateNotiId);
}
