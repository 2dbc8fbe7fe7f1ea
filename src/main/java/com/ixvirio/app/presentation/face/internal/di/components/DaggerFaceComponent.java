/*
 * Builds the object graph that gives the face-collection management activity its presenter, and
 * takes shared services from a parent ApplicationComponent. The Builder checks the two required
 * inputs and passes itself to the constructor. The constructor runs initialize once, which wires
 * every Provider in dependency order: the network API, database and entity mapper feed a data
 * factory, that feeds the repository, the repository plus the executor pair feed the list and
 * delete use cases, and those feed the presenter. inject then sets that presenter on the activity,
 * while the other interface methods forward to the parent component behind a null check.
 */
package com.ixvirio.app.presentation.face.internal.di.components;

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
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper_Factory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.face.FaceCollectionApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.DeleteFaceCollectionUseCase_Factory;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase_Factory;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionDatabaseFactory;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionPresenterFactory;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideFaceCollectionRepositoryFactory;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory;
import com.ixvirio.app.presentation.face.model.mapper.FaceModelMapper_Factory;
import com.ixvirio.app.presentation.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.presentation.face.presenter.impl.FaceCollectionPresenterImpl;
import com.ixvirio.app.presentation.face.presenter.impl.FaceCollectionPresenterImpl_Factory;
import com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity;
import com.ixvirio.app.presentation.face.view.activity.FaceCollectionManagerActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each DoubleCheck-wrapped provider below caches its first result, so one component instance hands
 * out a single object for such a binding; the plain factories build a new object on every get().
 */
public final class DaggerFaceComponent implements FaceComponent {
  /**
   * Kept for the pass-through accessors; the wrapper providers hold their own reference to the
   * same parent component.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Memoized, so activity() returns the same Activity for the life of this component.
   */
  private Provider<Activity> activityProvider;

  private ContextProvider contextProvider;

  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  /**
   * Not memoized, but its only consumer is the API factory, whose only consumer is the memoized
   * data factory, so in practice one processor and one API object are built per component.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private GsonProvider gsonProvider;

  private FaceCollectionApi_Factory faceCollectionApiProvider;

  private DatabaseFactoryProvider databaseFactoryProvider;

  private FaceCollectionDatabaseImpl_Factory faceCollectionDatabaseImplProvider;

  private Provider<FaceCollectionDatabase> provideFaceCollectionDatabaseProvider;

  /**
   * Both the data factory and the repository read this same memoized provider, so they share one
   * mapper instance.
   */
  private Provider<FaceCollectionEntityDataMapper> faceCollectionEntityDataMapperProvider;

  private Provider<FaceCollectionDataFactory> faceCollectionDataFactoryProvider;

  /**
   * Read only by the memoized repository binding below, so a single repository is built even
   * though this factory does not cache.
   */
  private FaceCollectionDataRepository_Factory faceCollectionDataRepositoryProvider;

  private Provider<FaceCollectionRepository> provideFaceCollectionRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private GetFaceCollectionListUseCase_Factory getFaceCollectionListUseCaseProvider;

  private Provider<UseCase> provideGetFaceCollectionUseCaseProvider;

  private DeleteFaceCollectionUseCase_Factory deleteFaceCollectionUseCaseProvider;

  private Provider<UseCase> provideDeleteFaceCollectionUseCaseProvider;

  private Provider<FaceCollectionPresenterImpl> faceCollectionPresenterImplProvider;

