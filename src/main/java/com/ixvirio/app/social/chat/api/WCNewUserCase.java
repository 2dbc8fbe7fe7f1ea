package com.ixvirio.app.social.chat.api;

import com.dorrotro.common.tools.AppTools;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This interface represents a execution unit for different use cases (this
 * means any use case in the application should implement this contract).
 * <p>
 * Results are delivered to an {@link Observer}. Unless set to run on the current thread,
 * the work runs on the network executor and results are posted on the main thread.
 */
public abstract class WCNewUserCase<T, Params> {

    /**
     * When false (the default), execute subscribes on the network executor and delivers results on
     * the main thread.
     */
    private boolean isRunOnCurrent = false;
    /**
     * Holds every subscription made by execute until dispose clears them.
     */
    private final SubscriptionList subscriptionList;

    public WCNewUserCase() {
        subscriptionList = new SubscriptionList();
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link WCNewUserCase}.
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);


    /**
     * Executes the current use case.
     *
     * @param useCaseSubscriber The observer that receives the results of the observable built with
     * {@link #buildUseCaseObservable(Object)}.
     */
    @SuppressWarnings("unchecked")
    public void execute(Observer<T> useCaseSubscriber,Params params) {

        Observable<T> observable = this.buildUseCaseObservable(params);

        // On the current thread both scheduler hops are skipped, so subscription and delivery
        // happen on the caller's thread.
        if (!isRunOnCurrent) {
            observable = observable.subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                    .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));
        }

        addDisposable(observable.subscribe(useCaseSubscriber));
    }

    /**
     * Passes null params, so a subclass used through this overload must accept null Params.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {

        execute(useCaseSubscriber,null);
    }

    /**
     * Unsubscribes from current {@link SubscriptionList}.
     */
    public void dispose() {
        // clear() unsubscribes the held subscriptions but leaves the list usable, so execute still
        // works after dispose.
        if (!subscriptionList.isUnsubscribed()) {
            subscriptionList.clear();
        }
    }

    /**
     * Only affects later execute calls; work already subscribed keeps its threads.
     */
    public void setRunOnCurrentThread(boolean isRunOnCurrent) {
        this.isRunOnCurrent = isRunOnCurrent;
    }

    /**
     * Adds a subscription to the current {@link SubscriptionList}.
     */
    private void addDisposable(Subscription disposable) {
        subscriptionList.add(disposable);
    }

}
