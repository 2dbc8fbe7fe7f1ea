/*
 * Dagger members injector for ShortVideoPreviewActivity that fills its presenter and app settings
 * repository fields from two providers. create or the constructor stores the providers.
 * injectMembers then asks each provider for a value, writing the presenter first and the
 * repository second. The static inject methods each set one field and can be used on their own.
 */
package com.ixvirio.app.classes.chat.view.activity;

import com.ixvirio.app.classes.chat.persenter.ShortVideoPreviewPresenter;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortVideoPreviewActivity_MembersInjector implements MembersInjector<ShortVideoPreviewActivity> {
    private final Provider<ShortVideoPreviewPresenter> mPresenterProvider;

    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    public ShortVideoPreviewActivity_MembersInjector(Provider<ShortVideoPreviewPresenter> mPresenterProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {  
        this.mPresenterProvider = mPresenterProvider;
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    }

    public static MembersInjector<ShortVideoPreviewActivity> create(Provider<ShortVideoPreviewPresenter> mPresenterProvider, Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {  
        return new ShortVideoPreviewActivity_MembersInjector(mPresenterProvider, mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(ShortVideoPreviewActivity instance) {  
        // Both are plain field writes, so the presenter-then-repository order creates no
        // dependency between the two.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    }

    public static void injectMPresenter(ShortVideoPreviewActivity instance, ShortVideoPreviewPresenter mPresenter) {  
        // Direct field access means mPresenter cannot be private in the activity.
        instance.mPresenter = mPresenter;
    }

    public static void injectMAppSettingsRepository(ShortVideoPreviewActivity instance, AppSettingsRepository mAppSettingsRepository) {  
        instance.mAppSettingsRepository = mAppSettingsRepository;
    }
}
