/*
 * Builds and holds the object graph for the chat, recording and short-video preview screens.
 * Shared services come from an ApplicationComponent: context, Gson, settings, thread executors,
 * HTTP error handling, batch upload and the database factory. On top of them the component
 * composes API clients, data stores, repositories, a download use case and a presenter for the
 * screens. A Builder collects the modules, build checks the required ones, and the constructor
 * runs initialize once to wire every provider field in dependency order. Providers wrapped in
 * DoubleCheck hand out one instance per component, so activities and accessor methods share those
 * objects. Every value read from the application component passes through
 * Preconditions.checkNotNull, which turns a null into a NullPointerException with a fixed message.
 */
package com.ixvirio.app.presentation.internal.di.components.chat;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.ChatActivity_MembersInjector;
import com.ixvirio.app.classes.chat.persenter.ShortVideoPreviewPresenter;
import com.ixvirio.app.classes.chat.persenter.impl.ShortVideoPreviewPresenterImpl;
import com.ixvirio.app.classes.chat.persenter.impl.ShortVideoPreviewPresenterImpl_Factory;
import com.ixvirio.app.classes.chat.view.activity.RecordActivity;
import com.ixvirio.app.classes.chat.view.activity.RecordActivity_MembersInjector;
import com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity;
import com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity_MembersInjector;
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
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.DownloadResultDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper_Factory;
import com.ixvirio.app.data.entity.mapper.store.StickerEntityDataMapper_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.apps.AlbumApi;
import com.ixvirio.app.data.net.apps.AlbumApi_Factory;
import com.ixvirio.app.data.net.download.FileDownloadApi_Factory;
import com.ixvirio.app.data.net.download.PrivacyDownloadApi_Factory;
import com.ixvirio.app.data.net.face.FaceCollectionApi_Factory;
import com.ixvirio.app.data.net.store.StoreApi_Factory;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.DownloadDataRepository;
import com.ixvirio.app.data.repository.DownloadDataRepository_Factory;
import com.ixvirio.app.data.repository.EmojiWordsDataRepository;
import com.ixvirio.app.data.repository.EmojiWordsDataRepository_Factory;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository_Factory;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository_Factory;
import com.ixvirio.app.data.repository.StoreStickerDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.download.DownloadDataFactory;
import com.ixvirio.app.data.repository.datasource.download.DownloadDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory_Factory;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory;
import com.ixvirio.app.data.repository.datasource.store.StoreStickerDataFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.DownloadRepository;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionDatabaseFactory;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionRepositoryFactory;
import com.ixvirio.app.presentation.face.model.mapper.FaceModelMapper;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule_ProvideDownloadRepositoryFactory;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule_ProvidePrivacyDownloadUseCaseFactory;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule_ProvideShortVideoPreviewPresenterFactory;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule_ProvideStickerDatabaseFactory;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule_ProvideStoreStickerRepositoryFactory;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned once, in initialize, and only read afterwards. Fields typed as the
 * Provider interface all hold DoubleCheck wrappers. Fields typed as a concrete factory or nested
 * provider class are not wrapped, so this class adds no caching to them.
 */
public final class DaggerChatActivityComponent implements ChatActivityComponent {
    /**
     * Cached, so one AlbumApi per component; its only consumer is the photo-album data store
     * factory.
     */
    private Provider<AlbumApi> albumApiProvider;

    /**
     * Cached mapper, passed only to the photo-album data store factory.
     */
    private Provider<AlbumEntityDataMapper> albumEntityDataMapperProvider;

    /**
     * Asks the application component for the settings repository on every get; it feeds the HTTP
     * params processor and all five API factories.
     */
    private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

    /**
     * Supplied by ActivityModule and cached on first get, so activity() returns the same Activity
     * for the life of this component.
     */
    private Provider<Activity> activityProvider;

    /**
     * Used by all five API factories and the photo-album data store factory; each get goes back to
     * the application component.
     */
    private ContextProvider contextProvider;

    /**
     * Cached download data repository, consumed only through the ChatActivityModule binding that
     * exposes it as a DownloadRepository.
     */
    private Provider<DownloadDataRepository> downloadDataRepositoryProvider;

    /**
     * Not cached here; its only consumer is the face-collection data factory provider.
     */
    private FaceCollectionApi_Factory faceCollectionApiProvider;

    /**
     * Not cached here; it is reached only through the cached module binding in
     * provideFaceCollectionRepositoryProvider.
     */
    private FaceCollectionDataRepository_Factory faceCollectionDataRepositoryProvider;

