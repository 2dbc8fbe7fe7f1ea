/*
 * Serves forum data to the domain layer: it picks a cloud or disk source from two factories, calls
 * it, and turns the returned entities into domain models with the injected mappers. Most methods
 * do only that single delegate-and-map step. Two flows keep state between calls. Group topic lists
 * for categories 1 and 2 fetch a packet count with the first page, spread it over random
 * positions, and save the entity and the first topic's index in static fields that later pages
 * read. Notification lists store cloud results on disk, and an instance flag decides whether the
 * next page asks the cloud or reads only from disk.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataNotificationEntity;
import com.ixvirio.app.data.entity.mapper.ForumReplyEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumEventEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumTopicEntityDataMapper;
import com.ixvirio.app.data.entity.mapper.forum.ForumTopicRepliesEntityDataMapper;
import com.ixvirio.app.data.event.PacketCountUpdate;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.net.forum.PacketCountEntity;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataFactory;
import com.ixvirio.app.data.repository.datasource.forum.ForumDataNotificationFactory;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.domain.model.forum.ForumDataTopic;
import com.ixvirio.app.domain.model.forum.ForumEvent;
import com.ixvirio.app.domain.model.forum.ForumGroup;
import com.ixvirio.app.domain.model.forum.ForumPersonInfo;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.domain.model.forum.ForumTopic;
import com.ixvirio.app.domain.model.forum.NotifyInfo;
import com.ixvirio.app.domain.repository.ForumRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Because there is one instance, mClouldHasMoreNotification is shared by every notification
 * request, and one caller's paging affects where the next caller's page comes from.
 */
@Singleton
public class ForumDataRepository implements ForumRepository {
    private final ForumDataFactory mForumDataFactory;
    private final ForumDataNotificationFactory mForumDataNotificationFactory;
    private final ForumEntityDataMapper mForumEntityDataMapper;
    private final ForumTopicEntityDataMapper mForumTopicEntityDataMapper;
    private final ForumTopicRepliesEntityDataMapper mForumTopicRepliesEntityDataMapper;
    private final ForumEventEntityDataMapper mForumEventEntityDataMapper;
    private final ForumReplyEntityDataMapper mForumReplyEntityDataMapper;
    /**
     * Starts true, but it is only read when lastPrivateId is non-zero, so a first notification
     * page always goes to the cloud whatever its value.
     */
    private boolean mClouldHasMoreNotification = true;

    /**
     * Source of the packet count that getGroupTopicList zips with the first page of categories 1
     * and 2.
     */
    private final ForumApi forumApi;
    /**
     * Written by the first-page zip and read by later pages. It is static, so every instance
     * shares it, and it is null before any first page loads or after the packet request failed.
     */
    private static volatile PacketCountEntity packetEntity;
    /**
     * Index of the first topic on the first page. It is added to each stored position on the first
     * page and on later pages, so positions count from that topic rather than from the top of the
     * list.
     */
    private static volatile int packetOffset;

    @Inject
    public ForumDataRepository(ForumDataFactory forumDataFactory,
                               ForumDataNotificationFactory forumDataNotificationFactory,
                               ForumEntityDataMapper forumEntityDataMapper,
                               ForumTopicEntityDataMapper forumTopicEntityDataMapper,
                               ForumTopicRepliesEntityDataMapper forumTopicRepliesEntityDataMapper,
                               ForumEventEntityDataMapper forumEventEntityDataMapper,
                               ForumReplyEntityDataMapper forumReplyEntityDataMapper) {
        this.mForumDataFactory = forumDataFactory;
        this.mForumDataNotificationFactory = forumDataNotificationFactory;
        this.mForumEntityDataMapper = forumEntityDataMapper;
        this.mForumTopicEntityDataMapper = forumTopicEntityDataMapper;
        this.mForumTopicRepliesEntityDataMapper = forumTopicRepliesEntityDataMapper;
        this.mForumEventEntityDataMapper = forumEventEntityDataMapper;
        this.mForumReplyEntityDataMapper = forumReplyEntityDataMapper;
        // Created here rather than injected, unlike the factories and mappers above.
        this.forumApi = new ForumApi();
    }

