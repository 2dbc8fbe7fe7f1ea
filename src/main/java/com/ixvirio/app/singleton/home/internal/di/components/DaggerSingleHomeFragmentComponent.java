/*
 * Builds the fragment-level injector for the single-user home screens. A Builder takes the
 * activity-level component, the constructor wires a graph of providers on top of it, and each
 * inject method gives one fragment type its dependencies. Repositories, executors and main-thread
 * objects are fetched from the parent each time a provider's get() runs. The presenters and the
 * home-street use case are wrapped in DoubleCheck, so each is built at most once per component
 * instance and shared by every fragment that component injects. initialize must set the executor
 * providers before initializeSingle reads them.
 */
package com.ixvirio.app.singleton.home.internal.di.components;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.HomeStreetHasNewTaskUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetInviteShareContentUseCase_Factory;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment_MembersInjector;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.SpouseSearchPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.view.fragment.SingleFragment;
import com.ixvirio.app.singleton.home.view.fragment.SingleFragment_MembersInjector;
import com.ixvirio.app.domain.interactor.account.LogoutUseCase;
import com.ixvirio.app.domain.interactor.friend.ClearFriendUnReadUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.ClearMsgRecordUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.DealInviteUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.GetDialogListUseCase_Factory;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetPersonListUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.GetVerifyInfoUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.LikePersonUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UnbindPlatformUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UpdateSingleAvatarUseCase_Factory;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase_Factory;
import com.ixvirio.app.domain.repository.FriendRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;
import com.ixvirio.app.singleton.home.presenter.FriendsPresenter;
import com.ixvirio.app.singleton.home.presenter.ProfilePreviewPresenter;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchAccountPresenter;
import com.ixvirio.app.singleton.home.presenter.SwipingPresenter;
import com.ixvirio.app.singleton.home.presenter.UploadAvatarPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.FriendsPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.ProfilePreviewPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.ProfilePreviewPresenterImpl_MembersInjector;
import com.ixvirio.app.singleton.home.presenter.impl.SpouseSearchAccountPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.SwipingPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.presenter.impl.UploadAvatarPresenterImpl_Factory;
import com.ixvirio.app.singleton.home.view.fragment.GreenerFragment;
import com.ixvirio.app.singleton.home.view.fragment.GreenerFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.LeftDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.LeftDrawerFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.ProfilePreviewFragment;
import com.ixvirio.app.singleton.home.view.fragment.ProfilePreviewFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.RightDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.RightDrawerFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchAccountFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchAccountFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchDrawerFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchSettingFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchSettingFragment_MembersInjector;
import com.ixvirio.app.singleton.home.view.fragment.SwipingFragment;
import com.ixvirio.app.singleton.home.view.fragment.SwipingFragment_MembersInjector;

