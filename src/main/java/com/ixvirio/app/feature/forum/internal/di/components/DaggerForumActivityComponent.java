/*
 * Assembles the object graph for the forum screens: the Builder gathers an ActivityModule, an
 * optional ForumActivityModule and an ApplicationComponent, and the private constructor hands them
 * to initialize, which wires every provider in dependency order. Repositories, threads and Gson
 * come from the ApplicationComponent through small adapter providers that ask it again on every
 * call. Use cases, mappers, helpers and presenters are chained on top of those and mostly wrapped
 * in DoubleCheck, so each is built at most once per component instance and shared by every screen
 * injected from it. The inject methods then push presenters, adapters and repositories into
 * activity and fragment fields, while the provision methods forward to the ApplicationComponent
 * behind a null check.
 */
package com.ixvirio.app.feature.forum.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.internal.di.modules.ActivityModule_ActivityFactory;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicCheckUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.AddTopicUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.EventFavorUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.EventRepliesUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.EventReplyDeleteUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.EventReportUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.EventsUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumIsFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonJoinTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumPersonTopicUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumReplyEventUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ForumReplyKolUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ForumReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ForumUploadUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.GetForumGroupListUseCase;
import com.ixvirio.app.domain.interactor.forum.GetForumGroupListUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ShareTopicCheckUseCase;
import com.ixvirio.app.domain.interactor.forum.TopicCollectUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.TopicDeleteUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.TopicReplyDeleteUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.TopicReportUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.TopicUserRepliesUseCase_Factory;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideAddTopicCheckUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideAddTopicUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideEventFavorUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideEventRepliesUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideEventReplyDeleteUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideEventReportUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideEventUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumClearNotificationUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumCollectionPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumCollegePresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumEventListPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumEventNotificationReplyUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumEventPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumFollowUserUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumGetNotificationCountUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumGetNotificationListUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumGroupPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumHasNewEventUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumHasNewFollowUserUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumHomePresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumHotPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumIsFollowUserUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumMyCollectionUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumMyTopicUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumNotificationPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumNotifyInfoUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumPersonInfoUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumPersonJoinTopicUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumPersonTopicUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumPostPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumProfilePresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumRegisterUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumRepliyPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumReplyEventUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumReplyKolUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumReplyPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumReplyUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumReviewPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumShareStaticsUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumTopicNotificationReplyUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumTopicPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumUpdateProfileUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumUploadUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumUserInfoUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideForumUserPresenterFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideGetEventListUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideGetForumGroupListUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideReplyUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideShareTopicCheckUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideTopicCollectUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideTopicDeleteUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideTopicReplyDeleteUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideTopicReportUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule_ProvideTopicUserRepliesUseCaseFactory;
import com.ixvirio.app.feature.forum.model.mapper.ForumCollegeModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.ForumCollegeModelMapper_Factory;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper_Factory;
import com.ixvirio.app.feature.forum.model.mapper.ForumEventInfoMapper;
import com.ixvirio.app.feature.forum.model.mapper.ForumEventInfoMapper_Factory;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper_Factory;
import com.ixvirio.app.feature.forum.model.mapper.ForumUserInfoModelMapper_Factory;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper_Factory;
import com.ixvirio.app.feature.forum.presenter.ForumCollectionPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumCollegePresenter;
import com.ixvirio.app.feature.forum.presenter.ForumEventDetailPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumEventListPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumHomePresenter;
import com.ixvirio.app.feature.forum.presenter.ForumHotPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumNotificationPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumPostPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumProfilePresenter;
import com.ixvirio.app.feature.forum.presenter.ForumRepliesPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumReplyPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumReviewPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumTopicPresenter;
import com.ixvirio.app.feature.forum.presenter.ForumUserPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumCollectionPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventDetailPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventListPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumEventListPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumGroupPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumGroupPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumHomePresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumHomePresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumPostPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumPostPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumProfilePresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumProfilePresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumRepliesPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReplyPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReviewPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumReviewPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumTopicPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumTopicPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.presenter.impl.ForumUserPresenterImpl;
import com.ixvirio.app.feature.forum.presenter.impl.ForumUserPresenterImpl_Factory;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumHelper_Factory;
import com.ixvirio.app.feature.forum.utils.ForumShare;
import com.ixvirio.app.feature.forum.utils.ForumShare_Factory;
import com.ixvirio.app.feature.forum.view.activity.ForumActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumCollectionActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEditNicknameActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEditUserInfoActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupSelectActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupListFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupListFragment_MembersInjector;
import com.ixvirio.app.domain.manager.DataManager;
import com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumPostActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumPostActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumRepliesActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumSettingActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.activity.ForumUserActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumUserActivity_MembersInjector;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.fragment.ForumCollegeFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumCollegeFragment_MembersInjector;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragmentNew;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragmentNew_MembersInjector;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragment_MembersInjector;
import com.ixvirio.app.feature.forum.view.fragment.ForumFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumFragment_MembersInjector;
import com.ixvirio.app.feature.forum.view.fragment.ForumHotFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumHotFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ForumActivityComponent; the constructor is private, so the only way to obtain one is
 * builder() followed by build(), which guarantees initialize has run before any provision or
 * inject method is called.
 */
public final class DaggerForumActivityComponent implements ForumActivityComponent {
  /**
   * Adapter over the application component's forum repository; it is passed to most use-case
   * factories in initialize and to the topic, review, home and hot presenters, and it looks the
   * repository up anew on each get().
   */
  private ForumRepositoryProvider forumRepositoryProvider;

  /**
   * Every use-case factory in initialize receives this executor together with the post-execution
   * thread, so all forum use cases run on the same pair of threads supplied by the application
   * component.
   */
  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Use cases follow a two-field pattern: the raw _Factory field is an uncached recipe for the
   * concrete class, and the matching provide...Provider field runs it through ForumActivityModule
   * and DoubleCheck, which yields the UseCase interface and caches one instance for this
   * component.
   */
  private TopicReplyDeleteUseCase_Factory topicReplyDeleteUseCaseProvider;

  /**
   * Scoped through DoubleCheck, so the topic and review presenters that both take this provider
   * end up holding the same delete use case object.
   */
  private Provider<UseCase> provideTopicReplyDeleteUseCaseProvider;

  private TopicCollectUseCase_Factory topicCollectUseCaseProvider;

  private Provider<UseCase> provideTopicCollectUseCaseProvider;

  private TopicReportUseCase_Factory topicReportUseCaseProvider;

  private Provider<UseCase> provideTopicReportUseCaseProvider;

  private TopicDeleteUseCase_Factory topicDeleteUseCaseProvider;

  private Provider<UseCase> provideTopicDeleteUseCaseProvider;

