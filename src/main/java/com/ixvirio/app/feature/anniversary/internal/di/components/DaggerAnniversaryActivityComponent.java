/*
 * Wires the objects behind four anniversary screens: the list, detail, add/edit and
 * change-background activities. The Builder supplies an ActivityModule and an
 * ApplicationComponent, and the constructor runs initialize once. initialize only links providers
 * together, so objects are built when an inject or provision method first asks for them.
 * Application-wide services are fetched from the ApplicationComponent on every request. The
 * repository, most use cases and all four presenters sit behind DoubleCheck, so one instance
 * serves every injection through a given component. Data flows from the API and settings into one
 * AnniversaryRepository, then through use cases and presenters into the activities.
 */
package com.ixvirio.app.feature.anniversary.internal.di.components;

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
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.anniversary.AnniversaryApi_Factory;
import com.ixvirio.app.data.repository.AnniversaryDataRepository_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UploadPrivacyImageUseCase_Factory;
import com.ixvirio.app.domain.interactor.anniversary.AddAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.AddAnniversaryUseCase_Factory;
import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.DeleteAnniversaryUseCase_Factory;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryBackgroundUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryBackgroundUseCase_Factory;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryListUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryListUseCase_Factory;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase_Factory;
import com.ixvirio.app.domain.interactor.home.GetAnniversaryDetailUseCase_Factory;
import com.ixvirio.app.domain.repository.AnniversaryRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryAddPresenter;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryBackgroundPresenter;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryDetailPresenter;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryAddPresenterImpl_Factory;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryBackgroundPresenterImpl_Factory;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryDetailPresenterImpl_Factory;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryListPresenterImpl;
import com.ixvirio.app.feature.anniversary.presenter.impl.AnniversaryListPresenterImpl_Factory;
import com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity_MembersInjector;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity_MembersInjector;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity_MembersInjector;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Besides the four screen-specific inject methods, it re-exports the application component's
 * services, so code that holds only this component can still reach them.
 */
public final class DaggerAnniversaryActivityComponent implements AnniversaryActivityComponent {
    /**
     * Kept after initialize so the provision and inject methods can ask the parent for each
     * service at call time instead of storing the results here.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Cached, so every activity() call on this component returns the same Activity object the
     * module produced first.
     */
    private Provider<Activity> activityProvider;

    /**
     * Shared by every use-case factory below; together with the next field it supplies the two
     * threading collaborators each use case is created with.
     */
    private ThreadExecutorProvider threadExecutorProvider;
    private PostExecutionThreadProvider postExecutionThreadProvider;
    private Provider<GetAnniversaryListUseCase> getAnniversaryListUseCaseProvider;
    /**
     * One cached instance is handed to both the list presenter and the detail presenter.
     */
    private Provider<DeleteAnniversaryUseCase> deleteAnniversaryUseCaseProvider;
    private Provider<Context> contextProvider;
    private Provider<AnniversaryDetailPresenter> provideAnniversaryDetailPresenterProvider;
    /**
     * Read only on the line that wraps it into provideAnniversaryRepositoryProvider, so consumers
     * see the cached repository, not this field directly.
     */
    private AnniversaryDataRepository_Factory anniversaryDataRepositoryProvider;
    private AppSettingsRepositoryProvider appSettingsRepositoryProvider;
    private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;
    private GsonProvider gsonProvider;
    private AnniversaryApi_Factory anniversaryApiProvider;
    private UserConfigRepositoryProvider userConfigRepositoryProvider;
    /**
     * Not wrapped in DoubleCheck, so this component does not cache it; the detail and add
     * presenter factories each call its get() themselves.
     */
    private GetAnniversaryDetailUseCase_Factory getAnniversaryDetailUseCaseProvider;
    private Provider<AnniversaryListPresenterImpl> anniversaryListPresenterImplProvider;
    private Provider<AddAnniversaryUseCase> addAnniversaryUseCaseProvider;
    /**
     * One cached instance is shared by the add presenter and the background presenter.
     */
    private Provider<UpdateAnniversaryUseCase> updateAnniversaryUseCaseProvider;
    private AnniversaryAddPresenterImpl_Factory anniversaryAddPresenterImplProvider;
    private Provider<AnniversaryAddPresenter> provideAnniversaryAddPresenterProvider;
    private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;
    private AnniversaryDetailPresenterImpl_Factory anniversaryDetailPresenterImplProvider;
    private ImageRepositoryProvider imageRepositoryProvider;
    private UploadPrivacyImageUseCase_Factory uploadPrivacyImageUseCaseProvider;
    private Provider<GetAnniversaryBackgroundUseCase> getAnniversaryBackgroundUseCaseProvider;

