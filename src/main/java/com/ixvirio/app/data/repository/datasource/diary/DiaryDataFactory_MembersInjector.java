/*
 * Fills DiaryDataFactory's two injected API fields. injectMembers pulls one value from each
 * provider and assigns it. The static inject methods let the factory class set each field on an
 * instance it has just constructed. Direct assignment works because the fields are protected and
 * this class shares their package.
 */
package com.ixvirio.app.data.repository.datasource.diary;

import com.ixvirio.app.data.net.diary.DiaryApi;
import com.ixvirio.app.data.net.diary.DiaryNewApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryDataFactory_MembersInjector implements MembersInjector<DiaryDataFactory> {
  private final Provider<DiaryApi> mDiaryApiProvider;

  private final Provider<DiaryNewApi> mDiaryNewApiProvider;

  public DiaryDataFactory_MembersInjector(
      Provider<DiaryApi> mDiaryApiProvider, Provider<DiaryNewApi> mDiaryNewApiProvider) {  
    this.mDiaryApiProvider = mDiaryApiProvider;
    this.mDiaryNewApiProvider = mDiaryNewApiProvider;
  }

  public static MembersInjector<DiaryDataFactory> create(
      Provider<DiaryApi> mDiaryApiProvider, Provider<DiaryNewApi> mDiaryNewApiProvider) {  
    return new DiaryDataFactory_MembersInjector(mDiaryApiProvider, mDiaryNewApiProvider);
  }

  @Override
  public void injectMembers(DiaryDataFactory instance) {  
    // Each call fetches values from the providers again and overwrites any API already assigned.
    injectMDiaryApi(instance, mDiaryApiProvider.get());
    injectMDiaryNewApi(instance, mDiaryNewApiProvider.get());
  }

  /**
   * No null check is made, so passing null leaves the field null.
   */
  public static void injectMDiaryApi(DiaryDataFactory instance, DiaryApi mDiaryApi) {
    instance.mDiaryApi = mDiaryApi;
  }

  public static void injectMDiaryNewApi(DiaryDataFactory instance, DiaryNewApi mDiaryNewApi) {
    instance.mDiaryNewApi = mDiaryNewApi;
  }
}
