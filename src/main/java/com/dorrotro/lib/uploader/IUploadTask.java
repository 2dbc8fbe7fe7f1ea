package com.dorrotro.lib.uploader;

/**
 * One file's upload, run on the calling thread.
 */
public interface IUploadTask {

    /** Told of the bytes sent so far. */
    interface ProgressListener {
        void onProgress(long current, long total, int progress);
    }

    /** Uploads the file and returns the server's reply. */
    UploadResponse execute(ProgressListener listener) throws Exception;

    void cancel();

    boolean isCancel();
}
