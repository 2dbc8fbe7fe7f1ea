/*
 * Uploads the read sequence for a group. Callers build Params with forUploadReadSeq(groupId), and
 * buildUseCaseObservable passes that id to MessageRepository.uploadReadSeq, returning its
 * Observable of Object unchanged. The executor and the post-execution thread go to NewUseCase, and
 * the final repository field is the only state kept here.
 */
package com.ixvirio.app.domain.interactor.chat;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.MessageRepository;

import javax.inject.Inject;

import rx.Observable;

public class UploadMessageReadSeqUseCase extends NewUseCase<Object,
        UploadMessageReadSeqUseCase.Params> {

    private final MessageRepository messageRepository;

    @Inject
    public UploadMessageReadSeqUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Observable<Object> buildUseCaseObservable(Params params) {
        return messageRepository.uploadReadSeq(params.groupId);

    }

    /**
     * The private constructor means instances come only from forUploadReadSeq. The final groupId
     * cannot change after creation.
     */
    public static final class Params {

        private final long groupId;

        private Params(long groupId) {
            this.groupId = groupId;
        }

        public static Params forUploadReadSeq(long groupId) {
            return new Params(groupId);
        }
    }
}
