/*
 * Builds the object graph for three settings screens (sex selection, profile information,
 * notifications) on top of a parent ApplicationComponent, using Dagger providers and member
 * injectors. The Builder collects the ApplicationComponent and an ActivityModule, and the
 * constructor runs initialize once to create every provider in dependency order. Bindings owned by
 * the parent are reached through small adapter classes that call the parent's accessor on each get
 * and reject a null result. The two repository interfaces, the three presenters and the Activity
 * are wrapped in DoubleCheck, so each is built once per component instance, while the other local
 * factories build a new object on every get. The inject overloads pass an activity to the matching
 * MembersInjector, which fills its fields from these providers, and the remaining methods
 * re-expose parent bindings.
 */
package com.ixvirio.app.singleton.settings.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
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
import com.ixvirio.app.data.entity.mapper.ImageResultDataMapper_Factory;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.address.HttpAddressManager;
import com.ixvirio.app.data.net.single.ProfileApi;
import com.ixvirio.app.data.net.single.ProfileApi_Factory;
import com.ixvirio.app.data.net.single.ProfileApi_MembersInjector;
import com.ixvirio.app.data.net.single.SettingToggleApi;
import com.ixvirio.app.data.net.single.SettingToggleApi_Factory;
import com.ixvirio.app.data.net.single.SettingToggleApi_MembersInjector;
import com.ixvirio.app.data.net.single.UploadAvatarApi;
import com.ixvirio.app.data.net.single.UploadAvatarApi_Factory;
import com.ixvirio.app.data.net.single.UploadAvatarApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.SingleProfileDataRepository;
import com.ixvirio.app.data.repository.SingleProfileDataRepository_Factory;
import com.ixvirio.app.data.repository.SingleSettingDataRepository;
import com.ixvirio.app.data.repository.SingleSettingDataRepository_Factory;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.data.repository.datasource.single.SettingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.SettingLocalDataStore_Factory;
import com.ixvirio.app.data.repository.datasource.single.SettingRemoteDataStore;
import com.ixvirio.app.data.repository.datasource.single.SettingRemoteDataStore_Factory;
import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore;
import com.ixvirio.app.data.repository.datasource.single.SingleProfileRemoteDataStore_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.single.UpdateNotificationSettingUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateNotificationSettingUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UpdateShowMeSettingUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateShowMeSettingUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UploadContactsUseCase;
import com.ixvirio.app.domain.interactor.single.UploadContactsUseCase_Factory;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.LoggerRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;
import com.ixvirio.app.domain.repository.SingleSettingRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.singleton.settings.presenter.SettingInformationPresenter;
import com.ixvirio.app.singleton.settings.presenter.SettingNotificationPresenter;
import com.ixvirio.app.singleton.settings.presenter.SettingSelectSexPresenter;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingInformationPresenterImpl;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingInformationPresenterImpl_Factory;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingInformationPresenterImpl_MembersInjector;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingNotificationPresenterImpl;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingNotificationPresenterImpl_Factory;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingNotificationPresenterImpl_MembersInjector;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingSelectSexPresenterImpl;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingSelectSexPresenterImpl_Factory;
import com.ixvirio.app.singleton.settings.presenter.impl.SettingSelectSexPresenterImpl_MembersInjector;
import com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity;
import com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity_MembersInjector;
import com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity;
import com.ixvirio.app.singleton.settings.view.activity.SettingNotificationActivity_MembersInjector;
import com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity;
import com.ixvirio.app.singleton.settings.view.activity.SettingSelectSexActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A component serves one activity scope: its DoubleCheck providers keep the first object they
 * build, so a new instance of this class is needed for fresh repositories and presenters.
 */
public final class DaggerSingleSettingActivityComponent implements SingleSettingActivityComponent {
  /**
   * Fills only the fields declared on BaseActivity (app manager, activity proxy, application
   * action proxy), as used by inject(BaseActivity).
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<AppManager> appManagerProvider;

  /**
   * Parent-backed providers such as this one call the ApplicationComponent on every get, so any
   * caching of the returned object depends on the parent.
   */
  private Provider<ActivityProxy> activityProxyProvider;

  private Provider<ApplicationActionProxy> applicationActionProxyProvider;

  private MembersInjector<SettingSelectSexPresenterImpl> settingSelectSexPresenterImplMembersInjector;

