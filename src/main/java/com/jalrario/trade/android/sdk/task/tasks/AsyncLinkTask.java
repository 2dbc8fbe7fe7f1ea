/*
 * Link step that hands its wrapped task to an executor built by TaskHelper and passes the task's
 * results on to a ResponseSender.
 */
package com.jalrario.trade.android.sdk.task.tasks;

import com.jalrario.trade.android.sdk.task.IAsyncTask;
import com.jalrario.trade.android.sdk.task.ISuperTask;
import com.jalrario.trade.android.sdk.task.ITask;
import com.jalrario.trade.android.sdk.task.RequestHandle;
import com.jalrario.trade.android.sdk.task.ResponseSender;
import com.jalrario.trade.android.sdk.task.ResponseSenderCallback;
import com.jalrario.trade.android.sdk.task.TaskHelper;

class AsyncLinkTask<DATA> extends LinkTask<DATA> {

    private ISuperTask<DATA> task;

    private final boolean isExeRefresh;

    public AsyncLinkTask(ISuperTask<DATA> task, boolean isExeRefresh) {
        this.task = task;
        this.isExeRefresh = isExeRefresh;
    }

    @Override
    public RequestHandle execute(ResponseSender<DATA> responseSender) throws Exception {
        // Picks the executor overload by the task's runtime type, checking ITask before
        // IAsyncTask, and wraps the sender in a fresh ResponseSenderCallback each time. A task of
        // neither type is not run, and the returned handle is null.
        return task instanceof ITask ? TaskHelper.createExecutor((ITask) task, new ResponseSenderCallback(responseSender)).execute() :
                task instanceof IAsyncTask ? TaskHelper.createExecutor((IAsyncTask) task, new ResponseSenderCallback(responseSender)).execute() : null;
    }

    @Override
    public String toString() {
        return "AsyncLinkTask->{" + task + "}";
    }
}
