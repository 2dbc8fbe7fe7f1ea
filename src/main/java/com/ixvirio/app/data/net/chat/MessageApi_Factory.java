package com.ixvirio.app.data.net.chat;

import dagger.internal.Factory;

public final class MessageApi_Factory implements Factory<MessageApi> {
  private static final MessageApi_Factory INSTANCE = new MessageApi_Factory();

  @Override
  public MessageApi get() {
    return new MessageApi();
  }

  public static MessageApi_Factory create() {
    return INSTANCE;
  }

  public static MessageApi newMessageApi() {
    return new MessageApi();
  }
}
