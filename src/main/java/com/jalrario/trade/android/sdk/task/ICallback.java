package com.jalrario.trade.android.sdk.task;

/**
 * 事件回调
 */
public interface ICallback<DATA> {

    /**
     * 同步任务开始
     */
    void onPreExecute(Object task);

    /**
     * 同步任务结束回调
     */
    void onPostExecute(Object task, Code code, Exception exception, DATA data);

}
