package com.ixvirio.app.database.impl.greendao;

import com.ixvirio.app.database.base.BaseOperator;
import com.ixvirio.app.database.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * The database operations on greenDAO's session.
 */
public class GreenDaoOperator<T> implements BaseOperator<T> {

    private final DaoSession mDaoSession;

    public GreenDaoOperator(DaoSession daoSession) {
        mDaoSession = daoSession;
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<T, ?> dao(List<T> entities) {
        return (AbstractDao<T, ?>) mDaoSession.getDao(entities.get(0).getClass());
    }

    @Override
    public long insert(T entity) {
        return mDaoSession.insert(entity);
    }

    @Override
    public void insertList(List<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            dao(entities).insertInTx(entities);
        }
    }

    @Override
    public long insertOrReplace(T entity) {
        return mDaoSession.insertOrReplace(entity);
    }

    @Override
    public void insertOrReplaceList(List<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            dao(entities).insertOrReplaceInTx(entities);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void asyncInsert(T entity) {
        if (entity != null) {
            mDaoSession.startAsyncSession().insert(entity);
        }
    }

    @Override
    public List<T> queryOrderDesc(Class<T> clazz, int limit, Property orderProperty) {
        return mDaoSession.queryBuilder(clazz).orderDesc(orderProperty).limit(limit).list();
    }

    @Override
    public void deleteLe(Class<T> clazz, Object value, Property property) {
        mDaoSession.queryBuilder(clazz).where(property.le(value)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public long getTableCount(Class<T> clazz) {
        return mDaoSession.queryBuilder(clazz).count();
    }

    @Override
    public void asyncInsertOrReplaceList(List<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            mDaoSession.startAsyncSession().insertOrReplaceInTx((Class<T>) entities.get(0).getClass(), entities);
        }
    }

    @Override
    public void update(T entity) {
        mDaoSession.update(entity);
    }

    @Override
    public void delete(T entity) {
        mDaoSession.delete(entity);
    }

    @Override
    public void delete(Class<T> clazz, Object value, Property property) {
        mDaoSession.queryBuilder(clazz).where(property.eq(value)).buildDelete().executeDeleteWithoutDetachingEntities();
        mDaoSession.clear();
    }

    @Override
    public void deleteList(List<T> entities) {
        if (entities != null && !entities.isEmpty()) {
            dao(entities).deleteInTx(entities);
        }
    }

    @Override
    public void deleteAll(Class<T> clazz) {
        mDaoSession.deleteAll(clazz);
    }

    @Override
    public List<T> queryAll(Class<T> clazz) {
        return mDaoSession.loadAll(clazz);
    }

    @Override
    public List<T> query(Class<T> clazz, Object value, Property property) {
        return mDaoSession.queryBuilder(clazz).where(property.eq(value)).list();
    }

    @Override
    public List<T> queryNotEQ(Class<T> clazz, Object value, Property property) {
        return mDaoSession.queryBuilder(clazz).where(property.notEq(value)).list();
    }

    @Override
    public List<T> queryLike(Class<T> clazz, String pattern, Property property) {
        return mDaoSession.queryBuilder(clazz).where(property.like(pattern)).list();
    }

    @Override
    public List<T> queryLikeAndEq(Class<T> clazz, String pattern, Property likeProperty, Object value, Property eqProperty) {
        return mDaoSession.queryBuilder(clazz).where(likeProperty.like(pattern), eqProperty.eq(value)).list();
    }

    @Override
    public List<T> queryAllOrderDesc(Class<T> clazz, Property orderProperty) {
        return mDaoSession.queryBuilder(clazz).orderDesc(orderProperty).list();
    }

    @Override
    public List<T> queryOrderDesc(Class<T> clazz, Object value, Property eqProperty, Property orderProperty) {
        return mDaoSession.queryBuilder(clazz).where(eqProperty.eq(value)).orderDesc(orderProperty).list();
    }

    @Override
    public List<T> queryOrderDescWithEQ(Class<T> clazz, Object value, Property eqProperty, int limit, Property orderProperty) {
        return mDaoSession.queryBuilder(clazz).where(eqProperty.eq(value)).orderDesc(orderProperty).limit(limit).list();
    }

    @Override
    public List<T> queryOrderDescWithEQAndLT(Class<T> clazz, Object value, Property eqProperty, Object ltValue,
                                             Property ltProperty, int limit, Property orderProperty) {
        return mDaoSession.queryBuilder(clazz).where(eqProperty.eq(value), ltProperty.lt(ltValue))
                .orderDesc(orderProperty).limit(limit).list();
    }

    @Override
    public List<T> queryOrderDescBetweenWithEQ(Class<T> clazz, Object value, Property eqProperty, Object low, Object high,
                                               Property property) {
        return mDaoSession.queryBuilder(clazz).where(eqProperty.eq(value), property.between(low, high))
                .orderDesc(property).list();
    }
}
