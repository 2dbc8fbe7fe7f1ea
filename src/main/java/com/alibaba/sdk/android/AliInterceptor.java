/*
 * Queried by AlibcManager when building show params: true opens native, false H5.
 */
package com.alibaba.sdk.android;

public interface AliInterceptor {
    boolean isNative();
}
