/*
 * Builds the dependency graph for the home settings fragment and injects its presenter. The
 * Builder collects a FragmentModule and the parent HomeActivityComponent, and build() refuses to
 * continue unless both are set. The constructor then wires every provider once in initialize. The
 * repository, thread executor and post-execution thread are pulled from the parent component on
 * demand through three small adapter providers; they feed the has-new-task use case, which in turn
 * feeds the presenter. inject(HomeSettingsFragment) then writes that presenter into the fragment's
 * mPresenter member.
 */
package com.ixvirio.app.presentation.home.internal.di.components;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.home.HomeStreetHasNewTaskUseCase_Factory;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl_Factory;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHomeSettingComponent implements HomeSettingComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so every injection through one component instance
   * receives the same presenter object.
   */
  private Provider<HomeSettingsPresenterImpl> homeSettingsPresenterImplProvider;

  private Provider<Fragment> fragmentProvider;

  private com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_homeStreetRepository
      homeStreetRepositoryProvider;

  private com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_threadExecutor
      threadExecutorProvider;

  private com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_postExecutionThread
      postExecutionThreadProvider;

  private HomeStreetHasNewTaskUseCase_Factory homeStreetHasNewTaskUseCaseProvider;

  private Provider<UseCase> provideHomeStreetHasNewTaskUseCaseProvider;

  private DaggerHomeSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory captures the provider fields
   * passed to it at creation time. Building a consumer before its inputs would hand it a null
   * provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value produced by the module's factory, so fragment() returns
    // the same instance on every call for the life of this component.
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(builder.fragmentModule));

    // These three adapters are not cached here, so each get() asks the parent component again.
    this.homeStreetRepositoryProvider =
        new com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_homeStreetRepository(
            builder.homeActivityComponent);

    this.threadExecutorProvider =
        new com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_threadExecutor(
            builder.homeActivityComponent);

    this.postExecutionThreadProvider =
        new com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_postExecutionThread(
            builder.homeActivityComponent);

    // This factory is unscoped on its own. The DoubleCheck wrapper below caches the UseCase that
    // the module method produces from it, so one UseCase is shared per component.
    this.homeStreetHasNewTaskUseCaseProvider =
        HomeStreetHasNewTaskUseCase_Factory.create(
            homeStreetRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);

    this.provideHomeStreetHasNewTaskUseCaseProvider =
        DoubleCheck.provider(
            HomeFragmentModule_ProvideHomeStreetHasNewTaskUseCaseFactory.create(
                homeStreetHasNewTaskUseCaseProvider));

    this.homeSettingsPresenterImplProvider =
        DoubleCheck.provider(
            HomeSettingsPresenterImpl_Factory.create(
                provideHomeStreetHasNewTaskUseCaseProvider));
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(BaseFragment baseFragment) {}

  @Override
  public void inject(HomeSettingsFragment homeSettingsFragment) {
    injectHomeSettingsFragment(homeSettingsFragment);
  }

  /**
   * Returns the same instance it was given. The presenter comes from the scoped provider, so
   * repeated injections reuse one presenter.
   */
  private HomeSettingsFragment injectHomeSettingsFragment(HomeSettingsFragment instance) {
    HomeSettingsFragment_MembersInjector.injectMPresenter(
        instance, homeSettingsPresenterImplProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private HomeActivityComponent homeActivityComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. The module is checked first, and the exception names the class of
     * whichever one is missing.
     */
    public HomeSettingComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (homeActivityComponent == null) {
        throw new IllegalStateException(
            HomeActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeSettingComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so build() can only report this input
     * as missing if the setter was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder homeActivityComponent(HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = Preconditions.checkNotNull(homeActivityComponent);
      return this;
    }
  }

  /**
   * Adapts a parent-component method to Provider. get() forwards on every call, and a null result
   * raises a NullPointerException with the given message.
   */
  private static class com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_homeStreetRepository
      implements Provider<HomeStreetRepository> {
    private final HomeActivityComponent homeActivityComponent;

    com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_homeStreetRepository(
        HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public HomeStreetRepository get() {
      return Preconditions.checkNotNull(
          homeActivityComponent.homeStreetRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check as the repository adapter, but for the thread executor.
   */
  private static class com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_threadExecutor
      implements Provider<ThreadExecutor> {
    private final HomeActivityComponent homeActivityComponent;

    com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_threadExecutor(
        HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public ThreadExecutor get() {
      return Preconditions.checkNotNull(
          homeActivityComponent.threadExecutor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding and null check as the repository adapter, but for the post-execution thread.
   */
  private static class com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_postExecutionThread
      implements Provider<PostExecutionThread> {
    private final HomeActivityComponent homeActivityComponent;

    com_ixvirio_app_presentation_home_internal_di_components_HomeActivityComponent_postExecutionThread(
        HomeActivityComponent homeActivityComponent) {
      this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public PostExecutionThread get() {
      return Preconditions.checkNotNull(
          homeActivityComponent.postExecutionThread(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
