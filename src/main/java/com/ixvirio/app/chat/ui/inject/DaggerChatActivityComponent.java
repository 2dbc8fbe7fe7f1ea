/*
 * Builds and holds the object graph for the chat screen: a Builder collects an ActivityModule and
 * an ApplicationComponent, and the private constructor runs initialize, which fills every Provider
 * and MembersInjector field in dependency order. Application-wide objects come from the
 * ApplicationComponent through small wrapper providers that ask the component again on each get
 * and reject null. Chat-specific pieces are chained from network APIs and databases, through data
 * sources and repositories, to use cases and finally to the ChatActivityPresenterImpl factory.
 * inject(ChatActivity) and inject(BaseActivity) push these objects into activity fields, and the
 * accessor methods hand out single objects by calling the matching provider. Fields are written
 * only during construction, so nothing here can be used before build() returns.
 */
package com.ixvirio.app.chat.ui.inject;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.chat.ui.ChatActivity;
import com.ixvirio.app.chat.ui.ChatActivity_MembersInjector;
import com.ixvirio.app.chat.ui.presenter.ChatActivityPresenter;
import com.ixvirio.app.chat.ui.presenter.ChatActivityPresenterImpl;
import com.ixvirio.app.chat.ui.presenter.ChatActivityPresenterImpl_Factory;
import com.ixvirio.app.chat.ui.presenter.ChatActivityPresenterImpl_MembersInjector;
import com.ixvirio.app.chatcommon.face.GetCollectionListUseCase;
import com.ixvirio.app.chatcommon.face.GetCollectionListUseCase_Factory;
import com.ixvirio.app.chatcommon.face.GetStickerListUseCase;
import com.ixvirio.app.chatcommon.face.GetStickerListUseCase_Factory;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.application.proxy.ApplicationProxy;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.internal.di.modules.ActivityModule_ActivityFactory;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.data.cache.AppModelCache;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeAppsCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.cache.UserCache;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl_Factory;
import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl_Factory;
import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper_Factory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.net.chat.MessageApi_Factory;
import com.ixvirio.app.data.net.download.FileDownloadApi;
import com.ixvirio.app.data.net.download.FileDownloadApi_Factory;
import com.ixvirio.app.data.net.download.FileDownloadApi_MembersInjector;
import com.ixvirio.app.data.net.face.FaceCollectionApi;
import com.ixvirio.app.data.net.face.FaceCollectionApi_Factory;
import com.ixvirio.app.data.net.face.FaceCollectionApi_MembersInjector;
import com.ixvirio.app.data.net.friend.FriendApi;
import com.ixvirio.app.data.net.friend.FriendApi_Factory;
import com.ixvirio.app.data.net.friend.FriendApi_MembersInjector;
import com.ixvirio.app.data.net.single.GameGrayControlApi;
import com.ixvirio.app.data.net.single.GameGrayControlApi_Factory;
import com.ixvirio.app.data.net.single.GameGrayControlApi_MembersInjector;
import com.ixvirio.app.data.net.single.SingleHasNewNoticeApi;
import com.ixvirio.app.data.net.single.SingleHasNewNoticeApi_Factory;
import com.ixvirio.app.data.net.single.SingleHasNewNoticeApi_MembersInjector;
import com.ixvirio.app.data.net.single.SwipingPersonApi;
import com.ixvirio.app.data.net.single.SwipingPersonApi_Factory;
import com.ixvirio.app.data.net.single.SwipingPersonApi_MembersInjector;
import com.ixvirio.app.data.net.store.StoreApi;
import com.ixvirio.app.data.net.store.StoreApi_Factory;
import com.ixvirio.app.data.net.store.StoreApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository_Factory;
import com.ixvirio.app.data.repository.SingleCommonDataRepository;
import com.ixvirio.app.data.repository.SingleCommonDataRepository_Factory;
import com.ixvirio.app.data.repository.StoreStickerDataRepository;
import com.ixvirio.app.data.repository.StoreStickerDataRepository_Factory;
import com.ixvirio.app.data.repository.SwipingPersonDataRepository;
import com.ixvirio.app.data.repository.SwipingPersonDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.chat.MessageDataRepository;
import com.ixvirio.app.data.repository.datasource.chat.MessageDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.chat.MessageLocalDataSource;
import com.ixvirio.app.data.repository.datasource.chat.MessageLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.chat.MessageRemoteDataSource;
import com.ixvirio.app.data.repository.datasource.chat.MessageRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.friend.FriendDataRepository;
import com.ixvirio.app.data.repository.datasource.friend.FriendDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.friend.FriendRemoteDataSource;
import com.ixvirio.app.data.repository.datasource.friend.FriendRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonLocalDataSource;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonRemoteDataSource;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.single.SwipingPersonRemoteDataSource;
import com.ixvirio.app.data.repository.datasource.single.SwipingPersonRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.chat.ClearAllMessageUseCase;
import com.ixvirio.app.domain.interactor.chat.ClearAllMessageUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.DeleteMessageUseCase;
import com.ixvirio.app.domain.interactor.chat.DeleteMessageUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.GetBeforeMessageListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetBeforeMessageListUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.GetMessageListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetMessageListUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.GetPhotoMsgListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetPhotoMsgListUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.MarkAllMessageReadUseCase;
import com.ixvirio.app.domain.interactor.chat.MarkAllMessageReadUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendMediaMsgUseCase;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendMediaMsgUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendTextMsgUseCase;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendTextMsgUseCase_Factory;
import com.ixvirio.app.domain.interactor.chat.UploadMessageReadSeqUseCase;
import com.ixvirio.app.domain.interactor.chat.UploadMessageReadSeqUseCase_Factory;
import com.ixvirio.app.domain.interactor.face.AddFaceCollectionUseCase;
import com.ixvirio.app.domain.interactor.face.AddFaceCollectionUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.QueryFriendByUserIdUseCase;
import com.ixvirio.app.domain.interactor.friend.QueryFriendByUserIdUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.QueryFriendUseCase;
import com.ixvirio.app.domain.interactor.friend.QueryFriendUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.SyncUserStatusUseCase;
import com.ixvirio.app.domain.interactor.single.SyncUserStatusUseCase_Factory;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.FriendRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.MessageRepository;
import com.ixvirio.app.domain.repository.SingleCommonRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.utils.GameGrayHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ChatActivityComponent by keeping one provider or members injector per binding. Every
 * field below is assigned exactly once, inside initialize, before the constructor returns, and is
 * only read afterwards.
 */
