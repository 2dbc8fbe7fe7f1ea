package com.jalrario.trade.android.sdk.task;

/**
 * 请求句柄
 */
public interface RequestHandle {

    /**
     * 取消请求
     */
    void cancle();
}
