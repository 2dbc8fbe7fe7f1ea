/*
 * Fills the ForumHelper field of an existing ForumReplyPresenterImpl: the stored provider is asked
 * for a helper on each injectMembers call, and the result is written straight into the presenter.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReplyPresenterImpl_MembersInjector implements MembersInjector<ForumReplyPresenterImpl> {
  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumReplyPresenterImpl_MembersInjector(Provider<ForumHelper> mForumHelperProvider) {
    this.mForumHelperProvider = mForumHelperProvider;
  }

  public static MembersInjector<ForumReplyPresenterImpl> create(
      Provider<ForumHelper> mForumHelperProvider) {
    return new ForumReplyPresenterImpl_MembersInjector(mForumHelperProvider);
  }

  @Override
  public void injectMembers(ForumReplyPresenterImpl instance) {
    injectMForumHelper(instance, mForumHelperProvider.get());
  }

  public static void injectMForumHelper(ForumReplyPresenterImpl instance,
      ForumHelper mForumHelper) {
    // Direct field write, so mForumHelper must stay reachable from this package.
    instance.mForumHelper = mForumHelper;
  }
}
