/*
 * Builds and holds the object graph for one activity. The caller sets the activity module and the
 * application component on the Builder (the Ixvirio module is optional), then calls build. The
 * constructor runs initialize, which chains Dagger providers so that each one can read from the
 * providers created before it. The accessor methods hand application-level objects straight
 * through from the application component and refuse null results. The inject methods then fill the
 * fields of a WebViewActivity or an AboutActivity from these providers.
 */
package com.ixvirio.app.presentation.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.classes.common.webview.WebViewActivity;
import com.ixvirio.app.classes.common.webview.WebViewActivity_MembersInjector;
import com.ixvirio.app.classes.settings.AboutActivity;
import com.ixvirio.app.classes.settings.AboutActivity_MembersInjector;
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
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.forum.ForumUpdateCountApi_Factory;
import com.ixvirio.app.data.net.street.HomeStreetApi_Factory;
import com.ixvirio.app.data.net.street.TaskAPI_Factory;
import com.ixvirio.app.data.net.street.TaskCompleteApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.home.street.HomeStreetDataStoreFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.HomeStreetTaskCompleteUseCase;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumHelper_Factory;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule_ProvideForumShareStaticsUseCaseFactory;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule_ProvideHomeStreetRepositoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every application-level object comes from the application component passed to the Builder; only
 * the activity, the forum helper, the share-statistics use case and the home street chain are
 * created or cached here.
 */
public final class DaggerIxvirioActivityComponent implements IxvirioActivityComponent {
  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  /**
   * Kept so that accessor and injection methods can call the application component directly on
   * every request instead of going through a provider.
   */
  private ApplicationComponent applicationComponent;

  private ContextProvider contextProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the Activity from the module and every later
   * get returns that same instance for the life of this component.
   */
  private Provider<Activity> activityProvider;

  private Provider<ForumHelper> forumHelperProvider;

  private ForumRepositoryProvider forumRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private Provider<UseCase> provideForumShareStaticsUseCaseProvider;

  private ForumUserRepositoryProvider forumUserRepositoryProvider;

  private GsonProvider gsonProvider;

  /**
   * This field and the API factory fields below hold the factory itself without a DoubleCheck
   * wrapper, so this class adds no caching for them; what a get returns depends on the factory.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private UserConfigRepositoryProvider userConfigRepositoryProvider;

  private HomeStreetApi_Factory homeStreetApiProvider;

  private TaskAPI_Factory taskAPIProvider;

  private TaskCompleteApi_Factory taskCompleteApiProvider;

  private ForumUpdateCountApi_Factory forumUpdateCountApiProvider;

  /**
   * This field and the two repository providers below are cached, so the home street data store
   * factory and the repositories are shared by every use case this component builds.
   */
  private Provider<HomeStreetDataStoreFactory> homeStreetDataStoreFactoryProvider;

  private Provider<HomeStreetDataRepository> homeStreetDataRepositoryProvider;

  private Provider<HomeStreetRepository> provideHomeStreetRepositoryProvider;

