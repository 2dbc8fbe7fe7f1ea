/*
 * Holds four injected collaborators and builds the two sticker data stores from them. creator()
 * pairs StoreApi with FileDownloadApi for the cloud store, and creatorDisk() pairs StickerDatabase
 * with the mapper for the disk store. Each call returns a new store object, but all stores from
 * one factory share the same dependency instances held here.
 */
package com.ixvirio.app.data.repository.datasource.store;

import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper;
import com.ixvirio.app.data.net.download.FileDownloadApi;
import com.ixvirio.app.data.net.store.StoreApi;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

/**
 * Factory that creates the cloud and disk sticker data stores.
 */
@PerActivity
public class StoreStickerDataFactory {

    private final StoreApi mStoreApi;
    private final FileDownloadApi mDownloadApi;
    private final StickerDatabase mDatabase;
    private final StickerEntityDataMapper mMapper;

    /**
     * Constructor injection lets Dagger build this class without a provides method; parameter
     * order here must match the providers in StoreStickerDataFactory_Factory.
     */
    @Inject
    public StoreStickerDataFactory(StoreApi storeApi,
                                   FileDownloadApi fileDownloadApi,
                                   StickerDatabase stickerDatabase,
                                   StickerEntityDataMapper mapper) {
        mStoreApi = storeApi;
        mDownloadApi = fileDownloadApi;
        mDatabase = stickerDatabase;
        mMapper = mapper;
    }

    /**
     * 获取 云端数据接口
     */
    public CloudStoreStickerDataStore creator() {
        return new CloudStoreStickerDataStore(mStoreApi, mDownloadApi);
    }

    /**
     * 获取 本地磁盘数据接口
     */
    public DiskStoreStickerDataStore creatorDisk() {
        return new DiskStoreStickerDataStore(mDatabase, mMapper);
    }
}
