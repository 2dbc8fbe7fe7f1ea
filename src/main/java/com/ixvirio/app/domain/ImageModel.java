package com.ixvirio.app.domain;

/**
 * What the image server answers for an upload: the base url, the key (the url is base_url + key) and the size.
 */
public class ImageModel {

    private String base_url;
    private String key;
    private int width;
    private int height;

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
}
