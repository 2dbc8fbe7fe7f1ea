/*
 * Dagger members injector that sets RecordActivity's mAppSettingsRepository field from a Provider.
 * injectMembers asks the provider for a value on each call, and the static injector can also be
 * called directly with any instance and repository.
 */
package com.ixvirio.app.classes.chat.view.activity;

import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordActivity_MembersInjector implements MembersInjector<RecordActivity> {
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public RecordActivity_MembersInjector(Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {  
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<RecordActivity> create(Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {  
        return new RecordActivity_MembersInjector(mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(RecordActivity instance) {  
        injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }

    public static void injectMAppSettingsRepository(RecordActivity instance, AppSettingsRepository mAppSettingsRepository) {  
        // Writes the field directly, so mAppSettingsRepository must stay non-private in
        // RecordActivity.
        instance.mAppSettingsRepository = mAppSettingsRepository;
    }
}
