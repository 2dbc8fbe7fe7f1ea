/*
 * Builds and holds the object graph for the sticker store screens, from network APIs and local
 * databases through data factories, repositories and use cases up to four presenters, one per
 * store activity. Objects that live app-wide (context, settings, Gson, executors, database
 * factory) are pulled from the parent ApplicationComponent through small adapter providers that
 * ask the parent again on every get. Most store-level providers are wrapped in DoubleCheck, so
 * each object is created on first request and then reused for the life of this component. Callers
 * must call builder(), set activityModule and applicationComponent, and call build() before
 * calling any inject method.
 */
package com.ixvirio.app.presentation.store.internal.di.components;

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
import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl_Factory;
import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl_Factory;
import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.download.FileDownloadApi_Factory;
import com.ixvirio.app.data.net.face.FaceCollectionApi_Factory;
import com.ixvirio.app.data.net.store.StoreApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository_Factory;
import com.ixvirio.app.data.repository.StoreStickerDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideDownloadZipUseCaseFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideFaceCollectionDatabaseFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideFaceCollectionRepositoryFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideGetAllStickerItemUseCaseFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideGetFaceZipUrlUseCaseFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideGetStickerListUseCaseFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideMineStickerPresenterFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideStickerDatabaseFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideStickerDetailPresenterFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideStickerDownloadPresenterFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideStickerListPresenterFactory;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule_ProvideStoreStickerRepositoryFactory;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper_Factory;
import com.ixvirio.app.presentation.store.presenter.MineStickerPresenter;
import com.ixvirio.app.presentation.store.presenter.StickerDetailPresenter;
import com.ixvirio.app.presentation.store.presenter.StickerDownloadPresenter;
import com.ixvirio.app.presentation.store.presenter.StickerListPresenter;
import com.ixvirio.app.presentation.store.presenter.impl.MineStickerPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.MineStickerPresenterImpl_Factory;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDetailPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDetailPresenterImpl_Factory;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDownloadPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDownloadPresenterImpl_Factory;
import com.ixvirio.app.presentation.store.presenter.impl.StickerListPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.StickerListPresenterImpl_Factory;
import com.ixvirio.app.presentation.store.view.activity.MineStickerActivity;
import com.ixvirio.app.presentation.store.view.activity.MineStickerActivity_MembersInjector;
import com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity_MembersInjector;
import com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity_MembersInjector;
import com.ixvirio.app.presentation.store.view.activity.StickerListActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerListActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance is meant to serve one activity scope: every memoized provider below caches its
 * object per component instance, so two components built separately share nothing except what the
 * parent ApplicationComponent returns.
 */
public final class DaggerStoreActivityComponent implements StoreActivityComponent {
  /**
   * Memoized, so activity() returns the same Activity on every call after the first.
   */
  private Provider<Activity> activityProvider;

  /**
   * Kept so the accessor methods below can forward to the parent; the adapter providers hold their
   * own reference to the same object.
   */
  private ApplicationComponent applicationComponent;

  private ContextProvider contextProvider;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  /**
   * Stored without a DoubleCheck wrapper, so nothing here caches what it yields; it is only read
   * by the three API factories.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private GsonProvider gsonProvider;

  private StoreApi_Factory storeApiProvider;

  private FileDownloadApi_Factory fileDownloadApiProvider;

  private DatabaseFactoryProvider databaseFactoryProvider;

  private StickerDatabaseImpl_Factory stickerDatabaseImplProvider;

  /**
   * The memoized wrapper is the only reader of stickerDatabaseImplProvider, so at most one
   * StickerDatabase is requested through the module per component.
   */
  private Provider<StickerDatabase> provideStickerDatabaseProvider;

  private Provider<StoreStickerDataFactory> storeStickerDataFactoryProvider;

  private Provider<FaceCollectionEntityDataMapper> faceCollectionEntityDataMapperProvider;

  /**
   * Not memoized itself, but its only reader is the memoized module provider on the next field, so
   * the repository is still built at most once per component.
   */
  private StoreStickerDataRepository_Factory storeStickerDataRepositoryProvider;

  private Provider<StoreStickerRepository> provideStoreStickerRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private Provider<UseCase> provideGetStickerListUseCaseProvider;

  private Provider<StickerListPresenterImpl> stickerListPresenterImplProvider;

  private Provider<StickerListPresenter> provideStickerListPresenterProvider;

  private Provider<UseCase> provideGetAllStickerItemUseCaseProvider;

  private Provider<StickerDetailPresenterImpl> stickerDetailPresenterImplProvider;

  private Provider<StickerDetailPresenter> provideStickerDetailPresenterProvider;

