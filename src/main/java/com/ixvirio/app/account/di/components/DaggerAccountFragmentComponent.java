/*
 * Implements AccountFragmentComponent by handing each inject call to a members injector for that
 * fragment type. The Builder must receive an ActivityComponent before build(). initialize then
 * wraps three of that component's provision methods, fragmentProxy, mainHandler and
 * accountRepository, as Providers and gives the same three to all four injectors. Nothing is
 * cached here: every Provider.get calls back into the ActivityComponent, so any sharing of
 * instances comes from that component's own scoping.
 */
package com.ixvirio.app.account.di.components;

import android.os.Handler;

import com.ixvirio.app.account.controller.LoginAccountFragment;
import com.ixvirio.app.account.controller.LoginAccountFragment_MembersInjector;
import com.ixvirio.app.account.controller.LoginThirdPlatformFragment;
import com.ixvirio.app.account.controller.LoginThirdPlatformFragment_MembersInjector;
import com.ixvirio.app.account.controller.VerifyCodeFragment;
import com.ixvirio.app.account.controller.VerifyCodeFragment2;
import com.ixvirio.app.account.controller.VerifyCodeFragment2_MembersInjector;
import com.ixvirio.app.account.controller.VerifyCodeFragment_MembersInjector;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.AccountRepository;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAccountFragmentComponent implements AccountFragmentComponent {
  /**
   * These three providers are shared by all four injectors and ask the ActivityComponent on every
   * get.
   */
  private Provider<FragmentProxy> fragmentProxyProvider;

  private Provider<Handler> mainHandlerProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private MembersInjector<VerifyCodeFragment> verifyCodeFragmentMembersInjector;

  private MembersInjector<VerifyCodeFragment2> verifyCodeFragment2MembersInjector;

  private MembersInjector<LoginThirdPlatformFragment> loginThirdPlatformFragmentMembersInjector;

  private MembersInjector<LoginAccountFragment> loginAccountFragmentMembersInjector;

  /**
   * Instances come only from Builder.build, which has already rejected a missing
   * activityComponent. The assert checks only the builder itself, and only when assertions are
   * enabled.
   */
  private DaggerAccountFragmentComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The providers must be assigned before the injectors, because create captures the provider
   * references as they are at that moment. Reversing the order would hand null providers to every
   * injector.
   */
  private void initialize(final Builder builder) {
    this.fragmentProxyProvider = new com_ixvirio_app_common_internal_di_components_ActivityComponent_fragmentProxy(builder.activityComponent);
    this.mainHandlerProvider = new com_ixvirio_app_common_internal_di_components_ActivityComponent_mainHandler(builder.activityComponent);
    this.accountRepositoryProvider = new com_ixvirio_app_common_internal_di_components_ActivityComponent_accountRepository(builder.activityComponent);
    // All four injectors receive the same providers in the same order: proxy, handler, repository.
    this.verifyCodeFragmentMembersInjector = VerifyCodeFragment_MembersInjector.create(fragmentProxyProvider, mainHandlerProvider, accountRepositoryProvider);
    this.verifyCodeFragment2MembersInjector = VerifyCodeFragment2_MembersInjector.create(fragmentProxyProvider, mainHandlerProvider, accountRepositoryProvider);
    this.loginThirdPlatformFragmentMembersInjector = LoginThirdPlatformFragment_MembersInjector.create(fragmentProxyProvider, mainHandlerProvider, accountRepositoryProvider);
    this.loginAccountFragmentMembersInjector = LoginAccountFragment_MembersInjector.create(fragmentProxyProvider, mainHandlerProvider, accountRepositoryProvider);
  }

  @Override
  public void inject(VerifyCodeFragment verifyCodeFragment) {
    // Sets the fragment's injected fields, calling each provider at injection time, so later
    // changes in ActivityComponent are not reflected.
    verifyCodeFragmentMembersInjector.injectMembers(verifyCodeFragment);
  }

  @Override
  public void inject(VerifyCodeFragment2 verifyCodeFragment2) {
    verifyCodeFragment2MembersInjector.injectMembers(verifyCodeFragment2);
  }

  @Override
  public void inject(LoginThirdPlatformFragment loginThirdPlatformFragment) {
    loginThirdPlatformFragmentMembersInjector.injectMembers(loginThirdPlatformFragment);
  }

  @Override
  public void inject(LoginAccountFragment loginAccountFragment) {
    loginAccountFragmentMembersInjector.injectMembers(loginAccountFragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;
  
    private Builder() {  
    }
  
    /**
     * For example, builder().build() with no activityComponent call throws IllegalStateException
     * naming ActivityComponent, rather than failing later inside a provider.
     */
    public AccountFragmentComponent build() {  
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountFragmentComponent(this);
    }
  
    /**
     * Only null-checks the module and discards it, since no binding here reads from
     * FragmentModule. Calling it has no effect beyond the check.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  
    /**
     * A null argument throws NullPointerException immediately. Calling this twice keeps the last
     * component given.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {  
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts ActivityComponent.fragmentProxy() to Provider. If that method returns null, get throws
   * NullPointerException with the message below.
   */
  private static class com_ixvirio_app_common_internal_di_components_ActivityComponent_fragmentProxy implements Provider<FragmentProxy> {
    private final ActivityComponent activityComponent;

    com_ixvirio_app_common_internal_di_components_ActivityComponent_fragmentProxy(ActivityComponent activityComponent) {  
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentProxy get() {  
      return Preconditions.checkNotNull(activityComponent.fragmentProxy(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for mainHandler(), called again on every get.
   */
  private static class com_ixvirio_app_common_internal_di_components_ActivityComponent_mainHandler implements Provider<Handler> {
    private final ActivityComponent activityComponent;

    com_ixvirio_app_common_internal_di_components_ActivityComponent_mainHandler(ActivityComponent activityComponent) {  
      this.activityComponent = activityComponent;
    }

    @Override
    public Handler get() {  
      return Preconditions.checkNotNull(activityComponent.mainHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for accountRepository(), rejecting a null result.
   */
  private static class com_ixvirio_app_common_internal_di_components_ActivityComponent_accountRepository implements Provider<AccountRepository> {
    private final ActivityComponent activityComponent;

    com_ixvirio_app_common_internal_di_components_ActivityComponent_accountRepository(ActivityComponent activityComponent) {  
      this.activityComponent = activityComponent;
    }

    @Override
    public AccountRepository get() {  
      return Preconditions.checkNotNull(activityComponent.accountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
