/*
 * Injects a ForumHelper into the mForumHelper field of an already constructed
 * ForumTopicPresenterImpl, which must be visible from this package.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumTopicPresenterImpl_MembersInjector implements MembersInjector<ForumTopicPresenterImpl> {
  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumTopicPresenterImpl_MembersInjector(Provider<ForumHelper> mForumHelperProvider) {
    this.mForumHelperProvider = mForumHelperProvider;
  }

  public static MembersInjector<ForumTopicPresenterImpl> create(
      Provider<ForumHelper> mForumHelperProvider) {
    return new ForumTopicPresenterImpl_MembersInjector(mForumHelperProvider);
  }

  @Override
  public void injectMembers(ForumTopicPresenterImpl instance) {
    // A fresh get() happens on each injectMembers call, so whether instances share one helper
    // depends on the binding behind the provider.
    injectMForumHelper(instance, mForumHelperProvider.get());
  }

  public static void injectMForumHelper(
      ForumTopicPresenterImpl instance, ForumHelper mForumHelper) {
    // Plain field assignment with no null check, so a null helper is stored as is.
    instance.mForumHelper = mForumHelper;
  }
}
