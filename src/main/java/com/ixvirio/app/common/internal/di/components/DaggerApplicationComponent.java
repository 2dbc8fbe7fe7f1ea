/*
 * Builds and holds the application-wide object graph. A Builder takes an ApplicationModule, and
 * the private constructor then runs initialize followed by initialize2, which assign every
 * provider field in dependency order. The ApplicationComponent accessors hand out what those
 * providers make. Most bindings are wrapped in Dagger's DoubleCheck, so the first get() builds the
 * object and every later call, from an accessor or from another provider, returns that same
 * object. Network API factories share one set of inputs: context, a params processor, the HTTP
 * error proxy, Gson and app settings. They feed data factories and repositories, which module
 * methods expose under domain interfaces; the image repository is first declared through a
 * DelegateFactory placeholder.
 */
package com.ixvirio.app.common.internal.di.components;

import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import android.os.Handler;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.AppManager_Factory;
import com.ixvirio.app.common.application.proxy.AppLifecycleManager;
import com.ixvirio.app.common.application.proxy.ApplicationProxy;
import com.ixvirio.app.common.application.proxy.ApplicationProxy_Factory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_AdRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ForegroundChangedManagerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideAccountRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideActivityProxyListenerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideAppInfoFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideAppModelCacheFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideAppModelRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideApplicationProxyListenerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideAppsDatabaseFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideFragmentProxyListenerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideHandlerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideHomeAppsCacheFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideUrlCreatorFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideXeaEnvironmentFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvidesLoggerDatabaseFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvidesLoggerRespositoryFactory;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.common.view.proxy.ActivityProxy_Factory;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.common.view.proxy.FragmentProxy_Factory;
import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.cache.HomeAppsCache;
import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.cache.impl.AppModelCacheImpl_Factory;
import com.ixvirio.app.data.cache.impl.AppModelCacheImpl_MembersInjector;
import com.ixvirio.app.data.cache.impl.HomeAppsCacheImpl_Factory;
import com.ixvirio.app.data.cache.impl.UserCacheImpl_Factory;
import com.ixvirio.app.data.database.apps.AppsDataBaseManager_Factory;
import com.ixvirio.app.data.database.apps.AppsDatabase;
import com.ixvirio.app.data.database.apps.impl.AppsDatabaseImpl_Factory;
import com.ixvirio.app.data.database.logger.impl.LoggerDatabaseImpl_Factory;
import com.ixvirio.app.data.entity.mapper.AppModelEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.LoggerEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.UserEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.ad.AdEntityDataMapper_Factory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.UrlCreatorImpl_Factory;
import com.ixvirio.app.data.net.account.AccountApi_Factory;
import com.ixvirio.app.data.net.account.AccountApi_MembersInjector;
import com.ixvirio.app.data.net.account.UploadRegisterAvatarApi_Factory;
import com.ixvirio.app.data.net.account.UploadRegisterAvatarApi_MembersInjector;
import com.ixvirio.app.data.net.ad.AdsApi_Factory;
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.net.address.HttpAddressManager_Factory;
import com.ixvirio.app.data.net.base.LogApi_Factory;
import com.ixvirio.app.data.net.base.RefreshCouplePhotoApi_Factory;
import com.ixvirio.app.data.repository.AccountDataRepository_Factory;
import com.ixvirio.app.data.repository.AdDataRepository_Factory;
import com.ixvirio.app.data.repository.AppModelDataRepository_Factory;
import com.ixvirio.app.data.repository.LoggerDataRepository_Factory;
import com.ixvirio.app.data.repository.UserDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.ad.AdLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.ad.AdRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.appmodel.AppModelStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.logger.LoggerDataStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.user.UserDataStoreFactory_Factory;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.common.UIThread;
import com.ixvirio.app.common.UIThread_Factory;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.BaseApplication_MembersInjector;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy_Factory;
import com.ixvirio.app.common.application.proxy.listener.ApplicationActionProxyListener;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideApplicationActionProxyListenerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideClassicFaceFactoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideContextFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideForumProfileCacheFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideForumRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideForumSettingRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideForumUserInfoCacheFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideForumUserRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideGsonFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideHomeMainCoupleInfoCacheFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideHttpErrorProcessProxyListenerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideImageRepositoryFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideLocationManagerFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.ixvirio.app.common.internal.di.modules.ApplicationModule_UploadTokenRepositoryFactory;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.data.cache.ForumSettingCache;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.cache.impl.ForumSettingCacheImpl;
import com.ixvirio.app.data.cache.impl.ForumSettingCacheImpl_Factory;
import com.ixvirio.app.data.cache.impl.ForumUserInfoCacheImpl;
import com.ixvirio.app.data.cache.impl.ForumUserInfoCacheImpl_Factory;
import com.ixvirio.app.data.cache.impl.HomeMainCoupleInfoCacheImpl;
import com.ixvirio.app.data.cache.impl.HomeMainCoupleInfoCacheImpl_Factory;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseFactory_Factory;
import com.ixvirio.app.data.entity.mapper.ForumReplyEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.forum.ForumEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.forum.ForumEventEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.forum.ForumSettingEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumSettingEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.forum.ForumTopicEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.forum.ForumTopicRepliesEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.forum.ForumUserInfoEntityDataMapper_Factory;
import com.ixvirio.app.data.executor.JobExecutor;
import com.ixvirio.app.data.executor.JobExecutor_Factory;
import com.ixvirio.app.data.net.GetUploadTokenApi_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.HttpErrorProcessProxy_Factory;
import com.ixvirio.app.data.net.XHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.forum.CollectApi_Factory;
import com.ixvirio.app.data.net.forum.EventFavorReplyApi_Factory;
import com.ixvirio.app.data.net.forum.EventRepliesApi_Factory;
import com.ixvirio.app.data.net.forum.EventReplyDeleteApi_Factory;
import com.ixvirio.app.data.net.forum.EventReportApi_Factory;
import com.ixvirio.app.data.net.forum.ForumEventApi_Factory;
import com.ixvirio.app.data.net.forum.ForumEventListApi_Factory;
import com.ixvirio.app.data.net.forum.ForumFollowApi_Factory;
import com.ixvirio.app.data.net.forum.ForumGroupApi_Factory;
import com.ixvirio.app.data.net.forum.ForumHasNewEventApi_Factory;
import com.ixvirio.app.data.net.forum.ForumIndexListApi_Factory;
import com.ixvirio.app.data.net.forum.ForumMyFavorApi_Factory;
import com.ixvirio.app.data.net.forum.ForumMyTopicsApi_Factory;
import com.ixvirio.app.data.net.forum.ForumNotificationApi_Factory;
import com.ixvirio.app.data.net.forum.ForumNotificationEventReplyApi_Factory;
import com.ixvirio.app.data.net.forum.ForumNotificationTopicReplyApi_Factory;
import com.ixvirio.app.data.net.forum.ForumPersonApi_Factory;
import com.ixvirio.app.data.net.forum.ForumPostApi_Factory;
import com.ixvirio.app.data.net.forum.ForumReplyApi_Factory;
import com.ixvirio.app.data.net.forum.ForumReplyEventApi_Factory;
import com.ixvirio.app.data.net.forum.ForumReplyKolApi_Factory;
import com.ixvirio.app.data.net.forum.ForumReviewApi_Factory;
import com.ixvirio.app.data.net.forum.ForumShareStatisticsApi_Factory;
import com.ixvirio.app.data.net.forum.ForumTopicApi_Factory;
import com.ixvirio.app.data.net.forum.ForumTopicDeleteApi_Factory;
import com.ixvirio.app.data.net.forum.ForumTopicListApi_Factory;
import com.ixvirio.app.data.net.forum.ForumUserInfoApi_Factory;
import com.ixvirio.app.data.net.forum.RepliesDetailApi_Factory;
import com.ixvirio.app.data.net.forum.TopicRepliesApi_Factory;
import com.ixvirio.app.data.net.forum.TopicRepliesDeleteApi_Factory;
import com.ixvirio.app.data.net.forum.TopicReportApi_Factory;
import com.ixvirio.app.data.net.forum.TopicUserRepliesApi_Factory;
import com.ixvirio.app.data.net.image.AvatarUploadApi_Factory;
import com.ixvirio.app.data.net.image.CouplePhotoUploadApi_Factory;
import com.ixvirio.app.data.net.image.ForumUploadApi_Factory;
import com.ixvirio.app.data.net.image.PrivacyUploadApi_Factory;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.AppSettingsRepository_Factory;
import com.ixvirio.app.data.repository.ForumDataRepository;
import com.ixvirio.app.data.repository.ForumDataRepository_Factory;
import com.ixvirio.app.data.repository.ForumSettingDataRepository;
import com.ixvirio.app.data.repository.ForumSettingDataRepository_Factory;
import com.ixvirio.app.data.repository.ForumUserDataRepository;
import com.ixvirio.app.data.repository.ForumUserDataRepository_Factory;
import com.ixvirio.app.data.repository.ImageDataRepository;
import com.ixvirio.app.data.repository.ImageDataRepository_Factory;
import com.ixvirio.app.data.repository.UploadTokenDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.UserConfigRepository_Factory;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataFactory;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataNotificationFactory;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataNotificationFactory_Factory;
import com.ixvirio.app.data.repository.datasource.forum.ForumSettingStoreFactory;
import com.ixvirio.app.data.repository.datasource.forum.ForumSettingStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.forum.ForumUserInfoFactory;
import com.ixvirio.app.data.repository.datasource.forum.ForumUserInfoFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.UploadTokenRepository;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by keeping one provider per binding. The fields are set once,
 * during construction, and are only read after that. An instance can only be reached through
 * Builder.build(), which returns it after both initialize methods have finished, so no accessor
 * can run against a half-wired graph.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Backs applicationActionProxy() and also the action proxy field that inject sets on
   * BaseApplication. Because it is DoubleCheck-wrapped, both of them receive the same
   * ApplicationActionProxy object.
   */
  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  /**
   * Context from the module. Many API, cache and database factories below take it, so it has to be
   * assigned before any of them is created.
   */
  private Provider<Context> provideContextProvider;

  private Provider<BaseApplication> provideApplicationProvider;

  /**
   * The concrete JobExecutor. It is handed to a module method that supplies the domain
   * ThreadExecutor, and threadExecutor() returns that ThreadExecutor, not this field's object.
   */
  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  /**
   * The concrete UIThread. The module turns it into the PostExecutionThread that
   * postExecutionThread() returns, in the same way the JobExecutor becomes the ThreadExecutor.
   */
  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  /**
   * Assigned inside the expression that builds applicationActionProxyProvider rather than in a
   * statement of its own. No other statement in this class reads it.
   */
  private Provider<ApplicationActionProxyListener>
      provideApplicationActionProxyListenerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  /**
   * The concrete cache is held apart from the interface binding below it. The module's provide
   * method takes this provider and supplies HomeMainCoupleInfoCache. The forum user-info and forum
   * setting caches use the same two-field split.
   */
  private Provider<HomeMainCoupleInfoCacheImpl> homeMainCoupleInfoCacheImplProvider;

  private Provider<HomeMainCoupleInfoCache> provideHomeMainCoupleInfoCacheProvider;

  private Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * One Gson for the graph. It is passed to the caches, the upload and forum APIs, and the member
   * injectors of the account APIs and the app model cache, and gson() returns the same object.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<ForumUserInfoCacheImpl> forumUserInfoCacheImplProvider;

  private Provider<ForumUserInfoCache> provideForumUserInfoCacheProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<HttpErrorProcessProxyListener>
      provideHttpErrorProcessProxyListenerProvider;

  /**
   * A single HTTP error proxy. Every API factory in this class receives this provider, and
   * httpErrorProcessProxy() returns the same kept object.
   */
  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  /**
   * One DatabaseFactory for the component. It is shared by the forum notification factory, the
   * apps database and the logger database, and databaseFactory() returns it too.
   */
  private Provider<DatabaseFactory> databaseFactoryProvider;

  private Provider<FilesBatchUploadApi> filesBatchUploadApiProvider;

  private Provider<ClassicFaceFactory> provideClassicFaceFactoryProvider;

  /**
   * Held as the concrete factory type without DoubleCheck, so nothing in this class caches what it
   * returns. It is the params processor given to the forum, upload, ad, log, avatar and
   * couple-photo APIs and to the upload token repository.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  /**
   * Created in initialize but only read in initialize2, where it becomes an input of
   * ImageDataRepository. It therefore has to exist before initialize2 runs. The privacy upload
   * factory below is in the same position.
   */
  private ForumUploadApi_Factory forumUploadApiProvider;

  private PrivacyUploadApi_Factory privacyUploadApiProvider;

  /**
   * Typed as a plain Provider but filled with a DelegateFactory. That lets
   * provideImageRepositoryProvider take it before the real repository provider can be built; the
   * cast in initialize2 relies on this field still holding that placeholder.
   */
  private Provider<ImageDataRepository> imageDataRepositoryProvider;

  private Provider<ImageRepository> provideImageRepositoryProvider;

  private Provider<ForumSettingCacheImpl> forumSettingCacheImplProvider;

  /**
   * Returned by forumProfileCache() and typed as ForumSettingCache. It is also the input of
   * ForumSettingStoreFactory, so the accessor and the repository chain share the same cache
   * object.
   */
  private Provider<ForumSettingCache> provideForumProfileCacheProvider;

  private Provider<ForumSettingStoreFactory> forumSettingStoreFactoryProvider;

  private Provider<ForumSettingEntityDataMapper> forumSettingEntityDataMapperProvider;

  private Provider<ForumSettingDataRepository> forumSettingDataRepositoryProvider;

  private Provider<ForumSettingRepository> provideForumSettingRepositoryProvider;

  /**
   * Assigned inside the forumUserInfoFactoryProvider expression and kept in a field, though no
   * other statement here reads it.
   */
  private ForumUserInfoApi_Factory forumUserInfoApiProvider;

  private Provider<ForumUserInfoFactory> forumUserInfoFactoryProvider;

  private Provider<ForumUserDataRepository> forumUserDataRepositoryProvider;

  private Provider<ForumUserRepository> provideForumUserRepositoryProvider;

  /**
   * The first of the unscoped forum API factories, each kept in its own field. They are all
   * consumed together by ForumDataFactory, so every one of them must be assigned before that
   * statement.
   */
  private ForumGroupApi_Factory forumGroupApiProvider;

  private ForumTopicApi_Factory forumTopicApiProvider;

  private ForumPostApi_Factory forumPostApiProvider;

  private TopicRepliesApi_Factory topicRepliesApiProvider;

  private ForumEventApi_Factory forumEventApiProvider;

  private EventRepliesApi_Factory eventRepliesApiProvider;

  private EventFavorReplyApi_Factory eventFavorReplyApiProvider;

  private EventReportApi_Factory eventReportApiProvider;

  private EventReplyDeleteApi_Factory eventReplyDeleteApiProvider;

  private TopicRepliesDeleteApi_Factory topicRepliesDeleteApiProvider;

  private TopicReportApi_Factory topicReportApiProvider;

  private CollectApi_Factory collectApiProvider;

  private RepliesDetailApi_Factory repliesDetailApiProvider;

  private ForumEventListApi_Factory forumEventListApiProvider;

  private ForumHasNewEventApi_Factory forumHasNewEventApiProvider;

  private ForumReplyEventApi_Factory forumReplyEventApiProvider;

  private ForumReplyApi_Factory forumReplyApiProvider;

  private ForumTopicListApi_Factory forumTopicListApiProvider;

  private ForumIndexListApi_Factory forumIndexListApiProvider;

  private ForumNotificationEventReplyApi_Factory forumNotificationEventReplyApiProvider;

  private ForumNotificationTopicReplyApi_Factory forumNotificationTopicReplyApiProvider;

  private ForumTopicDeleteApi_Factory forumTopicDeleteApiProvider;

  private ForumMyFavorApi_Factory forumMyFavorApiProvider;

  private ForumMyTopicsApi_Factory forumMyTopicsApiProvider;

  private ForumReplyKolApi_Factory forumReplyKolApiProvider;

  private ForumFollowApi_Factory forumFollowApiProvider;

  private ForumPersonApi_Factory forumPersonApiProvider;

  private ForumShareStatisticsApi_Factory forumShareStatisticsApiProvider;

  private TopicUserRepliesApi_Factory topicUserRepliesApiProvider;

  /**
   * The one forum API factory given to two consumers: ForumDataFactory and
   * ForumDataNotificationFactory. It has no DoubleCheck around it, so nothing in this class makes
   * them share a single instance.
   */
  private ForumNotificationApi_Factory forumNotificationApiProvider;

  private Provider<ForumDataFactory> forumDataFactoryProvider;

  private Provider<ForumDataNotificationFactory> forumDataNotificationFactoryProvider;

  private Provider<ForumDataRepository> forumDataRepositoryProvider;

  private Provider<ForumRepository> provideForumRepositoryProvider;

  /**
   * A second params processor, separate from the Xea one but built from the same app settings. The
   * upload token API and both account APIs use it, and the upload token repository receives both
   * processors.
   */
  private XHttpParamsProcessor_Factory xHttpParamsProcessorProvider;

  /**
   * Assigned inside the uploadTokenDataRepositoryProvider expression. No other statement reads the
   * field afterwards.
   */
  private GetUploadTokenApi_Factory getUploadTokenApiProvider;

  /**
   * Unscoped, and read only through uploadTokenRepositoryProvider. The DoubleCheck there calls the
   * module once and keeps the repository it returns, which is why uploadTokenRepository() gives
   * back the same object on every call.
   */
  private UploadTokenDataRepository_Factory uploadTokenDataRepositoryProvider;

  private Provider<UploadTokenRepository> uploadTokenRepositoryProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The activity, fragment and application proxies are each built from a listener that the module
   * provides. The listener factories are created inline and are neither stored nor wrapped in
   * DoubleCheck; only the proxies themselves are kept.
   */
  private Provider<ActivityProxy> activityProxyProvider;

  private Provider<FragmentProxy> fragmentProxyProvider;

  private Provider<ApplicationProxy> applicationProxyProvider;

  /**
   * The Handler from the module. mainHandler() returns it, and both account API factories take it
   * as a constructor input.
   */
  private Provider<Handler> provideHandlerProvider;

  private Provider<AppInfo> provideAppInfoProvider;

  private Provider<UrlCreator> provideUrlCreatorProvider;

  /**
   * Built from the context and an environment value that the module supplies through an inline,
   * unscoped factory.
   */
  private Provider<HttpAddressManager> httpAddressManagerProvider;

  private Provider<AppModelCache> provideAppModelCacheProvider;

  /**
   * Typed as Provider<UserCache>, yet filled through a raw cast of the UserCacheImpl factory. The
   * unchecked warning this causes is covered by the annotation on initialize2.
   */
  private Provider<UserCache> userCacheProvider;

  /**
   * The only provider field set in initialize2 without DoubleCheck. The home apps cache and the
   * AppsDataBaseManager each receive it, and no caching happens here between their get() calls.
   */
  private Provider<AppsDatabase> provideAppsDatabaseProvider;

  private Provider<HomeAppsCache> provideHomeAppsCacheProvider;

  private Provider<AppModelRepository> provideAppModelRepositoryProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  /**
   * Filled through a raw cast in the same way as userCacheProvider. It must be assigned before the
   * image delegate is set, because ImageDataRepository takes it as an input.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<LoggerRepository> providesLoggerRespositoryProvider;

  /**
   * Backs appLifecycleManager() and the lifecycle manager field that inject sets on
   * BaseApplication. The module builds it from provideApplicationProvider.
   */
  private Provider<AppLifecycleManager> foregroundChangedManagerProvider;

  /**
   * Private, so the only caller is Builder.build(), which checks that the module is set first. All
   * wiring happens here, before the instance can escape to any caller.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point of the graph. Callers chain builder().applicationModule(module).build(); a fresh
   * Builder has no module, so calling build() without the setter throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the first group of providers in dependency order. Each create call takes the provider
   * fields it is given at that moment, so a field not yet assigned would be passed as null. The
   * method ends by calling initialize2, which reads many of the fields set here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The listener provider is assigned and wrapped in DoubleCheck inside this same expression.
    // ApplicationActionProxy therefore gets a listener that the module provides only once.
    this.applicationActionProxyProvider =
        DoubleCheck.provider(ApplicationActionProxy_Factory.create(provideApplicationActionProxyListenerProvider = 
            DoubleCheck.provider(
                ApplicationModule_ProvideApplicationActionProxyListenerFactory.create(
                    builder.applicationModule))));

    // Context and BaseApplication both come from the module. With DoubleCheck, a successful first
    // call to the module's method is the last one, and later get() calls return the kept object.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // The concrete executor has to exist before the next statement, which passes it to the module
    // method that produces the ThreadExecutor binding.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    // As with the executor, the UIThread provider must be set before the PostExecutionThread
    // binding that is built from it.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // LocationManager comes straight from the module and is kept by DoubleCheck, so
    // locationManager() returns the same object each time.
    this.provideLocationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocationManagerFactory.create(builder.applicationModule));

    this.homeMainCoupleInfoCacheImplProvider =
        DoubleCheck.provider(HomeMainCoupleInfoCacheImpl_Factory.create());

    // The module receives the concrete cache provider and supplies the interface that
    // homeMainCoupleInfoCache() returns. Both levels are wrapped in DoubleCheck.
    this.provideHomeMainCoupleInfoCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHomeMainCoupleInfoCacheFactory.create(
                builder.applicationModule, homeMainCoupleInfoCacheImplProvider));

    // Built without inputs. It must come before the forum user-info cache and the forum setting
    // cache, both of which take it.
    this.userConfigRepositoryProvider = DoubleCheck.provider(UserConfigRepository_Factory.create());

    this.provideGsonProvider =
        DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

    // ForumUserInfoCacheImpl takes context, user config and Gson, so the three statements that
    // assign those must precede it.
    this.forumUserInfoCacheImplProvider =
        DoubleCheck.provider(
            ForumUserInfoCacheImpl_Factory.create(
                provideContextProvider, userConfigRepositoryProvider, provideGsonProvider));

    // The interface binding over the concrete cache. It is returned by forumUserInfoCache() and is
    // also passed to ForumUserInfoFactory further down.
    this.provideForumUserInfoCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideForumUserInfoCacheFactory.create(
                builder.applicationModule, forumUserInfoCacheImplProvider));

    // App settings is an input of every API factory and of both params processors, so it must be
    // in place before any of them is created.
    this.appSettingsRepositoryProvider = DoubleCheck.provider(AppSettingsRepository_Factory.create());

    // The listener has to be assigned first, since the HTTP error proxy in the next statement is
    // built from it.
    this.provideHttpErrorProcessProxyListenerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHttpErrorProcessProxyListenerFactory.create(
                builder.applicationModule));

    this.httpErrorProcessProxyProvider =
        DoubleCheck.provider(
            HttpErrorProcessProxy_Factory.create(provideHttpErrorProcessProxyListenerProvider));

    // Built from the context alone. The forum notification factory in initialize and the apps and
    // logger databases in initialize2 all depend on it.
    this.databaseFactoryProvider = DoubleCheck.provider(DatabaseFactory_Factory.create(provideContextProvider));

    // Has no inputs. It is exposed only through filesBatchUploadApi() and is kept by DoubleCheck.
    this.filesBatchUploadApiProvider = DoubleCheck.provider(FilesBatchUploadApi_Factory.create());

    this.provideClassicFaceFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideClassicFaceFactoryFactory.create(builder.applicationModule));

    // Left unwrapped; see its field. The statements that follow pass this factory object itself to
    // the API factories.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    // The forum and privacy upload factories take the same five inputs, in the same order, as the
    // forum API factories further down.
    this.forumUploadApiProvider =
        ForumUploadApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.privacyUploadApiProvider =
        PrivacyUploadApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    // ImageDataRepository also needs the user repository and the avatar and couple-photo upload
    // APIs, which are made in initialize2; it is set there, through this delegate.
    this.imageDataRepositoryProvider = new DelegateFactory<>();

    // This works with the placeholder in place because create only takes the provider. The
    // placeholder's get() is reached only when imageRepository() is called, and by then
    // initialize2 has set the delegate.
    this.provideImageRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideImageRepositoryFactory.create(
                builder.applicationModule, imageDataRepositoryProvider));

    // Start of the forum settings chain. The cache feeds the store factory, which together with
    // the mapper feeds ForumSettingDataRepository, and the module exposes that as
    // ForumSettingRepository.
    this.forumSettingCacheImplProvider =
        DoubleCheck.provider(ForumSettingCacheImpl_Factory.create(userConfigRepositoryProvider));

    this.provideForumProfileCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideForumProfileCacheFactory.create(
                builder.applicationModule, forumSettingCacheImplProvider));

    this.forumSettingStoreFactoryProvider =
        DoubleCheck.provider(ForumSettingStoreFactory_Factory.create(provideForumProfileCacheProvider));

    // Unlike the other mappers in this class, which are created inline without scope, this one is
    // kept in a DoubleCheck field.
    this.forumSettingEntityDataMapperProvider =
        DoubleCheck.provider(ForumSettingEntityDataMapper_Factory.create());

    this.forumSettingDataRepositoryProvider =
        DoubleCheck.provider(
            ForumSettingDataRepository_Factory.create(
                forumSettingStoreFactoryProvider, forumSettingEntityDataMapperProvider));

    this.provideForumSettingRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideForumSettingRepositoryFactory.create(
                builder.applicationModule, forumSettingDataRepositoryProvider));

    // The user-info API factory is built and stored inside this call. It is combined with the
    // forum user-info cache, so the cache has to be assigned before this point.
    this.forumUserInfoFactoryProvider =
        DoubleCheck.provider(ForumUserInfoFactory_Factory.create(forumUserInfoApiProvider = 
                ForumUserInfoApi_Factory.create(
                    provideContextProvider,
                    xeaHttpParamsProcessorProvider,
                    httpErrorProcessProxyProvider,
                    provideGsonProvider,
                    appSettingsRepositoryProvider), provideForumUserInfoCacheProvider));

    // A fresh user-info mapper factory is created inline here. ForumUserDataRepository is then
    // exposed as ForumUserRepository by the next statement.
    this.forumUserDataRepositoryProvider =
        DoubleCheck.provider(
            ForumUserDataRepository_Factory.create(
                forumUserInfoFactoryProvider, ForumUserInfoEntityDataMapper_Factory.create()));

    this.provideForumUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideForumUserRepositoryFactory.create(
                builder.applicationModule, forumUserDataRepositoryProvider));

    // Each forum API factory from here down to forumNotificationApiProvider takes context, the Xea
    // params processor, the HTTP error proxy, Gson and app settings, in that order. None of them
    // is DoubleCheck-wrapped.
    this.forumGroupApiProvider =
        ForumGroupApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumTopicApiProvider =
        ForumTopicApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumPostApiProvider =
        ForumPostApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.topicRepliesApiProvider =
        TopicRepliesApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumEventApiProvider =
        ForumEventApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.eventRepliesApiProvider =
        EventRepliesApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.eventFavorReplyApiProvider =
        EventFavorReplyApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.eventReportApiProvider =
        EventReportApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.eventReplyDeleteApiProvider =
        EventReplyDeleteApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.topicRepliesDeleteApiProvider =
        TopicRepliesDeleteApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.topicReportApiProvider =
        TopicReportApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.collectApiProvider =
        CollectApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.repliesDetailApiProvider =
        RepliesDetailApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumEventListApiProvider =
        ForumEventListApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumHasNewEventApiProvider =
        ForumHasNewEventApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumReplyEventApiProvider =
        ForumReplyEventApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    // The reply API factory is one of the inputs of ForumDataFactory below, like the others in
    // this run.
    this.forumReplyApiProvider =
        ForumReplyApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumTopicListApiProvider =
        ForumTopicListApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumIndexListApiProvider =
        ForumIndexListApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumNotificationEventReplyApiProvider =
        ForumNotificationEventReplyApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumNotificationTopicReplyApiProvider =
        ForumNotificationTopicReplyApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumTopicDeleteApiProvider =
        ForumTopicDeleteApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumMyFavorApiProvider =
        ForumMyFavorApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumMyTopicsApiProvider =
        ForumMyTopicsApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumReplyKolApiProvider =
        ForumReplyKolApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumFollowApiProvider =
        ForumFollowApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumPersonApiProvider =
        ForumPersonApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.forumShareStatisticsApiProvider =
        ForumShareStatisticsApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    this.topicUserRepliesApiProvider =
        TopicUserRepliesApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    // This factory is also passed to ForumDataNotificationFactory further down, so it must be
    // assigned before both statements.
    this.forumNotificationApiProvider =
        ForumNotificationApi_Factory.create(
            provideContextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            provideGsonProvider,
            appSettingsRepositoryProvider);

    // Takes the context, the Xea processor and the error proxy directly, plus every forum API
    // factory from forumGroupApiProvider through forumNotificationApiProvider, in the order
    // listed. The review API factory is created here with no inputs. Reordering arguments must
    // match the ForumDataFactory constructor.
    this.forumDataFactoryProvider =
        DoubleCheck.provider(
            ForumDataFactory_Factory.create(
                provideContextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                forumGroupApiProvider,
                forumTopicApiProvider,
                forumPostApiProvider,
                topicRepliesApiProvider,
                forumEventApiProvider,
                eventRepliesApiProvider,
                eventFavorReplyApiProvider,
                eventReportApiProvider,
                eventReplyDeleteApiProvider,
                topicRepliesDeleteApiProvider,
                topicReportApiProvider,
                collectApiProvider,
                repliesDetailApiProvider,
                forumEventListApiProvider,
                forumHasNewEventApiProvider,
                forumReplyEventApiProvider,
                forumReplyApiProvider,
                forumTopicListApiProvider,
                forumIndexListApiProvider,
                forumNotificationEventReplyApiProvider,
                forumNotificationTopicReplyApiProvider,
                forumTopicDeleteApiProvider,
                forumMyFavorApiProvider,
                forumMyTopicsApiProvider,
                forumReplyKolApiProvider,
                forumFollowApiProvider,
                forumPersonApiProvider,
                forumShareStatisticsApiProvider,
                topicUserRepliesApiProvider,
                forumNotificationApiProvider,
                ForumReviewApi_Factory.create()));

    // Combines the notification API with the database factory. It is a separate data factory from
    // ForumDataFactory, though both receive the same notification API factory object.
    this.forumDataNotificationFactoryProvider =
        DoubleCheck.provider(
            ForumDataNotificationFactory_Factory.create(
                forumNotificationApiProvider, databaseFactoryProvider));

    // Takes the two data factories plus five mapper factories that are created inline and left
    // unscoped. The module then exposes the result as ForumRepository.
    this.forumDataRepositoryProvider =
        DoubleCheck.provider(
            ForumDataRepository_Factory.create(
                forumDataFactoryProvider,
                forumDataNotificationFactoryProvider,
                ForumEntityDataMapper_Factory.create(),
                ForumTopicEntityDataMapper_Factory.create(),
                ForumTopicRepliesEntityDataMapper_Factory.create(),
                ForumEventEntityDataMapper_Factory.create(),
                ForumReplyEntityDataMapper_Factory.create()));

    this.provideForumRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideForumRepositoryFactory.create(
                builder.applicationModule, forumDataRepositoryProvider));

    // This processor must exist before the upload token API below and before the account APIs in
    // initialize2.
    this.xHttpParamsProcessorProvider =
        XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    // GetUploadTokenApi is built with the X params processor rather than the Xea one. The
    // repository receives that API, both processors and app settings.
    this.uploadTokenDataRepositoryProvider =
        UploadTokenDataRepository_Factory.create(getUploadTokenApiProvider = 
            GetUploadTokenApi_Factory.create(
                provideContextProvider,
                xHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                provideGsonProvider,
                appSettingsRepositoryProvider),
            xHttpParamsProcessorProvider,
            xeaHttpParamsProcessorProvider,
            appSettingsRepositoryProvider);

    // Wraps the module's provide method in DoubleCheck. The unscoped repository factory it
    // receives is therefore asked only once for the instance that is kept.
    this.uploadTokenRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_UploadTokenRepositoryFactory.create(
                builder.applicationModule, uploadTokenDataRepositoryProvider));
    // Must remain the final step. initialize2 reads the context, application, Gson, app settings,
    // both params processors, the error proxy, the database factory, both upload APIs and the
    // image placeholder, all of which are assigned above.
    initialize2(builder);
  }

  /**
   * The bindings that the screens' components read from this component: proxies, the handler,
   * the app's info and urls, caches and the account, user, ad and logger repositories.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Built with no inputs. appManager() returns the same AppManager every time.
    this.appManagerProvider = DoubleCheck.provider(AppManager_Factory.create());
    this.activityProxyProvider =
        DoubleCheck.provider(
            ActivityProxy_Factory.create(
                ApplicationModule_ProvideActivityProxyListenerFactory.create(builder.applicationModule)));
    this.fragmentProxyProvider =
        DoubleCheck.provider(
            FragmentProxy_Factory.create(
                ApplicationModule_ProvideFragmentProxyListenerFactory.create(builder.applicationModule)));
    this.applicationProxyProvider =
        DoubleCheck.provider(
            ApplicationProxy_Factory.create(
                ApplicationModule_ProvideApplicationProxyListenerFactory.create(builder.applicationModule)));
    // The Handler has to be assigned before the account repository statement, where both account
    // API factories take it.
    this.provideHandlerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideHandlerFactory.create(builder.applicationModule));
    this.provideAppInfoProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAppInfoFactory.create(builder.applicationModule));
    // The module receives an unscoped UrlCreatorImpl factory. The DoubleCheck around the module
    // makes the UrlCreator a single object, which urlCreator() and the avatar, couple-photo,
    // refresh and account APIs all share.
    this.provideUrlCreatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUrlCreatorFactory.create(
                builder.applicationModule, UrlCreatorImpl_Factory.create()));
    // Context plus an environment value from the module. The environment factory is created inline
    // and left unscoped.
    this.httpAddressManagerProvider =
        DoubleCheck.provider(
            HttpAddressManager_Factory.create(
                provideContextProvider,
                ApplicationModule_ProvideXeaEnvironmentFactory.create(builder.applicationModule)));
    // The app model cache takes the context as a constructor input and receives Gson through a
    // members injector built from the Gson provider. It must be assigned before the user cache and
    // the app model repository, which both read it.
    this.provideAppModelCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppModelCacheFactory.create(
                builder.applicationModule,
                AppModelCacheImpl_Factory.create(
                    AppModelCacheImpl_MembersInjector.create(provideGsonProvider), provideContextProvider)));
    // UserCacheImpl is built from the context and the app model cache assigned just above.
    this.userCacheProvider =
        DoubleCheck.provider(
            (Provider) UserCacheImpl_Factory.create(provideContextProvider, provideAppModelCacheProvider));
    // The AppsDatabaseImpl factory is built from the shared DatabaseFactory. The module's result
    // is neither scoped nor kept here.
    this.provideAppsDatabaseProvider =
        ApplicationModule_ProvideAppsDatabaseFactory.create(
            builder.applicationModule, AppsDatabaseImpl_Factory.create(databaseFactoryProvider));
    // The home apps cache takes the context, the user cache, the apps database and an
    // AppsDataBaseManager built from that same unscoped database provider.
    this.provideHomeAppsCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideHomeAppsCacheFactory.create(
                builder.applicationModule,
                HomeAppsCacheImpl_Factory.create(
                    provideContextProvider,
                    userCacheProvider,
                    provideAppsDatabaseProvider,
                    AppsDataBaseManager_Factory.create(provideAppsDatabaseProvider))));
    // The store factory reads the context and the app model cache. The repository pairs it with an
    // inline mapper, and the module exposes the result as AppModelRepository.
    this.provideAppModelRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppModelRepositoryFactory.create(
                builder.applicationModule,
                AppModelDataRepository_Factory.create(
                    AppModelStoreFactory_Factory.create(provideContextProvider, provideAppModelCacheProvider),
                    AppModelEntityDataMapper_Factory.create())));
    // Both account APIs use the X params processor. Gson, AppInfo and app settings reach them
    // through members injectors, while context, UrlCreator, the processor, the error proxy and the
    // Handler are passed to their constructors. An image result mapper completes the repository's
    // inputs.
    this.provideAccountRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAccountRepositoryFactory.create(
                builder.applicationModule,
                AccountDataRepository_Factory.create(
                    AccountApi_Factory.create(
                        AccountApi_MembersInjector.create(
                            provideGsonProvider, provideAppInfoProvider, appSettingsRepositoryProvider),
                        provideContextProvider,
                        provideUrlCreatorProvider,
                        xHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        provideHandlerProvider),
                    UploadRegisterAvatarApi_Factory.create(
                        UploadRegisterAvatarApi_MembersInjector.create(
                            provideGsonProvider, provideAppInfoProvider, appSettingsRepositoryProvider),
                        provideContextProvider,
                        provideUrlCreatorProvider,
                        xHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        provideHandlerProvider),
                    ImageResultDataMapper_Factory.create())));
    // The user data store factory takes the user cache and a refresh couple-photo API. This
    // provider must be set before the image delegate in the next statement, because
    // ImageDataRepository receives userRepositoryProvider.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            (Provider) UserDataRepository_Factory.create(
                UserDataStoreFactory_Factory.create(
                    userCacheProvider,
                    RefreshCouplePhotoApi_Factory.create(
                        provideContextProvider,
                        provideUrlCreatorProvider,
                        xeaHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        provideGsonProvider,
                        provideAppInfoProvider,
                        appSettingsRepositoryProvider)),
                UserEntityDataMapper_Factory.create()));
    ((DelegateFactory<ImageDataRepository>) imageDataRepositoryProvider).setDelegatedProvider(
        DoubleCheck.provider(
            ImageDataRepository_Factory.create(
                forumUploadApiProvider,
                privacyUploadApiProvider,
                AvatarUploadApi_Factory.create(
                    provideContextProvider,
                    provideUrlCreatorProvider,
                    xeaHttpParamsProcessorProvider,
                    httpErrorProcessProxyProvider,
                    provideGsonProvider,
                    provideAppInfoProvider,
                    appSettingsRepositoryProvider),
                CouplePhotoUploadApi_Factory.create(
                    provideContextProvider,
                    provideUrlCreatorProvider,
                    xeaHttpParamsProcessorProvider,
                    httpErrorProcessProxyProvider,
                    provideGsonProvider,
                    provideAppInfoProvider,
                    appSettingsRepositoryProvider),
                ImageResultDataMapper_Factory.create(),
                userRepositoryProvider)));
    // Ads come through a local source that reads Gson and a remote source that wraps the ads API
    // and a mapper. The module exposes the resulting repository as AdRepository.
    this.adRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_AdRepositoryFactory.create(
                builder.applicationModule,
                AdDataRepository_Factory.create(
                    AdLocalDataSource_Factory.create(provideGsonProvider),
                    AdRemoteDataSource_Factory.create(
                        AdsApi_Factory.create(
                            provideContextProvider,
                            xeaHttpParamsProcessorProvider,
                            httpErrorProcessProxyProvider,
                            provideGsonProvider,
                            appSettingsRepositoryProvider),
                        AdEntityDataMapper_Factory.create()))));
    // The logger store factory combines a logger database, built through the module from the
    // shared DatabaseFactory, with the log API. The repository adds a mapper, and the module
    // exposes it as LoggerRepository.
    this.providesLoggerRespositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesLoggerRespositoryFactory.create(
                builder.applicationModule,
                LoggerDataRepository_Factory.create(
                    LoggerDataStoreFactory_Factory.create(
                        ApplicationModule_ProvidesLoggerDatabaseFactory.create(
                            builder.applicationModule, LoggerDatabaseImpl_Factory.create(databaseFactoryProvider)),
                        LogApi_Factory.create(
                            provideContextProvider,
                            xeaHttpParamsProcessorProvider,
                            httpErrorProcessProxyProvider,
                            provideGsonProvider,
                            appSettingsRepositoryProvider)),
                    LoggerEntityDataMapper_Factory.create())));
    // The module builds the lifecycle manager from the BaseApplication provider. It is kept by
    // DoubleCheck so that inject and appLifecycleManager() hand out the same object.
    this.foregroundChangedManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ForegroundChangedManagerFactory.create(
                builder.applicationModule, provideApplicationProvider));
  }

  /**
   * Delegates to injectBaseApplication and ignores the instance it returns.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  /**
   * This accessor and each one below returns get() on its provider. For the DoubleCheck-wrapped
   * providers, repeated calls return the kept object that is also shared inside the graph.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public BaseApplication application() {
    return provideApplicationProvider.get();
  }

  /**
   * Returns the module's ThreadExecutor built from the kept JobExecutor, not the JobExecutor
   * provider directly.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public ApplicationActionProxy applicationActionProxy() {
    return applicationActionProxyProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    return provideLocationManagerProvider.get();
  }

  @Override
  public HomeMainCoupleInfoCache homeMainCoupleInfoCache() {
    return provideHomeMainCoupleInfoCacheProvider.get();
  }

  @Override
  public ForumUserInfoCache forumUserInfoCache() {
    return provideForumUserInfoCacheProvider.get();
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    return userConfigRepositoryProvider.get();
  }

  @Override
  public AppSettingsRepository appSettingsRepository() {
    return appSettingsRepositoryProvider.get();
  }

  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {
    return httpErrorProcessProxyProvider.get();
  }

  @Override
  public DatabaseFactory databaseFactory() {
    return databaseFactoryProvider.get();
  }

  @Override
  public FilesBatchUploadApi filesBatchUploadApi() {
    return filesBatchUploadApiProvider.get();
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {
    return provideClassicFaceFactoryProvider.get();
  }

  /**
   * Goes through the DoubleCheck into the DelegateFactory, and from there to the
   * ImageDataRepository provider that initialize2 set.
   */
  @Override
  public ImageRepository imageRepository() {
    return provideImageRepositoryProvider.get();
  }

  /**
   * The name says profile, but it returns the ForumSettingCache that also backs the forum setting
   * store factory.
   */
  @Override
  public ForumSettingCache forumProfileCache() {
    return provideForumProfileCacheProvider.get();
  }

  @Override
  public ForumSettingRepository forumSettingRepository() {
    return provideForumSettingRepositoryProvider.get();
  }

  @Override
  public ForumUserRepository forumUserRepository() {
    return provideForumUserRepositoryProvider.get();
  }

  @Override
  public ForumRepository forumRepository() {
    return provideForumRepositoryProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * The kept result of the module method. The unscoped data repository factory beneath it is asked
   * only on the first call.
   */
  @Override
  public UploadTokenRepository uploadTokenRepository() {
    return uploadTokenRepositoryProvider.get();
  }

  @Override
  public ApplicationProxy applicationProxy() {
    return applicationProxyProvider.get();
  }

  @Override
  public ActivityProxy activityProxy() {
    return activityProxyProvider.get();
  }

  @Override
  public FragmentProxy fragmentProxy() {
    return fragmentProxyProvider.get();
  }

  @Override
  public AppManager appManager() {
    return appManagerProvider.get();
  }

  /**
   * Returns the provider stored as foregroundChangedManagerProvider, which is the same object
   * injected into BaseApplication.
   */
  @Override
  public AppLifecycleManager appLifecycleManager() {
    return foregroundChangedManagerProvider.get();
  }

  @Override
  public Handler mainHandler() {
    return provideHandlerProvider.get();
  }

  @Override
  public AppInfo appInfo() {
    return provideAppInfoProvider.get();
  }

  @Override
  public UrlCreator urlCreator() {
    return provideUrlCreatorProvider.get();
  }

  @Override
  public HttpAddressManager httpAddressManager() {
    return httpAddressManagerProvider.get();
  }

  /**
   * Returns the UserCacheImpl held behind the raw-cast DoubleCheck provider. The home apps cache
   * and the user repository received this same provider.
   */
  @Override
  public UserCache userCache() {
    return userCacheProvider.get();
  }

  @Override
  public AppModelCache appModelCache() {
    return provideAppModelCacheProvider.get();
  }

  /**
   * The cache is kept, but the apps database provider beneath it is unscoped, so the cache and its
   * database manager may each hold their own database object.
   */
  @Override
  public HomeAppsCache homeAppsCache() {
    return provideHomeAppsCacheProvider.get();
  }

  @Override
  public AppModelRepository appModelRepository() {
    return provideAppModelRepositoryProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {
    return provideAccountRepositoryProvider.get();
  }

  /**
   * Returns the kept user repository. ImageDataRepository was built with this same provider.
   */
  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public AdRepository adRepository() {
    return adRepositoryProvider.get();
  }

  /**
   * The field's spelling is used as it stands; it returns the kept LoggerRepository from the
   * module.
   */
  @Override
  public LoggerRepository loggerRepository() {
    return providesLoggerRespositoryProvider.get();
  }

  /**
   * Sets the application's action proxy first and its lifecycle manager second. Each comes from a
   * DoubleCheck provider, so they match what applicationActionProxy() and appLifecycleManager()
   * return. It returns the same instance it was given.
   */
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectMActionProxy(
        instance, applicationActionProxyProvider.get());
    BaseApplication_MembersInjector.injectMAppLifecycleManager(
        instance, foregroundChangedManagerProvider.get());
    return instance;
  }

  /**
   * Collects the one required module before the component is created. The component copies nothing
   * from the Builder; initialize reads builder.applicationModule while it runs.
   */
  public static final class Builder {
    /**
     * Null until applicationModule(...) is called. build() refuses to proceed while it is still
     * null.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Each call builds a new, separate component with its own providers, so kept objects are
     * shared only within one component.
     */
    public ApplicationComponent build() {
      // Without a module, none of the module-backed providers could be created. The message names
      // the module class by its canonical name.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Replaces any module set earlier and returns this Builder so calls can be chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument fails here with Dagger's null check, so build() never sees a null module
      // that came through this setter.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
