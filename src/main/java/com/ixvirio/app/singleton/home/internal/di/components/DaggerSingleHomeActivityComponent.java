/*
 * Builds and holds the object graph for the single user's home screens. The constructor runs
 * initialize once, and the inject methods and accessors then read from the providers it set.
 * Context, Gson, settings, threads, the database and similar services are fetched from the
 * application component on every request. The activity, the presenters and the repositories
 * wrapped in DoubleCheck are built on first get and reused for the life of this component.
 * Binding, home street, friend, message, swiping, profile and common data each run from API
 * factories through remote and local data sources into a repository, and the home, person and
 * profile presenters reach those repositories through use cases. A component can only be made
 * through Builder, which needs both an ActivityModule and an ApplicationComponent.
 */
package com.ixvirio.app.singleton.home.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper_Factory;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.chat.MessageApi_Factory;
import com.ixvirio.app.data.net.friend.FriendApi_Factory;
import com.ixvirio.app.data.net.friend.FriendApi_MembersInjector;
import com.ixvirio.app.data.net.single.GameGrayControlApi_Factory;
import com.ixvirio.app.data.net.single.ProfileApi_Factory;
import com.ixvirio.app.data.net.single.SingleHasNewNoticeApi_Factory;
import com.ixvirio.app.data.net.single.SwipingPersonApi_Factory;
import com.ixvirio.app.data.net.single.SwipingPersonApi_MembersInjector;
import com.ixvirio.app.data.net.single.UploadAvatarApi_Factory;
import com.ixvirio.app.data.repository.SingleCommonDataRepository_Factory;
import com.ixvirio.app.data.repository.SingleProfileDataRepository_Factory;
import com.ixvirio.app.data.repository.SwipingPersonDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.chat.MessageDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.chat.MessageLocalDataSource;
import com.ixvirio.app.data.repository.datasource.chat.MessageLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.chat.MessageRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.friend.FriendDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource;
import com.ixvirio.app.data.repository.datasource.friend.FriendLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.friend.FriendRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleCommonRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore_Factory;
import com.ixvirio.app.data.repository.datasource.single.SwipingPersonRemoteDataSource_Factory;
import com.ixvirio.app.domain.interactor.account.SyncAccountStatusUseCase;
import com.ixvirio.app.domain.interactor.friend.InviteFriendUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetPersonInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.HasNewNoticeUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase_Factory;
import com.ixvirio.app.domain.repository.FriendRepository;
import com.ixvirio.app.domain.repository.MessageRepository;
import com.ixvirio.app.domain.repository.SingleCommonRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;
import com.ixvirio.app.singleton.home.presenter.EditProfilePresenter;
import com.ixvirio.app.singleton.home.presenter.PersonInfoPresenter;
import com.ixvirio.app.singleton.home.presenter.SingleHomePresenter;
import com.ixvirio.app.singleton.home.presenter.impl.EditProfilePresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.EditProfilePresenterImpl_MembersInjector;
import com.ixvirio.app.singleton.home.presenter.impl.PersonInfoPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.SingleHomePresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.SingleHomePresenterImpl_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.EditProfileActivity;
import com.ixvirio.app.singleton.home.view.activity.EditProfileActivity_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity;
import com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity;
import com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity_MembersInjector;
import com.ixvirio.app.utils.GameGrayHelper_Factory;

import dagger.internal.MembersInjectors;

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
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.single.BindingApi_Factory;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.forum.ForumUpdateCountApi_Factory;
import com.ixvirio.app.data.net.single.SingleOldApi_Factory;
import com.ixvirio.app.data.net.street.HomeStreetApi_Factory;
import com.ixvirio.app.data.net.street.TaskAPI_Factory;
import com.ixvirio.app.data.net.street.TaskCompleteApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.BindingDataRepository_Factory;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore_Factory;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.presenter.GuideVideoPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.BindingAcceptPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.GuideVideoPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity;
import com.ixvirio.app.common.view.activity.BaseActivity_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity;
import com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity_MembersInjector;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once, in initialize or initializeSingle, and never reassigned, so the
 * graph is fixed once construction ends.
 */
