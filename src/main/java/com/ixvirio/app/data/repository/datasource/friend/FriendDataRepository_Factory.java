/*
 * Builds FriendDataRepository for dependency injection. The two providers are held, and each get()
 * call takes a source from both of them and constructs a new repository. Whether those sources are
 * shared depends on how the providers scope their values.
 */
package com.ixvirio.app.data.repository.datasource.friend;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendDataRepository_Factory implements Factory<FriendDataRepository> {
  private final Provider<FriendRemoteDataSource> mRemoteDataSourceProvider;
  
  private final Provider<FriendLocalDataSource> mLocalDataSourceProvider;
  
  public FriendDataRepository_Factory(
      Provider<FriendRemoteDataSource> mRemoteDataSourceProvider, 
      Provider<FriendLocalDataSource> mLocalDataSourceProvider) {  
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // is stored and fails later in get().
    assert mRemoteDataSourceProvider != null;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;  
    assert mLocalDataSourceProvider != null;
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
  }

  @Override
  public FriendDataRepository get() {  
    return new FriendDataRepository(mRemoteDataSourceProvider.get(), mLocalDataSourceProvider.get());
  }

  public static Factory<FriendDataRepository> create(
      Provider<FriendRemoteDataSource> mRemoteDataSourceProvider, 
      Provider<FriendLocalDataSource> mLocalDataSourceProvider) {  
    return new FriendDataRepository_Factory(mRemoteDataSourceProvider, mLocalDataSourceProvider);
  }
}
