/*
 * Downloads one file from a URL on whatever thread runs it, stores the bytes in the app cache
 * under a given name, and reports to a listener. run posts onStart, then calls download up to two
 * times until one returns without throwing. It then posts exactly one of onDownloaded or onFail.
 * Every listener call goes through the main-thread executor, so the listener sees them in that
 * order on the UI thread while the network work stays on the running thread.
 */
package com.ixvirio.app.downloader;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ConvertUtils;
import com.ixvirio.app.downloader.impl.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class DownloadJob implements Runnable {

    /**
     * Callbacks for one job; run posts each one it uses to the main thread.
     */
    public interface OnDownloadListener extends Serializable {
        /**
         * 准备下载
         */
        void onStart();

        /**
         * 下载成功
         */
        void onDownloaded();

        /**
         * 下载失败
         */
        void onFail();

        /**
         * 下载进度
         *
         * @param progress 已下载byte长度
         * @param total    文件总长度
         */
        void onProcess(int progress, int total);
    }

    private String fileUrl;
    private String fileName;
    private OnDownloadListener onDownloadListener;

    @Override
    public void run() {
        LogUtil.d("run");
        AppTools.getAppExecutors().mainThread().execute(() -> onDownloadListener.onStart());
        // Two attempts: an exception from download is logged and the loop tries again, and a
        // success breaks out at once.
        int downloadAttempt = 2;
        boolean downloadSuccess = false;
        for (int i = 0; i < downloadAttempt; i++) {
            LogUtil.d("download : {}", i);
            try {
                downloadSuccess = download();
            } catch (Exception e) {
                LogUtil.d(e.getMessage());
            }
            if (downloadSuccess) {
                break;
            }
        }
        if (downloadSuccess) {
            AppTools.getAppExecutors().mainThread().execute(() -> onDownloadListener.onDownloaded());
        } else {
            AppTools.getAppExecutors().mainThread().execute(() -> onDownloadListener.onFail());
        }
    }

    private boolean download() throws IOException {
        LogUtil.d("download");
        // Removing first means an attempt that throws leaves no entry under fileName rather than
        // an older one.
        AppTools.getAppCache().remove(fileName);
        IDownloader downloader = new BaseImageDownloader();
        InputStream inputStream = downloader.getStream(fileUrl, null);
        AppTools.getAppCache().put(fileName, ConvertUtils.inputStream2Bytes(inputStream));
        return true;
    }

    public DownloadJob(String fileUrl, String fileName, OnDownloadListener onDownloadListener) {
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.onDownloadListener = onDownloadListener;
        LogUtil.d("init");
    }
}
