/*
 * Keeps one Provider, and on each injectMembers call takes a presenter from it and writes it
 * straight into ForumReplyActivity's mPresenter field; the static setter can also set that field
 * on its own.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.feature.forum.presenter.ForumReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReplyActivity_MembersInjector implements MembersInjector<ForumReplyActivity> {
  private final Provider<ForumReplyPresenter> mPresenterProvider;

  public ForumReplyActivity_MembersInjector(Provider<ForumReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForumReplyActivity> create(
      Provider<ForumReplyPresenter> mPresenterProvider) {
    return new ForumReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForumReplyActivity instance) {
    // get() runs on every call, so injecting twice may give two different presenters, depending on
    // the Provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ForumReplyActivity instance, ForumReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
