/*
 * Adapts an RxJava Single to the task library's IAsyncTask. Subclasses supply the Single, and
 * execute subscribes to it on the io scheduler and forwards the value or the error to the
 * ResponseSender.
 */
package com.ixvirio.app.account.model;

import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.task.IAsyncTask;

import rx.Observer;
import rx.Single;
import rx.Subscription;
import rx.schedulers.Schedulers;

public abstract class SingleAsyncTask<DATA> implements IAsyncTask<DATA> {
    @Override
    public final RequestHandle execute(final ResponseSender<DATA> sender) throws Exception {
        // getRequestSingle runs on the calling thread, so anything it throws leaves execute
        // directly instead of reaching onError.
        final Subscription subscribe = this.getRequestSingle().observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<DATA>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof Exception) {
                        sender.sendError((Exception) e);
                    } else {
                        // sendError is given an Exception, so other Throwables such as Errors are
                        // wrapped first.
                        sender.sendError(new Exception(e));
                    }
                }

                @Override
                public void onNext(DATA data) {
                    sender.sendData(data);
                }
            });

        return new RequestHandle() {
            @Override
            public void cancle() {
                subscribe.unsubscribe();
            }
        };
    }

    protected abstract Single<DATA> getRequestSingle() throws Exception;

}
