/*
 * Gives a ShortVideoPreviewPresenterImpl that already exists its repository dependency. Dagger
 * builds this injector through create() and then calls injectMembers on each presenter, which sets
 * the field directly from the stored provider.
 */
package com.ixvirio.app.classes.chat.persenter.impl;

import com.ixvirio.app.domain.repository.AppModelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShortVideoPreviewPresenterImpl_MembersInjector
        implements MembersInjector<ShortVideoPreviewPresenterImpl> {
    private final Provider<AppModelRepository> mAppModelRepositoryProvider;

    public ShortVideoPreviewPresenterImpl_MembersInjector(Provider<AppModelRepository> mAppModelRepositoryProvider) {
        // The null check runs only when assertions are enabled; otherwise a null provider is
        // stored and fails only when injectMembers calls get().
        assert mAppModelRepositoryProvider != null;
        this.mAppModelRepositoryProvider = mAppModelRepositoryProvider;
    }

    public static MembersInjector<ShortVideoPreviewPresenterImpl> create(Provider<AppModelRepository> mAppModelRepositoryProvider) {
        return new ShortVideoPreviewPresenterImpl_MembersInjector(mAppModelRepositoryProvider);
    }

    @Override
    public void injectMembers(ShortVideoPreviewPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection; the provider's scope decides whether presenters share
        // one repository.
        instance.mAppModelRepository = this.mAppModelRepositoryProvider.get();
    }
}
