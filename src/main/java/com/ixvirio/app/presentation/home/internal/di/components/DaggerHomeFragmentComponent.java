/*
 * Builds the object graph that gives the home screen's fragments their presenters. Shared services
 * such as executors, Context, Gson and repositories come from a parent HomeActivityComponent. The
 * Builder must receive a FragmentModule and that parent component, and build() then runs
 * initialize once to wire every provider in dependency order. Each inject method gives a fragment
 * its presenter, or for HomeMomentFragment a user config repository, by calling one provider's
 * get(). Providers wrapped in DoubleCheck return one instance for the life of a component object,
 * so fragments injected by the same component share those presenters and use cases.
 */
package com.ixvirio.app.presentation.home.internal.di.components;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor_Factory;
import com.ixvirio.app.data.net.loveTrack.LoveTrackApi_Factory;
import com.ixvirio.app.data.net.loveTrack.WeatherApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataSyncImpl_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackRemoteDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.WeatherDataRepository_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.WeatherLocalDataSource_Factory;
import com.ixvirio.app.data.repository.datasource.loveTrack.WeatherRemoteDataSource_Factory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicCheckUseCase_Factory;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.home.HomeMainCoupleInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.home.HomeStreetHasNewTaskUseCase_Factory;
import com.ixvirio.app.domain.interactor.home.UserMainAlarmUseCase;
import com.ixvirio.app.domain.interactor.home.UserMainAlarmUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.AddLoveTrackReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackReplyUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackLocalUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackMoreUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyCountUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherCacheUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherRemoteUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.HasNewLoveTrackUseCase_Factory;
import com.ixvirio.app.domain.interactor.loveTrack.MarkOneLoveTrackReadUseCase_Factory;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.LoveTrackRepository;
import com.ixvirio.app.domain.repository.WeatherRepository;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideAddTopicCheckUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideForumGetNotificationCountUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideForumHasNewEventUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideForumNotifyInfoUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideForumUserInfoUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideHomeMainCoupleInfoUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideHomeMainGoToSleepUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideUserMainAlarmUseCaseFactory;
import com.ixvirio.app.presentation.home.model.mapper.HomeMainCoupleInfoModelMapper_Factory;
import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;
import com.ixvirio.app.presentation.home.presenter.impl.ForumHomeNewPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.ForumHomeNewPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.HomeTogetherPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeTogetherPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.LoveTrackPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMainPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMainPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMePresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMePresenterImpl_Factory;
import com.ixvirio.app.presentation.home.presenter.impl.YiQiHaiPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.YiQiHaiPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.view.fragment.CoupleFragment;
import com.ixvirio.app.presentation.home.view.fragment.CoupleFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.HomeCouplesSayFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeCouplesSayFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.HomeMomentFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeMomentFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.HomeTogetherFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeTogetherFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMainDveloerFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMainDveloerFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMainFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMainFragment_MembersInjector;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment_MembersInjector;
import com.ixvirio.app.presentation.home.yiqihai.fragment.YiQiHaiFragment;
import com.ixvirio.app.presentation.home.yiqihai.fragment.YiQiHaiFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields come in three kinds. Those wrapped by DoubleCheck cache their first result. The
 * *_Factory fields are left unwrapped, so nothing here makes their get() return a shared object.
 * The nested adapter classes call back into the parent component on every get(). Moving a
 * dependency from one kind to another changes whether its consumers share it.
 */
