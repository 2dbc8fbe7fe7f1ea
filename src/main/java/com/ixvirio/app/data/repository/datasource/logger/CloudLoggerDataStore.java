package com.ixvirio.app.data.repository.datasource.logger;

import com.ixvirio.app.data.net.base.LogApi;
import com.ixvirio.app.database.bean.LogEntity;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Logs sent to the server; the server keeps them, so nothing is kept or read here.
 */
public class CloudLoggerDataStore implements LoggerDataStore {

    private final LogApi mLogApi;

    public CloudLoggerDataStore(LogApi logApi) {
        this.mLogApi = logApi;
    }

    @Override
    public Observable<String> save(String log) {
        return mLogApi.save(log);
    }

    @Override
    public void save(int route, String log) {
    }

    @Override
    public List<LogEntity> query(int limit) {
        return Collections.emptyList();
    }
}
