package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumReplyPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReplyPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumReplyPresenter from ForumActivityModule.provideForumReplyPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumReplyPresenterFactory implements Factory<ForumReplyPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumReplyPresenterImpl> forumReplyPresenterImplProvider;

  public ForumActivityModule_ProvideForumReplyPresenterFactory(ForumActivityModule module, Provider<ForumReplyPresenterImpl> forumReplyPresenterImplProvider) {
    this.module = module;
    this.forumReplyPresenterImplProvider = forumReplyPresenterImplProvider;
  }

  @Override
  public ForumReplyPresenter get() {
    return provideInstance(module, forumReplyPresenterImplProvider);
  }

  public static ForumReplyPresenter provideInstance(ForumActivityModule module, Provider<ForumReplyPresenterImpl> forumReplyPresenterImplProvider) {
    return proxyProvideForumReplyPresenter(module, forumReplyPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumReplyPresenterFactory create(ForumActivityModule module, Provider<ForumReplyPresenterImpl> forumReplyPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumReplyPresenterFactory(module, forumReplyPresenterImplProvider);
  }

  public static ForumReplyPresenter proxyProvideForumReplyPresenter(ForumActivityModule instance, ForumReplyPresenterImpl forumReplyPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumReplyPresenter(forumReplyPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
