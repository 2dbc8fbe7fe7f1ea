/*
 * Base for HTTP API clients. A subclass supplies creatorUrl, which maps an api path to a full URL,
 * and this class builds each request, queues it and wraps the outcome in an RxJava Single or
 * Observable. Answers are parsed with the injected Gson or as a JSONObject and checked for a
 * success flag. Refusals and transport failures pass through createHttpErrorInfo and
 * transformHttpError, which build an HttpError for a BaseApiException and post it to
 * HttpErrorProcessProxy on the main thread. The encrypted senders wrap the plain xHttp path with
 * CryptoUtils.
 */
package com.ixvirio.app.data.net;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.AbstractMessageLite;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.account.ErrorMsgEntity;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.base.EncryptResponseEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.protocolBuffer.Empty;
import com.ixvirio.app.net.http.base.BaseConfigure;
import com.ixvirio.app.net.http.base.ConstructParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.GsonResponse;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.utils.crypto.CryptoUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Api层 基类
 */
public abstract class BaseApi {

    /**
     * Field-injected after the constructor has run, so it is still null while a subclass
     * constructor executes.
     */
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    /**
     * Request lambdas read it only at subscription time, so it only has to be injected before the
     * first subscribe.
     */
    @Inject
    protected Gson mGson;

    @Inject
    protected AppInfo mAppInfo;
    /**
     * Gson target type used to parse the encrypted parameter JSON back into a Map, which the xHttp
     * sender then serializes again.
     */
    private Type mapType = new TypeToken<Map<String, Object>>() {
    }.getType();
    protected Context mContext;

    protected final ConstructParamsProcessor mConstructParamsProcessor;
    protected final HttpErrorProcessProxy mHttpErrorProcessProxy;
    /**
     * Set only by the four- and five-argument constructors and null with the three-argument one.
     */
    protected UrlCreator mUrlCreator;
    protected Handler mHandler;

    /**
     * Every other constructor chains through here; mUrlCreator and mHandler stay null on this
     * path.
     */
    public BaseApi(Context context, ConstructParamsProcessor constructParamsProcessor,
                   HttpErrorProcessProxy httpErrorProcessProxy) {
        this.mContext = context;
        mConstructParamsProcessor = constructParamsProcessor;
        mHttpErrorProcessProxy = httpErrorProcessProxy;
    }

    public BaseApi(Context context, UrlCreator urlCreator, ConstructParamsProcessor constructParamsProcessor,
                   HttpErrorProcessProxy httpErrorProcessProxy) {
        // Delegates with a null Handler.
        this(context, urlCreator, constructParamsProcessor, httpErrorProcessProxy, null);
    }

    public BaseApi(Context context, UrlCreator urlCreator, ConstructParamsProcessor constructParamsProcessor,
                   HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        this(context, constructParamsProcessor, httpErrorProcessProxy);
        mUrlCreator = urlCreator;
        mHandler = handler;
    }

    /**
     * Called afresh on each subscription, not once when the Single or Observable is created.
     */
    protected abstract String creatorUrl(String api);

    /**
     * Both conditions must hold: optBoolean gives false when "success" is missing, and has("data")
     * is true even when data is JSON null.
     */
    protected boolean isSuccess(JSONObject jsonObject) {
        return jsonObject.optBoolean("success") && jsonObject.has("data");
    }

    /**
     * Looser check used by requestData, which accepts answers that carry no data key.
     */
    protected boolean isSuccessWithoutData(JSONObject jsonObject) {
        return jsonObject.optBoolean("success");
    }


    /**
     * Reads "to_svip" on its own; a missing key gives false.
     */
    protected boolean isSuccessToSVIP(JSONObject jsonObject) {
        return jsonObject.optBoolean("to_svip");
    }

    /**
     * 创建请求构建器
     *
     * @return requestBuilder
     */
    protected Request.Builder createRequestBuilder() {
        // Each request gets the params processor, a JSON media type and "Connection: close", so
        // the connection is not kept open for reuse after the response.
        return new Request.Builder()
                .con(mConstructParamsProcessor)
                .mediaType("application/json; charset=utf-8")
                .addHeader("Connection", "close");
    }

    /**
     * 创建请求默认配置
     *
     * @return 配置实例
     */
    protected BaseConfigure createConfigure() {

        // Default configuration; requestData uses it, while the Gson and xHttp senders use
        // createThreadConfigure.
        return new BaseConfigure.Builder()
                .build();
    }

