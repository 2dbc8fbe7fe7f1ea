/*
 * Supplies the NotificationRepository interface by giving the NotificationDataRepository from its
 * provider to ApplicationModule.provideNotificationRepository. Callers see only the domain type,
 * and each get call asks the provider again.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.repository.NotificationDataRepository;
import com.ixvirio.app.domain.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final ApplicationModule module;
  private final Provider<NotificationDataRepository> notificationDataRepositoryProvider;

  public ApplicationModule_ProvideNotificationRepositoryFactory(ApplicationModule module, Provider<NotificationDataRepository> notificationDataRepositoryProvider) {  
    // Only checked when Java assertions are enabled at runtime; otherwise a null provider fails at
    // the first get.
    assert module != null;
    this.module = module;
    assert notificationDataRepositoryProvider != null;
    this.notificationDataRepositoryProvider = notificationDataRepositoryProvider;
  }

  @Override
  public NotificationRepository get() {  
    // Throws NullPointerException with this message if provideNotificationRepository returns null.
    return Preconditions.checkNotNull(
        module.provideNotificationRepository(notificationDataRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationRepository> create(ApplicationModule module, Provider<NotificationDataRepository> notificationDataRepositoryProvider) {  
    return new ApplicationModule_ProvideNotificationRepositoryFactory(module, notificationDataRepositoryProvider);
  }
}
