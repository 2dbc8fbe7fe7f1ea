package com.shizhefei.task;

import com.shizhefei.mvc.RequestHandle;

/** Stand-in for TaskHelper's runner of one task with its callback; cancelling it cancels the task. */
public interface TaskExecutor<DATA> extends RequestHandle {
    RequestHandle execute();
}
