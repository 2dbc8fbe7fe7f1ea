/*
 * Dagger factory for the RedPacketRepository binding. Each get() asks the provider for a
 * RedPacketDataRepository and passes it through the module's provideForumRepository. The static
 * create method builds the factory, and the constructor only stores the module and the provider.
 */
package com.ixvirio.app.redpacket.internal.di.modules;

import com.ixvirio.app.data.repository.RedPacketDataRepository;
import com.ixvirio.app.domain.repository.RedPacketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RedPacketActivityModule_ProvideForumRepositoryFactory
    implements Factory<RedPacketRepository> {
  private final RedPacketActivityModule module;

  private final Provider<RedPacketDataRepository> redPacketDataRepositoryProvider;

  public RedPacketActivityModule_ProvideForumRepositoryFactory(
      RedPacketActivityModule module,
      Provider<RedPacketDataRepository> redPacketDataRepositoryProvider) {
    // These asserts only run when assertions are enabled, so a null argument may otherwise pass
    // unnoticed until get() is called.
    assert module != null;
    this.module = module;
    assert redPacketDataRepositoryProvider != null;
    this.redPacketDataRepositoryProvider = redPacketDataRepositoryProvider;
  }

  @Override
  public RedPacketRepository get() {
    // Throws a NullPointerException with this message if the module method returns null, since the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideForumRepository(redPacketDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedPacketRepository> create(
      RedPacketActivityModule module,
      Provider<RedPacketDataRepository> redPacketDataRepositoryProvider) {
    return new RedPacketActivityModule_ProvideForumRepositoryFactory(
        module, redPacketDataRepositoryProvider);
  }
}
