package com.ixvirio.app.utils.imageloader.assist;

/**
 * The size in pixels that an image is loaded at.
 */
public class ImageSize {

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A square of that side.
     */
    public ImageSize(int size) {
        this(size, size);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
