/*
 * Builds the object graph for the red packet screens. initialize wires the providers in dependency
 * order: values pulled from the application component feed the three network API classes, those
 * feed the data factory and repository, and the repository feeds the two use cases. Objects
 * wrapped in DoubleCheck are created on first request and then reused for the life of one
 * component instance, so the list use case and the verify-password use case sit on one shared
 * repository. The Builder must receive an ApplicationComponent before build. After that, the
 * inject methods and verifyPassordUseCase only read providers that are already prepared.
 */
package com.ixvirio.app.redpacket.internal.di.components;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi_Factory;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi_MembersInjector;
import com.ixvirio.app.data.net.redpaket.SignatureApi;
import com.ixvirio.app.data.net.redpaket.SignatureApi_Factory;
import com.ixvirio.app.data.net.redpaket.SignatureApi_MembersInjector;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi_Factory;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.RedPacketDataRepository;
import com.ixvirio.app.data.repository.RedPacketDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory_Factory;
import com.ixvirio.app.data.repository.datasource.forum.RedPacketDataFactory_MembersInjector;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.RedPacketRepository;
import com.ixvirio.app.redpacket.controller.RedPacketActivity;
import com.ixvirio.app.redpacket.controller.RedPacketActivity_MembersInjector;
import com.ixvirio.app.redpacket.controller.RedPacketRecordActivity;
import com.ixvirio.app.redpacket.controller.RedPacketRecordActivity_MembersInjector;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule_ProvideForumRepositoryFactory;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule_ProvideRedPacketListUseCaseFactory;
import com.ixvirio.app.redpacket.internal.di.modules.RedPacketActivityModule_ProvideVerifyPasswordUseCaseFactory;

import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector per binding. All of them are assigned once in initialize,
 * which the constructor calls, and none is reassigned afterwards, so a component is fully wired as
 * soon as Builder.build returns it.
 */
public final class DaggerRedPacketActivityComponent implements RedPacketActivityComponent {
  private Provider<AppManager> appManagerProvider;

  private Provider<ActivityProxy> activityProxyProvider;

  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  private Provider<UserConfigRepository> userConfigRepositoryProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Sets the Gson, AppInfo and AppSettingsRepository fields on a RedPacketListApi after its
   * constructor has run. The same three providers feed the SignatureApi and VerifyPasswordApi
   * injectors.
   */
  private MembersInjector<RedPacketListApi> redPacketListApiMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<UrlCreator> urlCreatorProvider;

  private Provider<AppModelRepository> appModelRepositoryProvider;

  /**
   * Built from a local factory rather than taken from the application component, and not wrapped
   * in DoubleCheck, so no instance is kept here and each get goes through
   * XeaHttpParamsProcessor_Factory again.
   */
  private Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<Handler> mainHandlerProvider;

  private Provider<RedPacketListApi> redPacketListApiProvider;

  private MembersInjector<SignatureApi> signatureApiMembersInjector;

  private Provider<SignatureApi> signatureApiProvider;

  private MembersInjector<VerifyPasswordApi> verifyPasswordApiMembersInjector;

  private Provider<VerifyPasswordApi> verifyPasswordApiProvider;

  private MembersInjector<RedPacketDataFactory> redPacketDataFactoryMembersInjector;

  /**
   * Cached per component. The RedPacketDataFactory receives the three API providers through its
   * members injector.
   */
  private Provider<RedPacketDataFactory> redPacketDataFactoryProvider;

  private Provider<RedPacketDataRepository> redPacketDataRepositoryProvider;

  /**
   * Typed by the domain interface. The module method turns the cached RedPacketDataRepository into
   * this binding, and its result is cached too, so both use cases get the same repository object.
   */
  private Provider<RedPacketRepository> provideForumRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only this use case is injected into RedPacketActivity. The verify-password use case is reached
   * through verifyPassordUseCase instead.
   */
  private Provider<UseCase> provideRedPacketListUseCaseProvider;

  private MembersInjector<RedPacketActivity> redPacketActivityMembersInjector;

  private MembersInjector<RedPacketRecordActivity> redPacketRecordActivityMembersInjector;

  private Provider<UseCase> provideVerifyPasswordUseCaseProvider;

  /**
   * Only Builder.build calls this, and only after it has checked that applicationComponent is set.
   * The assert runs only when the JVM has assertions enabled.
   */
  private DaggerRedPacketActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh Builder. The caller must set applicationComponent on it before calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments run in dependency order. Each factory or injector receives the provider fields
   * as they stand at that moment, so moving a line above the assignment of a field it reads would
   * pass a null provider into the graph. The builder's module and application component are
   * captured by the providers and not stored on the component.
   */
  private void initialize(final Builder builder) {

    // Each adapter keeps the application component and asks it on every get. Nothing is fetched
    // from the parent until a downstream object is actually built.
    this.appManagerProvider =
        new ApplicationComponentAppManagerProvider(builder.applicationComponent);

    this.activityProxyProvider =
        new ApplicationComponentActivityProxyProvider(builder.applicationComponent);

    this.applicationActionProxyProvider =
        new ApplicationComponentApplicationActionProxyProvider(builder.applicationComponent);

    this.userConfigRepositoryProvider =
        new ApplicationComponentUserConfigRepositoryProvider(builder.applicationComponent);

    this.appInfoProvider = new ApplicationComponentAppInfoProvider(builder.applicationComponent);

    this.appSettingsRepositoryProvider =
        new ApplicationComponentAppSettingsRepositoryProvider(builder.applicationComponent);

    this.gsonProvider = new ApplicationComponentGsonProvider(builder.applicationComponent);

    this.redPacketListApiMembersInjector =
        RedPacketListApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);

