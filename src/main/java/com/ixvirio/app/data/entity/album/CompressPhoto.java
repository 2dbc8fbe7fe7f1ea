package com.ixvirio.app.data.entity.album;

import android.graphics.BitmapFactory;

/**
 * A photo ready to upload: the file to send (the original, or a reduced copy of originPath), its
 * size in pixels and bytes, and once sent, where it is stored (baseUrl and url).
 */
public class CompressPhoto {

    private String path;
    private String originPath;
    private int width;
    private int height;
    private long size;
    private boolean origin;
    private String baseUrl;
    private String url;

    /**
     * Takes the size in pixels of a reduced copy.
     */
    public void transform(BitmapFactory.Options options) {
        if (options != null) {
            width = options.outWidth;
            height = options.outHeight;
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isOrigin() {
        return origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
