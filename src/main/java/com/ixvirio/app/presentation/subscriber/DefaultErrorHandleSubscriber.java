/*
 * An RxJava subscriber base that leaves onNext to subclasses and ignores completion. On error it
 * logs the throwable and reports some of them to the Bugly crash reporter: API errors that carry
 * an HTTP error, plus runtime exceptions and errors. Checked exceptions are only logged.
 */
package com.ixvirio.app.presentation.subscriber;

import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.utils.log.LogUtil;

import rx.Subscriber;

public abstract class DefaultErrorHandleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e(true, e, "onError");
        if (e != null) {
            if (e instanceof BaseApiException && ((BaseApiException) e).getHttpError() != null) {
                // Only HTTP codes above 300 are reported, so 300 itself is only logged, while 404
                // is posted.
                if (((BaseApiException) e).getHttpError().getCode() > 300) {
                    CrashReport.postCatchedException(e);
                }
            } else if (e instanceof RuntimeException) {
                CrashReport.postCatchedException(e);
            } else if (e instanceof Error) {
                CrashReport.postCatchedException(e);
            }
        }
    }
}