public final class DaggerSingleHomeActivityComponent implements SingleHomeActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the module's activity is read once and every activity() call
   * returns that same Activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * Source for every application-level binding; the accessors and inject methods call it on each
   * use rather than keeping its results.
   */
  private ApplicationComponent applicationComponent;

  /**
   * One BindingAcceptPresenter per component, passed to the SingleMainActivity, SingleHomeActivity
   * and SpouseSearchActivity injections.
   */
  private Provider<BindingAcceptPresenter> provideBindingAcceptPresenterProvider;

  /**
   * One GuideVideoPresenter per component, handed only to GuideVideoActivity.
   */
  private Provider<GuideVideoPresenter> provideGuideVideoPresenterProvider;

  /**
   * These nested provider classes go back to the application component on each get and throw
   * NullPointerException if it returns null; none of them caches a value.
   */
  private ContextProvider contextProvider;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so this component caches none of its results; the old single, home
   * street, task and forum count APIs all receive this same factory.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private GsonProvider gsonProvider;

  /**
   * The API, data-store and repository factories on the binding chain are unscoped; only
   * provideBindingRepositoryProvider caches, so one BindingDataRepository exists per component.
   */
  private SingleOldApi_Factory singleOldApiProvider;

  private BindingApi_Factory bindingApiProvider;

  private BindingRemoteDataStore_Factory bindingRemoteDataStoreProvider;

  private BindingLocalDataStore_Factory bindingLocalDataStoreProvider;

  private BindingDataRepository_Factory bindingDataRepositoryProvider;

  private Provider<BindingRepository> provideBindingRepositoryProvider;

  private UserConfigRepositoryProvider userConfigRepositoryProvider;

  private HomeStreetApi_Factory homeStreetApiProvider;

  private TaskAPI_Factory taskAPIProvider;

  private TaskCompleteApi_Factory taskCompleteApiProvider;

  private ForumUpdateCountApi_Factory forumUpdateCountApiProvider;

  /**
   * Cached, like homeStreetDataRepositoryProvider, so the home street store factory and its
   * repository are each built once per component.
   */
  private Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider;

  private Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider;

  /**
   * Set in initializeSingle; each of these four is DoubleCheck-wrapped and is also what the
   * matching repository accessor returns.
   */
  private Provider<FriendRepository> friendRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<SwipingPersonRepository> swipingPersonRepositoryProvider;

  private Provider<SingleProfileRepository> singleProfileRepositoryProvider;

  /**
   * Presenters built in initializeSingle, one of each per component, given to the activities as
   * providers.
   */
  private Provider<SingleHomePresenter> singleHomePresenterProvider;

  private Provider<PersonInfoPresenter> personInfoPresenterProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  /**
   * Only Builder.build calls this, and only after it has checked that both dependencies are set.
   */
  private DaggerSingleHomeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call takes a field's current value, so a field
   * read before it is set would pass null into that factory. The raw Provider casts, which let a
   * provider of an implementation fill a field typed to its interface, are why unchecked warnings
   * are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ActivityModule_ActivityFactory reads the activity from the module; DoubleCheck limits that
    // read to the first get.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Kept for the accessors and inject methods, which call it lazily; the nested providers hold
    // their own reference to the same component.
    this.applicationComponent = builder.applicationComponent;

    // create takes no providers here, so nothing from this graph is passed into the construction
    // of these two presenters.
    this.provideBindingAcceptPresenterProvider =
        DoubleCheck.provider((Provider) BindingAcceptPresenterImpl_Factory.create());

    this.provideGuideVideoPresenterProvider =
        DoubleCheck.provider((Provider) GuideVideoPresenterImpl_Factory.create());

    // Each wrapper asks the application component at get time, so no value is captured while the
    // graph is being built.
    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);

    // Reads appSettingsRepositoryProvider, so it must come after that field is set.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.applicationComponent);

    this.gsonProvider = new GsonProvider(builder.applicationComponent);

    // The old single API and the task and forum count APIs below take the same five providers in
    // this order: context, Xea params processor, error proxy, Gson, settings. HomeStreetApi takes
    // these five and then userConfigRepositoryProvider.
    this.singleOldApiProvider = SingleOldApi_Factory.create(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        gsonProvider,
        appSettingsRepositoryProvider);

    // BindingApi reads the binding calls (invite code, apply, cancel, accept) that the remote data
    // store hands on, and SingleOldApi the older ones.
    this.bindingApiProvider = BindingApi_Factory.create(
        contextProvider,
        new UrlCreatorProvider(builder.applicationComponent),
        XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider),
        httpErrorProcessProxyProvider,
        gsonProvider,
        new AppInfoProvider(builder.applicationComponent),
        appSettingsRepositoryProvider);

    // The remote store receives both the BindingApi and the SingleOldApi providers.
    this.bindingRemoteDataStoreProvider = BindingRemoteDataStore_Factory.create(bindingApiProvider, singleOldApiProvider);

    // The local store needs only Gson from this graph.
    this.bindingLocalDataStoreProvider = BindingLocalDataStore_Factory.create(gsonProvider);

    this.bindingDataRepositoryProvider =
        BindingDataRepository_Factory.create(bindingRemoteDataStoreProvider, bindingLocalDataStoreProvider);

    // The only caching layer on the binding chain: the repository and its two stores are built on
    // the first bindingRepository() call and then reused.
    this.provideBindingRepositoryProvider = DoubleCheck.provider((Provider) bindingDataRepositoryProvider);

    // Also handed as a provider to HomeStreetApi, HomeStreetDataRepository and every activity's
    // members injector.
    this.userConfigRepositoryProvider = new UserConfigRepositoryProvider(builder.applicationComponent);

    this.homeStreetApiProvider = HomeStreetApi_Factory.create(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        gsonProvider,
        appSettingsRepositoryProvider,
        userConfigRepositoryProvider);

    this.taskAPIProvider = TaskAPI_Factory.create(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        gsonProvider,
        appSettingsRepositoryProvider);

    this.taskCompleteApiProvider = TaskCompleteApi_Factory.create(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        gsonProvider,
        appSettingsRepositoryProvider);

    this.forumUpdateCountApiProvider = ForumUpdateCountApi_Factory.create(
        contextProvider,
        xeaHttpParamsProcessorProvider,
        httpErrorProcessProxyProvider,
        gsonProvider,
        appSettingsRepositoryProvider);

    // Cached, so the street, task, task-complete and forum count API providers feed a single store
    // factory per component.
    this.homeStreetDataStoreFactoryProvider =
        DoubleCheck.provider(
            HomeStreetDataStoreFactory_Factory.create(
              contextProvider,
              homeStreetApiProvider,
              taskAPIProvider,
              taskCompleteApiProvider,
              forumUpdateCountApiProvider));

    // Builds on the cached store factory; homeStreetRepository() returns this one instance on
    // every call.
    this.homeStreetDataRepositoryProvider =
        DoubleCheck.provider(
            HomeStreetDataRepository_Factory.create(
                homeStreetDataStoreFactoryProvider,
                userConfigRepositoryProvider,
                appSettingsRepositoryProvider));
    // Must run last: initializeSingle reads contextProvider, gsonProvider,
    // appSettingsRepositoryProvider and httpErrorProcessProxyProvider, all of which are assigned
    // above.
    initializeSingle(builder.applicationComponent);
  }

  /**
   * The single user's graph: the friend, message, swiping-person, profile and common repositories
   * (one each per component) and the presenters of the drawer home, the person page and the profile
   * editor. Threads, database, settings and the rest come from the application component.
   */
  @SuppressWarnings("unchecked")
  private void initializeSingle(ApplicationComponent app) {
    Provider<Context> context = contextProvider;
    // These method references call the application component on each get and return its value as
    // is, without the null check the nested provider classes add.
    Provider<Handler> handler = app::mainHandler;
    Provider<UrlCreator> urlCreator = new UrlCreatorProvider(app);
    Provider<AppInfo> appInfo = new AppInfoProvider(app);
    Provider<DatabaseFactory> databaseFactory = app::databaseFactory;
    Provider<ThreadExecutor> threadExecutor = app::threadExecutor;
    Provider<PostExecutionThread> postExecutionThread = app::postExecutionThread;
    // A separate XHttpParamsProcessor factory from the one given to BindingApi; it is not cached,
    // and the friend, swiping, avatar, profile, notice and gray-control APIs below all share it.
    Provider<XHttpParamsProcessor> xHttpParamsProcessor = XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    // Not cached, and used by both the friend and the swiping chains; noOp means no members are
    // injected after construction.
    Provider<FriendLocalDataSource> friendLocalDataSource =
        FriendLocalDataSource_Factory.create(MembersInjectors.<FriendLocalDataSource>noOp(), databaseFactory, gsonProvider);
    // Passed to the friend remote source as well as to the message repository.
    Provider<MessageLocalDataSource> messageLocalDataSource =
        MessageLocalDataSource_Factory.create(MembersInjectors.<MessageLocalDataSource>noOp(), databaseFactory, gsonProvider);
    // FriendApi gets Gson, app info and settings through member injection and the rest through its
    // constructor. The remote source also receives both local sources, and the repository gets the
    // friend local source again.
    this.friendRepositoryProvider = DoubleCheck.provider((Provider) FriendDataRepository_Factory.create(
        FriendRemoteDataSource_Factory.create(
            FriendApi_Factory.create(FriendApi_MembersInjector.create(gsonProvider, appInfo, appSettingsRepositoryProvider),
                context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxyProvider, handler),
            databaseFactory, friendLocalDataSource, messageLocalDataSource),
        friendLocalDataSource));
    // MessageApi_Factory.create takes no providers, so the message API gets nothing from this
    // graph; the repository pairs it with the local message source.
    this.messageRepositoryProvider = DoubleCheck.provider((Provider) MessageDataRepository_Factory.create(
        messageLocalDataSource, MessageRemoteDataSource_Factory.create(MessageApi_Factory.create())));
    // Reads friendLocalDataSource twice, directly and through the remote source, plus Gson;
    // SwipingPersonApi is wired the same way as FriendApi.
    this.swipingPersonRepositoryProvider = DoubleCheck.provider((Provider) SwipingPersonDataRepository_Factory.create(
        friendLocalDataSource,
        SwipingPersonRemoteDataSource_Factory.create(
            SwipingPersonApi_Factory.create(SwipingPersonApi_MembersInjector.create(gsonProvider, appInfo, appSettingsRepositoryProvider),
                context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxyProvider, handler),
            friendLocalDataSource),
        gsonProvider));
    // UploadAvatarApi takes the URL creator and app info, ProfileApi takes neither, and
    // ImageResultDataMapper needs no providers at all.
    this.singleProfileRepositoryProvider = DoubleCheck.provider((Provider) SingleProfileDataRepository_Factory.create(
        SingleProfileRemoteDataStore_Factory.create(
            UploadAvatarApi_Factory.create(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxyProvider, gsonProvider,
                appInfo, appSettingsRepositoryProvider),
            ProfileApi_Factory.create(context, xHttpParamsProcessor, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider),
            ImageResultDataMapper_Factory.create())));
    // Cached but kept as a local: only the home presenter's notice and gray-control use cases
    // reach it, and both receive this same repository instance.
    Provider<SingleCommonRepository> singleCommonRepository = DoubleCheck.provider((Provider) SingleCommonDataRepository_Factory.create(
        SingleCommonRemoteDataSource_Factory.create(
            SingleHasNewNoticeApi_Factory.create(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxyProvider, gsonProvider,
                appInfo, appSettingsRepositoryProvider),
            GameGrayControlApi_Factory.create(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxyProvider, gsonProvider,
                appInfo, appSettingsRepositoryProvider)),
        SingleCommonLocalDataSource_Factory.create(gsonProvider)));

    // GameGrayHelper goes in through member injection. The notice and gray-control use cases read
    // the shared common repository with the app's thread executor and post-execution thread. The
    // account-status lambda builds a new SyncAccountStatusUseCase from the application component
    // each time it is called.
    this.singleHomePresenterProvider = DoubleCheck.provider((Provider) SingleHomePresenterImpl_Factory.create(
        SingleHomePresenterImpl_MembersInjector.create(GameGrayHelper_Factory.create()),
        HasNewNoticeUseCase_Factory.create(MembersInjectors.noOp(), singleCommonRepository, threadExecutor, postExecutionThread),
        () -> new SyncAccountStatusUseCase(app.accountRepository(), app.threadExecutor(), app.postExecutionThread()),
        GetGameGrayControlUseCase_Factory.create(MembersInjectors.noOp(), singleCommonRepository, threadExecutor, postExecutionThread)));
    // Person info and report use the swiping repository and invite uses the friend repository, the
    // same instances that swipingPersonRepository() and friendRepository() return.
    this.personInfoPresenterProvider = DoubleCheck.provider((Provider) PersonInfoPresenterImpl_Factory.create(
        GetPersonInfoUseCase_Factory.create(MembersInjectors.noOp(), swipingPersonRepositoryProvider, threadExecutor, postExecutionThread),
        ReportPersonUseCase_Factory.create(MembersInjectors.noOp(), swipingPersonRepositoryProvider, threadExecutor, postExecutionThread),
        InviteFriendUseCase_Factory.create(MembersInjectors.noOp(), friendRepositoryProvider, threadExecutor, postExecutionThread)));
    // Both use cases go in through member injection. Their factories take executor, post-execution
    // thread, then repository, unlike the repository-first order above, so arguments must follow
    // each factory's create signature.
    this.editProfilePresenterProvider = DoubleCheck.provider((Provider) EditProfilePresenterImpl_Factory.create(
        EditProfilePresenterImpl_MembersInjector.create(
            UpdateSingleInfoUseCase_Factory.create(MembersInjectors.noOp(), threadExecutor, postExecutionThread, singleProfileRepositoryProvider),
            GetSingleInfoUseCase_Factory.create(MembersInjectors.noOp(), threadExecutor, postExecutionThread, singleProfileRepositoryProvider))));
  }

  /**
   * Returns the same Activity on every call, because activityProvider is cached.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Each of these accessors asks the application component anew and throws NullPointerException
   * with the given message if it returns null; nothing is cached here.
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

  /**
   * Reads the same source as GsonProvider, with the same null check.
   */
  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(
        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Delegates to injectSingleMainActivity and ignores the instance it returns.
   */
  @Override
  public void inject(SingleMainActivity singleMainActivity) {
    injectSingleMainActivity(singleMainActivity);
  }

  /**
   * Unlike the other activities, GuideVideoActivity gets only its presenter here; its BaseActivity
   * fields are not touched by this method.
   */
  @Override
  public void inject(GuideVideoActivity guideVideoActivity) {
    injectGuideVideoActivity(guideVideoActivity);
  }

  /**
   * Built through the constructor rather than a create factory. The app manager, activity proxy
   * and action proxy are method references, read from the application component whenever the
   * injector calls them.
   */
  @Override
  public void inject(SelectTradeActivity selectTradeActivity) {
    new SelectTradeActivity_MembersInjector(applicationComponent::appManager, applicationComponent::activityProxy,
        applicationComponent::applicationActionProxy, userConfigRepositoryProvider, appSettingsRepositoryProvider)
        .injectMembers(selectTradeActivity);
  }

  /**
   * The two presenters are passed as providers, not instances, so whenever the injector calls get
   * the activity receives the component's cached presenters.
   */
  @Override
  public void inject(SingleHomeActivity singleHomeActivity) {
    SingleHomeActivity_MembersInjector.create(applicationComponent::appManager, applicationComponent::activityProxy,
        applicationComponent::applicationActionProxy, userConfigRepositoryProvider, singleHomePresenterProvider,
        provideBindingAcceptPresenterProvider, applicationComponent::mainHandler)
        .injectMembers(singleHomeActivity);
  }

  /**
   * Shares the binding-accept presenter provider with SingleHomeActivity and SingleMainActivity,
   * so all three receive one instance per component.
   */
  @Override
  public void inject(SpouseSearchActivity spouseSearchActivity) {
    SpouseSearchActivity_MembersInjector.create(applicationComponent::appManager, applicationComponent::activityProxy,
        applicationComponent::applicationActionProxy, userConfigRepositoryProvider, provideBindingAcceptPresenterProvider)
        .injectMembers(spouseSearchActivity);
  }

  /**
   * Receives the cached person-info presenter and the settings repository provider.
   */
  @Override
  public void inject(PersonInfoActivity personInfoActivity) {
    PersonInfoActivity_MembersInjector.create(applicationComponent::appManager, applicationComponent::activityProxy,
        applicationComponent::applicationActionProxy, userConfigRepositoryProvider, personInfoPresenterProvider,
        appSettingsRepositoryProvider)
        .injectMembers(personInfoActivity);
  }

  /**
   * The user repository comes straight from the application component through a method reference;
   * the presenter is the cached one.
   */
  @Override
  public void inject(EditProfileActivity editProfileActivity) {
    EditProfileActivity_MembersInjector.create(applicationComponent::appManager, applicationComponent::activityProxy,
        applicationComponent::applicationActionProxy, userConfigRepositoryProvider, applicationComponent::userRepository,
        editProfilePresenterProvider)
        .injectMembers(editProfileActivity);
  }

  /**
   * Does nothing, so an activity passed to this overload has no fields set by this component.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  /**
   * Each repository accessor returns the single instance that its DoubleCheck provider builds on
   * the first call.
   */
  @Override
  public FriendRepository friendRepository() {
    return friendRepositoryProvider.get();
  }

  @Override
  public MessageRepository messageRepository() {
    return messageRepositoryProvider.get();
  }

  @Override
  public SwipingPersonRepository swipingPersonRepository() {
    return swipingPersonRepositoryProvider.get();
  }

  @Override
  public SingleProfileRepository singleProfileRepository() {
    return singleProfileRepositoryProvider.get();
  }

  /**
   * The first call builds the binding repository together with its remote and local stores.
   */
  @Override
  public BindingRepository bindingRepository() {
    return provideBindingRepositoryProvider.get();
  }

  @Override
  public HomeStreetRepository homeStreetRepository() {
    return homeStreetDataRepositoryProvider.get();
  }

  private SingleMainActivity injectSingleMainActivity(SingleMainActivity instance) {
    // The field stays unset until inject runs. The presenter comes from the cached provider, so
    // injecting twice hands over the same instance.
    // SingleMainActivity injects itself here instead of through BaseActivity.initializeInjector,
    // so the base's fields are set here as well.
    BaseActivity_MembersInjector.injectMAppManager(instance, applicationComponent::appManager);
    BaseActivity_MembersInjector.injectMActivityProxy(instance, applicationComponent::activityProxy);
    BaseActivity_MembersInjector.injectMActionProxy(instance, applicationComponent::applicationActionProxy);
    // Calling get here builds the presenter if no earlier injection has done so.
    SingleMainActivity_MembersInjector.injectMPresenter(instance, provideBindingAcceptPresenterProvider.get());
    return instance;
  }

  private GuideVideoActivity injectGuideVideoActivity(GuideVideoActivity instance) {
    // Builds the GuideVideoPresenter on the first injection and reuses it on any later one.
    GuideVideoActivity_MembersInjector.injectMPresenter(instance, provideGuideVideoPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required dependencies. Each setter returns the builder so calls chain, and
   * calling a setter again replaces the stored value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public SingleHomeActivityComponent build() {
      // Both checks run before construction, so initialize never sees a null module or component;
      // the message names the missing class.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSingleHomeActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with NullPointerException, so the checks in build only catch a setter
      // that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * All seven nested providers share this shape: they hold the application component, call it on
   * each get and fail with NullPointerException on null.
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
   * New UrlCreatorProvider and AppInfoProvider objects are made in both initialize and
   * initializeSingle; since they cache nothing, the separate objects behave the same.
   */
  private static class UrlCreatorProvider implements Provider<UrlCreator> {
    private final ApplicationComponent applicationComponent;

    UrlCreatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlCreator get() {
      return Preconditions.checkNotNull(
          applicationComponent.urlCreator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppInfoProvider implements Provider<AppInfo> {
    private final ApplicationComponent applicationComponent;

    AppInfoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppInfo get() {
      return Preconditions.checkNotNull(
          applicationComponent.appInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
