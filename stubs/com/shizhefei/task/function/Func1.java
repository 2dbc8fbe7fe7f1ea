package com.shizhefei.task.function;

/** Stand-in for TaskHelper's one-argument function. */
public interface Func1<T, R> {
    R call(T data) throws Exception;
}
