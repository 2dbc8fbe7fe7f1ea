/*
 * Sets the diaryListUseCase field of a DiaryListActivity from a Provider held by this injector.
 * create and the constructor only store the Provider. Each injectMembers call fetches a fresh
 * value with get() and hands it to the static setter, which overwrites the field.
 */
package com.ixvirio.app.diary.controller;

import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryListActivity_MembersInjector implements MembersInjector<DiaryListActivity> {
  private final Provider<DiaryListUseCase> diaryListUseCaseProvider;

  public DiaryListActivity_MembersInjector(Provider<DiaryListUseCase> diaryListUseCaseProvider) {  
    this.diaryListUseCaseProvider = diaryListUseCaseProvider;  
  }

  public static MembersInjector<DiaryListActivity> create(
      Provider<DiaryListUseCase> diaryListUseCaseProvider) {
    return new DiaryListActivity_MembersInjector(diaryListUseCaseProvider);
  }

  @Override
  public void injectMembers(DiaryListActivity instance) {
    // The use case must be in place before DiaryListActivity.onCreate builds its
    // DiaryListDataSource from it.
    injectDiaryListUseCase(instance, diaryListUseCaseProvider.get());
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryListActivity#diaryListUseCase}</li>
   * </ul>
   */
  public static void injectDiaryListUseCase(DiaryListActivity instance,
      DiaryListUseCase diaryListUseCase) {
    instance.diaryListUseCase = diaryListUseCase;
  }
}
