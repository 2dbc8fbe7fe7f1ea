/*
 * Wraps the module's friend-repository binding as a Provider. On get, it fetches the concrete
 * repository from the supplied provider, passes it through the module method, and rejects a null
 * result. The static create, provideInstance and proxy methods expose the same path to callers
 * that hold no factory instance.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WCChatActivityModule_ProvideWCFriendRepositoryFactory 
	implements Factory<WCFriendRepository> {
  /**
   * Module whose provideWCFriendRepository does the binding; set once at construction.
   */
  private final WCChatActivityModule module;
  /**
   * Queried again on every get, so whether callers share one repository depends on this provider's
   * own scoping, not on this factory.
   */
  private final Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider;  
  
  public WCChatActivityModule_ProvideWCFriendRepositoryFactory(
      WCChatActivityModule module, Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider) {  
    this.module = module;  
    this.wcFriendDataRepositoryProvider = wcFriendDataRepositoryProvider;  
  }  
  
  @Override
  public WCFriendRepository get() {  
    return provideInstance(module, wcFriendDataRepositoryProvider);
  }  
  
  /**
   * Resolves the dependency first, then delegates, so a failure inside the provider surfaces
   * before the module method runs.
   */
  public static WCFriendRepository provideInstance(
      WCChatActivityModule module, Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider) {
    return proxyProvideWCFriendRepository(module, wcFriendDataRepositoryProvider.get());
  }

  public static WCChatActivityModule_ProvideWCFriendRepositoryFactory create(
  	WCChatActivityModule module, Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider) {
    return new WCChatActivityModule_ProvideWCFriendRepositoryFactory(module, wcFriendDataRepositoryProvider);  
  }  
  
  public static WCFriendRepository proxyProvideWCFriendRepository(
      WCChatActivityModule instance, WCFriendDataRepository wcFriendDataRepository) {
    // Throws NullPointerException with this message when the module method returns null, because
    // the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideWCFriendRepository(wcFriendDataRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
