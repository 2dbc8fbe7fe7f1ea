/*
 * Turns the module's message-repository binding into a Provider. Each get asks the supplied
 * provider for a concrete WCMessageDataRepository, hands it to the module method, and checks the
 * result for null. The static create builds the factory, and provideInstance and the proxy method
 * let other code run the same steps statically.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.social.chat.api.WCMessageDataRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WCChatActivityModule_ProvideWCMessageRepositoryFactory 
	implements Factory<WCMessageRepository> {
  /**
   * Holds the binding method; never reassigned.
   */
  private final WCChatActivityModule module;
  /**
   * Its get is called on every request, so instance reuse comes from how this provider is scoped.
   */
  private final Provider<WCMessageDataRepository> wcMessageDataRepositoryProvider;  
  
  public WCChatActivityModule_ProvideWCMessageRepositoryFactory(
      WCChatActivityModule module, Provider<WCMessageDataRepository> wcMessageDataRepositoryProvider) {  
    this.module = module;  
    this.wcMessageDataRepositoryProvider = wcMessageDataRepositoryProvider;  
  }  
  
  @Override
  public WCMessageRepository get() {  
    return provideInstance(module, wcMessageDataRepositoryProvider);
  }  
  
  public static WCMessageRepository provideInstance(
      WCChatActivityModule module, Provider<WCMessageDataRepository> wcMessageDataRepositoryProvider) {
    // The concrete repository is fetched here and passed on already resolved, keeping the proxy
    // free of Provider types.
    return proxyProvideWCMessageRepository(module, wcMessageDataRepositoryProvider.get());
  }

  public static WCChatActivityModule_ProvideWCMessageRepositoryFactory create(
  	WCChatActivityModule module, Provider<WCMessageDataRepository> wcMessageDataRepositoryProvider) {
    return new WCChatActivityModule_ProvideWCMessageRepositoryFactory(module, wcMessageDataRepositoryProvider);  
  }  
  
  public static WCMessageRepository proxyProvideWCMessageRepository(
      WCChatActivityModule instance, WCMessageDataRepository wcMessageDataRepository) {
    // Guards the non-@Nullable binding: a null from the module method becomes a
    // NullPointerException carrying this message instead of a silent null injection.
    return Preconditions.checkNotNull(
        instance.provideWCMessageRepository(wcMessageDataRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
