/*
 * Supplies LoveTrackDataSyncImpl through dagger's Factory. Each get() pulls a LoveTrackApi from
 * the stored provider and constructs a new sync object. create wraps a provider in a factory, and
 * newLoveTrackDataSyncImpl builds the sync object directly from an existing API instance.
 */
package com.ixvirio.app.data.repository.datasource.loveTrack;

import com.ixvirio.app.data.net.loveTrack.LoveTrackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoveTrackDataSyncImpl_Factory implements Factory<LoveTrackDataSyncImpl> {
  private final Provider<LoveTrackApi> loveTrackApiProvider;

  public LoveTrackDataSyncImpl_Factory(Provider<LoveTrackApi> loveTrackApiProvider) {
    this.loveTrackApiProvider = loveTrackApiProvider;
  }

  @Override
  public LoveTrackDataSyncImpl get() {
    return provideInstance(loveTrackApiProvider);
  }

  public static LoveTrackDataSyncImpl provideInstance(Provider<LoveTrackApi> loveTrackApiProvider) {
    return new LoveTrackDataSyncImpl(loveTrackApiProvider.get());
  }

  public static LoveTrackDataSyncImpl_Factory create(Provider<LoveTrackApi> loveTrackApiProvider) {
    return new LoveTrackDataSyncImpl_Factory(loveTrackApiProvider);
  }

  public static LoveTrackDataSyncImpl newLoveTrackDataSyncImpl(LoveTrackApi loveTrackApi) {
    return new LoveTrackDataSyncImpl(loveTrackApi);
  }
}
