package com.ixvirio.app.model;

/**
 * An uploaded image as the upload host answered it: its url (a key on the image host) and size in
 * pixels.
 */
public class ImageInfo {

    private final String _url;
    private final int _height;
    private final int _width;

    public ImageInfo(String url, int height, int width) {
        this._url = url;
        this._height = height;
        this._width = width;
    }

    public String get_url() {
        return _url;
    }

    public int get_height() {
        return _height;
    }

    public int get_width() {
        return _width;
    }
}
