/*
 * Creates ForumTopicPresenterImpl objects from sixteen stored providers. The factory holds the
 * providers unread until get is called. Each get then pulls fifteen values into the presenter
 * constructor and afterwards sets the ForumHelper through ForumTopicPresenterImpl_MembersInjector.
 * Because of this, the helper is never available while the constructor body runs. Static entry
 * points expose the full build, factory creation, and a constructor-only path that leaves the
 * helper unset.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumIsFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ShareTopicCheckUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.utils.ForumHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumTopicPresenterImpl_Factory implements Factory<ForumTopicPresenterImpl> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  /**
   * Eight of the providers that follow are typed only as UseCase, so argument order is all that
   * keeps each use case in its slot; a reordered list compiles and silently miswires the
   * presenter.
   */
  private final Provider<UseCase> replyDeleteUseCaseProvider;

  private final Provider<UseCase> topicCollectUseCaseProvider;

  private final Provider<UseCase> topicReportUseCaseProvider;

  private final Provider<UseCase> topicDeleteUseCaseProvider;

  private final Provider<UseCase> forumTopicNotificationReplyUseCaseProvider;

  private final Provider<UseCase> forumShareStaticsUseCaseProvider;

  private final Provider<UseCase> topicUserReplyUseCaseProvider;

  private final Provider<UseCase> topicReplyUseCaseProvider;

  /**
   * From here on the providers have distinct types, so mismatches among these are rejected at
   * compile time.
   */
  private final Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider;

  private final Provider<ForumFollowUserUseCase> followUserUseCaseProvider;

  private final Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider;

  private final Provider<TopicModelMapper> topicModelMapperProvider;

  private final Provider<ForumReplyModelMapper> topicReplyModelMapperProvider;

  private final Provider<ForumSettingRepository> forumSettingRepositoryProvider;

  /**
   * Not a constructor input; its value reaches the presenter only through field injection after it
   * is built.
   */
  private final Provider<ForumHelper> mForumHelperProvider;

  /**
   * Stores each provider unchanged and calls none of them, so a null or failing provider goes
   * unnoticed until the first get.
   */
  public ForumTopicPresenterImpl_Factory(Provider<ForumRepository> forumRepositoryProvider, Provider<UseCase> replyDeleteUseCaseProvider, Provider<UseCase> topicCollectUseCaseProvider, Provider<UseCase> topicReportUseCaseProvider, Provider<UseCase> topicDeleteUseCaseProvider, Provider<UseCase> forumTopicNotificationReplyUseCaseProvider, Provider<UseCase> forumShareStaticsUseCaseProvider, Provider<UseCase> topicUserReplyUseCaseProvider, Provider<UseCase> topicReplyUseCaseProvider, Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider, Provider<ForumFollowUserUseCase> followUserUseCaseProvider, Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider, Provider<TopicModelMapper> topicModelMapperProvider, Provider<ForumReplyModelMapper> topicReplyModelMapperProvider, Provider<ForumSettingRepository> forumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
    this.forumRepositoryProvider = forumRepositoryProvider;
    this.replyDeleteUseCaseProvider = replyDeleteUseCaseProvider;
    this.topicCollectUseCaseProvider = topicCollectUseCaseProvider;
    this.topicReportUseCaseProvider = topicReportUseCaseProvider;
    this.topicDeleteUseCaseProvider = topicDeleteUseCaseProvider;
    this.forumTopicNotificationReplyUseCaseProvider = forumTopicNotificationReplyUseCaseProvider;
    this.forumShareStaticsUseCaseProvider = forumShareStaticsUseCaseProvider;
    this.topicUserReplyUseCaseProvider = topicUserReplyUseCaseProvider;
    this.topicReplyUseCaseProvider = topicReplyUseCaseProvider;
    this.forumIsFollowUserUseCaseProvider = forumIsFollowUserUseCaseProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.shareTopicCheckUseCaseProvider = shareTopicCheckUseCaseProvider;
    this.topicModelMapperProvider = topicModelMapperProvider;
    this.topicReplyModelMapperProvider = topicReplyModelMapperProvider;
    this.forumSettingRepositoryProvider = forumSettingRepositoryProvider;
    this.mForumHelperProvider = mForumHelperProvider;
  }

  /**
   * Every call yields a new presenter and queries all sixteen providers again; whether two
   * presenters share a dependency is decided by those providers' bindings.
   */
  @Override
  public ForumTopicPresenterImpl get(){
    // Hands over the providers rather than their values, leaving the timing of each lookup to
    // provideInstance.
    return provideInstance(forumRepositoryProvider, replyDeleteUseCaseProvider, topicCollectUseCaseProvider, topicReportUseCaseProvider, topicDeleteUseCaseProvider, forumTopicNotificationReplyUseCaseProvider, forumShareStaticsUseCaseProvider, topicUserReplyUseCaseProvider, topicReplyUseCaseProvider, forumIsFollowUserUseCaseProvider, followUserUseCaseProvider, shareTopicCheckUseCaseProvider, topicModelMapperProvider, topicReplyModelMapperProvider, forumSettingRepositoryProvider, mForumHelperProvider);
  }

  /**
   * Reads the fifteen constructor dependencies in parameter order, builds the presenter, then
   * reads and injects the helper. An exception from any provider stops the build with nothing
   * returned, after the earlier providers have already been queried.
   */
  public static ForumTopicPresenterImpl provideInstance(Provider<ForumRepository> forumRepositoryProvider, Provider<UseCase> replyDeleteUseCaseProvider, Provider<UseCase> topicCollectUseCaseProvider, Provider<UseCase> topicReportUseCaseProvider, Provider<UseCase> topicDeleteUseCaseProvider, Provider<UseCase> forumTopicNotificationReplyUseCaseProvider, Provider<UseCase> forumShareStaticsUseCaseProvider, Provider<UseCase> topicUserReplyUseCaseProvider, Provider<UseCase> topicReplyUseCaseProvider, Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider, Provider<ForumFollowUserUseCase> followUserUseCaseProvider, Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider, Provider<TopicModelMapper> topicModelMapperProvider, Provider<ForumReplyModelMapper> topicReplyModelMapperProvider, Provider<ForumSettingRepository> forumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
    // mForumHelper has not been set by this factory at this point, so the constructor must not
    // depend on it.
    ForumTopicPresenterImpl instance = new ForumTopicPresenterImpl(forumRepositoryProvider.get(), replyDeleteUseCaseProvider.get(), topicCollectUseCaseProvider.get(), topicReportUseCaseProvider.get(), topicDeleteUseCaseProvider.get(), forumTopicNotificationReplyUseCaseProvider.get(), forumShareStaticsUseCaseProvider.get(), topicUserReplyUseCaseProvider.get(), topicReplyUseCaseProvider.get(), forumIsFollowUserUseCaseProvider.get(), followUserUseCaseProvider.get(), shareTopicCheckUseCaseProvider.get(), topicModelMapperProvider.get(), topicReplyModelMapperProvider.get(), forumSettingRepositoryProvider.get());
    // The helper provider is queried only after construction succeeds, and the instance is
    // returned with the helper already set.
    ForumTopicPresenterImpl_MembersInjector.injectMForumHelper(instance, mForumHelperProvider.get());
    return instance;
  }

  /**
   * Returns a new factory around the given providers without querying any of them.
   */
  public static ForumTopicPresenterImpl_Factory create(Provider<ForumRepository> forumRepositoryProvider, Provider<UseCase> replyDeleteUseCaseProvider, Provider<UseCase> topicCollectUseCaseProvider, Provider<UseCase> topicReportUseCaseProvider, Provider<UseCase> topicDeleteUseCaseProvider, Provider<UseCase> forumTopicNotificationReplyUseCaseProvider, Provider<UseCase> forumShareStaticsUseCaseProvider, Provider<UseCase> topicUserReplyUseCaseProvider, Provider<UseCase> topicReplyUseCaseProvider, Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider, Provider<ForumFollowUserUseCase> followUserUseCaseProvider, Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider, Provider<TopicModelMapper> topicModelMapperProvider, Provider<ForumReplyModelMapper> topicReplyModelMapperProvider, Provider<ForumSettingRepository> forumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
    return new ForumTopicPresenterImpl_Factory(forumRepositoryProvider, replyDeleteUseCaseProvider, topicCollectUseCaseProvider, topicReportUseCaseProvider, topicDeleteUseCaseProvider, forumTopicNotificationReplyUseCaseProvider, forumShareStaticsUseCaseProvider, topicUserReplyUseCaseProvider, topicReplyUseCaseProvider, forumIsFollowUserUseCaseProvider, followUserUseCaseProvider, shareTopicCheckUseCaseProvider, topicModelMapperProvider, topicReplyModelMapperProvider, forumSettingRepositoryProvider, mForumHelperProvider);
  }

  /**
   * Calls the constructor with ready values and skips helper injection, so code using this path
   * must set mForumHelper itself, for example through the members injector's static setter, before
   * the presenter needs it.
   */
  public static ForumTopicPresenterImpl newForumTopicPresenterImpl(ForumRepository forumRepository, UseCase replyDeleteUseCase, UseCase topicCollectUseCase, UseCase topicReportUseCase, UseCase topicDeleteUseCase, UseCase forumTopicNotificationReplyUseCase, UseCase forumShareStaticsUseCase, UseCase topicUserReplyUseCase, UseCase topicReplyUseCase, ForumIsFollowUserUseCase forumIsFollowUserUseCase, ForumFollowUserUseCase followUserUseCase, ShareTopicCheckUseCase shareTopicCheckUseCase, TopicModelMapper topicModelMapper, ForumReplyModelMapper topicReplyModelMapper, ForumSettingRepository forumSettingRepository) {
    return new ForumTopicPresenterImpl(forumRepository, replyDeleteUseCase, topicCollectUseCase, topicReportUseCase, topicDeleteUseCase, forumTopicNotificationReplyUseCase, forumShareStaticsUseCase, topicUserReplyUseCase, topicReplyUseCase, forumIsFollowUserUseCase, followUserUseCase, shareTopicCheckUseCase, topicModelMapper, topicReplyModelMapper, forumSettingRepository);
  }
}
