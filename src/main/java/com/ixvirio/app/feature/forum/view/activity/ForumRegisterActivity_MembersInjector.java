/*
 * Fills the presenter field of ForumRegisterActivity: each injectMembers call asks the provider
 * for a presenter and assigns it through injectMPresenter.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumRegisterActivity_MembersInjector
        implements MembersInjector<ForumRegisterActivity> {
    private final Provider<ForumProfilePresenter> mPresenterProvider;

    public ForumRegisterActivity_MembersInjector(
            Provider<ForumProfilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ForumRegisterActivity> create(
            Provider<ForumProfilePresenter> mPresenterProvider) {
        return new ForumRegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ForumRegisterActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            ForumRegisterActivity instance, ForumProfilePresenter mPresenter) {
        // Writes the field directly, which works because mPresenter is protected and this class is
        // in the same package.
        instance.mPresenter = mPresenter;
    }
}
