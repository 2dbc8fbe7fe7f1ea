package com.ixvirio.app.domain.interactor.diary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.DiaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Adds a diary entry: params content and ext_info_Json (its images).
 */
public class DiaryAddUseCase extends UseCase {

    private final DiaryRepository mDiaryRepository;

    @Inject
    public DiaryAddUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mDiaryRepository = diaryRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mDiaryRepository.add(params.getString("content"), params.getString("ext_info_Json"));
    }
}
