package com.ixvirio.app.domain.model;

/**
 * An image offered for choosing: its url, whether it is in the local cache, chosen, or the user's own.
 */
public class ImageData {

    private String url;
    private boolean downloaded;
    private boolean selected;
    private boolean custom;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCustom() {
        return custom;
    }
}
