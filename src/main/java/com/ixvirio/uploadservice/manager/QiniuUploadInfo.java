package com.ixvirio.uploadservice.manager;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.uploadservice.UploadInfo;

/**
 * An upload's state with what the upload host answered: the file's key, the base URL that the key
 * follows, and for an image its URL and size.
 */
public class QiniuUploadInfo extends UploadInfo {
    private String key;
    private String baseUrl;
    private ImageInfo imageInfo;

    public QiniuUploadInfo(UploadInfo uploadInfo) {
        super(uploadInfo);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }
}