    private AnniversaryBackgroundPresenterImpl_Factory anniversaryBackgroundPresenterImplProvider;

    private Provider<AnniversaryBackgroundPresenter> provideAnniversaryBackgroundPresenterProvider;

    /**
     * The single cached repository that every anniversary use case in this component is created
     * with.
     */
    private Provider<AnniversaryRepository> provideAnniversaryRepositoryProvider;

    /**
     * Private so the only way in is Builder.build, which has already rejected a missing module or
     * parent component.
     */
    private DaggerAnniversaryActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The unchecked warnings come from the raw casts that wrap an implementation's factory as a
     * provider of its interface type (repository and three presenters).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Wrapped first and independent of the parent component; the module is consulted only on
        // the first activity() call.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

        // The parent's provider adapters below capture the builder's reference, and this copy
        // serves the provision methods, so both paths reach the same parent.
        this.applicationComponent = builder.applicationComponent;
        this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
        this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);

        this.contextProvider = new ContextProvider(builder.applicationComponent);
        this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);

        // Must be assigned before the API factory on the next step captures it; creating them in
        // the opposite order would hand the API factory a null provider.
        this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

        this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.applicationComponent);
        this.gsonProvider = new GsonProvider(builder.applicationComponent);

        // The API factory takes five inputs; every one must already be assigned above, because the
        // factory keeps the provider references it receives at this moment.
        this.anniversaryApiProvider = AnniversaryApi_Factory.create(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);

        this.userConfigRepositoryProvider = new UserConfigRepositoryProvider(builder.applicationComponent);
        // The repository factory combines the API with user config, settings and Gson; the user
        // config adapter is created just before it for that reason.
        this.anniversaryDataRepositoryProvider = AnniversaryDataRepository_Factory.create(anniversaryApiProvider, userConfigRepositoryProvider, appSettingsRepositoryProvider, gsonProvider);
        // DoubleCheck makes the first get() build the repository and every later get() return that
        // same object, so all use cases below share one repository.
        this.provideAnniversaryRepositoryProvider = DoubleCheck.provider((Provider) anniversaryDataRepositoryProvider);
        // Each use case is built from the same three inputs: background executor, post-execution
        // thread and the shared repository.
        this.getAnniversaryListUseCaseProvider = DoubleCheck.provider(GetAnniversaryListUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, provideAnniversaryRepositoryProvider));
        this.deleteAnniversaryUseCaseProvider = DoubleCheck.provider(DeleteAnniversaryUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, provideAnniversaryRepositoryProvider));
        // The list presenter gets the cached list and delete use cases; it is cached too, so
        // repeated injections of AnniversaryActivity receive one presenter.
        this.anniversaryListPresenterImplProvider = DoubleCheck.provider(AnniversaryListPresenterImpl_Factory.create(getAnniversaryListUseCaseProvider, deleteAnniversaryUseCaseProvider));


        // Ordering matters here: this provider is consumed on the next line and again by the add
        // presenter factory, so it must exist before both. If it were moved below them, both
        // factories would capture null.
        this.getAnniversaryDetailUseCaseProvider = GetAnniversaryDetailUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, provideAnniversaryRepositoryProvider);
        // Reuses the cached delete use case created for the list presenter, so the list and detail
        // screens operate on the same delete instance.
        this.anniversaryDetailPresenterImplProvider = AnniversaryDetailPresenterImpl_Factory.create(deleteAnniversaryUseCaseProvider, getAnniversaryDetailUseCaseProvider);


        // Wrapping the implementation factory in DoubleCheck turns it into one cached
        // AnniversaryDetailPresenter for this component.
        this.provideAnniversaryDetailPresenterProvider = DoubleCheck.provider((Provider) anniversaryDetailPresenterImplProvider);


        this.addAnniversaryUseCaseProvider = DoubleCheck.provider(AddAnniversaryUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, provideAnniversaryRepositoryProvider));
        this.updateAnniversaryUseCaseProvider = DoubleCheck.provider(UpdateAnniversaryUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, provideAnniversaryRepositoryProvider));
        // The add presenter needs add, update and detail use cases, so all three providers must be
        // assigned by this point.
        this.anniversaryAddPresenterImplProvider = AnniversaryAddPresenterImpl_Factory.create(addAnniversaryUseCaseProvider, updateAnniversaryUseCaseProvider, getAnniversaryDetailUseCaseProvider);
        // Cached the same way as the detail presenter; AddAnniversaryActivity receives this one
        // instance.
        this.provideAnniversaryAddPresenterProvider = DoubleCheck.provider((Provider) anniversaryAddPresenterImplProvider);


        // Cached background-lookup use case, consumed only by the background presenter factory
        // below.
        this.getAnniversaryBackgroundUseCaseProvider = DoubleCheck.provider(GetAnniversaryBackgroundUseCase_Factory.create(threadExecutorProvider, postExecutionThreadProvider, provideAnniversaryRepositoryProvider));

        // The image repository is needed only by the upload use case on the next statement.
        this.imageRepositoryProvider = new ImageRepositoryProvider(builder.applicationComponent);
        // Left uncached here, unlike most use cases; the background presenter factory is its only
        // consumer.
        this.uploadPrivacyImageUseCaseProvider =
                UploadPrivacyImageUseCase_Factory.create(
                        this.threadExecutorProvider,
                        this.postExecutionThreadProvider,
                        this.imageRepositoryProvider);
        // Combines background lookup, the update use case shared with the add presenter, and image
        // upload; all three must be assigned before this call.
        this.anniversaryBackgroundPresenterImplProvider =
                AnniversaryBackgroundPresenterImpl_Factory.create(
                        this.getAnniversaryBackgroundUseCaseProvider,
                        this.updateAnniversaryUseCaseProvider,
                        this.uploadPrivacyImageUseCaseProvider);
        // Last step of initialize; after it every presenter provider is ready for the inject
        // methods.
        this.provideAnniversaryBackgroundPresenterProvider =
                DoubleCheck.provider((Provider) this.anniversaryBackgroundPresenterImplProvider);

    }

    @Override
    public Activity activity() {
        // The first call triggers the module's factory; later calls return the cached Activity.
        return this.activityProvider.get();
    }

    @Override
    public Context context() {
        // Like the other provision methods below, this passes straight through to the parent and
        // throws NullPointerException with this message if the parent returns null.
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
                applicationComponent.applicationActionProxy(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LocationManager locationManager() {
        return Preconditions.checkNotNull(
                applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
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
                applicationComponent.forumRepository(), "Cannot return null from a non-@Nullable component method");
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
                applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ClassicFaceFactory classicFaceFactory() {
        return Preconditions.checkNotNull(
                applicationComponent.classicFaceFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Fetched fresh from the parent each time, the same way the ThreadExecutorProvider adapter
     * supplies it to the use-case factories.
     */
    @Override
    public ThreadExecutor threadExecutor() {
        return Preconditions.checkNotNull(
                applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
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
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(AnniversaryActivity view) {
        // The injected instance returned by the helper is not used here; the caller already holds
        // it.
        injectAnniversaryActivity(view);
    }

    @Override
    public void inject(AnniversaryDetailActivity view) {
        injectAnniversaryDetailActivity(view);
    }

    @Override
    public void inject(AddAnniversaryActivity view) {
        injectAddAnniversaryActivity(view);
    }

    @Override
    public void inject(AnniversaryChangeBackgroundActivity view) {
        injectAnniversaryChangeBackgroundActivity(view);
    }

    /**
     * Fills three members: settings and Gson come from the parent on every injection, while the
     * presenter comes from the cached list presenter provider.
     */
    private AnniversaryActivity injectAnniversaryActivity(AnniversaryActivity instance) {
        AnniversaryActivity_MembersInjector.injectMAppSettingsRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        // Because this provider is cached, a second AnniversaryActivity injected through the same
        // component gets the same presenter object as the first.
        AnniversaryActivity_MembersInjector.injectMPresenter(instance, anniversaryListPresenterImplProvider.get());
        AnniversaryActivity_MembersInjector.injectMGson(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same three members as the list screen, but the presenter is the cached
     * AnniversaryDetailPresenter.
     */
    private AnniversaryDetailActivity injectAnniversaryDetailActivity(AnniversaryDetailActivity instance) {
        AnniversaryDetailActivity_MembersInjector.injectMAppSettingsRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        AnniversaryDetailActivity_MembersInjector.injectMPresenter(
                instance, provideAnniversaryDetailPresenterProvider.get());
        AnniversaryDetailActivity_MembersInjector.injectMGson(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Receives only a presenter and Gson; unlike the other screens it is given no
     * AppSettingsRepository.
     */
    private AddAnniversaryActivity injectAddAnniversaryActivity(AddAnniversaryActivity instance) {
        AddAnniversaryActivity_MembersInjector.injectMPresenter(instance, provideAnniversaryAddPresenterProvider.get());
        AddAnniversaryActivity_MembersInjector.injectMGson(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Receives a settings repository and the cached background presenter, but no Gson.
     */
    private AnniversaryChangeBackgroundActivity injectAnniversaryChangeBackgroundActivity(
            AnniversaryChangeBackgroundActivity instance) {
        AnniversaryChangeBackgroundActivity_MembersInjector.injectMAppSettingsRepository(
                instance,
                Preconditions.checkNotNull(
                        applicationComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        AnniversaryChangeBackgroundActivity_MembersInjector.injectMPresenter(
                instance, provideAnniversaryBackgroundPresenterProvider.get());
        return instance;
    }

    /**
     * Java picks this overload only when the argument's static type is BaseActivity; an
     * AnniversaryActivity passed with its own type goes to its specific overload above.
     */
    @Override
    public void inject(BaseActivity activity) {
        // no-op
    }

    /**
     * Adapts one parent method to the Provider interface the factories expect. It caches nothing,
     * so each get() asks the parent again and fails on null. The adapters that follow work the
     * same way for their own service.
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
     * Supplies the Context that the API factory receives.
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
     * Used three times during initialize: by the params processor, the API and the repository.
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
     * Feeds only the API factory, which receives the parent's HTTP error handling through it.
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
     * Gives the API and the repository the same Gson source the activities are injected with.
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
     * Consumed only by the repository factory.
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
     * Consumed only by the upload use case factory.
     */
    private static class ImageRepositoryProvider implements Provider<ImageRepository> {
        private final ApplicationComponent applicationComponent;

        ImageRepositoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ImageRepository get() {
            return Preconditions.checkNotNull(
                    applicationComponent.imageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both inputs are required; each setter can be called more than once, and the last non-null
     * value wins.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Checks the module first, so when both inputs are missing the exception names
         * ActivityModule. Only after both checks pass is the component constructed and initialize
         * run.
         */
        public AnniversaryActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAnniversaryActivityComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // A null argument throws NullPointerException here, so build later only needs to
            // detect a setter that was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null parent is rejected here too, so the adapters created in initialize never hold
            // a null component.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
