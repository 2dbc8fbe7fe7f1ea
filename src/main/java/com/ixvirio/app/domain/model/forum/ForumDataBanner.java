package com.ixvirio.app.domain.model.forum;

/**
 * A banner of the forum's home.
 */
public class ForumDataBanner {

    private int id;
    private Image image;
    private String protocol;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
