/*
 * Builds the dependency graph for the account screens and fills each screen's injected fields from
 * it. Builder.build() takes an ApplicationComponent, makes a default AccountActivityModule, and
 * hands both to the private constructor, where initialize() builds every Provider and
 * MembersInjector once, in dependency order. Shared services such as Gson, Context, thread
 * executors and repositories are read from the ApplicationComponent on each request. Binding and
 * profile objects are built here from API, data-store, repository, use-case and presenter
 * factories, with four module-provided results cached per component instance. Each inject(...)
 * call then hands the given activity to its prepared MembersInjector.
 */
package com.ixvirio.app.account.di.components;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixvirio.app.account.controller.BindPhoneActivity;
import com.ixvirio.app.account.controller.BindPhoneActivity_MembersInjector;
import com.ixvirio.app.account.controller.ChangePasswordActivity;
import com.ixvirio.app.account.controller.ChangePasswordActivity_MembersInjector;
import com.ixvirio.app.account.controller.FindBackPasswordActivity;
import com.ixvirio.app.account.controller.FindBackPasswordActivity_MembersInjector;
import com.ixvirio.app.account.controller.LoginAccountActivity;
import com.ixvirio.app.account.controller.LoginAccountActivity_MembersInjector;
import com.ixvirio.app.account.controller.LoginByPhoneActivity;
import com.ixvirio.app.account.controller.LoginByPhoneActivity_MembersInjector;
import com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity;
import com.ixvirio.app.account.controller.OldAccountSubmitSingleInfoActivity_MembersInjector;
import com.ixvirio.app.account.controller.RegisterActivity;
import com.ixvirio.app.account.controller.RegisterActivity_MembersInjector;
import com.ixvirio.app.account.controller.SelectPatternActivity;
import com.ixvirio.app.account.controller.SelectPatternActivity_MembersInjector;
import com.ixvirio.app.account.controller.SingleDescActivity;
import com.ixvirio.app.account.controller.SingleDescActivity_MembersInjector;
import com.ixvirio.app.account.controller.ThirdRegisterActivity;
import com.ixvirio.app.account.controller.ThirdRegisterActivity_MembersInjector;
import com.ixvirio.app.account.controller.presenter.BindingAcceptPresenter;
import com.ixvirio.app.account.controller.presenter.impl.BindingAcceptPresenterImpl;
import com.ixvirio.app.account.controller.presenter.impl.BindingAcceptPresenterImpl_Factory;
import com.ixvirio.app.account.di.modules.AccountActivityModule;
import com.ixvirio.app.account.di.modules.AccountActivityModule_ProvideAlbumUploadUseCaseFactory;
import com.ixvirio.app.account.di.modules.AccountActivityModule_ProvideBindingAcceptPresenterFactory;
import com.ixvirio.app.account.di.modules.AccountActivityModule_ProvideSingleProfileRepositoryFactory;
import com.ixvirio.app.account.di.modules.AccountActivityModule_ProvideSpouseSearchRepositoryFactory;
import com.ixvirio.app.common.AppManager;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.view.proxy.ActivityProxy;
import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper_Factory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.single.BindingApi;
import com.ixvirio.app.data.net.single.BindingApi_Factory;
import com.ixvirio.app.data.net.single.BindingApi_MembersInjector;
import com.ixvirio.app.data.net.single.ProfileApi;
import com.ixvirio.app.data.net.single.ProfileApi_Factory;
import com.ixvirio.app.data.net.single.ProfileApi_MembersInjector;
import com.ixvirio.app.data.net.single.SingleOldApi;
import com.ixvirio.app.data.net.single.SingleOldApi_Factory;
import com.ixvirio.app.data.net.single.SingleOldApi_MembersInjector;
import com.ixvirio.app.data.net.single.UploadAvatarApi;
import com.ixvirio.app.data.net.single.UploadAvatarApi_Factory;
import com.ixvirio.app.data.net.single.UploadAvatarApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.BindingDataRepository;
import com.ixvirio.app.data.repository.BindingDataRepository_Factory;
import com.ixvirio.app.data.repository.SingleProfileDataRepository;
import com.ixvirio.app.data.repository.SingleProfileDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore_Factory;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore;
import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.single.AcceptBindingUseCase;
import com.ixvirio.app.domain.interactor.single.AcceptBindingUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetLoveInfoUseCase;
import com.ixvirio.app.domain.interactor.single.GetLoveInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.RejectBindingUseCase;
import com.ixvirio.app.domain.interactor.single.RejectBindingUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * After construction the fields below are only read, never reassigned, so one instance serves any
 * number of inject calls; objects behind the DoubleCheck-wrapped providers are shared by every
 * activity injected through the same instance.
 */
