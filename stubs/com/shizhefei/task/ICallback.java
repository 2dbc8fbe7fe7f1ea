package com.shizhefei.task;

/** Stand-in for TaskHelper's callback, called on the main thread. */
public interface ICallback<DATA> {
    void onPreExecute(Object task);

    void onProgress(Object task, int percent, long current, long total, Object extraData);

    void onPostExecute(Object task, Code code, Exception exception, DATA data);
}
