/*
 * Task that reports its result through a ResponseSender and returns a RequestHandle.
 */
package com.jalrario.trade.android.sdk.task;

public interface IAsyncTask<DATA> extends ISuperTask<DATA> {
    /**
     * 异步任务
     */
    RequestHandle execute(ResponseSender<DATA> sender) throws Exception;
}
