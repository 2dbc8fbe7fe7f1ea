package com.ixvirio.app.feature.forum.model;

/**
 * A column of the forum: its name, picture and the link it opens.
 */
public class ForumDataColumnModel extends ForumDataBaseModel {
    private int id;
    private String name;
    private ImageModel image;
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

    public ImageModel getImage() {
        return image;
    }

    public void setImage(ImageModel image) {
        this.image = image;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_COLUMN;
    }
}