    @Override
    public Observable<ForumTopic> getTopic(int detailId) {
        return mForumDataFactory.createTopicCloud().getTopic(detailId)
                .map(mForumTopicEntityDataMapper::transform);
    }

    @Override
    public Observable<ForumTopic> getTopicReview(int detailId) {
        // Uses the same topic source as getTopic but a different call, and maps with
        // transformReview instead of transform.
        return mForumDataFactory.createTopicCloud().getTopicReview(detailId)
                .map(mForumTopicEntityDataMapper::transformReview);
    }

    @Override
    public Observable<ForumReviewRankEntity> getReviewRank() {
        // Passed through as the data source returns it, with no mapper.
        return mForumDataFactory.createTopicCloud().getReviewRank();
    }

    @Override
    public Observable<String> postRecommend(int topicId, int result) {
        return mForumDataFactory.createTopicCloud().postRecommend(topicId, result);
    }

    @Override
    public Observable<List<ForumReply>> getReply(int detailId, int lastReplyId, int count, int order) {
        return mForumDataFactory.createTopicCloud().getForumReply(detailId, lastReplyId, count, order)
                .map(mForumTopicRepliesEntityDataMapper::transform);
    }

    @Override
    public Observable<List<ForumReply>> getTopicUserReply(int topicId, int userId) {
        return mForumDataFactory.createTopicCloud().getTopicUserReply(topicId, userId)
                .map(mForumTopicRepliesEntityDataMapper::transform);
    }

    @Override
    public Observable<List<ForumReply>> getNotificationReply(int notificationId) {
        // Single-argument overload of getForumReply, keyed by a notification id instead of a topic
        // and paging values.
        return mForumDataFactory.createTopicCloud().getForumReply(notificationId)
                .map(mForumTopicRepliesEntityDataMapper::transform);
    }

    @Override
    public Observable favor(int detailId, boolean isCollect) {
        return mForumDataFactory.createTopicCloud().collectTopic(detailId, isCollect);
    }

    @Override
    public Observable<Boolean> report(int topicId, int replyId, String content) {
        return mForumDataFactory.createTopicCloud().report(topicId, replyId, content);
    }

    @Override
    public Observable<Boolean> deleteTopicReply(int replyId) {
        return mForumDataFactory.createTopicCloud().deleteReply(replyId);
    }

    @Override
    public Observable<List<ForumGroup>> getGroupList(int limit, int offset) {
        // Group list, the user's own topics and favorites all come from the group source and
        // differ only in the call and the mapper method.
        return mForumDataFactory.createGroupCloud().getGroupList(limit, offset)
                .map(mForumEntityDataMapper::transformGroup);
    }

    @Override
    public Observable<List<ForumDataBase>> getMyTopic(int limit, int offset) {
        return mForumDataFactory.createGroupCloud().getMyTopicList(limit, offset)
                .map(mForumEntityDataMapper::transformList);
    }

    @Override
    public Observable<List<ForumDataBase>> getFavorList(int limit, int offset) {
        return mForumDataFactory.createGroupCloud().getFavorList(limit, offset)
                .map(mForumEntityDataMapper::transformList);
    }

