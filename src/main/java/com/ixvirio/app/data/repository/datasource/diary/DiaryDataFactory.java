/*
 * Holds the dependencies a diary data store needs and builds a network-backed store from them on
 * request. The context, parameter processor and error proxy arrive through the constructor, while
 * the two diary APIs are field-injected after construction. The factory is usable only once that
 * second step has run.
 */
package com.ixvirio.app.data.repository.datasource.diary;

import android.content.Context;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.diary.DiaryApi;
import com.ixvirio.app.data.net.diary.DiaryNewApi;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class DiaryDataFactory {
    private final Context mContext;
    private final XeaHttpParamsProcessor mXeaHttpParamsProcessor;
    private final HttpErrorProcessProxy mHttpErrorProcessProxy;

    /**
     * These stay null between construction and member injection; protected access lets the
     * injector in the same package assign them directly.
     */
    @Inject protected DiaryApi mDiaryApi;
    @Inject protected DiaryNewApi mDiaryNewApi;

    /**
     * Construct an instance of DiaryDataFactory
     */
    @Inject
    public DiaryDataFactory(Context context,
                            XeaHttpParamsProcessor xeaHttpParamsProcessor,
                            HttpErrorProcessProxy httpErrorProcessProxy) {
        this.mContext = context;
        this.mXeaHttpParamsProcessor = xeaHttpParamsProcessor;
        this.mHttpErrorProcessProxy = httpErrorProcessProxy;
    }

    /**
     * Each call builds a new store around the currently injected APIs; calling before injection
     * yields a store holding null APIs.
     */
    public CloudDiaryDataStore createDiaryCloud() {
        return new CloudDiaryDataStore(mDiaryApi, mDiaryNewApi);
    }
}
