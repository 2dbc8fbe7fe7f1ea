/*
 * One-argument function that maps a value to a result and may throw any exception.
 */
package com.jalrario.trade.android.sdk.task.function;

public interface Func1<T, R> {
    R call(T data) throws Exception;
}
