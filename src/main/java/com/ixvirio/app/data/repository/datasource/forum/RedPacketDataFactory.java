/*
 * Builds the cloud red-packet store from three network API clients that arrive by field injection
 * after construction, while the constructor keeps the context, URL creator, params processor,
 * error proxy and handler. createRedPacketCloud reads only the injected fields, so it must run
 * after injection has filled them, or the store receives nulls.
 */
package com.ixvirio.app.data.repository.datasource.forum;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.net.redpaket.RedPacketListApi;
import com.ixvirio.app.data.net.redpaket.SignatureApi;
import com.ixvirio.app.data.net.redpaket.VerifyPasswordApi;
import com.ixvirio.app.data.repository.datasource.redpacket.CloudRedPacketStoreStore;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class RedPacketDataFactory {

    private final Context mContext;
    private final UrlCreator mUrlCreator;
    private final XeaHttpParamsProcessor mXeaHttpParamsProcessor;
    private final HttpErrorProcessProxy mHttpErrorProcessProxy;
    private final Handler mHandler;

    /**
     * These three fields are protected and not final so the members injector in the same package
     * can assign them once the constructor has finished.
     */
    @Inject
    protected RedPacketListApi mRedPacketListApi;
    @Inject
    protected SignatureApi mSignatureApi;
    @Inject
    protected VerifyPasswordApi mVerifyPasswordApi;

    @Inject
    public RedPacketDataFactory(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                                HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        this.mContext = context;
        this.mUrlCreator = urlCreator;
        this.mXeaHttpParamsProcessor = xeaHttpParamsProcessor;
        this.mHandler = handler;
        this.mHttpErrorProcessProxy = httpErrorProcessProxy;
    }

    /**
     * Each call returns a new store, but every store built by one factory shares the same three
     * injected API instances.
     */
    public CloudRedPacketStoreStore createRedPacketCloud() {

         return new CloudRedPacketStoreStore(this.mRedPacketListApi, this.mSignatureApi, this.mVerifyPasswordApi);
    }
}
