/*
 * Serves forum notifications from the local database and writes server results into it. getList
 * and syncGetList page through private notifications (type 1), fetch the global ones (type 0)
 * using that page's first and last ids as bounds, and use insertGlobalList to place each global
 * directly ahead of the private it links to. A page shorter than the limit is then padded with a
 * further global query. Every list crosses between database rows and data-layer entities through
 * transformEntityList or transformDBList, which copy field by field. Writes go through
 * insertOrReplaceList, and removals through the clear overloads.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import android.util.SparseArray;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.forum.ForumNotificationDatabase;
import com.ixvirio.app.data.entity.forum.AuthorEntity;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataNotificationEntity;
import com.ixvirio.app.data.entity.forum.ForumNotifyInfoEntity;
import com.ixvirio.app.database.bean.ForumDBAuthorEntity;
import com.ixvirio.app.database.bean.ForumDBNotificationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import rx.Observable;

// Notification types: 0 = global, 1 = private
public class DiskForumNotificationDataStore implements ForumNotificationDataStore {

    /**
     * Every read and write in this class goes through this database; the store itself caches
     * nothing.
     */
    private final ForumNotificationDatabase mForumNotificationDatabase;

    public DiskForumNotificationDataStore(ForumNotificationDatabase forumNotificationDatabase) {
        mForumNotificationDatabase = forumNotificationDatabase;
    }

    /**
     * Builds the merged list lazily, so the queries run again on each subscription, on whatever
     * thread subscribes. It emits null rather than an empty list when nothing is stored, because
     * transformEntityList returns null for an empty input.
     */
    @Override
    public Observable<List<ForumDataBaseEntity>> getList(int limit, int lastPrivateId) {
        LogUtil.d("disk get forum notification list");
        return Observable.create( subscriber -> {
            // Reads at most limit private rows after lastPrivateId; the argument order is type,
            // limit, last id, as in syncList.
            List<ForumDBNotificationEntity> privateList = mForumNotificationDatabase.query(1, limit, lastPrivateId);
            if (privateList == null || privateList.isEmpty()) {
                // With no private rows, the result is whatever queryGlobal(0, 0, 0) returns, with
                // no splicing.
                privateList = mForumNotificationDatabase.queryGlobal(0, 0, 0);
            } else {
                // The ids of the last and first rows of this page bound the global lookup, which
                // ties the merged globals to this page's id span.
                int lastPrivateNotiId = privateList.get(privateList.size() - 1).getNotiId();
                int maxPrivateId = privateList.get(0).getNotiId();
                List<ForumDBNotificationEntity> globalList = mForumNotificationDatabase.queryGlobal(
                        0,
                        lastPrivateNotiId,
                        maxPrivateId);
                if (globalList != null && !globalList.isEmpty()) {
                    insertGlobalList(privateList, globalList);
                    // After splicing, the globals that insertGlobalList placed are the same
                    // objects now in privateList, so removeAll drops them and only unplaced
                    // globals go to the head. Example: privates [5, 3], G1 linked to 5 and G9
                    // linked to neither give [G9, G1, 5, 3].
                    List<ForumDBNotificationEntity> unlinkedGlobals = new ArrayList<>(globalList);
                    unlinkedGlobals.removeAll(privateList);
                    privateList.addAll(0, unlinkedGlobals);
                }

                // Padding: if the merged list is still shorter than limit, say 12 rows for a limit
                // of 20, the full result of queryGlobal(0, 0, 0) is appended, so the result can
                // exceed limit.
                if (privateList.size() < limit) {
                    List<ForumDBNotificationEntity> globalList1 = mForumNotificationDatabase
                            .queryGlobal(0, 0, 0);
                    if (globalList1 != null && !globalList1.isEmpty()) {
                        privateList.addAll(globalList1);
                    }
                }
            }

            LogUtil.d("limit = {} lastPrivateId = {}", limit, lastPrivateId);

            subscriber.onNext(transformEntityList(privateList));
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Integer> getCount() {
        return Observable.create(subscriber -> {
            subscriber.onNext(0);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<ForumNotifyInfoEntity> getNotifyInfo(long followLastTs, long updateLastTs) {
        return Observable.empty();
    }

    /**
     * Deletes every stored notification; the two ids are not used.
     */
    @Override
    public Observable<Boolean> clear(int globalId, int privateId) {
        return Observable.create(subscriber -> {
            mForumNotificationDatabase.deleteAll();
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /**
     * Synchronous form of the clear above, running deleteAll on the calling thread.
     */
    public void clear() {
        LogUtil.d("Clear Local Forum Notification");
        mForumNotificationDatabase.deleteAll();
    }

    /**
     * Deletes the row that transformDB builds from e; transformDB yields null for any data type
     * other than 10.
     */
    public Observable<Boolean> clear(ForumDataBaseEntity e) {
        return Observable.create(subscriber -> {
            mForumNotificationDatabase.delete(transformDB(e));
            subscriber.onNext(true);
            subscriber.onCompleted();
        });
    }

    /**
     * Rewrites privateList in place so that each private notification is preceded by the globals
     * whose linkPrivateNotiId equals its id, in globalList order. The first pass maps each private
     * id to its linked globals. The second pass walks the list with a ListIterator: it replaces
     * the private with its first global, inserts the rest, then puts the private back. Example:
     * privates [5, 3] with G1 and G2 linking to 5 give [G1, G2, 5, 3].
     */
    private void insertGlobalList(List<ForumDBNotificationEntity> privateList,
                                  List<ForumDBNotificationEntity> globalList) {
        // Keyed by private id; ids with no linked global are left out, so indexOfKey below also
        // serves as the test for whether a private has links.
        SparseArray<List<ForumDBNotificationEntity>> linkGlobalNotifications = new SparseArray<>();
        for (int i = 0; i < privateList.size(); i++) {
            List<ForumDBNotificationEntity> tmpList = new ArrayList<>();
            int privateNotifyId = privateList.get(i).getNotiId();
            for (ForumDBNotificationEntity e : globalList) {
                int linkPrivateNotiId = e.getLinkPrivateNotiId();
                if (privateNotifyId == linkPrivateNotiId) {
                    tmpList.add(e);
                }
            }

            if (!tmpList.isEmpty()) {
                linkGlobalNotifications.put(privateNotifyId, tmpList);
            }
        }

        ListIterator<ForumDBNotificationEntity> iterator = privateList.listIterator();
        while (iterator.hasNext()) {
            ForumDBNotificationEntity entity = iterator.next();
            LogUtil.d("entity type = {} id = {}", entity.getNotiType(), entity.getNotiId());
            // Only type 1 rows are expanded. Items added through the iterator sit before its
            // cursor, so the loop never visits them again.
            if (entity.getNotiType() == 1 && linkGlobalNotifications.indexOfKey(entity.getNotiId()) >= 0){
                int count = 0;
                for(ForumDBNotificationEntity tmpEntity : linkGlobalNotifications.get(entity.getNotiId())) {
                    if(count == 0) {
                        // set has to come before any add, because ListIterator.set throws after
                        // add until next is called again.
                        iterator.set(tmpEntity);
                    } else {
                        iterator.add(tmpEntity);
                    }
                    count++;
                }
                // The private goes back in after its globals, keeping them directly above it.
                iterator.add(entity);
            }
        }
    }

    /**
     * Reads one row of the given type from the start (limit 1, last id 0) and returns the id of
     * the first row returned, or 0 when nothing is stored. A type other than 0 or 1 leaves
     * privates null and also gives 0.
     */
    public int syncGetMaxId(int notifyType) {
        int notifyId;
        List<ForumDataBaseEntity> privates = null;
        if (0 == notifyType) {
            privates = syncList(1, 0, notifyType);
        } else if (1 == notifyType) {
            privates = syncList(1, 0, notifyType);
        }

        notifyId = privates == null || privates.isEmpty() ? 0 : ((ForumDataNotificationEntity) privates.get(0)).getId();

        return notifyId;
    }

    /**
     * Runs the same query, splice and padding as getList on the calling thread and returns the
     * list directly. It does not prepend the globals that insertGlobalList left unplaced.
     */
    public List<ForumDataBaseEntity> syncGetList(int limit, int lastPrivateId) {
        List<ForumDBNotificationEntity> privateList = mForumNotificationDatabase.query(1, limit, lastPrivateId);
        if (privateList == null || privateList.isEmpty()) {
            privateList = mForumNotificationDatabase.queryGlobal(0, 0, 0);
        } else {
            int lastPrivateNotiId = privateList.get(privateList.size() - 1).getNotiId();
            int maxPrivateId = privateList.get(0).getNotiId();
            List<ForumDBNotificationEntity> globalList = mForumNotificationDatabase.queryGlobal(
                    0,
                    lastPrivateNotiId,
                    maxPrivateId);
            if (globalList != null && !globalList.isEmpty()) {
                insertGlobalList(privateList, globalList);
            }

            if (privateList.size() < limit) {
                List<ForumDBNotificationEntity> globalList1 = mForumNotificationDatabase
                        .queryGlobal(0, 0, 0);
                if (globalList1 != null && !globalList1.isEmpty()) {
                    privateList.addAll(globalList1);
                }
            }

            LogUtil.d("privateList size = {}", privateList.size());

        }

        LogUtil.d("limit = {} lastPrivateId = {}", limit, lastPrivateId);

        return transformEntityList(privateList);
    }

    /**
     * Runs a single query of one type with no merging, and returns null for an empty result.
     */
    private List<ForumDataBaseEntity> syncList(final int limit, final int lastId, final int notifyType) {
        List<ForumDBNotificationEntity> dbList = mForumNotificationDatabase.query(notifyType, limit, lastId);
        LogUtil.d("limit = {} lastId = {} type = {}", limit, lastId, notifyType);
        return transformEntityList(dbList);
    }

    /**
     * Null or empty input is ignored. Otherwise the converted rows go to the database in one
     * insertOrReplaceList call, and entities that are not notifications are dropped during
     * conversion.
     */
    public void insertOrReplaceList(List<ForumDataBaseEntity> entityList) {
        LogUtil.d("list = {}", entityList);
        if (entityList != null && !entityList.isEmpty()) {
            LogUtil.d("list size = {}", entityList.size());
            mForumNotificationDatabase.insertOrReplaceList(transformDBList(entityList));
            LogUtil.d("list size = {}", entityList.size());
        }
    }

    /**
     * Skips the nulls that transformDB returns for data types other than 10, and returns null, not
     * an empty list, for null or empty input.
     */
    private List<ForumDBNotificationEntity> transformDBList(List<ForumDataBaseEntity> entityList) {
        List<ForumDBNotificationEntity> dbNotificationEntityList = null;
        if (entityList != null && !entityList.isEmpty()) {
            LogUtil.d("list size = {}", entityList.size());
            dbNotificationEntityList = new ArrayList<>();
            for (ForumDataBaseEntity e : entityList) {
                ForumDBNotificationEntity dbEntity = transformDB(e);
                if (dbEntity != null) {
                    dbNotificationEntityList.add(dbEntity);
                }
            }
            LogUtil.d("dbNotificationEntityList size = {}", dbNotificationEntityList.size());
        }
        return dbNotificationEntityList;
    }

    /**
     * Returns null for null or empty input, which is why callers test for null before indexing.
     */
    private List<ForumDataBaseEntity> transformEntityList(List<ForumDBNotificationEntity> entityList) {
        List<ForumDataBaseEntity> dbNotificationEntityList = null;
        if (entityList != null && !entityList.isEmpty()) {
            LogUtil.d("list size = {}", entityList.size());
            dbNotificationEntityList = new ArrayList<>();
            for (ForumDBNotificationEntity e : entityList) {
                ForumDataNotificationEntity dbEntity = transformEntity(e);
                if (dbEntity != null) {
                    dbNotificationEntityList.add(dbEntity);
                }
            }
            LogUtil.d("dbNotificationEntityList size = {}", dbNotificationEntityList.size());
        }
        return dbNotificationEntityList;
    }

    /**
     * Returns null unless e's data type is 10; the cast to ForumDataNotificationEntity relies on
     * that check.
     */
    private ForumDBNotificationEntity transformDB(ForumDataBaseEntity e) {
        ForumDBNotificationEntity dbNotificationEntity = null;
        // 10 is the notification data type
        if (e.getDataType() == 10) {
            ForumDataNotificationEntity entity = (ForumDataNotificationEntity) e;
            dbNotificationEntity = new ForumDBNotificationEntity();
            // An author row is attached even when e has no author; it then stays empty and the
            // notification's userId is not set.
            ForumDBAuthorEntity authorEntity = new ForumDBAuthorEntity();
            AuthorEntity entityAuthor = entity.getAuthorEntity();
            if (entityAuthor != null) {
                authorEntity.setAvatar(entityAuthor.getAvatar());
                authorEntity.setGender(entityAuthor.getGender());
                authorEntity.setIsAdmin(entityAuthor.isAdmin());
                // The stored VIP flag is filled from isCheckerFlag, and transformEntity reads it
                // back through setVip.
                authorEntity.setIsVip(entityAuthor.isCheckerFlag());
                authorEntity.setNickname(entityAuthor.getNickName());
                authorEntity.setTag(entityAuthor.getTagString());
                // The uid is widened to long for storage, and transformEntity narrows it back to
                // int.
                authorEntity.setUserId((long) entityAuthor.getUid());
                dbNotificationEntity.setUserId(entityAuthor.getUid());
            }

            dbNotificationEntity.setForumDBAuthorEntity(authorEntity);
            dbNotificationEntity.setCreatedTs(entity.getCreatedTs());
            dbNotificationEntity.setNotiId(entity.getId());
            dbNotificationEntity.setNotiInfo(entity.getNotiInfo());
            dbNotificationEntity.setOuterId(entity.getOuterId());
            dbNotificationEntity.setOuterType(entity.getOuterType());
            dbNotificationEntity.setRemark(entity.getRemark());
            dbNotificationEntity.setSourceInfo(entity.getSourceInfo());
            dbNotificationEntity.setNotiType(entity.getNotiType());
            dbNotificationEntity.setUrl(entity.getUrl());
            dbNotificationEntity.setLinkPrivateNotiId(entity.getLinkPrivateNotiId());
        }

        return dbNotificationEntity;
    }

    /**
     * Reverse of transformDB for a database row. It always returns a new entity with an author
     * object, which stays empty when the row has none.
     */
    private ForumDataNotificationEntity transformEntity(ForumDBNotificationEntity e) {
        ForumDataNotificationEntity entity = new ForumDataNotificationEntity();
        AuthorEntity authorEntity = new AuthorEntity();
        ForumDBAuthorEntity entityAuthor = e.getForumDBAuthorEntity();
        if (entityAuthor != null) {
            authorEntity.setAvatar(entityAuthor.getAvatar());
            authorEntity.setGender(entityAuthor.getGender());
            authorEntity.setAdmin(entityAuthor.getIsAdmin());
            authorEntity.setVip(entityAuthor.getIsVip());
            authorEntity.setNickName(entityAuthor.getNickname());
            authorEntity.setTagString(entityAuthor.getTag());
            // getUserId returns a boxed Long, which is unboxed here before being narrowed to int.
            authorEntity.setUid((int) entityAuthor.getUserId().longValue());
        }
        entity.setAuthorEntity(authorEntity);
        entity.setCreatedTs(e.getCreatedTs());
        entity.setId(e.getNotiId());
        entity.setNotiInfo(e.getNotiInfo());
        entity.setOuterId(e.getOuterId());
        entity.setOuterType(e.getOuterType());
        entity.setRemark(e.getRemark());
        entity.setSourceInfo(e.getSourceInfo());
        entity.setNotiType(e.getNotiType());
        entity.setUrl(e.getUrl());
        // only global notifications link to a private one
        if(e.getNotiType() == 0) {
            entity.setLinkPrivateNotiId(e.getLinkPrivateNotiId());
        }
        return entity;
    }
}