public final class DaggerChatActivityComponent implements ChatActivityComponent {
  /**
   * Shared by both local data sources (message and friend) and by the face-collection and sticker
   * database implementations. All of them therefore receive whatever DatabaseFactory the
   * ApplicationComponent returns at the moment of each get.
   */
  private Provider<DatabaseFactory> databaseFactoryProvider;

  private Provider<AddFaceCollectionUseCase> addFaceCollectionUseCaseProvider;

  /**
   * Adds the GameGrayHelper field injection to the presenter. It is passed into
   * ChatActivityPresenterImpl_Factory rather than called directly by this component.
   */
  private MembersInjector<ChatActivityPresenterImpl> chatActivityPresenterImplMembersInjector;

  private MembersInjector<FaceCollectionApi> faceCollectionApiMembersInjector;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<Handler> mainHandlerProvider;

  private Provider<Context> contextProvider;

  private Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider;

  private Provider<FaceCollectionDatabase> faceCollectionDatabaseProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<GetGameGrayControlUseCase> getGameGrayControlUseCaseProvider;

  private Provider<ClearAllMessageUseCase> clearAllMessageUseCaseProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseProvider;

  private Provider<Activity> activityProvider;

  private Provider<QueryFriendUseCase> queryFriendUseCaseProvider;

  /**
   * Read twice in initialize: by MessageDataRepository_Factory and by
   * FriendRemoteDataSource_Factory. Because of the second use, it has to be assigned before the
   * friend chain is built.
   */
  private Provider<MessageLocalDataSource> messageLocalDataSourceProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<ActivityProxy> activityProxyProvider;

  /**
   * Feeds four bindings: the friend remote data source, the friend repository, and both the
   * swiping-person remote data source and repository. Each one reaches the same provider object.
   */
  private Provider<FriendLocalDataSource> friendLocalDataSourceProvider;

  private MembersInjector<StoreApi> storeApiMembersInjector;

  private Provider<HttpAddressManager> httpAddressManagerProvider;

  private Provider<MessageDataRepository> messageDataRepositoryProvider;

  private Provider<GetCollectionListUseCase> getCollectionListUseCaseProvider;

  private MembersInjector<GameGrayControlApi> gameGrayControlApiMembersInjector;

  private MembersInjector<FriendApi> friendApiMembersInjector;

  private MembersInjector<SingleHasNewNoticeApi> singleHasNewNoticeApiMembersInjector;

  private Provider<FaceCollectionRepository> faceCollectionRepositoryProvider;

  private Provider<StickerDatabaseImpl> stickerDatabaseImplProvider;

  private Provider<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseProvider;

  private MembersInjector<FileDownloadApi> fileDownloadApiMembersInjector;

  private Provider<StoreStickerRepository> storeStickerRepositoryProvider;

  private Provider<FaceCollectionApi> faceCollectionApiProvider;

  private Provider<ClassicFaceFactory> classicFaceFactoryProvider;

  /**
   * The processor handed to the friend, swiping-person, notice and gray-control APIs. The
   * face-collection, store and file-download APIs use xeaHttpParamsProcessorProvider instead.
   */
  private Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private MembersInjector<SwipingPersonApi> swipingPersonApiMembersInjector;

  /**
   * Fills a ChatActivity with the three fields that BaseActivity needs, plus the user config
   * repository and the presenter. It is built last in initialize because it needs the complete
   * presenter chain.
   */
  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<StoreStickerDataRepository> storeStickerDataRepositoryProvider;

  private Provider<ApplicationProxy> applicationProxyProvider;

  private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private Provider<GetStickerListUseCase> getStickerListUseCaseProvider;

  private Provider<FragmentProxy> fragmentProxyProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<UrlCreator> urlCreatorProvider;

  private Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider;

  private Provider<GetMessageListUseCase> getMessageListUseCaseProvider;

  private Provider<SingleCommonLocalDataSource> singleCommonLocalDataSourceProvider;

