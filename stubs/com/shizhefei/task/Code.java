package com.shizhefei.task;

/** Stand-in for TaskHelper's outcome of a task (the library is not served by any registry). */
public enum Code {
    SUCCESS,
    EXCEPTION,
    CANCEL
}
