/*
 * Sets the activity's presenter field from the provider each time injectMembers runs.
 * injectMPresenter does the same assignment for a given instance, which is why the field is
 * protected rather than private.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumGroupSelectActivity_MembersInjector implements MembersInjector<ForumGroupSelectActivity> {
  private final Provider<ForumGroupPresenter> mPresenterProvider;

  public ForumGroupSelectActivity_MembersInjector(Provider<ForumGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumGroupSelectActivity> create(
      Provider<ForumGroupPresenter> mPresenterProvider) {
    return new ForumGroupSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumGroupSelectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForumGroupSelectActivity instance,
      ForumGroupPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
