package com.ixvirio.app.feature.photoalbum.view.etc;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.components.DaggerPhotoAlbumComponent;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.view.event.AlbumPreviewEvent;
import com.ixvirio.localalbum.design.ImagePreviewManager;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The album's photos in the large preview: the album posts its photo list (AlbumPreviewEvent)
 * before opening the preview, and the preview pages through their urls.
 */
public class PhotoAlbumPreviewManager extends ImagePreviewManager {
    PhotoAlbumRepository mPhotoAlbumRepository;

    private List<PhotoAlbum> mPhotos = new ArrayList<>();

    @Override
    public LinkedList<String> onCreate(ImagePreviewActivity activity) {
        LinkedList<String> urls = super.onCreate(activity);
        DaggerPhotoAlbumComponent.builder()
                .activityModule(new ActivityModule(activity))
                .applicationComponent(BaseApplication.getApplicationComponent())
                .photoAlbumModules(new PhotoAlbumModules())
                .build()
                .inject(this);
        EventBus.registerSticky((AlbumPreviewEvent) photos -> mPhotos = photos);
        if (urls == null || urls.size() != mPhotos.size()) {
            urls = new LinkedList<>();
            for (PhotoAlbum photo : mPhotos) {
                urls.add(photo.getUrl());
            }
        }
        return urls;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregisterSticky(AlbumPreviewEvent.class);
        EventBus.unregisterSticky(ImagePreviewEvent.class);
    }
}