    /**
     * Not cached here; it is reached only through the cached FaceCollectionModule database
     * binding.
     */
    private FaceCollectionDatabaseImpl_Factory faceCollectionDatabaseImplProvider;

    /**
     * Not cached here; its only consumer is the sticker data factory provider.
     */
    private FileDownloadApi_Factory fileDownloadApiProvider;

    private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

    /**
     * Gson from the application component, fetched on each get and shared by all five API
     * factories.
     */
    private GsonProvider gsonProvider;

    /**
     * Kept so accessor methods and inject methods can read application-wide values directly; those
     * reads are not cached in this class.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Shared by the sticker and face-collection database implementations.
     */
    private DatabaseFactoryProvider databaseFactoryProvider;

    /**
     * Only the photo-album data store factory consumes this.
     */
    private FilesBatchUploadApiProvider filesBatchUploadApiProvider;

    /**
     * First of three cached links in the photo-album chain; the next two build on it.
     */
    private Provider<PhotoAlbumDataStoreFactory> providePhotoAlbumDataStoreFactoryProvider;

    private Provider<PhotoAlbumDataRepository> providePhotoAlbumDataRepositoryProvider;

    /**
     * End of the photo-album chain, set into ChatActivity during injection.
     */
    private Provider<PhotoAlbumRepository> providePhotoAlbumRepositoryProvider;

    /**
     * Not cached here; its only consumer is the cached download data factory.
     */
    private PrivacyDownloadApi_Factory privacyDownloadApiProvider;

    /**
     * Goes only into the privacy download use case, next to the thread executor.
     */
    private PostExecutionThreadProvider postExecutionThreadProvider;

    private Provider<FaceCollectionDatabase> provideFaceCollectionDatabaseProvider;

    private Provider<FaceCollectionEntityDataMapper> provideFaceCollectionEntityDataMapperProvider;

    private Provider<FaceCollectionDataFactory> provideFaceCollectionDataFactoryProvider;

    private Provider<FaceCollectionRepository> provideFaceCollectionRepositoryProvider;

    private Provider<DownloadDataFactory> provideDownloadDataFactoryProvider;

    private Provider<DownloadRepository> provideDownloadRepositoryProvider;

    /**
     * Cached use case that the short-video presenter implementation receives.
     */
    private Provider<UseCase> providePrivacyDownloadUseCaseProvider;

    private StoreApi_Factory storeApiProvider;

    /**
     * Not cached here; caching happens in provideStoreStickerRepositoryProvider, which wraps it.
     */
    private StoreStickerDataRepository_Factory storeStickerDataRepositoryProvider;

    private Provider<StoreStickerDataFactory> provideStoreStickerDataFactoryProvider;

    /**
     * One StoreStickerRepository per component, shared by ChatActivity injection and
     * storeStickerRepository().
     */
    private Provider<StoreStickerRepository> provideStoreStickerRepositoryProvider;

    /**
     * Goes only into the privacy download use case.
     */
    private ThreadExecutorProvider threadExecutorProvider;

    private Provider<ShortVideoPreviewPresenterImpl> shortVideoPreviewPresenterImplProvider;

    /**
     * Interface-typed presenter set into ShortVideoPreviewActivity; cached, so every preview
     * activity injected by this component gets the same object.
     */
    private Provider<ShortVideoPreviewPresenter> provideShortVideoPreviewPresenterProvider;

    private Provider<StickerDatabase> provideStickerDatabaseProvider;

    /**
     * Not cached here; it reaches callers only through provideStickerDatabaseProvider.
     */
    private StickerDatabaseImpl_Factory stickerDatabaseImplProvider;

