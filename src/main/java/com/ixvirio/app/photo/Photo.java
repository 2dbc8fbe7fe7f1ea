package com.ixvirio.app.photo;

/**
 * A photo of the couple's album as the local album table keeps it: its id, when it was made and its
 * URL.
 */
public class Photo {
    private int id;
    private String createAt;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
