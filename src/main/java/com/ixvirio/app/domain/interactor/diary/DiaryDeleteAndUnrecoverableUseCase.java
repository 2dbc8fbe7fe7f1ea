package com.ixvirio.app.domain.interactor.diary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.DiaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Deletes a diary entry in the trash, by param id, for good.
 */
public class DiaryDeleteAndUnrecoverableUseCase extends UseCase {

    private final DiaryRepository mDiaryRepository;

    @Inject
    public DiaryDeleteAndUnrecoverableUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mDiaryRepository = diaryRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mDiaryRepository.deleteAndUnrecoverable(params.getLong("id"));
    }
}
