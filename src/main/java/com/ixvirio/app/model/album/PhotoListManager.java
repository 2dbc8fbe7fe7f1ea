package com.ixvirio.app.model.album;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's photos loaded so far, in the order the server listed them, shared by the album
 * screens.
 */
public class PhotoListManager {
    private static PhotoListManager instance;
    private final List<Photo> photos = new ArrayList<>();

    public static synchronized PhotoListManager getInstance() {
        if (instance == null) {
            instance = new PhotoListManager();
        }
        return instance;
    }

    public synchronized int getCount() {
        return photos.size();
    }

    public synchronized Photo getPhoto(int index) {
        return photos.get(index);
    }

    public synchronized void addPhoto(Photo photo) {
        photos.add(photo);
    }

    public synchronized void removePhoto(int index) {
        photos.remove(index);
    }
}