  private Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * Unscoped: each get builds a new UpdateShowMeSettingUseCase, though all of them receive the
   * same memoized settings repository.
   */
  private Provider<UpdateShowMeSettingUseCase> updateShowMeSettingUseCaseProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Memoized view of singleSettingDataRepositoryProvider typed as the SingleSettingRepository
   * interface. Three use cases and the notification presenter injector read it, so they all share
   * one repository object per component.
   */
  private Provider<SingleSettingRepository> provideSingleSettingRepositoryProvider;

  /**
   * Unscoped factory that builds a new SingleSettingDataRepository on each get; initialize reads
   * it only to build the memoized provider above.
   */
  private Provider<SingleSettingDataRepository> singleSettingDataRepositoryProvider;

  private Provider<SettingRemoteDataStore> settingRemoteDataStoreProvider;

  /**
   * Builds a new SettingToggleApi per get from the parent's context, URL creator, error proxy and
   * main handler, plus the local parameter processor.
   */
  private Provider<SettingToggleApi> settingToggleApiProvider;

  private MembersInjector<SettingToggleApi> settingToggleApiMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<AppInfo> appInfoProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<Context> contextProvider;

  private Provider<UrlCreator> urlCreatorProvider;

  /**
   * Local factory over appSettingsRepositoryProvider; it is unscoped, so every API built here gets
   * its own XHttpParamsProcessor instance.
   */
  private Provider<XHttpParamsProcessor> xHttpParamsProcessorProvider;

  private Provider<AppModelRepository> appModelRepositoryProvider;

  private Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private Provider<Handler> mainHandlerProvider;

  private Provider<SettingLocalDataStore> settingLocalDataStoreProvider;

  /**
   * Builds the presenter with no constructor arguments; its fields are filled by
   * settingSelectSexPresenterImplMembersInjector.
   */
  private Provider<SettingSelectSexPresenterImpl> settingSelectSexPresenterImplProvider;

  /**
   * Memoized interface view of the presenter: repeated gets, including a second inject of the same
   * activity, return the same presenter object.
   */
  private Provider<SettingSelectSexPresenter> provideSettingSelectSexPresenterProvider;

  private MembersInjector<SettingSelectSexActivity> settingSelectSexActivityMembersInjector;

  /**
   * Memoized around ActivityModule's factory, so every get from this component returns the same
   * Activity.
   */
  private Provider<Activity> activityProvider;

  private Provider<BaseApplication> applicationProvider;

  private Provider<ApplicationProxy> applicationProxyProvider;

  private Provider<FragmentProxy> fragmentProxyProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<AppModelCache> appModelCacheProvider;

  private Provider<ForumUserInfoCache> forumUserInfoCacheProvider;

  private Provider<UserCache> userCacheProvider;

  private Provider<HomeAppsCache> homeAppsCacheProvider;

  private Provider<HomeMainCoupleInfoCache> homeMainCoupleInfoCacheProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HttpAddressManager> httpAddressManagerProvider;

  private Provider<DatabaseFactory> databaseFactoryProvider;

  private Provider<LoggerRepository> loggerRepositoryProvider;

  private Provider<ClassicFaceFactory> classicFaceFactoryProvider;

  private Provider<ImageRepository> imageRepositoryProvider;

  private Provider<AdRepository> adRepositoryProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<UploadAvatarApi> uploadAvatarApiProvider;

  private MembersInjector<UploadAvatarApi> uploadAvatarApiMembersInjector;

  private Provider<ProfileApi> profileApiProvider;

  private MembersInjector<ProfileApi> profileApiMembersInjector;

  /**
   * Combines the avatar upload API, the profile API and an image result mapper; each get builds a
   * new store with new APIs.
   */
  private Provider<SingleProfileRemoteDataStore> singleProfileRemoteDataStoreProvider;

  private Provider<SingleProfileDataRepository> singleProfileDataRepositoryProvider;

  /**
   * Memoized interface view over SingleProfileDataRepository, shared by every
   * UpdateSingleInfoUseCase from this component.
   */
  private Provider<SingleProfileRepository> provideSingleProfileRepositoryProvider;

  private Provider<UpdateSingleInfoUseCase> updateSingleInfoUseCaseProvider;

  private Provider<SettingInformationPresenterImpl> settingInformationPresenterImplProvider;

  private MembersInjector<SettingInformationPresenterImpl> settingInformationPresenterImplMembersInjector;

  private Provider<SettingInformationPresenter> provideSettingInformationPresenterProvider;

  private MembersInjector<SettingInformationActivity> settingInformationActivityMembersInjector;

