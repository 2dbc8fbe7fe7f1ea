/*
 * Sets the Gson and AppSettingsRepository members on an existing DiaryApi, delegating both to
 * BaseApi_MembersInjector; a new value is taken from each provider on every injectMembers call.
 */
package com.ixvirio.app.data.net.diary;

import com.google.gson.Gson;
import com.ixvirio.app.data.net.BaseApi_MembersInjector;
import com.ixvirio.app.data.repository.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryApi_MembersInjector implements MembersInjector<DiaryApi> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;
  public DiaryApi_MembersInjector(Provider<Gson> mGsonProvider,Provider<AppSettingsRepository> mAppSettingsRepositoryProvider){
  this.mGsonProvider=mGsonProvider;
  this.mAppSettingsRepositoryProvider=mAppSettingsRepositoryProvider;
}

public static MembersInjector<DiaryApi> create(Provider<Gson>mGsonProvider,Provider<AppSettingsRepository>mAppSettingsRepositoryProvider){
    return new DiaryApi_MembersInjector(mGsonProvider,mAppSettingsRepositoryProvider);
    }

    @Override
    public void injectMembers(DiaryApi instance){
        BaseApi_MembersInjector.injectMGson(instance,mGsonProvider.get());
        BaseApi_MembersInjector.injectMAppSettingsRepository(instance,mAppSettingsRepositoryProvider.get());
        }
        }