  private Provider<SwipingPersonRepository> swipingPersonRepositoryProvider;

  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  private Provider<FriendRemoteDataSource> friendRemoteDataSourceProvider;

  private Provider<StickerDatabase> stickerDatabaseProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<StoreApi> storeApiProvider;

  private Provider<SingleCommonRemoteDataSource> singleCommonRemoteDataSourceProvider;

  /**
   * Fills only the three fields that inject(BaseActivity) supplies: app manager, activity proxy
   * and application action proxy.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<SingleCommonDataRepository> singleCommonDataRepositoryProvider;

  private Provider<ForumUserInfoCache> forumUserInfoCacheProvider;

  private Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider;

  private Provider<FriendRepository> friendRepositoryProvider;

  private Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider;

  private Provider<SwipingPersonDataRepository> swipingPersonDataRepositoryProvider;

  private Provider<GameGrayControlApi> gameGrayControlApiProvider;

  /**
   * Holds the SingleCommonRepository binding, which is singleCommonDataRepositoryProvider recast
   * to the interface type. Only the game gray control use case reads it.
   */
  private Provider<SingleCommonRepository> singleNoticeRepositoryProvider;

  private Provider<ChatActivityPresenterImpl> chatActivityPresenterImplProvider;

  private Provider<Gson> gsonProvider;

  private Provider<LoggerRepository> loggerRepositoryProvider;

  /**
   * Wrapped in DoubleCheck. The first get builds a StoreStickerDataFactory, and every later get on
   * this component returns that same instance, no matter how many sticker repositories are
   * created.
   */
  private Provider<StoreStickerDataFactory> storeStickerDataFactoryProvider;

  /**
   * The presenter as seen through its interface. It is the same object as
   * chatActivityPresenterImplProvider, so a get on either one runs the same factory.
   */
  private Provider<ChatActivityPresenter> chatActivityPresenterProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<UserConfigRepository> userConfigRepositoryProvider;

  private Provider<FileDownloadApi> fileDownloadApiProvider;

  private Provider<AppModelCache> appModelCacheProvider;

  private Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private Provider<DeletedFriendUseCase> deletedFriendUseCaseProvider;

  private Provider<SyncUserStatusUseCase> syncUserStatusUseCaseProvider;

  private Provider<FriendApi> friendApiProvider;

  /**
   * Memoized through DoubleCheck. Each FaceCollectionDataRepository built by this component
   * therefore shares one FaceCollectionDataFactory, and with it one face API and database binding.
   */
  private Provider<FaceCollectionDataFactory> faceCollectionDataFactoryProvider;

  private Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider;

  private Provider<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseProvider;

  private Provider<UserCache> userCacheProvider;

  private Provider<GetFriendsUseCase> getFriendsUseCaseProvider;

  private Provider<AppModelRepository> appModelRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * The MessageDataRepository provider recast to MessageRepository. Each message use case, and the
   * messageRepository() accessor, reads it from here.
   */
  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<SwipingPersonRemoteDataSource> swipingPersonRemoteDataSourceProvider;

  private Provider<SwipingPersonApi> swipingPersonApiProvider;

  private Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider;

  private Provider<HomeAppsCache> homeAppsCacheProvider;

  private Provider<MarkAllMessageReadUseCase> markAllMessageReadUseCaseProvider;

  private Provider<SingleHasNewNoticeApi> singleHasNewNoticeApiProvider;

  /**
   * Memoized, so the face data factory and every face data repository see the same
   * FaceCollectionEntityDataMapper instance from this component.
   */
  private Provider<FaceCollectionEntityDataMapper> faceCollectionEntityDataMapperProvider;

  private Provider<FriendDataRepository> friendDataRepositoryProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<MessageRemoteDataSource> messageRemoteDataSourceProvider;

  private Provider<ReportPersonUseCase> reportPersonUseCaseProvider;