  private Provider<UpdateNotificationSettingUseCase> updateNotificationSettingUseCaseProvider;

  private Provider<UploadContactsUseCase> uploadContactsUseCaseProvider;

  private Provider<SettingNotificationPresenterImpl> settingNotificationPresenterImplProvider;

  private MembersInjector<SettingNotificationPresenterImpl> settingNotificationPresenterImplMembersInjector;

  /**
   * Memoized notification presenter; its injector receives the settings repository both directly
   * and through two use cases, all backed by the same memoized instance.
   */
  private Provider<SettingNotificationPresenter> provideSettingNotificationPresenterProvider;

  private MembersInjector<SettingNotificationActivity> settingNotificationActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected missing parts; the assert below
   * runs only when the JVM enables assertions.
   */
  private DaggerSingleSettingActivityComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating a component; callers must set both the ActivityModule and the
   * ApplicationComponent before build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: every field is read at the moment it is passed to a create call or adapter, so
   * a provider must be assigned before any line that uses it, or the dependent factory would
   * capture null. The parent adapters come first, then the API layer, data stores, repositories,
   * use cases, presenters and finally the activity injectors.
   */
  private void initialize(final Builder builder) {  
    // These three parent providers feed the BaseActivity injector and, further down, each of the
    // three activity injectors.
    this.appManagerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager(builder.applicationComponent);
    this.activityProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy(builder.applicationComponent);
    this.applicationActionProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationActionProxy(builder.applicationComponent);
    // Assigned after its three inputs; inject(BaseActivity) uses it to fill base fields only.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            appManagerProvider, activityProxyProvider, applicationActionProxyProvider);
    // The ActivityModule passed to the Builder supplies the Activity, and DoubleCheck keeps the
    // first value for the life of this component.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Each adapter below wraps builder.applicationComponent and defers the call until get, so
    // creating them does not touch the parent's objects yet.
    this.contextProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_context(builder.applicationComponent);
    this.applicationProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_application(builder.applicationComponent);
    this.applicationProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_applicationProxy(builder.applicationComponent);
    this.fragmentProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_fragmentProxy(builder.applicationComponent);
    this.locationManagerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_locationManager(builder.applicationComponent);
    this.appModelCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelCache(builder.applicationComponent);
    this.forumUserInfoCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_forumUserInfoCache(builder.applicationComponent);
    this.userCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userCache(builder.applicationComponent);
    this.homeAppsCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeAppsCache(builder.applicationComponent);
    this.homeMainCoupleInfoCacheProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_homeMainCoupleInfoCache(builder.applicationComponent);
    this.userRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository(builder.applicationComponent);
    this.httpAddressManagerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpAddressManager(builder.applicationComponent);
    this.databaseFactoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_databaseFactory(builder.applicationComponent);
    this.loggerRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_loggerRepository(builder.applicationComponent);
    this.classicFaceFactoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_classicFaceFactory(builder.applicationComponent);
    this.imageRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_imageRepository(builder.applicationComponent);
    this.adRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository(builder.applicationComponent);
    this.accountRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_accountRepository(builder.applicationComponent);
    // User config, thread executor and post-execution thread are needed by the use cases and
    // presenters below, so they must be set before those factories are created.
    this.userConfigRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository(builder.applicationComponent);
    this.threadExecutorProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor(builder.applicationComponent);
    this.postExecutionThreadProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread(builder.applicationComponent);
    this.gsonProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson(builder.applicationComponent);
    this.appInfoProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo(builder.applicationComponent);
    this.appSettingsRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository(builder.applicationComponent);
    // Member injector for SettingToggleApi's gson, app info and app settings fields, handed to the
    // factory at 277 together with the constructor providers.
    this.settingToggleApiMembersInjector =
        SettingToggleApi_MembersInjector.create(
            gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
    this.urlCreatorProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator(builder.applicationComponent);
    this.appModelRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_appModelRepository(builder.applicationComponent);
    // Needs appSettingsRepositoryProvider, which is assigned at 267; moving this line above it
    // would capture null.
    this.xHttpParamsProcessorProvider =
        XHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_httpErrorProcessProxy(builder.applicationComponent);
    this.mainHandlerProvider = new com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler(builder.applicationComponent);
    // Six providers are passed in; the context, URL creator, error proxy and main handler come
    // from the parent, and the parameter processor is the local factory from 273.
    this.settingToggleApiProvider =
        SettingToggleApi_Factory.create(
            settingToggleApiMembersInjector,
            contextProvider,
            urlCreatorProvider,
            xHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            mainHandlerProvider);
    // The remote store wraps the toggle API provider, so each store built from this provider gets
    // its own new API object.
    this.settingRemoteDataStoreProvider = SettingRemoteDataStore_Factory.create(settingToggleApiProvider);
    // The local store depends only on Gson from the parent.
    this.settingLocalDataStoreProvider = SettingLocalDataStore_Factory.create(gsonProvider);
    // The data repository takes the remote store first and the local store second; both are
    // unscoped, so each repository built here gets new stores.
    this.singleSettingDataRepositoryProvider =
        SingleSettingDataRepository_Factory.create(
            settingRemoteDataStoreProvider, settingLocalDataStoreProvider);
    // The raw Provider cast lets the implementation provider stand in for the
    // SingleSettingRepository interface; DoubleCheck then keeps the first repository built, so
    // later gets skip the factory.
    this.provideSingleSettingRepositoryProvider = DoubleCheck.provider((Provider) singleSettingDataRepositoryProvider);
    // A no-op members injector is passed because the use case has no injected fields; the
    // executor, post-execution thread and shared settings repository go to its constructor.
    this.updateShowMeSettingUseCaseProvider =
        UpdateShowMeSettingUseCase_Factory.create(
            MembersInjectors.<UpdateShowMeSettingUseCase>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            provideSingleSettingRepositoryProvider);
    // The presenter's user config repository and show-me use case are set as fields, so they exist
    // only after injectMembers runs inside the factory's get.
    this.settingSelectSexPresenterImplMembersInjector =
        SettingSelectSexPresenterImpl_MembersInjector.create(
            userConfigRepositoryProvider, updateShowMeSettingUseCaseProvider);
    // The factory takes just the members injector, matching a presenter built with no constructor
    // arguments.
    this.settingSelectSexPresenterImplProvider =
        SettingSelectSexPresenterImpl_Factory.create(settingSelectSexPresenterImplMembersInjector);
    // Same raw-cast-and-memoize pattern as 290, binding the implementation to the
    // SettingSelectSexPresenter interface.
    this.provideSettingSelectSexPresenterProvider = DoubleCheck.provider((Provider) settingSelectSexPresenterImplProvider);
    // Injects the three base fields plus the user config repository and the memoized presenter
    // into SettingSelectSexActivity; reusing the base providers keeps base fields identical to
    // what inject(BaseActivity) would set.
    this.settingSelectSexActivityMembersInjector =
        SettingSelectSexActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            userConfigRepositoryProvider,
            provideSettingSelectSexPresenterProvider);
    // The factory at 312 receives gson, app info and app settings directly as arguments.
    this.uploadAvatarApiMembersInjector =
        UploadAvatarApi_MembersInjector.create(gsonProvider, appInfoProvider, appSettingsRepositoryProvider);
    // Seven providers are passed: four networking helpers shared with the other APIs, then gson,
    // app info and app settings.
    this.uploadAvatarApiProvider =
        UploadAvatarApi_Factory.create(
            contextProvider,
            urlCreatorProvider,
            xHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appInfoProvider,
            appSettingsRepositoryProvider);
    // Unlike the toggle API, the profile API takes no URL creator or app info.
    this.profileApiMembersInjector =
        ProfileApi_MembersInjector.create(gsonProvider, appSettingsRepositoryProvider);
    // Context, parameter processor, error proxy, gson and app settings form the profile API's
    // inputs, in this order.
    this.profileApiProvider =
        ProfileApi_Factory.create(
            contextProvider,
            xHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // ImageResultDataMapper_Factory.create() is made inline with no dependencies, so each remote
    // store gets a mapper from that factory.
    this.singleProfileRemoteDataStoreProvider =
        SingleProfileRemoteDataStore_Factory.create(
            uploadAvatarApiProvider, profileApiProvider, ImageResultDataMapper_Factory.create());
    // The profile data repository depends only on the remote store, which in turn pulls both APIs.
    this.singleProfileDataRepositoryProvider = SingleProfileDataRepository_Factory.create(singleProfileRemoteDataStoreProvider);
    // Memoizes the profile repository behind its interface, so every UpdateSingleInfoUseCase from
    // this component shares it.
    this.provideSingleProfileRepositoryProvider = DoubleCheck.provider((Provider) singleProfileDataRepositoryProvider);
    // Same no-op injector pattern as 291, but wired to the profile repository instead of the
    // settings repository.
    this.updateSingleInfoUseCaseProvider =
        UpdateSingleInfoUseCase_Factory.create(
            MembersInjectors.<UpdateSingleInfoUseCase>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            provideSingleProfileRepositoryProvider);
    // The information presenter's only injected field is the update-info use case, a new instance
    // per injection.
    this.settingInformationPresenterImplMembersInjector =
        SettingInformationPresenterImpl_MembersInjector.create(updateSingleInfoUseCaseProvider);
    this.settingInformationPresenterImplProvider =
        SettingInformationPresenterImpl_Factory.create(settingInformationPresenterImplMembersInjector);
    // The memoized information presenter is the one SettingInformationActivity receives on every
    // inject call.
    this.provideSettingInformationPresenterProvider = DoubleCheck.provider((Provider) settingInformationPresenterImplProvider);
    // Same five-provider shape as the sex-selection injector, differing only in the presenter
    // provider passed last.
    this.settingInformationActivityMembersInjector =
        SettingInformationActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            userConfigRepositoryProvider,
            provideSettingInformationPresenterProvider);
    // Shares provideSingleSettingRepositoryProvider with 291 and 359, so the show-me, notification
    // and contacts use cases all reach one repository.
    this.updateNotificationSettingUseCaseProvider =
        UpdateNotificationSettingUseCase_Factory.create(
            MembersInjectors.<UpdateNotificationSettingUseCase>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            provideSingleSettingRepositoryProvider);
    // Built with the same executor, post-execution thread and repository as 353, in the same
    // argument order.
    this.uploadContactsUseCaseProvider =
        UploadContactsUseCase_Factory.create(
            MembersInjectors.<UploadContactsUseCase>noOp(),
            threadExecutorProvider,
            postExecutionThreadProvider,
            provideSingleSettingRepositoryProvider);
    // Four fields are injected: user config, the shared settings repository, and the two use cases
    // from 353 and 359, which must already be assigned.
    this.settingNotificationPresenterImplMembersInjector =
        SettingNotificationPresenterImpl_MembersInjector.create(
            userConfigRepositoryProvider,
            provideSingleSettingRepositoryProvider,
            updateNotificationSettingUseCaseProvider,
            uploadContactsUseCaseProvider);
    // As with the other presenters, construction takes only the members injector, so all four
    // dependencies arrive through field injection.
    this.settingNotificationPresenterImplProvider =
        SettingNotificationPresenterImpl_Factory.create(settingNotificationPresenterImplMembersInjector);
    // Memoizing here means the notification activity sees one presenter, and that presenter sees
    // one settings repository, for the life of this component.
    this.provideSettingNotificationPresenterProvider =
        DoubleCheck.provider((Provider) settingNotificationPresenterImplProvider);
    // Last assignment in initialize because it depends on the notification presenter provider
    // created just above.
    this.settingNotificationActivityMembersInjector =
        SettingNotificationActivity_MembersInjector.create(
            appManagerProvider,
            activityProxyProvider,
            applicationActionProxyProvider,
            userConfigRepositoryProvider,
            provideSettingNotificationPresenterProvider);
  }