    /**
     * One params-processor factory object, built from the settings provider and shared by every
     * API factory.
     */
    private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * ActivityModule or ApplicationComponent.
     */
    private DaggerChatActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reads the settings repository from the application component on each call and builds the
     * repository through its factory method. No field keeps the result, so each ChatActivity
     * injection makes its own call.
     */
    private EmojiWordsDataRepository getEmojiWordsDataRepository() {
        return EmojiWordsDataRepository_Factory.newEmojiWordsDataRepository(
                Preconditions.checkNotNull(
                        applicationComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each create call captures the provider objects it is given at that moment. A field must
     * therefore be assigned before any line that passes it on: moving the
     * xeaHttpParamsProcessorProvider assignment below albumApiProvider would hand null to
     * AlbumApi_Factory.create. DoubleCheck.provider is lazy, so no dependency is built until an
     * accessor or inject method calls get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Wrapping in DoubleCheck makes the module's activity a single instance per component.
        this.activityProvider =
                DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        // Stored for direct use by the pass-through accessors and the inject methods, separate
        // from the provider wrappers below.
        this.applicationComponent = builder.applicationComponent;
        this.contextProvider = new ContextProvider(builder.applicationComponent);
        this.appSettingsRepositoryProvider =
                new AppSettingsRepositoryProvider(builder.applicationComponent);
        // The settings provider above must already exist; this one factory object then serves all
        // five API factories.
        this.xeaHttpParamsProcessorProvider =
                XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
        this.httpErrorProcessProxyProvider =
                new HttpErrorProcessProxyProvider(builder.applicationComponent);
        this.gsonProvider = new GsonProvider(builder.applicationComponent);
        // Of the five API clients, only this one is cached at this level; the other four are
        // handed on unwrapped to cached consumers.
        this.albumApiProvider =
                DoubleCheck.provider(
                        AlbumApi_Factory.create(
                                contextProvider,
                                xeaHttpParamsProcessorProvider,
                                httpErrorProcessProxyProvider,
                                gsonProvider,
                                appSettingsRepositoryProvider));
        this.filesBatchUploadApiProvider = new FilesBatchUploadApiProvider(builder.applicationComponent);
        // Photo-album chain: context, album API, batch upload API and mapper feed the data store
        // factory. That factory feeds the data repository, which PhotoAlbumModules turns into a
        // PhotoAlbumRepository; every link is cached.
        this.albumEntityDataMapperProvider = DoubleCheck.provider(AlbumEntityDataMapper_Factory.create());
        this.providePhotoAlbumDataStoreFactoryProvider = DoubleCheck.provider(PhotoAlbumDataStoreFactory_Factory.create(contextProvider, albumApiProvider, filesBatchUploadApiProvider, albumEntityDataMapperProvider));
        this.providePhotoAlbumDataRepositoryProvider = DoubleCheck.provider(PhotoAlbumDataRepository_Factory.create(providePhotoAlbumDataStoreFactoryProvider));
        this.providePhotoAlbumRepositoryProvider = DoubleCheck.provider(PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory.create(builder.photoAlbumModules, providePhotoAlbumDataRepositoryProvider));
        // Store, file-download, face-collection and privacy-download APIs take the same five
        // inputs as the album API.
        this.storeApiProvider =
                StoreApi_Factory.create(
                        contextProvider,
                        xeaHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        gsonProvider,
                        appSettingsRepositoryProvider);
        this.fileDownloadApiProvider =
                FileDownloadApi_Factory.create(
                        contextProvider,
                        xeaHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        gsonProvider,
                        appSettingsRepositoryProvider);
        // Must precede both database implementation factories, which capture it.
        this.databaseFactoryProvider = new DatabaseFactoryProvider(builder.applicationComponent);
        this.stickerDatabaseImplProvider = StickerDatabaseImpl_Factory.create(databaseFactoryProvider);
        // The sticker database implementation is exposed through ChatActivityModule and cached.
        this.provideStickerDatabaseProvider = DoubleCheck.provider(ChatActivityModule_ProvideStickerDatabaseFactory.create(builder.chatActivityModule, stickerDatabaseImplProvider));
        // StickerEntityDataMapper_Factory.create() is called here and again in the next statement;
        // each call yields its own factory object.
        this.provideStoreStickerDataFactoryProvider = DoubleCheck.provider(StoreStickerDataFactory_Factory.create(storeApiProvider, fileDownloadApiProvider, provideStickerDatabaseProvider, StickerEntityDataMapper_Factory.create()));
        // Takes the cached sticker data factory plus new mapper factories; the next line caches
        // what this produces.
        this.storeStickerDataRepositoryProvider =
                StoreStickerDataRepository_Factory.create(
                        provideStoreStickerDataFactoryProvider,
                        StickerEntityDataMapper_Factory.create(),
                        DownloadResultDataMapper_Factory.create());
        // Result is shared by storeStickerRepository() and ChatActivity injection.
        this.provideStoreStickerRepositoryProvider = DoubleCheck.provider(ChatActivityModule_ProvideStoreStickerRepositoryFactory.create(builder.chatActivityModule, storeStickerDataRepositoryProvider));
        this.faceCollectionApiProvider =
                FaceCollectionApi_Factory.create(
                        contextProvider,
                        xeaHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        gsonProvider,
                        appSettingsRepositoryProvider);
        // Mirrors the sticker database wiring: implementation factory, then a cached module
        // binding.
        this.faceCollectionDatabaseImplProvider = FaceCollectionDatabaseImpl_Factory.create(databaseFactoryProvider);
        this.provideFaceCollectionDatabaseProvider = DoubleCheck.provider(FaceCollectionModule_ProvideFaceCollectionDatabaseFactory.create(builder.faceCollectionModule, faceCollectionDatabaseImplProvider));
        this.provideFaceCollectionEntityDataMapperProvider = DoubleCheck.provider(FaceCollectionEntityDataMapper_Factory.create());
        // The same cached entity mapper provider goes to both the data factory and the data
        // repository, so both receive one mapper instance.
        this.provideFaceCollectionDataFactoryProvider = DoubleCheck.provider(FaceCollectionDataFactory_Factory.create(faceCollectionApiProvider, provideFaceCollectionDatabaseProvider, provideFaceCollectionEntityDataMapperProvider));
        this.faceCollectionDataRepositoryProvider =
                FaceCollectionDataRepository_Factory.create(
                        provideFaceCollectionDataFactoryProvider,
                        provideFaceCollectionEntityDataMapperProvider);
        // One FaceCollectionRepository per component, returned by faceCollectionRepository() and
        // set into ChatActivity.
        this.provideFaceCollectionRepositoryProvider = DoubleCheck.provider(FaceCollectionModule_ProvideFaceCollectionRepositoryFactory.create(builder.faceCollectionModule, faceCollectionDataRepositoryProvider));
        // Thread executor and post-execution thread are needed only by the download use case built
        // a few lines below.
        this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
        this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
        this.privacyDownloadApiProvider =
                PrivacyDownloadApi_Factory.create(
                        contextProvider,
                        xeaHttpParamsProcessorProvider,
                        httpErrorProcessProxyProvider,
                        gsonProvider,
                        appSettingsRepositoryProvider);
        // Download chain: privacy download API to data factory, to data repository, to the
        // module's DownloadRepository binding, all cached except the API factory.
        this.provideDownloadDataFactoryProvider = DoubleCheck.provider(DownloadDataFactory_Factory.create(privacyDownloadApiProvider));
        this.downloadDataRepositoryProvider =
                DoubleCheck.provider(
                        DownloadDataRepository_Factory.create(
                                provideDownloadDataFactoryProvider,
                                DownloadResultDataMapper_Factory.create()));
        this.provideDownloadRepositoryProvider = DoubleCheck.provider(ChatActivityModule_ProvideDownloadRepositoryFactory.create(builder.chatActivityModule, downloadDataRepositoryProvider));
        // The use case combines the app's thread executor and post-execution thread with the
        // cached download repository.
        this.providePrivacyDownloadUseCaseProvider = DoubleCheck.provider(ChatActivityModule_ProvidePrivacyDownloadUseCaseFactory.create(builder.chatActivityModule, threadExecutorProvider, postExecutionThreadProvider, provideDownloadRepositoryProvider));
        this.shortVideoPreviewPresenterImplProvider =
                DoubleCheck.provider(ShortVideoPreviewPresenterImpl_Factory.create(providePrivacyDownloadUseCaseProvider));
        // Last assignment, since it depends on the whole download chain above it.
        this.provideShortVideoPreviewPresenterProvider = DoubleCheck.provider(ChatActivityModule_ProvideShortVideoPreviewPresenterFactory.create(builder.chatActivityModule, shortVideoPreviewPresenterImplProvider));
    }

    /**
     * Returns the cached module activity; repeated calls give the same object.
     */
    @Override
    public Activity activity() {
        return activityProvider.get();
    }

    @Override
    public Context context() {
        // Pass-through to the application component; a null result fails here with
        // NullPointerException instead of later at the caller.
        return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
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
        // Nothing in this class caches the LocationManager; each call asks the application
        // component again.
        return Preconditions.checkNotNull(
                applicationComponent.locationManager(),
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

    /**
     * Same executor as the one the download use case received only if the application component
     * itself returns a single instance.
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

    /**
     * Delegates to the private injector; the returned instance is discarded.
     */
    @Override
    public void inject(ChatActivity chatActivity) {
        injectChatActivity(chatActivity);
    }

    @Override
    public void inject(RecordActivity recordActivity) {
        injectRecordActivity(recordActivity);
    }

    @Override
    public void inject(ShortVideoPreviewActivity shortVideoPreviewActivity) {
        injectShortVideoPreviewActivity(shortVideoPreviewActivity);
    }

    /**
     * Example: the first call runs the store API, the sticker database and the sticker data
     * factory, then the data repository and the module binding, and caches the result. A second
     * call, or a later ChatActivity injection, gets that same object.
     */
    @Override
    public StoreStickerRepository storeStickerRepository() {
        return provideStoreStickerRepositoryProvider.get();
    }

    /**
     * First call builds the face-collection chain and caches it; later calls return that object.
     */
    @Override
    public FaceCollectionRepository faceCollectionRepository() {
        return provideFaceCollectionRepositoryProvider.get();
    }

    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppSettingsRepository appSettingsRepository() {
        return Preconditions.checkNotNull(
                applicationComponent.appSettingsRepository(),
                "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Sets seven members. The photo-album, sticker and face repositories are the component-wide
     * cached instances. The user config repository and the emoji-words repository come from
     * application-component reads made during this call.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
        ChatActivity_MembersInjector.injectMPhotoAlbumRepository(
                instance, providePhotoAlbumRepositoryProvider.get());
        ChatActivity_MembersInjector.injectMUserConfigRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.userConfigRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        ChatActivity_MembersInjector.injectMStoreStickerRepository(instance, provideStoreStickerRepositoryProvider.get());
        ChatActivity_MembersInjector.injectFaceCollectionRepository(instance, provideFaceCollectionRepositoryProvider.get());
        // A new StickerModelMapper and FaceModelMapper are made for every injected ChatActivity,
        // so two activities never share them.
        ChatActivity_MembersInjector.injectMMapper(instance, new StickerModelMapper());
        ChatActivity_MembersInjector.injectFaceModelMapper(instance, new FaceModelMapper());
        ChatActivity_MembersInjector.injectMEmojiWordRepository(
                instance, getEmojiWordsDataRepository());
        return instance;
    }

    /**
     * Only the settings repository is set, read from the application component at injection time.
     */
    private RecordActivity injectRecordActivity(RecordActivity instance) {
        RecordActivity_MembersInjector.injectMAppSettingsRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private ShortVideoPreviewActivity injectShortVideoPreviewActivity(
            ShortVideoPreviewActivity instance) {
        // Cached presenter, so two preview activities injected by one component share the same
        // presenter object.
        ShortVideoPreviewActivity_MembersInjector.injectMPresenter(instance, provideShortVideoPreviewPresenterProvider.get());
        ShortVideoPreviewActivity_MembersInjector.injectMAppSettingsRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(BaseActivity baseActivity) {}

    /**
     * Collects modules before build. ActivityModule and ApplicationComponent are required; the
     * other three modules fall back to default instances.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private PhotoAlbumModules photoAlbumModules;

        private ChatActivityModule chatActivityModule;

        private FaceCollectionModule faceCollectionModule;

        private Builder() {}

        /**
         * Example: builder().applicationComponent(app).build() throws IllegalStateException naming
         * ActivityModule. With both required values set and nothing else, three default modules
         * are created. If both are missing, the ActivityModule check runs first and is the one
         * reported.
         */
        public ChatActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (photoAlbumModules == null) {
                this.photoAlbumModules = new PhotoAlbumModules();
            }
            if (chatActivityModule == null) {
                this.chatActivityModule = new ChatActivityModule();
            }
            if (faceCollectionModule == null) {
                this.faceCollectionModule = new FaceCollectionModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatActivityComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so build's null checks only catch a
         * setter that was never called.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Calling a setter more than once keeps the last value; a supplied module replaces the
         * default that build would otherwise create.
         */
        public Builder chatActivityModule(ChatActivityModule chatActivityModule) {
            this.chatActivityModule = Preconditions.checkNotNull(chatActivityModule);
            return this;
        }

        public Builder photoAlbumModules(PhotoAlbumModules photoAlbumModules) {
            this.photoAlbumModules = Preconditions.checkNotNull(photoAlbumModules);
            return this;
        }

        public Builder faceCollectionModule(
                FaceCollectionModule faceCollectionModule) {
            this.faceCollectionModule = Preconditions.checkNotNull(faceCollectionModule);
            return this;
        }

        /**
         * Required; every pass-through accessor and nested provider below reads from this
         * component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts the application component's context to a Provider so factories can take it; get asks
     * again each time and caches nothing.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    applicationComponent.context(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the thread executor; a null result throws on get, not at
     * construction.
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
     * Adapts the batch upload API for the photo-album data store factory, its only consumer.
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

    /**
     * Adapts HTTP error handling for all five API factories.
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
     * Adapts the settings repository; the params processor and the five API factories all read
     * through this one object.
     */
    private static class AppSettingsRepositoryProvider
            implements Provider<AppSettingsRepository> {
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
     * Adapts the post-execution thread for the download use case.
     */
    private static class PostExecutionThreadProvider
            implements Provider<PostExecutionThread> {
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
     * Adapts Gson for the API factories; each get returns whatever the application component
     * returns at that moment.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final ApplicationComponent applicationComponent;

        GsonProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    applicationComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the database factory for the sticker and face-collection database implementation
     * factories.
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
}
