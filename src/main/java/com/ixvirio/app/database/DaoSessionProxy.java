/*
 * Forwards every call to one greenDAO DaoSession held in a field, so callers reach the entity
 * DAOs, generic CRUD, queries, transactions and async or Rx helpers through this object. No method
 * adds logic of its own. setDaoSession must run before any other method, because each method
 * dereferences the stored session and throws a NullPointerException while it is null. Swapping the
 * session through the setter redirects all later calls to the new one.
 */
package com.ixvirio.app.database;

import com.ixvirio.app.database.bean.ContactDBEntityDao;
import com.ixvirio.app.database.bean.DaoSession;
import com.ixvirio.app.database.bean.FaceCollectionDBEntityDao;
import com.ixvirio.app.database.bean.ForumDBAuthorEntityDao;
import com.ixvirio.app.database.bean.ForumDBNotificationEntityDao;
import com.ixvirio.app.database.bean.InnerDBNotificationEntityDao;
import com.ixvirio.app.database.bean.LoveTrackDBEntityDao;
import com.ixvirio.app.database.bean.MarkDBEntityDao;
import com.ixvirio.app.database.bean.MessageDBEntityDao;
import com.ixvirio.app.database.bean.ModuleEntityDao;
import com.ixvirio.app.database.bean.OperationDBEntityDao;
import com.ixvirio.app.database.bean.ReplyDBEntityDao;
import com.ixvirio.app.database.bean.StatDBEntityDao;
import com.ixvirio.app.database.bean.StickerDBEntityDao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.rx.RxTransaction;

public class DaoSessionProxy {
    /**
     * Starts as null and stays so until setDaoSession is called; no method checks it.
     */
    private DaoSession daoSession;

    /**
     * DAOs or query builders fetched before a swap still belong to the previous session, so
     * callers must fetch them again afterwards.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Empties the identity-scope caches of the session's DAOs so later loads read rows from the
     * database again; stored rows are not deleted.
     */
    public void clear() {
        daoSession.clear();
    }

    public FaceCollectionDBEntityDao getFaceCollectionDBEntityDao() {
        return daoSession.getFaceCollectionDBEntityDao();
    }

    public MessageDBEntityDao getMessageDBEntityDao() {
        return daoSession.getMessageDBEntityDao();
    }

    public ContactDBEntityDao getContactDBEntityDao() {
        return daoSession.getContactDBEntityDao();
    }

    /**
     * The chat package reuses the simple names ContactDBEntityDao and MessageDBEntityDao, so these
     * two return types must be fully qualified to avoid clashing with the imported bean types.
     */
    public com.ixvirio.app.database.bean.chat.ContactDBEntityDao getChatContactDBEntityDao() {
        return daoSession.getChatContactDBEntityDao();
    }

    public com.ixvirio.app.database.bean.chat.MessageDBEntityDao getChatMessageDBEntityDao() {
        return daoSession.getChatMessageDBEntityDao();
    }

    public ForumDBAuthorEntityDao getForumDBAuthorEntityDao() {
        return daoSession.getForumDBAuthorEntityDao();
    }

    public StickerDBEntityDao getStickerDBEntityDao() {
        return daoSession.getStickerDBEntityDao();
    }

    public ModuleEntityDao getModuleEntityDao() {
        return daoSession.getModuleEntityDao();
    }

    public InnerDBNotificationEntityDao getInnerDBNotificationEntityDao() {
        return daoSession.getInnerDBNotificationEntityDao();
    }

    public MarkDBEntityDao getMarkDBEntityDao() {
        return daoSession.getMarkDBEntityDao();
    }

    public StatDBEntityDao getStatDBEntityDao() {
        return daoSession.getStatDBEntityDao();
    }

    public ReplyDBEntityDao getReplyDBEntityDao() {
        return daoSession.getReplyDBEntityDao();
    }

    public LoveTrackDBEntityDao getLoveTrackDBEntityDao() {
        return daoSession.getLoveTrackDBEntityDao();
    }

    public ForumDBNotificationEntityDao getForumDBNotificationEntityDao() {
        return daoSession.getForumDBNotificationEntityDao();
    }

    public OperationDBEntityDao getOperationDBEntityDao() {
        return daoSession.getOperationDBEntityDao();
    }

    /**
     * Returns the row ID that SQLite assigns; the entity's class must have a DAO registered in the
     * session, or greenDAO throws.
     */
    public <T> long insert(T entity) {
        return daoSession.insert(entity);
    }

    public <T> long insertOrReplace(T entity) {
        return daoSession.insertOrReplace(entity);
    }

    public <T> void refresh(T entity) {
        daoSession.refresh(entity);
    }

    public <T> void update(T entity) {
        daoSession.update(entity);
    }

    public <T> void delete(T entity) {
        daoSession.delete(entity);
    }

    public <T> void deleteAll(Class<T> entityClass) {
        daoSession.deleteAll(entityClass);
    }

    /**
     * Returns null when no row matches the key; the key type must match the entity's primary key
     * type.
     */
    public <T, K> T load(Class<T> entityClass, K key) {
        return daoSession.load(entityClass, key);
    }

    public <T, K> List<T> loadAll(Class<T> entityClass) {
        return daoSession.loadAll(entityClass);
    }

    /**
     * The where text is appended after the generated SELECT clause, and the selectionArgs fill its
     * ? placeholders in order.
     */
    public <T, K> List<T> queryRaw(Class<T> entityClass, String where, String... selectionArgs) {
        return daoSession.queryRaw(entityClass, where, selectionArgs);
    }

    public <T> QueryBuilder<T> queryBuilder(Class<T> entityClass) {
        return daoSession.queryBuilder(entityClass);
    }

    public AbstractDao<?, ?> getDao(Class<?> entityClass) {
        return daoSession.getDao(entityClass);
    }

    /**
     * The transaction commits only if the runnable returns normally; if it throws, it is never
     * marked successful, so its changes roll back.
     */
    public void runInTx(Runnable runnable) {
        daoSession.runInTx(runnable);
    }

    /**
     * After a rollback the callable's exception reaches the caller; callInTxNoException below
     * instead wraps checked exceptions in an unchecked DaoException.
     */
    public <V> V callInTx(Callable<V> callable) throws Exception {
        return daoSession.callInTx(callable);
    }

    public <V> V callInTxNoException(Callable<V> callable) {
        return daoSession.callInTxNoException(callable);
    }

    public Database getDatabase() {
        return this.daoSession.getDatabase();
    }

    public Collection<AbstractDao<?, ?>> getAllDaos() {
        return this.daoSession.getAllDaos();
    }

    public AsyncSession startAsyncSession() {
        return this.daoSession.startAsyncSession();
    }

    /**
     * rxTxPlain sets no scheduler, so work runs on the subscribing thread; rxTx below runs on the
     * Rx IO scheduler by default.
     */
    public RxTransaction rxTxPlain() {
        return this.daoSession.rxTxPlain();
    }

    public RxTransaction rxTx() {
        return this.daoSession.rxTx();
    }
}
