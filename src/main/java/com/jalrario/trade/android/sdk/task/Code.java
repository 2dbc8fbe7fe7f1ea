/*
 * Task outcome: finished normally, failed with an exception, or cancelled.
 */
package com.jalrario.trade.android.sdk.task;

/**
 * 返回结果
 */
public enum Code {
    SUCCESS,
    EXCEPTION,
    CANCEL
}
