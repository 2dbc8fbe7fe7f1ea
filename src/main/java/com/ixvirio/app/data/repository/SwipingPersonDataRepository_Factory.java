/*
 * Supplies SwipingPersonDataRepository instances to dependency injection from three providers: the
 * local friend source, the remote swiping source and a Gson instance. create() stores the
 * providers. Each get() asks all three for a value and passes them in constructor order to a new
 * repository, so get() itself caches nothing.
 */
package com.ixvirio.app.data.repository;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource;
import com.ixvirio.app.data.repository.datasource.single.SwipingPersonRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipingPersonDataRepository_Factory
    implements Factory<SwipingPersonDataRepository> {
  private final Provider<FriendLocalDataSource> friendLocalDataSourceProvider;

  private final Provider<SwipingPersonRemoteDataSource> swipingPersonRemoteDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public SwipingPersonDataRepository_Factory(
      Provider<FriendLocalDataSource> friendLocalDataSourceProvider,
      Provider<SwipingPersonRemoteDataSource> swipingPersonRemoteDataSourceProvider,
      Provider<Gson> gsonProvider) {
    // These checks guard against null providers only when the JVM runs with assertions enabled.
    assert friendLocalDataSourceProvider != null;
    this.friendLocalDataSourceProvider = friendLocalDataSourceProvider;
    assert swipingPersonRemoteDataSourceProvider != null;
    this.swipingPersonRemoteDataSourceProvider = swipingPersonRemoteDataSourceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SwipingPersonDataRepository get() {
    // Provider order here must match the repository constructor: local friend source, remote
    // source, then Gson.
    return new SwipingPersonDataRepository(
        friendLocalDataSourceProvider.get(),
        swipingPersonRemoteDataSourceProvider.get(),
        gsonProvider.get());
  }

  public static Factory<SwipingPersonDataRepository> create(
      Provider<FriendLocalDataSource> friendLocalDataSourceProvider,
      Provider<SwipingPersonRemoteDataSource> swipingPersonRemoteDataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new SwipingPersonDataRepository_Factory(
        friendLocalDataSourceProvider, swipingPersonRemoteDataSourceProvider, gsonProvider);
  }
}
