package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumEventListPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventListPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumEventListPresenter from ForumActivityModule.provideForumEventListPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumEventListPresenterFactory implements Factory<ForumEventListPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumEventListPresenterImpl> forumEventListPresenterProvider;

  public ForumActivityModule_ProvideForumEventListPresenterFactory(ForumActivityModule module, Provider<ForumEventListPresenterImpl> forumEventListPresenterProvider) {
    this.module = module;
    this.forumEventListPresenterProvider = forumEventListPresenterProvider;
  }

  @Override
  public ForumEventListPresenter get() {
    return provideInstance(module, forumEventListPresenterProvider);
  }

  public static ForumEventListPresenter provideInstance(ForumActivityModule module, Provider<ForumEventListPresenterImpl> forumEventListPresenterProvider) {
    return proxyProvideForumEventListPresenter(module, forumEventListPresenterProvider.get());
  }

  public static ForumActivityModule_ProvideForumEventListPresenterFactory create(ForumActivityModule module, Provider<ForumEventListPresenterImpl> forumEventListPresenterProvider) {
    return new ForumActivityModule_ProvideForumEventListPresenterFactory(module, forumEventListPresenterProvider);
  }

  public static ForumEventListPresenter proxyProvideForumEventListPresenter(ForumActivityModule instance, ForumEventListPresenterImpl forumEventListPresenter) {
    return Preconditions.checkNotNull(
        instance.provideForumEventListPresenter(forumEventListPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
