/*
 * Writes log text to a local database in encrypted form, reads stored entries back by route, and
 * keeps the table bounded. Each call to the two-argument save encrypts the text, queues an insert
 * and advances a shared call counter. When that counter passes ten, save trims the oldest rows
 * relative to the current maximum id.
 */
package com.ixvirio.app.data.repository.datasource.logger;

import com.ixvirio.app.data.database.logger.LoggerDatabase;
import com.ixvirio.app.database.bean.LogEntity;
import com.ixvirio.app.utils.crypto.CryptoUtils;

import java.util.List;

import rx.Observable;

public class DiskLoggerDataStore implements LoggerDataStore {

    private final LoggerDatabase mLoggerDatabase;

    /**
     * Number of newest rows to keep, counted back from the highest id.
     */
    private static final int LogCount = 10000;
    /**
     * Calls since the last trim; it is per instance and not persisted, so it restarts at zero with
     * each new store.
     */
    private int count = 0;

    public DiskLoggerDataStore(LoggerDatabase loggerDatabase) {
        this.mLoggerDatabase = loggerDatabase;
    }

    @Override
    public void save(int routeId, String log) {
        // Only ciphertext reaches the database, and query returns whatever the database holds.
        String encryptText = CryptoUtils.encryptToLocal(log);
        this.mLoggerDatabase.asyncInsert(routeId, encryptText);

        // Every few inserts, trim the table down to the newest LogCount rows
        if (10 < count) {
            // Example: a max id of 10500 gives 500, which is passed to deleteLe; a max id of 9000
            // gives -1000, so nothing is deleted.
            long id = this.mLoggerDatabase.queryMaxId() - LogCount;
            if (0 < id) {
                this.mLoggerDatabase.deleteLe(id);
            }
            // With this reset and the increment below, the first trim runs on the 12th call and
            // then on every 11th call after that.
            count = 0;
        }
        count++;
    }

    @Override
    public List<LogEntity> query(int routeId) {
        return this.mLoggerDatabase.query(routeId);
    }

    @Override
    public Observable<String> save(String log) {
        return null;
    }

    public long getTableCount() {
        return this.mLoggerDatabase.getTableCount();
    }
}
