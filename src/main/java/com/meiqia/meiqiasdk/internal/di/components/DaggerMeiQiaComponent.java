/*
 * Builds a dependency container for one activity. It takes nearly every object from an
 * ApplicationComponent and uses them to fill fields in BaseActivity and MQConversationActivity
 * instances. A caller gets a Builder, supplies both an ActivityModule and an ApplicationComponent,
 * then calls build(); the constructor then runs initialize() once to assign every Provider field.
 * Each nested provider class keeps the ApplicationComponent and, on every get(), forwards to the
 * matching method and rejects a null result. Of all these objects, only the Activity from
 * ActivityModule is cached inside this class. The provision methods and the two members injectors
 * reach everything else through the forwarding providers.
 */
package com.meiqia.meiqiasdk.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.activity.MQConversationActivity_MembersInjector;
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
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each public accessor and inject overload reads one field that initialize() assigns, so the
 * object is usable only once the private constructor has returned.
 */
public final class DaggerMeiQiaComponent implements MeiQiaComponent {
  /**
   * Wrapped in DoubleCheck by initialize(), so the first get() runs the ActivityModule factory and
   * every later get() on this component returns that same Activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * Like the other ApplicationComponent-backed fields, this holds a forwarding provider rather
   * than a value, so each get() asks applicationComponent again.
   */
  private Provider<Context> contextProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AppModelCache> appModelCacheProvider;

  private Provider<AppModelRepository> appModelRepositoryProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<ApplicationProxy> applicationProxyProvider;

  private Provider<ClassicFaceFactory> classicFaceFactoryProvider;

  private Provider<DatabaseFactory> databaseFactoryProvider;

  private Provider<FragmentProxy> fragmentProxyProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HomeAppsCache> homeAppsCacheProvider;

  private Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider;

  private Provider<HttpAddressManager> httpAddressManagerProvider;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<LoggerRepository> loggerRepositoryProvider;

  private Provider<Handler> mainHandlerProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<UrlCreator> urlCreatorProvider;

  private Provider<UserCache> userCacheProvider;

  private Provider<UserConfigRepository> userConfigRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ActivityProxy> activityProxyProvider;

  /**
   * Built from the app manager, activity proxy and application action proxy providers;
   * inject(BaseActivity) hands its argument to this injector.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<ForumUserInfoCache> forumUserInfoCacheProvider;

  /**
   * Takes the same three providers as the BaseActivity injector, plus loggerRepositoryProvider, in
   * the order that MQConversationActivity_MembersInjector.create() expects.
   */
  private MembersInjector<MQConversationActivity> mQConversationActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs;
   * the assert does nothing unless the JVM runs with assertions enabled.
   */
  private DaggerMeiQiaComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder starts empty, and build() throws until both setters have been called with
   * non-null values.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field once. A create() call receives the field values as they stand at
   * that moment, so each injector must be created after the providers it takes are assigned. If
   * the MQConversationActivity injector were moved above the logger provider assignment, it would
   * be handed a null provider.
   */
  private void initialize(final Builder builder) {

    // Assigned first because both members injectors depend on this provider.
    this.appManagerProvider =
        new AppManagerProvider(builder.applicationComponent);

    this.activityProxyProvider =
        new ActivityProxyProvider(builder.applicationComponent);

    this.applicationActionProxyProvider =
        new ApplicationActionProxyProvider(builder.applicationComponent);

    // Must follow the three assignments above. create() copies the current field values, so a
    // field that is still null here would leave the injector holding null.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            appManagerProvider, activityProxyProvider, applicationActionProxyProvider);

    // DoubleCheck.provider memoizes the factory with thread-safe lazy initialization, so the
    // Activity from builder.activityModule is fetched at most once per component instance. None of
    // the ApplicationComponent-backed providers get this wrapping.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // From here on, each field wraps builder.applicationComponent. None of these constructors
    // calls the component yet; a provider forwards only when its get() runs.
    this.contextProvider = new ContextProvider(builder.applicationComponent);

    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);

    this.applicationProxyProvider = new ApplicationProxyProvider(builder.applicationComponent);

    this.fragmentProxyProvider = new FragmentProxyProvider(builder.applicationComponent);

    this.mainHandlerProvider = new MainHandlerProvider(builder.applicationComponent);

    this.locationManagerProvider = new LocationManagerProvider(builder.applicationComponent);

    this.appSettingsRepositoryProvider =
        new AppSettingsRepositoryProvider(builder.applicationComponent);

    this.userConfigRepositoryProvider =
        new UserConfigRepositoryProvider(builder.applicationComponent);

    this.appModelCacheProvider = new AppModelCacheProvider(builder.applicationComponent);

    this.forumUserInfoCacheProvider = new ForumUserInfoCacheProvider(builder.applicationComponent);

    this.appModelRepositoryProvider = new AppModelRepositoryProvider(builder.applicationComponent);

    this.userCacheProvider = new UserCacheProvider(builder.applicationComponent);

    this.homeAppsCacheProvider = new HomeAppsCacheProvider(builder.applicationComponent);

