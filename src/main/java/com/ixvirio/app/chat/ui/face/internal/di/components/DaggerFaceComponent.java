/*
 * Builds and holds the Dagger object graph for the face-collection management screen, layered on a
 * parent ApplicationComponent and an ActivityModule. A Builder gathers both, fills in a default
 * FaceCollectionModule, and passes itself to the private constructor, which runs initialize once
 * to create every provider. Values owned by the parent are reached through small adapter classes
 * that call the parent's accessor on each get() and reject null. Local objects form a chain: the
 * network API and the database feed a data factory, which feeds the repository, then two use
 * cases, then the presenter, which is finally injected into FaceCollectionManagerActivity.
 * Providers wrapped in DoubleCheck hand out one cached instance per component, while the others
 * build a new object on every request.
 */
package com.ixvirio.app.chat.ui.face.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule;
import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory;
import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionDatabaseFactory;
import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionPresenterFactory;
import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionRepositoryFactory;
import com.ixvirio.app.chat.ui.face.internal.di.modules.FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory;
import com.ixvirio.app.chat.ui.face.model.mapper.FaceModelMapper_Factory;
import com.ixvirio.app.chat.ui.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.chat.ui.face.presenter.impl.FaceCollectionPresenterImpl;
import com.ixvirio.app.chat.ui.face.presenter.impl.FaceCollectionPresenterImpl_Factory;
import com.ixvirio.app.chat.ui.face.view.activity.FaceCollectionManagerActivity;
import com.ixvirio.app.chat.ui.face.view.activity.FaceCollectionManagerActivity_MembersInjector;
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
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper_Factory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.net.face.FaceCollectionApi;
import com.ixvirio.app.data.net.face.FaceCollectionApi_Factory;
import com.ixvirio.app.data.net.face.FaceCollectionApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.DeleteFaceCollectionUseCase;
import com.ixvirio.app.domain.interactor.face.DeleteFaceCollectionUseCase_Factory;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase_Factory;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFaceComponent implements FaceComponent {
  /**
   * Shared by both members injectors: the BaseActivity injector and the
   * FaceCollectionManagerActivity injector receive this same provider, so both fill their
   * app-manager field from the parent component.
   */
  private Provider<AppManager> appManagerProvider;

  private Provider<ActivityProxy> activityProxyProvider;

  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  /**
   * Used only by inject(BaseActivity); it fills the three members BaseActivity declares and
   * nothing from the face-collection chain.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * The one module-backed value not taken from the parent; being DoubleCheck-wrapped, every caller
   * in this component sees the same Activity object.
   */
  private Provider<Activity> activityProvider;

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
   * Kept as a field because FaceCollectionApi_Factory takes it as its first argument and uses it
   * to fill the API object's injected members after construction.
   */
  private MembersInjector<FaceCollectionApi> faceCollectionApiMembersInjector;

  private Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private Provider<FaceCollectionApi> faceCollectionApiProvider;

  /**
   * Unscoped on its own, but it is only read through provideFaceCollectionDatabaseProvider, whose
   * cache means at most one implementation is built per component.
   */
  private Provider<FaceCollectionDatabaseImpl> faceCollectionDatabaseImplProvider;

  /**
   * The interface-typed, cached form of the database that the data factory depends on; the module
   * method decides which implementation is returned.
   */
  private Provider<FaceCollectionDatabase> provideFaceCollectionDatabaseProvider;

  private Provider<FaceCollectionEntityDataMapper> faceCollectionEntityDataMapperProvider;

  private Provider<FaceCollectionDataFactory> faceCollectionDataFactoryProvider;

  private Provider<FaceCollectionDataRepository> faceCollectionDataRepositoryProvider;

  /**
   * Cached repository handed to both use cases and to the presenter, so all three work against one
   * FaceCollectionRepository instance.
   */
  private Provider<FaceCollectionRepository> provideFaceCollectionRepositoryProvider;

  private Provider<GetFaceCollectionListUseCase> getFaceCollectionListUseCaseProvider;

  /**
   * Both this field and provideDeleteFaceCollectionUseCaseProvider are typed Provider<UseCase>;
   * only the field and the module method tell them apart, not the type.
   */
  private Provider<UseCase> provideGetFaceCollectionUseCaseProvider;

  private Provider<DeleteFaceCollectionUseCase> deleteFaceCollectionUseCaseProvider;

  private Provider<UseCase> provideDeleteFaceCollectionUseCaseProvider;

  /**
   * Cached, so the presenter implementation and every object captured in its constructor are
   * created once per component.
   */
  private Provider<FaceCollectionPresenterImpl> faceCollectionPresenterImplProvider;

  private Provider<FaceCollectionPresenter> provideFaceCollectionPresenterProvider;

  /**
   * Used by inject(FaceCollectionManagerActivity); it covers the BaseActivity members plus the
   * user-config repository and the presenter.
   */
  private MembersInjector<FaceCollectionManagerActivity> faceCollectionManagerActivityMembersInjector;

  /**
   * Private so that only Builder.build() can create a component, and only after its checks have
   * passed; the assert is active only when assertions are enabled.
   */
  private DaggerFaceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder has nothing set; applicationComponent(...) and activityModule(...) must
   * both be called before build() or it throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory stores the Provider reference it receives when created,
   * so a provider must be assigned before any later factory that takes it; passing a field that is
   * still null would store null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapters only keep a reference to the parent component; no parent accessor is called here,
    // it is called later each time get() runs.
    this.appManagerProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager(
            builder.applicationComponent);

    this.activityProxyProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy(
            builder.applicationComponent);

    this.applicationActionProxyProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy(
            builder.applicationComponent);

    // Built from the three adapters above, which must already be assigned; the same three are
    // passed again to the activity injector at the end.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            appManagerProvider, activityProxyProvider, applicationActionProxyProvider);

    // The first get() asks ActivityModule for the Activity and caches it; every later get()
    // returns that same object without calling the module again.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Context feeds both XeaHttpParamsProcessor and FaceCollectionApi below, besides backing the
    // context() accessor.
    this.contextProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_context(builder.applicationComponent);

    this.applicationProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_application(builder.applicationComponent);

    this.applicationProxyProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy(builder.applicationComponent);

    this.fragmentProxyProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy(builder.applicationComponent);

    // The main-thread Handler is the last argument to FaceCollectionApi_Factory and also backs
    // mainHandler().
    this.mainHandlerProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler(builder.applicationComponent);

    this.locationManagerProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_locationManager(builder.applicationComponent);

    // Read in three places: the FaceCollectionApi members injector, the params processor, and the
    // appSettingsRepository() accessor.
    this.appSettingsRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository(builder.applicationComponent);

    // Used by the FaceCollectionManagerActivity injector and by the userConfigRepository()
    // accessor.
    this.userConfigRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository(builder.applicationComponent);

    this.appModelCacheProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache(builder.applicationComponent);

    this.forumUserInfoCacheProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache(builder.applicationComponent);

    // Besides its accessor, the app-model repository is one of the four inputs of
    // XeaHttpParamsProcessor.
    this.appModelRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository(builder.applicationComponent);

    this.userCacheProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache(builder.applicationComponent);

    this.homeAppsCacheProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache(builder.applicationComponent);

    this.homeMainCoupleInfoCacheProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache(builder.applicationComponent);

    this.userRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository(builder.applicationComponent);

    this.urlCreatorProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator(builder.applicationComponent);

    this.httpAddressManagerProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager(builder.applicationComponent);

    this.httpErrorProcessProxyProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy(builder.applicationComponent);

    // AppInfo reaches the API twice: once through the members injector and once inside the params
    // processor.
    this.appInfoProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo(builder.applicationComponent);

    // The database factory is the only input of FaceCollectionDatabaseImpl, so the face-collection
    // database depends on the parent for it.
    this.databaseFactoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory(builder.applicationComponent);

    this.loggerRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository(builder.applicationComponent);

    this.classicFaceFactoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory(builder.applicationComponent);

    // The same thread executor and post-execution thread adapters go to both use cases, so they
    // run on the same executors the parent exposes.
    this.threadExecutorProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor(builder.applicationComponent);

    this.postExecutionThreadProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread(builder.applicationComponent);

    this.imageRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository(builder.applicationComponent);

    this.adRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository(builder.applicationComponent);

    // Gson is consumed here only by the FaceCollectionApi members injector and the gson()
    // accessor.
    this.gsonProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson(builder.applicationComponent);

    this.accountRepositoryProvider =
        new com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository(builder.applicationComponent);

    // Must be assigned before faceCollectionApiProvider, which takes it; it needs the Gson,
    // AppInfo and app-settings adapters already set.
    this.faceCollectionApiMembersInjector =
        FaceCollectionApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);

    // Unscoped, so each get() builds a new processor; since the API is only read through the
    // cached data factory, in practice one processor is created per component.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(
            contextProvider,
            appModelRepositoryProvider,
            appSettingsRepositoryProvider,
            appInfoProvider);

    // Unscoped factory: constructs a FaceCollectionApi from five providers, then applies
    // faceCollectionApiMembersInjector to it before returning it.
    this.faceCollectionApiProvider =
        FaceCollectionApi_Factory.create(
            faceCollectionApiMembersInjector,
            contextProvider,
            urlCreatorProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mainHandlerProvider);

    // Reads the database factory from the parent through the adapter set above.
    this.faceCollectionDatabaseImplProvider =
        FaceCollectionDatabaseImpl_Factory.create(databaseFactoryProvider);

    // Caches whatever the module method returns for the implementation, so the data factory and
    // any later readers share one database object.
    this.provideFaceCollectionDatabaseProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideFaceCollectionDatabaseFactory.create(
                builder.faceCollectionModule, faceCollectionDatabaseImplProvider));

    // Cached with no inputs; the same mapper instance is shared by the data factory and the data
    // repository below.
    this.faceCollectionEntityDataMapperProvider =
        DoubleCheck.provider(FaceCollectionEntityDataMapper_Factory.create());

    // Cached; its first get() pulls one API, one database and the shared mapper, and that data
    // factory is reused for the life of the component.
    this.faceCollectionDataFactoryProvider =
        DoubleCheck.provider(
            FaceCollectionDataFactory_Factory.create(
                faceCollectionApiProvider,
                provideFaceCollectionDatabaseProvider,
                faceCollectionEntityDataMapperProvider));

    // Unscoped here; it gains its single-instance behaviour only through the cached module
    // provider that wraps it next.
    this.faceCollectionDataRepositoryProvider =
        FaceCollectionDataRepository_Factory.create(
            faceCollectionDataFactoryProvider, faceCollectionEntityDataMapperProvider);

    // Wraps the concrete data repository as the domain FaceCollectionRepository interface and
    // caches the result.
    this.provideFaceCollectionRepositoryProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideFaceCollectionRepositoryFactory.create(
                builder.faceCollectionModule, faceCollectionDataRepositoryProvider));

    // noOp means no members are injected after construction; the use case gets everything through
    // its constructor: repository, executor and post-execution thread.
    this.getFaceCollectionListUseCaseProvider =
        GetFaceCollectionListUseCase_Factory.create(
            MembersInjectors.<GetFaceCollectionListUseCase>noOp(),
            provideFaceCollectionRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Cached, so every request for the list use case within this component returns one object.
    this.provideGetFaceCollectionUseCaseProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory.create(
                builder.faceCollectionModule, getFaceCollectionListUseCaseProvider));

    // Same inputs and same order as the list use case above, differing only in the class being
    // built.
    this.deleteFaceCollectionUseCaseProvider =
        DeleteFaceCollectionUseCase_Factory.create(
            MembersInjectors.<DeleteFaceCollectionUseCase>noOp(),
            provideFaceCollectionRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // Cached delete use case exposed as a plain UseCase, like the list use case.
    this.provideDeleteFaceCollectionUseCaseProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory.create(
                builder.faceCollectionModule, deleteFaceCollectionUseCaseProvider));

    // Arguments are positional: the list use case first, the delete use case second; since both
    // are Provider<UseCase>, swapping them would still compile but swap the presenter's
    // behaviours. FaceModelMapper_Factory is created inline and read only when the cached
    // presenter is first built.
    this.faceCollectionPresenterImplProvider =
        DoubleCheck.provider(
            FaceCollectionPresenterImpl_Factory.create(
                provideGetFaceCollectionUseCaseProvider,
                provideDeleteFaceCollectionUseCaseProvider,
                provideFaceCollectionRepositoryProvider,
                FaceModelMapper_Factory.create()));

    // A second cache on top of the cached implementation; the module method maps
    // FaceCollectionPresenterImpl to the FaceCollectionPresenter interface.
    this.provideFaceCollectionPresenterProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideFaceCollectionPresenterFactory.create(
                builder.faceCollectionModule, faceCollectionPresenterImplProvider));

    // Five providers in a fixed order: the three BaseActivity providers, then user config, then
    // the presenter; the order must match the injector's parameter list.
    this.faceCollectionManagerActivityMembersInjector =
        FaceCollectionManagerActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            userConfigRepositoryProvider,
            provideFaceCollectionPresenterProvider);
  }

  /**
   * Fills only the BaseActivity-level fields; calling this on a FaceCollectionManagerActivity
   * would leave its presenter and user-config fields unset.
   */
  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Like every accessor below, this calls the parent adapter on each invocation, so it returns
   * whatever the parent returns and throws NullPointerException if the parent gives null.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public BaseApplication application() {
    return applicationProvider.get();
  }

  /**
   * The fragment proxy is not consumed by any injector or factory here; this accessor is its only
   * reader.
   */
  @Override
  public FragmentProxy fragmentProxy() {
    return fragmentProxyProvider.get();
  }

  /**
   * Returns the same object the parent supplies for mainHandler(), with no caching in this
   * component.
   */
  @Override
  public Handler mainHandler() {
    return mainHandlerProvider.get();
  }

  /**
   * The same provider also feeds FaceCollectionApi's injected members and the params processor.
   */
  @Override
  public AppSettingsRepository appSettingsRepository() {
    return appSettingsRepositoryProvider.get();
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    return userConfigRepositoryProvider.get();
  }

  /**
   * Forwards to the parent through the adapter; no local binding overrides it.
   */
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

  /**
   * The HTTP error proxy is also passed to FaceCollectionApi_Factory, so the API and callers of
   * this accessor see the parent's value.
   */
  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {
    return httpErrorProcessProxyProvider.get();
  }

  @Override
  public AppInfo appInfo() {
    return appInfoProvider.get();
  }

  /**
   * Also the sole input of FaceCollectionDatabaseImpl_Factory.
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
   * The executor returned here is the one handed to both face-collection use cases.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return threadExecutorProvider.get();
  }

  /**
   * The post-execution thread returned here is the one both use cases receive.
   */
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
   * Also used through the FaceCollectionApi members injector.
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
   * Fills BaseActivity members and the subclass members in one pass; repeated calls on this
   * component give the same cached presenter each time.
   */
  @Override
  public void inject(FaceCollectionManagerActivity view) {
    faceCollectionManagerActivityMembersInjector.injectMembers(view);
  }

  /**
   * Has no setter for faceCollectionModule, so build() always supplies the default; after one
   * build() the field stays set and a second build() reuses that module instance.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private FaceCollectionModule faceCollectionModule;

    private Builder() {
    }

    /**
     * Checks run in order: ActivityModule first, then the default module is filled in, then
     * ApplicationComponent; if both required values are missing, the exception names
     * ActivityModule.
     */
    public FaceComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (faceCollectionModule == null) {
        this.faceCollectionModule = new FaceCollectionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceComponent(this);
    }

    /**
     * A null argument throws NullPointerException at once; calling this twice keeps only the last
     * module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as activityModule; the stored component is what every adapter in this class
     * calls into.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Each adapter has the same shape: hold the parent component, call its matching accessor on
   * every get(), and throw NullPointerException with the given message if that accessor returns
   * null.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager implements Provider<AppManager> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      // No caching: two get() calls make two parent calls, so whether the result is shared is
      // decided by the parent.
      return Preconditions.checkNotNull(applicationComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy implements Provider<ActivityProxy> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityProxy get() {
      return Preconditions.checkNotNull(applicationComponent.activityProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy implements Provider<ApplicationActionProxy> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApplicationActionProxy get() {
      return Preconditions.checkNotNull(applicationComponent.applicationActionProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the context() accessor, the params processor and FaceCollectionApi.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_application implements Provider<BaseApplication> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_application(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseApplication get() {
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy implements Provider<ApplicationProxy> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApplicationProxy get() {
      return Preconditions.checkNotNull(applicationComponent.applicationProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy implements Provider<FragmentProxy> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentProxy get() {
      return Preconditions.checkNotNull(applicationComponent.fragmentProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read when FaceCollectionApi is built and by mainHandler().
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler implements Provider<Handler> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Handler get() {
      return Preconditions.checkNotNull(applicationComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_locationManager implements Provider<LocationManager> {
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
   * Its get() may run several times per component: for the API members, for the params processor,
   * and for each appSettingsRepository() call.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppSettingsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read whenever a FaceCollectionManagerActivity is injected and by userConfigRepository().
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository implements Provider<UserConfigRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserConfigRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache implements Provider<AppModelCache> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppModelCache get() {
      return Preconditions.checkNotNull(applicationComponent.appModelCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache implements Provider<ForumUserInfoCache> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ForumUserInfoCache get() {
      return Preconditions.checkNotNull(applicationComponent.forumUserInfoCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository implements Provider<AppModelRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppModelRepository get() {
      return Preconditions.checkNotNull(applicationComponent.appModelRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache implements Provider<UserCache> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserCache get() {
      return Preconditions.checkNotNull(applicationComponent.userCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache implements Provider<HomeAppsCache> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeAppsCache get() {
      return Preconditions.checkNotNull(applicationComponent.homeAppsCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache implements Provider<HomeMainCoupleInfoCache> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HomeMainCoupleInfoCache get() {
      return Preconditions.checkNotNull(applicationComponent.homeMainCoupleInfoCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator implements Provider<UrlCreator> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlCreator get() {
      return Preconditions.checkNotNull(applicationComponent.urlCreator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager implements Provider<HttpAddressManager> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpAddressManager get() {
      return Preconditions.checkNotNull(applicationComponent.httpAddressManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy implements Provider<HttpErrorProcessProxy> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpErrorProcessProxy get() {
      return Preconditions.checkNotNull(applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AppInfo is requested from the parent both for the API members and for the params processor.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo implements Provider<AppInfo> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppInfo get() {
      return Preconditions.checkNotNull(applicationComponent.appInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asked for when the cached database provider builds its implementation for the first time.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory implements Provider<DatabaseFactory> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseFactory get() {
      return Preconditions.checkNotNull(applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository implements Provider<LoggerRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoggerRepository get() {
      return Preconditions.checkNotNull(applicationComponent.loggerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory implements Provider<ClassicFaceFactory> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ClassicFaceFactory get() {
      return Preconditions.checkNotNull(applicationComponent.classicFaceFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Called when each use case is first built and on every threadExecutor() call.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Called when each use case is first built and on every postExecutionThread() call.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository implements Provider<ImageRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageRepository get() {
      return Preconditions.checkNotNull(applicationComponent.imageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository implements Provider<AdRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdRepository get() {
      return Preconditions.checkNotNull(applicationComponent.adRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Called when the FaceCollectionApi members are filled and on every gson() call.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves only the accountRepository() accessor in this component.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository implements Provider<AccountRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountRepository get() {
      return Preconditions.checkNotNull(applicationComponent.accountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
