/*
 * Sets the field-injected UserConfigRepository on a NotificationDataRepository after it has been
 * constructed, taking a fresh value from its provider on every injectMembers call.
 */
package com.ixvirio.app.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDataRepository_MembersInjector implements MembersInjector<NotificationDataRepository> {
    private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

    public NotificationDataRepository_MembersInjector(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
        assert mUserConfigRepositoryProvider != null;
        this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    }

    public static MembersInjector<NotificationDataRepository> create(Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
        return new NotificationDataRepository_MembersInjector(mUserConfigRepositoryProvider);
    }

    @Override
    public void injectMembers(NotificationDataRepository instance) {
        // A null target fails fast with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Writes the field directly, so it has to stay reachable from this package.
        instance.mUserConfigRepository = mUserConfigRepositoryProvider.get();
    }
}
