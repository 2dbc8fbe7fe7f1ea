/*
 * Supplies FriendLocalDataSource for dependency injection. get() constructs it from a
 * DatabaseFactory and a Gson taken from their providers. It then hands the new object to the
 * members injector, so that injected fields and methods are filled before the object is returned.
 * Each call yields a new instance.
 */
package com.ixvirio.app.data.repository.datasource.friend;

import com.google.gson.Gson;
import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendLocalDataSource_Factory implements Factory<FriendLocalDataSource> {
  private final MembersInjector<FriendLocalDataSource> friendLocalDataSourceMembersInjector;
  
  private final Provider<DatabaseFactory> databaseFactoryProvider;
  
  private final Provider<Gson> gsonProvider;
  
  public FriendLocalDataSource_Factory(
      MembersInjector<FriendLocalDataSource> friendLocalDataSourceMembersInjector, 
      Provider<DatabaseFactory> databaseFactoryProvider, 
      Provider<Gson> gsonProvider) {  
    // As in the repository factory, these null checks run only when assertions are enabled.
    assert friendLocalDataSourceMembersInjector != null;
    this.friendLocalDataSourceMembersInjector = friendLocalDataSourceMembersInjector;  
    assert databaseFactoryProvider != null;
    this.databaseFactoryProvider = databaseFactoryProvider;  
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FriendLocalDataSource get() {  
    // Construction must come before member injection, and injectMembers returns the same instance
    // it was given.
    return MembersInjectors.injectMembers(friendLocalDataSourceMembersInjector, new FriendLocalDataSource(databaseFactoryProvider.get(), gsonProvider.get())
    );
  }

  public static Factory<FriendLocalDataSource> create(
      MembersInjector<FriendLocalDataSource> friendLocalDataSourceMembersInjector, 
      Provider<DatabaseFactory> databaseFactoryProvider, 
      Provider<Gson> gsonProvider) {  
    return new FriendLocalDataSource_Factory(friendLocalDataSourceMembersInjector, databaseFactoryProvider, gsonProvider);
  }
}
