/*
 * Supplies the NotificationDatabase interface: each get takes a NotificationDatabaseImpl from its
 * provider and passes it through ApplicationModule.provideNotificationDatabase.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.database.notification.NotificationDatabase;
import com.ixvirio.app.data.database.notification.impl.NotificationDatabaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationDatabaseFactory implements Factory<NotificationDatabase> {
  private final ApplicationModule module;
  private final Provider<NotificationDatabaseImpl> notificationDatabaseProvider;

  public ApplicationModule_ProvideNotificationDatabaseFactory(ApplicationModule module, Provider<NotificationDatabaseImpl> notificationDatabaseProvider) {  
    // Enforced only when Java assertions are enabled; otherwise a null provider fails later at
    // get.
    assert module != null;
    this.module = module;
    assert notificationDatabaseProvider != null;
    this.notificationDatabaseProvider = notificationDatabaseProvider;
  }

  @Override
  public NotificationDatabase get() {  
    // A null from the module throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNull(
        module.provideNotificationDatabase(notificationDatabaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationDatabase> create(ApplicationModule module, Provider<NotificationDatabaseImpl> notificationDatabaseProvider) {  
    return new ApplicationModule_ProvideNotificationDatabaseFactory(module, notificationDatabaseProvider);
  }
}
