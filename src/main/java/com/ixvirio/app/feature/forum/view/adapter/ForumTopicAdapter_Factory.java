/*
 * Dagger factory that builds a ForumTopicAdapter from an Activity provider and a
 * ClassicFaceFactory provider.
 */
package com.ixvirio.app.feature.forum.view.adapter;

import android.app.Activity;

import com.ixvirio.app.common.view.ClassicFaceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumTopicAdapter_Factory implements Factory<ForumTopicAdapter> {
  private final Provider<Activity> activityProvider;

  private final Provider<ClassicFaceFactory> classicFaceFactoryProvider;

  public ForumTopicAdapter_Factory(Provider<Activity> activityProvider,
      Provider<ClassicFaceFactory> classicFaceFactoryProvider) {
    this.activityProvider = activityProvider;
    this.classicFaceFactoryProvider = classicFaceFactoryProvider;
  }

  @Override
  public ForumTopicAdapter get() {
    return provideInstance(activityProvider, classicFaceFactoryProvider);
  }

  public static ForumTopicAdapter provideInstance(Provider<Activity> activityProvider,
      Provider<ClassicFaceFactory> classicFaceFactoryProvider) {
    return new ForumTopicAdapter(activityProvider.get(), classicFaceFactoryProvider.get());
  }

  /**
   * Stores the providers only; no adapter is built until get runs.
   */
  public static ForumTopicAdapter_Factory create(Provider<Activity> activityProvider,
      Provider<ClassicFaceFactory> classicFaceFactoryProvider) {
    return new ForumTopicAdapter_Factory(activityProvider, classicFaceFactoryProvider);
  }

  /**
   * Builds an adapter directly from ready values, with no providers involved.
   */
  public static ForumTopicAdapter newForumTopicAdapter(Activity activity,
      ClassicFaceFactory classicFaceFactory) {
    return new ForumTopicAdapter(activity, classicFaceFactory);
  }
}