public final class DaggerAccountActivityComponent implements AccountActivityComponent {
  /**
   * Like the other fields typed Provider and backed by an anonymous class in initialize(), this
   * one asks the ApplicationComponent for a fresh value on every get() and caches nothing itself.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  private Provider<ActivityProxy> activityProxyProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<ThirdRegisterActivity> thirdRegisterActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private MembersInjector<LoginAccountActivity> loginAccountActivityMembersInjector;

  private MembersInjector<LoginByPhoneActivity> loginByPhoneActivityMembersInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private MembersInjector<FindBackPasswordActivity> findBackPasswordActivityMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<AppInfo> appInfoProvider;

  private MembersInjector<BindingApi> bindingApiMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<UrlCreator> urlCreatorProvider;

  private Provider<AppModelRepository> appModelRepositoryProvider;

  private Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<Handler> mainHandlerProvider;

  private Provider<BindingApi> bindingApiProvider;

  private MembersInjector<SingleOldApi> singleOldApiMembersInjector;

  private Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private Provider<SingleOldApi> singleOldApiProvider;

  private Provider<BindingRemoteDataStore> bindingRemoteDataStoreProvider;

  private Provider<BindingLocalDataStore> bindingLocalDataStoreProvider;

  private Provider<BindingDataRepository> bindingDataRepositoryProvider;

  /**
   * Holds the module's BindingRepository result; the binding use cases below all read it, so
   * caching it makes them share one repository.
   */
  private Provider<BindingRepository> provideSpouseSearchRepositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<AcceptBindingUseCase> acceptBindingUseCaseProvider;

  private Provider<RejectBindingUseCase> rejectBindingUseCaseProvider;

  private Provider<GetLoveInfoUseCase> getLoveInfoUseCaseProvider;

  private Provider<BindingAcceptPresenterImpl> bindingAcceptPresenterImplProvider;

  /**
   * Cached presenter handed to SelectPatternActivity; a second SelectPatternActivity injected by
   * the same component instance receives the very same object as the first.
   */
  private Provider<BindingAcceptPresenter> provideBindingAcceptPresenterProvider;

  private MembersInjector<SelectPatternActivity> selectPatternActivityMembersInjector;

  private MembersInjector<UploadAvatarApi> uploadAvatarApiMembersInjector;

  private Provider<UploadAvatarApi> uploadAvatarApiProvider;

  private MembersInjector<ProfileApi> profileApiMembersInjector;

  private Provider<ProfileApi> profileApiProvider;

  private Provider<SingleProfileRemoteDataStore> singleProfileRemoteDataStoreProvider;

  private Provider<SingleProfileDataRepository> singleProfileDataRepositoryProvider;

  private Provider<SingleProfileRepository> provideSingleProfileRepositoryProvider;

  /**
   * Cached UploadPhotoUseCase handed to OldAccountSubmitSingleInfoActivity, shared the same way as
   * the presenter above.
   */
  private Provider<UploadPhotoUseCase> provideAlbumUploadUseCaseProvider;

  private MembersInjector<OldAccountSubmitSingleInfoActivity>
      oldAccountSubmitSingleInfoActivityMembersInjector;

  private MembersInjector<SingleDescActivity> singleDescActivityMembersInjector;

