package com.huawei.hms.support.api.client;

/** Stand-in for the old HMS SDK's pending result. */
public interface PendingResult<R> {
    void setResultCallback(ResultCallback<R> callback);
}
