package com.ixvirio.app.domain.interactor.single;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.repository.SingleFeedbackRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends a single user's feedback: its content and its kind ("image" for a photo's address).
 */
public class SendSingleFeedbackUseCase extends NewUseCase<Boolean, SendSingleFeedbackUseCase.Params> {

    private final SingleFeedbackRepository mRepository;

    @Inject
    public SendSingleFeedbackUseCase(SingleFeedbackRepository repository, ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        return mRepository.sendFeedback(params.content, params.suggest);
    }

    public static class Params {

        private final String content;
        private final String suggest;

        public Params(String content, String suggest) {
            this.content = content;
            this.suggest = suggest;
        }
    }
}
