package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumPostPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumPostPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumPostPresenter from ForumActivityModule.provideForumPostPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumPostPresenterFactory implements Factory<ForumPostPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumPostPresenterImpl> forumPostPresenterProvider;

  public ForumActivityModule_ProvideForumPostPresenterFactory(ForumActivityModule module, Provider<ForumPostPresenterImpl> forumPostPresenterProvider) {
    this.module = module;
    this.forumPostPresenterProvider = forumPostPresenterProvider;
  }

  @Override
  public ForumPostPresenter get() {
    return provideInstance(module, forumPostPresenterProvider);
  }

  public static ForumPostPresenter provideInstance(ForumActivityModule module, Provider<ForumPostPresenterImpl> forumPostPresenterProvider) {
    return proxyProvideForumPostPresenter(module, forumPostPresenterProvider.get());
  }

  public static ForumActivityModule_ProvideForumPostPresenterFactory create(ForumActivityModule module, Provider<ForumPostPresenterImpl> forumPostPresenterProvider) {
    return new ForumActivityModule_ProvideForumPostPresenterFactory(module, forumPostPresenterProvider);
  }

  public static ForumPostPresenter proxyProvideForumPostPresenter(ForumActivityModule instance, ForumPostPresenterImpl forumPostPresenter) {
    return Preconditions.checkNotNull(
        instance.provideForumPostPresenter(forumPostPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
