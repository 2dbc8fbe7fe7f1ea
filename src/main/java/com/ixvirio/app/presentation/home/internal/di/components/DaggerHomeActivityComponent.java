/*
 * Assembles and hands out the objects that the home-screen activities use. A Builder takes an
 * ActivityModule and a parent ApplicationComponent, and build() refuses to continue unless both
 * were given. The private constructor then runs initialize, which wires every provider in an order
 * where each dependency is assigned before it is passed on. Objects owned by the application come
 * in through small nested Provider adapters that ask the ApplicationComponent on every get() and
 * fail on null, while bindings wrapped in DoubleCheck are created once and reused for the life of
 * this component. The inject overloads copy presenters, repositories and database helpers into
 * each supported activity's fields, and the accessor methods expose the same graph to callers.
 */
package com.ixvirio.app.presentation.home.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.classes.settings.SettingReleaseActivity;
import com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.internal.di.modules.ActivityModule_ActivityFactory;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.activity.PublicFragmentActivity;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.news.impl.DynamicDataBaseImpl;
import com.ixvirio.app.data.database.test.impl.TestEntityDataBaseImpl;
import com.ixvirio.app.data.entity.mapper.home.main.HomeMainCoupleInfoEntityDataMapper_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.base.CoupleInfoApi_Factory;
import com.ixvirio.app.data.net.base.GoToSleepApi_Factory;
import com.ixvirio.app.data.net.base.SendAlarmApi_Factory;
import com.ixvirio.app.data.net.forum.ForumUpdateCountApi_Factory;
import com.ixvirio.app.data.net.loveTrack.LoveTrackApi_Factory;
import com.ixvirio.app.data.net.street.HomeStreetApi_Factory;
import com.ixvirio.app.data.net.street.TaskAPI_Factory;
import com.ixvirio.app.data.net.street.TaskCompleteApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.HomeMainDataRepository;
import com.ixvirio.app.data.repository.HomeMainDataRepository_Factory;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.home.main.HomeMainDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.home.main.HomeMainDataStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataSyncImpl_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackRemoteDataSource_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.AddLoveTrackReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.ClearLoveTrackReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.ClearOneLoveTrackReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackDetailUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackMoreReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyCountUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.HasNewLoveTrackUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase_Factory;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoveTrackRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumHelper_Factory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeActivityModule_ProvideForumGetNotificationCountUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeActivityModule_ProvideForumHasNewEventUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeActivityModule_ProvideForumHasNewFollowUserUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeActivityModule_ProvideForumNotifyInfoUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeActivityModule_ProvideLoveTrackNewReplyUseCaseFactory;
import com.ixvirio.app.presentation.home.presenter.HomeNewsDetailsPresenter;
import com.ixvirio.app.presentation.home.presenter.HomeNewsPresenter;
import com.ixvirio.app.presentation.home.presenter.HomeReplyPresenter;
import com.ixvirio.app.presentation.home.presenter.TrackDetailPresenter;
import com.ixvirio.app.presentation.home.presenter.impl.HomeNewsDetailsPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.HomeNewsPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.HomePresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomePresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.HomeReplyPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.TrackDetailPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity_MembersInjector;
import com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity_MembersInjector;
import com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity_MembersInjector;
import com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity_MembersInjector;
import com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity;
import com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements HomeActivityComponent with one field per binding. Every field is assigned once,
 * inside initialize, and never reassigned, so a usable instance can only come from the Builder.
 */
