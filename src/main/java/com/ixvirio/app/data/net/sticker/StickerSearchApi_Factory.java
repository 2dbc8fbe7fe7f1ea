/*
 * Builds StickerSearchApi objects in two stages. First the constructor receives a context, a
 * params processor, an error proxy and a Gson. Then BaseApi_MembersInjector sets the Gson and
 * AppSettingsRepository fields declared by BaseApi. get delegates to the static provideInstance,
 * which pulls a value from every Provider on each call, so the factory itself keeps no instance.
 * create wraps five providers into a factory, and newStickerSearchApi runs only the constructor.
 */
package com.ixvirio.app.data.net.sticker;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerSearchApi_Factory implements Factory<StickerSearchApi> {
  /**
   * The five providers are stored as given and read only when get or provideInstance runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider;

  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public StickerSearchApi_Factory(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.xeaHttpParamsProcessorProvider = xeaHttpParamsProcessorProvider;
    this.httpErrorProcessProxyProvider = httpErrorProcessProxyProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  @Override
  public StickerSearchApi get() {
    // Each get call constructs a new StickerSearchApi.
    return provideInstance(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  public static StickerSearchApi provideInstance(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    // The Gson provider is asked twice, once here for the constructor and once below for field
    // injection. Whether both calls return the same object depends on the provider.
    StickerSearchApi instance = new StickerSearchApi(contextProvider.get(), xeaHttpParamsProcessorProvider.get(), httpErrorProcessProxyProvider.get(), mGsonProvider.get());
    // Field injection has to follow construction because the setters need the instance. These two
    // fields are filled on this path, not by newStickerSearchApi.
    BaseApi_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    return instance;
  }

  public static StickerSearchApi_Factory create(Provider<Context> contextProvider,
      Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,
      Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,
      Provider<Gson> mGsonProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new StickerSearchApi_Factory(contextProvider, xeaHttpParamsProcessorProvider, httpErrorProcessProxyProvider, mGsonProvider, mAppSettingsRepositoryProvider);
  }

  /**
   * Runs only the constructor and never calls BaseApi_MembersInjector. The injected Gson and
   * AppSettingsRepository values must be supplied separately, for instance with
   * StickerSearchApi_MembersInjector.
   */
  public static StickerSearchApi newStickerSearchApi(Context context,
      XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy,
      Gson gson) {
    return new StickerSearchApi(context, xeaHttpParamsProcessor, httpErrorProcessProxy, gson);
  }
}
