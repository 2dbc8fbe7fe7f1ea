/*
 * Wraps four server calls, one each to fetch a list near a location, send a like or dislike for a
 * user, fetch one user's info and report a user. Each method fills parameter maps and hands them
 * to the inherited sendXHttpRequest, which returns an RxJava Single typed by the class argument.
 * The list and slide calls use the overload that also takes a URL query map carrying stat. The
 * info and report calls pass only a body map. The class keeps no state of its own.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.entity.single.LikeResponseBundleEntity;
import com.ixvirio.app.data.entity.single.PersonInfoBundle;
import com.ixvirio.app.data.entity.single.SwipingPersonBundleEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;
import com.ixvirio.app.utils.extras.PushUriUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;

/**
 * 首页滑动页相关Api
 */
public class SwipingPersonApi extends XHttpServerBaseApi {

  @Inject
  public SwipingPersonApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor
      xHttpParamsProcessor, HttpErrorProcessProxy errorProcessProxy, Handler handler) {
    super(context, urlCreator, xHttpParamsProcessor, errorProcessProxy, handler);
  }

  /**
   * Both coordinates go into the body map and stat goes into the URL map, so the two maps reach
   * the server by different routes and must not be merged.
   */
  public Single<SwipingPersonBundleEntity> getSwipingPersonBundleEntity(float longitude, float
      latitude) {
    Map<String, String> urlParams = new HashMap<>();
    urlParams.put("stat", "0.0");
    Map<String, Object> params = new HashMap<>();
    params.put("longitude", longitude);
    params.put("latitude", latitude);
    return sendXHttpRequest("hunter/v2/home/list",
        urlParams, params, SwipingPersonBundleEntity.class, 2, true);
  }

  /**
   * Besides the target uid and the like flag, the body carries a push URI built by PushUriUtils
   * from a fixed path and name, with both other arguments null. The URI is rebuilt on every call.
   */
  public Single<LikeResponseBundleEntity> getLikePersonResponseEntity(long uid, boolean
      isLike) {
    Map<String, String> urlParams = new HashMap<>();
    urlParams.put("stat", "0.0");
    Map<String, Object> params = new HashMap<>();
    params.put("slide_uid", uid);
    params.put("is_like", isLike);
    final String pushUri = PushUriUtils.getPushUri(
            "/single/relation/slide_match",
            null,
            "ixvirio.single.chat",
            null);
    params.put("push_uri", pushUri);
    return sendXHttpRequest("hunter/v2/home/slide",
        urlParams, params, LikeResponseBundleEntity.class, 2, true);
  }

  /**
   * Uses the overload without a URL map, so no stat query value is sent, and its trailing
   * arguments (1, false) differ from those of the two home calls.
   */
  public Single<PersonInfoBundle> getPersonInfoEntity(long uid) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id", uid);
    return sendXHttpRequest("hunter/v1/info/get", params,
        PersonInfoBundle.class, 1, false);
  }


  /**
   * The reason string goes unchanged into report_content. Like getPersonInfoEntity it sends no URL
   * map, but it shares the trailing arguments (2, true) of the home calls.
   */
  public Single<BaseEntity> getReportPersonResponseEntity(int uid, String reason) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("report_to", uid);
    params.put("report_content", reason);
    return sendXHttpRequest("hunter/v1/chat/report", params,
        BaseEntity.class, 2, true);
  }
}
