package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumTopicPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumTopicPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumTopicPresenter from ForumActivityModule.provideForumTopicPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumTopicPresenterFactory implements Factory<ForumTopicPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumTopicPresenterImpl> forumDetailPresenterImplProvider;

  public ForumActivityModule_ProvideForumTopicPresenterFactory(ForumActivityModule module, Provider<ForumTopicPresenterImpl> forumDetailPresenterImplProvider) {
    this.module = module;
    this.forumDetailPresenterImplProvider = forumDetailPresenterImplProvider;
  }

  @Override
  public ForumTopicPresenter get() {
    return provideInstance(module, forumDetailPresenterImplProvider);
  }

  public static ForumTopicPresenter provideInstance(ForumActivityModule module, Provider<ForumTopicPresenterImpl> forumDetailPresenterImplProvider) {
    return proxyProvideForumTopicPresenter(module, forumDetailPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumTopicPresenterFactory create(ForumActivityModule module, Provider<ForumTopicPresenterImpl> forumDetailPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumTopicPresenterFactory(module, forumDetailPresenterImplProvider);
  }

  public static ForumTopicPresenter proxyProvideForumTopicPresenter(ForumActivityModule instance, ForumTopicPresenterImpl forumDetailPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumTopicPresenter(forumDetailPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