    /**
     * Returns a topic page for a category. A first page of category 1 or 2 also loads the packet
     * count and marks topics. Every other page reuses the packet state saved by that first page,
     * so later pages show packets only after a first page has loaded.
     */
    @Override
    public Observable<List<ForumDataBase>> getGroupTopicList(boolean fisrtLoadTopic, int categoryId, int limit, long lastUpdatedAt, int offset) {
        LogUtil.d("categoryId:{} limit:{} lastUpdatedAt:{}", categoryId, limit, lastUpdatedAt);
        //分类 1、2 的第一页需要拉取红包数量；首次加载且分类为 2 时不拉取
        if (lastUpdatedAt == 0 && categoryId >= 1 && categoryId <= 2 && (!fisrtLoadTopic || 2 != categoryId)) {
            LogUtil.d("categoryId:{} limit:{} lastUpdatedAt:{}", categoryId, limit, lastUpdatedAt);
            final Observable<List<ForumDataBase>> topicObservable = mForumDataFactory.createGroupCloud().getGroupTopicList(categoryId, limit, lastUpdatedAt)
                    .map(mForumEntityDataMapper::transformList);
            //红包数量，出错时返回 null
            final Observable<PacketCountEntity> packetCountEntityObservable =this.forumApi.getPacketCount().onErrorReturn(new Func1<Throwable, PacketCountEntity>() {
                @Override
                public PacketCountEntity call(Throwable throwable) {
                    return null;
                }
            });
            //重置动态包偏移
            packetOffset = 0;
            //合并两个事件
            return Observable.zip(topicObservable, packetCountEntityObservable, new Func2<List<ForumDataBase>, PacketCountEntity, List<ForumDataBase>>() {
                @Override
                public List<ForumDataBase> call(List<ForumDataBase> list, PacketCountEntity packetCountEntity) {
                    LogUtil.d("zip");
                    if(packetCountEntity!=null && packetCountEntity.getCount()!=0){
                        // Draws one random position per packet. Each is in 0 to 59 and duplicates
                        // can occur. For example, a count of 3 might give [12, 40, 12].
                        Random random = new Random();
                        List<Integer> store = new ArrayList<Integer>();
                        for (int i=0; i<packetCountEntity.getCount();i++){
                            store.add(random.nextInt(60));
                        }
                        packetCountEntity.setStore(store);
                        //计算第一个话题（类型 2）之前的偏移
                        int firstTopic = 0;
                        int len = list.size();
                        // Stops at the first item whose type is 2. firstTopic ends as its index.
                        // Types [1,1,1,2] give 3. A topic at index 0 leaves 0. A page
                        // with no topic gives len.
                        for (int i=0; i<len&& list.get(i).getDataType()!= 2; i++){
                            firstTopic = i + 1;
                        }
                        packetOffset = firstTopic;
                        boolean updated = false;
                        // Each position is shifted by packetOffset. For example, with packetOffset
                        // 3, position 5 marks index 8 if the list has more than 8 items. Positions
                        // past the end of this page are skipped here.
                        for (Integer position:packetCountEntity.getStore(categoryId)) {
                            if(position+packetOffset<list.size()){
                                ForumDataBase data = list.get(position+packetOffset);
                                // Only a type-2 ForumDataTopic gets the entity. If another item
                                // sits at the computed index, that position is dropped and no
                                // nearby topic is searched for.
                                if(data.getDataType()== 2&& data instanceof ForumDataTopic){
                                    ((ForumDataTopic)data).setPacketCount(packetCountEntity);
                                    updated =true;
                                }
                            }
                        }
                        //刷新包广播
                        EventBus.postMain(PacketCountUpdate.class).onPacketCountUpdate(categoryId, packetCountEntity, updated);
                    }
                    // Saved even when the value is null, so a failed packet request clears the
                    // shared state and later pages mark nothing.
                    packetEntity =packetCountEntity;
                    return list;
                }
            })
                    .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                    .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

        } else {
            LogUtil.d("categoryId:{} limit:{} lastUpdatedAt:{}", categoryId, limit, lastUpdatedAt);
            // Each subscriber to the returned Observable starts its own request, and the inner
            // subscription sets its own IO and main-thread schedulers.
            return Observable.create(new Observable.OnSubscribe<List<ForumDataBase>>() {
                @Override
                public void call(final Subscriber<? super List<ForumDataBase>> subscriber) {
                    mForumDataFactory.createGroupCloud().getGroupTopicList(categoryId, limit, lastUpdatedAt)
                            .map(mForumEntityDataMapper::transformList)
                            .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                            .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                            .subscribe(new Subscriber<List<ForumDataBase>>() {
                                @Override
                                public void onCompleted() {
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onError(e);
                                }

                                @Override
                                public void onNext(final List<ForumDataBase> forumDataBases) {
                                    // Needs a first page that stored a non-empty packet entity,
                                    // and only pages with offset up to 30 are marked. For example,
                                    // offset 40 skips this block entirely.
                                    if(packetEntity!=null && packetEntity.getCount()!=0 && offset<=30 ){
                                        //刷新新的包列表
                                        for (Integer position:packetEntity.getStore(categoryId)) {
                                            // Shifts a store position back by this page's offset,
                                            // then adds the first-page offset. For example,
                                            // offset 20, packetOffset 2 and position 25 give index
                                            // 7.
                                            int index = position - offset + packetOffset;

                                            // Drops stored positions that fall before or after
                                            // this page, since the index can be negative or larger
                                            // than the page.
                                            if(index>=0&& index<forumDataBases.size()){
                                                ForumDataBase data = forumDataBases.get(index);
                                                if(data.getDataType()== 2&& data instanceof ForumDataTopic){
                                                    ((ForumDataTopic)data).setPacketCount(packetEntity);
                                                }
                                            }
                                        }
                                    }
                                    // The list is forwarded whether or not any item was marked.
                                    subscriber.onNext(forumDataBases);

                                }
                            });

                }
            });
        }
    }

