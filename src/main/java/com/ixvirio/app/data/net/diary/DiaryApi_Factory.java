/*
 * Supplies DiaryApi instances from five providers: get and provideInstance call the three-argument
 * constructor, then set the Gson and AppSettingsRepository members through
 * BaseApi_MembersInjector. Every get call builds a new instance and asks each provider again, so
 * nothing is cached here. create only wraps the providers in a factory, and newDiaryApi only runs
 * the constructor.
 */
package com.ixvirio.app.data.net.diary;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryApi_Factory implements Factory<DiaryApi> {
  private final Provider<Context> contextProvider;
  private final Provider<XeaHttpParamsProcessor>
      xeaHttpParamsProcessorProvider;
  private final Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider;
  /**
   * Providers for the two members the constructor does not take; their values are applied after
   * construction.
   */
  private final Provider<Gson> mGsonProvider;
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;
  public DiaryApi_Factory(Provider<Context> contextProvider,Provider<XeaHttpParamsProcessor> xeaHttpParamsProcessorProvider,Provider<HttpErrorProcessProxy> httpErrorProcessProxyProvider,Provider<Gson> mGsonProvider,Provider<AppSettingsRepository> mAppSettingsRepositoryProvider){
  this.contextProvider=contextProvider;
  this.xeaHttpParamsProcessorProvider=xeaHttpParamsProcessorProvider;
  this.httpErrorProcessProxyProvider=httpErrorProcessProxyProvider;
  this.mGsonProvider=mGsonProvider;
  this.mAppSettingsRepositoryProvider=mAppSettingsRepositoryProvider;
}

@Override
public DiaryApi get(){
return provideInstance(contextProvider,xeaHttpParamsProcessorProvider,httpErrorProcessProxyProvider,mGsonProvider,mAppSettingsRepositoryProvider);
}

public static DiaryApi provideInstance(Provider<Context>contextProvider,Provider<XeaHttpParamsProcessor>xeaHttpParamsProcessorProvider,Provider<HttpErrorProcessProxy>httpErrorProcessProxyProvider,Provider<Gson>mGsonProvider,Provider<AppSettingsRepository>mAppSettingsRepositoryProvider){
    // Construction must come first because member injection needs the instance, so mGson is still
    // unset while the constructor runs.
    DiaryApi instance=new DiaryApi(contextProvider.get(),xeaHttpParamsProcessorProvider.get(),httpErrorProcessProxyProvider.get());
    BaseApi_MembersInjector.injectMGson(instance,mGsonProvider.get());
    BaseApi_MembersInjector.injectMAppSettingsRepository(instance,mAppSettingsRepositoryProvider.get());
    return instance;
    }

    public static DiaryApi_Factory create(Provider<Context>contextProvider,Provider<XeaHttpParamsProcessor>xeaHttpParamsProcessorProvider,Provider<HttpErrorProcessProxy>httpErrorProcessProxyProvider,Provider<Gson>mGsonProvider,Provider<AppSettingsRepository>mAppSettingsRepositoryProvider){
    return new DiaryApi_Factory(contextProvider,xeaHttpParamsProcessorProvider,httpErrorProcessProxyProvider,mGsonProvider,mAppSettingsRepositoryProvider);
    }

    /**
     * Builds without member injection, so mGson and the settings repository are left for the
     * caller to inject, for example with DiaryApi_MembersInjector.
     */
    public static DiaryApi newDiaryApi(Context context,XeaHttpParamsProcessor xeaHttpParamsProcessor,HttpErrorProcessProxy httpErrorProcessProxy){
    return new DiaryApi(context,xeaHttpParamsProcessor,httpErrorProcessProxy);
    }

    }
