/*
 * Builds CloudImageDataStore instances; each creator call returns a new store, and all of them
 * share the one UploadBaseApi given to this factory.
 */
package com.ixvirio.app.data.repository.datasource.image;

import com.ixvirio.app.data.net.UploadBaseApi;

public class ImageDataStoreFactory {
    private final UploadBaseApi mUploadBaseApi;

    public ImageDataStoreFactory(UploadBaseApi uploadBaseApi) {

        this.mUploadBaseApi = uploadBaseApi;
    }

    public CloudImageDataStore creator() {
        return new CloudImageDataStore(this.mUploadBaseApi);
    }
}
