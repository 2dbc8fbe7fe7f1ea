/*
 * Builds the object graph for the user-search screen on top of a parent ApplicationComponent. A
 * Builder collects an ActivityModule, an optional SearchUserModule and the parent, and the
 * constructor then runs initialize once to assemble a fixed chain of Provider objects. Shared
 * services such as Gson, the settings repository and the thread executors come from the parent
 * through small wrapper providers that reject null. The search chain runs from SearchUserApi
 * through SearchRemoteDataSource, SearchDataRepository, the SearchRepository binding and
 * SearchUserUseCase to SearchUserPresenter. inject(SearchUserActivity) pushes that presenter and
 * four other dependencies into the activity. The Activity, the SearchRepository and the presenter
 * are memoized per component instance.
 */
package com.ixvirio.app.singleton.home.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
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
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.net.single.SearchUserApi;
import com.ixvirio.app.data.net.single.SearchUserApi_Factory;
import com.ixvirio.app.data.net.single.SearchUserApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.SearchDataRepository;
import com.ixvirio.app.data.repository.SearchDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.search.SearchRemoteDataSource;
import com.ixvirio.app.data.repository.datasource.search.SearchRemoteDataSource_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.single.SearchUserUseCase;
import com.ixvirio.app.domain.interactor.single.SearchUserUseCase_Factory;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.SearchRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.singleton.home.internal.di.modules.SearchUserModule;
import com.ixvirio.app.singleton.home.internal.di.modules.SearchUserModule_ProvideSearchRepositoryFactory;
import com.ixvirio.app.singleton.home.internal.di.modules.SearchUserModule_ProvideSwipingPresenterFactory;
import com.ixvirio.app.singleton.home.presenter.SearchUserPresenter;
import com.ixvirio.app.singleton.home.view.activity.SearchUserActivity;
import com.ixvirio.app.singleton.home.view.activity.SearchUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance owns one graph. The provider fields are written only by initialize, which runs
 * from the constructor, so every field is set before any public method can be reached. Fresh
 * memoized objects need a newly built component.
 */
public final class DaggerSearchUserActivityComponent implements SearchUserActivityComponent {
  private Provider<AppManager> appManagerProvider;
  private Provider<ActivityProxy> activityProxyProvider;
  private Provider<ApplicationActionProxy> applicationActionProxyProvider;
  /**
   * Fills the three members shared by BaseActivity and is used by inject(BaseActivity).
   * SearchUserActivity has its own injector, which takes these same three providers plus two more.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  /**
   * Wrapped in DoubleCheck, so the ActivityModule is asked for its Activity at most once per
   * component. context() below returns the parent's Context, not this Activity.
   */
  private Provider<Activity> activityProvider;
  /**
   * From here through accountRepositoryProvider, each field holds a wrapper that forwards every
   * get() to the ApplicationComponent; none of them caches.
   */
  private Provider<Context> contextProvider;
  private Provider<BaseApplication> applicationProvider;
  private Provider<ApplicationProxy> applicationProxyProvider;
  private Provider<FragmentProxy> fragmentProxyProvider;
  private Provider<Handler> mainHandlerProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;
  private Provider<UserConfigRepository> userConfigRepositoryProvider;
  private Provider<AppModelCache> appModelCacheProvider;
  private Provider<ForumUserInfoCache> forumUserInfoCacheProvider;
  private Provider<AppModelRepository> appModelRepositoryProvider;
  private Provider<UserCache> userCacheProvider;
  private Provider<HomeAppsCache> homeAppsCacheProvider;
  private Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<UrlCreator> urlCreatorProvider;
  private Provider<HttpAddressManager> httpAddressManagerProvider;
  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
  private Provider<AppInfo> appInfoProvider;
  private Provider<DatabaseFactory> databaseFactoryProvider;
  private Provider<LoggerRepository> loggerRepositoryProvider;
  private Provider<ClassicFaceFactory> classicFaceFactoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<ImageRepository> imageRepositoryProvider;
  private Provider<AdRepository> adRepositoryProvider;
  private Provider<Gson> gsonProvider;
  private Provider<AccountRepository> accountRepositoryProvider;
  /**
   * Applies Gson, AppInfo and AppSettingsRepository to a SearchUserApi after its constructor has
   * run, as one step inside searchUserApiProvider.
   */
  private MembersInjector<SearchUserApi> searchUserApiMembersInjector;
  private Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;
  private Provider<SearchUserApi> searchUserApiProvider;
  private Provider<SearchRemoteDataSource> searchRemoteDataSourceProvider;
  private Provider<SearchDataRepository> searchDataRepositoryProvider;
  private MembersInjector<SearchUserActivity> searchUserActivityMembersInjector;
  /**
   * Memoized SearchRepository binding from SearchUserModule, backed by a SearchDataRepository.
   * Every SearchUserUseCase built by this component shares the one repository it holds.
   */
  private Provider<SearchRepository> provideSearchRepositoryProvider;
  private Provider<SearchUserUseCase> searchUserUseCaseProvider;
  /**
   * Memoized SearchUserPresenter. Repeated injections from one component, for example injecting
   * the same activity twice, receive the same presenter object.
   */
  private Provider<SearchUserPresenter> provideSwipingPresenterProvider;

