/*
 * Builds FriendRemoteDataSource instances for Dagger from four providers, one per constructor
 * argument. Each get() call asks every provider for a value and constructs a new
 * FriendRemoteDataSource, so whether the dependencies are shared depends on how those providers
 * are scoped. The static create method only wraps the constructor.
 */
package com.ixvirio.app.data.repository.datasource.friend;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.friend.FriendApi;
import com.ixvirio.app.data.repository.datasource.chat.MessageLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendRemoteDataSource_Factory implements Factory<FriendRemoteDataSource> {
  private final Provider<FriendApi> friendApiProvider;
  private final Provider<DatabaseFactory> databaseFactoryProvider;
  private final Provider<FriendLocalDataSource> friendLocalDataSourceProvider;
  private final Provider<MessageLocalDataSource> messageLocalDataSourceProvider;

  public FriendRemoteDataSource_Factory(
      Provider<FriendApi> friendApiProvider,
      Provider<DatabaseFactory> databaseFactoryProvider,
      Provider<FriendLocalDataSource> friendLocalDataSourceProvider,
      Provider<MessageLocalDataSource> messageLocalDataSourceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later inside get().
    assert friendApiProvider != null;
    this.friendApiProvider = friendApiProvider;
    assert databaseFactoryProvider != null;
    this.databaseFactoryProvider = databaseFactoryProvider;
    assert friendLocalDataSourceProvider != null;
    this.friendLocalDataSourceProvider = friendLocalDataSourceProvider;
    assert messageLocalDataSourceProvider != null;
    this.messageLocalDataSourceProvider = messageLocalDataSourceProvider;
  }

  @Override
  public FriendRemoteDataSource get() {
    // Arguments are passed in the constructor's parameter order: API, database factory, friend
    // local source, message local source.
    return new FriendRemoteDataSource(
        friendApiProvider.get(),
        databaseFactoryProvider.get(),
        friendLocalDataSourceProvider.get(),
        messageLocalDataSourceProvider.get());
  }

  /**
   * Returns a new factory on every call; reuse the returned instance to keep using the same
   * providers.
   */
  public static Factory<FriendRemoteDataSource> create(
      Provider<FriendApi> friendApiProvider,
      Provider<DatabaseFactory> databaseFactoryProvider,
      Provider<FriendLocalDataSource> friendLocalDataSourceProvider,
      Provider<MessageLocalDataSource> messageLocalDataSourceProvider) {
    return new FriendRemoteDataSource_Factory(
        friendApiProvider,
        databaseFactoryProvider,
        friendLocalDataSourceProvider,
        messageLocalDataSourceProvider);
  }
}
