/*
 * Fills the ForumHelper field of an already built ForumReviewPresenterImpl, fetching one helper
 * from the stored provider per injectMembers call; the static setter is also what the review
 * factory uses after constructing a presenter.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReviewPresenterImpl_MembersInjector implements MembersInjector<ForumReviewPresenterImpl> {
  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumReviewPresenterImpl_MembersInjector(Provider<ForumHelper> mForumHelperProvider) {
    this.mForumHelperProvider = mForumHelperProvider;
  }

  public static MembersInjector<ForumReviewPresenterImpl> create(
      Provider<ForumHelper> mForumHelperProvider) {
    return new ForumReviewPresenterImpl_MembersInjector(mForumHelperProvider);
  }

  @Override
  public void injectMembers(ForumReviewPresenterImpl instance) {
    injectMForumHelper(instance, mForumHelperProvider.get());
  }

  public static void injectMForumHelper(ForumReviewPresenterImpl instance,
      ForumHelper mForumHelper) {
    // Plain field assignment, so the field must stay package-visible, and any value, null
    // included, is stored.
    instance.mForumHelper = mForumHelper;
  }
}
