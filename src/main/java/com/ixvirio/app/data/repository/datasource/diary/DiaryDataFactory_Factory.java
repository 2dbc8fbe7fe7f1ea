/*
 * Builds DiaryDataFactory instances for Dagger from five providers. get delegates to
 * provideInstance, which first calls the constructor with the context, parameter processor and
 * error proxy, then assigns the two API fields through the members injector. That order is
 * required because the fields can only be set on an instance that already exists. create wraps the
 * providers in a new factory, while newDiaryDataFactory only calls the constructor and leaves both
 * API fields unset.
 */
package com.ixvirio.app.data.repository.datasource.diary;

import android.content.Context;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.diary.DiaryApi;
import com.ixvirio.app.data.net.diary.DiaryNewApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryDataFactory_Factory implements Factory<DiaryDataFactory> {
  /**
   * Providers are kept instead of values, so each get call asks them again; whether that returns a
   * fresh object depends on each provider's own scoping.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<DiaryApi> mDiaryApiProvider;

  private final Provider<DiaryNewApi> mDiaryNewApiProvider;

  public DiaryDataFactory_Factory(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<DiaryApi> mDiaryApiProvider,
      Provider<DiaryNewApi> mDiaryNewApiProvider) {  
    this.contextProvider = contextProvider;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    this.mDiaryApiProvider = mDiaryApiProvider;
    this.mDiaryNewApiProvider = mDiaryNewApiProvider;
  }

  @Override
  public DiaryDataFactory get() {  
    // Each call constructs a new DiaryDataFactory, since this class keeps no cached instance.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mDiaryApiProvider, mDiaryNewApiProvider);
  }

  public static DiaryDataFactory provideInstance(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<DiaryApi> mDiaryApiProvider,
      Provider<DiaryNewApi> mDiaryNewApiProvider) {  
    // Providers are queried in argument order: context, processor, proxy, then the two APIs on the
    // following lines.
    DiaryDataFactory instance = new DiaryDataFactory(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get());
    // Without these two assignments, createDiaryCloud on the returned instance would pass null
    // APIs to the store.
    DiaryDataFactory_MembersInjector.injectMDiaryApi(instance, mDiaryApiProvider.get());
    DiaryDataFactory_MembersInjector.injectMDiaryNewApi(instance, mDiaryNewApiProvider.get());
    return instance;
  }

  public static DiaryDataFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<DiaryApi> mDiaryApiProvider,
      Provider<DiaryNewApi> mDiaryNewApiProvider) {  
    return new DiaryDataFactory_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mDiaryApiProvider, mDiaryNewApiProvider);
  }

  /**
   * Skips member injection, so the caller must set mDiaryApi and mDiaryNewApi before calling
   * createDiaryCloud.
   */
  public static DiaryDataFactory newDiaryDataFactory(
      Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
    return new DiaryDataFactory(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
  }
}
