/*
 * Dagger factory for ForumCollegePresenterImpl. get and provideInstance resolve the mapper from
 * its provider and call the presenter's injected constructor, while newForumCollegePresenterImpl
 * takes a ready mapper.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.feature.forum.model.mapper.ForumCollegeModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumCollegePresenterImpl_Factory implements Factory<ForumCollegePresenterImpl> {
  private final Provider<ForumCollegeModelMapper> mModelMapperProvider;

  public ForumCollegePresenterImpl_Factory(Provider<ForumCollegeModelMapper> mModelMapperProvider) {
    this.mModelMapperProvider = mModelMapperProvider;
  }

  @Override
  public ForumCollegePresenterImpl get() {
    // Each call builds a new presenter and asks the provider again for its mapper.
    return provideInstance(mModelMapperProvider);
  }

  public static ForumCollegePresenterImpl provideInstance(
      Provider<ForumCollegeModelMapper> mModelMapperProvider) {
    return new ForumCollegePresenterImpl(mModelMapperProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get is called.
   */
  public static ForumCollegePresenterImpl_Factory create(
      Provider<ForumCollegeModelMapper> mModelMapperProvider) {
    return new ForumCollegePresenterImpl_Factory(mModelMapperProvider);
  }

  public static ForumCollegePresenterImpl newForumCollegePresenterImpl(
      ForumCollegeModelMapper mModelMapper) {
    return new ForumCollegePresenterImpl(mModelMapper);
  }
}
