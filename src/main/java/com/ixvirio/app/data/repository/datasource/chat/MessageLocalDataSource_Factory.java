/*
 * Dagger factory that first constructs a MessageLocalDataSource from a DatabaseFactory and a Gson
 * instance. It then runs a members injector on that object, so its injectable members are filled
 * in before the object is returned. The order is construct, then inject members.
 */
package com.ixvirio.app.data.repository.datasource.chat;

import com.google.gson.Gson;
import com.ixvirio.app.data.database.DatabaseFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageLocalDataSource_Factory implements Factory<MessageLocalDataSource> {
  /**
   * Completes the object after its constructor runs by setting any members marked for injection
   * that the constructor arguments do not cover.
   */
  private final MembersInjector<MessageLocalDataSource> messageLocalDataSourceMembersInjector;

  private final Provider<DatabaseFactory> databaseFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public MessageLocalDataSource_Factory(MembersInjector<MessageLocalDataSource> messageLocalDataSourceMembersInjector, Provider<DatabaseFactory> databaseFactoryProvider, Provider<Gson> gsonProvider) {  
    assert messageLocalDataSourceMembersInjector != null;
    this.messageLocalDataSourceMembersInjector = messageLocalDataSourceMembersInjector;
    assert databaseFactoryProvider != null;
    this.databaseFactoryProvider = databaseFactoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessageLocalDataSource get() {  
    // MembersInjectors.injectMembers applies the injector to the new instance and returns that
    // same instance, so the caller gets one object with both constructor and member dependencies
    // set.
    return MembersInjectors.injectMembers(messageLocalDataSourceMembersInjector, new MessageLocalDataSource(databaseFactoryProvider.get(), gsonProvider.get()));
  }

  public static Factory<MessageLocalDataSource> create(MembersInjector<MessageLocalDataSource> messageLocalDataSourceMembersInjector, Provider<DatabaseFactory> databaseFactoryProvider, Provider<Gson> gsonProvider) {  
    return new MessageLocalDataSource_Factory(messageLocalDataSourceMembersInjector, databaseFactoryProvider, gsonProvider);
  }
}
