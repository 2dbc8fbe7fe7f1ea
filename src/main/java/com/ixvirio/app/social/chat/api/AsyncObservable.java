package com.ixvirio.app.social.chat.api;

import com.dorrotro.common.tools.AppTools;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Moves a local data source's database work off the caller's thread, onto the app's disk thread.
 */
public class AsyncObservable {

    public static <T> Observable<T> async(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.from(AppTools.getAppExecutors().diskIO()));
    }
}
