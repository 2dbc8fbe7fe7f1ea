/*
 * Turns a local image path into a User stream by handing it to ImageRepository.updateAvatar, with
 * the threads chosen by the executors passed to NewUseCase.
 */
package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ImageRepository;

import javax.inject.Inject;

import rx.Observable;

public class UpdateAvatarUseCase extends NewUseCase<User, String> {

    private final ImageRepository imageRepository;

    @Inject
    public UpdateAvatarUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ImageRepository imageRepository) {
        super(threadExecutor, postExecutionThread);
        this.imageRepository = imageRepository;
    }

    @Override
    protected Observable<User> buildUseCaseObservable(String localPath) {
        return imageRepository.updateAvatar(localPath);
    }
}
