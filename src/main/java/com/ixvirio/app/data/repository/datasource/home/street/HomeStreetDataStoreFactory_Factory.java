/*
 * Dagger Factory for HomeStreetDataStoreFactory, holding one Provider for each of its five
 * constructor arguments, including the Context. get hands the stored providers to provideInstance,
 * which queries each one once and calls the constructor. create only wraps providers, and
 * newHomeStreetDataStoreFactory builds from ready values. No instance is kept here, so every get
 * returns a new HomeStreetDataStoreFactory.
 */
package com.ixvirio.app.data.repository.datasource.home.street;

import android.content.Context;

import com.ixvirio.app.data.net.forum.ForumUpdateCountApi;
import com.ixvirio.app.data.net.street.HomeStreetApi;
import com.ixvirio.app.data.net.street.TaskAPI;
import com.ixvirio.app.data.net.street.TaskCompleteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStreetDataStoreFactory_Factory implements Factory<HomeStreetDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<HomeStreetApi> homeStreetApiProvider;

  private final Provider<TaskAPI> taskAPIProvider;

  private final Provider<TaskCompleteApi> taskCompleteApiProvider;

  private final Provider<ForumUpdateCountApi> forumUpdateCountApiProvider;

  public HomeStreetDataStoreFactory_Factory(
      Provider<Context> contextProvider,
      Provider<HomeStreetApi> homeStreetApiProvider,
      Provider<TaskAPI> taskAPIProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<ForumUpdateCountApi> forumUpdateCountApiProvider) {
    this.contextProvider = contextProvider;
    this.homeStreetApiProvider = homeStreetApiProvider;
    this.taskAPIProvider = taskAPIProvider;
    this.taskCompleteApiProvider = taskCompleteApiProvider;
    this.forumUpdateCountApiProvider = forumUpdateCountApiProvider;
  }

  /**
   * Each call builds a fresh object from the providers' current values.
   */
  @Override
  public HomeStreetDataStoreFactory get() {
    return provideInstance(
        contextProvider,
        homeStreetApiProvider,
        taskAPIProvider,
        taskCompleteApiProvider,
        forumUpdateCountApiProvider);
  }

  public static HomeStreetDataStoreFactory provideInstance(
      Provider<Context> contextProvider,
      Provider<HomeStreetApi> homeStreetApiProvider,
      Provider<TaskAPI> taskAPIProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<ForumUpdateCountApi> forumUpdateCountApiProvider) {
    // Providers are read in constructor order: context, street API, task API, task completion API,
    // then forum count API. If any provider's get throws, no factory is built.
    return new HomeStreetDataStoreFactory(
        contextProvider.get(),
        homeStreetApiProvider.get(),
        taskAPIProvider.get(),
        taskCompleteApiProvider.get(),
        forumUpdateCountApiProvider.get());
  }

  /**
   * Stores the providers without calling them, so the dependencies are resolved only when get is
   * invoked.
   */
  public static HomeStreetDataStoreFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<HomeStreetApi> homeStreetApiProvider,
      Provider<TaskAPI> taskAPIProvider,
      Provider<TaskCompleteApi> taskCompleteApiProvider,
      Provider<ForumUpdateCountApi> forumUpdateCountApiProvider) {
    return new HomeStreetDataStoreFactory_Factory(
        contextProvider,
        homeStreetApiProvider,
        taskAPIProvider,
        taskCompleteApiProvider,
        forumUpdateCountApiProvider);
  }

  /**
   * Skips the providers for callers that already hold all five values and passes those values
   * straight to the constructor.
   */
  public static HomeStreetDataStoreFactory newHomeStreetDataStoreFactory(
      Context context,
      HomeStreetApi homeStreetApi,
      TaskAPI taskAPI,
      TaskCompleteApi taskCompleteApi,
      ForumUpdateCountApi forumUpdateCountApi) {
    return new HomeStreetDataStoreFactory(
        context,
        homeStreetApi,
        taskAPI,
        taskCompleteApi,
        forumUpdateCountApi);
  }
}
