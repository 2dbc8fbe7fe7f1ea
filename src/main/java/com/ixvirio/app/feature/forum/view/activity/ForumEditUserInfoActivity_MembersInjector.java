/*
 * Dagger members injector for ForumEditUserInfoActivity that holds providers for the profile
 * presenter and the forum user repository. injectMembers calls get() once on each provider and
 * stores the values in mPresenter and mForumUserRepository through static setters. Both fields
 * must be set before the activity's init, which registers the view with the presenter and calls
 * syncUserInfo on the repository through updateView.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumEditUserInfoActivity_MembersInjector implements MembersInjector<ForumEditUserInfoActivity> {
  private final Provider<ForumProfilePresenter> mPresenterProvider;

  private final Provider<ForumUserRepository> mForumUserRepositoryProvider;

  public ForumEditUserInfoActivity_MembersInjector(
      Provider<ForumProfilePresenter> mPresenterProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mForumUserRepositoryProvider = mForumUserRepositoryProvider;
  }

  public static MembersInjector<ForumEditUserInfoActivity> create(
      Provider<ForumProfilePresenter> mPresenterProvider,
      Provider<ForumUserRepository> mForumUserRepositoryProvider) {
    return new ForumEditUserInfoActivity_MembersInjector(mPresenterProvider, mForumUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumEditUserInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    // updateView reads this repository during init, so it must be set by then.
    injectMForumUserRepository(instance, mForumUserRepositoryProvider.get());
  }

  public static void injectMPresenter(ForumEditUserInfoActivity instance,
      ForumProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Static, so a caller in the same package can assign the repository without building the
   * injector.
   */
  public static void injectMForumUserRepository(ForumEditUserInfoActivity instance,
      ForumUserRepository mForumUserRepository) {
    instance.mForumUserRepository = mForumUserRepository;
  }
}