  /**
   * No separate factory field exists for this use case; the module method receives the repository
   * and thread providers directly and constructs the use case itself.
   */
  private Provider<UseCase> provideForumTopicNotificationReplyUseCaseProvider;

  /**
   * Shared between the topic and review presenters and the event detail presenter, so all three
   * reuse one share-statistics use case instance.
   */
  private Provider<UseCase> provideForumShareStaticsUseCaseProvider;

  private TopicUserRepliesUseCase_Factory topicUserRepliesUseCaseProvider;

  private Provider<UseCase> provideTopicUserRepliesUseCaseProvider;

  private ForumReplyUseCase_Factory forumReplyUseCaseProvider;

  private Provider<UseCase> provideForumReplyUseCaseProvider;

  /**
   * Typed with the concrete use case class rather than UseCase, so presenters that take it can
   * call members specific to that class.
   */
  private Provider<ForumIsFollowUserUseCase> provideForumIsFollowUserUseCaseProvider;

  /**
   * Also consumed by the user presenter, so following a user from the topic screen and from the
   * user screen goes through one cached instance.
   */
  private Provider<ForumFollowUserUseCase> provideForumFollowUserUseCaseProvider;

  private Provider<ShareTopicCheckUseCase> provideShareTopicCheckUseCaseProvider;

  /**
   * Adapter providers like this one exist so application-level objects can be handed to factories
   * that expect a Provider; none of them caches.
   */
  private ForumSettingRepositoryProvider forumSettingRepositoryProvider;

  private ForumUserRepositoryProvider forumUserRepositoryProvider;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  private GsonProvider gsonProvider;

  /**
   * One ForumHelper per component, reached by presenters through this provider and by many screens
   * through inject methods and forumHelper(), so state it holds is seen by all of them.
   */
  private Provider<ForumHelper> forumHelperProvider;

  /**
   * The concrete presenter is cached here and the interface binding below is cached again, so both
   * get() calls return the same object.
   */
  private Provider<ForumTopicPresenterImpl> forumTopicPresenterImplProvider;

  private Provider<ForumTopicPresenter> provideForumTopicPresenterProvider;

  /**
   * Used only by the topic, review and event detail activities.
   */
  private Provider<ForumShare> forumShareProvider;

  private Provider<ForumReviewPresenterImpl> forumReviewPresenterImplProvider;

  private Provider<ForumReviewPresenter> provideForumReviewPresenterProvider;

  /**
   * Unlike the other raw use-case factories this one is itself wrapped in DoubleCheck, so the
   * concrete GetForumGroupListUseCase is cached as well as its UseCase binding.
   */
  private Provider<GetForumGroupListUseCase> getForumGroupListUseCaseProvider;

  private Provider<UseCase> provideGetForumGroupListUseCaseProvider;

  /**
   * A single mapper instance shared by the group, post, notification, collection, user and hot
   * presenters and returned by forumdataMapper().
   */
  private Provider<ForumDataMapper> forumDataMapperProvider;

  private Provider<ForumGroupPresenterImpl> forumGroupPresenterImplProvider;

  private Provider<ForumGroupPresenter> provideForumGroupPresenterProvider;

  private AddTopicUseCase_Factory addTopicUseCaseProvider;

  private Provider<UseCase> provideAddTopicUseCaseProvider;

  /**
   * Feeds only the upload use case; every other use case here reads from the forum or forum user
   * repository instead.
   */
  private ImageRepositoryProvider imageRepositoryProvider;

  private ForumUploadUseCase_Factory forumUploadUseCaseProvider;

  private Provider<UseCase> provideForumUploadUseCaseProvider;

  private Provider<ForumPostPresenterImpl> forumPostPresenterImplProvider;

  private Provider<ForumPostPresenter> provideForumPostPresenterProvider;

  private ReplyUseCase_Factory replyUseCaseProvider;

  private Provider<UseCase> provideReplyUseCaseProvider;

  private EventRepliesUseCase_Factory eventRepliesUseCaseProvider;

  private Provider<UseCase> provideEventRepliesUseCaseProvider;

  private EventReportUseCase_Factory eventReportUseCaseProvider;

  private Provider<UseCase> provideEventReportUseCaseProvider;

  private EventFavorUseCase_Factory eventFavorUseCaseProvider;

  private Provider<UseCase> provideEventFavorUseCaseProvider;

  /**
   * Left uncached here because its sole consumer, the module binding below, is wrapped in
   * DoubleCheck and therefore asks it only once.
   */
  private ForumRepliesPresenterImpl_Factory forumRepliesPresenterImplProvider;

  /**
   * Field name spelled as in the module method it mirrors.
   */
  private Provider<ForumRepliesPresenter> provideForumRepliyPresenterProvider;

  private EventsUseCase_Factory eventsUseCaseProvider;

  private Provider<UseCase> provideEventUseCaseProvider;

  private EventReplyDeleteUseCase_Factory eventReplyDeleteUseCaseProvider;

  private Provider<UseCase> provideEventReplyDeleteUseCaseProvider;

  private Provider<UseCase> provideForumEventNotificationReplyUseCaseProvider;

  private ForumEventDetailPresenterImpl_Factory forumEventDetailPresenterImplProvider;

  private Provider<ForumEventDetailPresenter> provideForumEventPresenterProvider;

  private ForumReplyEventUseCase_Factory forumReplyEventUseCaseProvider;

  private Provider<UseCase> provideForumReplyEventUseCaseProvider;

  private ForumReplyKolUseCase_Factory forumReplyKolUseCaseProvider;

  private Provider<UseCase> provideForumReplyKolUseCaseProvider;

  private ForumReplyPresenterImpl_Factory forumReplyPresenterImplProvider;

  private Provider<ForumReplyPresenter> provideForumReplyPresenterProvider;

  /**
   * Built on the forum user repository rather than the forum repository, like the update-profile
   * and user-info use cases.
   */
  private Provider<UseCase> provideForumRegisterUseCaseProvider;

  private Provider<UseCase> provideForumUpdateProfileUseCaseProvider;

  private Provider<ForumProfilePresenterImpl> forumProfilePresenterImplProvider;

  private Provider<ForumProfilePresenter> provideForumProfilePresenterProvider;

  private Provider<UseCase> provideForumGetNotificationListUseCaseProvider;

  private Provider<UseCase> provideForumClearNotificationUseCaseProvider;

  /**
   * No implementation field precedes this one; the module method itself constructs the
   * notification presenter from the list and clear use cases and the data mapper.
   */
  private Provider<ForumNotificationPresenter> provideForumNotificationPresenterProvider;

  private Provider<UseCase> provideForumMyTopicUseCaseProvider;

  private Provider<UseCase> provideForumMyCollectionUseCaseProvider;

  private ForumCollectionPresenterImpl_Factory forumCollectionPresenterImplProvider;

  private Provider<ForumCollectionPresenter> provideForumCollectionPresenterProvider;

  private Provider<ForumPersonInfoUseCase> provideForumPersonInfoUseCaseProvider;

