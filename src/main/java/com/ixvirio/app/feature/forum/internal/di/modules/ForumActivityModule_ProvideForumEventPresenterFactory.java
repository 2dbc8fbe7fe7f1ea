package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumEventDetailPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventDetailPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumEventDetailPresenter from ForumActivityModule.provideForumEventPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumEventPresenterFactory implements Factory<ForumEventDetailPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumEventDetailPresenterImpl> forumEventPresenterImplProvider;

  public ForumActivityModule_ProvideForumEventPresenterFactory(ForumActivityModule module, Provider<ForumEventDetailPresenterImpl> forumEventPresenterImplProvider) {
    this.module = module;
    this.forumEventPresenterImplProvider = forumEventPresenterImplProvider;
  }

  @Override
  public ForumEventDetailPresenter get() {
    return provideInstance(module, forumEventPresenterImplProvider);
  }

  public static ForumEventDetailPresenter provideInstance(ForumActivityModule module, Provider<ForumEventDetailPresenterImpl> forumEventPresenterImplProvider) {
    return proxyProvideForumEventPresenter(module, forumEventPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumEventPresenterFactory create(ForumActivityModule module, Provider<ForumEventDetailPresenterImpl> forumEventPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumEventPresenterFactory(module, forumEventPresenterImplProvider);
  }

  public static ForumEventDetailPresenter proxyProvideForumEventPresenter(ForumActivityModule instance, ForumEventDetailPresenterImpl forumEventPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumEventPresenter(forumEventPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
