/*
 * Wires the photo album feature's object graph. It turns services from the application component
 * into providers, chains them into an album API, data store factory, repository and presenters,
 * and injects the results into the feature's activities and preview manager. The constructor runs
 * initialize, and it is reached only through Builder.build, so every provider field is set before
 * any accessor or inject method can run. Providers wrapped in DoubleCheck build their object once
 * per component instance and reuse it. The nested adapter providers ask the application component
 * again on every get and reject null.
 */
package com.ixvirio.app.feature.photoalbum.internal.di.components;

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
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.AlbumEntityDataMapper_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.apps.AlbumApi;
import com.ixvirio.app.data.net.apps.AlbumApi_Factory;
import com.ixvirio.app.data.net.upload.FilesBatchUploadApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPostPresenter;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPostPresenter_Factory;
import com.ixvirio.app.feature.photoalbum.presenter.AlbumPresenter;
import com.ixvirio.app.feature.photoalbum.preview.PhotoPreviewActivity;
import com.ixvirio.app.feature.photoalbum.preview.PhotoPreviewActivity_MembersInjector;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity_MembersInjector;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoRestoreActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PostPhotoActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PostPhotoActivity_MembersInjector;
import com.ixvirio.app.feature.photoalbum.view.etc.PhotoAlbumPreviewManager;
import com.ixvirio.app.feature.photoalbum.view.etc.PhotoAlbumPreviewManager_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. Anything wrapped in DoubleCheck is shared for the life of
 * this component object, so two screens injected by the same component receive the same repository
 * or post presenter.
 */
public final class DaggerPhotoAlbumComponent implements PhotoAlbumComponent {
    private Provider<Activity> activityProvider;

    /**
     * Kept for the pass-through accessor methods below, which call it on each request instead of
     * caching its answers.
     */
    private ApplicationComponent applicationComponent;

    private ContextProvider contextProvider;

    private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

    /**
     * Not wrapped in DoubleCheck, so no caching happens at this level; each get goes back to the
     * factory.
     */
    private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

    private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

    private GsonProvider gsonProvider;

    private Provider<AlbumApi> albumApiProvider;

    private FilesBatchUploadApiProvider filesBatchUploadApiProvider;

    private Provider<AlbumEntityDataMapper> albumEntityDataMapperProvider;

    private Provider<PhotoAlbumDataStoreFactory> photoAlbumDataStoreFactoryProvider;

    private Provider<PhotoAlbumDataRepository> photoAlbumDataRepositoryProvider;

    private Provider<PhotoAlbumRepository> providePhotoAlbumRepositoryProvider;

    private UserConfigRepositoryProvider userConfigRepositoryProvider;

    private Provider<AlbumPostPresenter> albumPostPresenterProvider;

    /**
     * Private so that construction only happens after Builder.build has checked the required
     * parts.
     */
    private DaggerPhotoAlbumComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not backed by a provider: each call makes a new AlbumPresenter. All of them share the one
     * repository instance held by the scoped repository provider.
     */
    private AlbumPresenter getAlbumPresenter() {
        return new AlbumPresenter(providePhotoAlbumRepositoryProvider.get());
    }

    /**
     * Order matters. Each factory captures the provider fields passed to it at creation time, and
     * fields are null until assigned. Moving, for example, the albumApiProvider line above
     * contextProvider would hand the factory a null provider and fail only later, on first get.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck calls the wrapped factory on the first get and returns the cached result
        // afterwards, locking so concurrent first calls still build one instance.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        this.applicationComponent = builder.applicationComponent;
        this.contextProvider = new ContextProvider(builder.applicationComponent);
        this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);
        // The processor factory receives the settings provider rather than a repository instance,
        // so the repository is fetched from the application component only when a processor is
        // built.
        this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
        this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.applicationComponent);
        this.gsonProvider = new GsonProvider(builder.applicationComponent);
        // Depends on five providers. Because it is scoped, those five are consulted once, on the
        // first request for the API, and the same AlbumApi serves every later consumer.
        this.albumApiProvider = DoubleCheck.provider(AlbumApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider));
        this.filesBatchUploadApiProvider = new FilesBatchUploadApiProvider(builder.applicationComponent);
        // Has no inputs; scoped so the data store factory and anything else here share one mapper.
        this.albumEntityDataMapperProvider = DoubleCheck.provider(AlbumEntityDataMapper_Factory.create());
        // The data store factory combines context, album API, batch upload API and mapper; upload
        // API comes unscoped straight from the application component on each get.
        this.photoAlbumDataStoreFactoryProvider = DoubleCheck.provider(PhotoAlbumDataStoreFactory_Factory.create(contextProvider, albumApiProvider, filesBatchUploadApiProvider, albumEntityDataMapperProvider));
        this.photoAlbumDataRepositoryProvider = DoubleCheck.provider(PhotoAlbumDataRepository_Factory.create(photoAlbumDataStoreFactoryProvider));
        // The module method receives the concrete repository provider and yields the domain
        // PhotoAlbumRepository type. Scoping means PhotoPreviewActivity, PhotoAlbumPreviewManager
        // and every AlbumPresenter from this component share one result.
        this.providePhotoAlbumRepositoryProvider = DoubleCheck.provider(PhotoAlbumModules_ProvidePhotoAlbumRepositoryFactory.create(builder.photoAlbumModules, photoAlbumDataRepositoryProvider));
        this.userConfigRepositoryProvider = new UserConfigRepositoryProvider(builder.applicationComponent);
        // Unlike AlbumPresenter, this presenter is scoped: every PostPhotoActivity injected by the
        // same component gets the same instance.
        this.albumPostPresenterProvider = DoubleCheck.provider(AlbumPostPresenter_Factory.create(userConfigRepositoryProvider, gsonProvider));
    }

    /**
     * Returns the scoped activity, so repeated calls yield the object the ActivityModule supplied
     * first.
     */
    @Override
    public Activity activity() {
        return activityProvider.get();
    }

