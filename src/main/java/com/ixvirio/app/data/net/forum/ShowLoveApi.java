/*
 * Wraps the love-show HTTP endpoints and a multi-photo upload through UploadManager. Each request
 * method builds a parameter map and sends it to a path joined onto the server address by
 * createUrl, returning an rx Observable. The uploadPhoto method builds a QNMultiRequest that uses
 * the three listener fields below. The tokenInterceptor field supplies the upload token: it reads
 * an encrypted, time-limited cache entry first and otherwise falls back to syncGetUploadUserToken,
 * which asks the server and stores the new token through saveCache. When the whole batch finishes,
 * the image URLs are posted as a PhotoUploadSucceedEvent.
 */
package com.ixvirio.app.data.net.forum;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadManager;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.impl.qiniu.QNMultiRequest;
import com.dorrotro.lib.uploader.listener.MultiProgressListener;
import com.dorrotro.lib.uploader.listener.SimpleMultiUploadListener;
import com.dorrotro.lib.uploader.process.MultiFilePreProcessor;
import com.dorrotro.lib.utils.CacheDiskUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.data.entity.showlove.DoBlessRspEntity;
import com.ixvirio.app.data.entity.showlove.GetLoverListRspEntity;
import com.ixvirio.app.data.entity.showlove.ShowLoveTips;
import com.ixvirio.app.data.entity.showlove.UserProfileEntity;
import com.ixvirio.app.data.event.PhotoUploadSucceedEvent;
import com.ixvirio.app.domain.ImageModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * @Description: 秀恩爱 接口
 */
public class ShowLoveApi extends BaseApi {

    /**
     * These paths are relative and start with "/" because createUrl appends them directly to the
     * server address.
     */
    private final String GETPROFILEURL = "/loveshow/v1/love/get_profile";  //获取账户信息的URL
    private final String GETTIPURL = "/loveshow/v1/love/get_tip";
    private final String DOBLESSURL = "/loveshow/v1/bless/do_bless";
    private final String GETLOVERLIST = "/loveshow/v1/love/get_lover_list";
    private final String GETLOVERTIPSLIST = "/loveshow/v1/love/get_roll_tip";

    /**
     * Runs whenever the uploader asks for a token. It returns the cached "img" token if one can be
     * decrypted, otherwise a freshly fetched one, and otherwise "".
     */
    QNMultiRequest.TokenInterceptor tokenInterceptor = () -> {
        String uploadToken;
        String data = null;
        // The cache is read only for a logged-in user; otherwise data stays null and the code goes
        // straight to the fetch below.
        if (AccountManager.isLogin()) {
            data = AppTools.getAppCache().getString("user_upload_token" + "img", "");
        }

        if (!StringUtils.isEmpty(data)) {
            LogUtil.d("ShowLoveApi data :{}", data);
            String token = XCrypto.decrypt(data);
            LogUtil.d("ShowLoveApi token loaded");
            // If decryption yields null or empty, the token is set to "" so the fallback below is
            // taken.
            uploadToken = StringUtils.isEmpty(token) ? "" : token;
        } else {
            uploadToken = "";
        }

        if (StringUtils.isEmpty(uploadToken)) {
            try {
                // syncGetUploadUserToken checks the same cache key again before making the network
                // call. Any failure is logged and the interceptor returns "".
                uploadToken = syncGetUploadUserToken("img");
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }

        return uploadToken;
    };


    /**
     * Per-file and batch callbacks for the upload started in uploadPhoto; the super calls keep the
     * base listener's behaviour.
     */
    SimpleMultiUploadListener uploadListener = new SimpleMultiUploadListener() {

        @Override
        public void onStart() {
            super.onStart();
            LogUtil.w("ShowLoveApi uploadListener  onStart");
        }

        @Override
        public void onSuccess(String filePath, UploadResponse parser, int index) {
            super.onSuccess(filePath, parser, index);
            LogUtil.w("ShowLoveApi uploadListener onSuccess");


            ImageResult imageResult1 = parser.parseImageResult();
            ImageModel imageModel = new ImageModel();
            imageModel.setHeight(imageResult1.getHeight());
            imageModel.setWidth(imageResult1.getWidth());
            imageModel.setKey(imageResult1.getKey());
            // The base URL is the full URL with the key text removed. For example, url "cdn/p/k1"
            // with key "k1" gives base "cdn/p/". String.replace strips every occurrence of the
            // key, not only the trailing one.
            imageModel.setBase_url(imageResult1.getUrl().replace(imageResult1.getKey(), ""));
            //TODO 根据后端接口更改代码
            com.ixvirio.app.domain.ImageResult imageResult = new com.ixvirio.app.domain.ImageResult();
            imageResult.setImageModel(imageModel);
            imageResult.setProgress(100);//状态置为成功
            imageResult.setImagePath(filePath);
        }

        @Override
        public void onCompleted(List<String> filePaths, List<UploadResponse> parsers) {
            super.onCompleted(filePaths, parsers);


            LogUtil.w("ShowLoveApi uploadListener onCompleted");
            // The URLs keep the order of parsers, one per finished response, and that list is what
            // subscribers of the event receive.
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < parsers.size(); i++) {
                urls.add(parsers.get(i).parseImageResult().getUrl());
            }

            EventBus.postMain(PhotoUploadSucceedEvent.class)
                    .onPhotoUploadSucceedEvent(urls);

        }

        @Override
        public void onError(String filePath, UploadException e, int index) {
            super.onError(filePath, e, index);
            LogUtil.w("ShowLoveApi uploadListener onError");
        }
    };


