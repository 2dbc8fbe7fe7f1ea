/*
 * Assigns the three network API fields of a RedPacketDataFactory from providers held since
 * construction. It touches only those fields and leaves the constructor-set state alone.
 * RedPacketDataFactory_Factory calls it right after the constructor, so the factory can build its
 * cloud store.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import com.ixvirio.app.data.net.redpaket.RedPacketListApi;
import com.ixvirio.app.data.net.redpaket.SignatureApi;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketDataFactory_MembersInjector implements MembersInjector<RedPacketDataFactory> {
  private final Provider<RedPacketListApi> mRedPacketListApiProvider;

  private final Provider<SignatureApi> mSignatureApiProvider;

  private final Provider<VerifyPasswordApi> mVerifyPasswordApiProvider;

  public RedPacketDataFactory_MembersInjector(
      Provider<RedPacketListApi> mRedPacketListApiProvider,
      Provider<SignatureApi> mSignatureApiProvider,
      Provider<VerifyPasswordApi> mVerifyPasswordApiProvider) {
    // Null providers are rejected here only when assertions are enabled.
    assert mRedPacketListApiProvider != null;
    this.mRedPacketListApiProvider = mRedPacketListApiProvider;
    assert mSignatureApiProvider != null;
    this.mSignatureApiProvider = mSignatureApiProvider;
    assert mVerifyPasswordApiProvider != null;
    this.mVerifyPasswordApiProvider = mVerifyPasswordApiProvider;
  }

  public static MembersInjector<RedPacketDataFactory> create(
      Provider<RedPacketListApi> mRedPacketListApiProvider,
      Provider<SignatureApi> mSignatureApiProvider,
      Provider<VerifyPasswordApi> mVerifyPasswordApiProvider) {
    return new RedPacketDataFactory_MembersInjector(
        mRedPacketListApiProvider, mSignatureApiProvider, mVerifyPasswordApiProvider);
  }

  @Override
  public void injectMembers(RedPacketDataFactory instance) {
    // The explicit check makes a null target fail with a clear message rather than at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call draws fresh values from the providers, so injecting the same factory twice
    // overwrites its fields with whatever the providers return the second time.
    instance.mRedPacketListApi = mRedPacketListApiProvider.get();
    instance.mSignatureApi = mSignatureApiProvider.get();
    instance.mVerifyPasswordApi = mVerifyPasswordApiProvider.get();
  }
}
