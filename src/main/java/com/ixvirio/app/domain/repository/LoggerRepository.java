package com.ixvirio.app.domain.repository;

import rx.Observable;

/**
 * Both methods are named save and differ only in their parameters.
 */
public interface LoggerRepository {
    /**
     * 日志保存
     */
    void save(int code,String msg);

    /***
     * 查询当前日志
     * @param count  查询多少条
     */
    Observable<String> save(int count);
}
