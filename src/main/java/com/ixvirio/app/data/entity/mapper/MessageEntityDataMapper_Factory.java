/*
 * Dagger factory for MessageEntityDataMapper: a single enum instance whose get builds a new mapper
 * on each call.
 */
package com.ixvirio.app.data.entity.mapper;

import dagger.internal.Factory;

public enum MessageEntityDataMapper_Factory implements Factory<MessageEntityDataMapper> {
  INSTANCE;

  @Override
  public MessageEntityDataMapper get() {
    return new MessageEntityDataMapper();
  }

  public static Factory<MessageEntityDataMapper> create() {
    return INSTANCE;
  }
}
