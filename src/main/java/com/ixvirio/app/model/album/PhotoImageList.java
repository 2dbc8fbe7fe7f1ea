package com.ixvirio.app.model.album;

/**
 * The couple album's photos that the older album screens keep in memory for the signed-in user;
 * {@link #release()} forgets them on sign-out.
 */
public class PhotoImageList {

    private static PhotoImageList sInstance;

    public static synchronized PhotoImageList getInstance() {
        if (sInstance == null) {
            sInstance = new PhotoImageList();
        }
        return sInstance;
    }

    public static synchronized void release() {
        sInstance = null;
    }
}