  @Override
  public void inject(BaseActivity arg0) {
    // Fills only BaseActivity's three fields, whatever the runtime type of the argument is.
    baseActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public Context context() {
    // This accessor and those after it, up to accountRepository, forward to a parent-backed
    // provider, so each call reaches the ApplicationComponent and fails with NullPointerException
    // if it returns null.
    return contextProvider.get();
  }

  @Override
  public BaseApplication application() {
    return applicationProvider.get();
  }

  @Override
  public FragmentProxy fragmentProxy() {
    return fragmentProxyProvider.get();
  }

  @Override
  public Handler mainHandler() {
    // Returns the same parent-supplied Handler that SettingToggleApi instances receive through
    // their factory.
    return mainHandlerProvider.get();
  }

  @Override
  public AppSettingsRepository appSettingsRepository() {
    return appSettingsRepositoryProvider.get();
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    // Reads through the same provider the three activity injectors and two presenter injectors
    // use.
    return userConfigRepositoryProvider.get();
  }

  @Override
  public AppModelRepository appModelRepository() {
    return appModelRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    // The user repository provider is read only here; no local factory in this component depends
    // on it.
    return userRepositoryProvider.get();
  }

  @Override
  public UrlCreator urlCreator() {
    return urlCreatorProvider.get();
  }

  @Override
  public HttpErrorProcessProxy httpErrorProcessProxy() {
    return httpErrorProcessProxyProvider.get();
  }

  @Override
  public AppInfo appInfo() {
    return appInfoProvider.get();
  }

  @Override
  public DatabaseFactory databaseFactory() {
    return databaseFactoryProvider.get();
  }

  @Override
  public ClassicFaceFactory classicFaceFactory() {
    return classicFaceFactoryProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return threadExecutorProvider.get();
  }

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

  @Override
  public Gson gson() {
    // Gson from the parent also feeds the settings local store and the API member injectors, so a
    // change in the parent binding affects all of them.
    return gsonProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {
    return accountRepositoryProvider.get();
  }

  /**
   * Java picks the overload from the static type, so an activity held in a BaseActivity variable
   * reaches inject(BaseActivity) and does not receive its presenter or user config repository.
   */
  @Override
  public void inject(SettingSelectSexActivity activity) {
    // Each call injects the memoized presenter, so an activity re-injected from this component
    // gets the same presenter instance.
    settingSelectSexActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingInformationActivity activity) {
    // Injects the base fields, user config and the memoized information presenter into the
    // activity.
    settingInformationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingNotificationActivity activity) {
    // Injects the base fields, user config and the memoized notification presenter, which is
    // shared with any other activity injected from this component.
    settingNotificationActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two inputs that initialize reads; both setters return the Builder so calls can be
   * chained before build.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * Each successful call creates a separate component with its own memoized repositories and
     * presenters, even when given the same module and parent.
     */
    public SingleSettingActivityComponent build() {
      // The ActivityModule is checked first, so if neither input was set the exception names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is present; a missing parent is reported with the
      // ApplicationComponent class name.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passing the Builder itself lets initialize read both fields directly.
      return new DaggerSingleSettingActivityComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects a null module at the moment of the call instead of
     * waiting for build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same immediate null rejection as activityModule; calling a setter twice keeps only the last
     * value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapter classes like this one hold the parent component and call its matching accessor on
   * every get, without caching, then pass the result through checkNotNull so a null from the
   * parent fails fast with a NullPointerException carrying the message shown.
   */
  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository implements Provider<AdRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_adRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdRepository get() {
      // The ad repository is read only by the adRepository accessor on this component.
      return Preconditions.checkNotNull(applicationComponent.adRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy implements Provider<ActivityProxy> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_activityProxy(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityProxy get() {
      // The activity proxy returned here is injected into BaseActivity and into each of the three
      // settings activities.
      return Preconditions.checkNotNull(applicationComponent.activityProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo implements Provider<AppInfo> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appInfo(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppInfo get() {
      // App info feeds the toggle and avatar API injectors and the avatar API factory.
      return Preconditions.checkNotNull(applicationComponent.appInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager implements Provider<AppManager> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appManager(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(applicationComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository implements Provider<AppSettingsRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_appSettingsRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppSettingsRepository get() {
      // App settings is the most widely used parent binding here: the parameter processor, every
      // API builder and the accessor all read it.
      return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // The context goes to each API factory and to the context accessor.
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_gson(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      // Called each time any dependent object is built, so how many Gson instances exist depends
      // on the parent's binding, not on this adapter.
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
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
      // The HTTP error proxy is passed to all three API factories.
      return Preconditions.checkNotNull(applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler implements Provider<Handler> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_mainHandler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Handler get() {
      // The Handler reaches the toggle API factory and the mainHandler accessor.
      return Preconditions.checkNotNull(applicationComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_postExecutionThread(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      // The post-execution thread goes to all four use case factories together with the thread
      // executor.
      return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_threadExecutor(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      // Each use case built here receives the executor through this adapter, so every get calls
      // the parent again.
      return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator implements Provider<UrlCreator> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_urlCreator(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UrlCreator get() {
      // The URL creator is used by the toggle and avatar API factories but not by the profile API
      // factory.
      return Preconditions.checkNotNull(applicationComponent.urlCreator(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository implements Provider<UserConfigRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userConfigRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserConfigRepository get() {
      // User config reaches the activity injectors, two presenter injectors and the accessor, all
      // through this one adapter instance.
      return Preconditions.checkNotNull(applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_ixvirio_app_common_internal_di_components_ApplicationComponent_userRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      // Forwards to the parent's user repository; the only local reader is the userRepository
      // accessor.
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