    @Override
    public Observable<List<ForumDataBase>> getIndexList(int limit, long lastImportTs) {
        // Index list pages by the timestamp of the last import instead of by an offset.
        return mForumDataFactory.createIndexListCloud().getIndexList(limit, lastImportTs)
                .map(mForumEntityDataMapper::transformList);
    }

    @Override
    public Observable<Boolean> addCheck() {
        return mForumDataFactory.createPostCloud().addCheck();
    }

    /**
     * Returns a notification page, reading from the cloud when more may exist there and from disk
     * otherwise. Every successful path emits a page read back from disk, so stored entries are
     * merged with new ones.
     */
    @Override
    public Observable<List<ForumDataBase>> getNotificationList(final int limit, final int lastPrivateId) {
        LogUtil.d("limit = {} lastPrivateId = {}", limit, lastPrivateId);
        return Observable.create(new Observable.OnSubscribe<List<ForumDataBase>>() {
            @Override
            public void call(final Subscriber<? super List<ForumDataBase>> subscriber) {
                LogUtil.d("limit = {} lastPrivateId = {} mClouldHasMoreNotification = {}", limit, lastPrivateId, mClouldHasMoreNotification);
                // Disk-only path: a later page (lastPrivateId non-zero) after the cloud reported
                // nothing more. For example, lastPrivateId 0 always skips this, and lastPrivateId
                // 57 with the flag false reads only from disk.
                if (lastPrivateId != 0 && !mClouldHasMoreNotification) {
                    mClouldHasMoreNotification = false;
                    final List<ForumDataBaseEntity> diskNotificationList = mForumDataNotificationFactory.createDisk()
                            .syncGetList(limit, lastPrivateId);

                    subscriber.onNext(mForumEntityDataMapper.transformList(diskNotificationList));
                    subscriber.onCompleted();
                    return;
                }

                // Get From Cloud And Write to Disk
                mClouldHasMoreNotification = true;
                // onCompleted below is empty because the outer subscriber is completed from onNext
                // or onError instead.
                mForumDataNotificationFactory.createClould().getList(limit, lastPrivateId)
                        .subscribe(new Subscriber<List<ForumDataBaseEntity>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A cloud failure is not passed on. The caller gets the disk page,
                                // and later pages stay on disk until a first page (lastPrivateId
                                // 0) sets the flag again.
                                mClouldHasMoreNotification = false;
                                final List<ForumDataBaseEntity> diskNotificationList = mForumDataNotificationFactory.createDisk()
                                        .syncGetList(limit, lastPrivateId);

                                subscriber.onNext(mForumEntityDataMapper.transformList(diskNotificationList));
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onNext(List<ForumDataBaseEntity> list) {
                                LogUtil.d("list = {}", list);
                                // An empty or null cloud page means nothing more is there, so this
                                // page and later ones come from disk.
                                if (list == null || list.isEmpty()) {
                                    mClouldHasMoreNotification = false;
                                    final List<ForumDataBaseEntity> diskNotificationList = mForumDataNotificationFactory.createDisk()
                                            .syncGetList(limit, lastPrivateId);

                                    subscriber.onNext(mForumEntityDataMapper.transformList(diskNotificationList));
                                    subscriber.onCompleted();
                                    LogUtil.d("limit = {} lastPrivateId = {} mClouldHasMoreNotification = {}", limit, lastPrivateId, mClouldHasMoreNotification);
                                    return;
                                }

                                LogUtil.d("list size = {}", list.size());

                                //统计私信通知（数据类型 10，通知类型 1）
                                int privageNotificationCount = 0;
                                // Counts only private notifications. Any entity with data type 10
                                // is cast to ForumDataNotificationEntity, so such entities must be
                                // of that class or a ClassCastException is thrown.
                                for (ForumDataBaseEntity entity : list) {
                                    if (entity.getDataType() == 10) {
                                        ForumDataNotificationEntity notificationEntity = (ForumDataNotificationEntity) entity;
                                        if (notificationEntity.getNotiType() == 1) {
                                            privageNotificationCount++;
                                        }
                                    }
                                }
                                // Only private notifications count toward a full page. For
                                // example, limit 20 with 20 private entries keeps the cloud for
                                // the next page. With 12 private entries among 25, the flag turns
                                // false.
                                mClouldHasMoreNotification = privageNotificationCount >= limit;

                                // Written before the read below, so the emitted page is what the
                                // disk source returns for the same limit and lastPrivateId,
                                // including the entries just stored.
                                mForumDataNotificationFactory.createDisk()
                                        .insertOrReplaceList(list);

                                final List<ForumDataBaseEntity> diskNotificationList = mForumDataNotificationFactory.createDisk()
                                        .syncGetList(limit, lastPrivateId);

                                subscriber.onNext(mForumEntityDataMapper.transformList(diskNotificationList));

                                subscriber.onCompleted();

                                LogUtil.d("limit = {} lastPrivateId = {} mClouldHasMoreNotification = {}", limit, lastPrivateId, mClouldHasMoreNotification);
                            }
                        });
            }
        });
    }

    // Get Notification badge count From Cloud
    @Override
    public Observable<Integer> getNotificationCount() {
        // Cloud-only count. Disk is not consulted or updated.
        return mForumDataNotificationFactory.createClould().getCount();
    }

    // Clear All Unread Notification From Cloud & Disk
    @Override
    public Observable<Boolean> clearNotification() {
        // Clears unread notifications up to the highest stored ids, first in the cloud and, after
        // the cloud answers, on disk.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                //通知类型：1 私信，0 全局
                int privateId = mForumDataNotificationFactory.createDisk().syncGetMaxId(1);
                // Both ids are read from disk at subscription time, before the cloud call.
                int globalId = mForumDataNotificationFactory.createDisk().syncGetMaxId(0);

                LogUtil.d("privateId = {} globalId = {}", privateId, globalId);

                // The cloud call takes the global id first and the private id second, the opposite
                // of the order read above.
                mForumDataNotificationFactory.createClould().clear(globalId, privateId)
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a cloud error the disk is left as it is and the error reaches
                                // the caller.
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                LogUtil.d("aBoolean = {}", aBoolean);
                                // Clears disk with the same ids the cloud got. The disk result
                                // goes to a DefaultSubscriber, so its failure never reaches the
                                // caller, and true is emitted whatever aBoolean holds.
                                mForumDataNotificationFactory.createDisk().clear(globalId, privateId).subscribe(new DefaultSubscriber<>());

                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }
                        });
            }
        });
    }

    @Override
    public void clearLocalNotification() {
        LogUtil.d("Clear Local Forum Notification");
        // Local only. No cloud call is made, and mClouldHasMoreNotification keeps its current
        // value.
        mForumDataNotificationFactory.createDisk().clear();
    }

    @Override
    public Observable getReplyDetails(int topicId, int replyerId1, int replyerId2) {
        // Returns the source's Observable unchanged, with no mapping and no element type.
        return mForumDataFactory.createTopicCloud().getReplyDetails(topicId, replyerId1, replyerId2);
    }

    @Override
    public Observable<ForumTopic> getEvent(int eventId) {
        // Events are mapped with the topic mapper, so callers receive them as ForumTopic.
        return mForumDataFactory.createEventCloud().getEvent(eventId)
                .map(mForumTopicEntityDataMapper::transform);
    }

    @Override
    public Observable<List<ForumReply>> getEventReply(int eventId, int lastReplyId, int limit, boolean isHot) {
        return mForumDataFactory.createEventCloud().getEventReply(eventId, lastReplyId, limit, isHot)
                .map(mForumTopicRepliesEntityDataMapper::transform);
    }

    @Override
    public Observable<ForumReply> getEventNotificationReply(int notificationId) {
        // Lookup by notification id gives one reply, mapped by the same replies mapper as the list
        // calls.
        return mForumDataFactory.createEventCloud().getEventReply(notificationId)
                .map(mForumTopicRepliesEntityDataMapper::transform);
    }

    @Override
    public Observable<List<ForumEvent>> getEventList(int limit, int offset) {
        // Only this call uses the event mapper, turning the list into ForumEvent models.
        return mForumDataFactory.createEventListCloud().getEventList(limit, offset)
                .map(mForumEventEntityDataMapper::transform);
    }

    @Override
    public Observable<ForumReply> addReply(int topicId, String content, int replyToId, int loverId) {
        // The created reply is mapped with the single-reply mapper, unlike the reply lists.
        return mForumDataFactory.createTopicCloud().addReply(topicId, content, replyToId, loverId)
                .map(mForumReplyEntityDataMapper::transform);
    }

    @Override
    public Observable<ForumReply> addEventReply(int eventId, String content, int loverId) {
        return mForumDataFactory.createEventCloud().addEventRepley(eventId, content, loverId)
                .map(mForumReplyEntityDataMapper::transform);
    }

    @Override
    public Observable<Boolean> addKolReply(int articleId, String content) {
        // Article replies go to their own source and return its Boolean unmapped.
        return mForumDataFactory.createKolCloud().addKolReply(articleId, content);
    }

    @Override
    public Observable<Boolean> favorEventReply(int eventId, int replyId, boolean isFavor) {
        return mForumDataFactory.createEventCloud().favorEventReply(eventId, replyId, isFavor);
    }

    @Override
    public Observable<Boolean> deleteTopic(int topicId) {
        return mForumDataFactory.createTopicCloud().deleteTopic(topicId);
    }

    @Override
    public Observable<Boolean> eventReport(int eventId, int replyId, String content) {
        return mForumDataFactory.createEventCloud().report(eventId, replyId, content);
    }

    @Override
    public Observable<Boolean> deleteEventReply(int replyId) {
        return mForumDataFactory.createEventCloud().delete(replyId);
    }


    @Override
    public Observable<ForumDataBase> addTopic(String title, String content, String extInfoJson, int loverId, int groupId) {
        // The posted topic comes back as one entity and is mapped with transformEntity, not the
        // list transform.
        return mForumDataFactory.createPostCloud().addTopic(title, content, extInfoJson, loverId, groupId)
                .map(mForumEntityDataMapper::transformEntity);
    }

    @Override
    public Observable<Boolean> shareStatics(int id, int shareType, int shareChannel) {
        return mForumDataFactory.createTopicCloud().shareStatics(id, shareType, shareChannel);
    }

    @Override
    public Observable<Boolean> hasNewEvent(long last_scan_ts) {
        // Asks the event list source whether events exist after the given scan timestamp.
        return mForumDataFactory.createEventListCloud().hasNewEvent(last_scan_ts);
    }

    @Override
    public Observable<List<ForumDataBase>> getFollowTopicList(int limit, long lastUpdateAt) {
        // Follow topics page by the last update timestamp, like the index list.
        return mForumDataFactory.createFollowTopicCloud().getFollowTopicList(limit, lastUpdateAt)
                .map(mForumEntityDataMapper::transformList);
    }

    @Override
    public Observable<Boolean> follow(int userId, int action) {
        return mForumDataFactory.createFollowCloud().followUser(userId, action);
    }

    @Override
    public Observable<Boolean> isFollow(int userId) {
        return mForumDataFactory.createFollowCloud().isFollowUser(userId);
    }

    @Override
    public Observable<Boolean> hasNewFollow(long lastUpdateTs) {
        return mForumDataFactory.createFollowCloud().hasNewFollow(lastUpdateTs);
    }

    @Override
    public Observable<NotifyInfo> getNewForumNotifyInfo(long followLastTs, long eventLastTs) {
        // Both timestamps go in one request, and the single reply becomes a NotifyInfo.
        return mForumDataFactory.createNotifyCloud().getNotifyInfo(followLastTs, eventLastTs)
                .map(mForumEntityDataMapper::transformToNotifyInfo);
    }

    @Override
    public Observable<List<ForumDataBase>> getPersonTopicList(int userId, int limit, int offset) {
        // A missing data block or topic list becomes an empty list, so the mapper always gets a
        // non-null list.
        return mForumDataFactory.createForumPersonCloud()
                .getPersonTopicList(userId, limit, offset).flatMap(entity -> {
                    List<ForumDataBaseEntity> topicList = new ArrayList<>();

                    if(entity.getData()!=null&&entity.getData().getTopicList() !=null){
                        topicList.addAll(entity.getData().getTopicList());
                    }

                    return Observable.just(topicList);
                }).map(mForumEntityDataMapper::transformList);
    }

    @Override
    public Observable<List<ForumDataBase>> getPersonJoinTopicList(int userId, int limit, int offset) {

        // Same null handling as getPersonTopicList, over the topics the user joined.
        return mForumDataFactory.createForumPersonCloud()
                .getPersonJoinTopicList(userId, limit, offset).flatMap(entity -> {
                    List<ForumDataBaseEntity> topicList = new ArrayList<>();

                    if(entity.getData()!=null&&entity.getData().getTopicList() !=null){
                        topicList.addAll(entity.getData().getTopicList());
                    }

                    return Observable.just(topicList);
                }).map(mForumEntityDataMapper::transformList);
    }

    @Override
    public Observable<ForumPersonInfo> getPersonInfo(int userId) {
        // The person info entity is passed to the mapper as it is, without a null check.
        return mForumDataFactory.createForumPersonCloud()
                .getPersonInfo(userId).flatMap(forumPersonInfoEntityResponse -> Observable.just(forumPersonInfoEntityResponse.getPersonInfoEntity()))
                .map(mForumEntityDataMapper::transformForumPersonInfoEntity);
    }


    @Override
    public Observable<Boolean> checkShareTopic() {
        // Returns the topic source's answer unmapped.
        return mForumDataFactory.createTopicCloud().checkShareTopic();
    }


}
