/*
 * Task that runs synchronously, returning its result from execute.
 */
package com.jalrario.trade.android.sdk.task;

/**
 * 同步任务
 */
public interface ITask<DATA> extends ISuperTask<DATA> {
    /**
     * 同步任务
     */
    DATA execute(ProgressSender sender) throws Exception;

    void cancel();
}