  /**
   * Only Builder.build reaches this constructor, after both required inputs have been checked. The
   * assert runs only when Java assertions are enabled, so the real input checks are the ones in
   * build.
   */
  private DaggerChatActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new Builder with both inputs unset. Each build() on it makes an independent
   * component whose DoubleCheck providers keep their own cached instances.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order is load-bearing: each factory call receives the current value of the fields
   * it depends on. If a line moved above the assignment of a provider it uses, it would capture
   * null, and the failure would appear only at the first get. Example:
   * messageLocalDataSourceProvider needs databaseFactoryProvider and gsonProvider, so it must come
   * after both.
   */
  private void initialize(final Builder builder) {  
    // The first three bindings are the ones both activity injectors need. Each wrapper only stores
    // builder.applicationComponent, so nothing is fetched from the application yet.
    this.appManagerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager(builder.applicationComponent);
  
    this.activityProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy(builder.applicationComponent);
  
    this.applicationActionProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy(builder.applicationComponent);
  
    // Built right after its three inputs exist. It must precede any inject(BaseActivity) call,
    // which the constructor guarantees.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(appManagerProvider, activityProxyProvider, applicationActionProxyProvider);
  
    // DoubleCheck makes the first get ask the ActivityModule factory and return that same Activity
    // afterwards. This is the only place the builder's activityModule is used.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
  
    // From here down to accountRepositoryProvider, each binding is a plain wrapper around one
    // ApplicationComponent method. Building them calls nothing on the component; the call happens
    // on each get.
    this.contextProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_context(builder.applicationComponent);
  
    this.applicationProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_application(builder.applicationComponent);
  
    this.applicationProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy(builder.applicationComponent);
  
    this.fragmentProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy(builder.applicationComponent);
  
    this.mainHandlerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler(builder.applicationComponent);
  
    this.locationManagerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_locationManager(builder.applicationComponent);
  
    this.userConfigRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository(builder.applicationComponent);
  
    this.appModelCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache(builder.applicationComponent);
  
    this.forumUserInfoCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache(builder.applicationComponent);
  
    this.appModelRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository(builder.applicationComponent);
  
    this.userCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache(builder.applicationComponent);
  
    this.homeAppsCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache(builder.applicationComponent);
  
    this.homeMainCoupleInfoCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache(builder.applicationComponent);
  
    this.userRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository(builder.applicationComponent);
  
    this.urlCreatorProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator(builder.applicationComponent);
  
    this.httpAddressManagerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager(builder.applicationComponent);
  
    this.httpErrorProcessProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy(builder.applicationComponent);
  
    this.appInfoProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo(builder.applicationComponent);
  
    this.databaseFactoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory(builder.applicationComponent);
  
    this.loggerRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository(builder.applicationComponent);
  
    this.classicFaceFactoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory(builder.applicationComponent);
  
    this.threadExecutorProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor(builder.applicationComponent);
  
    this.postExecutionThreadProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread(builder.applicationComponent);
  
    this.imageRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository(builder.applicationComponent);
  
    this.adRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository(builder.applicationComponent);
  
    this.accountRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository(builder.applicationComponent);
  
    // GameGrayHelper_Factory.create() is passed inline. Its provider is not stored in a field or
    // wrapped in DoubleCheck, so this component keeps no cached helper between presenter
    // creations.
    this.chatActivityPresenterImplMembersInjector =
        ChatActivityPresenterImpl_MembersInjector.create(GameGrayHelper_Factory.create());
  
    // Assigned here, after the application wrappers and before its first consumer. Every API, data
    // source and local store below that takes a Gson reads this field.
    this.gsonProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson(builder.applicationComponent);
  
    // The noOp members injector means nothing is field-injected after construction. Only the
    // DatabaseFactory and Gson constructor arguments are supplied.
    this.messageLocalDataSourceProvider = MessageLocalDataSource_Factory.create(MembersInjectors.<MessageLocalDataSource>noOp(), databaseFactoryProvider, gsonProvider);
  
    // MessageApi_Factory.create() is called inline and not kept. The remote data source is
    // therefore the only holder of that API provider in this component.
    this.messageRemoteDataSourceProvider = MessageRemoteDataSource_Factory.create(MessageApi_Factory.create());
  
    // Combines the local and remote message sources into the repository. It sits above every
    // message use case because each of them reads the recast field on the next line.
    this.messageDataRepositoryProvider = MessageDataRepository_Factory.create(messageLocalDataSourceProvider, messageRemoteDataSourceProvider);
  
    // A raw double cast that reuses the implementation provider as an interface provider. Type
    // arguments are erased at runtime, so get() returns a MessageDataRepository, which is a
    // MessageRepository.
    this.messageRepositoryProvider = (Provider<MessageRepository>) (Provider) messageDataRepositoryProvider;
  
    // Message use cases follow one argument order: noOp injector, thread executor, post-execution
    // thread, repository. Swapping positions would pass the wrong type or fail to compile,
    // depending on the factory signature.
    this.getMessageListUseCaseProvider = GetMessageListUseCase_Factory.create(MembersInjectors.<GetMessageListUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    this.getBeforeMessageListUseCaseProvider = GetBeforeMessageListUseCase_Factory.create(MembersInjectors.<GetBeforeMessageListUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create(MembersInjectors.<DeleteMessageUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    this.clearAllMessageUseCaseProvider = ClearAllMessageUseCase_Factory.create(MembersInjectors.<ClearAllMessageUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    // The media and text save use cases differ only in their factory. Both are wired to the same
    // message repository provider as the list, delete and clear use cases above.
    this.saveUnSendMediaMsgUseCaseProvider = SaveUnSendMediaMsgUseCase_Factory.create(MembersInjectors.<SaveUnSendMediaMsgUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    this.saveUnSendTextMsgUseCaseProvider = SaveUnSendTextMsgUseCase_Factory.create(MembersInjectors.<SaveUnSendTextMsgUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    // Assigned here rather than with the other application wrappers, but still above every API and
    // processor that needs it. Moving it lower would leave those factories holding null.
    this.appSettingsRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository(builder.applicationComponent);
  
    this.faceCollectionApiMembersInjector =
        FaceCollectionApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);
  
    // Builds the request-parameter processor for the face-collection, store and file-download APIs
    // from the app settings repository alone.
    this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
  
    // Face-collection, store and file-download APIs share one five-argument shape: context, xea
    // processor, error proxy, Gson and app settings. Their factories take no members injector and
    // no URL creator.
    this.faceCollectionApiProvider = FaceCollectionApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
  
    // The database implementation depends only on the DatabaseFactory, so it can be built as soon
    // as the databaseFactoryProvider wrapper exists.
    this.faceCollectionDatabaseImplProvider =
        FaceCollectionDatabaseImpl_Factory.create(databaseFactoryProvider);
  
    // Exposes the implementation provider under the FaceCollectionDatabase interface through the
    // same raw-cast technique used for repositories.
    this.faceCollectionDatabaseProvider =
        (Provider<FaceCollectionDatabase>) (Provider) faceCollectionDatabaseImplProvider;
  
    // Memoized because two consumers read it: the data factory on the next line and the repository
    // after it. Both then hold one mapper instance.
    this.faceCollectionEntityDataMapperProvider = DoubleCheck.provider(FaceCollectionEntityDataMapper_Factory.create());
  
    // Combines the face API, face database and shared mapper. DoubleCheck builds this data factory
    // at most once per component, on its first get.
    this.faceCollectionDataFactoryProvider = DoubleCheck.provider(FaceCollectionDataFactory_Factory.create(faceCollectionApiProvider, faceCollectionDatabaseProvider, faceCollectionEntityDataMapperProvider));
  
    // Example: the first get on faceCollectionRepositoryProvider creates a repository, the data
    // factory and the mapper. A second get creates another repository through this factory, but
    // the data factory and the mapper come from the cached DoubleCheck instances.
    this.faceCollectionDataRepositoryProvider = FaceCollectionDataRepository_Factory.create(faceCollectionDataFactoryProvider, faceCollectionEntityDataMapperProvider);
  
    this.faceCollectionRepositoryProvider = (Provider<FaceCollectionRepository>) (Provider) faceCollectionDataRepositoryProvider;
  
    // This use case factory has no members-injector argument and takes executor, post-execution
    // thread, then repository. Note that the face repository is the recast provider, not the
    // implementation one.
    this.getCollectionListUseCaseProvider = GetCollectionListUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, faceCollectionRepositoryProvider);
  
    this.storeApiMembersInjector =
        StoreApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);
  
    // Same five inputs as the face-collection API. It differs only in the factory, so a change to
    // one API's wiring does not carry over to the other.
    this.storeApiProvider = StoreApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
  
    this.fileDownloadApiMembersInjector =
        FileDownloadApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);
  
    // The download API is wired with the same five providers and is later combined with the store
    // API inside the sticker data factory.
    this.fileDownloadApiProvider =
        FileDownloadApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
  
    // Sticker storage is built from the DatabaseFactory only. It is then recast to its
    // StickerDatabase interface on the next line.
    this.stickerDatabaseImplProvider = StickerDatabaseImpl_Factory.create(databaseFactoryProvider);
  
    this.stickerDatabaseProvider = (Provider<StickerDatabase>) (Provider) stickerDatabaseImplProvider;
  
    // Combines the store API, download API, sticker database and a StickerEntityDataMapper
    // provider made inline. DoubleCheck keeps one data factory for the life of this component.
    this.storeStickerDataFactoryProvider = DoubleCheck.provider(StoreStickerDataFactory_Factory.create(storeApiProvider, fileDownloadApiProvider, stickerDatabaseProvider, StickerEntityDataMapper_Factory.create()));
  
    // The repository's StickerEntityDataMapper comes from its own inline factory call, separate
    // from the one handed to the data factory above. DownloadResultDataMapper is likewise created
    // inline and kept nowhere else.
    this.storeStickerDataRepositoryProvider = StoreStickerDataRepository_Factory.create(storeStickerDataFactoryProvider, StickerEntityDataMapper_Factory.create(), DownloadResultDataMapper_Factory.create());
  
    this.storeStickerRepositoryProvider = (Provider<StoreStickerRepository>) (Provider) storeStickerDataRepositoryProvider;
  
    // Same three-argument shape as GetCollectionListUseCase: executor, post-execution thread and
    // recast repository, with no members injector.
    this.getStickerListUseCaseProvider = GetStickerListUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, storeStickerRepositoryProvider);
  
    // Unlike the face and store API injectors, this one is actually passed on: FriendApi_Factory
    // receives it below. It supplies Gson, AppInfo and app settings as injected fields.
    this.friendApiMembersInjector =
        FriendApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
  
    // Depends only on app settings. It must be assigned before the friend, swiping, notice and
    // gray-control API factories, which all read it.
    this.xHttpParamsProcessorProvider = XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
  
    // The friend API takes its members injector first, then context, URL creator, x processor,
    // error proxy and the main-thread Handler. It does not take the Gson/settings pair directly,
    // because the injector covers those.
    this.friendApiProvider = FriendApi_Factory.create(friendApiMembersInjector, contextProvider, urlCreatorProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider);
  
    // Same shape as the message local source: a noOp injector, the DatabaseFactory and Gson. It is
    // shared with the swiping-person chain below.
    this.friendLocalDataSourceProvider = FriendLocalDataSource_Factory.create(MembersInjectors.<FriendLocalDataSource>noOp(), databaseFactoryProvider, gsonProvider);
  
    // Takes the friend API, the DatabaseFactory, the friend local source and the message local
    // source. This is why messageLocalDataSourceProvider has to be assigned before this line.
    this.friendRemoteDataSourceProvider = FriendRemoteDataSource_Factory.create(friendApiProvider, databaseFactoryProvider, friendLocalDataSourceProvider, messageLocalDataSourceProvider);
  
    // Remote source first, then local. The argument order is positional and must match the factory
    // signature.
    this.friendDataRepositoryProvider = FriendDataRepository_Factory.create(friendRemoteDataSourceProvider, friendLocalDataSourceProvider);
  
    this.friendRepositoryProvider = (Provider<FriendRepository>) (Provider) friendDataRepositoryProvider;
  
    // Friend use cases put the repository before the executors, the reverse of the message use
    // cases. Keep each factory's own order when editing.
    this.queryFriendUseCaseProvider = QueryFriendUseCase_Factory.create(MembersInjectors.<QueryFriendUseCase>noOp(), friendRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    // Reuses the face-collection repository provider built for GetCollectionListUseCase. Both use
    // cases therefore rely on the same memoized data factory and mapper.
    this.addFaceCollectionUseCaseProvider = AddFaceCollectionUseCase_Factory.create(MembersInjectors.<AddFaceCollectionUseCase>noOp(), faceCollectionRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    this.queryFriendByUserIdUseCaseProvider = QueryFriendByUserIdUseCase_Factory.create(MembersInjectors.<QueryFriendByUserIdUseCase>noOp(), friendRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    this.getPhotoMsgListUseCaseProvider = GetPhotoMsgListUseCase_Factory.create(MembersInjectors.<GetPhotoMsgListUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    this.deletedFriendUseCaseProvider = DeletedFriendUseCase_Factory.create(MembersInjectors.<DeletedFriendUseCase>noOp(), friendRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    // Passed into SwipingPersonApi_Factory on the next statement. This mirrors the friend API,
    // including the main-thread Handler argument.
    this.swipingPersonApiMembersInjector =
        SwipingPersonApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
  
    this.swipingPersonApiProvider = SwipingPersonApi_Factory.create(swipingPersonApiMembersInjector, contextProvider, urlCreatorProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider);
  
    // The swiping-person remote source is backed by the swiping API and the shared friend local
    // source, not by the friend repository.
    this.swipingPersonRemoteDataSourceProvider = SwipingPersonRemoteDataSource_Factory.create(swipingPersonApiProvider, friendLocalDataSourceProvider);
  
    // The repository receives the friend local source directly as well as through the remote
    // source, together with Gson.
    this.swipingPersonDataRepositoryProvider = SwipingPersonDataRepository_Factory.create(friendLocalDataSourceProvider, swipingPersonRemoteDataSourceProvider, gsonProvider);
  
    this.swipingPersonRepositoryProvider = (Provider<SwipingPersonRepository>) (Provider) swipingPersonDataRepositoryProvider;
  
    // Reporting goes through the swiping-person repository, so it shares none of the
    // friend-repository instances used by the neighbouring friend use cases.
    this.reportPersonUseCaseProvider = ReportPersonUseCase_Factory.create(MembersInjectors.<ReportPersonUseCase>noOp(), swipingPersonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    this.getFriendsUseCaseProvider = GetFriendsUseCase_Factory.create(MembersInjectors.<GetFriendsUseCase>noOp(), friendRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    // Wired exactly like GetFriendsUseCase: the friend repository first, then the two executors.
    this.syncUserStatusUseCaseProvider = SyncUserStatusUseCase_Factory.create(MembersInjectors.<SyncUserStatusUseCase>noOp(), friendRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    this.markAllMessageReadUseCaseProvider = MarkAllMessageReadUseCase_Factory.create(MembersInjectors.<MarkAllMessageReadUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    // Both read-state use cases go through the message repository, in the message argument order.
    this.uploadMessageReadSeqUseCaseProvider = UploadMessageReadSeqUseCase_Factory.create(MembersInjectors.<UploadMessageReadSeqUseCase>noOp(), threadExecutorProvider, postExecutionThreadProvider, messageRepositoryProvider);
  
    this.singleHasNewNoticeApiMembersInjector =
        SingleHasNewNoticeApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
  
    // The notice API factory takes seven providers, with Gson, AppInfo and app settings passed
    // directly instead of through a members injector.
    this.singleHasNewNoticeApiProvider =
        SingleHasNewNoticeApi_Factory.create(contextProvider, urlCreatorProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
  
    this.gameGrayControlApiMembersInjector =
        GameGrayControlApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
  
    // Same seven-argument shape as the notice API. Both feed SingleCommonRemoteDataSource on the
    // next statement.
    this.gameGrayControlApiProvider = GameGrayControlApi_Factory.create(contextProvider, urlCreatorProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
  
    // Remote source built from the notice and gray-control APIs, with the notice API first.
    this.singleCommonRemoteDataSourceProvider = SingleCommonRemoteDataSource_Factory.create(singleHasNewNoticeApiProvider, gameGrayControlApiProvider);
  
    // The local source needs only Gson, so it does not depend on the DatabaseFactory.
    this.singleCommonLocalDataSourceProvider = SingleCommonLocalDataSource_Factory.create(gsonProvider);
  
    // Combines remote then local. The result is recast on the next line to the
    // SingleCommonRepository type that GetGameGrayControlUseCase expects.
    this.singleCommonDataRepositoryProvider = SingleCommonDataRepository_Factory.create(singleCommonRemoteDataSourceProvider, singleCommonLocalDataSourceProvider);
  
    this.singleNoticeRepositoryProvider = (Provider<SingleCommonRepository>) (Provider) singleCommonDataRepositoryProvider;
  
    // The only consumer of singleNoticeRepositoryProvider. It uses the repository-first argument
    // order like the friend use cases.
    this.getGameGrayControlUseCaseProvider = GetGameGrayControlUseCase_Factory.create(MembersInjectors.<GetGameGrayControlUseCase>noOp(), singleNoticeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  
    // Takes the presenter members injector, then nineteen use-case providers and the app settings
    // repository, matched by position. It is not wrapped in DoubleCheck, so this component does
    // not cache the presenter between gets.
    this.chatActivityPresenterImplProvider =
        ChatActivityPresenterImpl_Factory.create(chatActivityPresenterImplMembersInjector, getMessageListUseCaseProvider, getBeforeMessageListUseCaseProvider, deleteMessageUseCaseProvider, clearAllMessageUseCaseProvider, saveUnSendMediaMsgUseCaseProvider, saveUnSendTextMsgUseCaseProvider, getCollectionListUseCaseProvider, getStickerListUseCaseProvider, queryFriendUseCaseProvider, addFaceCollectionUseCaseProvider, queryFriendByUserIdUseCaseProvider, getPhotoMsgListUseCaseProvider, deletedFriendUseCaseProvider, reportPersonUseCaseProvider, getFriendsUseCaseProvider, syncUserStatusUseCaseProvider, markAllMessageReadUseCaseProvider, uploadMessageReadSeqUseCaseProvider, appSettingsRepositoryProvider, getGameGrayControlUseCaseProvider);
  
    // Recasts the implementation provider so ChatActivity can be injected with the
    // ChatActivityPresenter interface.
    this.chatActivityPresenterProvider = (Provider<ChatActivityPresenter>) (Provider) chatActivityPresenterImplProvider;
  
    // The first three providers repeat the BaseActivity injector's inputs. The last two add the
    // user config repository and the presenter, whose whole chain is resolved when injectMembers
    // runs.
    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(appManagerProvider, activityProxyProvider, applicationActionProxyProvider, userConfigRepositoryProvider, chatActivityPresenterProvider);
  }

  /**
   * Sets only the three base fields. Any ChatActivity-specific fields stay untouched when an
   * activity is injected through this overload.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Like the accessors below, this asks the ApplicationComponent again on every call. A null
   * result raises NullPointerException in the wrapper.
   */
  @Override
  public Context context() {  
    return contextProvider.get();
  }

  @Override
  public BaseApplication application() {  
    return applicationProvider.get();
  }

  @Override
  public FragmentProxy fragmentProxy() {  
    return fragmentProxyProvider.get();
  }

  @Override
  public Handler mainHandler() {  
    return mainHandlerProvider.get();
  }

  /**
   * Also used as the fourth input of the ChatActivity injector, so the accessor and the injected
   * field come from the same wrapper.
   */
  @Override
  public UserConfigRepository userConfigRepository() {  
    return userConfigRepositoryProvider.get();
  }

  @Override
  public AppModelRepository appModelRepository() {  
    return appModelRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {  
    return userRepositoryProvider.get();
  }

  @Override
  public UrlCreator urlCreator() {  
    return urlCreatorProvider.get();
  }

  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {  
    return httpErrorProcessProxyProvider.get();
  }

  @Override
  public AppInfo appInfo() {  
    return appInfoProvider.get();
  }

  /**
   * Returns the same binding that feeds the message, friend, face and sticker storage chains built
   * in initialize.
   */
  @Override
  public DatabaseFactory databaseFactory() {  
    return databaseFactoryProvider.get();
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {  
    return classicFaceFactoryProvider.get();
  }

  /**
   * Every use case built in initialize holds this wrapper, so the executor each one receives is
   * whatever the application component returns at creation time.
   */
  @Override
  public ThreadExecutor threadExecutor() {  
    return threadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {  
    return postExecutionThreadProvider.get();
  }

  @Override
  public ImageRepository imageRepository() {  
    return imageRepositoryProvider.get();
  }

  @Override
  public AdRepository adRepository() {  
    return adRepositoryProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {  
    return accountRepositoryProvider.get();
  }

  /**
   * Runs the full ChatActivity injector, which builds the presenter, all its use cases and their
   * repositories, data sources and APIs as part of this call.
   */
  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  /**
   * Unlike the surrounding accessors, this does not call the ApplicationComponent. It builds a
   * MessageDataRepository from this component's own local and remote message data sources.
   */
  @Override
  public MessageRepository messageRepository() {
    return messageRepositoryProvider.get();
  }

  @Override
  public Gson gson() {  
    return gsonProvider.get();
  }

  /**
   * Reads the same wrapper that every API, both parameter processors and the presenter factory
   * were given in initialize.
   */
  @Override
  public AppSettingsRepository appSettingsRepository() {  
    return appSettingsRepositoryProvider.get();
  }

  /**
   * Adapts one ApplicationComponent method to the Provider interface. Like every wrapper below, it
   * keeps only the component reference and calls through on each get, with no caching.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository
      implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AppSettingsRepository get() {
      // Preconditions.checkNotNull throws NullPointerException with this message when the
      // component returns null, so consumers never receive a null settings repository.
      return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the message, friend and single-common local sources, every API binding and the
   * swiping-person repository. All of them receive the Gson the application component supplies.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson
      implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository
      implements Provider<AccountRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AccountRepository get() {
      return Preconditions.checkNotNull(applicationComponent.accountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository
      implements Provider<AdRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AdRepository get() {
      return Preconditions.checkNotNull(applicationComponent.adRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository
      implements Provider<ImageRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ImageRepository get() {
      return Preconditions.checkNotNull(applicationComponent.imageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every use case provider created in initialize receives this wrapper, paired with
   * threadExecutorProvider.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread
      implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by all nineteen use case providers and returned by threadExecutor(). Any null from the
   * component fails here with the checkNotNull message.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory
      implements Provider<ClassicFaceFactory> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ClassicFaceFactory get() {
      return Preconditions.checkNotNull(applicationComponent.classicFaceFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository
      implements Provider<LoggerRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public LoggerRepository get() {
      return Preconditions.checkNotNull(applicationComponent.loggerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get calls the component again. The face and sticker database implementations and both
   * local data sources obtain their factory through this wrapper.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory
      implements Provider<DatabaseFactory> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public DatabaseFactory get() {
      return Preconditions.checkNotNull(applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the friend, swiping-person, notice and gray-control API bindings and by appInfo(). The
   * face, store and download APIs do not take it.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo
      implements Provider<AppInfo> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AppInfo get() {
      return Preconditions.checkNotNull(applicationComponent.appInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy
      implements Provider<HttpErrorProcessProxy> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public HttpErrorProcessProxy get() {
      return Preconditions.checkNotNull(applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager
      implements Provider<HttpAddressManager> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public HttpAddressManager get() {
      return Preconditions.checkNotNull(applicationComponent.httpAddressManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the API bindings that use XHttpParamsProcessor take the URL creator. The xea-processed
   * APIs are built without it.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator
      implements Provider<UrlCreator> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public UrlCreator get() {
      return Preconditions.checkNotNull(applicationComponent.urlCreator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository
      implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache
      implements Provider<HomeMainCoupleInfoCache> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public HomeMainCoupleInfoCache get() {
      return Preconditions.checkNotNull(applicationComponent.homeMainCoupleInfoCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache
      implements Provider<HomeAppsCache> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public HomeAppsCache get() {
      return Preconditions.checkNotNull(applicationComponent.homeAppsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache
      implements Provider<UserCache> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public UserCache get() {
      return Preconditions.checkNotNull(applicationComponent.userCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository
      implements Provider<AppModelRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AppModelRepository get() {
      return Preconditions.checkNotNull(applicationComponent.appModelRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache
      implements Provider<ForumUserInfoCache> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ForumUserInfoCache get() {
      return Preconditions.checkNotNull(applicationComponent.forumUserInfoCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache
      implements Provider<AppModelCache> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AppModelCache get() {
      return Preconditions.checkNotNull(applicationComponent.appModelCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the ChatActivity injector and the userConfigRepository() accessor.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository
      implements Provider<UserConfigRepository> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public UserConfigRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_locationManager
      implements Provider<LocationManager> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_locationManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public LocationManager get() {
      return Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Handler that the friend and swiping-person API factories receive as their last
   * argument.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler
      implements Provider<Handler> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public Handler get() {
      return Preconditions.checkNotNull(applicationComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy
      implements Provider<FragmentProxy> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public FragmentProxy get() {
      return Preconditions.checkNotNull(applicationComponent.fragmentProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy
      implements Provider<ApplicationProxy> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ApplicationProxy get() {
      return Preconditions.checkNotNull(applicationComponent.applicationProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_application
      implements Provider<BaseApplication> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_application(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public BaseApplication get() {
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every API factory in initialize takes this context as its first plain argument, and context()
   * returns it as well.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy
      implements Provider<ApplicationActionProxy> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ApplicationActionProxy get() {
      return Preconditions.checkNotNull(applicationComponent.applicationActionProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy
      implements Provider<ActivityProxy> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public ActivityProxy get() {
      return Preconditions.checkNotNull(applicationComponent.activityProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needed by both activity members injectors, which is why it is the first binding assigned in
   * initialize.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager
      implements Provider<AppManager> {
    private final ApplicationComponent applicationComponent;
  
    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }
  
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(applicationComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Both start null and must be set before build() succeeds.
   */
  public static final class Builder {
    private ActivityModule activityModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
  
    /**
     * activityModule is checked first, so when neither input is set the IllegalStateException
     * names ActivityModule. Only after both checks pass is the component constructed and
     * initialized.
     */
    public ChatActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChatActivityComponent(this);
    }
  
    /**
     * A null argument fails here with NullPointerException rather than later in build(). Calling
     * the method again replaces the module stored earlier.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /**
     * Same null rule as activityModule(). The stored component is the one every application
     * wrapper created in initialize will call.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
