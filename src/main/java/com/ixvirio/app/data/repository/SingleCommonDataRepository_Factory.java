/*
 * Supplies SingleCommonDataRepository instances for dependency injection. Each get() builds a new
 * repository from the remote and local data sources that its two providers return at that moment.
 * Because a new instance is created per call, the memory cache inside the repository is not shared
 * between instances made here. create wraps the two providers.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.single.SingleCommonLocalDataSource;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleCommonDataRepository_Factory implements Factory<SingleCommonDataRepository> {
    private final Provider<SingleCommonRemoteDataSource> remoteDataSourceProvider;

    private final Provider<SingleCommonLocalDataSource> localDataSourceProvider;

    /**
     * Each assert rejects a null provider only when assertions are enabled.
     */
    public SingleCommonDataRepository_Factory(Provider<SingleCommonRemoteDataSource> remoteDataSourceProvider, Provider<SingleCommonLocalDataSource> localDataSourceProvider) {
        assert remoteDataSourceProvider != null;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        assert localDataSourceProvider != null;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public SingleCommonDataRepository get() {
        // The remote provider is read before the local one, matching the constructor's parameter
        // order.
        return new SingleCommonDataRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
    }

    public static Factory<SingleCommonDataRepository> create(Provider<SingleCommonRemoteDataSource> remoteDataSourceProvider, Provider<SingleCommonLocalDataSource> localDataSourceProvider) {
        return new SingleCommonDataRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
    }
}
