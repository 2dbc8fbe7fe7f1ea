package com.jalrario.trade.android.sdk.task;

/**
 * 发送进度
 */
public interface ProgressSender {

}