import dagger.internal.MembersInjectors;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The raw-type casts below turn factories of implementation classes into providers of their
 * interface types; this suppression keeps those casts from warning.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSingleHomeFragmentComponent implements SingleHomeFragmentComponent {
  // Shared by the invite-share, verify-info and unbind-platform use cases. Each get() asks the
  // parent again and fails if the parent returns null.
  private BindingRepositoryProvider bindingRepositoryProvider;

  // Passed to every use case factory in this class; the logout use case alone reads the executor
  // from the parent directly.
  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private GetInviteShareContentUseCase_Factory getInviteShareContentUseCaseProvider;

  private SpouseSearchPresenterImpl_Factory spouseSearchPresenterImplProvider;

  // Memoized: the first get() builds one SpouseSearchPresenterImpl and later calls return that
  // same object, so SingleFragment and SpouseSearchFragment injected by one component share a
  // presenter.
  private Provider<SpouseSearchPresenter> provideSpouseSearchPresenterProvider;

  private HomeStreetRepositoryProvider homeStreetRepositoryProvider;

  private HomeStreetHasNewTaskUseCase_Factory homeStreetHasNewTaskUseCaseProvider;

  // Typed as plain UseCase because that is what the HomeFragmentModule factory yields; only
  // HomeSettingsPresenterImpl consumes it.
  private Provider<UseCase> provideHomeStreetHasNewTaskUseCaseProvider;

  // Memoized, so every HomeSettingsDeveloperFragment injected by one component gets the same
  // presenter, which holds the same use case.
  private Provider<HomeSettingsPresenterImpl> homeSettingsPresenterImplProvider;

  // Set in initializeSingle and read by the inject methods through method references. It is
  // non-null once the constructor returns, because build rejects a missing parent.
  private SingleHomeActivityComponent parent;

  private Provider<FriendsPresenter> friendsPresenterProvider;

  private Provider<ProfilePreviewPresenter> profilePreviewPresenterProvider;

  private Provider<SpouseSearchAccountPresenter> spouseSearchAccountPresenterProvider;

  private Provider<SwipingPresenter> swipingPresenterProvider;

  private Provider<UploadAvatarPresenter> uploadAvatarPresenterProvider;

  // Not memoized: each get() builds a new LogoutUseCase from whatever the parent returns at that
  // moment.
  private Provider<LogoutUseCase> logoutUseCaseProvider;

  // Reached only through Builder.build, which has already checked that the parent component is
  // set.
  private DaggerSingleHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The factories created below capture these provider objects at creation, so the providers
    // must be assigned first. The parent itself is not called until some provider's get() runs.
    this.bindingRepositoryProvider = new BindingRepositoryProvider(builder.singleHomeActivityComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.singleHomeActivityComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.singleHomeActivityComponent);
    this.getInviteShareContentUseCaseProvider = GetInviteShareContentUseCase_Factory.create(bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.spouseSearchPresenterImplProvider = SpouseSearchPresenterImpl_Factory.create(getInviteShareContentUseCaseProvider);
    // DoubleCheck caches the first presenter built. The raw cast retypes the impl factory as a
    // provider of the SpouseSearchPresenter interface.
    this.provideSpouseSearchPresenterProvider = DoubleCheck.provider((Provider) spouseSearchPresenterImplProvider);
    this.homeStreetRepositoryProvider = new HomeStreetRepositoryProvider(builder.singleHomeActivityComponent);
    this.homeStreetHasNewTaskUseCaseProvider = HomeStreetHasNewTaskUseCase_Factory.create(homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The module's provide method wraps the concrete use case factory, and DoubleCheck keeps that
    // wrapped use case to one instance.
    this.provideHomeStreetHasNewTaskUseCaseProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory.create(homeStreetHasNewTaskUseCaseProvider));
    this.homeSettingsPresenterImplProvider = DoubleCheck.provider(HomeSettingsPresenterImpl_Factory.create(provideHomeStreetHasNewTaskUseCaseProvider));
    // Must run last because initializeSingle hands threadExecutorProvider,
    // postExecutionThreadProvider and bindingRepositoryProvider to new factories. If it ran
    // earlier, those fields would still be null and the factories would capture nulls.
    initializeSingle(builder.singleHomeActivityComponent);
  }

  /**
   * The presenters of the drawer home's fragments, each kept once per instance of this component, on
   * the repositories of the parent.
   */
  @SuppressWarnings("unchecked")
  private void initializeSingle(SingleHomeActivityComponent parent) {
    // Stored so the inject methods can reach the parent's accessors later.
    this.parent = parent;
    // These method references put off each call to the parent until get(). Unlike the nested
    // provider classes, they do not check for a null result.
    Provider<FriendRepository> friends = parent::friendRepository;
    Provider<SwipingPersonRepository> persons = parent::swipingPersonRepository;
    Provider<SingleProfileRepository> profile = parent::singleProfileRepository;
    // Six friend-side use cases: five read the friend repository and the message-record one reads
    // the message repository. MembersInjectors.noOp() means no field injection is done on the use
    // cases after they are built.
    this.friendsPresenterProvider = DoubleCheck.provider((Provider) FriendsPresenterImpl_Factory.create(
        DealInviteUseCase_Factory.create(MembersInjectors.noOp(), friends, threadExecutorProvider, postExecutionThreadProvider),
        DeletedFriendUseCase_Factory.create(MembersInjectors.noOp(), friends, threadExecutorProvider, postExecutionThreadProvider),
        ClearMsgRecordUseCase_Factory.create(MembersInjectors.noOp(), parent::messageRepository, threadExecutorProvider, postExecutionThreadProvider),
        GetFriendsUseCase_Factory.create(MembersInjectors.noOp(), friends, threadExecutorProvider, postExecutionThreadProvider),
        ClearFriendUnReadUseCase_Factory.create(MembersInjectors.noOp(), friends, threadExecutorProvider, postExecutionThreadProvider),
        GetDialogListUseCase_Factory.create(MembersInjectors.noOp(), friends, threadExecutorProvider, postExecutionThreadProvider)));
    // The single-info use case reaches the presenter through a members injector applied after
    // construction, not through a constructor argument.
    this.profilePreviewPresenterProvider = DoubleCheck.provider((Provider) ProfilePreviewPresenterImpl_Factory.create(
        ProfilePreviewPresenterImpl_MembersInjector.create(
            GetSingleInfoUseCase_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, profile))));
    // Both use cases share bindingRepositoryProvider with the invite-share use case built in
    // initialize.
    this.spouseSearchAccountPresenterProvider = DoubleCheck.provider((Provider) SpouseSearchAccountPresenterImpl_Factory.create(
        GetVerifyInfoUseCase_Factory.create(bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider),
        UnbindPlatformUseCase_Factory.create(bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider)));
    // The single-info use case here comes from its own factory, separate from the profile preview
    // presenter's. GetSingleInfo and UpdateSingleInfo factories take the repository last, while
    // the others take it second, following each factory's signature.
    this.swipingPresenterProvider = DoubleCheck.provider((Provider) SwipingPresenterImpl_Factory.create(
        GetPersonListUseCase_Factory.create(MembersInjectors.noOp(), persons, threadExecutorProvider, postExecutionThreadProvider),
        LikePersonUseCase_Factory.create(MembersInjectors.noOp(), persons, threadExecutorProvider, postExecutionThreadProvider),
        UpdateSingleAvatarUseCase_Factory.create(MembersInjectors.noOp(), profile, threadExecutorProvider, postExecutionThreadProvider),
        GetSingleInfoUseCase_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, profile)));
    // Kept apart from swipingPresenterProvider although SwipingFragment receives both presenters.
    this.uploadAvatarPresenterProvider = DoubleCheck.provider((Provider) UploadAvatarPresenterImpl_Factory.create(
        UpdateSingleInfoUseCase_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, profile)));
    // Reads accountRepository, threadExecutor and postExecutionThread from the parent on every
    // get(), so a new use case is made for each fragment injection.
    this.logoutUseCaseProvider = () -> new LogoutUseCase(parent.accountRepository(), parent.threadExecutor(), parent.postExecutionThread());
  }

  // Delegates to a helper that calls the presenter provider's get() right away.
  @Override
  public void inject(SingleFragment fragment) {
    injectSingleFragment(fragment);
  }

  @Override
  public void inject(HomeSettingsDeveloperFragment fragment) {
    injectHomeSettingsDeveloperFragment(fragment);
  }

  // A new members injector is built on every call. The parent's objects are fetched only when
  // injectMembers runs its providers.
  @Override
  public void inject(GreenerFragment fragment) {
    GreenerFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, parent::appInfo, parent::userRepository,
        parent::userConfigRepository, parent::appSettingsRepository).injectMembers(fragment);
  }

  @Override
  public void inject(LeftDrawerFragment fragment) {
    // Needs no presenter, only the parent's fragment proxy, main handler and account repository.
    LeftDrawerFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, parent::accountRepository)
        .injectMembers(fragment);
  }

  @Override
  public void inject(ProfilePreviewFragment fragment) {
    // Shares the memoized preview presenter with every other ProfilePreviewFragment injected by
    // this component.
    ProfilePreviewFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, profilePreviewPresenterProvider,
        parent::userRepository, parent::appSettingsRepository, parent::urlCreator).injectMembers(fragment);
  }

  @Override
  public void inject(RightDrawerFragment fragment) {
    // The friends presenter is memoized, so each right drawer injected by one component sees the
    // same friend and dialog state.
    RightDrawerFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, friendsPresenterProvider)
        .injectMembers(fragment);
  }

  @Override
  public void inject(SpouseSearchAccountFragment fragment) {
    SpouseSearchAccountFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, spouseSearchAccountPresenterProvider)
        .injectMembers(fragment);
  }

  @Override
  public void inject(SpouseSearchDrawerFragment fragment) {
    // Receives only the two base objects every fragment here gets: the fragment proxy and the main
    // handler.
    SpouseSearchDrawerFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler).injectMembers(fragment);
  }

  @Override
  public void inject(SpouseSearchFragment fragment) {
    // Same memoized presenter that injectSingleFragment sets on SingleFragment.
    SpouseSearchFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, provideSpouseSearchPresenterProvider,
        parent::appSettingsRepository).injectMembers(fragment);
  }

  @Override
  public void inject(SpouseSearchSettingFragment fragment) {
    // logoutUseCaseProvider is not memoized, so each injection that resolves it yields its own
    // LogoutUseCase.
    SpouseSearchSettingFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, parent::appInfo, logoutUseCaseProvider)
        .injectMembers(fragment);
  }

  @Override
  public void inject(SwipingFragment fragment) {
    // Both presenter providers are memoized, so re-injecting a SwipingFragment from the same
    // component reuses both presenters.
    SwipingFragment_MembersInjector.create(parent::fragmentProxy, parent::mainHandler, swipingPresenterProvider,
        uploadAvatarPresenterProvider, parent::appSettingsRepository).injectMembers(fragment);
  }

  // The first SingleFragment injection is what builds the shared presenter, through get(). The
  // instance is returned for chaining, but inject ignores it.
  private SingleFragment injectSingleFragment(SingleFragment instance) {
    SingleFragment_MembersInjector.injectMPresenter(instance, provideSpouseSearchPresenterProvider.get());
    return instance;
  }

  // Same pattern as injectSingleFragment; the presenter and its use case are built on the first
  // call only.
  private HomeSettingsDeveloperFragment injectHomeSettingsDeveloperFragment(HomeSettingsDeveloperFragment instance) {
    HomeSettingsDeveloperFragment_MembersInjector.injectMPresenter(instance, homeSettingsPresenterImplProvider.get());
    return instance;
  }

  // Wraps the parent's accessor so that a null repository fails at get() with a
  // NullPointerException carrying the message, instead of reaching a use case.
  private static class BindingRepositoryProvider implements Provider<BindingRepository> {
    private final SingleHomeActivityComponent singleHomeActivityComponent;

    BindingRepositoryProvider(SingleHomeActivityComponent singleHomeActivityComponent) {
      this.singleHomeActivityComponent = singleHomeActivityComponent;
    }

    @Override
    public BindingRepository get() {
      return Preconditions.checkNotNull(singleHomeActivityComponent.bindingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same null check as BindingRepositoryProvider, applied to the worker-side executor the use
  // cases run on.
  private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
    private final SingleHomeActivityComponent singleHomeActivityComponent;

    ThreadExecutorProvider(SingleHomeActivityComponent singleHomeActivityComponent) {
      this.singleHomeActivityComponent = singleHomeActivityComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(singleHomeActivityComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same null check, applied to the thread that use case results are posted back to.
  private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
    private final SingleHomeActivityComponent singleHomeActivityComponent;

    PostExecutionThreadProvider(SingleHomeActivityComponent singleHomeActivityComponent) {
      this.singleHomeActivityComponent = singleHomeActivityComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(singleHomeActivityComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only by the home-street use case built in initialize.
  private static class HomeStreetRepositoryProvider implements Provider<HomeStreetRepository> {
    private final SingleHomeActivityComponent singleHomeActivityComponent;

    HomeStreetRepositoryProvider(SingleHomeActivityComponent singleHomeActivityComponent) {
      this.singleHomeActivityComponent = singleHomeActivityComponent;
    }

    @Override
    public HomeStreetRepository get() {
      return Preconditions.checkNotNull(singleHomeActivityComponent.homeStreetRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Its only state is the activity component, which build requires.
  public static final class Builder {
    private SingleHomeActivityComponent singleHomeActivityComponent;

    private Builder() {
    }

    public SingleHomeFragmentComponent build() {
      // Example: builder().build() with no parent throws an IllegalStateException naming
      // SingleHomeActivityComponent, before any provider exists.
      if (singleHomeActivityComponent == null) {
        throw new IllegalStateException(SingleHomeActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSingleHomeFragmentComponent(this);
    }

    /**
     * @deprecated {@link FragmentModule} is not used by this component; this method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // It still rejects a null argument, so fragmentModule(null) throws even though the module is
      // dropped.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder singleHomeActivityComponent(SingleHomeActivityComponent singleHomeActivityComponent) {
      // A null is rejected here, so the check in build only catches the case where this setter was
      // never called.
      this.singleHomeActivityComponent = Preconditions.checkNotNull(singleHomeActivityComponent);
      return this;
    }
  }
}
