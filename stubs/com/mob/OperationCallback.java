package com.mob;

/** Stand-in for MobSDK's callback of an operation. */
public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public void onFailure(Throwable t) {
    }
}
