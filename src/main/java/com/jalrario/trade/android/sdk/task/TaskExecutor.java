package com.jalrario.trade.android.sdk.task;

/**
 * 异步任务请求器
 */
public interface TaskExecutor<DATA> extends RequestHandle {

    /**
     * 启动异步任务
     */
    RequestHandle execute();
}
