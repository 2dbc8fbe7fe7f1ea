package com.shizhefei.task.imp;

import com.shizhefei.task.ICallback;

/** Stand-in for TaskHelper's callback with empty start and progress steps. */
public abstract class SimpleCallback<DATA> implements ICallback<DATA> {
    @Override
    public void onPreExecute(Object task) {
    }

    @Override
    public void onProgress(Object task, int percent, long current, long total, Object extraData) {
    }
}
