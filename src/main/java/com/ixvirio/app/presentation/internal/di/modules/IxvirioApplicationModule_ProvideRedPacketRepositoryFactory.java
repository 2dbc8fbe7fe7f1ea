/*
 * Supplies the red packet repository interface to injection: each get() takes the data repository
 * from its provider and passes it through the module's provide method, so the module decides what
 * the interface resolves to.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.repository.RedPacketDataRepository;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IxvirioApplicationModule_ProvideRedPacketRepositoryFactory implements Factory<RedPacketRepository> {
  private final IxvirioApplicationModule module;
  private final Provider<RedPacketDataRepository> redPacketDataRepositoryProvider;

  public IxvirioApplicationModule_ProvideRedPacketRepositoryFactory(
      IxvirioApplicationModule module,
      Provider<RedPacketDataRepository> redPacketDataRepositoryProvider) {
    // These checks run only when JVM assertions are enabled; otherwise the arguments are stored as
    // given.
    assert module != null;
    this.module = module;
    assert redPacketDataRepositoryProvider != null;
    this.redPacketDataRepositoryProvider = redPacketDataRepositoryProvider;
  }

  @Override
  public RedPacketRepository get() {  
    // The provide method is not marked nullable, so a null result throws here with this message
    // instead of reaching the injection target.
    return Preconditions.checkNotNull(
        module.provideRedPacketRepository(redPacketDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedPacketRepository> create(
      IxvirioApplicationModule module,
      Provider<RedPacketDataRepository> redPacketDataRepositoryProvider) {  
    return new IxvirioApplicationModule_ProvideRedPacketRepositoryFactory(module, redPacketDataRepositoryProvider);
  }
}
