/*
 * Process-wide singleton, created on the first getInstance call, that hands each download request
 * to the network IO executor as a DownloadJob.
 */
package com.ixvirio.app.downloader;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;

public class DownloadManager {
    private static DownloadManager downloadManager;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        synchronized (DownloadManager.class) {
            if (downloadManager == null) {
                downloadManager = new DownloadManager();
            }
            return downloadManager;
        }
    }

    public void addJob(String fileUrl, String fileName, DownloadJob.OnDownloadListener onDownloadListener) {
        LogUtil.d("{} {}", fileUrl, fileName);
        // Returns at once; the job and its retries run on the network executor.
        AppTools.getAppExecutors().networkIO().execute(new DownloadJob(fileUrl, fileName, onDownloadListener));
    }

}
