/*
 * Holds the settings shared by upload requests: the HTTP client, the file and its path, the MIME
 * type, the size limits for chunking and an optional FilePreProcessor. Subclasses implement
 * buildTask to turn these settings into an IUploadTask. MultiUploadTask fills a fresh per-file
 * request from its multi-file request's client, chunk size, MIME type, threshold and file before
 * calling buildTask.
 */
package com.dorrotro.lib.uploader;

import android.net.Uri;

import com.dorrotro.lib.uploader.process.FilePreProcessor;
import com.dorrotro.lib.uploader.utils.FileUtil;
import com.dorrotro.lib.utils.Utils;

import java.io.File;

import okhttp3.OkHttpClient;

public abstract class UploadRequest {
    private OkHttpClient okHttpClient;
    protected File file;
    protected String filePath;
    protected String mimeType;
    /**
     * Default is 4 * 1024 * 1024 = 4,194,304 bytes; the size comparison itself is made by whatever
     * task the subclass builds.
     */
    protected int threshold = 4 * 1024 * 1024;//超过4m进行分块上传
    /**
     * Default is 2 * 1024 * 1024 = 2,097,152 bytes, so at this size a 5 MiB file spans three
     * pieces of at most 2 MiB (2 + 2 + 1).
     */
    protected int chunkSize = 2 * 1024 * 1024;//每块大小
    private FilePreProcessor filePreProcessor = null;

    public FilePreProcessor getFilePreProcessor() {
        return filePreProcessor;
    }

    public void setFilePreProcessor(FilePreProcessor filePreProcessor) {
        this.filePreProcessor = filePreProcessor;
    }

    public abstract IUploadTask buildTask();

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFile(String path) {
        if(path.startsWith("content://")) {
            this.file = new File(FileUtil.getRealPathFromURI(Utils.getApp(), Uri.parse(path)));
        } else {
            this.file = new File(path);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
