/*
 * Keeps MarkDBEntity rows in the user database and treats moduleId as the key that decides whether
 * a write merges into a stored row or adds a new one. Write paths first look up the stored row by
 * moduleId and copy incoming fields onto it, so the stored row is what gets written back. Reads
 * select by markId, or by a moduleId prefix that can be narrowed to one level. The bulk insert
 * loops over the single-item path, so each entry costs one query and one write.
 */
package com.ixvirio.app.data.database.mark.impl;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.mark.MarkDatabase;
import com.ixvirio.app.database.DataBaseOperator;
import com.ixvirio.app.database.bean.MarkDBEntity;
import com.ixvirio.app.database.bean.MarkDBEntityDao;
import com.ixvirio.app.domain.internal.di.PerActivity;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class MarkDatabaseImpl implements MarkDatabase {
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public MarkDatabaseImpl(final DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public void insertOrReplaceList(List<MarkDBEntity> mList) {
        LogUtil.d("insertOrReplaceList");
        // A null or empty list writes nothing; only the first debug line is logged.
        if (mList != null && !mList.isEmpty()) {
            LogUtil.d("insertOrReplaceList list size = {}", mList.size());
            for (MarkDBEntity markDBEntity : mList) {
                insertOrReplaceItem(markDBEntity);
            }
        }
    }

    /**
     * Requires a non-null mark, because getModuleId is called on it before any check.
     */
    public void insertOrReplaceItem(MarkDBEntity mark) {
        // temp starts as the incoming entity, which is written as given when no stored row has its
        // moduleId.
        MarkDBEntity temp = mark;
        List<MarkDBEntity> markDBEntities = mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class)
                .query(MarkDBEntity.class, temp.getModuleId(), MarkDBEntityDao.Properties.ModuleId);
        if (markDBEntities != null && !markDBEntities.isEmpty()) {
            // A stored row with the same moduleId but a different markId is kept, and the incoming
            // markId, value, isShow, style and level are copied onto it. For example, stored
            // {moduleId "a", markId 3} with incoming {moduleId "a", markId 5, value 9} writes the
            // stored row with markId 5 and value 9.
            if (markDBEntities.get(0).getMarkId() != temp.getMarkId()) {
                temp = markDBEntities.get(0);
                temp.setMarkId(mark.getMarkId());
                temp.setValue(mark.getValue());
                temp.setIsShow(mark.getIsShow());
                temp.setStyle(mark.getStyle());
                temp.setLevel(mark.getLevel());
            } else {
                // When the markId matches, the stored row is written back unchanged, so the
                // incoming value, isShow, style and level are not applied on this path.
                temp = markDBEntities.get(0);
            }
        }
        mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class).insertOrReplace(temp);
    }

    @Override
    public void update(MarkDBEntity mark) {
        List<MarkDBEntity> markDBEntities = mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class)
                .query(MarkDBEntity.class, mark.getModuleId(), MarkDBEntityDao.Properties.ModuleId);
        // Only value and isShow are copied, onto the first row with the same moduleId. If no such
        // row exists, nothing is written.
        if (markDBEntities != null && !markDBEntities.isEmpty()) {
            MarkDBEntity markDBEntity = markDBEntities.get(0);
            markDBEntity.setValue(mark.getValue());
            markDBEntity.setIsShow(mark.getIsShow());
            mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class).insertOrReplace(markDBEntity);
        }
    }

    @Override
    public List<MarkDBEntity> queryAll() {
        return mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class).queryAll(MarkDBEntity.class);
    }

    @Override
    public MarkDBEntity queryItem(int markId) {
        List<MarkDBEntity> markDBEntities = mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class)
                .query(MarkDBEntity.class, markId, MarkDBEntityDao.Properties.MarkId);
        // Returns the first matching row, or null when the query yields null or an empty list.
        if (markDBEntities != null && !markDBEntities.isEmpty()) {
            return markDBEntities.get(0);
        }
        return null;
    }

    @Override
    public List<MarkDBEntity> querySubList(MarkDBEntity parent) {
        DataBaseOperator operator = mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class);
        // The trailing % gives a prefix match, so moduleId "A1" also selects "A1", "A10" and
        // "A1.2". The level must equal the parent's own level. Any % or _ inside the moduleId act
        // as wildcards too.
        return operator.queryLikeAndEq(MarkDBEntity.class, parent.getModuleId() + "%",
                        MarkDBEntityDao.Properties.ModuleId, parent.getLevel(), MarkDBEntityDao.Properties.Level);
    }

    public List<MarkDBEntity> querySubList(String moduleId, int level) {
        // A level of zero or below drops the level filter and returns every row whose moduleId
        // starts with the given one. Level 2 keeps only the prefix matches whose Level equals 2.
        if (level <= 0) {
            return mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class)
                    .queryLike(MarkDBEntity.class, moduleId + "%",
                            MarkDBEntityDao.Properties.ModuleId);
        } else {
            return mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class)
                    .queryLikeAndEq(MarkDBEntity.class, moduleId + "%",
                            MarkDBEntityDao.Properties.ModuleId, level, MarkDBEntityDao.Properties.Level);
        }
    }

    @Override
    public void delete(MarkDBEntity mark) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class).delete(mark);
    }

    @Override
    public void deleteAll() {
        mDatabaseOperatorFactory.createUserDatabaseOperator(MarkDBEntity.class).deleteAll(MarkDBEntity.class);
    }
}
