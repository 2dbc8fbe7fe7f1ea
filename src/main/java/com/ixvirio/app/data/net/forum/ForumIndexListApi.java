/*
 * Loads the forum home list from the hot_list endpoint and turns its data object into one flat
 * list of ForumDataBaseEntity items. getIndexList sends a page size and the last import timestamp,
 * then emits the list once on success. parse adds at most one banner group and at most one column
 * group, then one entry per usable gallery item, in that order. parsGgallerys maps each gallery
 * type code to an entity class using the inherited mGson. That field must therefore be set by the
 * factory or injector before a response arrives.
 */
package com.ixvirio.app.data.net.forum;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumDataBannerEntity;
import com.ixvirio.app.data.entity.forum.ForumDataBannersEntity;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataColumnEntity;
import com.ixvirio.app.data.entity.forum.ForumDataColumnsEntity;
import com.ixvirio.app.data.entity.forum.ForumDataEventEntity;
import com.ixvirio.app.data.entity.forum.ForumDataKolArticleEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.ForumBaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class ForumIndexListApi extends ForumBaseApi {


    @Inject
    public ForumIndexListApi(Context mContext, XeaHttpParamsProcessor mXeaHttpParamsProcessor, HttpErrorProcessProxy mHttpErrorProcessProxy) {
        super(mContext, mXeaHttpParamsProcessor, mHttpErrorProcessProxy);
    }

    /**
     * 首页列表
     */
    public Observable<List<ForumDataBaseEntity>> getIndexList(int limit, long lastImportTs) {
        // limit and lastImportTs are sent under the keys limit and last_import_ts, e.g. 20 and
        // 1500 become "20" and "1500". The request starts only when the Observable is subscribed.
        return Observable.create(subscriber -> {
            final String url = creatorUrl("forum/v1/topics_index/hot_list");
            final JsonObjectResponse o = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    LogUtil.d("============start=============");
                    LogUtil.json(response);
                    if (response != null) {
                        if (isSuccess(response)) {
                            List<ForumDataBaseEntity> list = new ArrayList<>();
                            JSONObject data = response.optJSONObject("data");
                            if (data != null){
                                try {
                                    // A parse exception is only logged. Items added before it stay
                                    // in the list, and the subscriber still receives onNext and
                                    // onCompleted, so bad gallery data can shorten the list
                                    // without raising an error.
                                    parse(list, data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.e(e.getMessage());
                                }
                            }
                            // Success always emits exactly one list, empty when data is absent.
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                            LogUtil.d("============next=============");
                        } else {
                            // An error field produces detailed error info from the URL, a weak
                            // reference to the subscriber and the response. Otherwise a bare
                            // BaseApiException is raised.
                            if (response.has("error")) {
                                LogUtil.d("============error=============");
                                subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), response)));
                                LogUtil.d("=============error============");
                            } else {
                                subscriber.onError(new BaseApiException());
                            }
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                    }
                    LogUtil.d("============end=============");
                }

                @Override
                public void onError(HttpErrorInfo errorInfo) {
                    super.onError(errorInfo);
                    // Transport or HTTP failures reach the subscriber as a BaseApiException built
                    // by transformHttpError from the URL and error info.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), errorInfo)));
                }

            };
            Map<String, String> map = new HashMap<>();
            map.put("limit", String.valueOf(limit));
            map.put("last_import_ts", String.valueOf(lastImportTs));
            createRequestBuilder().url(url)
                    .response(o)
                    .get()
                    .params(map)
                    .build().startInQueue(createConfigure());
        });
    }

    /**
     * parse appends to the caller's list rather than returning a new one, so the output order is
     * banners, then columns, then gallery items.
     */
    private void parse(List<ForumDataBaseEntity> list, JSONObject data) {

        JSONArray jsonArray = null;


        // All banners become one ForumDataBannersEntity entry, and that entry is added even when
        // the array is empty.
        if (data.optJSONArray("banners") != null) {
            List<ForumDataBannerEntity> listTD = mGson.fromJson(data.optJSONArray("banners").toString(), new TypeToken<List<ForumDataBannerEntity>>() {
            }.getType());

            ForumDataBannersEntity entity = new ForumDataBannersEntity();
            entity.addAll(listTD);

            list.add(entity);
        }

        jsonArray = data.optJSONArray("columns");
        // Columns become an entry only when the array has at least two elements. For example,
        // length 1 adds nothing, and length 2 adds one group holding both columns.
        if (jsonArray != null && jsonArray.length() > 1){
            List<ForumDataColumnEntity> listTD = mGson.fromJson(data.optJSONArray("columns").toString(), new TypeToken<List<ForumDataColumnEntity>>() {
            }.getType());

            ForumDataColumnsEntity entity = new ForumDataColumnsEntity();
            entity.addAll(listTD);

            list.add(entity);
        }


        jsonArray = data.optJSONArray("gallerys");
        if (jsonArray != null) {
            for (int i = 0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    // A missing type reads as 0, which parsGgallerys does not map, so that item is
                    // logged and skipped.
                    int type =  jsonObject.optInt("type", 0);
                    ForumDataBaseEntity entity = parsGgallerys(type, jsonObject.optJSONObject("item"));
                    // A null from parsGgallerys covers unknown types and a missing item object.
                    // For example, type 4 is logged and dropped.
                    if (type > 0 && entity != null){
                        list.add(entity);
                    }else {
                        LogUtil.d("entity = null type = {}", type);
                    }
                }
            }

        }


    }

    /**
     * Returns null for a null item or an unrecognised type. Known codes map as 1 to topic, 2 to
     * KOL article, 3 to event and 6 to column.
     */
    private ForumDataBaseEntity parsGgallerys(int type, JSONObject jsonObject) {
        if (jsonObject != null) {
            LogUtil.json(jsonObject);
            if (type == 1){
                //01（话题）
                ForumDataTopicEntity entity = mGson.fromJson(jsonObject.toString(), ForumDataTopicEntity.class);
                // Topic items always get category id 3, replacing any value Gson read from the
                // JSON.
                entity.setCategoryId(3);
                return entity;
            }else if (type == 2){
                //判断KOL
                return mGson.fromJson(jsonObject.toString(), ForumDataKolArticleEntity.class);

            }else if (type == 3){
              return mGson.fromJson(jsonObject.toString(), ForumDataEventEntity.class);

            }else if (type == 6){
                // Type 6 uses the same class as the columns array, but each such item is added
                // alone rather than inside a ForumDataColumnsEntity group.
                return mGson.fromJson(jsonObject.toString(), ForumDataColumnEntity.class);

            }


        }
        return null;
    }
}