  /**
   * Only reached through Builder.build(), which has already checked that applicationComponent is
   * set; the assert runs only when the JVM has assertions enabled.
   */
  private DaggerAccountActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers; the returned Builder must be given an ApplicationComponent before
   * build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment passes providers that are already set, so the order matters: moving a line
   * above the providers it uses would pass null fields into the factories and break later
   * injection. Nothing is created here; every object is built lazily when an injector or
   * provider's get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.accountRepositoryProvider =
        new Provider<AccountRepository>() {
          // The ApplicationComponent is copied from the builder when the provider is built, so
          // calling the builder's setter again after build() does not change this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AccountRepository get() {
            AccountRepository provided = applicationComponent.accountRepository();
            // The null check runs on every get(), so a null from the ApplicationComponent surfaces
            // as a NullPointerException when something requests the value during injection, not
            // when build() is called.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same pattern as the provider above; appSettingsRepositoryProvider also feeds both HTTP
    // parameter processors and all four API classes further down.
    this.appSettingsRepositoryProvider =
        new Provider<AppSettingsRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AppSettingsRepository get() {
            AppSettingsRepository provided = applicationComponent.appSettingsRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.applicationActionProxyProvider =
        new Provider<ApplicationActionProxy>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ApplicationActionProxy get() {
            ApplicationActionProxy provided = applicationComponent.applicationActionProxy();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.activityProxyProvider =
        new Provider<ActivityProxy>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ActivityProxy get() {
            ActivityProxy provided = applicationComponent.activityProxy();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appManagerProvider =
        new Provider<AppManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AppManager get() {
            AppManager provided = applicationComponent.appManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The activity injectors all receive the app manager, activity proxy and action proxy
    // providers; each also gets the extra providers matching the fields that activity declares,
    // here both repositories.
    this.thirdRegisterActivityMembersInjector =
        ThirdRegisterActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider,
            appSettingsRepositoryProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider,
            appSettingsRepositoryProvider);

    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider);

    // Built with the three common providers only, without the account repository the other login
    // and password injectors receive.
    this.loginAccountActivityMembersInjector =
        LoginAccountActivity_MembersInjector.create(
            appManagerProvider, activityProxyProvider, applicationActionProxyProvider);

    this.loginByPhoneActivityMembersInjector =
        LoginByPhoneActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider);

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider);

    this.findBackPasswordActivityMembersInjector =
        FindBackPasswordActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider);