public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  /**
   * Wrapped in DoubleCheck, so activity() and every consumer get the one Activity that the
   * ActivityModule supplies, resolved on first request and then reused.
   */
  private Provider<Activity> activityProvider;

  /**
   * Parent component, read directly by the pass-through accessors and the inject helpers. The
   * nested adapters below each keep their own reference to this same object.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Adapters over the parent component. Each get() asks applicationComponent again, so this
   * component adds no caching of its own for these values.
   */
  private ForumRepositoryProvider forumRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  /**
   * Cached forum use case, typed only as the base UseCase, and handed to the home presenter
   * factory.
   */
  private Provider<UseCase> provideForumHasNewEventUseCaseProvider;

  private ContextProvider contextProvider;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  /**
   * Params processor factory built from app settings. It is not wrapped in DoubleCheck, so this
   * component does not cache what it produces for the API factories.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private GsonProvider gsonProvider;

  private LoveTrackApi_Factory loveTrackApiProvider;

  private LoveTrackDataSyncImpl_Factory loveTrackDataSyncImplProvider;

  private LoveTrackRemoteDataSource_Factory loveTrackRemoteDataSourceProvider;

  private LoveTrackDataRepository_Factory loveTrackDataRepositoryProvider;

  /**
   * Love track repository exposed as the domain interface. Because of DoubleCheck, every love
   * track use case created from this component shares one repository instance.
   */
  private Provider<LoveTrackRepository> provideLoveTrackRepositoryProvider;

  /**
   * Love track use case factories are stored without DoubleCheck, unlike the forum use cases
   * provided by the home activity module.
   */
  private HasNewLoveTrackUseCase_Factory hasNewLoveTrackUseCaseProvider;

  private Provider<ForumHasNewFollowUserUseCase> provideForumHasNewFollowUserUseCaseProvider;

  private Provider<ForumNotifyInfoUseCase> provideForumNotifyInfoUseCaseProvider;

  private GetLoveTrackNewReplyCountUseCase_Factory getLoveTrackNewReplyCountUseCaseProvider;

  private Provider<ForumGetNotificationCountUseCase> provideForumGetNotificationCountUseCaseProvider;

  private SyncLoveTrackUseCase_Factory syncLoveTrackUseCaseProvider;

  private ForumUserRepositoryProvider forumUserRepositoryProvider;

  private Provider<ForumHelper> forumHelperProvider;

  private UserConfigRepositoryProvider userConfigRepositoryProvider;

  /**
   * Cached, so repeated HomeActivity injections through the same component receive one
   * HomePresenterImpl.
   */
  private Provider<HomePresenterImpl> homePresenterImplProvider;

  private Provider<GetLoveTrackNewReplyUseCase> provideLoveTrackNewReplyUseCaseProvider;

  private GetLoveTrackMoreReplyUseCase_Factory getLoveTrackMoreReplyUseCaseProvider;

  private ClearLoveTrackReplyUseCase_Factory clearLoveTrackReplyUseCaseProvider;

  private GetLoveTrackDetailUseCase_Factory getLoveTrackDetailUseCaseProvider;

  private ClearOneLoveTrackReplyUseCase_Factory clearOneLoveTrackReplyUseCaseProvider;

  private HomeReplyPresenterImpl_Factory homeReplyPresenterImplProvider;

  /**
   * Presenter bindings typed by interface. Each one wraps an implementation factory in DoubleCheck
   * and so holds a single presenter per component.
   */
  private Provider<HomeReplyPresenter> provideHomeReplyPresenterProvider;

  private Provider<HomeNewsPresenter> provideHomeNewsPresenterProvider;

  private DeleteLoveTrackUseCase_Factory deleteLoveTrackUseCaseProvider;

  private AddLoveTrackReplyUseCase_Factory addLoveTrackReplyUseCaseProvider;

  private DeleteLoveTrackReplyUseCase_Factory deleteLoveTrackReplyUseCaseProvider;

  private TrackDetailPresenterImpl_Factory trackDetailPresenterImplProvider;

  private Provider<TrackDetailPresenter> provideTrackDetailPresenterProvider;

  private Provider<HomeNewsDetailsPresenter> provideHomeNewsDetailsPresenterProvider;

  /**
   * API factories kept only so they can be passed into the data store factories inside initialize.
   */
  private SendAlarmApi_Factory sendAlarmApiProvider;

  private CoupleInfoApi_Factory coupleInfoApiProvider;

  private HomeMainCoupleInfoCacheProvider homeMainCoupleInfoCacheProvider;

  private GoToSleepApi_Factory goToSleepApiProvider;

  /**
   * Cached data store factory and repository. homeMainRepository() returns the single repository
   * built from them.
   */
  private Provider<HomeMainDataStoreFactory> homeMainDataStoreFactoryProvider;

  private Provider<HomeMainDataRepository> homeMainDataRepositoryProvider;

  private HomeStreetApi_Factory homeStreetApiProvider;

  private TaskAPI_Factory taskAPIProvider;

  private TaskCompleteApi_Factory taskCompleteApiProvider;

  private ForumUpdateCountApi_Factory forumUpdateCountApiProvider;

  /**
   * Cached street data store factory and repository. homeStreetRepository() returns the single
   * repository built from them.
   */
  private Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider;

  private Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider;

  /**
   * Reached only through Builder.build(), which has already checked that both inputs are present.
   * All wiring happens in initialize.
   */
  private DaggerHomeActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. The returned Builder must receive activityModule and
   * applicationComponent before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DynamicDataBaseImpl on every call instead of caching one, so each
   * HomeNewsActivity injection gets its own instance over the parent's DatabaseFactory. If the
   * parent returns null, checkNotNull throws NullPointerException carrying the given message.
   */
  private DynamicDataBaseImpl getDynamicDataBaseImpl() {
    return new DynamicDataBaseImpl(
        Preconditions.checkNotNull(
            applicationComponent.databaseFactory(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as getDynamicDataBaseImpl: a fresh TestEntityDataBaseImpl per call, over the same
   * parent DatabaseFactory.
   */
  private TestEntityDataBaseImpl getTestEntityDataBaseImpl() {
    return new TestEntityDataBaseImpl(
        Preconditions.checkNotNull(
            applicationComponent.databaseFactory(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The unchecked warning comes from the raw Provider casts that let an implementation factory
   * serve an interface binding. The statements must stay in this order, because each create call
   * receives the current value of earlier fields. Moving an assignment below its first use would
   * hand a null provider to a factory and fail later, when get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module is read from the builder here. DoubleCheck keeps the resulting Activity for
    // activity().
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Stored before any accessor can run, because the pass-through methods and inject helpers read
    // it directly.
    this.applicationComponent = builder.applicationComponent;
    // The forum repository, thread executor and post execution thread adapters are created first,
    // because every forum and love track use case factory below takes them.
    this.forumRepositoryProvider = new ForumRepositoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);
    // Forum use case from the home activity module, cached once for this component. The home
    // presenter factory reads it as its first argument.
    this.provideForumHasNewEventUseCaseProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideForumHasNewEventUseCaseFactory.create(
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // The context and app settings adapters must exist before the params processor and the HTTP
    // API factories that follow.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider =
        new AppSettingsRepositoryProvider(builder.applicationComponent);
    // Depends on the app settings adapter, so appSettingsRepositoryProvider has to be assigned
    // above this point.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider =
        new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    // The love track HTTP API takes the context, params processor, error proxy, Gson and settings
    // providers, all assigned just above. The same five providers feed each API factory later in
    // this method.
    this.loveTrackApiProvider =
        LoveTrackApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // The sync implementation reads the API factory, and the remote data source reads both the API
    // and sync factories, so they must be created in this sequence.
    this.loveTrackDataSyncImplProvider =
        LoveTrackDataSyncImpl_Factory.create(loveTrackApiProvider);
    this.loveTrackRemoteDataSourceProvider =
        LoveTrackRemoteDataSource_Factory.create(loveTrackApiProvider, loveTrackDataSyncImplProvider);
    // The local data source factory takes no inputs and is created inline, because nothing else
    // refers to it.
    this.loveTrackDataRepositoryProvider =
        LoveTrackDataRepository_Factory.create(
            LoveTrackLocalDataSource_Factory.create(),
            loveTrackRemoteDataSourceProvider,
            loveTrackDataSyncImplProvider);
    // The raw cast exposes the data repository factory as a LoveTrackRepository provider.
    // DoubleCheck then makes every use case below reuse one repository.
    this.provideLoveTrackRepositoryProvider =
        DoubleCheck.provider((Provider) loveTrackDataRepositoryProvider);
    // Each love track use case factory takes the executor, then the post execution thread, then
    // the shared repository, and stays uncached in this component.
    this.hasNewLoveTrackUseCaseProvider =
        HasNewLoveTrackUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    // The forum follow-user and notify-info use cases come from the home activity module and are
    // cached here.
    this.provideForumHasNewFollowUserUseCaseProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideForumHasNewFollowUserUseCaseFactory.create(
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideForumNotifyInfoUseCaseProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideForumNotifyInfoUseCaseFactory.create(
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.getLoveTrackNewReplyCountUseCaseProvider =
        GetLoveTrackNewReplyCountUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    // The notification count use case is cached, like the other forum use cases from the module.
    this.provideForumGetNotificationCountUseCaseProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideForumGetNotificationCountUseCaseFactory.create(
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.syncLoveTrackUseCaseProvider =
        SyncLoveTrackUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    // ForumHelper needs the forum user repository, app settings and Gson adapters, all assigned
    // before this point. It is cached once per component.
    this.forumUserRepositoryProvider = new ForumUserRepositoryProvider(builder.applicationComponent);
    this.forumHelperProvider =
        DoubleCheck.provider(
            ForumHelper_Factory.create(
                forumUserRepositoryProvider, appSettingsRepositoryProvider, gsonProvider));
    // Created here because the home presenter, the couple info and street APIs, and both home
    // repositories all need it.
    this.userConfigRepositoryProvider =
        new UserConfigRepositoryProvider(builder.applicationComponent);
    // HomePresenterImpl receives seven use case providers, the forum helper and the user config
    // adapter. Argument order must match the parameters of HomePresenterImpl_Factory.create.
    this.homePresenterImplProvider =
        DoubleCheck.provider(
            HomePresenterImpl_Factory.create(
                provideForumHasNewEventUseCaseProvider,
                hasNewLoveTrackUseCaseProvider,
                provideForumHasNewFollowUserUseCaseProvider,
                provideForumNotifyInfoUseCaseProvider,
                getLoveTrackNewReplyCountUseCaseProvider,
                provideForumGetNotificationCountUseCaseProvider,
                syncLoveTrackUseCaseProvider,
                forumHelperProvider,
                userConfigRepositoryProvider));
    // This module factory takes the repository before the post execution thread, unlike the love
    // track factories above, which take the post execution thread second.
    this.provideLoveTrackNewReplyUseCaseProvider =
        DoubleCheck.provider(
            HomeActivityModule_ProvideLoveTrackNewReplyUseCaseFactory.create(
                threadExecutorProvider,
                provideLoveTrackRepositoryProvider,
                postExecutionThreadProvider));
    // The more-reply, clear-reply, detail and clear-one use cases feed the reply list presenter
    // below.
    this.getLoveTrackMoreReplyUseCaseProvider =
        GetLoveTrackMoreReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.clearLoveTrackReplyUseCaseProvider =
        ClearLoveTrackReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.getLoveTrackDetailUseCaseProvider =
        GetLoveTrackDetailUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.clearOneLoveTrackReplyUseCaseProvider =
        ClearOneLoveTrackReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    // This implementation factory is not cached in its own field. It is cached only through
    // provideHomeReplyPresenterProvider, which is the provider that injection reads.
    this.homeReplyPresenterImplProvider =
        HomeReplyPresenterImpl_Factory.create(
            provideLoveTrackNewReplyUseCaseProvider,
            getLoveTrackMoreReplyUseCaseProvider,
            clearLoveTrackReplyUseCaseProvider,
            getLoveTrackDetailUseCaseProvider,
            clearOneLoveTrackReplyUseCaseProvider);
    this.provideHomeReplyPresenterProvider =
        DoubleCheck.provider((Provider) homeReplyPresenterImplProvider);
    // The news presenter factory takes no dependencies. DoubleCheck still keeps one presenter per
    // component.
    this.provideHomeNewsPresenterProvider =
        DoubleCheck.provider((Provider) HomeNewsPresenterImpl_Factory.create());
    // The delete, add-reply and delete-reply use cases are read only by the track detail presenter
    // factory.
    this.deleteLoveTrackUseCaseProvider =
        DeleteLoveTrackUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.addLoveTrackReplyUseCaseProvider =
        AddLoveTrackReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.deleteLoveTrackReplyUseCaseProvider =
        DeleteLoveTrackReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    // Reuses getLoveTrackDetailUseCaseProvider from the reply presenter wiring. That factory is
    // not wrapped in DoubleCheck, so sharing the factory does not mean this component hands the
    // two presenters a cached use case.
    this.trackDetailPresenterImplProvider =
        TrackDetailPresenterImpl_Factory.create(
            getLoveTrackDetailUseCaseProvider,
            deleteLoveTrackUseCaseProvider,
            addLoveTrackReplyUseCaseProvider,
            deleteLoveTrackReplyUseCaseProvider);
    // As with the reply presenter, caching happens only in this interface-typed provider.
    this.provideTrackDetailPresenterProvider =
        DoubleCheck.provider((Provider) trackDetailPresenterImplProvider);
    // The news details presenter has no dependencies and is cached once per component.
    this.provideHomeNewsDetailsPresenterProvider =
        DoubleCheck.provider((Provider) HomeNewsDetailsPresenterImpl_Factory.create());
    // The APIs for the home main data store start here, and all of them use the common five
    // providers.
    this.sendAlarmApiProvider =
        SendAlarmApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // The couple info API additionally takes the user config adapter, which was assigned earlier
    // for the home presenter.
    this.coupleInfoApiProvider =
        CoupleInfoApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider,
            userConfigRepositoryProvider);
    // Couple info cache from the parent, passed to the home main data store factory.
    this.homeMainCoupleInfoCacheProvider =
        new HomeMainCoupleInfoCacheProvider(builder.applicationComponent);
    this.goToSleepApiProvider =
        GoToSleepApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // The data store factory is cached, so the APIs it receives are pulled into one long-lived
    // store per component.
    this.homeMainDataStoreFactoryProvider =
        DoubleCheck.provider(
            HomeMainDataStoreFactory_Factory.create(
                sendAlarmApiProvider,
                coupleInfoApiProvider,
                homeMainCoupleInfoCacheProvider,
                goToSleepApiProvider));
    // The mapper factory is created inline with no inputs. The user config and app settings
    // adapters are passed along with the cached store factory.
    this.homeMainDataRepositoryProvider =
        DoubleCheck.provider(
            HomeMainDataRepository_Factory.create(
                homeMainDataStoreFactoryProvider,
                HomeMainCoupleInfoEntityDataMapper_Factory.create(),
                userConfigRepositoryProvider,
                appSettingsRepositoryProvider));
    // The street API also takes the user config adapter. The task, task complete and update count
    // APIs that follow take only the common five.
    this.homeStreetApiProvider =
        HomeStreetApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider,
            userConfigRepositoryProvider);
    this.taskAPIProvider =
        TaskAPI_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    this.taskCompleteApiProvider =
        TaskCompleteApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    this.forumUpdateCountApiProvider =
        ForumUpdateCountApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // The street data store factory receives the context plus the four API factories assigned just
    // above.
    this.homeStreetDataStoreFactoryProvider =
        DoubleCheck.provider(
            HomeStreetDataStoreFactory_Factory.create(
                contextProvider,
                homeStreetApiProvider,
                taskAPIProvider,
                taskCompleteApiProvider,
                forumUpdateCountApiProvider));
    // The street repository is cached, so homeStreetRepository() returns the same object on every
    // call.
    this.homeStreetDataRepositoryProvider =
        DoubleCheck.provider(
            HomeStreetDataRepository_Factory.create(
                homeStreetDataStoreFactoryProvider,
                userConfigRepositoryProvider,
                appSettingsRepositoryProvider));
  }

  /**
   * Returns the same Activity on every call because its provider is wrapped in DoubleCheck.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Pass-through accessor to the parent component. Each call asks applicationComponent again and
   * throws NullPointerException with the shown message if the parent returns null. Nothing is
   * cached here.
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

  /**
   * Reads the same parent method that UserConfigRepositoryProvider and injectHomeActivity use, so
   * all three see whatever the parent returns.
   */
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

  /**
   * The same parent call that getDynamicDataBaseImpl and getTestEntityDataBaseImpl use to build
   * their instances.
   */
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

  /**
   * The same executor objects that the use case factories read through ThreadExecutorProvider and
   * PostExecutionThreadProvider.
   */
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

  /**
   * Each typed inject overload routes to a private helper that sets that activity's fields.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(HomeReplyListActivity activity) {
    injectHomeReplyListActivity(activity);
  }

  @Override
  public void inject(HomeNewsActivity activity) {
    injectHomeNewsActivity(activity);
  }

  @Override
  public void inject(TrackDetailActivity activity) {
    injectTrackDetailActivity(activity);
  }

  @Override
  public void inject(HomeNewsDetailsActivity activity) {
    injectHomeNewsDetailsActivity(activity);
  }

  /**
   * Returns the cached HomeMainDataRepository, so every caller of this component shares one
   * instance. The first call builds the data store factory and its APIs.
   */
  @Override
  public HomeMainRepository homeMainRepository() {
    return homeMainDataRepositoryProvider.get();
  }

  @Override
  public HomeStreetRepository homeStreetRepository() {
    return homeStreetDataRepositoryProvider.get();
  }

  /**
   * Pass-through to the parent. The ForumUserRepositoryProvider adapter, which ForumHelper uses,
   * calls the same method.
   */
  @Override
  public ForumUserRepository forumUserRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.forumUserRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the presenter from the cached provider, then sets the user config repository straight
   * from the parent, bypassing the adapter but calling the same parent method. Returns the
   * instance that was passed in.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMHomePresenter(
        instance, homePresenterImplProvider.get());
    HomeActivity_MembersInjector.injectMUserConfigRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.userConfigRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the presenter is injected. Because it comes from the cached interface binding, repeated
   * injections share one HomeReplyPresenterImpl.
   */
  private HomeReplyListActivity injectHomeReplyListActivity(HomeReplyListActivity instance) {
    HomeReplyListActivity_MembersInjector.injectMPresenter(
        instance, provideHomeReplyPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter is shared through DoubleCheck, but both database helpers are built fresh on each
   * call. Two HomeNewsActivity injections therefore get distinct database objects over one
   * DatabaseFactory.
   */
  private HomeNewsActivity injectHomeNewsActivity(HomeNewsActivity instance) {
    HomeNewsActivity_MembersInjector.injectMPresenter(
        instance, provideHomeNewsPresenterProvider.get());
    HomeNewsActivity_MembersInjector.injectDynamicDataBase(instance, getDynamicDataBaseImpl());
    HomeNewsActivity_MembersInjector.injectTestDataBase(instance, getTestEntityDataBaseImpl());
    return instance;
  }

  /**
   * Injects the cached track detail presenter, then the app settings repository from the parent.
   * If the parent returns null, injection stops with an exception after the presenter field has
   * already been set.
   */
  private TrackDetailActivity injectTrackDetailActivity(TrackDetailActivity instance) {
    TrackDetailActivity_MembersInjector.injectMPresenter(
        instance, provideTrackDetailPresenterProvider.get());
    TrackDetailActivity_MembersInjector.injectMAppSettingsRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.appSettingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the cached news details presenter is injected.
   */
  private HomeNewsDetailsActivity injectHomeNewsDetailsActivity(HomeNewsDetailsActivity instance) {
    HomeNewsDetailsActivity_MembersInjector.injectMPresenter(
        instance, provideHomeNewsDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * These overloads do nothing, so any injectable fields of these activities keep their default
   * values when this component is used.
   */
  @Override
  public void inject(SettingReleaseActivity activity) {}

  @Override
  public void inject(SettingAvatarPreviewActivity activity) {}

  /**
   * Java chooses an overload by the argument's static type, so a HomeActivity held in a
   * BaseActivity variable reaches this empty overload rather than injectHomeActivity.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  @Override
  public void inject(PublicFragmentActivity activity) {}

  /**
   * Turns a parent component method into a Provider. Like the other nested adapters, it stores
   * only the parent reference, calls through on each get(), and throws NullPointerException if the
   * parent returns null.
   */
  private static class HomeMainCoupleInfoCacheProvider implements Provider<HomeMainCoupleInfoCache> {
    private final ApplicationComponent applicationComponent;

    HomeMainCoupleInfoCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeMainCoupleInfoCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.homeMainCoupleInfoCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the home presenter, the couple info and street APIs, and both home repositories.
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
   * Read only by the ForumHelper factory.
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
   * Feeds every HTTP API factory and the ForumHelper factory.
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
   * Passed to every HTTP API factory in initialize.
   */
  private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
    private final ApplicationComponent applicationComponent;

    HttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpErrorProcessProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.httpErrorProcessProxy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the params processor, each HTTP API, ForumHelper and both home repositories.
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
   * Given to each HTTP API factory and to the street data store factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every use case factory in initialize takes this adapter, whether the use case is forum or love
   * track.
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
   * Like the post execution adapter, this one is passed to every use case factory in initialize.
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
   * Shared by the four forum use case factories from the home activity module.
   */
  private static class ForumRepositoryProvider implements Provider<ForumRepository> {
    private final ApplicationComponent applicationComponent;

    ForumRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ForumRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.forumRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * and a second call replaces the earlier value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Obtained only through DaggerHomeActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, checking the module first.
     * Each call creates a new component with its own cached instances, so presenters and
     * repositories are not shared between components built from one Builder.
     */
    public HomeActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActivityComponent(this);
    }

    /**
     * Must be called before build(). The module is read during initialize to supply the cached
     * Activity.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Must be called before build(). Every nested adapter and pass-through accessor reads from
     * this parent.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
