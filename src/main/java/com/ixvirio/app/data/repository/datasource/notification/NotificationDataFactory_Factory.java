/*
 * Dagger factory for NotificationDataFactory. It builds the object with its empty constructor,
 * then runs the members injector on it, so every instance it returns already has its fields set.
 */
package com.ixvirio.app.data.repository.datasource.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationDataFactory_Factory implements Factory<NotificationDataFactory> {
  private final MembersInjector<NotificationDataFactory> notificationDataFactoryMembersInjector;

  public NotificationDataFactory_Factory(
      MembersInjector<NotificationDataFactory> notificationDataFactoryMembersInjector) {
    // The assert checks only when Java assertions are enabled.
    assert notificationDataFactoryMembersInjector != null;
    this.notificationDataFactoryMembersInjector = notificationDataFactoryMembersInjector;
  }

  @Override
  public NotificationDataFactory get() {
    // Each call makes a new NotificationDataFactory and returns it only after injection.
    return MembersInjectors.injectMembers(
        notificationDataFactoryMembersInjector, new NotificationDataFactory());
  }

  public static Factory<NotificationDataFactory> create(
      MembersInjector<NotificationDataFactory> notificationDataFactoryMembersInjector) {
    return new NotificationDataFactory_Factory(notificationDataFactoryMembersInjector);
  }
}