    this.contextProvider = new ApplicationComponentContextProvider(builder.applicationComponent);

    this.urlCreatorProvider = new ApplicationComponentUrlCreatorProvider(builder.applicationComponent);

    this.appModelRepositoryProvider =
        new ApplicationComponentAppModelRepositoryProvider(builder.applicationComponent);

    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    this.httpErrorProcessProxyProvider =
        new ApplicationComponentHttpErrorProcessProxyProvider(builder.applicationComponent);

    this.mainHandlerProvider = new ApplicationComponentMainHandlerProvider(builder.applicationComponent);

    // RedPacketListApi, SignatureApi and VerifyPasswordApi take the same five constructor
    // providers. Each factory constructs the object and then applies its members injector, so the
    // Gson, AppInfo and settings fields are set before the instance is handed out. These API
    // providers are not cached, so each get builds a new API object.
    this.redPacketListApiProvider =
        RedPacketListApi_Factory.create(
            redPacketListApiMembersInjector,
            contextProvider,
            urlCreatorProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mainHandlerProvider);

    this.signatureApiMembersInjector =
        SignatureApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);

    this.signatureApiProvider =
        SignatureApi_Factory.create(
            signatureApiMembersInjector,
            contextProvider,
            urlCreatorProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mainHandlerProvider);

    this.verifyPasswordApiMembersInjector =
        VerifyPasswordApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);

    this.verifyPasswordApiProvider =
        VerifyPasswordApi_Factory.create(
            verifyPasswordApiMembersInjector,
            contextProvider,
            urlCreatorProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mainHandlerProvider);

    // The data factory is injected with providers of the three APIs, not instances, so it obtains
    // an API only when it calls get on the matching provider.
    this.redPacketDataFactoryMembersInjector =
        RedPacketDataFactory_MembersInjector.create(
            redPacketListApiProvider, signatureApiProvider, verifyPasswordApiProvider);

    // DoubleCheck makes the first get build and inject the RedPacketDataFactory. Later gets, from
    // any thread, return that same object for the lifetime of this component.
    this.redPacketDataFactoryProvider =
        DoubleCheck.provider(
            RedPacketDataFactory_Factory.create(
                redPacketDataFactoryMembersInjector,
                contextProvider,
                urlCreatorProvider,
                xeaHttpParamsProcessorProvider,
                httpErrorProcessProxyProvider,
                mainHandlerProvider));

    // Cached as well. Because it depends only on the cached data factory, each component pairs
    // exactly one repository with one data factory.
    this.redPacketDataRepositoryProvider =
        DoubleCheck.provider(RedPacketDataRepository_Factory.create(redPacketDataFactoryProvider));

    // Reads builder.redPacketActivityModule. build has already filled it with a default when none
    // was supplied, so the module reference is never null here.
    this.provideForumRepositoryProvider =
        DoubleCheck.provider(
            RedPacketActivityModule_ProvideForumRepositoryFactory.create(
                builder.redPacketActivityModule, redPacketDataRepositoryProvider));

    // The thread executor and post-execution thread come from the application component. They are
    // requested only when a use case is first built.
    this.threadExecutorProvider = new ApplicationComponentThreadExecutorProvider(builder.applicationComponent);

    this.postExecutionThreadProvider =
        new ApplicationComponentPostExecutionThreadProvider(builder.applicationComponent);

    // The two use-case bindings are cached separately: each DoubleCheck holds its own UseCase.
    // Both are built from the same module, the same shared repository and the same two threading
    // providers.
    this.provideRedPacketListUseCaseProvider =
        DoubleCheck.provider(
            RedPacketActivityModule_ProvideRedPacketListUseCaseFactory.create(
                builder.redPacketActivityModule,
                provideForumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));

    // Field injection for RedPacketActivity takes four application-level objects plus the cached
    // list use case. Different activity objects injected by one component therefore all get the
    // same list use case.
    this.redPacketActivityMembersInjector =
        RedPacketActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            userConfigRepositoryProvider,
            provideRedPacketListUseCaseProvider);

    // RedPacketRecordActivity receives only the four application-level objects. No use case is
    // wired into it.
    this.redPacketRecordActivityMembersInjector =
        RedPacketRecordActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            userConfigRepositoryProvider);

    // Assigned last because no other binding in this component reads it. It is exposed only
    // through verifyPassordUseCase.
    this.provideVerifyPasswordUseCaseProvider =
        DoubleCheck.provider(
            RedPacketActivityModule_ProvideVerifyPasswordUseCaseFactory.create(
                builder.redPacketActivityModule,
                provideForumRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider));
  }

  @Override
  public void inject(RedPacketActivity controller) {
    // Sets the injectable fields of the given activity. Each call reads every provider again, so
    // AppManager and the other unscoped values are fetched anew from the application component,
    // while the list use case comes from the cache.
    redPacketActivityMembersInjector.injectMembers(controller);
  }

  @Override
  public void inject(RedPacketRecordActivity redPacketRecordActivity) {
    // Same per-call behaviour as the other inject method, limited to the four application-level
    // fields.
    redPacketRecordActivityMembersInjector.injectMembers(redPacketRecordActivity);
  }

  @Override
  public UseCase verifyPassordUseCase() {
    // The first call builds the verify-password use case, together with the repository chain if
    // the list use case has not already built it. Later calls return the same object.
    return provideVerifyPasswordUseCaseProvider.get();
  }

  /**
   * Collects the two inputs. Each build call creates a separate component with its own cached
   * objects, and after the first build all of them share the module instance stored here.
   */
  public static final class Builder {
    private RedPacketActivityModule redPacketActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RedPacketActivityComponent build() {
      // A missing module is replaced by a default-constructed one. The application component has
      // no default and must be supplied.
      if (redPacketActivityModule == null) {
        this.redPacketActivityModule = new RedPacketActivityModule();
      }
      if (applicationComponent == null) {
        // The message is the canonical name of ApplicationComponent followed by " must be set".
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedPacketActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder redPacketActivityModule(RedPacketActivityModule redPacketActivityModule) {
      // Rejects null at once with a NullPointerException instead of waiting for build. A later
      // call replaces the module set earlier.
      this.redPacketActivityModule = Preconditions.checkNotNull(redPacketActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Same null check as the module setter. Without this call, build fails with
      // IllegalStateException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes one application component method as a Provider. get calls that method every time and
   * keeps no result. A null return raises a NullPointerException with the message below, so a
   * missing parent binding surfaces when the first dependent object is built, not when this
   * component is built.
   */
  private static class ApplicationComponentAppManagerProvider implements Provider<AppManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation pattern; the ActivityProxy is read on each injection of either activity.
   */
  private static class ApplicationComponentActivityProxyProvider implements Provider<ActivityProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentActivityProxyProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityProxy get() {
      return Preconditions.checkNotNull(
          applicationComponent.activityProxy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation pattern. Both activities' injectors read this value on every inject call.
   */
  private static class ApplicationComponentApplicationActionProxyProvider
      implements Provider<ApplicationActionProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentApplicationActionProxyProvider(ApplicationComponent applicationComponent) {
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
   * Same delegation pattern; the UserConfigRepository is passed to both activity injectors.
   */
  private static class ApplicationComponentUserConfigRepositoryProvider
      implements Provider<UserConfigRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUserConfigRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Gson reaches only the three API members injectors, so it is requested once for every API
   * object built.
   */
  private static class ApplicationComponentGsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGsonProvider(ApplicationComponent applicationComponent) {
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
   * AppInfo is fetched once for every API object built, like Gson.
   */
  private static class ApplicationComponentAppInfoProvider implements Provider<AppInfo> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppInfoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppInfo get() {
      return Preconditions.checkNotNull(
          applicationComponent.appInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Besides the API injectors, this feeds XeaHttpParamsProcessor_Factory, so each new params
   * processor triggers another request to the application component.
   */
  private static class ApplicationComponentAppSettingsRepositoryProvider
      implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppSettingsRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Context, UrlCreator, HttpErrorProcessProxy and the main Handler are the constructor arguments
   * shared by the three APIs and the data factory.
   */
  private static class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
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
   * Read once for each API or data factory construction.
   */
  private static class ApplicationComponentUrlCreatorProvider implements Provider<UrlCreator> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUrlCreatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlCreator get() {
      return Preconditions.checkNotNull(
          applicationComponent.urlCreator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentAppModelRepositoryProvider
      implements Provider<AppModelRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentAppModelRepositoryProvider(ApplicationComponent applicationComponent) {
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
   * Same delegation pattern; read once for each API or data factory construction.
   */
  private static class ApplicationComponentHttpErrorProcessProxyProvider
      implements Provider<HttpErrorProcessProxy> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentHttpErrorProcessProxyProvider(ApplicationComponent applicationComponent) {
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
   * The Handler comes from the application component's mainHandler method and is read whenever an
   * API or the data factory is constructed.
   */
  private static class ApplicationComponentMainHandlerProvider implements Provider<Handler> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentMainHandlerProvider(ApplicationComponent applicationComponent) {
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
   * Requested only while building a use case. Because both use cases are cached, this runs at most
   * twice per component.
   */
  private static class ApplicationComponentThreadExecutorProvider
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentThreadExecutorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          applicationComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentPostExecutionThreadProvider
      implements Provider<PostExecutionThread> {
    /**
     * Like the thread executor, this is read only while building a use case.
     */
    private final ApplicationComponent applicationComponent;

    ApplicationComponentPostExecutionThreadProvider(ApplicationComponent applicationComponent) {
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
