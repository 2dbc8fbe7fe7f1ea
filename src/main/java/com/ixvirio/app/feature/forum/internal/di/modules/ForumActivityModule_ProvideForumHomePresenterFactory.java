package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumHomePresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumHomePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumHomePresenter from ForumActivityModule.provideForumHomePresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumHomePresenterFactory implements Factory<ForumHomePresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumHomePresenterImpl> forumHomePresenterProvider;

  public ForumActivityModule_ProvideForumHomePresenterFactory(ForumActivityModule module, Provider<ForumHomePresenterImpl> forumHomePresenterProvider) {
    this.module = module;
    this.forumHomePresenterProvider = forumHomePresenterProvider;
  }

  @Override
  public ForumHomePresenter get() {
    return provideInstance(module, forumHomePresenterProvider);
  }

  public static ForumHomePresenter provideInstance(ForumActivityModule module, Provider<ForumHomePresenterImpl> forumHomePresenterProvider) {
    return proxyProvideForumHomePresenter(module, forumHomePresenterProvider.get());
  }

  public static ForumActivityModule_ProvideForumHomePresenterFactory create(ForumActivityModule module, Provider<ForumHomePresenterImpl> forumHomePresenterProvider) {
    return new ForumActivityModule_ProvideForumHomePresenterFactory(module, forumHomePresenterProvider);
  }

  public static ForumHomePresenter proxyProvideForumHomePresenter(ForumActivityModule instance, ForumHomePresenterImpl forumHomePresenter) {
    return Preconditions.checkNotNull(
        instance.provideForumHomePresenter(forumHomePresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
