package com.ixvirio.app.feature.photopreview.model;

/**
 * A page of the picture preview: the picture's uri and, when known, its size in pixels.
 */
public interface PreviewData {
    String getImageUri();

    int getWidth();

    int getHeight();
}
