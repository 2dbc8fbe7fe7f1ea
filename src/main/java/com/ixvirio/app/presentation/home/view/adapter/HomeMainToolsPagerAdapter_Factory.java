/*
 * Dagger factory that builds HomeMainToolsPagerAdapter from a Context provider; get and
 * provideInstance ask the provider for a context on every call, so each call returns a new
 * adapter, while newHomeMainToolsPagerAdapter takes a context directly.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainToolsPagerAdapter_Factory implements Factory<HomeMainToolsPagerAdapter> {
  private final Provider<Context> contextProvider;

  public HomeMainToolsPagerAdapter_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeMainToolsPagerAdapter get() {  
    return provideInstance(contextProvider);
  }

  public static HomeMainToolsPagerAdapter provideInstance(Provider<Context> contextProvider) {  
    return new HomeMainToolsPagerAdapter(contextProvider.get());
  }

  public static HomeMainToolsPagerAdapter_Factory create(Provider<Context> contextProvider) {  
    return new HomeMainToolsPagerAdapter_Factory(contextProvider);
  }

public static HomeMainToolsPagerAdapter newHomeMainToolsPagerAdapter(
      Context context) {  
    return new HomeMainToolsPagerAdapter(context);
  }
}
