/*
 * Implements Dagger's Factory to build SingleCommonRemoteDataSource from a notice API provider and
 * a gray-control API provider. Static helpers either wrap the providers or construct the data
 * source directly from instances.
 */
package com.ixvirio.app.data.repository.datasource.single;

import com.ixvirio.app.data.net.single.GameGrayControlApi;
import com.ixvirio.app.data.net.single.SingleHasNewNoticeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleCommonRemoteDataSource_Factory implements Factory<SingleCommonRemoteDataSource> {
  /**
   * Provider for the notice API, passed as the data source's first constructor argument.
   */
  private final Provider<SingleHasNewNoticeApi> apiProvider;

  private final Provider<GameGrayControlApi> gameGrayControlApiProvider;

  public SingleCommonRemoteDataSource_Factory(
      Provider<SingleHasNewNoticeApi> apiProvider,
      Provider<GameGrayControlApi> gameGrayControlApiProvider) {
    this.apiProvider = apiProvider;
    this.gameGrayControlApiProvider = gameGrayControlApiProvider;
  }

  @Override
  public SingleCommonRemoteDataSource get() {
    // Delegates to provideInstance, so each get yields a new data source.
    return provideInstance(apiProvider, gameGrayControlApiProvider);
  }

  public static SingleCommonRemoteDataSource provideInstance(
      Provider<SingleHasNewNoticeApi> apiProvider,
      Provider<GameGrayControlApi> gameGrayControlApiProvider) {
    // The argument order must match the constructor: the notice API first, then the gray-control
    // API.
    return new SingleCommonRemoteDataSource(apiProvider.get(), gameGrayControlApiProvider.get());
  }

  public static SingleCommonRemoteDataSource_Factory create(
      Provider<SingleHasNewNoticeApi> apiProvider,
      Provider<GameGrayControlApi> gameGrayControlApiProvider) {
    // Keeps the providers unresolved until get is called.
    return new SingleCommonRemoteDataSource_Factory(apiProvider, gameGrayControlApiProvider);
  }

  public static SingleCommonRemoteDataSource newSingleCommonRemoteDataSource(
      SingleHasNewNoticeApi singleNoticeApi, GameGrayControlApi gameGrayControlApi) {
    // Constructs directly from instances without going through providers.
    return new SingleCommonRemoteDataSource(singleNoticeApi, gameGrayControlApi);
  }
}
