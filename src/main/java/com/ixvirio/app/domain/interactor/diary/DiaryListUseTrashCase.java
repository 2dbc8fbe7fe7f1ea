package com.ixvirio.app.domain.interactor.diary;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.repository.DiaryRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * A page of the diary entries in the trash: param page_index.
 */
public class DiaryListUseTrashCase extends UseCase {

    private final DiaryRepository mDiaryRepository;

    @Inject
    public DiaryListUseTrashCase(DiaryRepository diaryRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mDiaryRepository = diaryRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UseCaseParams params) {
        return mDiaryRepository.getDiaryListTrash(params.getInt("page_index"));
    }
}
