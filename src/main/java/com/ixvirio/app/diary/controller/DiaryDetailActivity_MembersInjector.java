/*
 * Assigns seven dependencies to a DiaryDetailActivity: four diary use cases, a
 * PhotoAlbumRepository, an AlbumUploadUseCase and a Gson instance. The constructor, and the create
 * factory that forwards to it in the same argument order, keep each Provider as a final field.
 * injectMembers asks every Provider for a value with get() and passes it to a static setter that
 * writes the matching activity field. The setters run in declaration order: add, detail, delete,
 * update, album repository, album upload, Gson. Each injectMembers call fetches all seven values
 * again, and any returned value, null included, is stored as is.
 */
package com.ixvirio.app.diary.controller;

import com.google.gson.Gson;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryAddUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryUpdateUseCase;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryDetailActivity_MembersInjector implements MembersInjector<DiaryDetailActivity> {
  private final Provider<DiaryAddUseCase> diaryAddUseCaseProvider;

  private final Provider<DiaryDetailUseCase> diaryDetailUseCaseProvider;

  private final Provider<DiaryDeleteUseCase> diaryDeleteUseCaseProvider;

  private final Provider<DiaryUpdateUseCase> diaryUpdateUseCaseProvider;

  private final Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider;

  private final Provider<AlbumUploadUseCase> albumUploadUseCaseProvider;

  /**
   * Supplies the Gson written to the activity's mGson field through injectMGson.
   */
  private final Provider<Gson> mGsonProvider;

  /**
   * All seven parameters have distinct Provider types, so mixing up the positional order between
   * create and this constructor would fail to compile rather than inject the wrong object.
   */
  public DiaryDetailActivity_MembersInjector(Provider<DiaryAddUseCase> diaryAddUseCaseProvider,
      Provider<DiaryDetailUseCase> diaryDetailUseCaseProvider,
      Provider<DiaryDeleteUseCase> diaryDeleteUseCaseProvider,
      Provider<DiaryUpdateUseCase> diaryUpdateUseCaseProvider,
      Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider,
      Provider<AlbumUploadUseCase> albumUploadUseCaseProvider, Provider<Gson> mGsonProvider) {  
    this.diaryAddUseCaseProvider = diaryAddUseCaseProvider;  
    this.diaryDetailUseCaseProvider = diaryDetailUseCaseProvider;  
    this.diaryDeleteUseCaseProvider = diaryDeleteUseCaseProvider;  
    this.diaryUpdateUseCaseProvider = diaryUpdateUseCaseProvider;  
    this.photoAlbumRepositoryProvider = photoAlbumRepositoryProvider;  
    this.albumUploadUseCaseProvider = albumUploadUseCaseProvider;  
    this.mGsonProvider = mGsonProvider;  
  }

  public static MembersInjector<DiaryDetailActivity> create(
      Provider<DiaryAddUseCase> diaryAddUseCaseProvider,
      Provider<DiaryDetailUseCase> diaryDetailUseCaseProvider,
      Provider<DiaryDeleteUseCase> diaryDeleteUseCaseProvider,
      Provider<DiaryUpdateUseCase> diaryUpdateUseCaseProvider,
      Provider<PhotoAlbumRepository> photoAlbumRepositoryProvider,
      Provider<AlbumUploadUseCase> albumUploadUseCaseProvider, Provider<Gson> mGsonProvider) {
    return new DiaryDetailActivity_MembersInjector(diaryAddUseCaseProvider, diaryDetailUseCaseProvider, diaryDeleteUseCaseProvider, diaryUpdateUseCaseProvider, photoAlbumRepositoryProvider, albumUploadUseCaseProvider, mGsonProvider);
  }

  /**
   * No setter reads another field, so the call order below changes nothing unless a Provider's
   * get() has side effects of its own. A Provider that throws stops injection partway, leaving the
   * fields after it unset.
   */
  @Override
  public void injectMembers(DiaryDetailActivity instance) {
    injectDiaryAddUseCase(instance, diaryAddUseCaseProvider.get());
    injectDiaryDetailUseCase(instance, diaryDetailUseCaseProvider.get());
    injectDiaryDeleteUseCase(instance, diaryDeleteUseCaseProvider.get());
    injectDiaryUpdateUseCase(instance, diaryUpdateUseCaseProvider.get());
    injectPhotoAlbumRepository(instance, photoAlbumRepositoryProvider.get());
    injectAlbumUploadUseCase(instance, albumUploadUseCaseProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#diaryAddUseCase}</li>
   * </ul>
   */
  public static void injectDiaryAddUseCase(DiaryDetailActivity instance,
      DiaryAddUseCase diaryAddUseCase) {
    instance.diaryAddUseCase = diaryAddUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#diaryDetailUseCase}</li>
   * </ul>
   */
  public static void injectDiaryDetailUseCase(DiaryDetailActivity instance,
      DiaryDetailUseCase diaryDetailUseCase) {
    instance.diaryDetailUseCase = diaryDetailUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#diaryDeleteUseCase}</li>
   * </ul>
   */
  public static void injectDiaryDeleteUseCase(DiaryDetailActivity instance,
      DiaryDeleteUseCase diaryDeleteUseCase) {
    instance.diaryDeleteUseCase = diaryDeleteUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#diaryUpdateUseCase}</li>
   * </ul>
   */
  public static void injectDiaryUpdateUseCase(DiaryDetailActivity instance,
      DiaryUpdateUseCase diaryUpdateUseCase) {
    instance.diaryUpdateUseCase = diaryUpdateUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#photoAlbumRepository}</li>
   * </ul>
   */
  public static void injectPhotoAlbumRepository(DiaryDetailActivity instance,
      PhotoAlbumRepository photoAlbumRepository) {
    instance.photoAlbumRepository = photoAlbumRepository;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#albumUploadUseCase}</li>
   * </ul>
   */
  public static void injectAlbumUploadUseCase(DiaryDetailActivity instance,
      AlbumUploadUseCase albumUploadUseCase) {
    instance.albumUploadUseCase = albumUploadUseCase;
  }

  /**
   * Injects the following fields:
   * <ul>
   * <li>{@link DiaryDetailActivity#mGson}</li>
   * </ul>
   */
  public static void injectMGson(DiaryDetailActivity instance, Gson mGson) {
    // As with the other setters, a later call overwrites the Gson instance stored by an earlier
    // one.
    instance.mGson = mGson;
  }
}
