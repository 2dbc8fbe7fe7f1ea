package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumProfilePresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumProfilePresenter from ForumActivityModule.provideForumProfilePresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumProfilePresenterFactory implements Factory<ForumProfilePresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumProfilePresenterImpl> forumProfilePresenterImplProvider;

  public ForumActivityModule_ProvideForumProfilePresenterFactory(ForumActivityModule module, Provider<ForumProfilePresenterImpl> forumProfilePresenterImplProvider) {
    this.module = module;
    this.forumProfilePresenterImplProvider = forumProfilePresenterImplProvider;
  }

  @Override
  public ForumProfilePresenter get() {
    return provideInstance(module, forumProfilePresenterImplProvider);
  }

  public static ForumProfilePresenter provideInstance(ForumActivityModule module, Provider<ForumProfilePresenterImpl> forumProfilePresenterImplProvider) {
    return proxyProvideForumProfilePresenter(module, forumProfilePresenterImplProvider.get());
  }

  public static ForumActivityModule_ProvideForumProfilePresenterFactory create(ForumActivityModule module, Provider<ForumProfilePresenterImpl> forumProfilePresenterImplProvider) {
    return new ForumActivityModule_ProvideForumProfilePresenterFactory(module, forumProfilePresenterImplProvider);
  }

  public static ForumProfilePresenter proxyProvideForumProfilePresenter(ForumActivityModule instance, ForumProfilePresenterImpl forumProfilePresenterImpl) {
    return Preconditions.checkNotNull(
        instance.provideForumProfilePresenter(forumProfilePresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
