package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * Its work runs on the {@link ThreadExecutor} and its results arrive on the
 * {@link PostExecutionThread}. Parameters come in a {@link UseCaseParams}.
 */
public abstract class UseCase {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    protected abstract Observable buildUseCaseObservable(UseCaseParams useCaseParams);

    /**
     * Executes the current use case with no parameters (null params).
     */
    public void execute(Subscriber useCaseSubscriber) {
        execute(useCaseSubscriber, null);
    }

    /**
     * Executes the current use case. A new execution replaces the subscription that
     * {@link #unsubscribe()} ends.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber, UseCaseParams useCaseParams) {
        this.subscription = this.buildUseCaseObservable(useCaseParams)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(useCaseSubscriber);
    }

    /**
     * Unsubscribes from the current {@link Subscription}.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
