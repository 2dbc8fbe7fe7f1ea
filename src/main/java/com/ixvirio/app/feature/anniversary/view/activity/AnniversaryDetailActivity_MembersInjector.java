/*
 * Sets the three injectable fields of AnniversaryDetailActivity from Dagger providers.
 * injectMembers takes one value from each provider per call and assigns it through the static
 * inject methods. These write the fields directly, which works because the fields are protected or
 * package-private in this package. create only wraps the constructor.
 */
package com.ixvirio.app.feature.anniversary.view.activity;

import com.google.gson.Gson;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked", "NotNullFieldNotInitialized"})
public final class AnniversaryDetailActivity_MembersInjector
        implements MembersInjector<AnniversaryDetailActivity> {
    private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

    private final Provider<AnniversaryDetailPresenter> mPresenterProvider;

    private final Provider<Gson> mGsonProvider;

    public AnniversaryDetailActivity_MembersInjector(
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
            Provider<AnniversaryDetailPresenter> mPresenterProvider,
            Provider<Gson> mGsonProvider) {
        this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mGsonProvider = mGsonProvider;
    }

    public static MembersInjector<AnniversaryDetailActivity> create(
            Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
            Provider<AnniversaryDetailPresenter> mPresenterProvider,
            Provider<Gson> mGsonProvider) {
        return new AnniversaryDetailActivity_MembersInjector(
                mAppSettingsRepositoryProvider, mPresenterProvider, mGsonProvider);
    }

    @Override
    public void injectMembers(AnniversaryDetailActivity instance) {
        // Each get call may give a new or a shared instance, depending on the scope of the binding
        // behind the provider.
        injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMGson(instance, mGsonProvider.get());
    }

    public static void injectMAppSettingsRepository(
            AnniversaryDetailActivity instance,
            AppSettingsRepository mAppSettingsRepository) {
        instance.mAppSettingsRepository = mAppSettingsRepository;
    }

    public static void injectMPresenter(
            AnniversaryDetailActivity instance,
            AnniversaryDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMGson(
            AnniversaryDetailActivity instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
