/*
 * Wraps the server's relation (binding) endpoints and a guide video fetch as RxJava streams. Each
 * request method fills a fresh parameter map and passes it to the inherited sendXHttpRequest,
 * along with a relative path, the entity class to parse into, and the numeric and boolean
 * arguments exactly as written. The class holds no state of its own beyond what the base class
 * keeps. Callers chain the results themselves, for example feeding an invite code into
 * applyBinding or cancelBinding, or a user id into acceptBinding or rejectBinding.
 * downloadGuideVideo works differently: it builds a raw GET request whose file response writes the
 * video to disk and signals the subscriber.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.single.AcceptBindingBundle;
import com.ixvirio.app.data.entity.single.ApplyBindingBundleEntity;
import com.ixvirio.app.data.entity.single.GuideVideoBundleEntity;
import com.ixvirio.app.data.entity.single.InviteCodeBundleEntity;
import com.ixvirio.app.data.entity.single.InviteListBundleEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.FileResponse;
import com.ixvirio.app.utils.extras.PushUriUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

public class BindingApi extends XHttpServerBaseApi{

    /**
     * The four collaborators go straight to XHttpServerBaseApi. The Gson, AppInfo and settings
     * repository fields are set only afterwards, by BindingApi_Factory.provideInstance or
     * BindingApi_MembersInjector.
     */
    @Inject
    public BindingApi(Context context,
                      UrlCreator urlCreator,
                      XHttpParamsProcessor xHttpParamsProcessor,
                      HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Sends an empty map, so the request carries no caller-supplied parameters.
     */
    public Single<InviteCodeBundleEntity> getInviteCode(){
        return sendXHttpRequest("ant/v1/relation/invite_code",new HashMap<String, Object>(),InviteCodeBundleEntity.class,1,true);
    }

    /**
     * Besides the code, this sends a push_uri. PushUriUtils builds it from a fixed path and the
     * first entry of Router.Singleton.PATH_SPOUSESEARCH.
     */
    public Single<ApplyBindingBundleEntity> applyBinding(String inviteCode){
        Map<String,Object> params = new HashMap<>();
        params.put("invite_code",inviteCode);
        params.put("push_uri",PushUriUtils.getPushUri("/couple/relation/invite",null, Router.Singleton.PATH_SPOUSESEARCH[0],null));
        return sendXHttpRequest("ant/v1/relation/invite",params, ApplyBindingBundleEntity.class,2,true);
    }

    /**
     * Takes the same kind of invite code as applyBinding but sends no push_uri.
     */
    public Single<ApplyBindingBundleEntity> cancelBinding(String inviteCode){
        Map<String,Object> params = new HashMap<>();
        params.put("invite_code",inviteCode);
        return sendXHttpRequest("ant/v1/relation/invite_cancle",params, ApplyBindingBundleEntity.class,1,true);
    }

    /**
     * Sends no parameters; the reply is parsed into InviteListBundleEntity.
     */
    public Single<InviteListBundleEntity> getInviteList(){
        return sendXHttpRequest("ant/v1/relation/invite_request",new HashMap<String, Object>(),InviteListBundleEntity.class,1,false);
    }

    /**
     * The other user is identified by a numeric uid, autoboxed to Long in the map. The push_uri
     * here is a literal path, not one built by PushUriUtils as in applyBinding.
     */
    public Single<AcceptBindingBundle> acceptBinding(long userId){
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        params.put("push_uri","/couple/relation/invite_accept");
        return sendXHttpRequest("ant/v1/relation/invite_accept",params, AcceptBindingBundle.class,2,true);
    }

    /**
     * Sends only the uid, with no push_uri, and parses the reply into the plain BaseEntity.
     */
    public Single<BaseEntity> rejectBinding(long userId){
        Map<String,Object> params = new HashMap<>();
        params.put("uid",userId);
        return sendXHttpRequest("ant/v1/relation/invite_reject",params, BaseEntity.class,2,false);
    }

    /**
     * Sends no parameters; the reply is parsed into the plain BaseEntity.
     */
    public Single<BaseEntity> releaseBinding(){
        return sendXHttpRequest("ant/v1/relation/release",new HashMap<String, Object>(), BaseEntity.class, 2,true);
    }

    public Single<GuideVideoBundleEntity> getGuideVideoInfo(){
        return sendXHttpRequest("",new HashMap<String, Object>(),GuideVideoBundleEntity.class,1,false);
    }

    /**
     * Returns a cold Observable: nothing is downloaded until subscription, and each subscription
     * starts its own download. On success it emits the given GuideVideo and then completes. On
     * failure it passes on the exception held in the HttpErrorInfo.
     */
    public Observable<GuideVideo> downloadGuideVideo(final GuideVideo video){
        return Observable.create((new Observable.OnSubscribe<GuideVideo>() {
            @Override
            public void call(Subscriber<? super GuideVideo> subscriber) {
                // The parent directories are created first, so the FileResponse can write into the
                // save file's directory.
                File saveFile = new File(video.getSavePath());
                File saveDir = saveFile.getParentFile();
                if(!saveDir.exists()){
                    saveDir.mkdirs();
                }
                // Both callbacks call super first, so the base FileResponse handling runs before
                // the subscriber is signalled.
                FileResponse response = new FileResponse(mContext,saveFile.getParent(),saveFile.getName()){
                    @Override
                    public void onSuccess(File data) {
                        super.onSuccess(data);
                        // This changes the caller's own GuideVideo object; the item emitted is
                        // that same instance, now carrying the absolute path of the written file.
                        video.setSavePath(data.getAbsolutePath());
                        subscriber.onNext(video);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(error.getException());
                    }
                };
                // The request targets the video's full URL rather than a relative server path. It
                // is handed to startInQueue with the base class's configure, so results reach the
                // subscriber only through the callbacks above.
                createRequestBuilder().url(video.getVideoUrl())
                        .response(response)
                        .method("GET")
                        .mediaType("application/json; charset=utf-8")
                        .build().startInQueue(createConfigure());
            }
        }));
    }
}
