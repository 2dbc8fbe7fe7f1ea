/*
 * Builds the object graph for the theme screens and injects a presenter into the theme select and
 * theme detail activities. A Builder must receive an ActivityModule and an ApplicationComponent.
 * initialize then wires the providers in dependency order: small adapter classes pull
 * application-level objects from the parent component and feed a theme API factory, a data factory
 * and a repository cached per component. That repository feeds three use-case factories and then
 * two presenters, also cached per component. The pass-through accessors forward to the parent
 * component and reject null results.
 */
package com.ixvirio.app.presentation.theme.internal.di.components;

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
import com.ixvirio.app.data.net.theme.ThemeApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.ThemeDataRepository;
import com.ixvirio.app.data.repository.ThemeDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.theme.ThemeDataFactory_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.theme.CheckLocalThemeUseCase_Factory;
import com.ixvirio.app.domain.interactor.theme.DownloadThemeUseCase_Factory;
import com.ixvirio.app.domain.interactor.theme.GetThemeListUseCase_Factory;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.presentation.theme.presenter.ThemeDetailPresenter;
import com.ixvirio.app.presentation.theme.presenter.ThemeSelectPresenter;
import com.ixvirio.app.presentation.theme.presenter.impl.ThemeDetailPresenterImpl_Factory;
import com.ixvirio.app.presentation.theme.presenter.impl.ThemeSelectPresenterImpl_Factory;
import com.ixvirio.app.presentation.theme.view.activities.ThemeDetailActivity;
import com.ixvirio.app.presentation.theme.view.activities.ThemeDetailActivity_MembersInjector;
import com.ixvirio.app.presentation.theme.view.activities.ThemeSelectActivity;
import com.ixvirio.app.presentation.theme.view.activities.ThemeSelectActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerThemeActivityComponent implements ThemeActivityComponent {
  /**
   * Memoized wrapper around the module's activity factory, so activity() returns the same Activity
   * on every call to this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Kept so the pass-through accessors can query the parent on each call; nothing in this class
   * caches what they return.
   */
  private ApplicationComponent applicationComponent;

  private ContextProvider contextProvider;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * A plain factory rather than a cached provider: each get() builds a new params processor from
   * what the settings adapter returns at that moment.
   */
  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private Provider<Gson> gsonProvider;

  private ThemeApi_Factory themeApiProvider;

  private ThemeDataFactory_Factory themeDataFactoryProvider;

  /**
   * Cached per component, so the list, download and check use cases built here all share one
   * ThemeDataRepository.
   */
  private Provider<ThemeDataRepository> themeDataRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * An uncached factory, so each get() builds a fresh use case from the shared repository and
   * thread providers.
   */
  private GetThemeListUseCase_Factory getThemeListUseCaseProvider;

  private DownloadThemeUseCase_Factory downloadThemeUseCaseProvider;

  private CheckLocalThemeUseCase_Factory checkLocalThemeUseCaseProvider;

  private ThemeSelectPresenterImpl_Factory themeSelectPresenterImplProvider;

  /**
   * Cached, so every ThemeSelectActivity injected through this component receives the same
   * presenter object.
   */
  private Provider<ThemeSelectPresenter> provideThemeSelectPresenterProvider;

  private ThemeDetailPresenterImpl_Factory themeDetailPresenterImplProvider;

  private Provider<ThemeDetailPresenter> provideThemeDetailPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * dependencies are set.
   */
  private DaggerThemeActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw Provider casts below, which pass the repository and
   * presenter-impl providers where a Provider of a different declared type is expected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each create() call captures the provider fields as they are at that
    // moment. A provider must therefore be assigned before any factory built from it, or that
    // factory would hold a null reference.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    this.contextProvider = new ContextProvider(builder.applicationComponent);
    // Assigned before the params processor factory that reads it, and handed to the theme API
    // factory as well.
    this.appSettingsRepositoryProvider = new AppSettingsRepositoryProvider(builder.applicationComponent);
    this.xeaHttpParamsProcessorProvider = XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider = new HttpErrorProcessProxyProvider(builder.applicationComponent);
    this.gsonProvider = new GsonProvider(builder.applicationComponent);
    // The theme API factory combines five inputs, and because it is uncached, each get() on it
    // builds a new API object.
    this.themeApiProvider =
        ThemeApi_Factory.create(
            contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, gsonProvider, appSettingsRepositoryProvider);
    this.themeDataFactoryProvider = ThemeDataFactory_Factory.create(themeApiProvider);
    // DoubleCheck means the chain beneath it (data factory, API, params processor) is built only
    // on the first get(), and later calls return that same repository.
    this.themeDataRepositoryProvider = DoubleCheck.provider(ThemeDataRepository_Factory.create(themeDataFactoryProvider));
    // The executor and post-execution thread come from the parent on every get(), so their
    // lifetime is whatever the parent gives them.
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.applicationComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.applicationComponent);
    // All three use-case factories take the same cached repository and the same two thread
    // providers; they differ only in the use-case class they build.
    this.getThemeListUseCaseProvider =
        GetThemeListUseCase_Factory.create(
            (Provider) themeDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.downloadThemeUseCaseProvider =
        DownloadThemeUseCase_Factory.create(
            (Provider) themeDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.checkLocalThemeUseCaseProvider =
        CheckLocalThemeUseCase_Factory.create(
            (Provider) themeDataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The select presenter depends on all three use cases, while the detail presenter uses only
    // the download and check ones.
    this.themeSelectPresenterImplProvider =
        ThemeSelectPresenterImpl_Factory.create(
            getThemeListUseCaseProvider, downloadThemeUseCaseProvider, checkLocalThemeUseCaseProvider);
    // The first get() calls the impl factory and every later get() returns that object for the
    // life of this component.
    this.provideThemeSelectPresenterProvider = DoubleCheck.provider((Provider) themeSelectPresenterImplProvider);
    this.themeDetailPresenterImplProvider =
        ThemeDetailPresenterImpl_Factory.create(downloadThemeUseCaseProvider, checkLocalThemeUseCaseProvider);
    this.provideThemeDetailPresenterProvider = DoubleCheck.provider((Provider) themeDetailPresenterImplProvider);
  }

  /**
   * Served from ActivityModule's cached factory, not from the parent component.
   */
  @Override
  public Activity activity() {
    return this.activityProvider.get();
  }

  /**
   * Every pass-through accessor calls the parent anew; Preconditions.checkNotNull throws
   * NullPointerException with this message if the parent returns null.
   */
  @Override
  public Context context() {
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
        applicationComponent.gson(),
            "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Injects nothing, so a BaseActivity passed here keeps all its fields unchanged.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
      //Do Nothing
  }

  /**
   * Delegates to the private helper and drops the instance it returns.
   */
  @Override
  public void inject(ThemeSelectActivity themeSelectActivity) {
    injectThemeSelectActivity(themeSelectActivity);
  }

  @Override
  public void inject(ThemeDetailActivity themeDetailActivity) {
    injectThemeDetailActivity(themeDetailActivity);
  }

  /**
   * Sets mPresenter through the members injector. Because the provider is cached, a second
   * activity injected through the same component receives the same presenter.
   */
  private ThemeSelectActivity injectThemeSelectActivity(ThemeSelectActivity instance) {
    ThemeSelectActivity_MembersInjector.injectMPresenter(instance, provideThemeSelectPresenterProvider.get());
    return instance;
  }

  /**
   * Works like the select helper but with the detail presenter, which is built without the theme
   * list use case.
   */
  private ThemeDetailActivity injectThemeDetailActivity(ThemeDetailActivity instance) {
    ThemeDetailActivity_MembersInjector.injectMPresenter(instance, provideThemeDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required dependencies; the setters may be called in any order, and calling
   * one twice keeps the later value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called. The
     * setters already reject null with a NullPointerException, so a null field here means the
     * setter was never called.
     */
    public ThemeActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThemeActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns a parent component method into a Provider: each get() asks the parent again and rejects
   * null. Nothing is requested during initialize; the parent is first asked when a downstream
   * factory needs the value.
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
   * The same adapter pattern for the HTTP error proxy, which only the theme API factory consumes.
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
   * Read by both the params processor factory and the theme API factory.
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
   * Supplies the parent's Gson to the theme API factory.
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
   * Passed to all three use-case factories.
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
   * Like the executor adapter, passed to every use-case factory alongside it.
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
