package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumRepliesPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumRepliesPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumRepliesPresenter from ForumActivityModule.provideForumRepliyPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumRepliyPresenterFactory implements Factory<ForumRepliesPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumRepliesPresenterImpl> forumRepliyPresenterImplProvider;

  public ForumActivityModule_ProvideForumRepliyPresenterFactory(ForumActivityModule module, Provider<ForumRepliesPresenterImpl> forumRepliyPresenterImplProvider) {
    this.module = module;
    this.forumRepliyPresenterImplProvider = forumRepliyPresenterImplProvider;
  }

  @Override
  public ForumRepliesPresenter get() {
    return provideInstance(module, forumRepliyPresenterImplProvider);
  }

  public static ForumRepliesPresenter provideInstance(ForumActivityModule module, Provider<ForumRepliesPresenterImpl> forumRepliyPresenterImplProvider) {
    return proxyProvideForumRepliyPresenter(module, forumRepliyPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumRepliyPresenterFactory create(ForumActivityModule module, Provider<ForumRepliesPresenterImpl> forumRepliyPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumRepliyPresenterFactory(module, forumRepliyPresenterImplProvider);
  }

  public static ForumRepliesPresenter proxyProvideForumRepliyPresenter(ForumActivityModule instance, ForumRepliesPresenterImpl forumRepliyPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumRepliyPresenter(forumRepliyPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
