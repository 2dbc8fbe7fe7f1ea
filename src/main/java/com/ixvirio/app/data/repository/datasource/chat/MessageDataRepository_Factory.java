/*
 * Dagger factory producing a MessageDataRepository wired with a local and a remote message data
 * source, each fetched from its provider whenever get() runs.
 */
package com.ixvirio.app.data.repository.datasource.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDataRepository_Factory implements Factory<MessageDataRepository> {
  private final Provider<MessageLocalDataSource> localDataSourceProvider;

  private final Provider<MessageRemoteDataSource> remoteDataSourceProvider;

  public MessageDataRepository_Factory(Provider<MessageLocalDataSource> localDataSourceProvider, Provider<MessageRemoteDataSource> remoteDataSourceProvider) {  
    // These checks run only with assertions enabled; without them a null provider surfaces as an
    // exception inside get().
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MessageDataRepository get() {  
    // Argument order matters: local source first, remote second, matching the repository
    // constructor. Each call builds a fresh repository.
    return new MessageDataRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<MessageDataRepository> create(Provider<MessageLocalDataSource> localDataSourceProvider, Provider<MessageRemoteDataSource> remoteDataSourceProvider) {  
    return new MessageDataRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
