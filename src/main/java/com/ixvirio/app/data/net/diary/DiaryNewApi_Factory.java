package com.ixvirio.app.data.net.diary;

import dagger.internal.Factory;

public final class DiaryNewApi_Factory implements Factory<DiaryNewApi> {
  private static final DiaryNewApi_Factory INSTANCE = new DiaryNewApi_Factory();

  @Override
  public DiaryNewApi get() {
    return new DiaryNewApi();
  }

  public static DiaryNewApi_Factory create() {
    return INSTANCE;
  }

  public static DiaryNewApi newDiaryNewApi() {
    return new DiaryNewApi();
  }
}
