/*
 * Presents a forum topic screen: it loads a topic, then its replies page by page, mixes feed ads
 * into the reply list, and runs the topic's actions (reply, delete, collect, report, share
 * counting, following the owner). getTopic feeds TopicSubscriber, which for the default first page
 * calls getFeedSdkConfig. That method either gathers SDK ads into mAdDatas and calls getReplySdk,
 * or falls back to getReply, which pairs replies with a server ad. Both reply paths count reply
 * positions against the configured ad sites and hand the merged list to TopicRepliesSubscriber,
 * which moves lastReplyId and the sort order. The fields isRefresh, lastReplyId, replyList,
 * catchAd and the SDK counters are shared by these methods and callbacks, so setView and
 * setAdRepository have to be called before loading, and destroy releases every subscription and
 * drops the view.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.JsonSyntaxException;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdEventListener;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.dorrotro.common.app.dialog.ForbidDialogUtils;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.unionsdk.UnionFeedAdListener;
import com.dorrotro.lib.ads.unionsdk.UnionSdkManager;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.exception.DefaultErrorBundle;
import com.ixvirio.app.domain.exception.ErrorBundle;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.forum.ForumFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumIsFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumShareStaticsUseCase;
import com.ixvirio.app.domain.interactor.forum.ShareTopicCheckUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.domain.model.forum.ForumTopic;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.model.DividerItemModel;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.model.TopicReplyGDTAdModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumTopicPresenter;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumTopicView;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.utils.extras.NetworkStateUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.internal.util.SubscriptionList;

@PerActivity
public class ForumTopicPresenterImpl implements ForumTopicPresenter {
    /**
     * Topic id read by collect, report, share counting and the reply loaders; overwritten each
     * time getTopic or getTopicWithUserComment is called.
     */
    private int mTopicId = 88;
    // 话题当前页最后一条评论ID
    private int lastReplyId = 0;
    // 默认评论排序
    private int replyOrder = 1;
    // 收藏状态
    private boolean isFavor = false;
    // 回复删除
    private final UseCase mReplyDeleteUseCase;
    // 收藏UseCase
    private final UseCase mTopicCollectUseCase;
    // 举报UseCase
    private final UseCase mTopicReportUseCase;
    // 回复UseCase
    private final UseCase mTopicReplyUseCase;
    // 关注UseCase
    private ForumFollowUserUseCase followUserUseCase;
    // 删除帖子
    private final UseCase mTopicDeleteUseCase;
    // 帖子中指定用户的回复
    private final UseCase mTopicUserReplyUseCase;

    /**
     * Queried once for each loaded topic whose owner id is non-zero; released with dispose() in
     * destroy.
     */
    private final ForumIsFollowUserUseCase forumIsFollowUserUseCase;

    /**
     * Records share events; its result only reaches BooleanSubscriber's log, because no branch
     * there handles TYPE_SUBSCRIBER_SHARE.
     */
    private final UseCase mForumShareStaticsUseCase;
    /**
     * Asks whether sharing is allowed; see checkShare for how the answer reaches the view.
     */
    private final ShareTopicCheckUseCase shareTopicCheckUseCase;
    /**
     * Merges each loaded ForumTopic into mForumTopicModel; it receives the previous model together
     * with the new topic.
     */
    private final TopicModelMapper mTopicModelMapper;
    /**
     * Turns replies, server ad entities and SDK ad views (through transformReplySdkAd) into list
     * items.
     */
    private final ForumReplyModelMapper mTopicReplyModelMapper;
    /**
     * Fetches the replies named by a push notification; run by getNotificationReply.
     */
    private final UseCase mForumTopicNotificationReplyUseCase;

    /**
     * Holds the user's saved reply order and the Wi-Fi-only image setting; the order is read at
     * construction and written back after an order change.
     */
    protected final ForumSettingRepository mForumSettingRepository;
    private final ForumRepository forumRepository;

    /**
     * Set by setView and set to null by destroy; after that, callbacks that check it for null do
     * nothing.
     */
    private ForumTopicView mForumTopicView;
    /**
     * Null until the first topic arrives. canDeleteMyTopic and the order change in
     * TopicRepliesSubscriber read it.
     */
    private ForumTopicModel mForumTopicModel;
    /**
     * Latest raw topic; previewImage takes its image URLs from here.
     */
    private ForumTopic mForumTopic;
    /**
     * Tags that tell BooleanSubscriber which action its Boolean result belongs to.
     */
    private static int TYPE_SUBSCRIBER_REPORT = 1;
    private static int TYPE_SUBSCRIBER_TOPIC = 2;
    private static int TYPE_SUBSCRIBER_COLLECT = 3;
    private static int TYPE_SUBSCRIBER_REPLY = 4;
    private static int TYPE_SUBSCRIBER_SHARE = 5;

    /**
     * True while a load started by getTopic is running, including the reply load it triggers;
     * getTopic ignores calls while it is set.
     */
    private boolean isRefresh = false;
    /**
     * Owns the topic and reply subscriptions so destroy can cancel them together.
     */
    private final SubscriptionList mSubscriptionList = new SubscriptionList();

    /**
     * Set through setAdRepository rather than the constructor; both reply paths, getFeedSdkConfig
     * and getAdFromRemote use it without a null check.
     */
    private AdRepository adRepository;
    /**
     * Single server ad kept for the list adapter; filled by getAdFromRemote and emptied once it is
     * attached, shown or expired.
     */
    private TopicReplyAdModel catchAd = null;
    /**
     * Stops getAdFromRemote from starting a second request while one is still running.
     */
    private boolean isAdRequesting = false;
    /**
     * Every item shown since the last first-page load, ads included; load-more counts the entries
     * of type 0 in it to number the new positions.
     */
    private List<ItemModel> replyList = null;

    // 评论页信息流广告
    private List<TopicReplyGDTAdModel> mAdDatas = new ArrayList<>();
    /**
     * SDK requests that failed in the current round. When it reaches feedCount, replies load
     * through getReply without SDK ads.
     */
    private int faildAdCount;
    /**
     * Number of sources in the fetched ad strategy; each source gets one SDK request.
     */
    private int feedCount;
    /**
     * SDK ads needed before replies load. It is 1 whenever the strategy lists any source.
     */
    private int adCount;

    /**
     * Field-injected, so it is set only after injection finishes; getUserId reads it.
     */
    @Inject
    protected ForumHelper mForumHelper;

    /**
     * Reads the saved reply order once here. Later changes happen only in TopicRepliesSubscriber
     * after a reordered page arrives.
     */
    @Inject
    public ForumTopicPresenterImpl(ForumRepository forumRepository,
                                   @Named("forum_topic_replyDelete") UseCase replyDeleteUseCase,
                                   @Named("forum_topicCollect") UseCase topicCollectUseCase,
                                   @Named("forum_topicReport") UseCase topicReportUseCase,
                                   @Named("forum_topic_delete") UseCase topicDeleteUseCase,
                                   @Named("topic_notification_reply") UseCase forumTopicNotificationReplyUseCase,
                                   @Named("forum_share_statics") UseCase forumShareStaticsUseCase,
                                   @Named("forum_topic_user_replies") UseCase topicUserReplyUseCase,
                                   @Named("replyUseCase") UseCase topicReplyUseCase,
                                   ForumIsFollowUserUseCase forumIsFollowUserUseCase,
                                   ForumFollowUserUseCase followUserUseCase,
                                   ShareTopicCheckUseCase shareTopicCheckUseCase,
                                   TopicModelMapper forumFeedModelMapper,
                                   ForumReplyModelMapper topicReplyModelMapper,
                                   ForumSettingRepository forumSettingRepository) {

        this.forumRepository = forumRepository;
        mReplyDeleteUseCase = replyDeleteUseCase;
        mTopicCollectUseCase = topicCollectUseCase;
        mTopicReportUseCase = topicReportUseCase;
        mTopicReplyUseCase = topicReplyUseCase;
        this.followUserUseCase = followUserUseCase;
        mTopicDeleteUseCase = topicDeleteUseCase;
        mTopicUserReplyUseCase = topicUserReplyUseCase;

        this.shareTopicCheckUseCase = shareTopicCheckUseCase;
        mTopicModelMapper = forumFeedModelMapper;
        mTopicReplyModelMapper = topicReplyModelMapper;

        mForumTopicNotificationReplyUseCase = forumTopicNotificationReplyUseCase;
        this.forumIsFollowUserUseCase = forumIsFollowUserUseCase;

        mForumSettingRepository = forumSettingRepository;
        replyOrder = forumSettingRepository.getForumProfile().getReplyOrder();
        mForumShareStaticsUseCase = forumShareStaticsUseCase;
    }

    @Override
    public void setView(ForumTopicView view) {
        this.mForumTopicView = view;
    }

    @Override
    public void getTopic(int topicId, int notificationId) {
        LogUtil.d("notificationId:{} isRefresh:{}", notificationId, isRefresh);
        // Returns early while an earlier load is still running, so repeated refreshes do not start
        // overlapping topic and reply loads.
        if (isRefresh) {
            return;
        }
        // Cleared by whichever callback ends the chain: TopicSubscriber on failure or when the
        // topic has no replies, otherwise the reply, notification or user-reply subscriber.
        isRefresh = true;
        mTopicId = topicId;
        TopicSubscriber subscriber = new TopicSubscriber();
        // A notification id other than -1 makes TopicSubscriber load that notification's replies
        // instead of the normal first page.
        subscriber.setNotificationId(notificationId);
        mSubscriptionList.add(forumRepository.getTopic(topicId).subscribe(subscriber));
    }

    /**
     * Loads the topic and then only the given user's replies in it. Unlike getTopic it neither
     * checks nor sets isRefresh.
     */
    @Override
    public void getTopicWithUserComment(int topicId, int userId) {
        mTopicId = topicId;
        TopicSubscriber subscriber = new TopicSubscriber();
        subscriber.setUserId(userId);
        mSubscriptionList.add(forumRepository.getTopic(topicId).subscribe(subscriber));
    }

    /**
     * Loads 20 replies per page and adds server ads at the configured positions. The first page
     * (refresh, order change, or nothing loaded yet) is zipped with one ad request. Later pages
     * only insert empty TopicReplyAdModel items that carry their site. An order change requests
     * the opposite order, (replyOrder + 1) % 2, and starts again from offset 0.
     */
    @Override
    public void getReply(final int topicId, final boolean changeOrder, final boolean isRefresher) {

        LogUtil.d("getReply changeOrder {}", changeOrder);

        TopicRepliesSubscriber subscriber = new TopicRepliesSubscriber(changeOrder,
                isRefresher);

        // 获取帖子的回复, 刷新或切换排序时从头加载
        Observable<List<ForumReply>> observable = forumRepository.getReply(topicId,
                (isRefresher || changeOrder) ? 0 : lastReplyId,
                20,
                changeOrder ? (replyOrder + 1) % 2 : replyOrder);
        // Ad sites are 1-based reply counts, because the loops below increment the counter before
        // comparing it; site 5 means just before the 5th reply.
        List<Integer> data = AdConfigManager.getInstance().getConfig().getSite().getForumReply();
        int preLoadPosition = AdConfigManager.getInstance().getConfig().getPreLoadPosition();
        if (data != null && !data.isEmpty()) {
            // Adds one more site, preLoadPosition past the last configured one. For example, sites
            // [5, 15] with preLoadPosition 3 become [5, 15, 18]; an ad placed at that added site
            // gets site 0 below.
            data.add(data.get(data.size() - 1) + preLoadPosition);
        }
        // Zero selects the first-page branch. lastReplyId serves as both the paging cursor and
        // this counter, so the value is 0 on refresh, on an order change and before any reply has
        // loaded.
        int currentReplyCount = (isRefresher || changeOrder) ? 0 : lastReplyId;
        // 首页加载, 同时请求广告
        if (0 == currentReplyCount) {
            // Dropping the old list makes getReplyCount start over; doOnNext below stores the
            // merged first page in its place.
            replyList = null;
            // With no sites the ad side emits null. An ad request for the first site that fails is
            // also turned into null, so a failed ad never fails the reply load.
            Observable<List<ItemModel>> result = Observable.zip(observable,
                    ((data == null || data.isEmpty()) ? Observable.just(null) : adRepository.requestForumReplay(data.get(0)).onErrorReturn(e -> null)), (replies, ads) -> {
                // Without an ad, the mapped replies are returned unchanged.
                if (ads == null || ads.isEmpty()) {
                    return mTopicReplyModelMapper.transformReply(replies);
                } else {
                    TopicReplyAdModel model = mTopicReplyModelMapper.transformReplyAd(ads.get(0));
                    List<ItemModel> list = mTopicReplyModelMapper.transformReply(replies);
                    List<ItemModel> item = new ArrayList<>();
                    // Always 0 here, because this branch only runs when currentReplyCount is 0.
                    int start = (changeOrder || isRefresher) ? 0 : currentReplyCount;
                    // Example with sites [5, 15, 18] and 20 replies: start runs from 1 to 20, the
                    // one ad goes in just before the 5th reply with site 5, and model is null
                    // afterwards, so sites 15 and 18 add nothing on this page.
                    for (ItemModel itemModel : list) {
                        start++;
                        boolean isAdSite = false;
                        for (int i : data) {
                            if (start == i) {
                                isAdSite = true;
                                break;
                            }
                        }
                        if (isAdSite) {
                            if (null != model) {
                                // The ad at the added last site is marked with site 0 instead of
                                // its position.
                                if (data.get(data.size() - 1) != start) {
                                    model.setSite(start);
                                    item.add(model);
                                } else {
                                    model.setSite(0);
                                    item.add(model);
                                }
                                // Clearing the model limits the first page to one ad.
                                model = null;
                            }
                        }
                        item.add(itemModel);
                    }
                    return item;
                }
            });
            // Storing the merged list lets the next load-more count the entries already shown.
            mSubscriptionList.add(result.doOnNext(items -> replyList=items).subscribe(subscriber));
        } else {
            // 加载更多, 按已有回复数在广告位处插入广告占位
            mSubscriptionList.add(observable.map(mTopicReplyModelMapper::transformReply).doOnNext(items -> {
                // Example: replyList holds 20 entries of type 0 and the sites are [5, 25, 28]. The
                // next 20 replies count 21 to 40, so an item with site 25 goes before the 25th
                // reply and one with site 0 before the 28th.
                List<ItemModel> list = new ArrayList<>();
                // Counts only entries of replyList whose getType() is 0, so other entries do not
                // move the numbering.
                int replyCount = getReplyCount();
                for (ItemModel item : items) {
                    replyCount++;
                    boolean isAdSite = false;
                    // Unlike the first page, this path also runs when no ad sites are configured,
                    // so data is checked before the scan.
                    if (data != null && !data.isEmpty()) {
                        for (int i : data) {
                            if (replyCount == i) {
                                isAdSite = true;
                                break;
                            }
                        }
                    }
                    if (isAdSite) {
                        TopicReplyAdModel model = new TopicReplyAdModel();
                        if (data.get(data.size() - 1) != replyCount) {
                            model.setSite(replyCount);
                            list.add(model);
                        } else {
                            model.setSite(0);
                            list.add(model);
                        }
                    }
                    list.add(item);
                }
                // The page list is rewritten in place so the subscriber receives the version with
                // ad items. The same items are appended to replyList for the next page's count.
                items.clear();
                items.addAll(list);
                replyList.addAll(items);
            }).subscribe(subscriber));
        }
    }

    /**
     * Uses the same paging and site numbering as getReply, but the first page takes its ad from
     * the SDK ads already gathered in mAdDatas instead of requesting a server ad. The SDK
     * callbacks call it once enough ads have arrived, and getFeedSdkConfig calls it directly when
     * not refreshing.
     */
    public void getReplySdk(final int topicId, final boolean changeOrder, final boolean isRefresher) {

        LogUtil.d("getReply changeOrder {}", changeOrder);

        TopicRepliesSubscriber subscriber = new TopicRepliesSubscriber(changeOrder,
                isRefresher);

        // 获取帖子的回复, 刷新或切换排序时从头加载
        Observable<List<ForumReply>> observable = forumRepository.getReply(topicId,
                (isRefresher || changeOrder) ? 0 : lastReplyId,
                20,
                changeOrder ? (replyOrder + 1) % 2 : replyOrder);
        List<Integer> data = AdConfigManager.getInstance().getConfig().getSite().getForumReply();
        int preLoadPosition = AdConfigManager.getInstance().getConfig().getPreLoadPosition();
        if (data != null && !data.isEmpty()) {
            data.add(data.get(data.size() - 1) + preLoadPosition);
        }
        int currentReplyCount = (isRefresher || changeOrder) ? 0 : lastReplyId;
        // 首页加载, 合并已加载的SDK广告
        if (0 == currentReplyCount) {
            replyList = null;
            // The ad side comes from getListSdkAds, which only emits a value and completes, so
            // unlike getReply no error handler is attached.
            Observable<List<ItemModel>> result = Observable.zip(observable, getListSdkAds(), (replies, ads) -> {
                if (ads == null || ads.isEmpty()) {
                    return mTopicReplyModelMapper.transformReply(replies);
                } else {
                    // Only the first gathered SDK ad is placed; any further ads in mAdDatas are
                    // not used on this page.
                    TopicReplyGDTAdModel model = ads.get(0);
                    List<ItemModel> list = mTopicReplyModelMapper.transformReply(replies);
                    List<ItemModel> item = new ArrayList<>();
                    // As in getReply, always 0 in this branch.
                    int start = (changeOrder || isRefresher) ? 0 : currentReplyCount;
                    for (ItemModel itemModel : list) {
                        start++;
                        boolean isAdSite = false;
                        for (int i : data) {
                            if (start == i) {
                                isAdSite = true;
                                break;
                            }
                        }
                        if (isAdSite) {
                            if (null != model) {
                                // The SDK ad model itself goes into the list; at the added last
                                // site it gets site 0.
                                if (data.get(data.size() - 1) != start) {
                                    model.setSite(start);
                                    item.add(model);
                                } else {
                                    model.setSite(0);
                                    item.add(model);
                                }
                                model = null;
                            }
                        }
                        item.add(itemModel);
                    }
                    return item;
                }
            });
            // Keeps the merged first page so load-more can count from it.
            mSubscriptionList.add(result.doOnNext(items -> replyList=items).subscribe(subscriber));
        } else {
            // 加载更多, 按已有回复数在广告位处插入广告占位
            mSubscriptionList.add(observable.map(mTopicReplyModelMapper::transformReply).doOnNext(items -> {
                List<ItemModel> list = new ArrayList<>();
                int replyCount = getReplyCount();
                for (ItemModel item : items) {
                    replyCount++;
                    boolean isAdSite = false;
                    if (data != null && !data.isEmpty()) {
                        for (int i : data) {
                            if (replyCount == i) {
                                isAdSite = true;
                                break;
                            }
                        }
                    }
                    if (isAdSite) {
                        // Later pages insert the same empty TopicReplyAdModel items as getReply,
                        // not SDK ads.
                        TopicReplyAdModel model = new TopicReplyAdModel();
                        if (data.get(data.size() - 1) != replyCount) {
                            model.setSite(replyCount);
                            list.add(model);
                        } else {
                            model.setSite(0);
                            list.add(model);
                        }
                    }
                    list.add(item);
                }
                items.clear();
                items.addAll(list);
                replyList.addAll(items);
            }).subscribe(subscriber));
        }
    }

    /**
     * On refresh, starts a new SDK ad round. It clears the gathered ads and the failure count,
     * fetches the ad strategy for the reply page, and requests an ad from each listed source.
     * Replies load once an ad arrives or every source has failed. Other calls skip the round and
     * go straight to getReplySdk with the ads already in mAdDatas.
     */
    @Override
    public void getFeedSdkConfig(int topicId, boolean changeOrder, boolean isRefresher) {
        if (isRefresher) {
            mAdDatas.clear();
            faildAdCount = 0;
            adRepository.getFeedSdkConfig("topic_reply", new DefaultSubscriber<FeedSdkAdEntity>() {
                @Override
                public void onNext(FeedSdkAdEntity entity) {
                    super.onNext(entity);
                    LogUtil.e("XAD 评论页 请求广告策略成功={}", entity);
                    // A missing or empty strategy falls back to the server-ad path.
                    if (entity == null || entity.getList() == null || entity.getList().size() <= 0) {
                        getReply(topicId, changeOrder, isRefresher);
                        return;
                    }
                    // The list is non-empty here, so adCount is 1 and the first SDK ad to arrive
                    // triggers the reply load. Every later arrival also passes the size check in
                    // its callback and calls getReplySdk again.
                    adCount = entity.getList().size() >= 1 ? 1 : entity.getList().size();
                    // For example, three sources mean three failures are needed before falling
                    // back to getReply.
                    feedCount = entity.getList().size();
                    for (int i = 0; i < entity.getList().size(); i++) {
                        int platform = entity.getList().get(i).getPlatform();
                        String unitId = entity.getList().get(i).getUnitid();
                        LogUtil.d("XAD platform code={}",platform);
                        // Platform codes other than 202, 203 and 204 start no request and are
                        // never counted as failures.
                        switch (platform) {
                            // 穿山甲
                            case 202:
                                getListCsjAds(unitId, platform, topicId, changeOrder, isRefresher);
                                break;
                            // 广点通
                            case 203:
                                getListGdtAds(unitId, platform, topicId, changeOrder, isRefresher);
                                break;
                            // 美数
                            case 204:
                                getListMsAds(unitId, platform, topicId, changeOrder, isRefresher);
                                break;
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed strategy request falls back to server ads.
                    getReply(topicId, changeOrder, isRefresher);
                }
            });
        } else {
            getReplySdk(topicId, changeOrder, isRefresher);
        }
    }

    /**
     * Emits the live mAdDatas list once and completes. When no SDK ad has been gathered it emits
     * null, so the replies are shown without an ad.
     */
    private Observable<List<TopicReplyGDTAdModel>> getListSdkAds() {
        if (mAdDatas != null && mAdDatas.size() > 0) {
            return Observable.create(new Observable.OnSubscribe<List<TopicReplyGDTAdModel>>() {
                @Override
                public void call(Subscriber<? super List<TopicReplyGDTAdModel>> subscriber) {
                    subscriber.onStart();
                    subscriber.onNext(mAdDatas);
                    subscriber.onCompleted();
                }
            });
        }
        return Observable.just(null);
    }

    /**
     * Requests adCount express ads for unitId from NativeExpressAD. A successful load adds its
     * first view to mAdDatas; each failure counts toward the fallback. Load, exposure and click
     * events are reported through MobclickAgent, and the render and close callbacks do nothing.
     */
    private void getListGdtAds(String unitId, int platform, int topicId, boolean changeOrder, boolean isRefresher) {
        // Each analytics event carries the platform code, the unit id and the fixed "400" value,
        // like the other SDK reports in this class.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, unitId, "400"));
        // Full width with automatic height lets the SDK size the view to the list row.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(Utils.getApp(), adSize, unitId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e("XAD karma gdt feed_ad fail={}, code={}", adError.getErrorMsg(), adError.getErrorCode());
                faildAdCount++;
                // Falls back to server ads only once every source has failed; with feedCount 2,
                // the second failure calls getReply.
                if (faildAdCount >= feedCount) {
                    getReply(topicId, changeOrder, isRefresher);
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtil.e("XAD 评论页 gdt 请求成功上报={}", unitId);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, unitId, "400"));
                // Only the first returned view is kept.
                mAdDatas.add(mTopicReplyModelMapper.transformReplySdkAd(list.get(0), platform));
                if (mAdDatas != null && mAdDatas.size() >= adCount) {
                    getReplySdk(topicId, changeOrder, isRefresher);
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                LogUtil.e("XAD 评论页 gdt 曝光上报s={}", unitId);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, unitId, "400"));
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                LogUtil.e("XAD 评论页 gdt 点击上报s={}", unitId);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203 , unitId, "400"));
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }
        });
        nativeExpressAD.loadAD(adCount);
    }

    /**
     * Initialises UnionSdkManager with the app id from the ad config, then asks it for one feed
     * ad. The host activity is cast from the view's context, so the view has to be backed by an
     * Activity.
     */
    private void getListCsjAds(String unitId, int platform, int topicId, boolean changeOrder, boolean isRefresher) {
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(202, unitId, "400"));
        UnionSdkManager.init(Utils.getApp(),
                AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid() == null ? "YOUR_CSJ_APP_ID" : AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(),
                true);
        // The width passed is the dp screen width from getScreenWidth minus 60, with a height of
        // 0f.
        UnionSdkManager.getInstance().showFeedAd((Activity) mForumTopicView.getContext(), unitId,
                1, getScreenWidth() - 60, 0f, new UnionFeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtil.d("XAD 评论页csj ad load error code={},message={}", code, message);
                        faildAdCount++;
                        // All sources failing sends the load to getReply without SDK ads.
                        if (faildAdCount == feedCount) {
                            getReply(topicId, changeOrder, isRefresher);
                        }
                    }

                    @Override
                    public void onFeedAdLoad(List<TTNativeExpressAd> list) {
                        LogUtil.d("XAD 评论页csj ad load success={}", list);
                        // The interaction listener is bound before the ad is stored, so its show,
                        // render and click events get reported.
                        bindCsjAdListener(list.get(0), unitId);
                        mAdDatas.add(mTopicReplyModelMapper.transformReplySdkAd(list.get(0), platform));
                        if (mAdDatas != null && mAdDatas.size() >= adCount) {
                            getReplySdk(topicId, changeOrder, isRefresher);
                        }
                    }
                });
    }

    /**
     * Forwards a feed ad's events to MobclickAgent under the given position id. A show is reported
     * as the success event, a successful render as the display event, and a click as the click
     * event; render failures and dismissals are only logged.
     */
    private void bindCsjAdListener(TTNativeExpressAd nativeExpressAd, String adPosition) {
        nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(202 , adPosition, "400"));
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.d("csj ad show");
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(202 , adPosition, "400"));
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.d("csj ad render fail message={},code={}", msg, code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(202 , adPosition, "400"));
            }

            @Override
            public void onAdDismiss() {
                LogUtil.d("csj ad dismiss");
            }
        });
    }

    /**
     * Loads a recycler mix ad for the slot id pid. The width is in pixels: screen width minus 56
     * dp, so 1080 px at density 3 gives 1080 - 168 = 912 px.
     */
    private void getListMsAds(String pid, int platform, int topicId, boolean changeOrder, boolean isRefresher) {
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(204, pid, "400"));
        MsAdSlot adSlot = new MsAdSlot.Builder()
                // 广告宽度
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(56))
                // 广告位id
                .setPid(pid)
                .setIsClickToClose(true)
                .build();
        // 加载广告
        new RecyclerMixAdLoader((Activity)mForumTopicView.getContext(), adSlot, new RecyclerAdEventListener() {
            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                LogUtil.e("XAD 情侣说 美数广告 onAdError, code-> {}, message-> {}", adErrorInfo.getCode(), adErrorInfo.getMessage());
                faildAdCount++;
                // All sources failing sends the load to getReply without SDK ads.
                if (faildAdCount == feedCount) {
                    getReply(topicId, changeOrder, isRefresher);
                }
            }

            @Override
            public void onAdReady(List<RecyclerAdData> list) {
                LogUtil.d("XAD 评论页MS ad load success={}", list.size());
                // Only the first ready ad is kept.
                mAdDatas.add(mTopicReplyModelMapper.transformReplySdkAd(list.get(0), platform));
                if (mAdDatas != null && mAdDatas.size() >= adCount) {
                    getReplySdk(topicId, changeOrder, isRefresher);
                }
            }
        }).loadAd();
    }

    /**
     * 获取屏幕宽度(dp)
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) mForumTopicView.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Divides pixels by density and truncates, e.g. 1080 px at density 3.0 gives 360, which
        // getListCsjAds turns into 300.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Counts replyList entries whose getType() is 0, and returns 0 when no first page is stored;
     * load-more starts its site numbering from this count.
     */
    private int getReplyCount () {
        int count = 0;
        if (null != replyList) {
            for (int i = 0; i < replyList.size(); i++) {
                if (replyList.get(i).getType() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /***
     * 获取推送中特定的评论
     */
    private void getNotificationReply(int replyId) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("notification_id", replyId);
        mForumTopicNotificationReplyUseCase.execute(new NotificationSubscriber(), params);
    }

    /**
     * Shows only the given user's replies in the topic, in the notification section, followed by a
     * divider that cannot be clicked; success and error both end the refresh.
     */
    private void getSpecializedUserReply(int topicId, int userId) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("topic_id", topicId);
        params.setInt("user_id", userId);
        mTopicUserReplyUseCase.execute(new DefaultSubscriber<List<ForumReply>>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(true, "onError {} ", e.getMessage());
                isRefresh = false;
            }

            @Override
            public void onNext(List<ForumReply> list) {
                LogUtil.d("list.size(): {} ", list.size());
                isRefresh = false;
                mForumTopicView.refreshNotificationReplyList(mTopicReplyModelMapper.transform(list));
                // 显示"全部回复"分割栏
                DividerItemModel dividerItemModel = new DividerItemModel(5);
                dividerItemModel.setClickable(false);
                dividerItemModel.setmText(mForumTopicView.getContext().getResources().getString(R.string.forum_item_topic_reply_all));
                mForumTopicView.addDivider(dividerItemModel);
            }
        }, params);
    }

    @Override
    public void setAdRepository(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    /**
     * Opens the image pager on the topic's images at the given position and does nothing before a
     * topic has loaded. Index dots are shown only for more than one image, and the open animation
     * is applied only when the context is an Activity.
     */
    @Override
    public void previewImage(int position) {
        Context context = mForumTopicView.getContext();
        Intent intent = new Intent(context, SavePreviewPager.class);
        List<String> imageUrlList = new ArrayList<>();
        if (mForumTopic != null) {
            for (int i = 0; i < mForumTopic.getImage().size(); i++) {
                imageUrlList.add(mForumTopic.getImage().get(i).getUrl());
            }
            intent.putExtra("mImageUrls", imageUrlList.toArray(new String[imageUrlList.size()]));
            intent.putExtra("position", position);
            intent.putExtra("show_index_dot", mForumTopic.getImage().size() > 1);
            intent.putExtra("key_int_item_layout_type", 1);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
            }
        }
    }

    @Override
    public int getUserId() {
        return mForumHelper.getForumUserId();
    }

    @Override
    public void deleteReply(ForumReplyModel replyModel) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("reply_id", replyModel.getReplyId());
        mReplyDeleteUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_REPLY, replyModel), params);
    }

    @Override
    public void deleteTopic(int topicId) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("topic_id", topicId);
        mTopicDeleteUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_TOPIC, null), params);
    }

    @Override
    public void collectTopic() {
        UseCaseParams params = new UseCaseParams();
        params.setInt("detailId", mTopicId);
        params.setBoolean("isCollect", isFavor);
        mTopicCollectUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_COLLECT, isFavor), params);
    }

    @Override
    public int getReplyOrder() {
        return replyOrder;
    }

    @Override
    public boolean getAutoLoadingImage() {
        return !mForumSettingRepository.getForumProfile().isOnlyWifiLoadImage() ||
                NetworkStateUtil.getWifiState(mForumTopicView.getContext());
    }

    @Override
    public void destroy() {
        mSubscriptionList.clear();
        if (adRepository != null) {
            adRepository.onDestroy();
        }
        mReplyDeleteUseCase.unsubscribe();
        mTopicCollectUseCase.unsubscribe();
        mTopicReportUseCase.unsubscribe();
        mTopicDeleteUseCase.unsubscribe();
        mForumShareStaticsUseCase.unsubscribe();
        mForumTopicNotificationReplyUseCase.unsubscribe();
        forumIsFollowUserUseCase.dispose();
        // After unsubscribe() the list cancels any subscription added later right away, so a reply
        // load started by a late SDK callback is cancelled as soon as it is added.
        mSubscriptionList.unsubscribe();
        followUserUseCase.dispose();
        mTopicReplyUseCase.unsubscribe();
        shareTopicCheckUseCase.unsubscribe();
        mForumTopicView = null;
    }

    @Override
    public void report(int replyId, String reason) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("topicid", mTopicId);
        params.setInt("replyid", replyId);
        params.setString("content", reason);
        mTopicReportUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_REPORT, null), params);
    }

    @Override
    public void shareStatics(int shareChannel) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("share_id", mTopicId);
        params.setInt("share_type", ForumShareStaticsUseCase.SHARE_TYPE_TOPIC);
        params.setInt("share_channel", shareChannel);
        mForumShareStaticsUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_SHARE, null), params);
    }

    @Override
    public void postReplyTopicOrUser(int topicReplyId, String replyContent, int userReplyId, int loverId) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("topic_id", topicReplyId);
        params.setString("reply_content", replyContent);
        params.setInt("reply_to_id", userReplyId);
        params.setInt("lover_id", loverId);
        mTopicReplyUseCase.execute(new ReplySubscriber(), params);
    }

    @Override
    public void followUser(int userId, boolean isFollow) {
        followUserUseCase.execute(new Observer<Boolean>() {
            private boolean result;

            @Override
            public void onCompleted() {
                mForumTopicView.onFollowSucceed(result);
            }

            @Override
            public void onError(Throwable e) {
                mForumTopicView.onFollowSucceed(!isFollow);
            }

            @Override
            public void onNext(Boolean isSuccess) {
                if (isSuccess) {
                    result = isFollow;
                } else {
                    result = !isFollow;
                }
            }
        }, ForumFollowUserUseCase.Params.forFollow(userId, isFollow));
    }

    @Override
    public void checkIsFollow(int userId) {
        forumIsFollowUserUseCase.execute(new Subscriber<Boolean>() {
            private boolean result;

            @Override
            public void onNext(Boolean aBoolean) {
                result = aBoolean;
            }

            @Override
            public void onCompleted() {
                mForumTopicView.setFollowStatus(result);
            }

            @Override
            public void onError(Throwable e) {
                mForumTopicView.setFollowStatus(false);
            }
        }, ForumIsFollowUserUseCase.Params.forIsFollow(userId));
    }

    @Override
    public void checkShare() {
        shareTopicCheckUseCase.execute(new DefaultSubscriber<Boolean>(){
            @Override
            public void onStart() {
                super.onStart();
                if (mForumTopicView != null) {
                    mForumTopicView.showLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mForumTopicView != null) {
                    mForumTopicView.hideLoading();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (mForumTopicView != null) {
                    mForumTopicView.hideLoading();
                    if (aBoolean) {
                        mForumTopicView.canShare();
                    }
                }
            }
        });
    }

    @Override
    public TopicReplyAdModel getAdFromRemote(int site) {
        LogUtil.d("site:{} catchAd:{}", site, catchAd);
        if (catchAd != null) {
            if (catchAd.getAdEntity() != null) {
                if (catchAd.getAdEntity().isReportShow()) {
                    catchAd = null;
                } else {
                    long adLive = catchAd.getExpiryTs() - TimeTools.getAdjustCurrentSeconds();
                    if (adLive <= 0) {
                        catchAd = null;
                    }
                }
            } else {
                catchAd = null;
            }
        }
        // isAdRequesting stops a burst of calls from starting parallel requests; it is cleared on
        // both success and error.
        if (catchAd == null && !isAdRequesting) {
            isAdRequesting = true;
            LogUtil.d("site:{}", site);
            adRepository.requestForumReplay(site).subscribe(new DefaultSubscriber<List<AdEntity>>() {
                @Override
                public void onNext(List<AdEntity> adEntities) {
                    LogUtil.d("ads:{}", adEntities);
                    // An empty result leaves catchAd null, so the next call asks again.
                    if (adEntities != null && !adEntities.isEmpty()) {
                        LogUtil.d("catchAd:{}", catchAd);
                        catchAd = mTopicReplyModelMapper.transformReplyAd(adEntities.get(0));
                    }
                    isAdRequesting = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isAdRequesting = false;
                }
            });
        }

        return catchAd;
    }

    @Override
    public TopicReplyAdModel getAdFromCache() {
        return catchAd;
    }

    @Override
    public void onCacheAdAttached() {
        catchAd = null;
    }

    /**
     * Handles a loaded topic: it updates the model and view, then chooses which replies to load
     * from the ids set before subscribing, where -1 means unset.
     */
    private final class TopicSubscriber extends Subscriber<ForumTopic> {
        private int mNotificationId = -1;
        private int mUserId = -1;

        public void setNotificationId(int notificationId) {
            mNotificationId = notificationId;
        }

        public void setUserId(int userId) {
            mUserId = userId;
        }

        @Override
        public void onCompleted() {
            LogUtil.d("");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("onError {} ", e.getMessage());
            // isRefresh is reset only while the view is still attached.
            if (mForumTopicView != null) {
                mForumTopicView.refreshFail();
                isRefresh = false;
            }
        }

        @Override
        public void onNext(ForumTopic forumTopic) {
            mForumTopic = forumTopic;
            mForumTopicModel = mTopicModelMapper.updateForumTopicModel(mForumTopicModel, forumTopic);
            mForumTopicView.refreshList(mForumTopicModel);

            isFavor = forumTopic.isFavor();
            LogUtil.d("Topic Detail onNext, timeStr-> {} ", forumTopic.getTimeStr());
            // A topic without replies ends the refresh here, since no reply subscriber runs to
            // clear isRefresh.
            if (forumTopic.getReplyCount() > 0) {
                // 推送有特定评论
                if (-1 != mNotificationId) {
                    getNotificationReply(mNotificationId);
                } else if (-1 != mUserId) {
                    getSpecializedUserReply(mTopicId, mUserId);
                } else { // 话题的默认评论
                    // The default path always starts as a refresh, so a new SDK ad round runs and
                    // the first page loads from offset 0.
                    getFeedSdkConfig(mTopicId, false, true);
                }

            } else {
                isRefresh = false;
            }

            // 帖子有主人时, 查询是否已关注
            if (forumTopic.getOwnerId() != 0) {
                checkIsFollow(forumTopic.getOwnerId());
            }
        }
    }

    /**
     * Handles posting a reply. Success resets faildAdCount and passes the mapped reply to the
     * view; API errors go to showError.
     */
    private final class ReplySubscriber extends DefaultSubscriber<ForumReply> {

        public ReplySubscriber() {
        }

        @Override
        public void onCompleted() {
            mForumTopicView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mForumTopicView.hideLoading();
            // Exceptions that are not BaseApiException are passed to the error bundle as null.
            showError(new DefaultErrorBundle(e instanceof BaseApiException ? (BaseApiException) e : null));
        }

        @Override
        public void onNext(ForumReply forumReply) {
            faildAdCount=0;
            LogUtil.d("ForumReply.noti_lover: {}", forumReply.isNotiLover());
            mForumTopicView.onReplySuccess(mTopicReplyModelMapper.transform(forumReply));
        }
    }

    /**
     * Shows API errors from posting a reply. An empty message gives onReplyFail(null). Code 664004
     * opens the permanent forbid dialog and 664005 the temporary one, both with the parsed
     * content, falling back to onReplyFail(message) when the content is empty. Any other code
     * shows nothing.
     */
    private void showError(ErrorBundle errorBundle) {
        if (errorBundle.getException() instanceof BaseApiException) {
            HttpError error = ((BaseApiException) errorBundle.getException()).getHttpError();
            int code = error.getCode();
            String message = error.getMessage();
            LogUtil.d("code = {} \n message = {}", code, message);
            if(StringUtils.isEmpty(message)){
                mForumTopicView.onReplyFail(null);
            } else {
                if (code == 664004) {
                    ErrorMessage errorMessage = parse(message);
                    if (errorMessage != null && !errorMessage.getContent().isEmpty()) {
                        ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), errorMessage.getContent());
                    } else {
                        mForumTopicView.onReplyFail(message);
                    }
                } else if (code == 664005) {
                    ErrorMessage errorMessage = parse(message);
                    if (errorMessage != null && !errorMessage.getContent().isEmpty()) {
                        ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), errorMessage.getContent());
                    } else {
                        mForumTopicView.onReplyFail(message);
                    }
                }
            }
        }
    }

    /**
     * Reads the message as JSON into ErrorMessage. Text that is not valid JSON is kept whole as
     * the content, so a plain sentence becomes an ErrorMessage whose content is that sentence.
     */
    public ErrorMessage parse(String message) {
        ErrorMessage msg;
        try {
            msg = AppTools.getGson().fromJson(message, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            // not normal json format
            e.printStackTrace();
            msg = new ErrorMessage();
            msg.setContent(message);
        }
        return msg;
    }


    /**
     * Delivers a reply page to the view: an order change flips and saves replyOrder and replaces
     * the list, a refresh replaces it, and any other load appends.
     */
    private final class TopicRepliesSubscriber extends Subscriber<List<ItemModel>> {
        private boolean mChangeOrder;
        private boolean mIsRefresh;

        public TopicRepliesSubscriber(boolean changeOrder, boolean isRefresh) {
            mChangeOrder = changeOrder;
            mIsRefresh = isRefresh;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, "onError {} ", e.getMessage());
            if (mForumTopicView != null) {
                // A null list tells the view the load failed.
                mForumTopicView.addReplyList(null);
            }
            isRefresh = false;
        }

        @Override
        public void onNext(List<ItemModel> list) {
            LogUtil.d("list.size(): {} ", list.size());
            if (mForumTopicView != null) {
                isRefresh = false;
                if (mChangeOrder) {
                    // The order flips only here, after the page in the new order has arrived;
                    // order 1 was requested as 0 and becomes 0 now, saved to the profile, the
                    // repository and the topic model.
                    replyOrder = (replyOrder + 1) % 2;
                    mForumSettingRepository.getForumProfile().setReplyOrder(replyOrder);
                    mForumSettingRepository.updateReplyOrder(replyOrder);
                    mForumTopicModel.setOrder(replyOrder);
                    mForumTopicView.refreshReplyList(list, mChangeOrder);
                } else if (mIsRefresh) {
                    mForumTopicView.refreshReplyList(list, mChangeOrder);
                } else {
                    mForumTopicView.addReplyList(list);
                }
                // Scans back from the end, past ad items, so the next page starts after the last
                // real reply; an empty page leaves lastReplyId unchanged.
                if (!list.isEmpty()) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i) instanceof ForumReplyModel) {
                            lastReplyId = ((ForumReplyModel) (list.get(i))).getReplyId();
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Shows the replies named by a notification and then the same divider that
     * getSpecializedUserReply adds; success and error both end the refresh.
     */
    private final class NotificationSubscriber extends DefaultSubscriber<List<ForumReply>> {
        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, "onError {} ", e.getMessage());
            isRefresh = false;
        }

        @Override
        public void onNext(List<ForumReply> list) {
            LogUtil.d("list.size(): {} ", list.size());
            isRefresh = false;
            mForumTopicView.refreshNotificationReplyList(mTopicReplyModelMapper.transform(list));
            // 显示"全部回复"分割栏
            DividerItemModel dividerItemModel = new DividerItemModel(5);
            dividerItemModel.setClickable(false);
            dividerItemModel.setmText(mForumTopicView.getContext().getResources().getString(R.string.forum_item_topic_reply_all));
            mForumTopicView.addDivider(dividerItemModel);

        }
    }


    /**
     * Routes a use-case result to the matching view update by mType. False results and errors are
     * only logged, and share results have no view update.
     */
    private final class BooleanSubscriber extends Subscriber<Boolean> {
        private int mType;
        private Object mObject;

        public BooleanSubscriber(int type, Object obj) {
            mType = type;
            mObject = obj;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e("onError {}", e.getMessage());
        }

        @Override
        public void onNext(Boolean result) {
            LogUtil.d("onNext {}", result);
            if (result) {
                if (TYPE_SUBSCRIBER_REPORT == mType) {
                    mForumTopicView.reportSuccess();
                } else if (TYPE_SUBSCRIBER_TOPIC == mType) {
                    mForumTopicView.deleteTopicSuccess();
                } else if (TYPE_SUBSCRIBER_COLLECT == mType) {
                    // isFavor flips only after the server confirms, so collectTopic always sends
                    // the state the user currently sees.
                    isFavor = !isFavor;
                    mForumTopicView.collectTopic(isFavor);
                } else if (TYPE_SUBSCRIBER_REPLY == mType) {
                    // mObject is the reply model passed in by deleteReply.
                    ForumReplyModel forumReplyModel = (ForumReplyModel) mObject;
                    mForumTopicView.deleteReply(forumReplyModel);
                }
            }
        }
    }

    /**
     * The lifecycle hooks do nothing; all release work happens in destroy.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean canDeleteMyTopic() {
        return TimeTools.getAdjustCurrentSeconds() - mForumTopicModel.getTime() < 172800;
    }
}
