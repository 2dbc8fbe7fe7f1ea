/*
 * Fills the three use-case fields of a DeleteDiaryListActivity from Providers supplied at
 * construction. The static create factory and the constructor only store the Providers.
 * injectMembers calls get() on each Provider once per call and passes the result to the matching
 * static setter, in the order list, delete, restore. Because get() runs on every injectMembers
 * call, whether two activities share one instance depends on how each Provider is scoped. The
 * static setters can also be called directly to assign a single field without a Provider.
 */
package com.ixvirio.app.diary.controller;

import com.ixvirio.app.domain.interactor.diary.DiaryDeleteAndUnrecoverableUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseTrashCase;
import com.ixvirio.app.domain.interactor.diary.DiaryRestoreUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteDiaryListActivity_MembersInjector implements MembersInjector<DeleteDiaryListActivity> {
  /**
   * Supplies the DiaryListUseTrashCase that the setter below writes into the activity's
   * diaryListUseCase field.
   */
  private final Provider<DiaryListUseTrashCase> diaryListUseCaseProvider;

  private final Provider<DiaryDeleteAndUnrecoverableUseCase> diaryDeleteAndUnrecoverableUseCaseProvider;

  private final Provider<DiaryRestoreUseCase> diaryRestoreUseCaseProvider;

  public DeleteDiaryListActivity_MembersInjector(Provider<DiaryListUseTrashCase> diaryListUseCaseProvider,
      Provider<DiaryDeleteAndUnrecoverableUseCase> diaryDeleteAndUnrecoverableUseCaseProvider,
      Provider<DiaryRestoreUseCase> diaryRestoreUseCaseProvider) {  
    // Providers are only stored here and not resolved, so nothing is built until injectMembers
    // runs.
    this.diaryListUseCaseProvider = diaryListUseCaseProvider;  
    this.diaryDeleteAndUnrecoverableUseCaseProvider = diaryDeleteAndUnrecoverableUseCaseProvider;  
    this.diaryRestoreUseCaseProvider = diaryRestoreUseCaseProvider;  
  }

  public static MembersInjector<DeleteDiaryListActivity> create(
      Provider<DiaryListUseTrashCase> diaryListUseCaseProvider,
      Provider<DiaryDeleteAndUnrecoverableUseCase> diaryDeleteAndUnrecoverableUseCaseProvider,
      Provider<DiaryRestoreUseCase> diaryRestoreUseCaseProvider) {
    return new DeleteDiaryListActivity_MembersInjector(diaryListUseCaseProvider, diaryDeleteAndUnrecoverableUseCaseProvider, diaryRestoreUseCaseProvider);
  }

  @Override
  public void injectMembers(DeleteDiaryListActivity instance) {
    // Each field is assigned directly, so the activity's fields must be visible in this package. A
    // null returned by get() is stored without a check, and a second injectMembers call replaces
    // all three fields with fresh get() results.
    injectDiaryListUseCase(instance, diaryListUseCaseProvider.get());
    injectDiaryDeleteAndUnrecoverableUseCase(instance, diaryDeleteAndUnrecoverableUseCaseProvider.get());
    injectDiaryRestoreUseCase(instance, diaryRestoreUseCaseProvider.get());
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DeleteDiaryListActivity#diaryListUseCase}</li>
   * </ul>
   */
  public static void injectDiaryListUseCase(DeleteDiaryListActivity instance,
      DiaryListUseTrashCase diaryListUseCase) {
    instance.diaryListUseCase = diaryListUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DeleteDiaryListActivity#diaryDeleteAndUnrecoverableUseCase}</li>
   * </ul>
   */
  public static void injectDiaryDeleteAndUnrecoverableUseCase(DeleteDiaryListActivity instance,
      DiaryDeleteAndUnrecoverableUseCase diaryDeleteAndUnrecoverableUseCase) {
    instance.diaryDeleteAndUnrecoverableUseCase = diaryDeleteAndUnrecoverableUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DeleteDiaryListActivity#diaryRestoreUseCase}</li>
   * </ul>
   */
  public static void injectDiaryRestoreUseCase(DeleteDiaryListActivity instance,
      DiaryRestoreUseCase diaryRestoreUseCase) {
    instance.diaryRestoreUseCase = diaryRestoreUseCase;
  }
}
