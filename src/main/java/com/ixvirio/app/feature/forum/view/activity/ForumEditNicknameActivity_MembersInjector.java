/*
 * Dagger members injector for ForumEditNicknameActivity: create wraps a presenter provider, and
 * injectMembers takes one presenter from it on each call and stores it in the activity's
 * mPresenter field through the static setter.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEditNicknameActivity_MembersInjector implements MembersInjector<ForumEditNicknameActivity> {
  private final Provider<ForumProfilePresenter> mPresenterProvider;

  public ForumEditNicknameActivity_MembersInjector(
      Provider<ForumProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumEditNicknameActivity> create(
      Provider<ForumProfilePresenter> mPresenterProvider) {
    return new ForumEditNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumEditNicknameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller in the same package can set the presenter without an injector instance.
   */
  public static void injectMPresenter(ForumEditNicknameActivity instance,
      ForumProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
