package com.ixvirio.app.domain.interactor.diary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.DiaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Brings a diary entry back from the trash, by param id; id -1 brings them all back.
 */
public class DiaryRestoreUseCase extends UseCase {

    private final DiaryRepository mDiaryRepository;

    @Inject
    public DiaryRestoreUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mDiaryRepository = diaryRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return params.getLong("id") == -1 ? mDiaryRepository.restoreAll() : mDiaryRepository.restoreWithId(params.getLong("id"));
    }
}
