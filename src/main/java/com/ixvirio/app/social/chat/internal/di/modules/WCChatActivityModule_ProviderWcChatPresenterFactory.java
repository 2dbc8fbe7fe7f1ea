/*
 * Adapts the module's presenter binding into a Provider of WuCaiChatPresenter. On get, it takes a
 * WCChatPresenterImpl from the supplied provider, runs it through providerWcChatPresenter, and
 * refuses a null outcome. create, provideInstance and the proxy method give static entry points to
 * that same chain.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;
import com.ixvirio.app.social.chat.presenter.impl.WCChatPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WCChatActivityModule_ProviderWcChatPresenterFactory 
	implements Factory<WuCaiChatPresenter> {
  /**
   * Target of the delegated binding call; fixed for the factory's lifetime.
   */
  private final WCChatActivityModule module;
  /**
   * Consulted on each get; this factory keeps no cached presenter of its own.
   */
  private final Provider<WCChatPresenterImpl> wcChatPresenterProvider;  
  
  public WCChatActivityModule_ProviderWcChatPresenterFactory(
      WCChatActivityModule module, Provider<WCChatPresenterImpl> wcChatPresenterProvider) {  
    this.module = module;  
    this.wcChatPresenterProvider = wcChatPresenterProvider;  
  }  
  
  @Override
  public WuCaiChatPresenter get() {  
    return provideInstance(module, wcChatPresenterProvider);
  }  
  
  public static WuCaiChatPresenter provideInstance(
      WCChatActivityModule module, Provider<WCChatPresenterImpl> wcChatPresenterProvider) {
    return proxyProviderWcChatPresenter(module, wcChatPresenterProvider.get());
  }

  public static WCChatActivityModule_ProviderWcChatPresenterFactory create(
  	WCChatActivityModule module, Provider<WCChatPresenterImpl> wcChatPresenterProvider) {
    return new WCChatActivityModule_ProviderWcChatPresenterFactory(module, wcChatPresenterProvider);  
  }  
  
  public static WuCaiChatPresenter proxyProviderWcChatPresenter(
      WCChatActivityModule instance, WCChatPresenterImpl wcChatPresenter) {
    // A null presenter from the module triggers NullPointerException with this message, since the
    // method carries no @Nullable.
    return Preconditions.checkNotNull(
        instance.providerWcChatPresenter(wcChatPresenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
