package com.shizhefei.task.tasks;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;

/** Stand-in for TaskHelper's ProxyTask: a task that runs the task it builds. */
public abstract class ProxyTask<DATA> implements IAsyncTask<DATA> {
    protected abstract IAsyncTask<DATA> getTask();

    @Override
    public final RequestHandle execute(ResponseSender<DATA> sender) throws Exception {
        return getTask().execute(sender);
    }
}
