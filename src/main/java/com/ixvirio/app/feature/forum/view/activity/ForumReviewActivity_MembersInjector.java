/*
 * Fills seven fields of a ForumReviewActivity (presenter, topic adapter, share helper, helper,
 * topic model mapper, setting repository and forum repository) from Providers captured at
 * construction. Each injectMembers call pulls one value from every Provider, in declaration order,
 * and passes it to a matching static setter that assigns the field directly. Those setters let one
 * field be set without the others and need each field to be visible to this class. The constructor
 * and create take the Providers in the same order. Each Provider has a distinct type, so a
 * misordered argument fails to compile.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumReviewPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumShare;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumReviewActivity_MembersInjector implements MembersInjector<ForumReviewActivity> {
  private final Provider<ForumReviewPresenter> mPresenterProvider;

  private final Provider<ForumTopicAdapter> mForumTopicAdapterProvider;

  private final Provider<ForumShare> mForumShareProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  private final Provider<TopicModelMapper> mapperProvider;

  private final Provider<ForumSettingRepository> mConfigRepositoryProvider;

  private final Provider<ForumRepository> forumRepositoryProvider;

  public ForumReviewActivity_MembersInjector(
      Provider<ForumReviewPresenter> mPresenterProvider,
      Provider<ForumTopicAdapter> mForumTopicAdapterProvider,
      Provider<ForumShare> mForumShareProvider,
      Provider<ForumHelper> mForumHelperProvider,
      Provider<TopicModelMapper> mapperProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mForumTopicAdapterProvider = mForumTopicAdapterProvider;
    this.mForumShareProvider = mForumShareProvider;
    this.mForumHelperProvider = mForumHelperProvider;
    this.mapperProvider = mapperProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    this.forumRepositoryProvider = forumRepositoryProvider;
  }

  public static MembersInjector<ForumReviewActivity> create(
      Provider<ForumReviewPresenter> mPresenterProvider,
      Provider<ForumTopicAdapter> mForumTopicAdapterProvider,
      Provider<ForumShare> mForumShareProvider,
      Provider<ForumHelper> mForumHelperProvider,
      Provider<TopicModelMapper> mapperProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    // Forwards all seven arguments unchanged. Each call builds a new injector over the same
    // Providers.
    return new ForumReviewActivity_MembersInjector(mPresenterProvider, mForumTopicAdapterProvider, mForumShareProvider, mForumHelperProvider, mapperProvider, mConfigRepositoryProvider, forumRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumReviewActivity instance) {
    // Values are resolved on every call. If any Provider throws, the fields assigned after it in
    // this order are left unset.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMForumTopicAdapter(instance, mForumTopicAdapterProvider.get());
    injectMForumShare(instance, mForumShareProvider.get());
    injectMForumHelper(instance, mForumHelperProvider.get());
    // The mapper and forumRepository fields have no m prefix, and their setter names follow the
    // field names. A field renamed in ForumReviewActivity must be renamed in its setter's
    // assignment as well, or this class stops compiling.
    injectMapper(instance, mapperProvider.get());
    injectMConfigRepository(instance, mConfigRepositoryProvider.get());
    injectForumRepository(instance, forumRepositoryProvider.get());
  }

  public static void injectMPresenter(ForumReviewActivity instance,
      ForumReviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMForumTopicAdapter(ForumReviewActivity instance,
      ForumTopicAdapter mForumTopicAdapter) {
    instance.mForumTopicAdapter = mForumTopicAdapter;
  }

  public static void injectMForumShare(ForumReviewActivity instance, ForumShare mForumShare) {
    instance.mForumShare = mForumShare;
  }

  public static void injectMForumHelper(ForumReviewActivity instance, ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMapper(ForumReviewActivity instance, TopicModelMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectMConfigRepository(ForumReviewActivity instance,
      ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }

  public static void injectForumRepository(ForumReviewActivity instance,
      ForumRepository forumRepository) {
    instance.forumRepository = forumRepository;
  }
}