    // Gson is used by the binding local data store and by all four API classes below, either as a
    // constructor argument or as an injected member.
    this.gsonProvider =
        new Provider<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            Gson provided = applicationComponent.gson();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appInfoProvider =
        new Provider<AppInfo>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AppInfo get() {
            AppInfo provided = applicationComponent.appInfo();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Member injector for BindingApi, taking Gson, AppInfo and settings; BindingApi's construction
    // itself goes through bindingApiProvider further down.
    this.bindingApiMembersInjector =
        BindingApi_MembersInjector.create(
            gsonProvider, appInfoProvider, appSettingsRepositoryProvider);

    this.contextProvider =
        new Provider<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            Context provided = applicationComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.urlCreatorProvider =
        new Provider<UrlCreator>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UrlCreator get() {
            UrlCreator provided = applicationComponent.urlCreator();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appModelRepositoryProvider =
        new Provider<AppModelRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public AppModelRepository get() {
            AppModelRepository provided = applicationComponent.appModelRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Both parameter processors are built from the same settings repository: XHttpParamsProcessor
    // goes to BindingApi, UploadAvatarApi and ProfileApi, while SingleOldApi receives
    // XeaHttpParamsProcessor instead.
    this.xHttpParamsProcessorProvider =
        XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    this.httpErrorProcessProxyProvider =
        new Provider<HttpErrorProcessProxy>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public HttpErrorProcessProxy get() {
            HttpErrorProcessProxy provided = applicationComponent.httpErrorProcessProxy();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.mainHandlerProvider =
        new Provider<Handler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Handler get() {
            Handler provided = applicationComponent.mainHandler();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needs the context, URL creator, parameter processor and error proxy providers, which is why
    // those are assigned above this line.
    this.bindingApiProvider =
        BindingApi_Factory.create(
            contextProvider,
            urlCreatorProvider,
            xHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appInfoProvider,
            appSettingsRepositoryProvider);

    this.singleOldApiMembersInjector =
        SingleOldApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);

    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);

    // Unlike BindingApi it takes no UrlCreator or AppInfo and uses the Xea parameter processor.
    this.singleOldApiProvider =
        SingleOldApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);

    // The binding remote store combines both APIs, so it can only be created after
    // bindingApiProvider and singleOldApiProvider are set.
    this.bindingRemoteDataStoreProvider =
        BindingRemoteDataStore_Factory.create(bindingApiProvider, singleOldApiProvider);

    // The local store depends only on Gson.
    this.bindingLocalDataStoreProvider = BindingLocalDataStore_Factory.create(gsonProvider);

    // Repository over the remote and local stores; this factory is not wrapped in DoubleCheck, but
    // it is reached only through the cached module provider below, so in practice it is built once
    // per component.
    this.bindingDataRepositoryProvider =
        BindingDataRepository_Factory.create(
            bindingRemoteDataStoreProvider, bindingLocalDataStoreProvider);

    // DoubleCheck.provider memoizes: the first get() asks the module factory for a value, and
    // every later get() on this component returns that same instance, even from several threads.
    this.provideSpouseSearchRepositoryProvider =
        DoubleCheck.provider(
            AccountActivityModule_ProvideSpouseSearchRepositoryFactory.create(
                builder.accountActivityModule, bindingDataRepositoryProvider));

    this.threadExecutorProvider =
        new Provider<ThreadExecutor>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ThreadExecutor get() {
            ThreadExecutor provided = applicationComponent.threadExecutor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.postExecutionThreadProvider =
        new Provider<PostExecutionThread>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PostExecutionThread get() {
            PostExecutionThread provided = applicationComponent.postExecutionThread();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The accept, reject and love-info use cases share the cached repository plus the executor and
    // post-execution thread from the ApplicationComponent; the use-case factories themselves are
    // not cached here.
    this.acceptBindingUseCaseProvider =
        AcceptBindingUseCase_Factory.create(
            provideSpouseSearchRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.rejectBindingUseCaseProvider =
        RejectBindingUseCase_Factory.create(
            provideSpouseSearchRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    this.getLoveInfoUseCaseProvider =
        GetLoveInfoUseCase_Factory.create(
            provideSpouseSearchRepositoryProvider,
            threadExecutorProvider,
            postExecutionThreadProvider);

    // The presenter implementation needs all three use cases, so those providers must be assigned
    // first.
    this.bindingAcceptPresenterImplProvider =
        BindingAcceptPresenterImpl_Factory.create(
            acceptBindingUseCaseProvider, rejectBindingUseCaseProvider, getLoveInfoUseCaseProvider);

    // Caching the module's result means the presenter and the three use cases inside it are
    // created once per component; for example, injecting two SelectPatternActivity instances
    // triggers one presenter construction and the second get() returns the stored object.
    this.provideBindingAcceptPresenterProvider =
        DoubleCheck.provider(
            AccountActivityModule_ProvideBindingAcceptPresenterFactory.create(
                builder.accountActivityModule, bindingAcceptPresenterImplProvider));

    // Apart from the common providers, this is the only activity injector that receives the
    // binding presenter.
    this.selectPatternActivityMembersInjector =
        SelectPatternActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider,
            provideBindingAcceptPresenterProvider);

    this.uploadAvatarApiMembersInjector =
        UploadAvatarApi_MembersInjector.create(
            gsonProvider, appInfoProvider, appSettingsRepositoryProvider);

    // Takes the same seven providers, in the same order, as BindingApi.
    this.uploadAvatarApiProvider =
        UploadAvatarApi_Factory.create(
            contextProvider,
            urlCreatorProvider,
            xHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appInfoProvider,
            appSettingsRepositoryProvider);

    this.profileApiMembersInjector =
        ProfileApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);

    // ProfileApi, like SingleOldApi, takes no UrlCreator or AppInfo, but it uses the X parameter
    // processor.
    this.profileApiProvider =
        ProfileApi_Factory.create(
            contextProvider,
            xHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);

    // The profile remote store combines the avatar upload API, the profile API and an image-result
    // mapper whose factory takes no providers.
    this.singleProfileRemoteDataStoreProvider =
        SingleProfileRemoteDataStore_Factory.create(
            uploadAvatarApiProvider, profileApiProvider, ImageResultDataMapper_Factory.create());

    this.singleProfileDataRepositoryProvider =
        SingleProfileDataRepository_Factory.create(singleProfileRemoteDataStoreProvider);

    // Cached like the binding repository, so the upload use case below always sees one
    // SingleProfileRepository per component.
    this.provideSingleProfileRepositoryProvider =
        DoubleCheck.provider(
            AccountActivityModule_ProvideSingleProfileRepositoryFactory.create(
                builder.accountActivityModule, singleProfileDataRepositoryProvider));

    // The module builds the UploadPhotoUseCase from the executor, post-execution thread and cached
    // profile repository, and DoubleCheck keeps that first result for the rest of this component's
    // life.
    this.provideAlbumUploadUseCaseProvider =
        DoubleCheck.provider(
            AccountActivityModule_ProvideAlbumUploadUseCaseFactory.create(
                builder.accountActivityModule,
                threadExecutorProvider,
                postExecutionThreadProvider,
                provideSingleProfileRepositoryProvider));

    // Receives the cached upload use case along with the common providers and the account
    // repository.
    this.oldAccountSubmitSingleInfoActivityMembersInjector =
        OldAccountSubmitSingleInfoActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider,
            provideAlbumUploadUseCaseProvider);

    // Same four providers as the bind-phone and password injectors.
    this.singleDescActivityMembersInjector =
        SingleDescActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            accountRepositoryProvider);
  }

  /**
   * Fields are filled only by this call, so the activity's injected members stay unset until the
   * caller runs it.
   */
  @Override
  public void inject(ThirdRegisterActivity thirdRegisterActivity) {
    thirdRegisterActivityMembersInjector.injectMembers(thirdRegisterActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
  }

  @Override
  public void inject(LoginByPhoneActivity loginByPhoneActivity) {
    loginByPhoneActivityMembersInjector.injectMembers(loginByPhoneActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  @Override
  public void inject(FindBackPasswordActivity findBackPasswordActivity) {
    findBackPasswordActivityMembersInjector.injectMembers(findBackPasswordActivity);
  }

  /**
   * Resolving the presenter here may trigger the first creation of the whole binding chain, from
   * APIs to use cases.
   */
  @Override
  public void inject(SelectPatternActivity selectPatternActivity) {
    selectPatternActivityMembersInjector.injectMembers(selectPatternActivity);
  }

  /**
   * The first call may build the profile chain, from upload and profile APIs up to the cached
   * upload use case.
   */
  @Override
  public void inject(OldAccountSubmitSingleInfoActivity oldAccountSubmitSingleInfoActivity) {
    oldAccountSubmitSingleInfoActivityMembersInjector.injectMembers(
        oldAccountSubmitSingleInfoActivity);
  }

  @Override
  public void inject(SingleDescActivity singleDescActivity) {
    singleDescActivityMembersInjector.injectMembers(singleDescActivity);
  }

  /**
   * Collects the ApplicationComponent before construction; the module field has no setter here, so
   * build() always supplies the module itself.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AccountActivityModule accountActivityModule;

    /**
     * Private so that instances come only from DaggerAccountActivityComponent.builder().
     */
    private Builder() {}

    public AccountActivityComponent build() {
      // Filled with a new AccountActivityModule when unset, so the module providers always receive
      // a non-null module.
      if (accountActivityModule == null) {
        this.accountActivityModule = new AccountActivityModule();
      }
      // Without the parent component every shared-service provider would have nothing to read, so
      // build() fails at once with the class's canonical name in the message.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountActivityComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Preconditions.checkNotNull rejects a null argument right away, so a null cannot reach
      // build() through this setter; the builder is returned to allow chained calls.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
