package com.dorrotro.common.framwork;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a repository's data sources and the subscriptions of its running requests; onDestroy
 * unsubscribes them all.
 */
public class BaseRepository {

    protected final BaseRemoteDatasource remoteDatasource;
    protected final BaseLocalDatasource localDatasource;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public BaseRepository(BaseRemoteDatasource remote) {
        this(remote, null);
    }

    public BaseRepository(BaseRemoteDatasource remote, BaseLocalDatasource local) {
        this.remoteDatasource = remote;
        this.localDatasource = local;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void onDestroy() {
        subscriptions.clear();
    }
}