  /**
   * Private, so the only way to create one is Builder.build, which has already checked that the
   * required parts were set.
   */
  private DaggerIxvirioActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    // These adapters hold only the component reference and query it on each get, so creating them
    // here does not touch the application component yet.
    this.forumUserRepositoryProvider =
        new ForumUserRepositoryProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider =
        new AppSettingsRepositoryProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    // ForumHelper is built at most once per component from the forum user repository, app settings
    // and Gson; later requests share it.
    this.forumHelperProvider =
        DoubleCheck.provider(
            ForumHelper_Factory.create(
                forumUserRepositoryProvider, appSettingsRepositoryProvider, gsonProvider));
    this.forumRepositoryProvider = new ForumRepositoryProvider(builder.applicationComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // The module passed in may be the default one that build creates when none was set; the
    // resulting use case is cached for this component.
    this.provideForumShareStaticsUseCaseProvider =
        DoubleCheck.provider(
            IxvirioActivityModule_ProvideForumShareStaticsUseCaseFactory.create(
                builder.ixvirioActivityModule,
                forumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    // Depends on appSettingsRepositoryProvider, which is assigned earlier in this method.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider =
        new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.userConfigRepositoryProvider =
        new UserConfigRepositoryProvider(builder.applicationComponent);
    // HomeStreetApi gets the same five inputs as the other three API factories, plus the user
    // config repository.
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
    // The data store factory takes all four API factories, and DoubleCheck makes it a single
    // instance per component.
    this.homeStreetDataStoreFactoryProvider =
        DoubleCheck.provider(
            HomeStreetDataStoreFactory_Factory.create(
                contextProvider,
                homeStreetApiProvider,
                taskAPIProvider,
                taskCompleteApiProvider,
                forumUpdateCountApiProvider));
    // The repository reads from the cached data store factory, user config and app settings, and
    // is itself cached.
    this.homeStreetDataRepositoryProvider =
        DoubleCheck.provider(
            HomeStreetDataRepository_Factory.create(
                homeStreetDataStoreFactoryProvider,
                userConfigRepositoryProvider,
                appSettingsRepositoryProvider));
    // The module binds the interface type to the concrete data repository, and this is cached too.
    // A request therefore resolves through three cached layers: store factory, data repository,
    // and then the interface binding.
    this.provideHomeStreetRepositoryProvider =
        DoubleCheck.provider(
            IxvirioActivityModule_ProvideHomeStreetRepositoryFactory.create(
                builder.ixvirioActivityModule, homeStreetDataRepositoryProvider));
  }

  /**
   * Returns the single cached Activity, so repeated calls return the same object.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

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
    // Same object source as UserConfigRepositoryProvider, so callers of this method and the home
    // street chain see whatever the application component returns.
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

  /**
   * Also used directly by getHomeStreetTaskCompleteUseCase, which performs the same null check.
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

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {}

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  /**
   * Sets three members in turn. The forum helper goes in as a Lazy over the cached provider, so it
   * is created on first use and then shared. The forum user repository is fetched from the
   * application component at injection time, with a null check. The share-statistics use case is
   * the cached instance.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    WebViewActivity_MembersInjector.injectMForumHelper(
        instance, DoubleCheck.<ForumHelper>lazy(forumHelperProvider));
    WebViewActivity_MembersInjector.injectMForumUserRepository(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.forumUserRepository(),
            "Cannot return null from a non-@Nullable component method"));
    WebViewActivity_MembersInjector.injectMForumShareStaticsUseCase(
        instance, provideForumShareStaticsUseCaseProvider.get());
    return instance;
  }

  /**
   * Builds a new use case on each call. Only the repository inside it is shared, because it comes
   * from the cached provider, while the thread executor and post-execution thread are fetched from
   * the application component and checked for null.
   */
  private HomeStreetTaskCompleteUseCase getHomeStreetTaskCompleteUseCase() {
    return new HomeStreetTaskCompleteUseCase(
        provideHomeStreetRepositoryProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.threadExecutor(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.postExecutionThread(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each injection gives the AboutActivity its own use case instance, which still shares the
   * cached home street repository.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    AboutActivity_MembersInjector.injectMHomeStreetTaskCompleteUseCase(
        instance, getHomeStreetTaskCompleteUseCase());
    return instance;
  }

  /**
   * Collects the three inputs; each setter can be called more than once, and the last non-null
   * value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private IxvirioActivityModule ixvirioActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Requires the activity module and the application component and throws IllegalStateException
     * naming the missing type. The Ixvirio module is the only input that gets a default.
     */
    public IxvirioActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked between the two required inputs, so a missing activity module is reported before
      // the default module is created.
      if (ixvirioActivityModule == null) {
        this.ixvirioActivityModule = new IxvirioActivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIxvirioActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with a NullPointerException, so build's null checks only catch inputs
      // that were never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder ixvirioActivityModule(IxvirioActivityModule ixvirioActivityModule) {
      this.ixvirioActivityModule = Preconditions.checkNotNull(ixvirioActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Provider adapters like this one call the application component on each get and cache nothing.
   * Where a single shared instance is needed, initialize wraps the consumer in DoubleCheck
   * instead.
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
   * Supplies the Context passed to every API factory and to the home street data store factory.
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
   * Used only as an input to the share-statistics use case factory in initialize.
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
   * Feeds ForumHelper, while WebViewActivity's own forum user repository field is filled by a
   * separate direct call.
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
   * Shared by ForumHelper and all four API factories; each get asks the application component
   * again.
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
   * Gives the API factories their HTTP error handler, with the same null check as the public
   * accessor.
   */
  private static class HttpErrorProcessProxyProvider
      implements Provider<HttpErrorProcessProxy> {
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
   * Input to the share-statistics use case; the home street use case fetches this value itself
   * instead.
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
   * Paired with PostExecutionThreadProvider when building the cached share-statistics use case.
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
   * Read by HomeStreetApi and HomeStreetDataRepository; a null from the component raises a
   * NullPointerException at the moment either of them asks.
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
}
