/*
 * Hands out the logger's cloud-backed and disk-backed data stores. Each kind is built on its first
 * request from the injected LogApi or LoggerDatabase and cached in a field. Later requests get
 * that same instance back.
 */
package com.ixvirio.app.data.repository.datasource.logger;

import com.ixvirio.app.data.database.logger.LoggerDatabase;
import com.ixvirio.app.data.net.base.LogApi;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoggerDataStoreFactory {

    private final LoggerDatabase mLoggerDatabase;
    private final LogApi mLogApi;
    private DiskLoggerDataStore mDiskLoggerDataStore;
    private CloudLoggerDataStore mCloudLoggerDataStore;

    @Inject
    public LoggerDataStoreFactory(LoggerDatabase loggerDatabase, LogApi logApi) {
        this.mLoggerDatabase = loggerDatabase;
        this.mLogApi = logApi;
    }

    /**
     * Creates the cloud store on the first call only, so every caller of this factory shares one
     * instance.
     */
    public LoggerDataStore createCouldStore() {
        if (mCloudLoggerDataStore == null) {
            mCloudLoggerDataStore = new CloudLoggerDataStore(mLogApi);
        }
        return mCloudLoggerDataStore;
    }


    /**
     * Like the cloud store, the disk store is lazily built once. Sharing it also shares its trim
     * counter across all callers.
     */
    public LoggerDataStore createDiskStore() {
        if (mDiskLoggerDataStore == null) {
            mDiskLoggerDataStore = new DiskLoggerDataStore(mLoggerDatabase);
        }
        return mDiskLoggerDataStore;
    }
}
