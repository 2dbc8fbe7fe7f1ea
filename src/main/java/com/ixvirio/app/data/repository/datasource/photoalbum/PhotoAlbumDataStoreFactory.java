/*
 * Per-activity injectable builder for album data stores. create returns a new network-backed store
 * built from the injected AlbumApi, uploader and mapper. createDisk returns a new database-backed
 * store that needs only the mapper. Every network store from one factory shares the same
 * FilesBatchUploadApi instance.
 */
package com.ixvirio.app.data.repository.datasource.photoalbum;

import android.content.Context;

import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.data.net.apps.AlbumApi;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class PhotoAlbumDataStoreFactory {

    private final Context mContext;
    private final AlbumApi mAlbumApi;

    private final FilesBatchUploadApi mFilesBatchUploadApi;
    private final AlbumEntityDataMapper mAlbumEntityDataMapper;

    @Inject
    public PhotoAlbumDataStoreFactory(Context context, AlbumApi albumApi, FilesBatchUploadApi filesBatchUploadApi, AlbumEntityDataMapper albumEntityDataMapper) {
        // Only the context is null-checked; the other three arguments are stored as given.
        if (context == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.mContext = context;
        this.mAlbumApi = albumApi;
        this.mFilesBatchUploadApi = filesBatchUploadApi;
        this.mAlbumEntityDataMapper = albumEntityDataMapper;
    }


    public PhotoAlbumDataStore create() {
        // A new store is made on each call, but the API, uploader and mapper objects are shared.
        return new CloudPhotoAlbumDataStore(mAlbumApi, mFilesBatchUploadApi, mAlbumEntityDataMapper);
    }

    public DiskPhotoAlbumDataStore createDisk() {
        return new DiskPhotoAlbumDataStore(mAlbumEntityDataMapper);
    }
}
