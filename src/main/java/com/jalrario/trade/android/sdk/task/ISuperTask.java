package com.jalrario.trade.android.sdk.task;

/**
 * 顶层任务
 */
public interface ISuperTask<DATA> {
}
