package com.ixvirio.app.utils.imageloader.listener;

/**
 * Listener interface for notified of the image copied bytes.
 */
public interface ImageCopyListener {

    /**
     * @param current Has copy size
     * @param total   Total size
     */
    boolean onBytesCopied(int current, int total);

}