  private Provider<UseCase> provideGetFaceZipUrlUseCaseProvider;

  private Provider<UseCase> provideDownloadZipUseCaseProvider;

  private Provider<StickerDownloadPresenterImpl> stickerDownloadPresenterImplProvider;

  private Provider<StickerDownloadPresenter> provideStickerDownloadPresenterProvider;

  private FaceCollectionApi_Factory faceCollectionApiProvider;

  private FaceCollectionDatabaseImpl_Factory faceCollectionDatabaseImplProvider;

  private Provider<FaceCollectionDatabase> provideFaceCollectionDatabaseProvider;

  private Provider<FaceCollectionDataFactory> faceCollectionDataFactoryProvider;

  private FaceCollectionDataRepository_Factory faceCollectionDataRepositoryProvider;

  /**
   * Shared by only the mine-sticker presenter; the other three presenters reach data only through
   * the sticker repository.
   */
  private Provider<FaceCollectionRepository> provideFaceCollectionRepositoryProvider;

  private Provider<MineStickerPresenterImpl> mineStickerPresenterImplProvider;

  private Provider<MineStickerPresenter> provideMineStickerPresenterProvider;

  /**
   * Private so the only path in is Builder.build(), which has already checked that both required
   * inputs are set.
   */
  private DaggerStoreActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call receives the current value of the fields it
   * depends on, so moving a line above the fields it reads would pass null into that factory and
   * fail only later, at get time.
   */
  private void initialize(final Builder builder) {

    // The module's activity binding is invoked lazily, on the first get, and never again for this
    // component.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    this.applicationComponent = builder.applicationComponent;
    // These adapters only store the parent reference; the parent is not called until a consumer
    // first asks for the value.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);
    // The HTTP parameter processor is built from the settings repository and is then fed into all
    // three API factories.
    this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    // StoreApi, FileDownloadApi and FaceCollectionApi are each created from the same five inputs
    // in the same order: context, parameter processor, error proxy, Gson and settings repository.
    this.storeApiProvider = StoreApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
    this.fileDownloadApiProvider = FileDownloadApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
    this.databaseFactoryProvider = new DatabaseFactoryProvider(builder.applicationComponent);
    this.stickerDatabaseImplProvider = StickerDatabaseImpl_Factory.create(databaseFactoryProvider);
    // The module decides which StickerDatabase to expose, given the implementation provider;
    // wrapping it means all sticker code in this component sees one database object.
    this.provideStickerDatabaseProvider = DoubleCheck.provider(StoreActivityModule_ProvideStickerDatabaseFactory.create(builder.storeActivityModule, stickerDatabaseImplProvider));
    // The data factory is memoized, so every reader of the sticker repository goes through one
    // StoreStickerDataFactory and one sticker database.
    this.storeStickerDataFactoryProvider = DoubleCheck.provider(StoreStickerDataFactory_Factory.create(storeApiProvider, fileDownloadApiProvider, provideStickerDatabaseProvider, StickerEntityDataMapper_Factory.create()));
    // Besides the data factory, the repository receives the sticker entity mapper and the download
    // result mapper; the sticker mapper factory is created inline here and on the line above.
    this.storeStickerDataRepositoryProvider = StoreStickerDataRepository_Factory.create(storeStickerDataFactoryProvider, StickerEntityDataMapper_Factory.create(), DownloadResultDataMapper_Factory.create());
    // Every use case and presenter below that needs sticker data takes this provider, so they all
    // receive the same repository instance.
    this.provideStoreStickerRepositoryProvider = DoubleCheck.provider(StoreActivityModule_ProvideStoreStickerRepositoryFactory.create(builder.storeActivityModule, storeStickerDataRepositoryProvider));
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // The four use cases (sticker list, all sticker items, face zip URL, zip download) are all
    // built by the module from the same repository and executor providers, and each is memoized on
    // its own, so each provider yields one use case shared by everything that reads it.
    this.provideGetStickerListUseCaseProvider = DoubleCheck.provider(StoreActivityModule_ProvideGetStickerListUseCaseFactory.create(builder.storeActivityModule, provideStoreStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // Both the implementation and the module's interface binding are memoized, so every
    // StickerListActivity injected by this component receives the same presenter object.
    this.stickerListPresenterImplProvider = DoubleCheck.provider(StickerListPresenterImpl_Factory.create(provideGetStickerListUseCaseProvider, provideStoreStickerRepositoryProvider, StickerModelMapper_Factory.create()));
    this.provideStickerListPresenterProvider = DoubleCheck.provider(StoreActivityModule_ProvideStickerListPresenterFactory.create(builder.storeActivityModule, stickerListPresenterImplProvider));
    this.provideGetAllStickerItemUseCaseProvider = DoubleCheck.provider(StoreActivityModule_ProvideGetAllStickerItemUseCaseFactory.create(builder.storeActivityModule, provideStoreStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // The detail presenter needs only its use case and the model mapper, with no direct repository
    // reference.
    this.stickerDetailPresenterImplProvider = DoubleCheck.provider(StickerDetailPresenterImpl_Factory.create(provideGetAllStickerItemUseCaseProvider, StickerModelMapper_Factory.create()));
    this.provideStickerDetailPresenterProvider = DoubleCheck.provider(StoreActivityModule_ProvideStickerDetailPresenterFactory.create(builder.storeActivityModule, stickerDetailPresenterImplProvider));
    this.provideGetFaceZipUrlUseCaseProvider = DoubleCheck.provider(StoreActivityModule_ProvideGetFaceZipUrlUseCaseFactory.create(builder.storeActivityModule, provideStoreStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideDownloadZipUseCaseProvider = DoubleCheck.provider(StoreActivityModule_ProvideDownloadZipUseCaseFactory.create(builder.storeActivityModule, provideStoreStickerRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // The download presenter takes two use cases, the URL lookup and the zip download, plus the
    // repository and the model mapper.
    this.stickerDownloadPresenterImplProvider = DoubleCheck.provider(StickerDownloadPresenterImpl_Factory.create(provideGetFaceZipUrlUseCaseProvider, provideDownloadZipUseCaseProvider, provideStoreStickerRepositoryProvider, StickerModelMapper_Factory.create()));
    this.provideStickerDownloadPresenterProvider = DoubleCheck.provider(StoreActivityModule_ProvideStickerDownloadPresenterFactory.create(builder.storeActivityModule, stickerDownloadPresenterImplProvider));
    this.faceCollectionApiProvider = FaceCollectionApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
    this.faceCollectionDatabaseImplProvider = FaceCollectionDatabaseImpl_Factory.create(databaseFactoryProvider);
    // Same pattern as the sticker database: an unwrapped implementation factory read only through
    // a memoized module binding.
    this.provideFaceCollectionDatabaseProvider = DoubleCheck.provider(StoreActivityModule_ProvideFaceCollectionDatabaseFactory.create(builder.storeActivityModule, faceCollectionDatabaseImplProvider));
    // Unlike the sticker mapper, this mapper is memoized and the single instance is handed to both
    // the face data factory and the face repository.
    this.faceCollectionEntityDataMapperProvider = DoubleCheck.provider(FaceCollectionEntityDataMapper_Factory.create());
    this.faceCollectionDataFactoryProvider = DoubleCheck.provider(FaceCollectionDataFactory_Factory.create(faceCollectionApiProvider, provideFaceCollectionDatabaseProvider, faceCollectionEntityDataMapperProvider));
    this.faceCollectionDataRepositoryProvider = FaceCollectionDataRepository_Factory.create(faceCollectionDataFactoryProvider, faceCollectionEntityDataMapperProvider);
    this.provideFaceCollectionRepositoryProvider = DoubleCheck.provider(StoreActivityModule_ProvideFaceCollectionRepositoryFactory.create(builder.storeActivityModule, faceCollectionDataRepositoryProvider));
    // The mine-sticker presenter combines the shared sticker repository with the face collection
    // repository, so it sees the same sticker data as the other three presenters.
    this.mineStickerPresenterImplProvider = DoubleCheck.provider(MineStickerPresenterImpl_Factory.create(provideStoreStickerRepositoryProvider, provideFaceCollectionRepositoryProvider, StickerModelMapper_Factory.create()));
    this.provideMineStickerPresenterProvider = DoubleCheck.provider(StoreActivityModule_ProvideMineStickerPresenterFactory.create(builder.storeActivityModule, mineStickerPresenterImplProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Nothing is cached here; each call asks the parent again, and if the parent returns null,
   * checkNotNull throws NullPointerException carrying the message below.
   */
  @Override
  public Context context() {
    return Preconditions.checkNotNull(
        applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same forwarding pattern as context(): one call to the parent per invocation, with a null
   * result turned into a NullPointerException.
   */
  @Override
  public BaseApplication application() {
    return Preconditions.checkNotNull(
        applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApplicationActionProxy applicationActionProxy() {
    return Preconditions.checkNotNull(
        applicationComponent.applicationActionProxy(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The parent's LocationManager is exposed only through this accessor; nothing in this
   * component's own graph reads it.
   */
  @Override
  public LocationManager locationManager() {
    return Preconditions.checkNotNull(
        applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppSettingsRepository appSettingsRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This accessor and the caches and forum repository below are forwarded for consumers of the
   * component only; none of them is an input to any provider in initialize.
   */
  @Override
  public UserConfigRepository userConfigRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ForumUserInfoCache forumUserInfoCache() {
    return Preconditions.checkNotNull(
        applicationComponent.forumUserInfoCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ForumRepository forumRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.forumRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HomeMainCoupleInfoCache homeMainCoupleInfoCache() {
    return Preconditions.checkNotNull(
        applicationComponent.homeMainCoupleInfoCache(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {
    return Preconditions.checkNotNull(
        applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DatabaseFactory databaseFactory() {
    return Preconditions.checkNotNull(
        applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {
    return Preconditions.checkNotNull(
        applicationComponent.classicFaceFactory(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This accessor and the adapter provider used by the four use cases both forward to the same
   * parent method.
   */
  @Override
  public ThreadExecutor threadExecutor() {
    return Preconditions.checkNotNull(
        applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return Preconditions.checkNotNull(
        applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ImageRepository imageRepository() {
    return Preconditions.checkNotNull(
        applicationComponent.imageRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(
        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the activity's presenter field through its members injector; the activity must call this
   * before it uses that field.
   */
  @Override
  public void inject(StickerListActivity activity) {
    injectStickerListActivity(activity);
  }

  @Override
  public void inject(StickerDetailActivity activity) {
    injectStickerDetailActivity(activity);
  }

  @Override
  public void inject(StickerDownloadActivity activity) {
    injectStickerDownloadActivity(activity);
  }

  @Override
  public void inject(MineStickerActivity activity) {
    injectMineStickerActivity(activity);
  }

  /**
   * Returns the same instance it was given; inject(StickerListActivity) ignores that return value.
   */
  private StickerListActivity injectStickerListActivity(StickerListActivity instance) {
    // The get call also triggers lazy creation of the whole chain behind the list presenter on
    // first use: repository, data factory, database, APIs and use case.
    StickerListActivity_MembersInjector.injectMPresenter(instance, provideStickerListPresenterProvider.get());
    return instance;
  }

  private StickerDetailActivity injectStickerDetailActivity(StickerDetailActivity instance) {
    StickerDetailActivity_MembersInjector.injectMPresenter(instance, provideStickerDetailPresenterProvider.get());
    return instance;
  }

  private StickerDownloadActivity injectStickerDownloadActivity(StickerDownloadActivity instance) {
    StickerDownloadActivity_MembersInjector.injectMPresenter(instance, provideStickerDownloadPresenterProvider.get());
    return instance;
  }

  private MineStickerActivity injectMineStickerActivity(MineStickerActivity instance) {
    // The first injection here creates the face collection chain and the sticker chain if they do
    // not already exist; later injections reuse both.
    MineStickerActivity_MembersInjector.injectMPresenter(instance, provideMineStickerPresenterProvider.get());
    return instance;
  }

  /**
   * Java picks an overload by the argument's static type, so passing a store activity through a
   * BaseActivity reference lands here and leaves its presenter unset.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    // This component does not inject into any fields or methods of the given argument.
  }

  /**
   * Collects the two parent-side inputs plus an optional store module; the setters can be called
   * in any order before build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private StoreActivityModule storeActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks run in order: a missing activity module throws first, then the store module is
     * defaulted, then a missing parent component throws; the messages name the missing type by its
     * canonical class name.
     */
    public StoreActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Unlike the other two inputs, the store module is optional because it can be created with
      // its no-argument constructor.
      if (storeActivityModule == null) {
       this.storeActivityModule = new StoreActivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException right away, so the null checks in build() only
      // catch setters that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder storeActivityModule(StoreActivityModule storeActivityModule) {
      this.storeActivityModule = Preconditions.checkNotNull(storeActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's context() to a Provider for the API factories; the null check runs on each
   * get, not when the adapter is built, so a null from the parent surfaces wherever the value is
   * first needed.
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
   * Feeds both the HTTP parameter processor and the three API factories; each get asks the parent
   * again.
   */
  private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;

    AppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppSettingsRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the three API factories the parent's HTTP error proxy, with the same per-call null
   * check.
   */
  private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
    private final ApplicationComponent applicationComponent;

    HttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HttpErrorProcessProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the parent's Gson to each API factory; nothing is cached in this adapter.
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
   * Read only by the two database implementation factories, so the sticker and face databases are
   * both built from the parent's database factory.
   */
  private static class DatabaseFactoryProvider implements Provider<DatabaseFactory> {
    private final ApplicationComponent applicationComponent;

    DatabaseFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseFactory get() {
      return Preconditions.checkNotNull(
          applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to all four use case bindings, which therefore share the parent's background executor.
   */
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to all four use case bindings alongside the thread executor; as in the other adapters,
   * a null from the parent throws at get time.
   */
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
