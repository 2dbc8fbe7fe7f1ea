/*
 * Fills the presenter field of an input panel fragment. create wraps a provider; each
 * injectMembers call takes one presenter from that provider and assigns it through the static
 * injectMPresenter, which can also be called directly with a ready presenter.
 */
package com.ixvirio.app.social.chat.ui.fragment;

import com.ixvirio.app.classes.nchat.persenter.InputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPanelFragment_MembersInjector implements MembersInjector<InputPanelFragment> {
  private final Provider<InputPresenter> mPresenterProvider;

  public InputPanelFragment_MembersInjector(Provider<InputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InputPanelFragment> create(
      Provider<InputPresenter> mPresenterProvider) {
    return new InputPanelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InputPanelFragment instance) {
    // The provider is asked again on every injection, so re-injecting the same fragment replaces
    // its presenter with whatever the provider returns at that time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InputPanelFragment instance, InputPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
