/*
 * Serves AppModel data through AppModelRepository by asking AppModelStoreFactory for a data store
 * and passing that store's AppModelEntity through AppModelEntityDataMapper to produce the domain
 * model. Both dependencies come in through the constructor and are never reassigned.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.AppModelEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.appmodel.AppModelStoreFactory;
import com.ixvirio.app.domain.AppModel;
import com.ixvirio.app.domain.repository.AppModelRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * {@link AppModelRepository} for retrieving AppModel data.
 */
@Singleton
public class AppModelDataRepository implements AppModelRepository {

    private final AppModelStoreFactory mAppModelStoreFactory;
    private final AppModelEntityDataMapper mAppModelEntityDataMapper;

    /**
     * Constructs a {@link AppModelRepository}.
     *
     * @param appModelStoreFactory   A factory to construct different data source
     *                               implementations.
     * @param appModelEntityDataMapper {@link AppModelEntityDataMapper}.
     */
    @Inject
    public AppModelDataRepository(AppModelStoreFactory appModelStoreFactory,
                                  AppModelEntityDataMapper appModelEntityDataMapper) {
        mAppModelEntityDataMapper = appModelEntityDataMapper;
        mAppModelStoreFactory = appModelStoreFactory;
    }

    /**
     * Asks the factory for a store on every call and returns the mapped result synchronously; this
     * class keeps no cached copy.
     */
    @Override
    public AppModel syncAppModel() {
        return mAppModelEntityDataMapper.transform(mAppModelStoreFactory.create().syncAppModelEntityDetails());
    }

    @Override
    public void evictAll() {
        // Eviction goes to whatever store the factory returns at this moment.
        mAppModelStoreFactory.create().evictAll();
    }
}
