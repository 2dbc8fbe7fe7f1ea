package com.ixvirio.app.sdk.qiniu;

import com.qiniu.android.storage.UploadManager;

/**
 * The upload hosts: the address that uploads are posted to, and the upload SDK's manager. The host
 * is the app's server setting (system property app.server); after a failed upload moveIndexNew
 * turns to the next host of the list.
 */
public class QiniuUploadManager {
    private static final String SERVER_PROPERTY = "app.server";
    private static volatile QiniuUploadManager sInstance;
    private UploadManager mUploadManager;
    private int mIndex;

    public static QiniuUploadManager getInstance() {
        if (sInstance == null) {
            synchronized (QiniuUploadManager.class) {
                if (sInstance == null) {
                    sInstance = new QiniuUploadManager();
                }
            }
        }
        return sInstance;
    }

    private String[] hosts() {
        String server = System.getProperty(SERVER_PROPERTY, "");
        return new String[]{server.endsWith("/") ? server : server + "/"};
    }

    /** The address of the current upload host. */
    public String creatorNewUploadApi() {
        String[] hosts = hosts();
        return hosts[mIndex % hosts.length];
    }

    /** Turns to the next upload host. */
    public synchronized void moveIndexNew() {
        mIndex = (mIndex + 1) % hosts().length;
    }

    public synchronized UploadManager getUploadManager() {
        if (mUploadManager == null) {
            mUploadManager = new UploadManager();
        }
        return mUploadManager;
    }
}
