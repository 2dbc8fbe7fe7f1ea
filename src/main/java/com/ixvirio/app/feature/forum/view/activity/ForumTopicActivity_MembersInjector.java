/*
 * Fills seven injected fields of ForumTopicActivity from Dagger providers: the presenter, adapter,
 * share and helper objects, a topic model mapper, the forum setting repository and the forum
 * repository. The constructor and create only store the providers. injectMembers pulls one value
 * from each provider and writes it straight into the matching field, using one static inject
 * method per field.
 */
package com.ixvirio.app.feature.forum.view.activity;

import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumTopicPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumShare;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForumTopicActivity_MembersInjector implements MembersInjector<ForumTopicActivity> {
  private final Provider<ForumTopicPresenter> mPresenterProvider;

  private final Provider<ForumTopicAdapter> mForumTopicAdapterProvider;

  private final Provider<ForumShare> mForumShareProvider;

  private final Provider<ForumHelper> mForumHelperProvider;

  /**
   * mapper and forumRepository lack the m prefix used by the other fields, and their inject
   * methods are named to match: injectMapper and injectForumRepository.
   */
  private final Provider<TopicModelMapper> mapperProvider;

  /**
   * Supplies a ForumSettingRepository, but the activity field it fills is named mConfigRepository.
   */
  private final Provider<ForumSettingRepository> mConfigRepositoryProvider;

  private final Provider<ForumRepository> forumRepositoryProvider;

  /**
   * Seven providers, one per field, taken in the same order that create takes them.
   */
  public ForumTopicActivity_MembersInjector(Provider<ForumTopicPresenter> mPresenterProvider,
      Provider<ForumTopicAdapter> mForumTopicAdapterProvider,
      Provider<ForumShare> mForumShareProvider, Provider<ForumHelper> mForumHelperProvider,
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

  /**
   * Static factory that passes its providers through unchanged to the constructor.
   */
  public static MembersInjector<ForumTopicActivity> create(
      Provider<ForumTopicPresenter> mPresenterProvider,
      Provider<ForumTopicAdapter> mForumTopicAdapterProvider,
      Provider<ForumShare> mForumShareProvider, Provider<ForumHelper> mForumHelperProvider,
      Provider<TopicModelMapper> mapperProvider,
      Provider<ForumSettingRepository> mConfigRepositoryProvider,
      Provider<ForumRepository> forumRepositoryProvider) {
    return new ForumTopicActivity_MembersInjector(mPresenterProvider,
        mForumTopicAdapterProvider,
        mForumShareProvider,
        mForumHelperProvider,
        mapperProvider,
        mConfigRepositoryProvider,
        forumRepositoryProvider);
  }

  @Override
  public void injectMembers(ForumTopicActivity instance) {
    // Fields are injected in the declaration order above, with each provider's get called once per
    // activity instance.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMForumTopicAdapter(instance, mForumTopicAdapterProvider.get());
    injectMForumShare(instance, mForumShareProvider.get());
    injectMForumHelper(instance, mForumHelperProvider.get());
    injectMapper(instance, mapperProvider.get());
    injectMConfigRepository(instance, mConfigRepositoryProvider.get());
    injectForumRepository(instance, forumRepositoryProvider.get());
  }

  /**
   * Each static method writes one field directly, so the matching activity fields must not be
   * private.
   */
  public static void injectMPresenter(ForumTopicActivity instance,
      ForumTopicPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMForumTopicAdapter(ForumTopicActivity instance,
      ForumTopicAdapter mForumTopicAdapter) {
    instance.mForumTopicAdapter = mForumTopicAdapter;
  }

  public static void injectMForumShare(ForumTopicActivity instance, ForumShare mForumShare) {
    instance.mForumShare = mForumShare;
  }

  public static void injectMForumHelper(ForumTopicActivity instance, ForumHelper mForumHelper) {
    instance.mForumHelper = mForumHelper;
  }

  public static void injectMapper(ForumTopicActivity instance, TopicModelMapper mapper) {
    instance.mapper = mapper;
  }

  public static void injectMConfigRepository(ForumTopicActivity instance,
      ForumSettingRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }

  public static void injectForumRepository(ForumTopicActivity instance,
      ForumRepository forumRepository) {
    instance.forumRepository = forumRepository;
  }
}