    this.homeMainCoupleInfoCacheProvider =
        new HomeMainCoupleInfoCacheProvider(builder.applicationComponent);

    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);

    this.urlCreatorProvider = new UrlCreatorProvider(builder.applicationComponent);

    this.httpAddressManagerProvider = new HttpAddressManagerProvider(builder.applicationComponent);

    this.httpErrorProcessProxyProvider =
        new HttpErrorProcessProxyProvider(builder.applicationComponent);

    this.appInfoProvider = new AppInfoProvider(builder.applicationComponent);

    this.databaseFactoryProvider = new DatabaseFactoryProvider(builder.applicationComponent);

    this.loggerRepositoryProvider = new LoggerRepositoryProvider(builder.applicationComponent);

    this.classicFaceFactoryProvider = new ClassicFaceFactoryProvider(builder.applicationComponent);

    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);

    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);

    this.imageRepositoryProvider = new ImageRepositoryProvider(builder.applicationComponent);

    this.adRepositoryProvider = new AdRepositoryProvider(builder.applicationComponent);

    this.gsonProvider = new GsonProvider(builder.applicationComponent);

    // Last provider assigned before the MQConversationActivity injector is created; the logger
    // provider that the injector needs was assigned earlier, among the fields above.
    this.accountRepositoryProvider = new AccountRepositoryProvider(builder.applicationComponent);

    // Created last, after loggerRepositoryProvider has been assigned; reordering it above that
    // assignment would pass null as the fourth argument.
    this.mQConversationActivityMembersInjector =
        MQConversationActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            loggerRepositoryProvider);
  }

  /**
   * Java picks the overload by the argument's declared type. A reference typed as BaseActivity
   * lands here even when the object at runtime is a subclass.
   */
  @Override
  public void inject(BaseActivity arg0) {
    baseActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public Context context() {
    // Each call fetches anew, so two calls to context() make two calls to
    // applicationComponent.context(); whether they return the same object depends on that
    // component.
    return contextProvider.get();
  }

  @Override
  public BaseApplication application() {
    // Same forwarding path as context(); a null from applicationComponent.application() surfaces
    // as a NullPointerException thrown inside the provider, not as a null return.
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

  @Override
  public AppSettingsRepository appSettingsRepository() {
    // No result is cached here. A caller that needs a stable reference across calls must keep the
    // returned object itself.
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
    // The object comes straight from applicationComponent.urlCreator() on each call, after the
    // provider's null check.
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

  @Override
  public ThreadExecutor threadExecutor() {
    // Forwards through threadExecutorProvider on each call. This class adds no scoping beyond what
    // the ApplicationComponent itself gives.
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
  public Gson gson() {
    // Same forwarding pattern as the other accessors. A NullPointerException here means
    // applicationComponent.gson() returned null.
    return gsonProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {
    // Forwards through accountRepositoryProvider, the last of the ApplicationComponent-backed
    // fields to be assigned.
    return accountRepositoryProvider.get();
  }

  /**
   * Uses the four-provider injector. It was given providers rather than instances, so building
   * this component did not fetch any value from the ApplicationComponent ahead of injection.
   */
  @Override
  public void inject(MQConversationActivity mqConversationActivity) {
    mQConversationActivityMembersInjector.injectMembers(mqConversationActivity);
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated; the
   * last value is kept.
   */
  public static final class Builder {
    /**
     * Supplies the Activity through ActivityModule_ActivityFactory; it is the only input that does
     * not come from the ApplicationComponent.
     */
    private ActivityModule activityModule;
    /**
     * Every forwarding provider keeps this reference, so the whole component reads from one
     * ApplicationComponent.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws a NullPointerException at once, so build() sees null
      // only when this setter was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same immediate null rejection as activityModule(). A non-null value passed here is what
      // every provider in the component will call into.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * activityModule is checked before applicationComponent, so when both are missing the error
     * names ActivityModule. For example, the message reads
     * com.ixvirio.app.common.internal.di.modules.ActivityModule must be set.
     */
    public MeiQiaComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        // Reached only when activityModule is set but applicationComponent is not, so this message
        // never appears together with the one above.
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, which reads both fields during initialize(). The
      // component does not keep the Builder, so later setter calls have no effect on it.
      return new DaggerMeiQiaComponent(this);
    }
  }

  /**
   * Shared by both members injectors; get() forwards to applicationComponent.appManager().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final ApplicationComponent applicationComponent;

    AppManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      // All these providers use the same message text, so the stack trace, not the message, shows
      // which component method returned null.
      return Preconditions.checkNotNull(
          applicationComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Second dependency of both members injectors; each get() forwards to
   * applicationComponent.activityProxy().
   */
  private static class ActivityProxyProvider implements Provider<ActivityProxy> {
    private final ApplicationComponent applicationComponent;

    ActivityProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Third dependency of both members injectors; get() forwards to
   * applicationComponent.applicationActionProxy().
   */
  private static class ApplicationActionProxyProvider implements Provider<ApplicationActionProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationActionProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApplicationActionProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.applicationActionProxy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs context(). The ApplicationComponent reference is final and set once, so every get() goes
   * to the same component.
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
   * Backs application(); the result is typed as BaseApplication, matching
   * applicationComponent.application().
   */
  private static class ApplicationProvider implements Provider<BaseApplication> {
    private final ApplicationComponent applicationComponent;

    ApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseApplication get() {
      return Preconditions.checkNotNull(
          applicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationComponent.applicationProxy(). The null check happens on each get(), not when
   * the provider is constructed.
   */
  private static class ApplicationProxyProvider implements Provider<ApplicationProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApplicationProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.applicationProxy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs fragmentProxy(); it forwards on every call and checks each result for null.
   */
  private static class FragmentProxyProvider implements Provider<FragmentProxy> {
    private final ApplicationComponent applicationComponent;

    FragmentProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.fragmentProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs mainHandler(); get() returns whatever Handler applicationComponent.mainHandler() yields,
   * after the null check.
   */
  private static class MainHandlerProvider implements Provider<Handler> {
    private final ApplicationComponent applicationComponent;

    MainHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Handler get() {
      return Preconditions.checkNotNull(
          applicationComponent.mainHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationComponent.locationManager(). Constructing it has no effect on the component;
   * only get() calls through.
   */
  private static class LocationManagerProvider implements Provider<LocationManager> {
    private final ApplicationComponent applicationComponent;

    LocationManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.locationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appSettingsRepository(); the same null-checked forwarding as the other providers.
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
   * Backs userConfigRepository(); each call goes through
   * applicationComponent.userConfigRepository().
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
   * Wraps applicationComponent.appModelCache() with the null check; no value is stored in the
   * provider.
   */
  private static class AppModelCacheProvider implements Provider<AppModelCache> {
    private final ApplicationComponent applicationComponent;

    AppModelCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppModelCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.appModelCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationComponent.forumUserInfoCache(). A null from that method makes get() throw.
   */
  private static class ForumUserInfoCacheProvider implements Provider<ForumUserInfoCache> {
    private final ApplicationComponent applicationComponent;

    ForumUserInfoCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ForumUserInfoCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.forumUserInfoCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appModelRepository(); it forwards on every call.
   */
  private static class AppModelRepositoryProvider implements Provider<AppModelRepository> {
    private final ApplicationComponent applicationComponent;

    AppModelRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppModelRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.appModelRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationComponent.userCache() and checks each result for null.
   */
  private static class UserCacheProvider implements Provider<UserCache> {
    private final ApplicationComponent applicationComponent;

    UserCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.userCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationComponent.homeAppsCache(); the only state the provider keeps is the component
   * reference.
   */
  private static class HomeAppsCacheProvider implements Provider<HomeAppsCache> {
    private final ApplicationComponent applicationComponent;

    HomeAppsCacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeAppsCache get() {
      return Preconditions.checkNotNull(
          applicationComponent.homeAppsCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps applicationComponent.homeMainCoupleInfoCache() with the same null check.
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
   * Backs userRepository(); it forwards to applicationComponent.userRepository() on each call.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs urlCreator(); a null result throws a NullPointerException with the shared message.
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

  /**
   * Wraps applicationComponent.httpAddressManager(). Only get() contacts the component.
   */
  private static class HttpAddressManagerProvider implements Provider<HttpAddressManager> {
    private final ApplicationComponent applicationComponent;

    HttpAddressManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpAddressManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.httpAddressManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs httpErrorProcessProxy(); the null-checked result is returned unchanged.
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
   * Backs appInfo(); it forwards to applicationComponent.appInfo() every time.
   */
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

  /**
   * Backs databaseFactory(); no caching is done at this level.
   */
  private static class DatabaseFactoryProvider implements Provider<DatabaseFactory> {
    private final ApplicationComponent applicationComponent;

    DatabaseFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.databaseFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fourth and last dependency of the MQConversationActivity injector; a null from
   * loggerRepository() makes its get() throw.
   */
  private static class LoggerRepositoryProvider implements Provider<LoggerRepository> {
    private final ApplicationComponent applicationComponent;

    LoggerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoggerRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.loggerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs classicFaceFactory(); it forwards with the null check.
   */
  private static class ClassicFaceFactoryProvider implements Provider<ClassicFaceFactory> {
    private final ApplicationComponent applicationComponent;

    ClassicFaceFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassicFaceFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.classicFaceFactory(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs threadExecutor(); each get() goes to applicationComponent.threadExecutor().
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
   * Backs postExecutionThread(); it forwards with the null check.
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
   * Backs imageRepository(); it holds no value between calls.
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
   * Backs adRepository(); a null from the component throws here.
   */
  private static class AdRepositoryProvider implements Provider<AdRepository> {
    private final ApplicationComponent applicationComponent;

    AdRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.adRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs gson(); each get() returns whatever applicationComponent.gson() yields, after the null
   * check.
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
   * Backs accountRepository(); it keeps only the component reference and forwards on every get().
   */
  private static class AccountRepositoryProvider implements Provider<AccountRepository> {
    private final ApplicationComponent applicationComponent;

    AccountRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.accountRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