  private Provider<FaceCollectionPresenter> provideFaceCollectionPresenterProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked the required
   * inputs.
   */
  private DaggerFaceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order, because each factory captures the provider objects passed
   * to it at create time; moving an assignment below its consumer would leave that consumer
   * holding a null field.
   */
  @SuppressWarnings({
    "unchecked",
    "rawtypes"
  })
  private void initialize(final Builder builder) {
    // build() requires ActivityModule, so builder.activityModule is non-null here.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    // These wrappers ask the parent component on each get(), not now, so the parent is consulted
    // only when a dependent object is actually built.
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    this.appSettingsRepositoryProvider =
        new AppSettingsRepositoryProvider(builder.applicationComponent);
    // Depends on the settings wrapper created just above, so it must stay after it.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider =
        new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    // Takes five inputs, and the settings provider reaches the API twice: once directly and once
    // inside the params processor.
    this.faceCollectionApiProvider =
        FaceCollectionApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    this.databaseFactoryProvider = new DatabaseFactoryProvider(builder.applicationComponent);
    this.faceCollectionDatabaseImplProvider =
        FaceCollectionDatabaseImpl_Factory.create(databaseFactoryProvider);
    // Passes the concrete database factory to FaceCollectionModule and memoizes what the module
    // provides, so one FaceCollectionDatabase serves this component.
    this.provideFaceCollectionDatabaseProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideFaceCollectionDatabaseFactory.create(
                builder.faceCollectionModule, faceCollectionDatabaseImplProvider));
    this.faceCollectionEntityDataMapperProvider =
        DoubleCheck.provider(FaceCollectionEntityDataMapper_Factory.create());
    // Combines the remote API, the local database and the entity mapper; because this binding is
    // memoized, the unmemoized API behind it is also built only once.
    this.faceCollectionDataFactoryProvider =
        DoubleCheck.provider(
            FaceCollectionDataFactory_Factory.create(
                faceCollectionApiProvider,
                provideFaceCollectionDatabaseProvider,
                faceCollectionEntityDataMapperProvider));
    this.faceCollectionDataRepositoryProvider =
        FaceCollectionDataRepository_Factory.create(
            faceCollectionDataFactoryProvider, faceCollectionEntityDataMapperProvider);
    // Memoized and read by both use cases and the presenter, so all three work against the same
    // repository object.
    this.provideFaceCollectionRepositoryProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideFaceCollectionRepositoryFactory.create(
                builder.faceCollectionModule, faceCollectionDataRepositoryProvider));
    // Executor pair from the parent component; both use case factories receive these same two
    // wrappers.
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider =
        new PostExecutionThreadProvider(builder.applicationComponent);
    // Built from the shared repository plus the executor pair, then exposed through the module
    // typed only as UseCase.
    this.getFaceCollectionListUseCaseProvider =
        GetFaceCollectionListUseCase_Factory.create(
            provideFaceCollectionRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    this.provideGetFaceCollectionUseCaseProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideGetFaceCollectionUseCaseFactory.create(
                builder.faceCollectionModule, getFaceCollectionListUseCaseProvider));
    // Same inputs as the list use case; the two differ only in which module binding wraps them,
    // since both end up typed as UseCase.
    this.deleteFaceCollectionUseCaseProvider =
        DeleteFaceCollectionUseCase_Factory.create(
            provideFaceCollectionRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);
    this.provideDeleteFaceCollectionUseCaseProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideDeleteFaceCollectionUseCaseFactory.create(
                builder.faceCollectionModule, deleteFaceCollectionUseCaseProvider));
    // Argument order matters here: the get use case comes first and the delete use case second,
    // and swapping them would still compile because both are Provider<UseCase>.
    this.faceCollectionPresenterImplProvider =
        DoubleCheck.provider(
            FaceCollectionPresenterImpl_Factory.create(
                provideGetFaceCollectionUseCaseProvider,
                provideDeleteFaceCollectionUseCaseProvider,
                provideFaceCollectionRepositoryProvider,
                FaceModelMapper_Factory.create()));
    // The presenter handed to views is what the module derives from the memoized impl, and it is
    // memoized too, so repeated injections through this component get the same presenter.
    this.provideFaceCollectionPresenterProvider =
        DoubleCheck.provider(
            FaceCollectionModule_ProvideFaceCollectionPresenterFactory.create(
                builder.faceCollectionModule, faceCollectionPresenterImplProvider));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Context context() {
    // Each pass-through below calls the parent component on every invocation without caching, and
    // turns a null result into a NullPointerException carrying this message.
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

  @Override
  public Gson gson() {
    return Preconditions.checkNotNull(
        applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Java picks this overload or the BaseActivity one from the argument's static type, so the
   * presenter is set only when the caller's reference is typed FaceCollectionManagerActivity.
   */
  @Override
  public void inject(FaceCollectionManagerActivity view) {
    injectFaceCollectionManagerActivity(view);
  }

  /**
   * Sets nothing on the passed activity.
   */
  @Override
  public void inject(BaseActivity baseActivity) {}

  private FaceCollectionManagerActivity injectFaceCollectionManagerActivity(
      FaceCollectionManagerActivity instance) {
    // Gets the memoized presenter, so a second inject call on this component, or another activity
    // injected through it, receives the same instance.
    FaceCollectionManagerActivity_MembersInjector.injectPresenter(
        instance, provideFaceCollectionPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs; setters reject null at once with a NullPointerException, and
   * build() decides which inputs are mandatory.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private FaceCollectionModule faceCollectionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each build() yields a new component with its own memoized objects, so two built components
     * share nothing except what the parent component returns.
     */
    public FaceComponent build() {
      // Checked first, so when both required inputs are missing the error names ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Optional input: a default module is created when none was set.
      if (faceCollectionModule == null) {
        this.faceCollectionModule = new FaceCollectionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value, and the last value set before build() is
     * used.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder faceCollectionModule(FaceCollectionModule faceCollectionModule) {
      this.faceCollectionModule = Preconditions.checkNotNull(faceCollectionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Static nested, so each wrapper holds only the parent component and no reference to this
   * generated component.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Resolved on each get(), so the Context comes from the parent at the moment a dependent
      // object is constructed.
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read twice in the graph: directly by the API factory and through the params processor.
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
   * Feeds the API factory alongside the other network inputs.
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
   * Gives the API factory the parent's Gson instance, looked up on each get().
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
   * Used only by the database implementation factory.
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
   * Shared by both use case factories, which receive the same wrapper object.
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
   * Shared by both use case factories, like the thread executor wrapper above.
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
}
