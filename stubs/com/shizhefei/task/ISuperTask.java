package com.shizhefei.task;

/** Stand-in for TaskHelper's task: an IAsyncTask or an ITask. */
public interface ISuperTask<DATA> {
}
