package com.facebook.react.bridge;

/** Stand-in for React Native's promise, settled by a native module for JavaScript. */
public interface Promise {
    void resolve(Object value);

    void reject(Throwable reason);
}
