package com.dorrotro.common.executor.net;

import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Subscriber;

/**
 * A subscriber whose callbacks do nothing unless overridden, except onError: every error is logged,
 * and the ones that point at a fault are reported to the crash reporter: a server error (a
 * BizException whose code is above 300), a RuntimeException or an Error. Other failures, such as a
 * lost connection or an ordinary refusal, are only logged.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("onError {}", e);
        if (e == null) {
            return;
        }
        if (e instanceof BizException) {
            if (((BizException) e).getErrorBean() != null && ((BizException) e).getErrorBean().getCode() > 300) {
                CrashReport.postCatchedException(e);
            }
        } else if (e instanceof RuntimeException || e instanceof Error) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void onNext(T t) {
    }
}
