package com.ixvirio.app.database;

import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * The operations of the app's databases on the rows of one entity class. A value compared with
 * a property is of that property's type.
 */
public interface DataBaseOperator<T> {

    long insert(T entity);

    void insertList(List<T> entities);

    long insertOrReplace(T entity);

    void insertOrReplaceList(List<T> entities);

    /**
     * Inserts or replaces the rows on a background thread.
     */
    void asyncInsertOrReplaceList(List<T> entities);

    /**
     * Inserts on the async session; returns at once.
     */
    void asyncInsert(T entity);

    void update(T entity);

    void delete(T entity);

    /**
     * Deletes the rows whose property equals the value.
     */
    void delete(Class<T> clazz, Object value, Property property);

    void deleteList(List<T> entities);

    void deleteAll(Class<T> clazz);

    List<T> queryAll(Class<T> clazz);

    /**
     * The rows whose property equals the value.
     */
    List<T> query(Class<T> clazz, Object value, Property property);

    List<T> queryNotEQ(Class<T> clazz, Object value, Property property);

    /**
     * The rows whose property matches the SQL LIKE pattern.
     */
    List<T> queryLike(Class<T> clazz, String pattern, Property property);

    List<T> queryLikeAndEq(Class<T> clazz, String pattern, Property likeProperty, Object value, Property eqProperty);

    List<T> queryAllOrderDesc(Class<T> clazz, Property orderProperty);

    List<T> queryOrderDesc(Class<T> clazz, Object value, Property eqProperty, Property orderProperty);

    /**
     * At most limit rows, by orderProperty from the highest.
     */
    List<T> queryOrderDesc(Class<T> clazz, int limit, Property orderProperty);

    /**
     * Deletes the rows whose property is at most the value.
     */
    void deleteLe(Class<T> clazz, Object value, Property property);

    long getTableCount(Class<T> clazz);

    /**
     * At most limit rows whose eqProperty equals value, by orderProperty descending.
     */
    List<T> queryOrderDescWithEQ(Class<T> clazz, Object value, Property eqProperty, int limit, Property orderProperty);

    /**
     * At most limit rows whose eqProperty equals value and whose ltProperty is below ltValue, by
     * orderProperty descending.
     */
    List<T> queryOrderDescWithEQAndLT(Class<T> clazz, Object value, Property eqProperty, Object ltValue,
                                      Property ltProperty, int limit, Property orderProperty);

    /**
     * The rows whose eqProperty equals value and whose property lies between low and high
     * (inclusive), by that property descending.
     */
    List<T> queryOrderDescBetweenWithEQ(Class<T> clazz, Object value, Property eqProperty, Object low, Object high,
                                        Property property);
}
