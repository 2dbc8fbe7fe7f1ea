package com.ixvirio.app.domain.model.forum;

/**
 * A column (featured subject) of the forum's home.
 */
public class ForumDataColumn {

    private int id;
    private String name;
    private Image image;
    private String protocol;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
