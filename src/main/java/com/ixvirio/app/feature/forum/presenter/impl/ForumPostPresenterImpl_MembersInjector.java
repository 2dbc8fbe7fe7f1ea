/*
 * Sets the field-injected ForumHelper on an existing ForumPostPresenterImpl. injectMembers takes
 * the value from its provider, and the static injectMForumHelper takes a value passed in, which is
 * how the factory sets it after construction.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumPostPresenterImpl_MembersInjector implements MembersInjector<ForumPostPresenterImpl> {
  private final Provider<ForumHelper> mForumHelperProvider;

  public ForumPostPresenterImpl_MembersInjector(Provider<ForumHelper> mForumHelperProvider) {  
    this.mForumHelperProvider = mForumHelperProvider;
  }

  public static MembersInjector<ForumPostPresenterImpl> create(Provider<ForumHelper> mForumHelperProvider) {  
      return new ForumPostPresenterImpl_MembersInjector(mForumHelperProvider);
  }

  @Override
  public void injectMembers(ForumPostPresenterImpl instance) {  
    // Calls the provider once for each instance it injects.
    injectMForumHelper(instance, mForumHelperProvider.get());
  }

  public static void injectMForumHelper(ForumPostPresenterImpl instance, ForumHelper mForumHelper) {  
    // Direct assignment works because the field is protected and this class is in the same
    // package.
    instance.mForumHelper = mForumHelper;
  }
}
