/*
 * Dagger factory that builds a new SearchRemoteDataSource on every get, taking the search API from
 * its provider each time.
 */
package com.ixvirio.app.data.repository.datasource.search;

import com.ixvirio.app.data.net.single.SearchUserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRemoteDataSource_Factory implements Factory<SearchRemoteDataSource> {
  private final Provider<SearchUserApi> searchUserApiProvider;

  public SearchRemoteDataSource_Factory(Provider<SearchUserApi> searchUserApiProvider) {
    // The check runs only when Java assertions are enabled.
    assert searchUserApiProvider != null;
    this.searchUserApiProvider = searchUserApiProvider;
  }

  @Override
  public SearchRemoteDataSource get() {
    return new SearchRemoteDataSource(searchUserApiProvider.get());
  }

  public static Factory<SearchRemoteDataSource> create(
      Provider<SearchUserApi> searchUserApiProvider) {
    return new SearchRemoteDataSource_Factory(searchUserApiProvider);
  }
}