  private Provider<ForumPersonTopicUseCase> provideForumPersonTopicUseCaseProvider;

  private Provider<ForumPersonJoinTopicUseCase> provideForumPersonJoinTopicUseCaseProvider;

  private Provider<ForumUserPresenterImpl> forumUserPresenterImplProvider;

  private Provider<ForumUserPresenter> provideForumUserPresenterProvider;

  private Provider<UseCase> provideForumUserInfoUseCaseProvider;

  private Provider<UseCase> provideForumGetNotificationCountUseCaseProvider;

  private Provider<UseCase> provideForumHasNewEventUseCaseProvider;

  private AddTopicCheckUseCase_Factory addTopicCheckUseCaseProvider;

  /**
   * Shared by the home and hot presenters.
   */
  private Provider<UseCase> provideAddTopicCheckUseCaseProvider;

  private Provider<ForumHasNewFollowUserUseCase> provideForumHasNewFollowUserUseCaseProvider;

  private Provider<ForumNotifyInfoUseCase> provideForumNotifyInfoUseCaseProvider;

  /**
   * Inside initialize only the home presenter consumes this adapter; inject methods fetch the user
   * config repository from the application component directly.
   */
  private UserConfigRepositoryProvider userConfigRepositoryProvider;

  private Provider<ForumHomePresenterImpl> forumHomePresenterImplProvider;

  private Provider<ForumHomePresenter> provideForumHomePresenterProvider;

  /**
   * Built directly by the module from the repository, data mapper and add-topic-check use case,
   * with no implementation field in between.
   */
  private Provider<ForumHotPresenter> provideForumHotPresenterProvider;

  private Provider<UseCase> provideGetEventListUseCaseProvider;

  private Provider<ForumEventInfoMapper> forumEventInfoMapperProvider;

  private Provider<ForumEventListPresenterImpl> forumEventListPresenterImplProvider;

  /**
   * Shared by ForumEventListFragment and ForumEventListFragmentNew, so both fragments injected
   * from one component drive the same presenter.
   */
  private Provider<ForumEventListPresenter> provideForumEventListPresenterProvider;

  private Provider<ForumCollegeModelMapper> forumCollegeModelMapperProvider;

  /**
   * Depends only on the college model mapper; no use case is involved.
   */
  private Provider<ForumCollegePresenter> provideForumCollegePresenterProvider;

  /**
   * Kept for provision methods and inject methods that ask the application component directly
   * instead of going through an adapter provider.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Cached so activity() and every ForumTopicAdapter built here receive the same Activity object.
   */
  private Provider<Activity> activityProvider;

