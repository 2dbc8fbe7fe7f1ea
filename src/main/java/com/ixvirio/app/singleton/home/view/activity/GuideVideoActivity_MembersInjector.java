/*
 * Dagger members injector for GuideVideoActivity that sets its mPresenter field.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.singleton.home.presenter.GuideVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideVideoActivity_MembersInjector implements MembersInjector<GuideVideoActivity> {
  private final Provider<GuideVideoPresenter> mPresenterProvider;

  public GuideVideoActivity_MembersInjector(Provider<GuideVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuideVideoActivity> create(Provider<GuideVideoPresenter> mPresenterProvider) {
    return new GuideVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuideVideoActivity instance) {
    // Each injectMembers call takes a new value from the provider, which may or may not be a
    // shared instance depending on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GuideVideoActivity instance,
      GuideVideoPresenter mPresenter) {
    // Writes the field directly, which works because mPresenter is protected and this class is in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
