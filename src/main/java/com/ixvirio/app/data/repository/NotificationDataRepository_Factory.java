/*
 * Builds NotificationDataRepository instances for dependency injection. Each get() pulls a
 * NotificationDataFactory and an InnerNotificationEntityDataMapper from their providers and passes
 * them to the constructor. It then runs the members injector over the new object, so its
 * field-injected dependencies are set before the caller sees it. The static create method only
 * wraps the three inputs in a new factory.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.notification.InnerNotificationEntityDataMapper;
import com.ixvirio.app.data.repository.datasource.notification.NotificationDataFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationDataRepository_Factory implements Factory<NotificationDataRepository> {
    private final MembersInjector<NotificationDataRepository> notificationDataRepositoryMembersInjector;

    private final Provider<NotificationDataFactory> notificationDataFactoryProvider;

    private final Provider<InnerNotificationEntityDataMapper> innerNotificationEntityDataMapperProvider;

    /**
     * The asserts reject null inputs only when Java assertions are enabled; otherwise a null is
     * stored and the failure surfaces later, in get().
     */
    public NotificationDataRepository_Factory(MembersInjector<NotificationDataRepository> notificationDataRepositoryMembersInjector, Provider<NotificationDataFactory> notificationDataFactoryProvider, Provider<InnerNotificationEntityDataMapper> innerNotificationEntityDataMapperProvider) {
        assert notificationDataRepositoryMembersInjector != null;
        this.notificationDataRepositoryMembersInjector = notificationDataRepositoryMembersInjector;
        assert notificationDataFactoryProvider != null;
        this.notificationDataFactoryProvider = notificationDataFactoryProvider;
        assert innerNotificationEntityDataMapperProvider != null;
        this.innerNotificationEntityDataMapperProvider = innerNotificationEntityDataMapperProvider;
    }

    @Override
    public NotificationDataRepository get() {
        // Order matters: constructor injection first, then field injection on that same object,
        // which is what get() returns. A new repository is built on every call; nothing is cached
        // here.
        return MembersInjectors.injectMembers(
                notificationDataRepositoryMembersInjector,
                new NotificationDataRepository(
                        notificationDataFactoryProvider.get(), innerNotificationEntityDataMapperProvider.get()));
    }

    /**
     * Static entry point that takes the same three inputs as the constructor and returns the
     * factory typed as its interface.
     */
    public static Factory<NotificationDataRepository> create(MembersInjector<NotificationDataRepository> notificationDataRepositoryMembersInjector, Provider<NotificationDataFactory> notificationDataFactoryProvider, Provider<InnerNotificationEntityDataMapper> innerNotificationEntityDataMapperProvider) {
        return new NotificationDataRepository_Factory(notificationDataRepositoryMembersInjector, notificationDataFactoryProvider, innerNotificationEntityDataMapperProvider);
    }
}