public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  private AddLoveTrackReplyUseCase_Factory addLoveTrackReplyUseCaseProvider;

  private AddTopicCheckUseCase_Factory addTopicCheckUseCaseProvider;

  /**
   * Feeds XeaHttpParamsProcessor and both network APIs, so the app settings repository is read
   * from the parent each time one of those is built.
   */
  private AppSettingsRepositoryProvider appSettingsRepositoryProvider;

  private ContextProvider contextProvider;

  private DeleteLoveTrackReplyUseCase_Factory deleteLoveTrackReplyUseCaseProvider;

  private DeleteLoveTrackUseCase_Factory deleteLoveTrackUseCaseProvider;

  /**
   * Wrapped in DoubleCheck, so fragment() returns the same Fragment for as long as this component
   * object lives.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<ForumHomeNewPresenterImpl> forumHomeNewPresenterImplProvider;

  private ForumRepositoryProvider forumRepositoryProvider;

  private ForumUserRepositoryProvider forumUserRepositoryProvider;

  private GetLoveTrackLocalUseCase_Factory getLoveTrackLocalUseCaseProvider;

  private GetLoveTrackMoreUseCase_Factory getLoveTrackMoreUseCaseProvider;

  private GetLoveTrackNewReplyCountUseCase_Factory getLoveTrackNewReplyCountUseCaseProvider;

  private GetLoveTrackUseCase_Factory getLoveTrackUseCaseProvider;

  private GetWeatherCacheUseCase_Factory getWeatherCacheUseCaseProvider;

  private GetWeatherRemoteUseCase_Factory getWeatherRemoteUseCaseProvider;

  private GsonProvider gsonProvider;

  private HasNewLoveTrackUseCase_Factory hasNewLoveTrackUseCaseProvider;

  /**
   * Kept as a field because injectHomeMomentFragment reads userConfigRepository straight from the
   * parent instead of going through an adapter provider.
   */
  private HomeActivityComponent homeActivityComponent;

  private HomeMainCoupleInfoUseCase_Factory homeMainCoupleInfoUseCaseProvider;

  private HomeMainRepositoryProvider homeMainRepositoryProvider;

  private Provider<HomeSettingsPresenterImpl> homeSettingsPresenterImplProvider;

  private HomeStreetHasNewTaskUseCase_Factory homeStreetHasNewTaskUseCaseProvider;

  private HomeStreetRepositoryProvider homeStreetRepositoryProvider;

  private Provider<HomeTogetherPresenterImpl> homeTogetherPresenterImplProvider;

  private HttpErrorProcessProxyProvider httpErrorProcessProxyProvider;

  private LoveTrackApi_Factory loveTrackApiProvider;

  private LoveTrackDataRepository_Factory loveTrackDataRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck. The remote data source and the repository each call get() on it
   * separately, so this code does not make them share one sync object.
   */
  private LoveTrackDataSyncImpl_Factory loveTrackDataSyncImplProvider;

  private LoveTrackPresenterImpl_Factory loveTrackPresenterImplProvider;

  private LoveTrackRemoteDataSource_Factory loveTrackRemoteDataSourceProvider;

  private MarkOneLoveTrackReadUseCase_Factory markOneLoveTrackReadUseCaseProvider;

  private Provider<NewHomeMainPresenterImpl> newHomeMainPresenterImplProvider;

  private Provider<NewHomeMePresenterImpl> newHomeMePresenterImplProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private Provider<UseCase> provideAddTopicCheckUseCaseProvider;

  private Provider<UseCase> provideForumGetNotificationCountUseCaseProvider;

  private Provider<UseCase> provideForumHasNewEventUseCaseProvider;

  private Provider<ForumNotifyInfoUseCase> provideForumNotifyInfoUseCaseProvider;

  private Provider<UseCase> provideForumUserInfoUseCaseProvider;

  private Provider<UseCase> provideHomeMainCoupleInfoUseCaseProvider;

  private Provider<UseCase> provideHomeMainGoToSleepUseCaseProvider;

  private Provider<UseCase> provideHomeStreetHasNewTaskUseCaseProvider;

  private Provider<LoveTrackPresenter> provideLoveTrackPresenterProvider;

  /**
   * The single love track repository of this component. Because of DoubleCheck, all nine love
   * track use cases built below receive the same repository object.
   */
  private Provider<LoveTrackRepository> provideLoveTrackRepositoryProvider;

  private Provider<UseCase> provideUserMainAlarmUseCaseProvider;

  private Provider<WeatherRepository> provideWeatherRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  /**
   * Typed as the concrete use case and cached here, then wrapped a second time by
   * provideUserMainAlarmUseCaseProvider, which exposes it as a plain UseCase.
   */
  private Provider<UserMainAlarmUseCase> userMainAlarmUseCaseProvider;

  private WeatherApi_Factory weatherApiProvider;

  private WeatherDataRepository_Factory weatherDataRepositoryProvider;

  private WeatherRemoteDataSource_Factory weatherRemoteDataSourceProvider;

  private XeaHttpParamsProcessor_Factory xeaHttpParamsProcessorProvider;

  private Provider<YiQiHaiPresenterImpl> yiQiHaiPresenterImplProvider;
  
  /**
   * Reached only through Builder.build(), which has already rejected a missing module or parent
   * component, so initialize can read both builder fields without null checks.
   */
  private DaggerHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }
  
  /**
   * Entry point for creating a component: set both inputs on the returned Builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Each create() call captures the provider objects passed to it, so every field must be assigned
   * before it appears as an argument. Reading a field earlier would pass null into that factory
   * and fail later, at get() time. The unchecked and raw-type warnings come from the casts that
   * turn a DoubleCheck provider of a concrete class into a provider of its interface.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) 
  {
    // Memoized, so the module's fragment method runs at most once per component.
    this.fragmentProvider =
        DoubleCheck.provider(
            FragmentModule_FragmentFactory.create(builder.fragmentModule));
    this.homeActivityComponent = builder.homeActivityComponent;
    // The adapters built here do not call the parent yet; they call it on each get(). A null from
    // the parent therefore surfaces as a NullPointerException at first use, not during initialize.
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.homeActivityComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.homeActivityComponent);
    this.contextProvider = new ContextProvider(builder.homeActivityComponent);
    this.appSettingsRepositoryProvider =
        new AppSettingsRepositoryProvider(builder.homeActivityComponent);
    // Must follow the app settings adapter at 225, since the processor factory captures that
    // provider.
    this.xeaHttpParamsProcessorProvider =
        XeaHttpParamsProcessor_Factory.create(appSettingsRepositoryProvider);
    this.httpErrorProcessProxyProvider =
        new HttpErrorProcessProxyProvider(builder.homeActivityComponent);
    this.gsonProvider = new GsonProvider(builder.homeActivityComponent);
    // The love track API takes the same five dependencies, in the same order, as the weather API
    // built further down.
    this.loveTrackApiProvider =
        LoveTrackApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    // The sync object is built from the API and then handed both to the remote data source and to
    // the repository.
    this.loveTrackDataSyncImplProvider =
        LoveTrackDataSyncImpl_Factory.create(loveTrackApiProvider);
    this.loveTrackRemoteDataSourceProvider =
        LoveTrackRemoteDataSource_Factory.create(loveTrackApiProvider, loveTrackDataSyncImplProvider);
    // The local data source factory takes no inputs and is created inline, so it has no field of
    // its own.
    this.loveTrackDataRepositoryProvider =
        LoveTrackDataRepository_Factory.create(
            LoveTrackLocalDataSource_Factory.create(),
            loveTrackRemoteDataSourceProvider,
            loveTrackDataSyncImplProvider);
    // Without this cache each use case would build its own repository. The raw cast lets the
    // concrete repository provider be stored as a Provider of the LoveTrackRepository interface.
    this.provideLoveTrackRepositoryProvider =
        (Provider) DoubleCheck.provider(loveTrackDataRepositoryProvider);
    // The nine love track use case factories below are unwrapped. Every one takes the executor,
    // the post-execution thread and the cached repository, in that positional order.
    this.getLoveTrackUseCaseProvider =
        GetLoveTrackUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.getLoveTrackLocalUseCaseProvider =
        GetLoveTrackLocalUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.addLoveTrackReplyUseCaseProvider =
        AddLoveTrackReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.deleteLoveTrackReplyUseCaseProvider =
        DeleteLoveTrackReplyUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.markOneLoveTrackReadUseCaseProvider =
        MarkOneLoveTrackReadUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.getLoveTrackMoreUseCaseProvider =
        GetLoveTrackMoreUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.getLoveTrackNewReplyCountUseCaseProvider =
        GetLoveTrackNewReplyCountUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.hasNewLoveTrackUseCaseProvider =
        HasNewLoveTrackUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    this.deleteLoveTrackUseCaseProvider =
        DeleteLoveTrackUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, provideLoveTrackRepositoryProvider);
    // The presenter factory takes all nine use case factories in a fixed positional order, which
    // has to match the factory's create signature.
    this.loveTrackPresenterImplProvider =
        LoveTrackPresenterImpl_Factory.create(
            getLoveTrackUseCaseProvider,
            getLoveTrackLocalUseCaseProvider,
            addLoveTrackReplyUseCaseProvider,
            deleteLoveTrackReplyUseCaseProvider,
            markOneLoveTrackReadUseCaseProvider,
            getLoveTrackMoreUseCaseProvider,
            getLoveTrackNewReplyCountUseCaseProvider,
            hasNewLoveTrackUseCaseProvider,
            deleteLoveTrackUseCaseProvider);
    // Cached and cast to the LoveTrackPresenter interface, so every CoupleFragment injected by
    // this component receives the same presenter.
    this.provideLoveTrackPresenterProvider =
        (Provider) DoubleCheck.provider(loveTrackPresenterImplProvider);
    this.homeMainRepositoryProvider =
        new HomeMainRepositoryProvider(builder.homeActivityComponent);
    // Two layers of caching apply here. This provider fixes the concrete use case on its first
    // get(), and the module provider at 296 fixes the UseCase it returns from that object.
    this.userMainAlarmUseCaseProvider =
        DoubleCheck.provider(
            UserMainAlarmUseCase_Factory.create(
                homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideUserMainAlarmUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideUserMainAlarmUseCaseFactory.create(
                userMainAlarmUseCaseProvider));
    // The concrete factory is unwrapped, but the module provider at 303 is cached, so one couple
    // info UseCase per component still reaches both home presenters.
    this.homeMainCoupleInfoUseCaseProvider =
        HomeMainCoupleInfoUseCase_Factory.create(
            homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideHomeMainCoupleInfoUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideHomeMainCoupleInfoUseCaseFactory.create(
                homeMainCoupleInfoUseCaseProvider));
    // Built directly by the module method from the repository, the executor and the post-execution
    // thread, with no separate concrete factory field.
    this.provideHomeMainGoToSleepUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideHomeMainGoToSleepUseCaseFactory.create(
                homeMainRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.forumUserRepositoryProvider =
        new ForumUserRepositoryProvider(builder.homeActivityComponent);
    // This cached use case is shared by three presenters: the new home main, forum home and new
    // home me presenters.
    this.provideForumUserInfoUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideForumUserInfoUseCaseFactory.create(
                forumUserRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.weatherApiProvider =
        WeatherApi_Factory.create(
            contextProvider,
            xeaHttpParamsProcessorProvider,
            httpErrorProcessProxyProvider,
            gsonProvider,
            appSettingsRepositoryProvider);
    this.weatherRemoteDataSourceProvider =
        WeatherRemoteDataSource_Factory.create(weatherApiProvider);
    // Unlike the love track repository, the weather repository takes only a local source created
    // inline and a remote source, with no sync object.
    this.weatherDataRepositoryProvider =
        WeatherDataRepository_Factory.create(
            WeatherLocalDataSource_Factory.create(), weatherRemoteDataSourceProvider);
    // Cached, so the remote and cache weather use cases both read and write through one repository
    // object.
    this.provideWeatherRepositoryProvider =
        (Provider) DoubleCheck.provider(weatherDataRepositoryProvider);
    // Here the repository is the first argument, whereas the love track use cases put it last.
    // Arguments are positional, so the order must follow each factory's own create signature.
    this.getWeatherRemoteUseCaseProvider =
        GetWeatherRemoteUseCase_Factory.create(
            provideWeatherRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.getWeatherCacheUseCaseProvider =
        GetWeatherCacheUseCase_Factory.create(
            provideWeatherRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // Takes seven inputs. The alarm, couple info, go-to-sleep and forum user info use cases are
    // cached and shared. The mapper and the two weather use cases come from unwrapped factories.
    this.newHomeMainPresenterImplProvider =
        DoubleCheck.provider(
            NewHomeMainPresenterImpl_Factory.create(
                provideUserMainAlarmUseCaseProvider,
                provideHomeMainCoupleInfoUseCaseProvider,
                HomeMainCoupleInfoModelMapper_Factory.create(),
                provideHomeMainGoToSleepUseCaseProvider,
                provideForumUserInfoUseCaseProvider,
                getWeatherRemoteUseCaseProvider,
                getWeatherCacheUseCaseProvider));
    // Adapter for the home street repository; it is only used by the has-new-task use case.
    this.homeStreetRepositoryProvider =
        new HomeStreetRepositoryProvider(builder.homeActivityComponent);
    this.homeStreetHasNewTaskUseCaseProvider =
        HomeStreetHasNewTaskUseCase_Factory.create(
            homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.provideHomeStreetHasNewTaskUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory.create(
                homeStreetHasNewTaskUseCaseProvider));
    // The settings presenter depends only on the has-new-task use case, which is cached.
    this.homeSettingsPresenterImplProvider =
        DoubleCheck.provider(
            HomeSettingsPresenterImpl_Factory.create(provideHomeStreetHasNewTaskUseCaseProvider));
    // One forum repository adapter feeds four forum use cases: notification count, has-new-event,
    // add topic check and notify info.
    this.forumRepositoryProvider = new ForumRepositoryProvider(builder.homeActivityComponent);
    this.provideForumGetNotificationCountUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideForumGetNotificationCountUseCaseFactory.create(
                forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.provideForumHasNewEventUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideForumHasNewEventUseCaseFactory.create(
                forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // Argument order here is executor, post-execution thread, then repository, the same as the
    // love track use cases.
    this.addTopicCheckUseCaseProvider =
        AddTopicCheckUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, forumRepositoryProvider);
    this.provideAddTopicCheckUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideAddTopicCheckUseCaseFactory.create(addTopicCheckUseCaseProvider));
    this.provideForumNotifyInfoUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideForumNotifyInfoUseCaseFactory.create(
                forumRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // Besides its five use cases, this presenter receives the forum user repository provider
    // itself, the same adapter that feeds the forum user info use case.
    this.forumHomeNewPresenterImplProvider =
        DoubleCheck.provider(
            ForumHomeNewPresenterImpl_Factory.create(
                provideForumUserInfoUseCaseProvider,
                provideForumGetNotificationCountUseCaseProvider,
                provideForumHasNewEventUseCaseProvider,
                provideAddTopicCheckUseCaseProvider,
                provideForumNotifyInfoUseCaseProvider,
                forumUserRepositoryProvider));
    // Receives the same seven inputs as the new home main presenter, so both presenters share the
    // cached use cases. Each presenter still gets its own mapper from the unwrapped mapper
    // factory.
    this.newHomeMePresenterImplProvider =
        DoubleCheck.provider(
            NewHomeMePresenterImpl_Factory.create(
                provideUserMainAlarmUseCaseProvider,
                provideHomeMainCoupleInfoUseCaseProvider,
                HomeMainCoupleInfoModelMapper_Factory.create(),
                provideHomeMainGoToSleepUseCaseProvider,
                provideForumUserInfoUseCaseProvider,
                getWeatherRemoteUseCaseProvider,
                getWeatherCacheUseCaseProvider));
    // These two presenters take no dependencies but are still cached, so repeated injections from
    // this component reuse one object.
    this.homeTogetherPresenterImplProvider =
        DoubleCheck.provider(HomeTogetherPresenterImpl_Factory.create());
    this.yiQiHaiPresenterImplProvider =
        DoubleCheck.provider(YiQiHaiPresenterImpl_Factory.create());
  }
  
  @Override
  public Fragment fragment() {
    // Same Fragment on every call, because the provider was wrapped in DoubleCheck during
    // initialize.
    return fragmentProvider.get();
  }
  
  /**
   * Each inject overload only forwards to a private helper that sets the fragment's fields through
   * its members injector.
   */
  @Override
  public void inject(HomeMomentFragment momentFragment) 
  {
    injectHomeMomentFragment(momentFragment);
  }
  
  @Override
  public void inject(CoupleFragment loveTrackFragment) 
  {
    injectCoupleFragment(loveTrackFragment);
  }

  /**
   * LHomeMainFragment and LHomeMainDveloerFragment both receive the one cached
   * NewHomeMainPresenterImpl, so the two share its state when injected by the same component.
   */
  @Override
  public void inject(LHomeMainFragment lHomeMainFragment) {
    injectLHomeMainFragment(lHomeMainFragment);
  }

  @Override
  public void inject(HomeSettingsDeveloperFragment homeSettingsDeveloperFragment) {
    injectHomeSettingsDeveloperFragment(homeSettingsDeveloperFragment);
  }

  @Override
  public void inject(LHomeMainDveloerFragment lHomeMainDveloerFragment) {
    injectLHomeMainDveloerFragment(lHomeMainDveloerFragment);
  }

  @Override
  public void inject(HomeCouplesSayFragment homeCouplesSayFragment) {
    injectHomeCouplesSayFragment(homeCouplesSayFragment);
  }

  @Override
  public void inject(LHomeMeFragment lHomeMeFragment) {
    injectLHomeMeFragment(lHomeMeFragment);
  }

  @Override
  public void inject(HomeTogetherFragment homeTogetherFragment) {
    injectHomeTogetherFragment(homeTogetherFragment);
  }

  @Override
  public void inject(YiQiHaiFragment yiQiHaiFragment) {
    injectYiQiHaiFragment(yiQiHaiFragment);
  }

  /**
   * Asks the parent for the repository on every injection, with no caching here. A null result
   * throws NullPointerException with the message below instead of leaving the field null.
   */
  private HomeMomentFragment injectHomeMomentFragment(HomeMomentFragment instance) 
  {
    HomeMomentFragment_MembersInjector.injectMUserConfigRepository(instance,
        Preconditions.checkNotNull(
            homeActivityComponent.userConfigRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Leaves the fragment untouched. Java picks an overload by static type, so a subclass held in a
   * BaseFragment variable lands here and not in its specific inject method.
   */
  @Override
  public void inject(BaseFragment baseFragment) {}

  /**
   * Injects the cached LoveTrackPresenter; the first call triggers building the whole love track
   * chain from API to repository to use cases.
   */
  private CoupleFragment injectCoupleFragment(CoupleFragment instance) {
    CoupleFragment_MembersInjector.injectMPresenter(instance, provideLoveTrackPresenterProvider.get());
    return instance;
  }

  private LHomeMainFragment injectLHomeMainFragment(LHomeMainFragment instance) {
    LHomeMainFragment_MembersInjector.injectMPresenter(instance, newHomeMainPresenterImplProvider.get());
    return instance;
  }

  /**
   * The settings developer fragment gets the cached settings presenter, built on the first
   * injection.
   */
  private HomeSettingsDeveloperFragment injectHomeSettingsDeveloperFragment(HomeSettingsDeveloperFragment instance) {
    HomeSettingsDeveloperFragment_MembersInjector.injectMPresenter(instance, homeSettingsPresenterImplProvider.get());
    return instance;
  }

  private LHomeMainDveloerFragment injectLHomeMainDveloerFragment(LHomeMainDveloerFragment instance) {
    LHomeMainDveloerFragment_MembersInjector.injectMPresenter(instance, newHomeMainPresenterImplProvider.get());
    return instance;
  }

  /**
   * The first call builds the forum home presenter and, through it, any forum use cases not yet
   * cached.
   */
  private HomeCouplesSayFragment injectHomeCouplesSayFragment(HomeCouplesSayFragment instance) {
    HomeCouplesSayFragment_MembersInjector.injectMPresenter(instance, forumHomeNewPresenterImplProvider.get());
    return instance;
  }

  /**
   * Gets the cached new home me presenter, which is a different object from the one given to
   * LHomeMainFragment.
   */
  private LHomeMeFragment injectLHomeMeFragment(LHomeMeFragment instance) {
    LHomeMeFragment_MembersInjector.injectMPresenter(instance, newHomeMePresenterImplProvider.get());
    return instance;
  }

  /**
   * The together and YiQiHai fragments get presenters that have no dependencies.
   */
  private HomeTogetherFragment injectHomeTogetherFragment(HomeTogetherFragment instance) {
    HomeTogetherFragment_MembersInjector.injectMPresenter(instance, homeTogetherPresenterImplProvider.get());
    return instance;
  }

  private YiQiHaiFragment injectYiQiHaiFragment(YiQiHaiFragment instance) {
    YiQiHaiFragment_MembersInjector.injectMPresenter(instance, yiQiHaiPresenterImplProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Both must be set before build(), and each setter rejects
   * null at once.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private HomeActivityComponent homeActivityComponent;
    
    private Builder() {
    }
    
    /**
     * The module is checked first, so when both inputs are missing the error names FragmentModule.
     * Each successful call builds a new component with its own caches.
     */
    public HomeFragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (homeActivityComponent == null) {
        throw new IllegalStateException(
            HomeActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }
    
    /**
     * A null argument throws NullPointerException here, not at build(). Calling the setter again
     * replaces the earlier module, and the method returns this so calls can be chained.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
    
    /**
     * Same rules as the module setter: null is rejected immediately and a later call overwrites
     * the earlier value.
     */
    public Builder homeActivityComponent(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = Preconditions.checkNotNull(homeActivityComponent);
      return this;
    }
  }
  
  /**
   * Each nested adapter holds the parent component and forwards get() to one of its methods. A
   * null result is turned into NullPointerException so it never reaches a factory.
   */
  private static class HomeMainRepositoryProvider implements Provider<HomeMainRepository> {
    private final HomeActivityComponent homeActivityComponent;
    
    HomeMainRepositoryProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public HomeMainRepository get() {
      // Nothing is cached here, so whether repeated get() calls return the same repository depends
      // entirely on the parent component.
      return Preconditions.checkNotNull(
          homeActivityComponent.homeMainRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final HomeActivityComponent homeActivityComponent;
    
    PostExecutionThreadProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public PostExecutionThread get() {
      // Used by every use case factory in this component as the thread on which results are
      // delivered.
      return Preconditions.checkNotNull(
          homeActivityComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final HomeActivityComponent homeActivityComponent;
    
    ThreadExecutorProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public ThreadExecutor get() {
      // Paired with the post-execution thread in every use case; the executor is the thread on
      // which the work runs.
      return Preconditions.checkNotNull(
          homeActivityComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ContextProvider implements Provider<Context> {
    private final HomeActivityComponent homeActivityComponent;
    
    ContextProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public Context get() {
      // Read by both the love track and the weather API factories.
      return Preconditions.checkNotNull(
          homeActivityComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class AppSettingsRepositoryProvider implements Provider<AppSettingsRepository> {
    private final HomeActivityComponent homeActivityComponent;
    
    AppSettingsRepositoryProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public AppSettingsRepository get() {
      // Also read through XeaHttpParamsProcessor, so a single API build may call
      // appSettingsRepository() on the parent more than once.
      return Preconditions.checkNotNull(
          homeActivityComponent.appSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class HttpErrorProcessProxyProvider implements Provider<HttpErrorProcessProxy> {
    private final HomeActivityComponent homeActivityComponent;
    
    HttpErrorProcessProxyProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public HttpErrorProcessProxy get() {
      // Passed to both APIs as their HTTP error handler.
      return Preconditions.checkNotNull(
          homeActivityComponent.httpErrorProcessProxy(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class GsonProvider implements Provider<Gson> {
    private final HomeActivityComponent homeActivityComponent;
    
    GsonProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }
    
    @Override
    public Gson get() {
      // Gives both APIs the parent's Gson instance.
      return Preconditions.checkNotNull(
          homeActivityComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class HomeStreetRepositoryProvider implements Provider<HomeStreetRepository> {
    private final HomeActivityComponent homeActivityComponent;

    HomeStreetRepositoryProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public HomeStreetRepository get() {
      // Only the home street has-new-task use case reads this adapter.
      return Preconditions.checkNotNull(
          homeActivityComponent.homeStreetRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ForumRepositoryProvider implements Provider<ForumRepository> {
    private final HomeActivityComponent homeActivityComponent;

    ForumRepositoryProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public ForumRepository get() {
      // The four forum use cases each call this adapter when they are built.
      return Preconditions.checkNotNull(
          homeActivityComponent.forumRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ForumUserRepositoryProvider implements Provider<ForumUserRepository> {
    private final HomeActivityComponent homeActivityComponent;

    ForumUserRepositoryProvider(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public ForumUserRepository get() {
      // Read both by the forum user info use case and directly by the forum home presenter.
      return Preconditions.checkNotNull(
          homeActivityComponent.forumUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
