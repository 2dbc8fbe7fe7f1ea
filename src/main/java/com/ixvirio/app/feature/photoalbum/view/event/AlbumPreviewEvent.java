/*
 * Event-bus callback contract through which listeners receive a list of photo albums.
 */
package com.ixvirio.app.feature.photoalbum.view.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.domain.PhotoAlbum;

import java.util.List;

public interface AlbumPreviewEvent extends IEvent{
    void onRecvPhoto(List<PhotoAlbum> recv);
}
