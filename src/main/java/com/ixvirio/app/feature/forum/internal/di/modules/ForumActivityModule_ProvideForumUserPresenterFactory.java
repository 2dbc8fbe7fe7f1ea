package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumUserPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumUserPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumUserPresenter from ForumActivityModule.provideForumUserPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumUserPresenterFactory implements Factory<ForumUserPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumUserPresenterImpl> forumUserPresenterImplProvider;

  public ForumActivityModule_ProvideForumUserPresenterFactory(ForumActivityModule module, Provider<ForumUserPresenterImpl> forumUserPresenterImplProvider) {
    this.module = module;
    this.forumUserPresenterImplProvider = forumUserPresenterImplProvider;
  }

  @Override
  public ForumUserPresenter get() {
    return provideInstance(module, forumUserPresenterImplProvider);
  }

  public static ForumUserPresenter provideInstance(ForumActivityModule module, Provider<ForumUserPresenterImpl> forumUserPresenterImplProvider) {
    return proxyProvideForumUserPresenter(module, forumUserPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumUserPresenterFactory create(ForumActivityModule module, Provider<ForumUserPresenterImpl> forumUserPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumUserPresenterFactory(module, forumUserPresenterImplProvider);
  }

  public static ForumUserPresenter proxyProvideForumUserPresenter(ForumActivityModule instance, ForumUserPresenterImpl forumUserPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumUserPresenter(forumUserPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
