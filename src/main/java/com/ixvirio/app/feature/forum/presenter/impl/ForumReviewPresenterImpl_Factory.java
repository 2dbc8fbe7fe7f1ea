/*
 * Builds ForumReviewPresenterImpl objects from sixteen dependency providers. Creating the factory
 * only stores the providers, and nothing is fetched until get runs. Each get asks every provider
 * for a value and passes fifteen of them to the presenter constructor. It then hands the
 * ForumHelper to ForumReviewPresenterImpl_MembersInjector to set on the new instance, so the
 * helper arrives after construction. The static methods let callers reuse either the full build
 * path or only the constructor call.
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

public final class ForumReviewPresenterImpl_Factory implements Factory<ForumReviewPresenterImpl> {
  private final Provider<ForumRepository> forumRepositoryProvider;

  /**
   * Eight providers from here on share the raw UseCase type, so only their position in the
   * constructor and call lists tells them apart; swapping two still compiles but gives the
   * presenter the wrong use case.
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
   * The three providers from here on have distinct use case types, so the compiler catches a
   * mix-up among them.
   */
  private final Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider;

  private final Provider<ForumFollowUserUseCase> followUserUseCaseProvider;

  private final Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider;

  private final Provider<TopicModelMapper> topicModelMapperProvider;

  private final Provider<ForumReplyModelMapper> topicReplyModelMapperProvider;

  private final Provider<ForumSettingRepository> forumSettingRepositoryProvider;

  /**
   * The only provider not passed to the constructor; its value is set on the instance after
   * construction.
   */
  private final Provider<ForumHelper> mForumHelperProvider;

  /**
   * Keeps the providers as given without calling them or checking for null, so a null provider
   * fails only when get runs.
   */
  public ForumReviewPresenterImpl_Factory(Provider<ForumRepository> forumRepositoryProvider, Provider<UseCase> replyDeleteUseCaseProvider, Provider<UseCase> topicCollectUseCaseProvider, Provider<UseCase> topicReportUseCaseProvider, Provider<UseCase> topicDeleteUseCaseProvider, Provider<UseCase> forumTopicNotificationReplyUseCaseProvider, Provider<UseCase> forumShareStaticsUseCaseProvider, Provider<UseCase> topicUserReplyUseCaseProvider, Provider<UseCase> topicReplyUseCaseProvider, Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider, Provider<ForumFollowUserUseCase> followUserUseCaseProvider, Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider, Provider<TopicModelMapper> topicModelMapperProvider, Provider<ForumReplyModelMapper> topicReplyModelMapperProvider, Provider<ForumSettingRepository> forumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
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
   * Builds a fresh presenter on every call, and each call asks every provider again, so whether
   * dependencies are shared across presenters depends on how those providers are bound.
   */
  @Override
  public ForumReviewPresenterImpl get(){
    // Passes the stored providers themselves, not their values, so provideInstance decides when
    // each one is called.
    return provideInstance(forumRepositoryProvider, replyDeleteUseCaseProvider, topicCollectUseCaseProvider, topicReportUseCaseProvider, topicDeleteUseCaseProvider, forumTopicNotificationReplyUseCaseProvider, forumShareStaticsUseCaseProvider, topicUserReplyUseCaseProvider, topicReplyUseCaseProvider, forumIsFollowUserUseCaseProvider, followUserUseCaseProvider, shareTopicCheckUseCaseProvider, topicModelMapperProvider, topicReplyModelMapperProvider, forumSettingRepositoryProvider, mForumHelperProvider);
  }

  /**
   * Performs the actual build for get: fetch fifteen dependencies, construct, then inject the
   * helper. Providers are called in argument order, so if one throws, those before it have already
   * been called and no presenter is returned.
   */
  public static ForumReviewPresenterImpl provideInstance(Provider<ForumRepository> forumRepositoryProvider, Provider<UseCase> replyDeleteUseCaseProvider, Provider<UseCase> topicCollectUseCaseProvider, Provider<UseCase> topicReportUseCaseProvider, Provider<UseCase> topicDeleteUseCaseProvider, Provider<UseCase> forumTopicNotificationReplyUseCaseProvider, Provider<UseCase> forumShareStaticsUseCaseProvider, Provider<UseCase> topicUserReplyUseCaseProvider, Provider<UseCase> topicReplyUseCaseProvider, Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider, Provider<ForumFollowUserUseCase> followUserUseCaseProvider, Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider, Provider<TopicModelMapper> topicModelMapperProvider, Provider<ForumReplyModelMapper> topicReplyModelMapperProvider, Provider<ForumSettingRepository> forumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
    // While the constructor runs, this factory has not yet set mForumHelper, so constructor code
    // must not rely on the helper.
    ForumReviewPresenterImpl instance = new ForumReviewPresenterImpl(forumRepositoryProvider.get(), replyDeleteUseCaseProvider.get(), topicCollectUseCaseProvider.get(), topicReportUseCaseProvider.get(), topicDeleteUseCaseProvider.get(), forumTopicNotificationReplyUseCaseProvider.get(), forumShareStaticsUseCaseProvider.get(), topicUserReplyUseCaseProvider.get(), topicReplyUseCaseProvider.get(), forumIsFollowUserUseCaseProvider.get(), followUserUseCaseProvider.get(), shareTopicCheckUseCaseProvider.get(), topicModelMapperProvider.get(), topicReplyModelMapperProvider.get(), forumSettingRepositoryProvider.get());
    // Injection happens last, so the helper is in place before the presenter leaves this method.
    ForumReviewPresenterImpl_MembersInjector.injectMForumHelper(instance, mForumHelperProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory; two factories built from the same providers still
   * produce separate presenters on each get.
   */
  public static ForumReviewPresenterImpl_Factory create(Provider<ForumRepository> forumRepositoryProvider, Provider<UseCase> replyDeleteUseCaseProvider, Provider<UseCase> topicCollectUseCaseProvider, Provider<UseCase> topicReportUseCaseProvider, Provider<UseCase> topicDeleteUseCaseProvider, Provider<UseCase> forumTopicNotificationReplyUseCaseProvider, Provider<UseCase> forumShareStaticsUseCaseProvider, Provider<UseCase> topicUserReplyUseCaseProvider, Provider<UseCase> topicReplyUseCaseProvider, Provider<ForumIsFollowUserUseCase> forumIsFollowUserUseCaseProvider, Provider<ForumFollowUserUseCase> followUserUseCaseProvider, Provider<ShareTopicCheckUseCase> shareTopicCheckUseCaseProvider, Provider<TopicModelMapper> topicModelMapperProvider, Provider<ForumReplyModelMapper> topicReplyModelMapperProvider, Provider<ForumSettingRepository> forumSettingRepositoryProvider, Provider<ForumHelper> mForumHelperProvider) {
    return new ForumReviewPresenterImpl_Factory(forumRepositoryProvider, replyDeleteUseCaseProvider, topicCollectUseCaseProvider, topicReportUseCaseProvider, topicDeleteUseCaseProvider, forumTopicNotificationReplyUseCaseProvider, forumShareStaticsUseCaseProvider, topicUserReplyUseCaseProvider, topicReplyUseCaseProvider, forumIsFollowUserUseCaseProvider, followUserUseCaseProvider, shareTopicCheckUseCaseProvider, topicModelMapperProvider, topicReplyModelMapperProvider, forumSettingRepositoryProvider, mForumHelperProvider);
  }

  /**
   * Constructs a presenter from ready values only. Unlike provideInstance, it does not set
   * mForumHelper, so a caller using it must call
   * ForumReviewPresenterImpl_MembersInjector.injectMForumHelper before the presenter uses its
   * helper.
   */
  public static ForumReviewPresenterImpl newForumReviewPresenterImpl(ForumRepository forumRepository, UseCase replyDeleteUseCase, UseCase topicCollectUseCase, UseCase topicReportUseCase, UseCase topicDeleteUseCase, UseCase forumTopicNotificationReplyUseCase, UseCase forumShareStaticsUseCase, UseCase topicUserReplyUseCase, UseCase topicReplyUseCase, ForumIsFollowUserUseCase forumIsFollowUserUseCase, ForumFollowUserUseCase followUserUseCase, ShareTopicCheckUseCase shareTopicCheckUseCase, TopicModelMapper topicModelMapper, ForumReplyModelMapper topicReplyModelMapper, ForumSettingRepository forumSettingRepository) {
    return new ForumReviewPresenterImpl(forumRepository, replyDeleteUseCase, topicCollectUseCase, topicReportUseCase, topicDeleteUseCase, forumTopicNotificationReplyUseCase, forumShareStaticsUseCase, topicUserReplyUseCase, topicReplyUseCase, forumIsFollowUserUseCase, followUserUseCase, shareTopicCheckUseCase, topicModelMapper, topicReplyModelMapper, forumSettingRepository);
  }
}
