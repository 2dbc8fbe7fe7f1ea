/*
 * Dagger factory that creates a new MessageRemoteDataSource on each get() call, around whatever
 * MessageApi the provider returns.
 */
package com.ixvirio.app.data.repository.datasource.chat;

import com.ixvirio.app.data.net.chat.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRemoteDataSource_Factory implements Factory<MessageRemoteDataSource> {
  private final Provider<MessageApi> messageApiProvider;

  public MessageRemoteDataSource_Factory(Provider<MessageApi> messageApiProvider) {  
    // Checked only when assertions are enabled.
    assert messageApiProvider != null;
    this.messageApiProvider = messageApiProvider;
  }

  @Override
  public MessageRemoteDataSource get() {  
    return new MessageRemoteDataSource(messageApiProvider.get());
  }

  public static Factory<MessageRemoteDataSource> create(Provider<MessageApi> messageApiProvider) {  
    return new MessageRemoteDataSource_Factory(messageApiProvider);
  }
}
