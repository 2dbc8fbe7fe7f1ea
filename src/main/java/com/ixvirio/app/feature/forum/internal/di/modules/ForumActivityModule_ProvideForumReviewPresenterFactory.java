package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumReviewPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReviewPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumReviewPresenter from ForumActivityModule.provideForumReviewPresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumReviewPresenterFactory implements Factory<ForumReviewPresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumReviewPresenterImpl> forumDetailPresenterImplProvider;

  public ForumActivityModule_ProvideForumReviewPresenterFactory(ForumActivityModule module, Provider<ForumReviewPresenterImpl> forumDetailPresenterImplProvider) {
    this.module = module;
    this.forumDetailPresenterImplProvider = forumDetailPresenterImplProvider;
  }

  @Override
  public ForumReviewPresenter get() {
    return provideInstance(module, forumDetailPresenterImplProvider);
  }

  public static ForumReviewPresenter provideInstance(ForumActivityModule module, Provider<ForumReviewPresenterImpl> forumDetailPresenterImplProvider) {
    return proxyProvideForumReviewPresenter(module, forumDetailPresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumReviewPresenterFactory create(ForumActivityModule module, Provider<ForumReviewPresenterImpl> forumDetailPresenterImplProvider) {
    return new ForumActivityModule_ProvideForumReviewPresenterFactory(module, forumDetailPresenterImplProvider);
  }

  public static ForumReviewPresenter proxyProvideForumReviewPresenter(ForumActivityModule instance, ForumReviewPresenterImpl forumDetailPresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumReviewPresenter(forumDetailPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
