/*
 * Uploads a local file to Qiniu storage in two phases: it fetches an upload token from the gateway
 * API, then puts the file through the shared QiniuUploadManager. Tokens are cached in the app
 * cache under their token API path, with a lifetime taken from the server's next_updated_at field,
 * so a cached token skips the network request. Progress, results and errors all go to the single
 * callback set by setUploadFileCallback. That callback must be set before uploadFile is called,
 * and this singleton shares it across every upload in flight.
 */
package com.ixvirio.app.data.net.upload;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.qiniu.android.storage.UploadOptions;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.BaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.UploadRepository;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.sdk.qiniu.QiniuUploadManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class QiniuUploadApi extends BaseApi {

    /**
     * The callback is read each time an event fires, not captured when an upload starts, so
     * replacing it mid-upload sends later events to the new callback.
     */
    private UploadRepository.UploadFileCallback mUploadFileCallback;

    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    @Inject
    public QiniuUploadApi(Context context,
                          UrlCreator urlCreator,
                          XeaHttpParamsProcessor httpParamsProcessor,
                          HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, httpParamsProcessor, httpErrorProcessProxy);
    }

    @Override
    protected String creatorUrl(String api) {
        // Token paths from getTokenApi are resolved against the gateway server through the
        // UrlCreator.
        return mUrlCreator.creatorServerGWApi(api);
    }

    /**
     * Maps the upload type to its token path, and any other value yields an empty path. The type
     * must be non-null because equals is called on it.
     */
    private String getTokenApi(String apiType) {
        String tokenApi = "";
        if (apiType.equals("api_type_image")) {
            tokenApi = "util/v3/upload/img_token";
        } else if (apiType.equals("api_type_voice")) {
            tokenApi = "util/v3/upload/voice_token";
        }
        return tokenApi;
    }

    public void uploadFile(String filePath, String type, String extra) {
        // With no callback there is nowhere to report results, so the method only logs and uploads
        // nothing.
        if (mUploadFileCallback != null) {

            if (!TextUtils.isEmpty(filePath)) {

                final String tokenApi = getTokenApi(type);
                final String uploadToken = AppTools.getAppCache().getString(tokenApi);
                LogUtil.d("Cache api : {} \n uploadToken :{}", tokenApi, uploadToken);
                // An empty cache entry means no token is stored or the stored one has expired, so
                // a fresh token is requested with a POST.
                if (TextUtils.isEmpty(uploadToken)) {
                    final String url = creatorUrl(tokenApi);
                    JsonObjectResponse response = new JsonObjectResponse(mContext) {
                        @Override
                        public void onSuccess(JSONObject result) {
                            super.onSuccess(result);
                            if (result != null) {
                                String uploadToken = handleData(tokenApi, url, result);
                                if (!TextUtils.isEmpty(uploadToken)) {
                                    upload(filePath, uploadToken);
                                } else if (isSuccess(result) || !result.has("error")) {
                                    mUploadFileCallback.error(new BaseApiException());
                                }
                            } else {
                                mUploadFileCallback.error(new BaseApiException());
                            }
                        }

                        @Override
                        public void onError(HttpErrorInfo error) {
                            super.onError(error);
                            // A transport-level failure is converted through transformHttpError
                            // with the request URL, so the callback gets the same exception type
                            // as the other failure paths.
                            mUploadFileCallback.error(new BaseApiException(transformHttpError(url, null, error)));
                        }
                    };
                    createRequestBuilder()
                            .url(url)
                            .post()
                            .response(response)
                            .build()
                            .startInQueue(createConfigure());
                } else {
                    // A cached token is used directly, with no token request.
                    upload(filePath, uploadToken);
                }
            } else {
                LogUtil.d("uploadFile path is null");
            }
        } else {
            LogUtil.d("uploadFileCallback is null");
        }
    }


    private void upload(final String filePath, final String token) {
        // Only the progress handler is supplied. Qiniu reports percent as a fraction, so 0.456
        // becomes (int) 45.6, which is 45.
        UploadOptions uploadOptions = new UploadOptions(
                null, null, false,
                (key, percent) -> {
                    LogUtil.d("UpProgressHandler key = {} percent = {}", key, percent);
                    mUploadFileCallback.progress(key, (int) (percent * 100));
                }, null
        );

        //开始上传
        QiniuUploadManager.getInstance().getUploadManager().put(filePath, null, token,
                (key, info, response) -> {
                    // On success, the JSON body returned by Qiniu is parsed by Gson into an
                    // ImageModel, and the progress is fixed at 100.
                    if (info.isOK()) {
                        LogUtil.d("uploadImageSuccess: {}", response.toString());
                        ImageResult result = new ImageResult();
                        result.setImagePath(filePath);
                        result.setProgress(100);
                        result.setImageModel(mGson.fromJson(response.toString(), ImageModel.class));
                        mUploadFileCallback.success(result);
                    } else {
                        LogUtil.e("QiNiu uploadImage error code = {} msg = {}", info.statusCode, info.error);
                        // A Qiniu failure is wrapped by copying its status code and error text
                        // into an HttpError, which the callback receives as a BaseApiException.
                        HttpError httpError = new HttpError(null);
                        httpError.setStatusCode(info.statusCode);
                        httpError.setMessage(info.error);
                        mUploadFileCallback.error(new BaseApiException(httpError));
                    }
                }, uploadOptions);
    }

    public void setUploadFileCallback(UploadRepository.UploadFileCallback uploadFileCallback) {
        mUploadFileCallback = uploadFileCallback;
    }

    /**
     * Returns the token on success and caches it under tokenApi. It returns an empty string
     * otherwise, and the caller treats empty as "no token".
     */
    private String handleData(String tokenApi, String url, JSONObject jsonObject) {
        String uploadToken = "";
        if (isSuccess(jsonObject)) {
            LogUtil.d("result : {}", jsonObject);
            JSONObject dataJSONObject = jsonObject.optJSONObject("data");
            uploadToken = dataJSONObject.optString("upload_token");
            // 凭证过期时间
            long expires = dataJSONObject.optLong("next_updated_at") - (System.currentTimeMillis() / 1000 + mAppSettingsRepository.getInt("client_server_adjust", 0));
            // The cast to int happens before the comparison, and any zero or negative result is
            // stored as 0.
            expires = (int) expires <= 0 ? 0 : (int) expires;
            AppTools.getAppCache().put(tokenApi, uploadToken, (int) expires);

        } else if (jsonObject.has("error")) {
            // The failure is reported here, which is why onSuccess skips its own error call when
            // the body has an "error" field.
            mUploadFileCallback.error(new BaseApiException(createHttpErrorInfo(url, null, jsonObject)));
        }
        return uploadToken;
    }
}
