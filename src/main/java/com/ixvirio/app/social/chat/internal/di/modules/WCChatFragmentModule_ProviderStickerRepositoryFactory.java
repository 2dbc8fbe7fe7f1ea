/*
 * Wraps the unscoped sticker-repository binding as a Provider. Each get obtains a
 * StickerDataRepository from the supplied provider, returns it through providerStickerRepository
 * as a StickerRepository, and rejects null. Static create, provideInstance and proxy methods run
 * the identical path.
 */
package com.ixvirio.app.social.chat.internal.di.modules;

import com.ixvirio.app.data.repository.StickerDataRepository;
import com.ixvirio.app.domain.repository.StickerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WCChatFragmentModule_ProviderStickerRepositoryFactory 
	implements Factory<StickerRepository> {
  /**
   * Holds providerStickerRepository; fixed at construction.
   */
  private final WCChatFragmentModule module;
  /**
   * Called on every get; the module binding adds no caching, so reuse rests entirely on this
   * provider.
   */
  private final Provider<StickerDataRepository> repositoryProvider;  
  
  public WCChatFragmentModule_ProviderStickerRepositoryFactory(
      WCChatFragmentModule module, Provider<StickerDataRepository> repositoryProvider) {  
    this.module = module;  
    this.repositoryProvider = repositoryProvider;  
  }  
  
  @Override
  public StickerRepository get() {  
    return provideInstance(module, repositoryProvider);
  }  
  
  public static StickerRepository provideInstance(
      WCChatFragmentModule module, Provider<StickerDataRepository> repositoryProvider) {
    return proxyProviderStickerRepository(module, repositoryProvider.get());
  }

  public static WCChatFragmentModule_ProviderStickerRepositoryFactory create(
  	WCChatFragmentModule module, Provider<StickerDataRepository> repositoryProvider) {
    return new WCChatFragmentModule_ProviderStickerRepositoryFactory(module, repositoryProvider);  
  }  
  
  public static StickerRepository proxyProviderStickerRepository(
      WCChatFragmentModule instance, StickerDataRepository repository) {
    // A null from the module method raises NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(
        instance.providerStickerRepository(repository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
}