    /**
     * 创建请求默认配置（子线程回调）
     *
     * @return 配置实例
     */
    protected BaseConfigure createThreadConfigure() {

        // Success callbacks are not moved to the UI thread, so the Gson-based Singles emit on a
        // background thread unless the subscriber switches threads.
        return new BaseConfigure.Builder()
                .callSuccessOnUIThread(false)
                .build();
    }

    /**
     * 根据返回的错误信息Json初始化错误对象
     *
     * @param url         请求url
     * @param jsonObject  返回的错误信息json对象
     * @param subscriber  请求订阅者
     * @return 错误对象
     */
    protected HttpError createHttpErrorInfo(String url, WeakReference<Subscriber> subscriber, JSONObject jsonObject) {
        // Shorthand that shows the error through the proxy by default.
        return createHttpErrorInfo(url, subscriber, jsonObject, true);
    }

    protected HttpError transformHttpError(String url, WeakReference<Subscriber> subscriber,
                                           HttpErrorInfo httpErrorInfo) {
        // Shorthand that shows the error through the proxy by default.
        return transformHttpError(url, subscriber, httpErrorInfo, true);
    }

    /**
     * 根据返回的错误信息Json初始化错误对象
     *
     * @param url         请求url
     * @param jsonObject  返回的错误信息json对象
     * @param subscriber  请求订阅者
     * @return 错误对象
     */
    protected HttpError createHttpErrorInfo(String url, WeakReference<Subscriber> subscriber, JSONObject jsonObject, boolean isShowError) {
        // optInt gives 0 and optString an empty string for missing fields. When there is no
        // "error" object at all, a bare HttpError holding only the url is returned, and nothing is
        // logged or dispatched.
        JSONObject jsonError = jsonObject.optJSONObject("error");
        if (jsonError != null) {
            int type = jsonError.optInt("type");
            String title = jsonError.optString("title");
            String message = jsonError.optString("message");
            String params = jsonError.optString("params");
            int code = jsonError.optInt("code", 0);
            HttpErrorInfo httpErrorInfo = new HttpErrorInfo.Builder()
                    .code(code)
                    .type(type)
                    .title(title)
                    .msg(message)
                    .params(params)
                    .build();
            return transformHttpError(url, subscriber, httpErrorInfo, isShowError);
        }

        return new HttpError(url);
    }

    /**
     * BaseEntity form: params are set to null and no subscriber is attached. A null error bean
     * gives a bare HttpError with no dispatch.
     */
    protected HttpError createHttpErrorInfo(String url, BaseEntity baseEntity, boolean isShowError) {
        BaseEntity.ErrorBean error = baseEntity.getError();
        if (error != null) {
            int type = error.getType();
            String title = error.getTitle();
            String message = error.getMessage();
            int code = error.getCode();
            HttpErrorInfo httpErrorInfo = new HttpErrorInfo.Builder()
                    .code(code)
                    .type(type)
                    .title(title)
                    .msg(message)
                    .params(null)
                    .build();
            return transformHttpError(url, null, httpErrorInfo, isShowError);
        }
        return new HttpError(url);
    }

