package com.ixvirio.app.diary.di.modules;

import com.ixvirio.app.data.database.album.AlbumDatabase;
import com.ixvirio.app.data.database.album.impl.AlbumDatabseImpl;
import com.ixvirio.app.data.repository.DiaryDataRepository;
import com.ixvirio.app.data.repository.PhotoAlbumDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryAddUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryUpdateUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.DiaryRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the diary screens: the diary and album repositories bound to their data-layer
 * implementations, and the diary's use cases, each per activity.
 */
@Module
public class DiaryActivityModule {

    public DiaryActivityModule() {
    }

    @PerActivity
    @Provides
    DiaryRepository provideDiaryRepository(DiaryDataRepository diaryDataRepository) {
        return diaryDataRepository;
    }

    @PerActivity
    @Provides
    PhotoAlbumRepository providePhotoAlbumRepository(PhotoAlbumDataRepository dataRepository) {
        return dataRepository;
    }

    @PerActivity
    @Provides
    AlbumDatabase provideAlbumDatabse(AlbumDatabseImpl albumDatabseImpl) {
        return albumDatabseImpl;
    }

    @PerActivity
    @Provides
    DiaryListUseCase provideDiaryListUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor,
                                             PostExecutionThread postExecutionThread) {
        return new DiaryListUseCase(diaryRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    DiaryAddUseCase provideDiaryAddUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        return new DiaryAddUseCase(diaryRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    DiaryDetailUseCase provideDiaryDetailUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new DiaryDetailUseCase(diaryRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    DiaryDeleteUseCase provideDiaryDeleteUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new DiaryDeleteUseCase(diaryRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    DiaryUpdateUseCase provideDiaryUpdateUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new DiaryUpdateUseCase(diaryRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    AlbumUploadUseCase provideAlbumUploadUseCase(ImageRepository imageRepository, ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread) {
        return new AlbumUploadUseCase(imageRepository, threadExecutor, postExecutionThread);
    }
}
