/*
 * Builds and wires the object graph for the diary detail screen and hands its pieces to the
 * activity and to any caller of the accessor methods. Builder collects a DiaryActivityModule,
 * which defaults to a new one, and a required ApplicationComponent. initialize then chains
 * providers from app-level bindings (context, settings, HTTP error proxy, Gson, executors, upload
 * API, image repository) through API factories, data factories and repositories up to four diary
 * use cases and an album upload use case. Providers wrapped in DoubleCheck build their object on
 * the first get and return that same instance afterwards, so injection and the accessors share one
 * instance per component.
 */
package com.ixvirio.app.diary.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.apps.AlbumApi;
import com.ixvirio.app.data.net.apps.AlbumApi_Factory;
import com.ixvirio.app.data.net.diary.DiaryApi_Factory;
import com.ixvirio.app.data.net.diary.DiaryNewApi_Factory;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.DiaryDataRepository_Factory;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.diary.DiaryDataFactory;
import com.ixvirio.app.data.repository.datasource.diary.DiaryDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory_Factory;
import com.ixvirio.app.diary.controller.DiaryDetailActivity;
import com.ixvirio.app.diary.controller.DiaryDetailActivity_MembersInjector;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideAlbumUploadUseCaseFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryAddUseCaseFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryDeleteUseCaseFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryDetailUseCaseFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryRepositoryFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvideDiaryUpdateUseCaseFactory;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule_ProvidePhotoAlbumRepositoryFactory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryAddUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryUpdateUseCase;
import com.ixvirio.app.domain.repository.DiaryRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiaryDetailActivityComponent implements DiaryDetailActivityComponent {
  /**
   * Kept for the direct lookups in appSettingsRepository, userConfigRepository and the Gson
   * injection. The adapter providers hold their own reference instead of reading this field.
   */
  private ApplicationComponent applicationComponent;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  private Provider<Context> contextProvider;

  /**
   * Not wrapped in DoubleCheck, so no caching is applied at this level. Each consumer passes it on
   * to the API factories and the diary data factory.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Unscoped itself, but its only consumer is the cached diaryDataFactoryProvider. In practice it
   * is asked for a DiaryApi when that factory is first built.
   */
  private DiaryApi_Factory diaryApiProvider;

  private Provider<DiaryDataFactory> diaryDataFactoryProvider;

  /**
   * Unscoped; provideDiaryRepositoryProvider wraps it in DoubleCheck, so each component builds a
   * single DiaryRepository from it.
   */
  private DiaryDataRepository_Factory diaryDataRepositoryProvider;

  private Provider<DiaryRepository> provideDiaryRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private Provider<DiaryAddUseCase> provideDiaryAddUseCaseProvider;

  private Provider<DiaryDetailUseCase> provideDiaryDetailUseCaseProvider;

  private Provider<DiaryDeleteUseCase> provideDiaryDeleteUseCaseProvider;

  private Provider<DiaryUpdateUseCase> provideDiaryUpdateUseCaseProvider;

  private Provider<AlbumApi> albumApiProvider;

  private FilesBatchUploadApiProvider filesBatchUploadApiProvider;

  private Provider<AlbumEntityDataMapper> albumEntityDataMapperProvider;

  private Provider<PhotoAlbumDataStoreFactory> photoAlbumDataStoreFactoryProvider;

  private Provider<PhotoAlbumDataRepository> photoAlbumDataRepositoryProvider;

  private Provider<PhotoAlbumRepository> providePhotoAlbumRepositoryProvider;

  private ImageRepositoryProvider imageRepositoryProvider;

  private Provider<AlbumUploadUseCase> provideAlbumUploadUseCaseProvider;

  /**
   * Reached only through Builder.build, which has already defaulted the module and rejected a
   * missing ApplicationComponent.
   */
  private DaggerDiaryDetailActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Creating these providers builds none of the objects; DoubleCheck and the factories defer
   * construction to the first get. Each provider must be assigned before it is passed to a later
   * create call, because create takes the reference as it stands. For example, moving the
   * diaryApiProvider assignment below diaryDataFactoryProvider would hand the factory a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider =
        new AppSettingsRepositoryProvider(builder.applicationComponent);
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider =
        new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    this.diaryApiProvider =
        DiaryApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // The first get builds the DiaryDataFactory from context, params processor, error proxy,
    // DiaryApi and a DiaryNewApi; every later get returns that instance.
    this.diaryDataFactoryProvider =
        DoubleCheck.provider(
            DiaryDataFactory_Factory.create(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                diaryApiProvider,
                DiaryNewApi_Factory.create()));
    this.diaryDataRepositoryProvider = DiaryDataRepository_Factory.create(diaryDataFactoryProvider);
    // The module's provideDiaryRepository method receives the data-repository provider, and its
    // result is cached. All four diary use cases below share this one repository.
    this.provideDiaryRepositoryProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvideDiaryRepositoryFactory.create(
                builder.diaryActivityModule, diaryDataRepositoryProvider));
    // Both executor adapters are passed to all five use cases, so every use case gets its executor
    // and post-execution thread from the application component.
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);
    // Each diary use case is cached separately, so the add, detail, delete and update use cases
    // are four distinct objects that share one repository.
    this.provideDiaryAddUseCaseProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvideDiaryAddUseCaseFactory.create(
                builder.diaryActivityModule,
                provideDiaryRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideDiaryDetailUseCaseProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvideDiaryDetailUseCaseFactory.create(
                builder.diaryActivityModule,
                provideDiaryRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideDiaryDeleteUseCaseProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvideDiaryDeleteUseCaseFactory.create(
                builder.diaryActivityModule,
                provideDiaryRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    this.provideDiaryUpdateUseCaseProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvideDiaryUpdateUseCaseFactory.create(
                builder.diaryActivityModule,
                provideDiaryRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Unlike DiaryApi, AlbumApi is cached here, so the photo album data store factory receives one
    // AlbumApi per component.
    this.albumApiProvider =
        DoubleCheck.provider(
            AlbumApi_Factory.create(
                contextProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                gsonProvider,
                appSettingsRepositoryProvider));
    this.filesBatchUploadApiProvider = new FilesBatchUploadApiProvider(builder.applicationComponent);
    // Takes no dependencies; caching makes the whole album chain share a single mapper.
    this.albumEntityDataMapperProvider =
        DoubleCheck.provider(AlbumEntityDataMapper_Factory.create());
    // Combines the context, the cached AlbumApi, the upload API from the application component and
    // the mapper.
    this.photoAlbumDataStoreFactoryProvider =
        DoubleCheck.provider(
            PhotoAlbumDataStoreFactory_Factory.create(
                contextProvider,
                albumApiProvider,
                filesBatchUploadApiProvider,
                albumEntityDataMapperProvider));
    this.photoAlbumDataRepositoryProvider =
        DoubleCheck.provider(
            PhotoAlbumDataRepository_Factory.create(photoAlbumDataStoreFactoryProvider));
    // Passes the cached PhotoAlbumDataRepository through the module's provider method and caches
    // the result, which injection and photoAlbumRepository() both return.
    this.providePhotoAlbumRepositoryProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvidePhotoAlbumRepositoryFactory.create(
                builder.diaryActivityModule, photoAlbumDataRepositoryProvider));
    this.imageRepositoryProvider = new ImageRepositoryProvider(builder.applicationComponent);
    // The album upload use case depends on the ImageRepository from the application component, not
    // on the photo album repository built just above.
    this.provideAlbumUploadUseCaseProvider =
        DoubleCheck.provider(
            DiaryActivityModule_ProvideAlbumUploadUseCaseFactory.create(
                builder.diaryActivityModule,
                imageRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
    // Assigned after every provider; initialize makes no lookup through this field, so this
    // position does not affect the wiring above.
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(DiaryDetailActivity diaryDetailActivity) {
    // Delegates so that the field assignments live in one private method that returns the
    // instance.
    injectDiaryDetailActivity(diaryDetailActivity);
  }

  @Override
  public DiaryRepository diaryRepository() {
    // Returns the cached repository, so repeated calls and the injected activity see the same
    // object.
    return provideDiaryRepositoryProvider.get();
  }

  @Override
  public DiaryDeleteUseCase diaryDeleteUseCase() {
    return provideDiaryDeleteUseCaseProvider.get();
  }

  @Override
  public DiaryUpdateUseCase diaryUpdateUseCase() {
    return provideDiaryUpdateUseCaseProvider.get();
  }

  @Override
  public DiaryAddUseCase diaryAddUseCase() {
    return provideDiaryAddUseCaseProvider.get();
  }

  @Override
  public DiaryDetailUseCase diaryDetailUseCase() {
    return provideDiaryDetailUseCaseProvider.get();
  }

  @Override
  public PhotoAlbumRepository photoAlbumRepository() {
    return providePhotoAlbumRepositoryProvider.get();
  }

  @Override
  public AlbumUploadUseCase albumUploadUseCase() {
    return provideAlbumUploadUseCaseProvider.get();
  }

  @Override
  public AppSettingsRepository appSettingsRepository() {
    // Read from the application component on every call and never cached here. A null result
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        applicationComponent.appSettingsRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    // Same pass-through rule as appSettingsRepository: no local caching, and null is rejected.
    return Preconditions.checkNotNull(
        applicationComponent.userConfigRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The first get on any of these providers builds the full chain beneath it. For example, the add
   * use case triggers the repository, the DiaryDataFactory and the DiaryApi, and the detail use
   * case then reuses that repository. A second activity injected by the same component receives
   * the identical use case instances. Gson comes straight from applicationComponent, not through
   * gsonProvider, with the same null check.
   */
  private DiaryDetailActivity injectDiaryDetailActivity(DiaryDetailActivity instance) {
    DiaryDetailActivity_MembersInjector.injectDiaryAddUseCase(
        instance, provideDiaryAddUseCaseProvider.get());
    DiaryDetailActivity_MembersInjector.injectDiaryDetailUseCase(
        instance, provideDiaryDetailUseCaseProvider.get());
    DiaryDetailActivity_MembersInjector.injectDiaryDeleteUseCase(
        instance, provideDiaryDeleteUseCaseProvider.get());
    DiaryDetailActivity_MembersInjector.injectDiaryUpdateUseCase(
        instance, provideDiaryUpdateUseCaseProvider.get());
    DiaryDetailActivity_MembersInjector.injectPhotoAlbumRepository(
        instance, providePhotoAlbumRepositoryProvider.get());
    DiaryDetailActivity_MembersInjector.injectAlbumUploadUseCase(
        instance, provideAlbumUploadUseCaseProvider.get());
    DiaryDetailActivity_MembersInjector.injectMGson(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static Builder builder() {
    // Starts with no modules set; applicationComponent must be supplied before build.
    return new Builder();
  }

  public static final class Builder {
    private DiaryActivityModule diaryActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only the application component is mandatory. A missing DiaryActivityModule is replaced with
     * a fresh instance, while a missing ApplicationComponent throws IllegalStateException naming
     * that class.
     */
    public DiaryDetailActivityComponent build() {
      if (diaryActivityModule == null) {
        this.diaryActivityModule = new DiaryActivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiaryDetailActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder diaryActivityModule(DiaryActivityModule diaryActivityModule) {
      // A null module fails here with NullPointerException, not later in build.
      this.diaryActivityModule = Preconditions.checkNotNull(diaryActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null component fails immediately; leaving this unset fails in build instead.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method to a Provider, so the factories can take it like any
   * other dependency.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Queries the application component on each get. Any reuse of the Context therefore depends
      // on that component, not on this class.
      return Preconditions.checkNotNull(
          applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the params processor and the two API factories, so all of them read settings from
   * the same application-level source.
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
   * Shared by the diary data factory, DiaryApi and AlbumApi for HTTP error handling.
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

  private static class GsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    GsonProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      // This adapter serves the API factories; the activity's Gson field is filled by a separate
      // direct lookup in injectDiaryDetailActivity.
      return Preconditions.checkNotNull(
          applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to every use case provider, which calls get when it builds its use case.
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
   * Used only by the photo album data store factory; because that factory is cached, it is asked
   * for a FilesBatchUploadApi once per component.
   */
  private static class FilesBatchUploadApiProvider implements Provider<FilesBatchUploadApi> {
    private final ApplicationComponent applicationComponent;

    FilesBatchUploadApiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FilesBatchUploadApi get() {
      return Preconditions.checkNotNull(
          applicationComponent.filesBatchUploadApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageRepositoryProvider implements Provider<ImageRepository> {
    private final ApplicationComponent applicationComponent;

    ImageRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageRepository get() {
      // Like every adapter here, it throws NullPointerException if the application component
      // returns null.
      return Preconditions.checkNotNull(
          applicationComponent.imageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
