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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fragment-level injector built on a SingleHomeActivityComponent. Repositories and threads come
 * from that parent. Bindings wrapped in DoubleCheck are kept once per instance of this component.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerSingleHomeFragmentComponent implements SingleHomeFragmentComponent {
  private BindingRepositoryProvider bindingRepositoryProvider;

  private ThreadExecutorProvider threadExecutorProvider;

  private PostExecutionThreadProvider postExecutionThreadProvider;

  private GetInviteShareContentUseCase_Factory getInviteShareContentUseCaseProvider;

  private SpouseSearchPresenterImpl_Factory spouseSearchPresenterImplProvider;

  private Provider<SpouseSearchPresenter> provideSpouseSearchPresenterProvider;

  private HomeStreetRepositoryProvider homeStreetRepositoryProvider;

  private HomeStreetHasNewTaskUseCase_Factory homeStreetHasNewTaskUseCaseProvider;

  private Provider<UseCase> provideHomeStreetHasNewTaskUseCaseProvider;

  private Provider<HomeSettingsPresenterImpl> homeSettingsPresenterImplProvider;

  private DaggerSingleHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters. Each factory keeps the providers handed to it, so every provider must be
    // assigned before the line that passes it on; a field read too early would still be null.
    this.bindingRepositoryProvider = new BindingRepositoryProvider(builder.singleHomeActivityComponent);
    this.threadExecutorProvider = new ThreadExecutorProvider(builder.singleHomeActivityComponent);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.singleHomeActivityComponent);
    // The thread executor and post-execution thread providers are shared by both use-case
    // factories, and each get() asks the parent component again.
    this.getInviteShareContentUseCaseProvider = GetInviteShareContentUseCase_Factory.create(bindingRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.spouseSearchPresenterImplProvider = SpouseSearchPresenterImpl_Factory.create(getInviteShareContentUseCaseProvider);
    // DoubleCheck builds the presenter on the first get() and returns that same object afterwards.
    // Every SingleFragment injected by this component therefore shares one SpouseSearchPresenter,
    // and its use case is built only once.
    this.provideSpouseSearchPresenterProvider = DoubleCheck.provider((Provider) spouseSearchPresenterImplProvider);
    this.homeStreetRepositoryProvider = new HomeStreetRepositoryProvider(builder.singleHomeActivityComponent);
    this.homeStreetHasNewTaskUseCaseProvider = HomeStreetHasNewTaskUseCase_Factory.create(homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    // The use case and the settings presenter are both memoized, so every
    // HomeSettingsDeveloperFragment injected here shares one presenter holding one use case.
    this.provideHomeStreetHasNewTaskUseCaseProvider = DoubleCheck.provider(HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory.create(homeStreetHasNewTaskUseCaseProvider));
    this.homeSettingsPresenterImplProvider = DoubleCheck.provider(HomeSettingsPresenterImpl_Factory.create(provideHomeStreetHasNewTaskUseCaseProvider));
  }

  @Override
  public void inject(SingleFragment fragment) {
    injectSingleFragment(fragment);
  }

  @Override
  public void inject(HomeSettingsDeveloperFragment fragment) {
    injectHomeSettingsDeveloperFragment(fragment);
  }

  // Sets fields on the fragment passed in. A fragment injected twice receives the same cached
  // presenter again.
  private SingleFragment injectSingleFragment(SingleFragment instance) {
    SingleFragment_MembersInjector.injectMPresenter(instance, provideSpouseSearchPresenterProvider.get());
    return instance;
  }

  private HomeSettingsDeveloperFragment injectHomeSettingsDeveloperFragment(HomeSettingsDeveloperFragment instance) {
    HomeSettingsDeveloperFragment_MembersInjector.injectMPresenter(instance, homeSettingsPresenterImplProvider.get());
    return instance;
  }

  // Adapts a parent provision method into a Provider without caching anything. A null from the
  // parent throws NullPointerException at get() time, not at build().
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

  public static final class Builder {
    private SingleHomeActivityComponent singleHomeActivityComponent;

    private Builder() {
    }

    /**
     * The parent component is the only required input. Without it, build() throws
     * IllegalStateException.
     */
    public SingleHomeFragmentComponent build() {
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
      // The module is ignored, but a null argument is still rejected with NullPointerException.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder singleHomeActivityComponent(SingleHomeActivityComponent singleHomeActivityComponent) {
      // Null is rejected at once, and a second call replaces the earlier parent.
      this.singleHomeActivityComponent = Preconditions.checkNotNull(singleHomeActivityComponent);
      return this;
    }
  }
}
