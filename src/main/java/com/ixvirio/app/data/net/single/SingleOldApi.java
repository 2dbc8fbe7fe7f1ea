/*
 * Reads and changes account config through BaseApi, on the server address the shared HTTP executor
 * keeps under "baseURL". getLoveInfo and getInviteShareContent use the base class's
 * getGsonResponseEntity. unbindPlatform and getVerifyInfo use getOldGsonResponseEntity, defined
 * here, which wraps a callback-style Request in an rx Single and emits the parsed reply as is.
 * getLoveInfo and getVerifyInfo read the same v2/config/get path into different entity types.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.single.LoveInfoBundleEntity;
import com.ixvirio.app.data.entity.single.ShareContentBundleEntity;
import com.ixvirio.app.data.entity.single.VerifyInfoEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.BaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.GsonResponse;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

public class SingleOldApi extends BaseApi {


    @Inject
    public SingleOldApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor,
                        HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Joins the "baseURL" address and the path with no separator. The paths in this class have no
     * leading "/", so for example "v2/config/get" is appended exactly as written.
     */
    @Override
    protected String creatorUrl(String api) {
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("baseURL") + api;
    }

    /**
     * 获取情侣信息
     */
    public Single<LoveInfoBundleEntity> getLoveInfo() {
        return getGsonResponseEntity("v2/config/get",
                new HashMap<>(), LoveInfoBundleEntity.class, 1, true);
    }

    /**
     * 获取情侣和红颜知己邀请的分享内容
     *
     * @return Single<ShareContentBundleEntity>
     */
    public Single<ShareContentBundleEntity> getInviteShareContent() {
        return getGsonResponseEntity("v2/share/invite_text",
                new HashMap<>(), ShareContentBundleEntity.class, 1, true);
    }

    /**
     * 解绑第三方平台
     *
     * @param userKey 第三方平台
     * @return Single<VerifyInfoEntity>
     */
    public Single<VerifyInfoEntity> unbindPlatform(String userKey) {
        HashMap<String, String> params = new HashMap<>();
        // The platform key itself becomes the parameter name, with the text "true" as its value.
        // For example, userKey k sends k=true.
        params.put(userKey, String.valueOf(true));
        return getOldGsonResponseEntity("v2/config/unbind",
                params, VerifyInfoEntity.class,
                1, true);
    }

    /**
     * The account's sign-in ways (phone, password, platforms' nicknames), read from the config.
     */
    public Single<VerifyInfoEntity> getVerifyInfo() {
        // Unlike the other three calls, this one passes false for showErrorDialog, and that flag
        // is forwarded to transformHttpError when the call fails.
        return getOldGsonResponseEntity("v2/config/get", new HashMap<>(), VerifyInfoEntity.class, 1, false);
    }

    /**
     * 使用老版本进行接口调用，直接返回一开始的数据
     */
    protected <T> Single<T> getOldGsonResponseEntity(final String api,
                                                     final Map<String, String> paramMap,
                                                     final Class<T> returnClass,
                                                     final int httpMethod,
                                                     final boolean showErrorDialog) {
        // Single.create runs this body once per subscription, so nothing is sent until something
        // subscribes, and each new subscriber triggers a new request.
        return Single.create(singleSubscriber -> {
            final String url = creatorUrl(api);
            // The anonymous GsonResponse parses the body into returnClass with the injected mGson
            // and routes the result to the subscriber.
            GsonResponse gsonResponse = new GsonResponse<T>(mContext, returnClass, mGson) {

                @Override
                public void onError(HttpErrorInfo httpErrorInfo) {
                    // The base handling runs first. The error is then mapped by
                    // transformHttpError, using the url, a null argument and the dialog flag, and
                    // wrapped in BaseApiException.
                    super.onError(httpErrorInfo);
                    singleSubscriber.onError(new BaseApiException(SingleOldApi.this.transformHttpError(url, null, httpErrorInfo, showErrorDialog)));
                }

                @Override
                public void onSuccess(T response) {
                    // The base handling runs first, then the reply is logged and emitted
                    // unchanged.
                    super.onSuccess(response);
                    LogUtil.d("response = {}", response);
                    singleSubscriber.onSuccess(response);
                }
            };
            Request.Builder builder = createRequestBuilder().url(url).response(gsonResponse);
            // A null paramMap sends the request with no parameters instead of failing.
            if (null != paramMap) {
                builder.params(paramMap);
            }
            // 1 为 GET，其余为 POST
            if (httpMethod == 1) {
                builder.get();
            } else {
                builder.post();
            }
            // Queues the request with the base class's thread configuration. The Single completes
            // only when one of the two callbacks above fires.
            builder.build().startInQueue(createThreadConfigure());
        });
    }
}
