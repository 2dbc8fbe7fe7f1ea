/*
 * Carries a list of photo albums as an event payload. getData returns the same list reference
 * given to the constructor, null included.
 */
package com.ixvirio.app.feature.photoalbum.event;

import com.ixvirio.app.domain.PhotoAlbum;

import java.util.List;

public class PhotoEventSticky {

    private final List<PhotoAlbum> mList;


    public PhotoEventSticky(List<PhotoAlbum> list) {
        mList = list;
    }

    public List<PhotoAlbum> getData() {
        return mList;
    }

}
