/*
 * Injects the three fields of an already constructed CoupleInfoApi. The two fields it inherits
 * from its base class go in through BaseApi_MembersInjector, and its own mUserConfigRepository
 * goes in through the static helper here, which CoupleInfoApi_Factory also calls directly. Each
 * injectMembers call asks every Provider for a value at that moment.
 */
package com.ixvirio.app.data.net.base;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoupleInfoApi_MembersInjector implements MembersInjector<CoupleInfoApi> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    private final Provider<UserConfigRepository> mUserConfigRepositoryProvider;

    public CoupleInfoApi_MembersInjector(Provider<Gson> mGsonProvider,
                                         Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
                                         Provider<UserConfigRepository> mUserConfigRepositoryProvider) {

        this.mGsonProvider = mGsonProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
        this.mUserConfigRepositoryProvider = mUserConfigRepositoryProvider;
    }

    /**
     * Typed as the MembersInjector interface; building it resolves none of the three Providers.
     */
    public static MembersInjector<CoupleInfoApi> create(Provider<Gson> mGsonProvider,
                                                        Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
                                                        Provider<UserConfigRepository> mUserConfigRepositoryProvider) {
        return new CoupleInfoApi_MembersInjector(mGsonProvider, mAppSettingsRepositoryProvider, mUserConfigRepositoryProvider);
    }

    @Override
    public void injectMembers(CoupleInfoApi instance) {
        BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        // The class's own field is set last, after the inherited ones, in the same order as in
        // CoupleInfoApi_Factory.
        injectMUserConfigRepository(instance, mUserConfigRepositoryProvider.get());
    }

    /**
     * A plain assignment to the protected field, reachable because this class is in the same
     * package as CoupleInfoApi; a null argument is stored as is.
     */
    public static void injectMUserConfigRepository(CoupleInfoApi instance, UserConfigRepository mUserConfigRepository) {
        instance.mUserConfigRepository = mUserConfigRepository;
    }
}
