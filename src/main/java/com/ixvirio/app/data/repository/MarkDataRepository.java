/*
 * Stores and reads mark records in a disk store. Each operation asks the factory for a disk source
 * on every call and keeps no store between calls. The entity mapper converts domain MarkData to
 * database entities before a write, and converts database entities back after a read.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.MarkEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.mark.MarkDataFactory;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.mark.MarkData;
import com.ixvirio.app.domain.repository.MarkRepository;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class MarkDataRepository implements MarkRepository {

    private final MarkEntityDataMapper mMarkEntityDataMapper;
    /**
     * No disk source is cached, so each method reaches the disk through a fresh createDisk() call.
     */
    private final MarkDataFactory mMarkDataFactory;

    @Inject
    public MarkDataRepository(MarkEntityDataMapper markEntityDataMapper, MarkDataFactory markDataFactory){
        this.mMarkEntityDataMapper = markEntityDataMapper;
        this.mMarkDataFactory = markDataFactory;
    }

    @Override
    public void insertOrReplaceList(List<MarkData> list) {
        // The whole list is mapped before it is handed to the disk source in a single call.
        mMarkDataFactory.createDisk().insertOrReplaceList(mMarkEntityDataMapper.transformListMarkInfoToDB(list));
    }

    @Override
    public void insertOrReplaceItem(MarkData item) {
        mMarkDataFactory.createDisk().insertOrReplaceItem(mMarkEntityDataMapper.transformItem(item));
    }

    @Override
    public List<MarkData> queryAll() {
        return mMarkEntityDataMapper.transformListDBToMarkData(mMarkDataFactory.createDisk().queryAll());
    }

    @Override
    public MarkData queryItem(int key) {
        // Looks up one stored record by key and maps it back to MarkData.
        return mMarkEntityDataMapper.transformItemToMarkInfo(mMarkDataFactory.createDisk().queryItem(key));
    }

    @Override
    public void delete(MarkData item) {
        // The item is mapped to its database form first, and that form is what the disk source
        // uses to find the record to remove.
        mMarkDataFactory.createDisk().delete(mMarkEntityDataMapper.transformItem(item));
    }

    @Override
    public void deleteAll() {
        // Clears the store through the disk source, with no mapping involved.
        mMarkDataFactory.createDisk().deleteAll();
    }
}
