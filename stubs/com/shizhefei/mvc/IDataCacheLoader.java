package com.shizhefei.mvc;

/** Stand-in for MVCHelper's cache: data to show while the first page loads. */
public interface IDataCacheLoader<DATA> {
    DATA loadCache(boolean isEmpty);
}
