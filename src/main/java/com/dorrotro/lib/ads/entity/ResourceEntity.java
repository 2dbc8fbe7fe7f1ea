package com.dorrotro.lib.ads.entity;

/**
 * A picture or video of an ad: its address and size.
 */
public class ResourceEntity implements java.io.Serializable {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    @Override
    public String toString() {
        return "ResourceEntity{url='" + url + "', " + width + "x" + height + '}';
    }
}
