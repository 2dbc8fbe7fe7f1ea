package com.ixvirio.app.classes.chat.newinput.model;

/**
 * A sticker of a downloaded set: its caption, its picture's address, its file name in the set's
 * folder and the set it belongs to.
 */
public class Sticker {

    private final String name;
    private final String url;
    private final String fileName;
    private final String category;

    public Sticker(String name, String url, String fileName, String category) {
        this.name = name;
        this.url = url;
        this.fileName = fileName;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCategory() {
        return category;
    }
}
