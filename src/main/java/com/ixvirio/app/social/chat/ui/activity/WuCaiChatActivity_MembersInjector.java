/*
 * Sets the presenter field of WuCaiChatActivity: on each injectMembers call the stored provider is
 * asked for a presenter, and the result is written straight into the package-visible mPresenter
 * field.
 */
package com.ixvirio.app.social.chat.ui.activity;

import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WuCaiChatActivity_MembersInjector implements MembersInjector<WuCaiChatActivity> {
  private final Provider<WuCaiChatPresenter> mPresenterProvider;

  public WuCaiChatActivity_MembersInjector(Provider<WuCaiChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WuCaiChatActivity> create(
      Provider<WuCaiChatPresenter> mPresenterProvider) {
    return new WuCaiChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WuCaiChatActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance.
   */
  public static void injectMPresenter(WuCaiChatActivity instance, WuCaiChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
