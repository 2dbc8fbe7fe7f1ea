package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumGroupPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumGroupPresenter from ForumActivityModule.provideForumGroupPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumGroupPresenterFactory implements Factory<ForumGroupPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumGroupPresenterImpl> forumGroupPresenterProvider;

  public ForumActivityModule_ProvideForumGroupPresenterFactory(ForumActivityModule module, Provider<ForumGroupPresenterImpl> forumGroupPresenterProvider) {
    this.module = module;
    this.forumGroupPresenterProvider = forumGroupPresenterProvider;
  }

  @Override
  public ForumGroupPresenter get() {
    return provideInstance(module, forumGroupPresenterProvider);
  }

  public static ForumGroupPresenter provideInstance(ForumActivityModule module, Provider<ForumGroupPresenterImpl> forumGroupPresenterProvider) {
    return proxyProvideForumGroupPresenter(module, forumGroupPresenterProvider.get());
  }

  public static ForumActivityModule_ProvideForumGroupPresenterFactory create(ForumActivityModule module, Provider<ForumGroupPresenterImpl> forumGroupPresenterProvider) {
    return new ForumActivityModule_ProvideForumGroupPresenterFactory(module, forumGroupPresenterProvider);
  }

  public static ForumGroupPresenter proxyProvideForumGroupPresenter(ForumActivityModule instance, ForumGroupPresenterImpl forumGroupPresenter) {
    return Preconditions.checkNotNull(
        instance.provideForumGroupPresenter(forumGroupPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
