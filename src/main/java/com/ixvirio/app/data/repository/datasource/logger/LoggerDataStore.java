package com.ixvirio.app.data.repository.datasource.logger;

import com.ixvirio.app.database.bean.LogEntity;

import java.util.List;

import rx.Observable;

/**
 * Log sink with a cloud save and a local-database save; each store implements both overloads.
 */
public interface LoggerDataStore {

    /**
     * 保存日志到云端
     */
    Observable<String> save(String log);

    /**
     * 保存日志到本地数据库
     *
     * @param route 请求路径
     * @param log   log 内容
     */
    void save(int route, String log);

    /**
     * 查询日志
     */
    List<LogEntity> query(int limit);
}
