/*
 * Saves log entries to a disk store and uploads them through a remote store. Both save overloads
 * share one disk store, which the factory creates on first use. The upload overload reads entries
 * up to a count, joins their messages and sends the text in one or two chunks of at most 65535
 * characters.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.LoggerEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.logger.DiskLoggerDataStore;
import com.ixvirio.app.data.repository.datasource.logger.LoggerDataStore;
import com.ixvirio.app.data.repository.datasource.logger.LoggerDataStoreFactory;
import com.ixvirio.app.database.bean.LogEntity;
import com.ixvirio.app.domain.Logger;
import com.ixvirio.app.domain.repository.LoggerRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class LoggerDataRepository implements LoggerRepository {

    private final LoggerDataStoreFactory mLoggerDataStoreFactory;
    private final LoggerEntityDataMapper mLoggerEntityDataMapper;

    /**
     * Null until either save overload first runs. The upload overload casts it to
     * DiskLoggerDataStore, so the factory must return that type.
     */
    private LoggerDataStore mDiskLoggerDataStore;

    @Inject
    public LoggerDataRepository(LoggerDataStoreFactory loggerDataStoreFactory, LoggerEntityDataMapper loggerEntityDataMapper){

        this.mLoggerDataStoreFactory = loggerDataStoreFactory;
        this.mLoggerEntityDataMapper = loggerEntityDataMapper;
    }

    @Override
    public void save(int type, String message) {

        if (mDiskLoggerDataStore == null) {

            mDiskLoggerDataStore = mLoggerDataStoreFactory.createDiskStore();
        }

        mDiskLoggerDataStore.save(type, message);
    }

    @Override
    public Observable<String> save(int tastType) {
        if (mDiskLoggerDataStore == null) {

            mDiskLoggerDataStore = mLoggerDataStoreFactory.createDiskStore();
        }

        // The requested count is capped at the table's row count: a request for 500 with 120 rows
        // queries 120.
        int taskCount = tastType;
        //1. 将数据库中的表项综合并起来
        if(tastType > ((DiskLoggerDataStore)mDiskLoggerDataStore).getTableCount()){
            taskCount = (int)((DiskLoggerDataStore)mDiskLoggerDataStore).getTableCount();
        }
        StringBuilder str = new StringBuilder();
        // A count of zero or less skips the query and sends a fixed JSON placeholder instead.
        if(taskCount > 0){

            List<LogEntity> logEntities = mDiskLoggerDataStore.query(taskCount);
            List<Logger> logList = mLoggerEntityDataMapper.transform(logEntities);
            // Messages are appended with no separator between them.
            for(int i = 0; i < logList.size(); i++){
                str.append(logList.get(i).getMessage());
            }
        } else {
            str.append("{\"data\": \"no log\"}");
        }

        String logStr = str.toString();

        //2. 将数据上报的后台
        if(taskCount > 1000 && logStr.length() >= 65536){
           // With more than 1000 entries and 65536 or more characters, the first 65535 characters
           // are sent fire-and-forget with errors dropped, and only the second chunk's Observable
           // is returned. For 200000 characters, that second chunk covers 65535 to 131070 and the
           // rest is never sent.
           mLoggerDataStoreFactory.createCouldStore().save(logStr.substring(0, 65535)).onErrorResumeNext(Observable.<String>empty()).subscribe();
           return mLoggerDataStoreFactory.createCouldStore().save(logStr.substring(65535, logStr.length() <= 131070 ? logStr.length() : 131070));
        } else {
            // In every other case there is one upload, cut to 65535 characters: 800 entries
            // totalling 70000 characters lose the last 4465.
            return mLoggerDataStoreFactory.createCouldStore().save(logStr.length() >= 65536 ? logStr.substring(0, 65535) : logStr);
        }

    }
}
