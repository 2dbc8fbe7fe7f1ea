/*
 * Sets the three injected fields of a NotificationDataFactory from the providers held by this
 * injector. Dagger builds it through create, and NotificationDataFactory_Factory calls
 * injectMembers right after construction, which is what makes the factory's create methods usable.
 */
package com.ixvirio.app.data.repository.datasource.notification;

import com.ixvirio.app.data.database.notification.NotificationDatabase;
import com.ixvirio.app.data.entity.mapper.notification.InnerNotificationEntityDataMapper;
import com.ixvirio.app.data.net.notification.NotificationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDataFactory_MembersInjector
    implements MembersInjector<NotificationDataFactory> {
  private final Provider<NotificationApi> mNotificationApiProvider;
  private final Provider<NotificationDatabase> mNotificationDatabaseProvider;
  private final Provider<InnerNotificationEntityDataMapper> mNotificationEntityDataMapperProvider;

  public NotificationDataFactory_MembersInjector(
      Provider<NotificationApi> mNotificationApiProvider,
      Provider<NotificationDatabase> mNotificationDatabaseProvider,
      Provider<InnerNotificationEntityDataMapper> mNotificationEntityDataMapperProvider) {
    // Each assert runs only when Java assertions are enabled, so a null provider may otherwise go
    // unnoticed until injectMembers calls get on it.
    assert mNotificationApiProvider != null;
    this.mNotificationApiProvider = mNotificationApiProvider;
    assert mNotificationDatabaseProvider != null;
    this.mNotificationDatabaseProvider = mNotificationDatabaseProvider;
    assert mNotificationEntityDataMapperProvider != null;
    this.mNotificationEntityDataMapperProvider = mNotificationEntityDataMapperProvider;
  }

  public static MembersInjector<NotificationDataFactory> create(
      Provider<NotificationApi> mNotificationApiProvider,
      Provider<NotificationDatabase> mNotificationDatabaseProvider,
      Provider<InnerNotificationEntityDataMapper> mNotificationEntityDataMapperProvider) {
    return new NotificationDataFactory_MembersInjector(
        mNotificationApiProvider,
        mNotificationDatabaseProvider,
        mNotificationEntityDataMapperProvider);
  }

  @Override
  public void injectMembers(NotificationDataFactory instance) {
    // A null target fails at once with a clear message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked afresh on every injection, so what each field receives is decided by
    // that provider at the time of the call.
    instance.mNotificationApi = mNotificationApiProvider.get();
    instance.mNotificationDatabase = mNotificationDatabaseProvider.get();
    instance.mNotificationEntityDataMapper = mNotificationEntityDataMapperProvider.get();
  }
}
