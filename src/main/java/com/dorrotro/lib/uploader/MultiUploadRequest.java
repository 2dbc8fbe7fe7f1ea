package com.dorrotro.lib.uploader;

import com.dorrotro.lib.uploader.process.MultiFilePreProcessor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The settings of uploading several files one after another, each as an {@link UploadRequest} of
 * the same settings.
 */
public abstract class MultiUploadRequest {
    private OkHttpClient okHttpClient;
    private List<String> files = new ArrayList<>();
    private String mimeType;
    private int threshold = 4 * 1024 * 1024;
    private int chunkSize = 2 * 1024 * 1024;
    private MultiFilePreProcessor filePreProcessor;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files == null ? new ArrayList<>() : files;
    }

    public MultiFilePreProcessor getFilePreProcessor() {
        return filePreProcessor;
    }

    public void setFilePreProcessor(MultiFilePreProcessor filePreProcessor) {
        this.filePreProcessor = filePreProcessor;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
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
