package com.shizhefei.task.function;

/** Stand-in for TaskHelper's two-argument function. */
public interface Func2<T1, T2, R> {
    R call(T1 first, T2 second) throws Exception;
}
