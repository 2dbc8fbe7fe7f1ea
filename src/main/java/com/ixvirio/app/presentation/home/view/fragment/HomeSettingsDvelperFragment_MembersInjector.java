/*
 * Injects a presenter into a HomeSettingsDvelperFragment through Dagger's MembersInjector: create
 * wraps a presenter provider, and injectMembers fetches a presenter from it and writes it into the
 * fragment's mPresenter field.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSettingsDvelperFragment_MembersInjector implements MembersInjector<HomeSettingsDvelperFragment> {

    private final Provider<HomeSettingsPresenter> mPresenterProvider;

    public HomeSettingsDvelperFragment_MembersInjector(Provider<HomeSettingsPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeSettingsDvelperFragment> create(Provider<HomeSettingsPresenter> mPresenterProvider) {
        return new HomeSettingsDvelperFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeSettingsDvelperFragment instance) {

        // The provider is called on every injection, so whether fragments share one presenter
        // depends on how its binding is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Assigns the field directly, so mPresenter must not be private.
     */
    public static void injectMPresenter(HomeSettingsDvelperFragment instance, HomeSettingsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
