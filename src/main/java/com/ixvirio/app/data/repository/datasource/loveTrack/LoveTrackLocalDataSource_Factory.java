package com.ixvirio.app.data.repository.datasource.loveTrack;

import dagger.internal.Factory;

public final class LoveTrackLocalDataSource_Factory implements Factory<LoveTrackLocalDataSource> {
  private static final LoveTrackLocalDataSource_Factory INSTANCE = new LoveTrackLocalDataSource_Factory();

  @Override
  public LoveTrackLocalDataSource get() {
    return new LoveTrackLocalDataSource();
  }

  public static LoveTrackLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static LoveTrackLocalDataSource newLoveTrackLocalDataSource() {
    return new LoveTrackLocalDataSource();
  }
}
