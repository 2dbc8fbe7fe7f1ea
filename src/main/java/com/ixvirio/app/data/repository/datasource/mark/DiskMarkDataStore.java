/*
 * Implements MarkDataStore by forwarding each call unchanged to one injected MarkDatabase. Lists,
 * single items and sub-lists are read straight from that database, and writes and deletes go to it
 * directly. Beyond the single-item write, there is no caching, conversion or extra logic in
 * between.
 */
package com.ixvirio.app.data.repository.datasource.mark;

import com.ixvirio.app.data.database.mark.MarkDatabase;
import com.ixvirio.app.database.bean.MarkDBEntity;

import java.util.List;

public class DiskMarkDataStore implements MarkDataStore {

    private final MarkDatabase mMarkDatabase;

    public DiskMarkDataStore(MarkDatabase markDatabase) {
        this.mMarkDatabase = markDatabase;
    }

    @Override
    public void insertOrReplaceList(List<MarkDBEntity> entityList) {
        mMarkDatabase.insertOrReplaceList(entityList);
    }

    /**
     * Despite the interface name, this delegates to update. The outcome for an entity not yet
     * stored depends on MarkDatabase.
     */
    @Override
    public void insertOrReplaceItem(MarkDBEntity entity) {
        // Stored through update rather than insert-or-replace
        mMarkDatabase.update(entity);
    }

    @Override
    public List<MarkDBEntity> queryAll() {
        return mMarkDatabase.queryAll();
    }

    @Override
    public MarkDBEntity queryItem(int markId) {
        return mMarkDatabase.queryItem(markId);
    }

    /**
     * Finds sub-entries from an existing entity. The overload below does the same from an explicit
     * path and level.
     */
    @Override
    public List<MarkDBEntity> querySubList(MarkDBEntity entity) {
        return mMarkDatabase.querySubList(entity);
    }

    @Override
    public List<MarkDBEntity> querySubList(String markPath, int markLevel) {
        return mMarkDatabase.querySubList(markPath, markLevel);
    }

    @Override
    public void delete(MarkDBEntity delete) {
        mMarkDatabase.delete(delete);
    }

    /**
     * Removes all mark rows through the database, not only those loaded through this store.
     */
    @Override
    public void deleteAll() {
        mMarkDatabase.deleteAll();
    }

}