    /**
     * Only logs progress; percent is reported both per file (with its index and path) and for the
     * whole batch.
     */
    MultiProgressListener progressListener = new MultiProgressListener() {
        @Override
        public void onFileProgress(String filePath, long uploaded, long total, int percent, int index) {
            LogUtil.d("ShowLoveApi progressListener onFileProgress progress:{} index:{} path:{} ",percent, index, filePath);
        }

        @Override
        public void onProgress(int percent) {
            LogUtil.d("ShowLoveApi progressListener onProgress progress:{}", percent);
        }
    };


    public ShowLoveApi() {
    }

    @Override
    protected String createUrl(String url) {
        // The url argument must start with "/" because no separator is added.
        return httpExecutor.getServerAddress() + url;
    }

    /**
     * 描述：获取个人信息
     */

    public Observable<UserProfileEntity> getUserProfile() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The uid of the current account is read at call time, so the request reflects whoever is
        // logged in when the method runs.
        map.put("uid", AccountManager.getAccount().getUid());

        return httpExecutor.postWithObservable(createUrl(GETPROFILEURL), map, UserProfileEntity.class, false, true);
    }

    /**
     * 描述：获取多变Tips文字
     */

    public Observable<String> getTip() {

        Map<String, Object> map = new HashMap<String, Object>();
        return httpExecutor.postWithObservable(createUrl(GETTIPURL), map, String.class, false, true);
    }

    /**
     * 描述：获取滚动Tips
     */

    public Observable<ShowLoveTips> getTopTip() {

        // Unlike the other calls, this one is a GET with no parameters.
        return httpExecutor.getWithObservable(createUrl(GETLOVERTIPSLIST), null, ShowLoveTips.class, false, true);
    }

    /**
     * 描述：送祝福
     */

    public Observable<DoBlessRspEntity> doBless(int sid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", AccountManager.getAccount().getUid());
        map.put("sid", sid);
        return httpExecutor.postWithObservable(createUrl(DOBLESSURL), map, DoBlessRspEntity.class, false, true);
    }

    public Observable<GetLoverListRspEntity> getLoverList(int sid) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", AccountManager.getAccount().getUid());
        map.put("sid", sid);
        return httpExecutor.postWithObservable(createUrl(GETLOVERLIST), map, GetLoverListRspEntity.class, false, true);
    }


    /**
     * Starts an asynchronous upload of the compressed photos and stores the uploader's tag in user
     * preferences under "photo_album_upload_tag".
     */
    public void uploadPhoto(List<CompressPhoto> mList) {
        QNMultiRequest qnMultiRequest = new QNMultiRequest();
        qnMultiRequest.setThreshold(Integer.MAX_VALUE);

        List<String> mFilePathList = new ArrayList<>();
        // The paths are added in list order, so the index the pre-processor receives matches the
        // position in mList.
        for (CompressPhoto item : mList) {
            mFilePathList.add(item.getPath());
        }

        // 设置上传文件列表
        qnMultiRequest.setFiles(mFilePathList);
        // 设置上传TOKEN拦截器（TOKEN可能过期，需要定制TOKEN请求逻辑）
        qnMultiRequest.setToken(tokenInterceptor);
        // 设置上传文件预处理器
        qnMultiRequest.setFilePreProcessor(new MultiFilePreProcessor() {
            @Override
            public File process(File file, int which) {

                // When the compressed file at index which is missing, it is rebuilt from the
                // photo's original. This happens only if the photo is not itself the original and
                // the original file still exists.
                if (!FileUtils.isFileExists(file) && mList != null && which < mList.size()) {

                    LogUtil.w("ShowLoveApi \u7f13\u5b58\u4e0d\u5b58\u5728 {} {}", which, file.getAbsoluteFile());
                    CompressPhoto data = mList.get(which);
                    if (!data.isOrigin() && FileUtils.isFileExists(data.getOriginPath())) {
                        LogUtil.w("ShowLoveApi \u7f13\u5b58\u4e0d\u5b58\u5728 {} \u91cd\u65b0\u538b\u7f29 {}", which, data.getOriginPath());
                        // The resize writes to the same absolute path the uploader expects, so the
                        // File returned below now points at the regenerated file.
                        ImageTools.resizeImageExByConfig(data.getOriginPath(), file.getAbsolutePath());
                    }
                }

                // The same File is returned either way; if it could not be rebuilt, the uploader
                // receives a missing file.
                return file;
            }

            @Override
            public List<String> process(List<String> list) {
                return list;
            }
        });
        // 设置上传地址（"qiniuURL"为七牛上传地址）
        qnMultiRequest.setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"));
        // 上传
        String tag = UploadManager.getInstance().uploadAsync(qnMultiRequest, uploadListener, progressListener);


        SPTools.getUserSP().put("photo_album_upload_tag", tag, true);
    }

    /**
     * Returns the upload token for the given type. It uses the decrypted cache entry
     * "user_upload_token"+type if present and non-empty; otherwise it does a blocking GET and
     * caches the result. This method has no login check, and network or JSON failures are thrown
     * to the caller.
     */
    public String syncGetUploadUserToken(String type) throws Exception {
        CacheDiskUtils cache = AppTools.getAppCache();
        String data = cache.getString("user_upload_token" + type, "");
        String uploadToken = "";
        if (!StringUtils.isEmpty(data)) {
            uploadToken = XCrypto.decrypt(data);
            LogUtil.d("ShowLoveApi \u4f7f\u7528 syncGetUploadUserToken");
        }

        if (StringUtils.isEmpty(uploadToken)) {

            Map<String, String> params = new HashMap<>(1);
            params.put("upload_type", type);
            String resp = httpExecutor.execute("GET",
                    createUrl(API_GET_USER_UPLOAD_TOKEN),
                    params);
            // saveCache parses the response, caches or clears the entry, and returns the raw
            // token.
            uploadToken = saveCache(type, resp);
        }

        return uploadToken;
    }

    private final String API_GET_USER_UPLOAD_TOKEN = "/third/v3/upload/get_qiniu_token";

    /**
     * JSONObject.getString throws if "upload_token" is absent, so a malformed response reaches the
     * caller as an exception.
     */
    private String saveCache(String type, String response) throws Exception {
        JSONObject object = new JSONObject(response);
        String uploadToken = object.getString("upload_token");
        // The cache lifetime is the server's next update time minus the adjusted current seconds.
        // For example, next_updated_at 1000 at current time 400 gives 600. A missing field
        // defaults to 0, which makes the result negative.
        int time = (int) (object.optLong("next_updated_at", 0) - TimeTools.getAdjustCurrentSeconds());
        if (time > 0) {
            AppTools.getAppCache().put("user_upload_token" + type, XCrypto.encrypt2local(uploadToken), time);
        } else {
            // With no positive lifetime the stale entry is removed, so the next call fetches
            // again; the token is still returned for this use.
            AppTools.getAppCache().remove("user_upload_token" + type);
        }
        return uploadToken;
    }


}
