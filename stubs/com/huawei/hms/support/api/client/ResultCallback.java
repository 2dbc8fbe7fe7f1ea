package com.huawei.hms.support.api.client;

/** Stand-in for the old HMS SDK's result callback. */
public interface ResultCallback<R> {
    void onResult(R result);
}
