/*
 * Writes and reads LogEntity rows through the log database operator, not the user database
 * operator the album and mark stores use. Both insert paths stamp each entry with priority,
 * message and the current wall-clock time before handing it over. Reads order by the Id column,
 * descending, so the highest id comes first. queryMaxId, deleteLe and getTableCount all work on
 * that same table and Id column.
 */
package com.ixvirio.app.data.database.logger.impl;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.logger.LoggerDatabase;
import com.ixvirio.app.database.bean.LogEntity;
import com.ixvirio.app.database.bean.LogEntityDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoggerDatabaseImpl implements LoggerDatabase {
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public LoggerDatabaseImpl(final DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public long insert(int priority, String message) {
        final LogEntity logEntity = new LogEntity();
        logEntity.setMessage(message);
        logEntity.setPriority(priority);
        // The timestamp is taken when this method runs, before the write.
        logEntity.setTs(System.currentTimeMillis());
        return mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).insert(logEntity);
    }

    @Override
    public void asyncInsert(int priority, String message) {
        final LogEntity logEntity = new LogEntity();
        logEntity.setMessage(message);
        logEntity.setPriority(priority);
        // The timestamp is fixed here at call time, so it records when the caller logged, whatever
        // delay the asynchronous write adds.
        logEntity.setTs(System.currentTimeMillis());
        mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).asyncInsert(logEntity);
    }

    @Override
    public void deleteList(List<LogEntity> mList) {
        mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).deleteList(mList);
    }

    @Override
    public List<LogEntity> query(int max) {
        // Returns at most max rows, highest Id first. For example, with max 50 and gap-free ids 1
        // to 120, ids 120 down to 71 come back.
        return mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).queryOrderDesc(LogEntity.class,
                max, LogEntityDao.Properties.Id);
    }

    public long queryMaxId() {
        // Asks for a single row in descending Id order, so that row holds the largest id.
        List<LogEntity> logEntityList = mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).queryOrderDesc(LogEntity.class,
                1, LogEntityDao.Properties.Id);
        // A null or empty result is treated as no rows and reported as 0 rather than failing.
        if (logEntityList == null || logEntityList.isEmpty()) {
            return 0;
        } else {
            return logEntityList.get(0).getId();
        }
    }

    public void deleteLe(long id) {
        mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).deleteLe(LogEntity.class, id,
                LogEntityDao.Properties.Id);
    }

    public long getTableCount() {
        return mDatabaseOperatorFactory.createLogDatabaseOperator(LogEntity.class).getTableCount(LogEntity.class);
    }
}
