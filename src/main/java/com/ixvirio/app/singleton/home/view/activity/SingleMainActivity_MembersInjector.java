/*
 * Dagger members injector for SingleMainActivity that supplies its mPresenter field with a
 * BindingAcceptPresenter.
 */
package com.ixvirio.app.singleton.home.view.activity;

import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleMainActivity_MembersInjector implements MembersInjector<SingleMainActivity> {
  private final Provider<BindingAcceptPresenter> mPresenterProvider;

  public SingleMainActivity_MembersInjector(Provider<BindingAcceptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleMainActivity> create(Provider<BindingAcceptPresenter> mPresenterProvider) {
    return new SingleMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleMainActivity instance) {
    // The presenter comes from the provider on each injectMembers call, and the static setter
    // below does the write.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SingleMainActivity instance,
      BindingAcceptPresenter mPresenter) {
    // Direct field assignment, so the activity's mPresenter must be accessible from this package.
    instance.mPresenter = mPresenter;
  }
}
