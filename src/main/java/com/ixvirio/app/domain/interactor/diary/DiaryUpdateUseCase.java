package com.ixvirio.app.domain.interactor.diary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.DiaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Changes a diary entry: params id, content and ext_info_Json (its images).
 */
public class DiaryUpdateUseCase extends UseCase {

    private final DiaryRepository mDiaryRepository;

    @Inject
    public DiaryUpdateUseCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mDiaryRepository = diaryRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mDiaryRepository.update(params.getLong("id"), params.getString("content"), params.getString("ext_info_Json"));
    }
}
