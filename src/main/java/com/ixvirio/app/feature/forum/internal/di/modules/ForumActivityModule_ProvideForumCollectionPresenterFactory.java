package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumCollectionPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumCollectionPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumCollectionPresenter from ForumActivityModule.provideForumCollectionPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumCollectionPresenterFactory implements Factory<ForumCollectionPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumCollectionPresenterImpl> forumCollectionPresenterImplProvider;

  public ForumActivityModule_ProvideForumCollectionPresenterFactory(ForumActivityModule module, Provider<ForumCollectionPresenterImpl> forumCollectionPresenterImplProvider) {
    this.module = module;
    this.forumCollectionPresenterImplProvider = forumCollectionPresenterImplProvider;
  }

  @Override
  public ForumCollectionPresenter get() {
    return provideInstance(module, forumCollectionPresenterImplProvider);
  }

  public static ForumCollectionPresenter provideInstance(ForumActivityModule module, Provider<ForumCollectionPresenterImpl> forumCollectionPresenterImplProvider) {
    return proxyProvideForumCollectionPresenter(module, forumCollectionPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumCollectionPresenterFactory create(ForumActivityModule module, Provider<ForumCollectionPresenterImpl> forumCollectionPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumCollectionPresenterFactory(module, forumCollectionPresenterImplProvider);
  }

  public static ForumCollectionPresenter proxyProvideForumCollectionPresenter(ForumActivityModule instance, ForumCollectionPresenterImpl forumCollectionPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumCollectionPresenter(forumCollectionPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
