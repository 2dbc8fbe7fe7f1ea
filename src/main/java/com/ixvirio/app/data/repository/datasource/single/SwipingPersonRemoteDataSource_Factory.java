/*
 * Dagger factory that makes a new SwipingPersonRemoteDataSource on each get(), taking one
 * SwipingPersonApi and one FriendLocalDataSource from their providers at that moment. Both
 * providers are stored once at construction and reused for every get(), so whether instances are
 * shared follows the providers' own scopes.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.SwipingPersonApi;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipingPersonRemoteDataSource_Factory implements Factory<SwipingPersonRemoteDataSource> {
  private final Provider<SwipingPersonApi> swipingPersonApiProvider;
  private final Provider<FriendLocalDataSource> friendLocalDataSourceProvider;

  public SwipingPersonRemoteDataSource_Factory(
      Provider<SwipingPersonApi> swipingPersonApiProvider,
      Provider<FriendLocalDataSource> friendLocalDataSourceProvider) {  
    // Both null checks depend on JVM assertions being enabled. With them off, a null provider
    // shows up as a NullPointerException on the first get().
    assert swipingPersonApiProvider != null;
    this.swipingPersonApiProvider = swipingPersonApiProvider;
    assert friendLocalDataSourceProvider != null;
    this.friendLocalDataSourceProvider = friendLocalDataSourceProvider;
  }

  @Override
  public SwipingPersonRemoteDataSource get() {  
    return new SwipingPersonRemoteDataSource(
        swipingPersonApiProvider.get(), friendLocalDataSourceProvider.get());
  }

  public static Factory<SwipingPersonRemoteDataSource> create(
      Provider<SwipingPersonApi> swipingPersonApiProvider,
      Provider<FriendLocalDataSource> friendLocalDataSourceProvider) {  
    return new SwipingPersonRemoteDataSource_Factory(
        swipingPersonApiProvider, friendLocalDataSourceProvider);
  }
}
