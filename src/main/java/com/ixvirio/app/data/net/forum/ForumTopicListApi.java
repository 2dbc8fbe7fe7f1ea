/*
 * Loads forum topic lists over HTTP GET and turns the JSON reply into one flat list of typed
 * entities. getTopicList picks an endpoint from a category number with handleApi and queues the
 * request when subscribed. On a successful reply it parses the data object with handleData on an
 * io worker before emitting the list. handleData reads its sections in a fixed order (banners,
 * recommended users, columns, followed topics, group title, pinned topics, topics), and the list
 * keeps that order. getAttentionTopicList instead goes through the base class helper
 * getGsonResponseEntity and returns a Single.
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
import com.ixvirio.app.data.entity.forum.ForumDataGroupTitleEntity;
import com.ixvirio.app.data.entity.forum.ForumDataRecommendListEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopTopicEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicListEntity;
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
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;

public class ForumTopicListApi extends ForumBaseApi {

    @Inject
    public ForumTopicListApi(Context context,
                             XeaHttpParamsProcessor xeaHttpParamsProcessor,
                             HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Any category not listed in the switch, such as 3 or -1, keeps the all-topics URL set before
     * it; case 0 sets that same URL again.
     */
    private String handleApi(int categoryId) {
        String url = creatorUrl("forum/v1/topics/topics_list_all");
        switch (categoryId) {
            case 0: //全部
                url = creatorUrl("forum/v1/topics/topics_list_all");
                break;
            case 1: //热门
                url = creatorUrl("forum/v1/topics_index/hot_list");
                break;
            case 2: //最新
                url = creatorUrl("forum/v1/topics_index/new_list");
                break;
            case 5: //关注
                url = creatorUrl("forum/v1/follow/topic_list");
                break;
            case 4: { //精华
                url = creatorUrl("forum/v1/topics_index/marrow_list");
                break;
            }
        }
        return url;
    }

    /**
     * 我的关注
     *
     * @param limit
     * @param lastUpdatedAt
     */
    public Single<ForumTopicListEntity> getAttentionTopicList(int limit, long lastUpdatedAt) {
        // Here the follow endpoint is called directly rather than through handleApi. Parsing into
        // ForumTopicListEntity is left to getGsonResponseEntity, so handleData is not used for
        // this list.
        Map<String, String> params = new HashMap<>();
        params.put("limit", String.valueOf(limit));
        params.put("last_updated_at", String.valueOf(lastUpdatedAt));
        return getGsonResponseEntity("forum/v1/follow/topic_list", params, ForumTopicListEntity.class, 1, true);
    }

    /**
     * 论坛列表
     *
     * @param categoryId
     * @param limit
     * @param lastUpdatedAt
     */
    public Observable<List<ForumDataBaseEntity>> getTopicList(int categoryId, int limit, long lastUpdatedAt) {
        // Each subscription builds the URL and queues a new GET request.
        return Observable.create(subscriber -> {
            String url = handleApi(categoryId);
            LogUtil.d("url = {}", url);
            JsonObjectResponse response = new JsonObjectResponse(mContext) {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    if (object != null) {
                        LogUtil.d("onSuccess {}", url);
                        LogUtil.json(object);
                        // A reply that fails isSuccess and has no "error" key gets a plain
                        // BaseApiException.
                        if (isSuccess(object)) {
                            // 数据解析放到 io 线程
                            Scheduler.Worker worker = Schedulers.io().createWorker();
                            // Parsing runs off the response callback, so onNext is delivered on an
                            // io thread, and callers must switch threads themselves before
                            // touching Android views.
                            worker.schedule(() -> {
                                try {
                                    List<ForumDataBaseEntity> data =
                                            handleData(object.optJSONObject("data"), categoryId);
                                    subscriber.onNext(data);
                                } catch (RuntimeException e) {
                                    subscriber.onError(new BaseApiException());
                                } finally {
                                    // The worker is released after its single task whether parsing
                                    // succeeded or not, so each reply uses one short-lived worker.
                                    worker.unsubscribe();
                                }
                            });
                        } else if (object.has("error")) {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<>(subscriber), object)));
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    } else {
                        subscriber.onError(new BaseApiException());
                    }
                }

                @Override
                public void onError(HttpErrorInfo error) {
                    super.onError(error);
                    // Transport failures go through transformHttpError with the same URL and a
                    // weak subscriber reference.
                    subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<>(subscriber), error)));
                }
            };

            // Both values are sent as strings, e.g. limit 20 and lastUpdatedAt 0 become "20" and
            // "0".
            Map<String, String> params = new HashMap<String, String>();
            params.put("limit", String.valueOf(limit));
            params.put("last_updated_at", String.valueOf(lastUpdatedAt));
            createRequestBuilder()
                    .url(url)
                    .response(response)
                    .get()
                    .params(params)
                    .build()
                    .startInQueue(createConfigure());
        });
    }


    /**
     * Builds the entity list in a fixed section order. A null data object yields an empty list
     * rather than an error, so a success reply without data emits an empty list.
     */
    private List<ForumDataBaseEntity> handleData(JSONObject data, int categoryId) {
        LogUtil.d("data = {}", data);
        List<ForumDataBaseEntity> entities = new ArrayList<>();
        if (data != null) {
            // The banners array becomes a single ForumDataBannersEntity entry, so all banners
            // occupy one list position.
            if (data.optJSONArray("banners") != null) {
                List<ForumDataBannerEntity> bannerEntities =
                        mGson.fromJson(data.optJSONArray("banners").toString(), new TypeToken<List<ForumDataBannerEntity>>() {
                        }.getType());
                ForumDataBannersEntity bannersEntity = new ForumDataBannersEntity();
                bannersEntity.addAll(bannerEntities);
                entities.add(bannersEntity);
            }

            // has() together with the null check skips both a missing key and a value that is not
            // an array.
            if (data.has("recommend_user")) {
                JSONArray recommendUserArray = data.optJSONArray("recommend_user");
                if (recommendUserArray != null) {
                    List<ForumTopicListEntity.DataEntity.RecommendUserEntity> recommendUserEntities =
                            mGson.fromJson(recommendUserArray.toString(), new TypeToken<List<ForumTopicListEntity.DataEntity.RecommendUserEntity>>() {
                            }.getType());
                    ForumDataRecommendListEntity forumDataRecommendListEntities = new ForumDataRecommendListEntity();
                    forumDataRecommendListEntities.setList(recommendUserEntities);
                    entities.add(forumDataRecommendListEntities);
                }
            }
            JSONArray columnArray = data.optJSONArray("columns");
            // Columns are added only when there are at least two, so an array of one column, or an
            // empty one, is dropped.
            if (columnArray != null && columnArray.length() > 1) {
                List<ForumDataColumnEntity> columnEntities =
                        mGson.fromJson(columnArray.toString(), new TypeToken<List<ForumDataColumnEntity>>() {
                        }.getType());
                ForumDataColumnsEntity columnsEntity = new ForumDataColumnsEntity();
                columnsEntity.addAll(columnEntities);
                entities.add(columnsEntity);
            }

            // Followed topics are added as one list entry each, unlike banners and columns, which
            // are grouped into a single entry.
            if (data.has("follow_list")) {
                JSONArray followListArray = data.optJSONArray("follow_list");
                if (followListArray != null) {
                    List<ForumDataTopicEntity> followListEntities =
                            mGson.fromJson(String.valueOf(followListArray), new TypeToken<List<ForumDataTopicEntity>>() {
                            }.getType());
                    entities.addAll(followListEntities);
                }
            }
            // group_title must be a JSON object; a value of any other type is skipped by
            // optJSONObject.
            if (data.optJSONObject("group_title") != null) {
                ForumDataGroupTitleEntity groupTitleEntity = mGson.fromJson(String.valueOf(data.optJSONObject("group_title")), ForumDataGroupTitleEntity.class);
                entities.add(groupTitleEntity);
            }

            if (data.optJSONArray("top_topics") != null) {
                List<ForumDataTopTopicEntity> topTopicEntities =
                        mGson.fromJson(String.valueOf(data.optJSONArray("top_topics")), new TypeToken<List<ForumDataTopTopicEntity>>() {
                        }.getType());
                entities.addAll(topTopicEntities);
            }

            if (data.optJSONArray("topics") != null) {
                List<ForumDataTopicEntity> topicEntities =
                        mGson.fromJson(String.valueOf(data.optJSONArray("topics")), new TypeToken<List<ForumDataTopicEntity>>() {
                        }.getType());

                entities.addAll(topicEntities);
            }

            // 数据类型 2 为帖子条目
            for (ForumDataBaseEntity entity : entities) {
                // The cast assumes every entry reporting dataType 2 is a ForumDataTopicEntity;
                // otherwise the ClassCastException reaches the catch in getTopicList. Setting
                // categoryId stamps each topic with the category it was loaded under, e.g. 1 for
                // the hot list.
                if (entity.getDataType() == 2) {
                    ((ForumDataTopicEntity) (entity)).setCategoryId(categoryId);
                }
            }
        }
        return entities;
    }
}