  private DaggerSearchUserActivityComponent(Builder builder) {  
    // Checked only when the JVM runs with assertions enabled. The sole caller, Builder.build,
    // passes itself, so the check cannot fail on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain activityModule and applicationComponent (both required) and optionally
   * searchUserModule, then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters because each factory's create call receives provider fields by value.
   * A provider must be assigned before the line that passes it in; otherwise the factory would
   * hold null and fail at its first get(). For example, searchUserApiProvider needs
   * contextProvider, urlCreatorProvider, xHttpParamsProcessorProvider,
   * httpErrorProcessProxyProvider and mainHandlerProvider, all assigned above it. No get() is
   * called in this method, so nothing is fetched from the parent or built until an injection or a
   * provision method runs.
   */
  private void initialize(final Builder builder) {  
    // Parent-backed wrappers only keep a reference to the ApplicationComponent and call it lazily;
    // the parent is not queried while initialize runs.
    this.appManagerProvider = new AppManagerProvider(builder.applicationComponent);
    this.activityProxyProvider = new ActivityProxyProvider(builder.applicationComponent);
    this.applicationActionProxyProvider = new ApplicationActionProxyProvider(builder.applicationComponent);
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(appManagerProvider, activityProxyProvider, applicationActionProxyProvider);
    // The factory reads builder.activityModule, which build has already checked is non-null.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);
    this.applicationProxyProvider = new ApplicationProxyProvider(builder.applicationComponent);
    this.fragmentProxyProvider = new FragmentProxyProvider(builder.applicationComponent);
    this.mainHandlerProvider = new MainHandlerProvider(builder.applicationComponent);
    this.locationManagerProvider = new LocationManagerProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);
    this.userConfigRepositoryProvider = new UserConfigRepositoryProvider(builder.applicationComponent);
    this.appModelCacheProvider = new AppModelCacheProvider(builder.applicationComponent);
    this.forumUserInfoCacheProvider = new ForumUserInfoCacheProvider(builder.applicationComponent);
    this.appModelRepositoryProvider = new AppModelRepositoryProvider(builder.applicationComponent);
    this.userCacheProvider = new UserCacheProvider(builder.applicationComponent);
    this.homeAppsCacheProvider = new HomeAppsCacheProvider(builder.applicationComponent);
    this.homeMainCoupleInfoCacheProvider = new HomeMainCoupleInfoCacheProvider(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.urlCreatorProvider = new UrlCreatorProvider(builder.applicationComponent);
    this.httpAddressManagerProvider = new HttpAddressManagerProvider(builder.applicationComponent);
    this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.appInfoProvider = new AppInfoProvider(builder.applicationComponent);
    this.databaseFactoryProvider = new DatabaseFactoryProvider(builder.applicationComponent);
    this.loggerRepositoryProvider = new LoggerRepositoryProvider(builder.applicationComponent);
    this.classicFaceFactoryProvider = new ClassicFaceFactoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    this.imageRepositoryProvider = new ImageRepositoryProvider(builder.applicationComponent);
    this.adRepositoryProvider = new AdRepositoryProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    this.accountRepositoryProvider = new AccountRepositoryProvider(builder.applicationComponent);
    // Member injection for SearchUserApi relies on three parent providers already assigned above:
    // gsonProvider, appInfoProvider and appSettingsRepositoryProvider.
    this.searchUserApiMembersInjector = SearchUserApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
    // Not memoized, so each SearchUserApi built here is given its own XHttpParamsProcessor, all
    // sharing the parent's AppSettingsRepository binding.
    this.xHttpParamsProcessorProvider = XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    // Unscoped, so every get() constructs a new SearchUserApi from the five constructor providers
    // and then runs searchUserApiMembersInjector on it. The constructor arguments are therefore in
    // place before the injected members are set.
    this.searchUserApiProvider = SearchUserApi_Factory.create(searchUserApiMembersInjector, contextProvider, urlCreatorProvider, xHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mainHandlerProvider);
    // These two links are unscoped, but their only consumer in this component is
    // provideSearchRepositoryProvider, which DoubleCheck memoizes, so they are reached once per
    // component.
    this.searchRemoteDataSourceProvider = SearchRemoteDataSource_Factory.create(searchUserApiProvider);
    this.searchDataRepositoryProvider = SearchDataRepository_Factory.create(searchRemoteDataSourceProvider);
    // builder.searchUserModule is never null here because build substitutes a default
    // SearchUserModule when none was set.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(SearchUserModule_ProvideSearchRepositoryFactory.create(builder.searchUserModule, searchDataRepositoryProvider));
    // The use case is unscoped and gets a no-op members injector, so all its dependencies arrive
    // through the constructor: the memoized SearchRepository plus the parent's ThreadExecutor and
    // PostExecutionThread.
    this.searchUserUseCaseProvider = SearchUserUseCase_Factory.create(membersInjectorOfSearchUserUseCase(), provideSearchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Top of the search chain. On the first injection, searchUserActivityMembersInjector asks this
    // DoubleCheck, which runs the module method with a use case. The use case pulls the memoized
    // SearchRepository, which builds SearchDataRepository, SearchRemoteDataSource and finally
    // SearchUserApi. A second injection from the same component stops at this DoubleCheck and
    // reuses the stored presenter.
    this.provideSwipingPresenterProvider = DoubleCheck.provider(SearchUserModule_ProvideSwipingPresenterFactory.create(builder.searchUserModule, searchUserUseCaseProvider));
    // Assigned last because it needs provideSwipingPresenterProvider. It repeats the three
    // BaseActivity providers and adds UserConfigRepository and the presenter, so
    // inject(SearchUserActivity) also covers the base members.
    this.searchUserActivityMembersInjector = SearchUserActivity_MembersInjector.create(appManagerProvider, activityProxyProvider, applicationActionProxyProvider, userConfigRepositoryProvider, provideSwipingPresenterProvider);
  }


  /**
   * Fills only the AppManager, ActivityProxy and ApplicationActionProxy members. An activity whose
   * static type at the call is BaseActivity resolves to this overload and gets no presenter or
   * UserConfigRepository.
   */
  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Provision methods re-expose parent bindings. Each call goes through the wrapper to the parent,
   * so the caller gets whatever object the parent hands out, and a null from the parent becomes a
   * NullPointerException.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * Returns the parent's BaseApplication on every call; nothing is cached in this component.
   */
  @Override
  public BaseApplication application() {
    return applicationProvider.get();
  }

  @Override
  public FragmentProxy fragmentProxy() {
    return fragmentProxyProvider.get();
  }

  /**
   * The same parent Handler binding that every SearchUserApi receives through mainHandlerProvider.
   */
  @Override
  public Handler mainHandler() {
    return mainHandlerProvider.get();
  }

  /**
   * This provider is shared with SearchUserApi member injection and with XHttpParamsProcessor
   * creation.
   */
  @Override
  public AppSettingsRepository appSettingsRepository() {
    return appSettingsRepositoryProvider.get();
  }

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

  @Override
  public DatabaseFactory databaseFactory() {
    return databaseFactoryProvider.get();
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {
    return classicFaceFactoryProvider.get();
  }

  /**
   * The ThreadExecutor and PostExecutionThread exposed here are the same bindings handed to every
   * SearchUserUseCase this component builds.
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

  /**
   * The same Gson binding that is injected into SearchUserApi members.
   */
  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {
    return accountRepositoryProvider.get();
  }

  /**
   * Injects every member wired for SearchUserActivity, including its BaseActivity members. The
   * first call triggers construction of the whole search chain, and later calls reuse the memoized
   * presenter.
   */
  @Override
  public void inject(SearchUserActivity searchUserActivity) {
    searchUserActivityMembersInjector.injectMembers(searchUserActivity);
  }

  /**
   * Gives SearchUserUseCase_Factory an injector that does nothing, so the use case receives all
   * its dependencies through the constructor providers passed in initialize. Only initialize calls
   * this method.
   */
  private MembersInjector<SearchUserUseCase> membersInjectorOfSearchUserUseCase() {  
    return MembersInjectors.noOp();
  }

  /**
   * Serves as the template for every nested provider below. It holds the parent component and
   * forwards get() to the matching parent method on each call, without caching, so whether an
   * object is shared is decided by the parent.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final ApplicationComponent applicationComponent;

    AppManagerProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {  
      // The parent is queried at get() time, not at construction, so a parent that fails or
      // returns null surfaces during injection or a provision call rather than during build.
      AppManager result = applicationComponent.appManager();
      // A null is turned into an immediate NullPointerException with a fixed message instead of
      // being injected, so no consumer reached through this wrapper receives null.
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Feeds both the BaseActivity and the SearchUserActivity injectors, with the same null rule as
   * AppManagerProvider.
   */
  private static class ActivityProxyProvider implements Provider<ActivityProxy> {
    private final ApplicationComponent applicationComponent;

    ActivityProxyProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityProxy get() {  
      ActivityProxy result = applicationComponent.activityProxy();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Like ActivityProxyProvider, this is read by both activity injectors on every injection.
   */
  private static class ApplicationActionProxyProvider implements Provider<ApplicationActionProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationActionProxyProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApplicationActionProxy get() {  
      ApplicationActionProxy result = applicationComponent.applicationActionProxy();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Supplies the parent's Context to context() and to each SearchUserApi constructor call.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {  
      Context result = applicationComponent.context();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Backs application(); each call re-reads the parent.
   */
  private static class ApplicationProvider implements Provider<BaseApplication> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseApplication get() {  
      BaseApplication result = applicationComponent.application();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class ApplicationProxyProvider implements Provider<ApplicationProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationProxyProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApplicationProxy get() {  
      ApplicationProxy result = applicationComponent.applicationProxy();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Backs fragmentProxy(), forwarding to the parent each time.
   */
  private static class FragmentProxyProvider implements Provider<FragmentProxy> {
    private final ApplicationComponent applicationComponent;

    FragmentProxyProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentProxy get() {  
      FragmentProxy result = applicationComponent.fragmentProxy();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Feeds mainHandler() and every SearchUserApi construction.
   */
  private static class MainHandlerProvider implements Provider<Handler> {
    private final ApplicationComponent applicationComponent;

    MainHandlerProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Handler get() {  
      Handler result = applicationComponent.mainHandler();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class LocationManagerProvider implements Provider<LocationManager> {
    private final ApplicationComponent applicationComponent;

    LocationManagerProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationManager get() {  
      LocationManager result = applicationComponent.locationManager();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Read by three consumers here: appSettingsRepository(), SearchUserApi member injection and
   * XHttpParamsProcessor creation. Each read calls the parent again.
   */
  private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;

    AppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppSettingsRepository get() {  
      AppSettingsRepository result = applicationComponent.appSettingsRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Consumed by the SearchUserActivity injector and by userConfigRepository().
   */
  private static class UserConfigRepositoryProvider implements Provider<UserConfigRepository> {
    private final ApplicationComponent applicationComponent;

    UserConfigRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserConfigRepository get() {  
      UserConfigRepository result = applicationComponent.userConfigRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class AppModelCacheProvider implements Provider<AppModelCache> {
    private final ApplicationComponent applicationComponent;

    AppModelCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppModelCache get() {  
      AppModelCache result = applicationComponent.appModelCache();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class ForumUserInfoCacheProvider implements Provider<ForumUserInfoCache> {
    private final ApplicationComponent applicationComponent;

    ForumUserInfoCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ForumUserInfoCache get() {  
      ForumUserInfoCache result = applicationComponent.forumUserInfoCache();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class AppModelRepositoryProvider implements Provider<AppModelRepository> {
    private final ApplicationComponent applicationComponent;

    AppModelRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppModelRepository get() {  
      AppModelRepository result = applicationComponent.appModelRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class UserCacheProvider implements Provider<UserCache> {
    private final ApplicationComponent applicationComponent;

    UserCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserCache get() {  
      UserCache result = applicationComponent.userCache();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class HomeAppsCacheProvider implements Provider<HomeAppsCache> {
    private final ApplicationComponent applicationComponent;

    HomeAppsCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeAppsCache get() {  
      HomeAppsCache result = applicationComponent.homeAppsCache();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class HomeMainCoupleInfoCacheProvider implements Provider<HomeMainCoupleInfoCache> {
    private final ApplicationComponent applicationComponent;

    HomeMainCoupleInfoCacheProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeMainCoupleInfoCache get() {  
      HomeMainCoupleInfoCache result = applicationComponent.homeMainCoupleInfoCache();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {  
      UserRepository result = applicationComponent.userRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Passed into every SearchUserApi constructor and exposed by urlCreator().
   */
  private static class UrlCreatorProvider implements Provider<UrlCreator> {
    private final ApplicationComponent applicationComponent;

    UrlCreatorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlCreator get() {  
      UrlCreator result = applicationComponent.urlCreator();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class HttpAddressManagerProvider implements Provider<HttpAddressManager> {
    private final ApplicationComponent applicationComponent;

    HttpAddressManagerProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpAddressManager get() {  
      HttpAddressManager result = applicationComponent.httpAddressManager();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Passed into every SearchUserApi constructor alongside UrlCreator and the main Handler, and
   * exposed by httpErrorProcessProxy().
   */
  private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
    private final ApplicationComponent applicationComponent;

    HttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpErrorProcessProxy get() {  
      HttpErrorProcessProxy result = applicationComponent.httpErrorProcessProxy();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Used both by appInfo() and by SearchUserApi member injection.
   */
  private static class AppInfoProvider implements Provider<AppInfo> {
    private final ApplicationComponent applicationComponent;

    AppInfoProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppInfo get() {  
      AppInfo result = applicationComponent.appInfo();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class DatabaseFactoryProvider implements Provider<DatabaseFactory> {
    private final ApplicationComponent applicationComponent;

    DatabaseFactoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseFactory get() {  
      DatabaseFactory result = applicationComponent.databaseFactory();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class LoggerRepositoryProvider implements Provider<LoggerRepository> {
    private final ApplicationComponent applicationComponent;

    LoggerRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoggerRepository get() {  
      LoggerRepository result = applicationComponent.loggerRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class ClassicFaceFactoryProvider implements Provider<ClassicFaceFactory> {
    private final ApplicationComponent applicationComponent;

    ClassicFaceFactoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassicFaceFactory get() {  
      ClassicFaceFactory result = applicationComponent.classicFaceFactory();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Shared by threadExecutor() and by each SearchUserUseCase construction.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {  
      ThreadExecutor result = applicationComponent.threadExecutor();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Shared by postExecutionThread() and by each SearchUserUseCase construction.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {  
      PostExecutionThread result = applicationComponent.postExecutionThread();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class ImageRepositoryProvider implements Provider<ImageRepository> {
    private final ApplicationComponent applicationComponent;

    ImageRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageRepository get() {  
      ImageRepository result = applicationComponent.imageRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  private static class AdRepositoryProvider implements Provider<AdRepository> {
    private final ApplicationComponent applicationComponent;

    AdRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdRepository get() {  
      AdRepository result = applicationComponent.adRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Feeds SearchUserApi member injection and gson().
   */
  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {  
      Gson result = applicationComponent.gson();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }
  /**
   * Backs accountRepository(), forwarding to the parent on each call.
   */
  private static class AccountRepositoryProvider implements Provider<AccountRepository> {
    private final ApplicationComponent applicationComponent;

    AccountRepositoryProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountRepository get() {  
      AccountRepository result = applicationComponent.accountRepository();
      if (result == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return result;
    }
  }

  /**
   * Collects the three inputs. The fields stay null until set, and build decides which nulls are
   * errors and which get defaults.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private SearchUserModule searchUserModule;
    private ApplicationComponent applicationComponent;
    
    private Builder() {  
    }
    
    /**
     * Checks run in a fixed order, so when both required inputs are missing the exception names
     * ActivityModule. A missing SearchUserModule is not an error: a default one is created and
     * stored in the builder, so a second build reuses that same module object. Each successful
     * call returns a separate component with its own memoized objects.
     */
    public SearchUserActivityComponent build() {  
      // For example, builder().applicationComponent(parent).build() throws IllegalStateException
      // with ActivityModule's canonical name followed by " must be set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (searchUserModule == null) {
        this.searchUserModule = new SearchUserModule();
      }
      // The parent component is mandatory because every shared-service wrapper forwards to it.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchUserActivityComponent(this);
    }
    
    /**
     * Preconditions.checkNotNull throws NullPointerException, so a null argument fails here rather
     * than at build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
    
    /**
     * Optional. Passing a module overrides the default that build would otherwise create, and null
     * is rejected at once.
     */
    public Builder searchUserModule(SearchUserModule searchUserModule) {  
      this.searchUserModule = Preconditions.checkNotNull(searchUserModule);
      return this;
    }
    
    /**
     * Required. A later call overwrites an earlier one, and build uses the last value set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
