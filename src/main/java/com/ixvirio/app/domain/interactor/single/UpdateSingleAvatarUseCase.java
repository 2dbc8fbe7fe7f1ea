/*
 * Sends a list of ImageInfo to SingleProfileRepository.updateAvatar and exposes the repository's
 * Observable<Boolean>. Unlike the other use cases here, its constructor takes the repository
 * first, then the two executors.
 */
package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UpdateSingleAvatarUseCase extends NewUseCase<Boolean, UpdateSingleAvatarUseCase.Params> {
    SingleProfileRepository mRepository;
    @Inject
    public UpdateSingleAvatarUseCase(SingleProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepository.updateAvatar(params.avatarList);
    }

    public static class Params {
        /**
         * Params keeps the caller's list reference rather than a copy, so later changes to that
         * list stay visible through Params. A null list is passed through unchecked.
         */
        private List<ImageInfo> avatarList;
        public Params(List<ImageInfo> avatarList) {
            this.avatarList = avatarList;
        }
        public static Params create(List<ImageInfo> avatarList) {
            return new Params(avatarList);
        }
    }
}