  /**
   * Only providers are created here; no presenter, use case or mapper is instantiated until its
   * provider's get() is first called.
   */
  private DaggerForumActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for building a component; the returned Builder needs an ActivityModule and an
   * ApplicationComponent before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh adapter on every call, so each injected screen owns its own ForumTopicAdapter;
   * the face factory check throws NullPointerException with the given message if the application
   * component returns null.
   */
  private ForumTopicAdapter getForumTopicAdapter() {
    return new ForumTopicAdapter(activityProvider.get(), Preconditions.checkNotNull(applicationComponent.classicFaceFactory(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at creation time, so a
   * field read before its own assignment would bake null into the graph and fail only when that
   * object is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The ActivityModule's activity binding, cached so repeated requests return one instance.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // The adapter providers below are created from the same builder reference, so they and this
    // field always point at one application component.
    this.applicationComponent = builder.applicationComponent;
    // These three adapters must exist before any use-case factory below, since every one of them
    // takes at least the thread providers.
    this.forumRepositoryProvider = new ForumRepositoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // Raw recipe for the concrete use case; it becomes usable by presenters only through the
    // scoped module binding that follows.
    this.topicReplyDeleteUseCaseProvider =
        TopicReplyDeleteUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The module method receives the raw factory and returns it as UseCase; DoubleCheck makes the
    // first get() build it and later calls return that same object.
    this.provideTopicReplyDeleteUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideTopicReplyDeleteUseCaseFactory.create(
                builder.forumActivityModule, topicReplyDeleteUseCaseProvider));
    this.topicCollectUseCaseProvider =
        TopicCollectUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideTopicCollectUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideTopicCollectUseCaseFactory.create(
                builder.forumActivityModule, topicCollectUseCaseProvider));
    this.topicReportUseCaseProvider =
        TopicReportUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideTopicReportUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideTopicReportUseCaseFactory.create(
                builder.forumActivityModule, topicReportUseCaseProvider));
    this.topicDeleteUseCaseProvider =
        TopicDeleteUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideTopicDeleteUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideTopicDeleteUseCaseFactory.create(
                builder.forumActivityModule, topicDeleteUseCaseProvider));
    // This module method takes the repository and thread providers itself instead of a prebuilt
    // factory, so the use case construction happens inside ForumActivityModule.
    this.provideForumTopicNotificationReplyUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumTopicNotificationReplyUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumShareStaticsUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumShareStaticsUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Consumed by both the topic and review presenters through the scoped binding below.
    this.topicUserRepliesUseCaseProvider =
        TopicUserRepliesUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideTopicUserRepliesUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideTopicUserRepliesUseCaseFactory.create(
                builder.forumActivityModule, topicUserRepliesUseCaseProvider));
    // The scoped binding built from this factory is reused later by the reply presenter, so the
    // topic screen and reply screen share one forum reply use case per component.
    this.forumReplyUseCaseProvider =
        ForumReplyUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideForumReplyUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumReplyUseCaseFactory.create(
                builder.forumActivityModule, forumReplyUseCaseProvider));
    this.provideForumIsFollowUserUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumIsFollowUserUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumFollowUserUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumFollowUserUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Last dependency of the topic and review presenters; all twelve use-case providers they need
    // are ready after this assignment.
    this.provideShareTopicCheckUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideShareTopicCheckUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Settings, user repository, app settings and Gson adapters must be in place before
    // ForumHelper below, which needs three of them, and before the topic presenter, which needs
    // the setting repository.
    this.forumSettingRepositoryProvider =
        new ForumSettingRepositoryProvider(builder.applicationComponent);
    this.forumUserRepositoryProvider = new ForumUserRepositoryProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    // ForumHelper is built from the user repository, app settings and Gson; it must be assigned
    // before the first presenter factory that lists it, starting with the topic presenter just
    // below.
    this.forumHelperProvider =
        DoubleCheck.provider(
            ForumHelper_Factory.create(
                forumUserRepositoryProvider, appSettingsRepositoryProvider, gsonProvider));
    // Receives the repository, twelve scoped use-case providers, two mapper factories, the setting
    // repository adapter and the helper, in the order the factory's create method declares;
    // reordering two providers of the same type would compile but swap behaviour.
    this.forumTopicPresenterImplProvider =
        DoubleCheck.provider(
            ForumTopicPresenterImpl_Factory.create(
                forumRepositoryProvider,
                provideTopicReplyDeleteUseCaseProvider,
                provideTopicCollectUseCaseProvider,
                provideTopicReportUseCaseProvider,
                provideTopicDeleteUseCaseProvider,
                provideForumTopicNotificationReplyUseCaseProvider,
                provideForumShareStaticsUseCaseProvider,
                provideTopicUserRepliesUseCaseProvider,
                provideForumReplyUseCaseProvider,
                provideForumIsFollowUserUseCaseProvider,
                provideForumFollowUserUseCaseProvider,
                provideShareTopicCheckUseCaseProvider,
                TopicModelMapper_Factory.create(),
                ForumReplyModelMapper_Factory.create(),
                forumSettingRepositoryProvider,
                forumHelperProvider));
    // Binds the cached implementation to the ForumTopicPresenter interface through the module;
    // this is what ForumTopicActivity receives.
    this.provideForumTopicPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumTopicPresenterFactory.create(
                builder.forumActivityModule, forumTopicPresenterImplProvider));
    // ForumShare needs only the app settings repository.
    this.forumShareProvider =
        DoubleCheck.provider(ForumShare_Factory.create(appSettingsRepositoryProvider));
    // Identical argument list to the topic presenter, so the review presenter is wired to the very
    // same scoped use-case instances, helper and repository adapters.
    this.forumReviewPresenterImplProvider =
        DoubleCheck.provider(
            ForumReviewPresenterImpl_Factory.create(
                forumRepositoryProvider,
                provideTopicReplyDeleteUseCaseProvider,
                provideTopicCollectUseCaseProvider,
                provideTopicReportUseCaseProvider,
                provideTopicDeleteUseCaseProvider,
                provideForumTopicNotificationReplyUseCaseProvider,
                provideForumShareStaticsUseCaseProvider,
                provideTopicUserRepliesUseCaseProvider,
                provideForumReplyUseCaseProvider,
                provideForumIsFollowUserUseCaseProvider,
                provideForumFollowUserUseCaseProvider,
                provideShareTopicCheckUseCaseProvider,
                TopicModelMapper_Factory.create(),
                ForumReplyModelMapper_Factory.create(),
                forumSettingRepositoryProvider,
                forumHelperProvider));
    this.provideForumReviewPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumReviewPresenterFactory.create(
                builder.forumActivityModule, forumReviewPresenterImplProvider));
    // The concrete group-list use case is scoped here, and the UseCase binding below wraps that
    // cached instance.
    this.getForumGroupListUseCaseProvider =
        DoubleCheck.provider(
            GetForumGroupListUseCase_Factory.create(
                forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideGetForumGroupListUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideGetForumGroupListUseCaseFactory.create(
                builder.forumActivityModule, getForumGroupListUseCaseProvider));
    // Created with no dependencies and assigned before the group, post, notification, collection,
    // user and hot presenters that take it.
    this.forumDataMapperProvider = DoubleCheck.provider(ForumDataMapper_Factory.create());
    // The group presenter needs only the group-list use case and the data mapper.
    this.forumGroupPresenterImplProvider =
        DoubleCheck.provider(
            ForumGroupPresenterImpl_Factory.create(
                provideGetForumGroupListUseCaseProvider, forumDataMapperProvider));
    // This interface binding is injected into both ForumGroupSelectActivity and
    // ForumGroupListFragment and returned by forumGroupPresenter(), so all three see one
    // presenter.
    this.provideForumGroupPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumGroupPresenterFactory.create(
                builder.forumActivityModule, forumGroupPresenterImplProvider));
    this.addTopicUseCaseProvider =
        AddTopicUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideAddTopicUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideAddTopicUseCaseFactory.create(
                builder.forumActivityModule, addTopicUseCaseProvider));
    // Assigned just before the upload use case that is its only consumer.
    this.imageRepositoryProvider = new ImageRepositoryProvider(builder.applicationComponent);
    // The only use case built on the image repository.
    this.forumUploadUseCaseProvider =
        ForumUploadUseCase_Factory.create(
            imageRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideForumUploadUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumUploadUseCaseFactory.create(
                builder.forumActivityModule, forumUploadUseCaseProvider));
    // The post presenter combines the add-topic and upload use cases with the data mapper and the
    // helper.
    this.forumPostPresenterImplProvider =
        DoubleCheck.provider(
            ForumPostPresenterImpl_Factory.create(
                provideAddTopicUseCaseProvider,
                provideForumUploadUseCaseProvider,
                forumDataMapperProvider,
                forumHelperProvider));
    this.provideForumPostPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumPostPresenterFactory.create(
                builder.forumActivityModule, forumPostPresenterImplProvider));
    // The reply, event replies, event report and event favor use cases below feed the replies
    // presenter; the last three are reused by the event detail presenter.
    this.replyUseCaseProvider =
        ReplyUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideReplyUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideReplyUseCaseFactory.create(
                builder.forumActivityModule, replyUseCaseProvider));
    this.eventRepliesUseCaseProvider =
        EventRepliesUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideEventRepliesUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideEventRepliesUseCaseFactory.create(
                builder.forumActivityModule, eventRepliesUseCaseProvider));
    this.eventReportUseCaseProvider =
        EventReportUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideEventReportUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideEventReportUseCaseFactory.create(
                builder.forumActivityModule, eventReportUseCaseProvider));
    this.eventFavorUseCaseProvider =
        EventFavorUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideEventFavorUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideEventFavorUseCaseFactory.create(
                builder.forumActivityModule, eventFavorUseCaseProvider));
    // Uncached factory for the replies presenter; the replies list uses this factory's own mapper
    // from an inline, uncached mapper factory.
    this.forumRepliesPresenterImplProvider =
        ForumRepliesPresenterImpl_Factory.create(
            provideReplyUseCaseProvider,
            provideEventRepliesUseCaseProvider,
            provideEventReportUseCaseProvider,
            provideEventFavorUseCaseProvider,
            ForumReplyModelMapper_Factory.create());
    // The module binding is what makes the replies presenter a single instance per component,
    // since the factory above is not scoped.
    this.provideForumRepliyPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumRepliyPresenterFactory.create(
                builder.forumActivityModule, forumRepliesPresenterImplProvider));
    // Events and event reply-delete use cases are consumed only by the event detail presenter.
    this.eventsUseCaseProvider =
        EventsUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideEventUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideEventUseCaseFactory.create(
                builder.forumActivityModule, eventsUseCaseProvider));
    this.eventReplyDeleteUseCaseProvider =
        EventReplyDeleteUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideEventReplyDeleteUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideEventReplyDeleteUseCaseFactory.create(
                builder.forumActivityModule, eventReplyDeleteUseCaseProvider));
    // Like the topic notification reply use case, this one is assembled inside the module from the
    // repository and thread providers.
    this.provideForumEventNotificationReplyUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumEventNotificationReplyUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Mixes event-specific use cases with the share-statistics use case assigned much earlier, so
    // the event detail screen shares that instance with the topic and review presenters.
    this.forumEventDetailPresenterImplProvider =
        ForumEventDetailPresenterImpl_Factory.create(
            provideEventUseCaseProvider,
            TopicModelMapper_Factory.create(),
            provideEventRepliesUseCaseProvider,
            ForumReplyModelMapper_Factory.create(),
            provideEventFavorUseCaseProvider,
            provideEventReportUseCaseProvider,
            provideEventReplyDeleteUseCaseProvider,
            provideForumEventNotificationReplyUseCaseProvider,
            provideForumShareStaticsUseCaseProvider);
    this.provideForumEventPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumEventPresenterFactory.create(
                builder.forumActivityModule, forumEventDetailPresenterImplProvider));
    // The reply-event and reply-kol use cases are consumed only by the reply presenter below.
    this.forumReplyEventUseCaseProvider =
        ForumReplyEventUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideForumReplyEventUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumReplyEventUseCaseFactory.create(
                builder.forumActivityModule, forumReplyEventUseCaseProvider));
    this.forumReplyKolUseCaseProvider =
        ForumReplyKolUseCase_Factory.create(
            forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideForumReplyKolUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumReplyKolUseCaseFactory.create(
                builder.forumActivityModule, forumReplyKolUseCaseProvider));
    // Reuses the forum reply and topic report use cases from the topic graph and the event report
    // use case from the event graph, so reports filed from the reply screen go through those same
    // cached instances.
    this.forumReplyPresenterImplProvider =
        ForumReplyPresenterImpl_Factory.create(
            provideForumReplyUseCaseProvider,
            provideForumReplyEventUseCaseProvider,
            provideTopicReportUseCaseProvider,
            provideEventReportUseCaseProvider,
            provideForumReplyKolUseCaseProvider,
            ForumReplyModelMapper_Factory.create(),
            forumHelperProvider);
    this.provideForumReplyPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumReplyPresenterFactory.create(
                builder.forumActivityModule, forumReplyPresenterImplProvider));
    // Register and update-profile use cases read the forum user repository, not the forum
    // repository.
    this.provideForumRegisterUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumRegisterUseCaseFactory.create(
                builder.forumActivityModule,
                forumUserRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumUpdateProfileUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumUpdateProfileUseCaseFactory.create(
                builder.forumActivityModule,
                forumUserRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The profile presenter is injected into the register, edit-user-info and edit-nickname
    // activities, so within one component all three share its state.
    this.forumProfilePresenterImplProvider =
        DoubleCheck.provider(
            ForumProfilePresenterImpl_Factory.create(
                provideForumRegisterUseCaseProvider,
                provideForumUpdateProfileUseCaseProvider,
                ForumUserInfoModelMapper_Factory.create()));
    this.provideForumProfilePresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumProfilePresenterFactory.create(
                builder.forumActivityModule, forumProfilePresenterImplProvider));
    // Notification list and clear use cases feed only the notification presenter.
    this.provideForumGetNotificationListUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumGetNotificationListUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumClearNotificationUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumClearNotificationUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The module builds the notification presenter itself from the two use cases and the shared
    // data mapper.
    this.provideForumNotificationPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumNotificationPresenterFactory.create(
                builder.forumActivityModule,
                provideForumGetNotificationListUseCaseProvider,
                provideForumClearNotificationUseCaseProvider,
                forumDataMapperProvider));
    this.provideForumMyTopicUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumMyTopicUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumMyCollectionUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumMyCollectionUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Uncached presenter factory; the scoped interface binding below limits it to one instance per
    // component.
    this.forumCollectionPresenterImplProvider =
        ForumCollectionPresenterImpl_Factory.create(
            provideForumMyTopicUseCaseProvider,
            provideForumMyCollectionUseCaseProvider,
            forumDataMapperProvider);
    this.provideForumCollectionPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumCollectionPresenterFactory.create(
                builder.forumActivityModule, forumCollectionPresenterImplProvider));
    // The three person use cases, together with the follow-user use case from the topic graph,
    // supply the user presenter.
    this.provideForumPersonInfoUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumPersonInfoUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumPersonTopicUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumPersonTopicUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumPersonJoinTopicUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumPersonJoinTopicUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Because the follow-user provider is shared with the topic and review presenters, following
    // from the user screen uses the same use case object.
    this.forumUserPresenterImplProvider =
        DoubleCheck.provider(
            ForumUserPresenterImpl_Factory.create(
                forumDataMapperProvider,
                provideForumPersonInfoUseCaseProvider,
                provideForumFollowUserUseCaseProvider,
                provideForumPersonTopicUseCaseProvider,
                provideForumPersonJoinTopicUseCaseProvider));
    this.provideForumUserPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumUserPresenterFactory.create(
                builder.forumActivityModule, forumUserPresenterImplProvider));
    // The next six use cases all exist to feed the home presenter; the add-topic-check use case is
    // also used by the hot presenter.
    this.provideForumUserInfoUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumUserInfoUseCaseFactory.create(
                builder.forumActivityModule,
                forumUserRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumGetNotificationCountUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumGetNotificationCountUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumHasNewEventUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumHasNewEventUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // This factory's create method takes the thread providers before the repository, unlike the
    // other use-case factories here.
    this.addTopicCheckUseCaseProvider =
        AddTopicCheckUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, forumRepositoryProvider);
    this.provideAddTopicCheckUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideAddTopicCheckUseCaseFactory.create(
                builder.forumActivityModule, addTopicCheckUseCaseProvider));
    this.provideForumHasNewFollowUserUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumHasNewFollowUserUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumNotifyInfoUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumNotifyInfoUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned just before the home presenter, its only consumer within initialize.
    this.userConfigRepositoryProvider =
        new UserConfigRepositoryProvider(builder.applicationComponent);
    // The home presenter takes six use cases plus Gson, the helper and four repository adapters;
    // every provider it lists must already be assigned, which is why this step comes near the end.
    this.forumHomePresenterImplProvider =
        DoubleCheck.provider(
            ForumHomePresenterImpl_Factory.create(
                provideForumUserInfoUseCaseProvider,
                provideForumGetNotificationCountUseCaseProvider,
                provideForumHasNewEventUseCaseProvider,
                provideAddTopicCheckUseCaseProvider,
                provideForumHasNewFollowUserUseCaseProvider,
                provideForumNotifyInfoUseCaseProvider,
                gsonProvider,
                forumHelperProvider,
                userConfigRepositoryProvider,
                forumUserRepositoryProvider,
                appSettingsRepositoryProvider,
                forumRepositoryProvider));
    this.provideForumHomePresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumHomePresenterFactory.create(
                builder.forumActivityModule, forumHomePresenterImplProvider));
    // Hot presenter needs the repository, the shared data mapper and the add-topic-check use case
    // assigned above.
    this.provideForumHotPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumHotPresenterFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                forumDataMapperProvider,
                provideAddTopicCheckUseCaseProvider));
    // The get-event-list use case and event info mapper feed only the event list presenter.
    this.provideGetEventListUseCaseProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideGetEventListUseCaseFactory.create(
                builder.forumActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Event list items use their own mapper type, separate from ForumDataMapper.
    this.forumEventInfoMapperProvider = DoubleCheck.provider(ForumEventInfoMapper_Factory.create());
    this.forumEventListPresenterImplProvider =
        DoubleCheck.provider(
            ForumEventListPresenterImpl_Factory.create(
                provideGetEventListUseCaseProvider, forumEventInfoMapperProvider));
    this.provideForumEventListPresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumEventListPresenterFactory.create(
                builder.forumActivityModule, forumEventListPresenterImplProvider));
    // Final step; the college presenter depends on nothing else in the graph, so its position at
    // the end is not forced by any dependency.
    this.forumCollegeModelMapperProvider = DoubleCheck.provider(ForumCollegeModelMapper_Factory.create());
    this.provideForumCollegePresenterProvider =
        DoubleCheck.provider(
            ForumActivityModule_ProvideForumCollegePresenterFactory.create(
                builder.forumActivityModule, forumCollegeModelMapperProvider));
  }

  /**
   * Returns the activity cached from ActivityModule, the same object handed to every
   * ForumTopicAdapter built by this component.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * This and the provision methods below forward to the application component on every call
   * without caching; a null result throws NullPointerException carrying the quoted message rather
   * than returning null.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BaseApplication application() {
    return Preconditions.checkNotNull(
        applicationComponent.application(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApplicationActionProxy applicationActionProxy() {
    return Preconditions.checkNotNull(
        applicationComponent.applicationActionProxy(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationManager locationManager() {
    return Preconditions.checkNotNull(
        applicationComponent.locationManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppSettingsRepository appSettingsRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.userConfigRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ForumUserInfoCache forumUserInfoCache() {
    return Preconditions.checkNotNull(
        applicationComponent.forumUserInfoCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same repository the forum repository adapter hands to use cases, fetched directly from the
   * application component.
   */
  @Override
  public ForumRepository forumRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.forumRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeMainCoupleInfoCache homeMainCoupleInfoCache() {
    return Preconditions.checkNotNull(
        applicationComponent.homeMainCoupleInfoCache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {
    return Preconditions.checkNotNull(
        applicationComponent.httpErrorProcessProxy(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseFactory databaseFactory() {
    return Preconditions.checkNotNull(
        applicationComponent.databaseFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {
    return Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNull(
        applicationComponent.threadExecutor(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageRepository imageRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.imageRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(
        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(ForumActivity forumActivity) {

  }

  /**
   * Each inject overload delegates to a private method that fills the instance's fields and
   * returns it; the return value is discarded here.
   */
  @Override
  public void inject(ForumTopicActivity forumTopicActivity) {
    injectForumTopicActivity(forumTopicActivity);
  }

  @Override
  public void inject(ForumReviewActivity forumReviewActivity) {
    injectForumReviewActivity(forumReviewActivity);
  }

  @Override
  public void inject(ForumGroupSelectActivity forumGroupSelectActivity) {
    injectForumGroupSelectActivity(forumGroupSelectActivity);
  }

  @Override
  public void inject(ForumGroupListFragment forumGroupListFragment) {
    injectForumGroupListFragment(forumGroupListFragment);
  }

  @Override
  public void inject(ForumPostActivity forumPostActivity) {
    injectForumPostActivity(forumPostActivity);
  }

  /**
   * Parameter name spelled as it stands; it is passed straight through.
   */
  @Override
  public void inject(ForumRepliesActivity forumReliesActivity) {
    injectForumRepliesActivity(forumReliesActivity);
  }

  @Override
  public void inject(ForumEventDetailActivity forumEventDetailActivity) {
    injectForumEventDetailActivity(forumEventDetailActivity);
  }

  @Override
  public void inject(ForumReplyActivity forumReplyActivity) {
    injectForumReplyActivity(forumReplyActivity);
  }

  @Override
  public void inject(ForumGroupDetailActivity forumGroupDetailActivity) {
    injectForumGroupDetailActivity(forumGroupDetailActivity);
  }

  @Override
  public void inject(ForumSettingActivity forumSettingActivity) {
    injectForumSettingActivity(forumSettingActivity);
  }

  @Override
  public void inject(ForumRegisterActivity forumRegisterActivity) {
    injectForumRegisterActivity(forumRegisterActivity);
  }

  @Override
  public void inject(ForumEditUserInfoActivity forumEditUserInfoActivity) {
    injectForumEditUserInfoActivity(forumEditUserInfoActivity);
  }

  @Override
  public void inject(ForumEditNicknameActivity forumEditNicknameActivity) {
    injectForumEditNicknameActivity(forumEditNicknameActivity);
  }

  @Override
  public void inject(ForumNotificationActivity forumNotificationActivity) {
    injectForumNotificationActivity(forumNotificationActivity);
  }

  @Override
  public void inject(ForumEventListActivity forumEventListActivity) {

  }

  @Override
  public void inject(ForumCollectionActivity forumCollectionActivity) {
    injectForumCollectionActivity(forumCollectionActivity);
  }

  @Override
  public void inject(ForumUserActivity forumUserActivity) {
    injectForumUserActivity(forumUserActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {

  }

  @Override
  public void inject(ForumFragment forumFragment) {
    injectForumFragment(forumFragment);
  }

  /**
   * Although the parameter is named like the home fragment, this overload takes a ForumHotFragment
   * and injects hot-screen dependencies.
   */
  @Override
  public void inject(ForumHotFragment forumFragment) {
    injectForumHotFragment(forumFragment);
  }

  @Override
  public void inject(ForumEventListFragment forumEventListFragment) {
    injectForumEventListFragment(forumEventListFragment);
  }

  @Override
  public void inject(ForumCollegeFragment forumCollegeFragment) {
    injectForumCollegeFragment(forumCollegeFragment);
  }

  @Override
  public void inject(ForumEventListFragmentNew forumEventListFragmentNew) {
    injectForumEventListFragmentNew(forumEventListFragmentNew);
  }

  /**
   * Returns the scoped UseCase binding, so callers get the same group-list use case instance that
   * the group presenter holds.
   */
  @Override
  public UseCase getForumGroupListUseCase() {
    return provideGetForumGroupListUseCaseProvider.get();
  }

  /**
   * The same cached instance the home presenter was built with.
   */
  @Override
  public UseCase forumGetNotificationCountUseCase() {
    return provideForumGetNotificationCountUseCaseProvider.get();
  }

  @Override
  public UseCase hasNewEventUseCase() {
    return provideForumHasNewEventUseCaseProvider.get();
  }

  /**
   * Despite its name, this returns the application component's forum setting repository, checked
   * for null like the other provision methods.
   */
  @Override
  public ForumSettingRepository forumProfileRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The single shared data mapper, not a new instance per call.
   */
  @Override
  public ForumDataMapper forumdataMapper() {
    return forumDataMapperProvider.get();
  }

  /**
   * Same presenter object that the group select activity and group list fragment receive.
   */
  @Override
  public ForumGroupPresenter forumGroupPresenter() {
    return provideForumGroupPresenterProvider.get();
  }

  /**
   * The component-wide helper instance shared with presenters and injected screens.
   */
  @Override
  public ForumHelper forumHelper() {
    return forumHelperProvider.get();
  }

  /**
   * Sets seven fields on the topic activity, each through its own injector call; the presenter and
   * helper are shared, while the adapter and mapper are fresh objects for this activity.
   */
  private ForumTopicActivity injectForumTopicActivity(ForumTopicActivity instance) {
    ForumTopicActivity_MembersInjector.injectMPresenter(instance, provideForumTopicPresenterProvider.get());
    // getForumTopicAdapter builds a new adapter here, so two activities injected from one
    // component never share an adapter.
    ForumTopicActivity_MembersInjector.injectMForumTopicAdapter(instance, getForumTopicAdapter());
    ForumTopicActivity_MembersInjector.injectMForumShare(instance, forumShareProvider.get());
    ForumTopicActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    // A directly constructed mapper, separate from the ones the presenter received through its
    // factory.
    ForumTopicActivity_MembersInjector.injectMapper(instance, new TopicModelMapper());
    // The setting repository comes straight from the application component, not through the
    // adapter provider, so a null result fails here during injection.
    ForumTopicActivity_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumTopicActivity_MembersInjector.injectForumRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Mirrors the topic activity's injection but supplies the review presenter binding.
   */
  private ForumReviewActivity injectForumReviewActivity(ForumReviewActivity instance) {
    ForumReviewActivity_MembersInjector.injectMPresenter(instance, provideForumReviewPresenterProvider.get());
    ForumReviewActivity_MembersInjector.injectMForumTopicAdapter(instance, getForumTopicAdapter());
    ForumReviewActivity_MembersInjector.injectMForumShare(instance, forumShareProvider.get());
    ForumReviewActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    ForumReviewActivity_MembersInjector.injectMapper(instance, new TopicModelMapper());
    ForumReviewActivity_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumReviewActivity_MembersInjector.injectForumRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives the same group presenter as the group picker.
   */
  private ForumGroupListFragment injectForumGroupListFragment(ForumGroupListFragment instance) {
    // The group presenter reaching this fragment is the cached interface binding, built on the
    // scoped group-list use case.
    ForumGroupListFragment_MembersInjector.injectForumPresenter(instance, provideForumGroupPresenterProvider.get());
    // A new DataManager is constructed for every injection and is not part of the graph, so each
    // fragment gets its own.
    ForumGroupListFragment_MembersInjector.injectDataManager(instance, new DataManager());
    return instance;
  }

  /**
   * Receives only the group presenter.
   */
  private ForumGroupSelectActivity injectForumGroupSelectActivity(
      ForumGroupSelectActivity instance) {
    ForumGroupSelectActivity_MembersInjector.injectMPresenter(instance, provideForumGroupPresenterProvider.get());
    return instance;
  }

  /**
   * The post activity gets the face factory and setting repository from the application component
   * and the cached post presenter.
   */
  private ForumPostActivity injectForumPostActivity(ForumPostActivity instance) {
    ForumPostActivity_MembersInjector.injectMClassicFaceFactory(instance, Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(),
        "Cannot return null from a non-@Nullable component method"));
    ForumPostActivity_MembersInjector.injectMPresenter(instance, provideForumPostPresenterProvider.get());
    ForumPostActivity_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The replies activity gets the cached replies presenter and a fresh topic adapter.
   */
  private ForumRepliesActivity injectForumRepliesActivity(ForumRepliesActivity instance) {
    ForumRepliesActivity_MembersInjector.injectMPresenter(instance, provideForumRepliyPresenterProvider.get());
    ForumRepliesActivity_MembersInjector.injectMForumTopicAdapter(instance, getForumTopicAdapter());
    ForumRepliesActivity_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The event detail screen's adapter field is filled with a ForumTopicAdapter from
   * getForumTopicAdapter, the same kind of adapter the topic screens use.
   */
  private ForumEventDetailActivity injectForumEventDetailActivity(
      ForumEventDetailActivity instance) {
    ForumEventDetailActivity_MembersInjector.injectMForumEventAdapter(instance, getForumTopicAdapter());
    ForumEventDetailActivity_MembersInjector.injectMPresenter(instance, provideForumEventPresenterProvider.get());
    ForumEventDetailActivity_MembersInjector.injectMAppSettingsRepository(instance, Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumEventDetailActivity_MembersInjector.injectMForumShare(instance, forumShareProvider.get());
    ForumEventDetailActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    ForumEventDetailActivity_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The reply activity needs only its presenter.
   */
  private ForumReplyActivity injectForumReplyActivity(ForumReplyActivity instance) {
    ForumReplyActivity_MembersInjector.injectMPresenter(instance, provideForumReplyPresenterProvider.get());
    return instance;
  }

  /**
   * The group detail activity receives no presenter, only the helper and app settings repository.
   */
  private ForumGroupDetailActivity injectForumGroupDetailActivity(
      ForumGroupDetailActivity instance) {
    ForumGroupDetailActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    ForumGroupDetailActivity_MembersInjector.injectMAppSettingsRepository(instance, Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Everything here except the helper is fetched from the application component on each injection.
   */
  private ForumSettingActivity injectForumSettingActivity(ForumSettingActivity instance) {
    ForumSettingActivity_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumSettingActivity_MembersInjector.injectMForumUserRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumUserRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumSettingActivity_MembersInjector.injectMUserConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.userConfigRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumSettingActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    return instance;
  }

  /**
   * Register, edit-user-info and edit-nickname all take the profile presenter binding, so they
   * share one instance per component.
   */
  private ForumRegisterActivity injectForumRegisterActivity(ForumRegisterActivity instance) {
    ForumRegisterActivity_MembersInjector.injectMPresenter(instance, provideForumProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Besides the shared profile presenter this screen also gets the forum user repository directly.
   */
  private ForumEditUserInfoActivity injectForumEditUserInfoActivity(
      ForumEditUserInfoActivity instance) {
    ForumEditUserInfoActivity_MembersInjector.injectMPresenter(instance, provideForumProfilePresenterProvider.get());
    ForumEditUserInfoActivity_MembersInjector.injectMForumUserRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumUserRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The edit-nickname activity needs only the shared profile presenter.
   */
  private ForumEditNicknameActivity injectForumEditNicknameActivity(
      ForumEditNicknameActivity instance) {
    ForumEditNicknameActivity_MembersInjector.injectMPresenter(instance, provideForumProfilePresenterProvider.get());
    return instance;
  }

  /**
   * The notification activity gets the module-built notification presenter and four
   * application-level objects.
   */
  private ForumNotificationActivity injectForumNotificationActivity(
      ForumNotificationActivity instance) {
    ForumNotificationActivity_MembersInjector.injectMFaceFactory(instance, Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(),
        "Cannot return null from a non-@Nullable component method"));
    ForumNotificationActivity_MembersInjector.injectMPresenter(instance, provideForumNotificationPresenterProvider.get());
    ForumNotificationActivity_MembersInjector.injectMAppSettingsRepository(instance, Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumNotificationActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    ForumNotificationActivity_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The setting repository is injected twice, into two fields; both receive whatever the
   * application component returns at that moment.
   */
  private ForumCollectionActivity injectForumCollectionActivity(
      ForumCollectionActivity instance) {
    ForumCollectionActivity_MembersInjector.injectMPresenter(instance, provideForumCollectionPresenterProvider.get());
    ForumCollectionActivity_MembersInjector.injectMAppSettingsRepository(instance, Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumCollectionActivity_MembersInjector.injectMFaceFactory(instance, Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(),
        "Cannot return null from a non-@Nullable component method"));
    ForumCollectionActivity_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumCollectionActivity_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The user screen receives the presenter built on the person and follow use cases.
   */
  private ForumUserActivity injectForumUserActivity(ForumUserActivity instance) {
    ForumUserActivity_MembersInjector.injectMPresenter(instance, provideForumUserPresenterProvider.get());
    ForumUserActivity_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumUserActivity_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    ForumUserActivity_MembersInjector.injectMUserConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.userConfigRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The home fragment receives the home presenter, the one that combines user info, notification
   * counts and new-event checks.
   */
  private ForumFragment injectForumFragment(ForumFragment instance) {
    ForumFragment_MembersInjector.injectMPresenter(instance, provideForumHomePresenterProvider.get());
    ForumFragment_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    return instance;
  }

  /**
   * Injects the hot presenter plus the face factory, helper and setting repository, the latter
   * into two fields.
   */
  private ForumHotFragment injectForumHotFragment(ForumHotFragment instance) {
    ForumHotFragment_MembersInjector.injectMFaceFactory(instance, Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(),
        "Cannot return null from a non-@Nullable component method"));
    ForumHotFragment_MembersInjector.injectMPresenter(instance, provideForumHotPresenterProvider.get());
    ForumHotFragment_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumHotFragment_MembersInjector.injectMForumHelper(instance, forumHelperProvider.get());
    ForumHotFragment_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both event list fragments receive the same cached event list presenter.
   */
  private ForumEventListFragment injectForumEventListFragment(ForumEventListFragment instance) {
    ForumEventListFragment_MembersInjector.injectMPresenter(instance, provideForumEventListPresenterProvider.get());
    ForumEventListFragment_MembersInjector.injectMAppSettingsRepository(instance, Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumEventListFragment_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumEventListFragment_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The college fragment needs only the college presenter.
   */
  private ForumCollegeFragment injectForumCollegeFragment(ForumCollegeFragment instance) {
    ForumCollegeFragment_MembersInjector.injectMPresenter(instance, provideForumCollegePresenterProvider.get());
    return instance;
  }

  /**
   * Identical field set to ForumEventListFragment, so the two fragment types are interchangeable
   * from the component's side.
   */
  private ForumEventListFragmentNew injectForumEventListFragmentNew(
      ForumEventListFragmentNew instance) {
    ForumEventListFragmentNew_MembersInjector.injectMPresenter(instance, provideForumEventListPresenterProvider.get());
    ForumEventListFragmentNew_MembersInjector.injectMAppSettingsRepository(instance, Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumEventListFragmentNew_MembersInjector.injectMForumSettingRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    ForumEventListFragmentNew_MembersInjector.injectMConfigRepository(instance, Preconditions.checkNotNull(
        applicationComponent.forumSettingRepository(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each adapter class holds the application component and turns one of its provision methods into
   * a Provider; get() calls the component every time and never caches.
   */
  private static class ForumRepositoryProvider implements Provider<ForumRepository> {
    private final ApplicationComponent applicationComponent;

    ForumRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Throws NullPointerException with the quoted message if the application component returns
     * null.
     */
    @Override
    public ForumRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.forumRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Handed to every use-case factory in initialize.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Paired with the thread executor in every use-case factory.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the topic and review presenters; inject methods fetch this repository from the
   * application component directly instead.
   */
  private static class ForumSettingRepositoryProvider implements Provider<ForumSettingRepository> {
    private final ApplicationComponent applicationComponent;

    ForumSettingRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ForumSettingRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.forumSettingRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds ForumHelper, the home presenter and the register, update-profile and user-info use
   * cases.
   */
  private static class ForumUserRepositoryProvider implements Provider<ForumUserRepository> {
    private final ApplicationComponent applicationComponent;

    ForumUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ForumUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.forumUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds ForumHelper, ForumShare and the home presenter.
   */
  private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;

    AppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppSettingsRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.appSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds ForumHelper and the home presenter.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the upload use case.
   */
  private static class ImageRepositoryProvider implements Provider<ImageRepository> {
    private final ApplicationComponent applicationComponent;

    ImageRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.imageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the home presenter.
   */
  private static class UserConfigRepositoryProvider implements Provider<UserConfigRepository> {
    private final ApplicationComponent applicationComponent;

    UserConfigRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserConfigRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userConfigRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two modules and the application component; each setter rejects null immediately
   * with NullPointerException, so a missing value can only come from never calling the setter.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ForumActivityModule forumActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * ActivityModule is checked first, so when both required parts are missing the exception names
     * ActivityModule; the forum module is optional and defaults to a new instance.
     */
    public ForumActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // A default module is created here, so callers that never set one still get a working
      // component.
      if (forumActivityModule == null) {
        this.forumActivityModule = new ForumActivityModule();
      }
      // Without the application component, none of the adapter providers or provision methods
      // could supply repositories, threads or Gson.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a separate component with its own scoped instances, so screens
      // injected from different components never share presenters or helpers.
      return new DaggerForumActivityComponent(this);
    }

    /**
     * Required; build() throws IllegalStateException if this was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional; replacing the default lets the caller control how every module-bound use case and
     * presenter is constructed.
     */
    public Builder forumActivityModule(ForumActivityModule forumActivityModule) {
      this.forumActivityModule = Preconditions.checkNotNull(forumActivityModule);
      return this;
    }

    /**
     * Required; it supplies every repository, thread and application-level object used by the
     * graph.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
