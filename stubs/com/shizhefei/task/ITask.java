package com.shizhefei.task;

import com.shizhefei.mvc.ProgressSender;

/** Stand-in for TaskHelper's blocking task: TaskHelper runs it on a worker thread. */
public interface ITask<DATA> extends ISuperTask<DATA> {
    DATA execute(ProgressSender sender) throws Exception;

    void cancel();
}
