/*
 * Keeps forum notifications and their authors in the per-user database. Each method asks the
 * operator factory for a fresh user-database operator for the entity class it touches. Writes look
 * up a stored notification with the same NotiId and copy the incoming fields onto it before
 * insert-or-replace, so an existing row is rewritten rather than a second one added. Reads fetch
 * notifications of one type, either by NotiId paging or by a LinkPrivateNotiId range. They then
 * swap each notification's attached author for the locally stored author with the same user id
 * when one exists. Clearing empties both the notification and author tables.
 */
package com.ixvirio.app.data.database.forum.impl;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.forum.ForumNotificationDatabase;
import com.ixvirio.app.database.bean.ForumDBAuthorEntity;
import com.ixvirio.app.database.bean.ForumDBAuthorEntityDao;
import com.ixvirio.app.database.bean.ForumDBNotificationEntity;
import com.ixvirio.app.database.bean.ForumDBNotificationEntityDao;

import java.util.List;

public class ForumNotificationDatabaseImpl implements ForumNotificationDatabase {
    /**
     * Built once from the injected DatabaseFactory; every method obtains its operator through it
     * on each call instead of holding one.
     */
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    public ForumNotificationDatabaseImpl(DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public void insertOrReplace(ForumDBNotificationEntity noti) {
        // Matches stored rows on NotiId; if several share the id, only the first is reused below.
        List<ForumDBNotificationEntity> findLocalNotiList = mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).query(ForumDBNotificationEntity.class, noti.getNotiId(), ForumDBNotificationEntityDao.Properties.NotiId);
        if (findLocalNotiList == null || findLocalNotiList.isEmpty()) {
            LogUtil.d("insert");
        } else {
            LogUtil.d("replace list size = {}", findLocalNotiList.size());
            // Only the listed fields are copied, so the stored entity's own id and its
            // LinkPrivateNotiId keep their stored values.
            ForumDBNotificationEntity findLocalNoti = findLocalNotiList.get(0);
            findLocalNoti.setNotiInfo(noti.getNotiInfo());
            findLocalNoti.setCreatedTs(noti.getCreatedTs());
            findLocalNoti.setNotiId(noti.getNotiId());
            findLocalNoti.setForumDBAuthorEntity(noti.getForumDBAuthorEntity());
            findLocalNoti.setNotiType(noti.getNotiType());
            findLocalNoti.setOuterId(noti.getOuterId());
            findLocalNoti.setOuterType(noti.getOuterType());
            findLocalNoti.setRemark(noti.getRemark());
            findLocalNoti.setSourceInfo(noti.getSourceInfo());
            findLocalNoti.setUserId(noti.getUserId());
            // Reassigning makes the write below persist the stored entity, which carries the
            // stored row's id, instead of the incoming object.
            noti = findLocalNoti;
        }
        // A null or empty lookup leaves the incoming entity untouched, so it goes to the operator
        // as a new row.
        mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).insertOrReplace(noti);

    }

    @Override
    public void insertOrReplaceList(List<ForumDBNotificationEntity> notiList) {
        // A null or empty list returns before any operator is created.
        LogUtil.d("insertOrReplaceList");
        if (notiList == null || notiList.isEmpty()) {
            return;
        }
        LogUtil.d("insertOrReplaceList list size = {}", notiList.size());
        // For each entry the notification is written first, then its attached author goes to the
        // separate author table.
        for (ForumDBNotificationEntity noti : notiList) {
            insertOrReplace(noti);
            insertOrReplaceAuthorList(noti.getForumDBAuthorEntity());
        }
    }

    @Override
    public void insertOrReplaceAuthorList(ForumDBAuthorEntity forumDBAuthorEntity) {
        // A notification without an author writes only the notification row.
        if (forumDBAuthorEntity != null) {
            mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBAuthorEntity.class).insertOrReplace(forumDBAuthorEntity);
        }
    }

    @Override
    public void delete(ForumDBNotificationEntity noti) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).delete(noti);
    }

    @Override
    public void deleteAll() {
        LogUtil.d("delete All Forum Notification DB");
        // Authors are cleared too, so no author rows remain from earlier notifications.
        mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).deleteAll(ForumDBNotificationEntity.class);
        mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBAuthorEntity.class).deleteAll(ForumDBAuthorEntity.class);
    }

    @Override
    public List<ForumDBNotificationEntity> query(int notiType, int limit, int maxNotiId) {
        LogUtil.d("notiType = {} limit = {} maxNotiId = {}", notiType, limit, maxNotiId);

        List<ForumDBNotificationEntity> notiList = null;
        // A maxNotiId of 0 takes the first branch, returning at most limit rows of the type
        // ordered by NotiId descending; any other value, negatives included, goes to the second
        // query with maxNotiId as a bound on NotiId.
        if (maxNotiId == 0) {
            notiList = mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).queryOrderDescWithEQ(ForumDBNotificationEntity.class, notiType, ForumDBNotificationEntityDao.Properties.NotiType, limit, ForumDBNotificationEntityDao.Properties.NotiId);
        } else {
            notiList = mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).queryOrderDescWithEQAndLT(ForumDBNotificationEntity.class, notiType, ForumDBNotificationEntityDao.Properties.NotiType, maxNotiId, ForumDBNotificationEntityDao.Properties.NotiId, limit, ForumDBNotificationEntityDao.Properties.NotiId);
        }
        if (notiList != null) {
            for (ForumDBNotificationEntity noti : notiList) {
                LogUtil.d("id = {} type = {}  entity.NotiId() = {} ts = {}", noti.getId(), noti.getNotiType(), noti.getNotiId(), noti.getCreatedTs());

                // we have author id
                if (noti.getForumDBAuthorEntity() != null && noti.getForumDBAuthorEntity().getUserId() > 0) {
                    List<ForumDBAuthorEntity> findLocalAuthorList = mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBAuthorEntity.class).query(ForumDBAuthorEntity.class, noti.getForumDBAuthorEntity().getUserId(), ForumDBAuthorEntityDao.Properties.UserId);

                    if (findLocalAuthorList != null && !findLocalAuthorList.isEmpty()) {
                        ForumDBAuthorEntity authorEntity = findLocalAuthorList.get(0);
                        // The stored author replaces the attached object only in the returned
                        // entity; nothing is written back.
                        noti.setForumDBAuthorEntity(authorEntity);
                    }
                }

            }
        }
        // Null when the operator returns null, so callers must check.
        return notiList;
    }

    @Override
    public List<ForumDBNotificationEntity> queryGlobal(int notiType, int afterPrivateNotiId, int beforePrivateNotiId) {
        LogUtil.d("notiType = {} afterPrivateNotiId = {} beforePrivateNotiId = {}", notiType, afterPrivateNotiId, beforePrivateNotiId);
        // The two ids bound LinkPrivateNotiId, not NotiId, together with an equality match on
        // NotiType; unlike query, no limit is applied.
        List<ForumDBNotificationEntity> notiList = mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBNotificationEntity.class).queryOrderDescBetweenWithEQ(ForumDBNotificationEntity.class, notiType, ForumDBNotificationEntityDao.Properties.NotiType,
                afterPrivateNotiId, beforePrivateNotiId, ForumDBNotificationEntityDao.Properties.LinkPrivateNotiId);

        if (notiList != null) {
            for (ForumDBNotificationEntity noti : notiList) {
                LogUtil.d("id = {} type = {} entity.NotiId() = {} ts = {}", noti.getId(), noti.getNotiType(), noti.getNotiId(), noti.getCreatedTs());
                LogUtil.d("LinkPrivateNotiId = {}", noti.getLinkPrivateNotiId());

                // Same author substitution as in query: positive user id only, first stored match,
                // returned entities only.
                if (noti.getForumDBAuthorEntity() != null && noti.getForumDBAuthorEntity().getUserId() > 0) {
                    List<ForumDBAuthorEntity> findLocalAuthorList = mDatabaseOperatorFactory.createUserDatabaseOperator(ForumDBAuthorEntity.class).query(ForumDBAuthorEntity.class, noti.getForumDBAuthorEntity().getUserId(), ForumDBAuthorEntityDao.Properties.UserId);
                    LogUtil.d("author = {}", findLocalAuthorList);
                    if (findLocalAuthorList != null && !findLocalAuthorList.isEmpty()) {
                        ForumDBAuthorEntity authorEntity = findLocalAuthorList.get(0);
                        noti.setForumDBAuthorEntity(authorEntity);
                    }
                }

            }
        }
        return notiList;
    }
}
