/*
 * Supplies SearchDataRepository instances for dependency injection, building a new one on each
 * get() from whatever SearchRemoteDataSource its provider returns; create wraps the provider.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.search.SearchRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
    private final Provider<SearchRemoteDataSource> remoteDataSourceProvider;

    /**
     * The assert checks the provider for null only when assertions are enabled.
     */
    public SearchDataRepository_Factory(Provider<SearchRemoteDataSource> remoteDataSourceProvider) {
        assert remoteDataSourceProvider != null;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public SearchDataRepository get() {
        return new SearchDataRepository(remoteDataSourceProvider.get());
    }

    public static Factory<SearchDataRepository> create(Provider<SearchRemoteDataSource> remoteDataSourceProvider) {
        return new SearchDataRepository_Factory(remoteDataSourceProvider);
    }
}
