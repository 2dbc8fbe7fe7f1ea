/*
 * Injectable, activity-scoped source of disk-backed mark stores that all share one MarkDatabase.
 */
package com.ixvirio.app.data.repository.datasource.mark;

import com.ixvirio.app.data.database.mark.MarkDatabase;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class MarkDataFactory {

    private final MarkDatabase mMarkDatabase;

    @Inject
    public MarkDataFactory(MarkDatabase markDatabase) {
        this.mMarkDatabase = markDatabase;
    }

    /**
     * Returns a fresh DiskMarkDataStore on each call. It holds no state, so the copies behave the
     * same.
     */
    public MarkDataStore createDisk() {
        return new DiskMarkDataStore(mMarkDatabase);
    }
}
