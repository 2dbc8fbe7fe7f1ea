package com.ixvirio.app.feature.photoalbum.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.preview.PhotoPreviewActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoRestoreActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PostPhotoActivity;
import com.ixvirio.app.feature.photoalbum.view.etc.PhotoAlbumPreviewManager;

import dagger.Component;

/**
 * The photo album screens' component: the album, posting, preview and restore screens and the
 * album's preview manager are injected from it.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
           modules = {ActivityModule.class, PhotoAlbumModules.class})
public interface PhotoAlbumComponent extends ActivityComponent {
    void inject(PhotoAlbumActivity photoAlbumActivity);

    void inject(PostPhotoActivity postPhotoActivity);

    void inject(BaseActivity baseActivity);

    void inject(PhotoPreviewActivity photoPreviewActivity);

    void inject(PhotoRestoreActivity photoRestoreActivity);

    void inject(PhotoAlbumPreviewManager photoAlbumPreviewManager);
}
