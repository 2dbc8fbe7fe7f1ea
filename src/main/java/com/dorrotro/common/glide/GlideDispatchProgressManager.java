/*
 * Routes download progress for Glide image requests to per-URL listeners. It is itself a
 * ProgressListener: onProgress looks up the listener registered under the request URL string and
 * re-posts the callback to the main-thread executor. Listeners are held weakly in a concurrent
 * map. A listener whose owner is collected stops receiving updates, and its entry is dropped on
 * the next lookup.
 */
package com.dorrotro.common.glide;

import com.dorrotro.common.executor.net.http.listener.ProgressListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 描述：负责对Glide图片加载的进度监听处理。
 */
public final class GlideDispatchProgressManager implements ProgressListener {


    /**
     * Keys must equal the string onProgress builds with url.url().toString(); any other spelling
     * of the same address is never matched.
     */
    private final Map<String, WeakReference<ProgressListener>> listenersMap = new ConcurrentHashMap<>();

    /**
     * GlideDispatchProgressManager
     */
    private static GlideDispatchProgressManager instance;

    /**
     * 获取Glide分发进度管理器管理器
     *
     * @return 返回Glide进度监听管理器
     */
    public static GlideDispatchProgressManager getInstance() {
        // Double-checked lazy creation: the outer test avoids locking once the instance exists.
        if (instance == null) {
            synchronized (DownloaderManager.class) {
                if (instance == null) {
                    instance = new GlideDispatchProgressManager();
                }
            }
        }
        return instance;
    }

    /**
     * 私有化构造
     */
    private GlideDispatchProgressManager() {
    }

    //region 监听的管理

    /**
     * 给指定的 url 添加进度监听器。
     *
     * @param url      目标URL
     * @param listener 对应的监听器
     */
    void addListener(String url, ProgressListener listener) {
        if (StringUtils.isEmpty(url) || listener == null) {
            return;
        }
        // The put runs later on the main thread, so a lookup made before that task runs still
        // returns null.
        AppTools.getAppExecutors().mainThread().execute(() -> listenersMap.put(url, new WeakReference<>(listener)));
    }

    /**
     * 移除给指定 url 的进度监听器
     *
     * @param url 目标URL
     */
    void removeListener(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        AppTools.getAppExecutors().mainThread().execute(() -> {
            listenersMap.remove(url);
        });
    }

    //endregion

    //region 监听器分发处理

    /**
     * 通过目标地址获取对应的进度监听器
     *
     * @param url 目标地址
     * @return 返回对应的进度监听器，没有则返回null
     */
    ProgressListener getProgressListener(String url) {
        if (StringUtils.isEmpty(url) || listenersMap.isEmpty()) {
            return null;
        }
        WeakReference<ProgressListener> reference = listenersMap.get(url);
        if (reference != null) {
            ProgressListener listener = reference.get();
            if (listener == null) {
                // A cleared reference means the listener was collected; the stale entry is queued
                // for removal and null is returned.
                removeListener(url);
            }
            return listener;
        }
        return null;
    }

    /**
     * 网络加载进度回调
     *
     * @param url           目标地址
     * @param bytesRead     目前已经下载的字节数大小
     * @param contentLength 全部的长度
     * @param done          true：下载完成，否则正在下载
     */
    @Override
    public void onProgress(HttpUrl url, long bytesRead, long contentLength, boolean done) {
        final ProgressListener progressListener = getProgressListener(url.url().toString());
        if (progressListener != null) {
            // The callback is delivered on the main thread whatever thread reported the progress.
            AppTools.getAppExecutors().mainThread().execute(() -> {
                LogUtil.d( "url:{} bytesWritten:{} contentLength:{} done:{}", url, bytesRead, contentLength, done);
                progressListener.onProgress(url, bytesRead, contentLength, done);
            });
        }
    }
    //endregion
}
