package com.ixvirio.app.domain.interactor;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture) with typed results
 * and parameters. The work runs on the {@link ThreadExecutor} and results arrive on the
 * {@link PostExecutionThread}, unless set to run on the current thread.
 */
public abstract class NewUseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Holds every subscription made by execute until dispose clears them.
     */
    private final SubscriptionList subscriptionList = new SubscriptionList();

    private boolean isRunOnCurrent = false;

    protected NewUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link NewUseCase}.
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * Executes the current use case.
     */
    public void execute(Observer<? super T> useCaseObserver, Params params) {
        Observable<T> observable = this.buildUseCaseObservable(params);
        if (!isRunOnCurrent) {
            observable = observable.subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.getScheduler());
        }
        addDisposable(observable.subscribe(useCaseObserver));
    }

    /**
     * Executes with null params.
     */
    public void execute(Observer<? super T> useCaseObserver) {
        execute(useCaseObserver, null);
    }

    /**
     * Unsubscribes every running execution; the use case can be executed again.
     */
    public void dispose() {
        if (!subscriptionList.isUnsubscribed()) {
            subscriptionList.clear();
        }
    }

    /**
     * Only affects later execute calls.
     */
    public void setRunOnCurrentThread(boolean isRunOnCurrent) {
        this.isRunOnCurrent = isRunOnCurrent;
    }

    private void addDisposable(Subscription subscription) {
        subscriptionList.add(subscription);
    }
}