    @Override
    public Context context() {
        // Each accessor from here to gson forwards to the application component. A null answer
        // raises NullPointerException with this message, so a missing parent binding fails where
        // it is requested.
        return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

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
     * The inject overloads delegate to private helpers that set fields through each class's
     * members injector.
     */
    @Override
    public void inject(PhotoAlbumActivity photoAlbumActivity) {
        injectPhotoAlbumActivity(photoAlbumActivity);
    }

    @Override
    public void inject(PostPhotoActivity postPhotoActivity) {
        injectPostPhotoActivity(postPhotoActivity);
    }

    /**
     * Does nothing: this component sets no fields on a BaseActivity.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
    }

    @Override
    public void inject(PhotoPreviewActivity photoPreviewActivity) {
        injectPhotoPreviewActivity(photoPreviewActivity);
    }

    /**
     * Does nothing: this component sets no fields on a PhotoRestoreActivity.
     */
    @Override
    public void inject(PhotoRestoreActivity photoRestoreActivity) {
    }

    @Override
    public void inject(PhotoAlbumPreviewManager photoAlbumPreviewManager) {
        injectPhotoAlbumPreviewManager(photoAlbumPreviewManager);
    }

    /**
     * Gives the activity a freshly made AlbumPresenter and returns the same instance it was given.
     */
    private PhotoAlbumActivity injectPhotoAlbumActivity(PhotoAlbumActivity instance) {
        PhotoAlbumActivity_MembersInjector.injectMAlbumPresenter(instance, getAlbumPresenter());
        return instance;
    }

    private PostPhotoActivity injectPostPhotoActivity(PostPhotoActivity instance) {
        // Hands over the shared post presenter, not a new one, because its provider is scoped.
        PostPhotoActivity_MembersInjector.injectMAlbumPostPresenter(instance, albumPostPresenterProvider.get());
        return instance;
    }

    private PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
        // Supplies the scoped repository, the same one the preview manager and album presenters
        // use.
        PhotoPreviewActivity_MembersInjector.injectMPhotoAlbumRepository(instance, providePhotoAlbumRepositoryProvider.get());
        return instance;
    }

    private PhotoAlbumPreviewManager injectPhotoAlbumPreviewManager(PhotoAlbumPreviewManager instance) {
        // Same shared repository as the preview activity receives.
        PhotoAlbumPreviewManager_MembersInjector.injectMPhotoAlbumRepository(instance, providePhotoAlbumRepositoryProvider.get());
        return instance;
    }

    /**
     * Collects the two modules and the parent component; setters reject null at once and return
     * the builder for chaining.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private PhotoAlbumModules photoAlbumModules;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * ActivityModule and ApplicationComponent are required; PhotoAlbumModules is optional. For
         * example, builder().applicationComponent(c).build() with no activity module throws
         * IllegalStateException naming ActivityModule, and nothing is constructed.
         */
        public PhotoAlbumComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Defaults the module when the caller gave none, so initialize can always pass it to
            // the repository factory.
            if (photoAlbumModules == null) {
                this.photoAlbumModules = new PhotoAlbumModules();
            }
            // Checked after the module default is filled in; a failure here leaves that default on
            // the builder.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoAlbumComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException on a null argument, so an explicit null
            // fails here rather than in build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder photoAlbumModules(PhotoAlbumModules photoAlbumModules) {
            this.photoAlbumModules = Preconditions.checkNotNull(photoAlbumModules);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts the application component's context accessor to Provider so factories can take it. It
     * never caches, so each get asks the parent again.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the HTTP params processor factory and the album API factory; each get re-queries the
     * parent and rejects null.
     */
    private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
        private final ApplicationComponent applicationComponent;

        AppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public AppSettingsRepository get() {
            return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the album API factory; this nested class and the httpErrorProcessProxy accessor
     * above both read the same parent method.
     */
    private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
        private final ApplicationComponent applicationComponent;

        HttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public HttpErrorProcessProxy get() {
            return Preconditions.checkNotNull(applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the album API factory and the post presenter factory; each get re-reads Gson from
     * the parent.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final ApplicationComponent applicationComponent;

        GsonProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the data store factory. Batch upload API has no pass-through accessor on this
     * component, so this provider is its one route in.
     */
    private static class FilesBatchUploadApiProvider implements Provider<FilesBatchUploadApi> {
        private final ApplicationComponent applicationComponent;

        FilesBatchUploadApiProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public FilesBatchUploadApi get() {
            return Preconditions.checkNotNull(applicationComponent.filesBatchUploadApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds only the post presenter factory; since that presenter is scoped, this get normally
     * runs once per component.
     */
    private static class UserConfigRepositoryProvider implements Provider<UserConfigRepository> {
        private final ApplicationComponent applicationComponent;

        UserConfigRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public UserConfigRepository get() {
            return Preconditions.checkNotNull(applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