    /**
     * 将错误对象转化为适应表现层的错误对象
     *
     * @param url           请求url
     * @param httpErrorInfo 原始错误对象
     * @param subscriber    请求订阅者
     * @return 表现层错误对象
     */
    protected HttpError transformHttpError(String url, WeakReference<Subscriber> subscriber, HttpErrorInfo httpErrorInfo, boolean isShowError) {
        // The HttpError is filled and returned at once, while the proxy dispatch below is posted
        // and runs later. The caller's BaseApiException therefore usually exists before the proxy
        // reacts.
        LogUtil.e(true, "Api Error url = {} Code = {} msg = {}", url, httpErrorInfo.getCode(), httpErrorInfo.getMsg());
        final HttpError httpError = new HttpError(url);
        httpError.setStatusCode(httpErrorInfo.getStatusCode());
        httpError.setCode(httpErrorInfo.getCode());
        httpError.setMessage(httpErrorInfo.getMsg());
        httpError.setParams(httpErrorInfo.getParams());
        httpError.setTitle(httpErrorInfo.getTitle());
        httpError.setType(httpErrorInfo.getType());
        httpError.setSubscriber(subscriber);

        // Proxy callbacks are posted to the main thread because the request callbacks can arrive
        // on a worker thread (see createThreadConfigure).
        AppTools.getAppExecutors()
                .mainThread()
                .execute(() -> {

                    ErrorMsg errorMsg = null;
                    // A 401 counts as "not logged in" only when its body parses to an
                    // ErrorMsgEntity with code 13. Every other 401 falls back to the ordinary
                    // error path.
                    if (httpErrorInfo.getStatusCode() == 401) {
                        //身份认证失败
                        //未登录的错误在此处理,错误码是 13
                        try {
                            String body = httpErrorInfo.getBody();
                            // A null body makes fromJson return null, so getCode throws. That
                            // exception, like a parse failure, is caught and leaves errorMsg null.
                            ErrorMsgEntity errorMsgEntity = mGson.fromJson(body, ErrorMsgEntity.class);
                            if (errorMsgEntity.getCode() == 13) {//未登录错误码
                                errorMsg = new ErrorMsg();
                                errorMsg.setCode(errorMsgEntity.getCode());
                                errorMsg.setType(errorMsgEntity.getType());
                                errorMsg.setMessage(errorMsgEntity.getMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (null != errorMsg) {
                            // onAuthFail ignores isShowError; only the generic onError call below
                            // respects it.
                            mHttpErrorProcessProxy.onAuthFail(errorMsg);
                        } else {
                            if (isShowError) {
                                mHttpErrorProcessProxy.onError(httpError);
                            }
                        }
                    } else {

                        // For statuses other than 401, codes 10000 through 10002 inclusive are
                        // treated as auth failures with no message, whatever isShowError says. For
                        // example, code 10001 calls onAuthFail(null), and code 10003 calls onError
                        // only when isShowError is true.
                        if (httpErrorInfo.getCode() >= 10000 && httpErrorInfo.getCode() <= 10002) {
                            mHttpErrorProcessProxy.onAuthFail(null);
                        } else {
                            if (isShowError) {
                                mHttpErrorProcessProxy.onError(httpError);
                            }
                        }
                    }
                });
        return httpError;
    }

    /**
     * 发送请求 Base方法
     *
     * @param api         请求api
     * @param returnClass 返回实体类型
     * @return 返回实体
     */
    protected <T extends BaseEntity> Single<T> getGsonResponseEntity(String api, Class<T> returnClass, int method, boolean isShowError) {

        // Same as the full form with no parameters.
        return getGsonResponseEntity(api, null, returnClass, method, isShowError);
    }

    /**
     * 发送请求 Base方法
     *
     * @param api         请求api
     * @param paramsMap   请求参数map
     * @param returnClass 返回实体类型
     * @return 返回实体
     */
    protected <T extends BaseEntity> Single<T> getGsonResponseEntity(String api, Map<String, String> paramsMap, Class<T> returnClass, int method, boolean isShowError) {

        // Nothing happens until subscription, and each subscribe builds and queues a new request,
        // so subscribing twice sends the request twice.
        return Single.create(singleSubscriber -> {
            final String REQUEST_URL = creatorUrl(api);
            GsonResponse<T> response = new GsonResponse<T>(mContext, returnClass, mGson) {

                @Override
                public void onSuccess(T response) {
                    // Calls the parent handler first, then decides the outcome.
                    super.onSuccess(response);
                    LogUtil.d("response = {}", response);
                    // A parsed entity whose isSuccess() is false becomes a BaseApiException built
                    // from the entity's own error bean.
                    if (response.isSuccess()) {
                        singleSubscriber.onSuccess(response);
                    } else {
                        singleSubscriber.onError(new BaseApiException(createHttpErrorInfo(REQUEST_URL, response, isShowError)));
                    }
                }

                @Override
                public void onError(HttpErrorInfo errorInfo) {

                    super.onError(errorInfo);
                    // Transport failures attach no subscriber reference to the HttpError.
                    final BaseApiException apiException = new BaseApiException(transformHttpError(REQUEST_URL, null, errorInfo, isShowError));
                    singleSubscriber.onError(apiException);
                }

            };

            Request.Builder builder = createRequestBuilder().url(REQUEST_URL)
                    .response(response);

            // With a null map no parameters are added.
            if (paramsMap != null) {
                builder.params(paramsMap);
            }

            // Any value other than HttpMethod.GET, including unknown codes, is sent as POST.
            if (method == HttpMethod.GET) {
                builder.get();
            } else {
                builder.post();
            }

            Request request = builder.build();
            // Queued with the thread configuration, so success is delivered off the UI thread.
            request.startInQueue(createThreadConfigure());
        });
    }

    /**
     * 使用Gson解密的方式发送xHttp请求
     *
     * @param api     请求api
     * @param paramMap  请求参数
     */
    protected <T> Single<T> sendEncryptXHttpRequest(String api, Map<String, Object> paramMap, Class<T> tClass, int httpMethod, boolean showErrorDialog) {

        // Deferred so that encryption runs at subscription time. The parameters are turned into
        // JSON and encrypted, and the result is parsed back into a Map that is sent as an ordinary
        // xHttp request expecting an EncryptResponseEntity.
        return Single.defer(() -> {
            Map<String, Object> parmMap = new HashMap<>();
            Map<String, Object> map = mGson.fromJson(CryptoUtils.encryptToServer(mGson.toJson(paramMap)),mapType);

            return sendXHttpRequest(api, map, EncryptResponseEntity.class, httpMethod, showErrorDialog);
        }).map(encryptEntity -> {
            // For Void.class the data is neither decrypted nor parsed, and the Single emits null.
            if(tClass.equals(Void.class)){
                return null;
            }else {
                // getData is serialized back to JSON text because decryptFromJson takes a string;
                // the decrypted text is then parsed into tClass.
                String decryptJsonData = CryptoUtils.decryptFromJson(mGson.toJson(encryptEntity.getData()));
                LogUtil.d("http decrypt result: = {}", decryptJsonData);

                return mGson.fromJson(decryptJsonData, tClass);
            }
        });
    }

    /**
     * 使用Gson解密的方式发送xHttp请求
     * @param api api
     * @param paramMap 请求参数
     * @param httpMethod http请求模式
     * @param showErrorDialog 是否显示错误提示对话框
     * @return void类型的被观察者
     */
    protected Single<Void> sendEncryptXHttpRequest(String api, Map<String, Object> paramMap, int httpMethod, boolean showErrorDialog) {
        // Same encryption step, but the answer is only checked as a BaseEntity and then replaced
        // by null. Failures still arrive as a BaseApiException from sendXHttpRequest.
        return Single.defer(() -> {
            Map<String, Object> parmMap = new HashMap<>();
            Map<String, Object> map = mGson.fromJson(CryptoUtils.encryptToServer(mGson.toJson(paramMap)),mapType);

            return sendXHttpRequest(api, map, BaseEntity.class, httpMethod, showErrorDialog);
        }).map(new Func1<BaseEntity, Void>() {
            @Override
            public Void call(BaseEntity baseEntity) {
                return null;
            }
        });
    }

    protected Single<BaseEntity> sendXHttpRequest(String api, Map<String, Object> paramMap, int httpMethod, boolean showErrorDialog) {

        // Convenience form that expects a plain BaseEntity.
        return sendXHttpRequest(api, paramMap, BaseEntity.class, httpMethod, showErrorDialog);
    }

    /**
     * 发送xHttp请求
     *
     * @param api     请求api
     * @param paramMap  请求参数
     * @return tClass
     */
    protected <T extends BaseEntity> Single<T> sendXHttpRequest(String api, Map<String, Object> paramMap, Class<T> tClass, int httpMethod, boolean showErrorDialog) {
        // Convenience form with no URL parameters.
        return sendXHttpRequest(api, null, paramMap, tClass, httpMethod, showErrorDialog);
    }

    /**
     * 发送xHttp请求
     *
     * @param api        请求api
     * @param urlParamMap 请求参数map
     * @param paramMap     请求对象
     * @param tClass     返回实体类型
     * @return 返回实体
     */
    protected <T extends BaseEntity> Single<T> sendXHttpRequest(String api, Map<String, String> urlParamMap, Map<String, Object> paramMap, Class<T> tClass, int httpMethod, boolean showErrorDialog) {

        // Deferred like getGsonResponseEntity: each subscription builds and sends one new request.
        return Single.create(singleSubscriber -> {
            final String REQUEST_URL = creatorUrl(api);
            GsonResponse<T> response = new GsonResponse<T>(mContext, tClass, mGson) {

                @Override
                public void onSuccess(T response) {
                    super.onSuccess(response);
                    // A parsed entity with isSuccess() false becomes a BaseApiException built from
                    // its error bean, shown according to showErrorDialog.
                    if (response.isSuccess()) {
                        singleSubscriber.onSuccess(response);
                    } else {
                        singleSubscriber.onError(new BaseApiException(createHttpErrorInfo(REQUEST_URL, response, showErrorDialog)));
                    }
                }

                @Override
                public void onError(HttpErrorInfo errorInfo) {
                    super.onError(errorInfo);
                    if (singleSubscriber != null) {
                        singleSubscriber.onError(new BaseApiException(transformHttpError(REQUEST_URL, null, errorInfo, showErrorDialog)));
                    }
                }
            };

            Request.Builder builder = createRequestBuilder().url(REQUEST_URL)
                    .response(response);

            // For GET, each value becomes text through String.valueOf (a null value becomes
            // "null"). urlParamMap is merged afterwards, so its keys win. For example, paramMap
            // {page: 2} with urlParamMap {page: "3"} sends page=3.
            if (httpMethod == HttpMethod.GET) {
                builder.xHttpGet();
                Map<String, String> tempParamMap = new HashMap<>();
                if (paramMap != null) {
                    for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                        tempParamMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                if (null != urlParamMap) {
                    tempParamMap.putAll(urlParamMap);
                }
                builder.params(tempParamMap);
            } else {
                // For POST, the Gson JSON of paramMap is both the raw request body and a "_body"
                // parameter. With a null paramMap there is no body and only the URL parameters go
                // out; a URL parameter named "_body" would overwrite the JSON one.
                builder.xHttpPost();
                Map<String, String> tempParamMap = new HashMap<>();
                if (paramMap != null) {

                    String temParamJsonData = mGson.toJson(paramMap);
                    tempParamMap.put("_body", temParamJsonData);
                    builder.requestBody(temParamJsonData);
                }

                if (null != urlParamMap) {
                    tempParamMap.putAll(urlParamMap);
                }
                builder.params(tempParamMap);
            }

            Request request = builder.build();
            // Thread configuration, so the callbacks above run off the UI thread.
            request.startInQueue(createThreadConfigure());
        });
    }

    /**
     * 发送xTcp请求
     *
     * @param uri      请求api
     * @param paramMap   请求参数map
     * @param pbRequestEntity 请求pb对象
     * @param pbResponseEntity    返回pb实体类型
     */
    protected <P extends AbstractMessageLite, R extends AbstractMessageLite> Observable<R> sendXTcpRequest(String uri,
                                                                                                           Map<String, String> paramMap,
                                                                                                           P pbRequestEntity,
                                                                                                           Class<R> pbResponseEntity,
                                                                                                           boolean showErrorDialog) {
        // The Observable comes directly from XTcpManager, so none of this class's HTTP error
        // conversion or proxy dispatch applies to it.
        return XTcpManager.sendXTcpRequest(uri, paramMap, pbRequestEntity, pbResponseEntity);
    }

    protected <P extends AbstractMessageLite> Observable<Empty> sendXTcpRequest(String uri,
                                                                                Map<String, String> paramMap,
                                                                                P pbRequestEntity,
                                                                                boolean showErrorDialog) {
        // Uses Empty as the response type for calls that return no payload.
        return sendXTcpRequest(uri, paramMap, pbRequestEntity, Empty.class, showErrorDialog);
    }

    /**
     * Method codes for the Gson and xHttp senders; they test only GET and treat every other value
     * as POST.
     */
    public interface HttpMethod {
        int GET = 1;
        int POST = 2;
    }


    /**
     * Sends the request (GET, or POST as a form) and, when the answer succeeds, emits what the
     * reader makes of its data (an empty object when there is none), then completes. A refused or
     * failed request ends in a BaseApiException.
     */
    protected <T> Observable<T> requestData(final String api, final Map<String, String> params, final boolean post,
                                            final Func1<JSONObject, T> reader) {
        // Each subscription sends a fresh request, and the callbacks follow the default
        // configuration from createConfigure.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> subscriber) {
                final String url = creatorUrl(api);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result == null) {
                            // A null parsed body ends in a BaseApiException with no HttpError, and
                            // nothing is logged or dispatched.
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccessWithoutData(result)) {
                            JSONObject data = result.optJSONObject("data");
                            subscriber.onNext(reader.call(data == null ? new JSONObject() : data));
                            subscriber.onCompleted();
                        } else {
                            // The subscriber is held in a WeakReference so the HttpError does not
                            // keep it alive. This path always shows the error.
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result)));
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        // Transport failures are also shown by default and carry the same weak
                        // subscriber reference.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                    }
                };
                Request.Builder builder = createRequestBuilder().url(url).response(response).params(params);
                (post ? builder.post() : builder.get()).build().startInQueue(createConfigure());
            }
        });
    }

    /**
     * requestData for the list under the answer's data; an answer without it gives an empty list.
     */
    protected <T> Observable<java.util.List<T>> requestList(String api, Map<String, String> params, final Type listType) {
        // Always sent as GET. Gson decodes the "list" array with listType, so listType must
        // describe List<T>, e.g. new TypeToken<List<Item>>(){}.getType(); a missing array emits an
        // empty ArrayList.
        return requestData(api, params, false, data -> {
            org.json.JSONArray array = data.optJSONArray("list");
            java.util.List<T> list = array == null ? new java.util.ArrayList<>() : mGson.fromJson(array.toString(), listType);
            return list;
        });
    }
}
