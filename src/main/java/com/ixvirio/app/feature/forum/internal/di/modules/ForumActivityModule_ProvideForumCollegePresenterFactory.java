package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.model.mapper.ForumCollegeModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumCollegePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ForumCollegePresenter from ForumActivityModule.provideForumCollegePresenter; nothing is cached here.
 */
public final class ForumActivityModule_ProvideForumCollegePresenterFactory implements Factory<ForumCollegePresenter> {
  private final ForumActivityModule module;

  private final Provider<ForumCollegeModelMapper> mModelMapperProvider;

  public ForumActivityModule_ProvideForumCollegePresenterFactory(ForumActivityModule module, Provider<ForumCollegeModelMapper> mModelMapperProvider) {
    this.module = module;
    this.mModelMapperProvider = mModelMapperProvider;
  }

  @Override
  public ForumCollegePresenter get() {
    return provideInstance(module, mModelMapperProvider);
  }

  public static ForumCollegePresenter provideInstance(ForumActivityModule module, Provider<ForumCollegeModelMapper> mModelMapperProvider) {
    return proxyProvideForumCollegePresenter(module, mModelMapperProvider.get());
  }

  public static ForumActivityModule_ProvideForumCollegePresenterFactory create(ForumActivityModule module, Provider<ForumCollegeModelMapper> mModelMapperProvider) {
    return new ForumActivityModule_ProvideForumCollegePresenterFactory(module, mModelMapperProvider);
  }

  public static ForumCollegePresenter proxyProvideForumCollegePresenter(ForumActivityModule instance, ForumCollegeModelMapper mModelMapper) {
    return Preconditions.checkNotNull(
        instance.provideForumCollegePresenter(mModelMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
