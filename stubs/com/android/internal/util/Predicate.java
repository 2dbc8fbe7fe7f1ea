package com.android.internal.util;

/**
 * Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.9's memory
 * caches take (CountingMemoryCache.removeAll) and which the SDK's android.jar no longer holds.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
