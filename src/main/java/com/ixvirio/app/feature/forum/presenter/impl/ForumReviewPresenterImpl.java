/*
 * Presenter for a forum topic review screen. It loads a topic from ForumRepository, pages its
 * replies with ad placeholders mixed in, and runs like, report, collect, delete, share, follow and
 * reply actions through injected use cases, passing results to the ForumTopicView. Loading goes
 * from getTopic or getTopicWithUserComment into a topic subscriber, which may chain into getReply;
 * the reply subscriber then stores the paging cursor and the reply order. Callbacks share mutable
 * fields such as isRefresh, mTopicId, isFavor, replyOrder, lastReplyId, replyList and the cached
 * ad. setView must come before any load, and setAdRepository must come before getAdFromRemote and
 * before a first reply page when ad positions are configured; destroy cancels work and drops the
 * view.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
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
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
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
import com.ixvirio.app.feature.forum.model.mapper.ForumReplyModelMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumReviewPresenter;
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
import rx.functions.Action1;
import rx.internal.util.SubscriptionList;

/**
 * 描述：话题 内容的具体逻辑实现
 */
@PerActivity
public class ForumReviewPresenterImpl implements ForumReviewPresenter {

    /**
     * 用来判断举报成功页面刷新的subscriber
     */
    private static int TYPE_SUBSCRIBER_REPORT = 1;

    /**
     * 删除话题subscribe
     */
    private static int TYPE_SUBSCRIBER_TOPIC = 2;

    /**
     * 用来判断刷新收藏数据的subscriber
     */
    private static int TYPE_SUBSCRIBER_COLLECT = 3;

    /**
     * 删除回复subscribe
     */
    private static int TYPE_SUBSCRIBER_REPLY = 4;

    /**
     * 分享统计subscribe
     */
    private static int TYPE_SUBSCRIBER_SHARE = 5;

    /**
     * Supplies the topic, the review rank, reply pages and like requests; its observables are
     * subscribed here directly rather than through a use case.
     */
    private final ForumRepository forumRepository;

    /**
     * 举报case
     */
    private final UseCase mTopicReportUseCase;
    /**
     * 话题收藏useCase
     */
    private final UseCase mTopicCollectUseCase;
    /**
     * 通知回复
     */
    private final UseCase mForumTopicNotificationReplyUseCase;
    /**
     * 回复删除
     */
    private final UseCase mReplyDeleteUseCase;
    /**
     * 话题删除
     */
    private final UseCase mTopicDeleteUseCase;
    /**
     * forum ModelMapper
     */
    private final TopicModelMapper mTopicModelMapper;
    /**
     * ForumReplyModelMapper
     */
    private final ForumReplyModelMapper mTopicReplyModelMapper;
    /**
     * ForumShareStatisticsUseCase
     */
    private final UseCase mForumShareStaticsUseCase;
    /**
     * 话题详情话题数据视图
     */
    private ForumTopicModel mForumTopicModel;
    /**
     * 话题详情话题数据
     */
    private ForumTopic mForumTopic;
    /**
     * 发表回复useCase
     */
    private final UseCase mTopicReplyUseCase;

    /**
     * 指定专门用户回复列表
     */
    private final UseCase mTopicUserReplyUseCase;

    /**
     * 是否关注
     */
    private final ForumIsFollowUserUseCase forumIsFollowUserUseCase;

    /**
     * 话题数据视图
     */
    private ForumTopicView mForumTopicView;
    /**
     * 话题id
     */
    private int mTopicId = 88;
    /**
     * 请求的最后一个回复id
     */
    private int lastReplyId = 0;
    /**
     * Set by field injection, so it is only usable after injection has run; getUserId reads the
     * forum user id from it.
     */
    @Inject
    protected ForumHelper mForumHelper;
    /**
     * 回复排序
     */
    private int replyOrder = 1;
    /**
     * 收藏状态请求后的状态
     */
    private boolean isFavor = false;

    /**
     * Guards against overlapping topic loads: getTopic returns early while it is true. It is
     * cleared when a topic has no replies, when a reply or notification load finishes or fails, or
     * when the topic load fails while a view is still attached.
     */
    private boolean isRefresh = false;

    /**
     * 用户设置
     */
    protected final ForumSettingRepository mForumSettingRepository;

    private ForumFollowUserUseCase followUserUseCase;
    /**
     * Holds the subscriptions made in getTopic, getTopicWithUserComment and getReply so destroy
     * can cancel them together.
     */
    private final SubscriptionList mSubscriptionList = new SubscriptionList();
    private ShareTopicCheckUseCase shareTopicCheckUseCase;

    @Inject
    public ForumReviewPresenterImpl(ForumRepository repository,
                                    @Named("forum_topic_replyDelete") UseCase topicReplyDeleteUseCase,
                                    @Named("forum_topicCollect") UseCase topicCollectUseCase,
                                    @Named("forum_topicReport") UseCase topicReportUseCase,
                                    @Named("forum_topic_delete") UseCase topicDeleteUseCase,
                                    @Named("topic_notification_reply") UseCase notificationReply,
                                    @Named("forum_share_statics") UseCase forumShareStatics,
                                    @Named("forum_topic_user_replies") UseCase topicUserReply,
                                    @Named("replyUseCase") UseCase replyUseCase,
                                    ForumIsFollowUserUseCase forumIsFollowUserUseCase,
                                    ForumFollowUserUseCase followUserUseCase, ShareTopicCheckUseCase shareTopicCheckUseCase,
                                    TopicModelMapper topicModelMapper, ForumReplyModelMapper topicReplyModelMapper, ForumSettingRepository forumSettingRepository) {
        forumRepository = repository;
        mReplyDeleteUseCase = topicReplyDeleteUseCase;
        mTopicCollectUseCase = topicCollectUseCase;
        mTopicReportUseCase = topicReportUseCase;
        mTopicReplyUseCase = replyUseCase;
        this.followUserUseCase = followUserUseCase;
        mTopicDeleteUseCase = topicDeleteUseCase;
        mTopicUserReplyUseCase = topicUserReply;
        this.shareTopicCheckUseCase = shareTopicCheckUseCase;
        mTopicModelMapper = topicModelMapper;
        mTopicReplyModelMapper = topicReplyModelMapper;
        mForumTopicNotificationReplyUseCase = notificationReply;
        this.forumIsFollowUserUseCase = forumIsFollowUserUseCase;
        mForumSettingRepository = forumSettingRepository;
        // Seeds replyOrder from the saved profile, so the first reply page uses the user's stored
        // order; TopicRepliesSubscriber writes it back after a toggle.
        replyOrder = forumSettingRepository.getForumProfile().getReplyOrder();
        mForumShareStaticsUseCase = forumShareStatics;
    }

    @Override
    public void setView(ForumTopicView view) {
        // Callbacks report through this view; destroy sets it back to null.
        mForumTopicView = view;
    }

    @Override
    public void getTopic(int topicId, final int notificationId) {
        LogUtil.d("notificationId:{} isRefresh:{}", notificationId, isRefresh);
        if (isRefresh) {
            return;
        }
        isRefresh = true;
        // The request is keyed by the signed-in account's uid, and ReviewSubscriber then loads the
        // first reply page for whatever topic comes back.
        mSubscriptionList.add(forumRepository
                .getTopicReview(AccountManager.getAccount().getUid())
                .subscribe(new ReviewSubscriber()));
    }

    @Override
    public void getInfo() {
        forumRepository.getReviewRank().subscribe(new DefaultSubscriber<ForumReviewRankEntity>() {
            @Override
            public void onNext(ForumReviewRankEntity forumReviewRankEntity) {
                super.onNext(forumReviewRankEntity);
                // The rank counts reach the view only when the entity is non-null; errors are left
                // to DefaultSubscriber.
                if (forumReviewRankEntity != null) {
                    mForumTopicView.onShowRankCount(forumReviewRankEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void postLike(final int topicId, int result) {
        forumRepository.postRecommend(topicId, result).subscribe(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // After a successful recommend, the topic and the rank counts are reloaded; the
                // topic reload is skipped if a load is already in flight, because getTopic checks
                // isRefresh.
                getTopic(topicId, 0);
                getInfo();
            }
        });
    }

    @Override
    public void getTopicWithUserComment(int topicId, int userId) {
        // Setting mTopicId up front lets collect, report and share use this id before the topic
        // response arrives.
        mTopicId = topicId;
        TopicSubscriber topicSubscriber = new TopicSubscriber();
        // With a user id set, TopicSubscriber loads only that user's replies through
        // getSpecializedUserReply instead of the full reply list, provided the topic reports
        // replies.
        topicSubscriber.setUserId(userId);
        mSubscriptionList.add(forumRepository
                .getTopicReview(topicId)
                .subscribe(topicSubscriber));
    }

    /**
     * Every item of the loaded pages, ad placeholders included; it is reset for each first page
     * and grows with later pages, and getReplyCount counts type 0 items in it to continue ad
     * numbering across pages.
     */
    private List<ItemModel> replyList = null;

    @Override
    public void getReply(int topicId, boolean changeOrder, boolean clear) {
        LogUtil.d("getReply changeOrder {}", changeOrder);
        // The clear flag becomes the subscriber's refresh flag, so a cleared load replaces the
        // list instead of appending.
        final TopicRepliesSubscriber topicRepliesSubscriber = new TopicRepliesSubscriber(changeOrder, clear);
        // The offset is 0 for a fresh or reordered list, otherwise the last loaded reply id, and
        // the page size is 20. When changeOrder is set, the opposite order is requested:
        // (replyOrder + 1) % 2 maps 1 to 0 and 0 to 1. replyOrder itself only switches once the
        // page arrives.
        Observable<List<ForumReply>> replies = forumRepository
                .getReply(topicId, clear || changeOrder ? 0 : lastReplyId, 20, changeOrder ? (replyOrder + 1) % 2 : replyOrder);
        // Configured 1-based reply positions before which an ad placeholder is inserted.
        List<Integer> forumReply = AdConfigManager.getInstance().getConfig().getSite().getForumReply();
        int preLoadPosition = AdConfigManager.getInstance().getConfig().getPreLoadPosition();
        // Appends one more position, the last configured one plus the preload offset; for
        // positions [3, 8] and offset 2 the list becomes [3, 8, 10]. That final entry later gets a
        // placeholder with site 0 instead of its position. The add goes into the list object
        // returned by the config.
        if (forumReply != null && !forumReply.isEmpty()) {
            forumReply.add(forumReply.get(forumReply.size() - 1) + preLoadPosition);
        }
        int newLastReplyId = clear || changeOrder ? 0 : lastReplyId;
        // A zero offset means a first page: the cached list is dropped and ads are requested along
        // with the replies.
        if (newLastReplyId == 0) {
            replyList = null;
            // Zipping emits one combined list once both the reply page and the ad request have
            // answered. A failed ad request becomes null through onErrorReturn, and when no
            // positions are configured a just(null) is zipped instead, so the replies still come
            // through.
            Observable<List<ItemModel>> zip = Observable.zip(replies, (forumReply == null || forumReply.isEmpty()) ?
                    Observable.just(null) : adRepository.requestForumReplay(forumReply.get(0)).onErrorReturn(e -> null), (forumReplies, adEntities) -> {
                // Without ads, the replies are mapped with no placeholders at all.
                if (adEntities != null && !adEntities.isEmpty()) {
                    TopicReplyAdModel topicReplyAdModel = mTopicReplyModelMapper.transformReplyAd(adEntities.get(0));
                    List<ItemModel> transform = mTopicReplyModelMapper.transformReply(forumReplies);
                    List<ItemModel> itemModels = new ArrayList<>();
                    // count is the 1-based number of the current reply. With positions [3, 8, 10],
                    // the placeholder is added before the 3rd, 8th and 10th replies.
                    int count = 0;
                    for (ItemModel model : transform) {
                        count++;
                        for (int item : forumReply) {
                            if (count != item) {
                                continue;
                            }
                            // Only the first matched position gets the fetched ad;
                            // topicReplyAdModel is nulled after each insertion, so later positions
                            // get a new empty TopicReplyAdModel.
                            if (topicReplyAdModel == null) {
                                topicReplyAdModel = new TopicReplyAdModel();
                            }
                            // The last list entry is the appended preload position, whose
                            // placeholder gets site 0; the others carry their own position as
                            // site.
                            if (forumReply.get(forumReply.size() - 1) != item) {
                                topicReplyAdModel.setSite(item);
                                itemModels.add(topicReplyAdModel);
                            } else {
                                topicReplyAdModel.setSite(0);
                                itemModels.add(topicReplyAdModel);
                            }
                            topicReplyAdModel = null;
                            // The break limits each reply to one placeholder even if a position is
                            // listed twice.
                            break;
                        }
                        itemModels.add(model);
                    }
                    return itemModels;
                }
                return mTopicReplyModelMapper.transformReply(forumReplies);
            });
            // doOnNext stores the built list as replyList before the subscriber sees it, so the
            // next page can count the replies already loaded.
            mSubscriptionList.add(zip
                    .doOnNext((Action1<List<ItemModel>>) list -> this.replyList = list)
                    .subscribe(topicRepliesSubscriber));
        } else {
            // Later pages never request an ad, so every placeholder here is an empty model, and
            // numbering continues from getReplyCount. For example, with 20 counted items and
            // positions [3, 25, 27], count reaches 25 on the fifth new reply, so a site 25
            // placeholder goes before it and a site 0 placeholder goes before the seventh.
            mSubscriptionList.add(replies
                    .map(mTopicReplyModelMapper::transformReply)
                    .doOnNext(replies1 -> {
                        List<ItemModel> itemModels = new ArrayList<>();
                        int count = getReplyCount();
                        for (ItemModel model : replies1) {
                            count++;
                            for (int item : forumReply) {
                                if (count != item) {
                                    continue;
                                }
                                TopicReplyAdModel topicReplyAdModel = new TopicReplyAdModel();
                                if (forumReply.get(forumReply.size() - 1) != item) {
                                    topicReplyAdModel.setSite(item);
                                    itemModels.add(topicReplyAdModel);
                                } else {
                                    topicReplyAdModel.setSite(0);
                                    itemModels.add(topicReplyAdModel);
                                }
                                break;
                            }
                            itemModels.add(model);
                        }
                        // The mapped list is rewritten in place, so the subscriber receives the
                        // merged list, which is also appended to replyList.
                        replies1.clear();
                        replies1.addAll(itemModels);
                        replyList.addAll(replies1);
                    })
                    .subscribe(topicRepliesSubscriber));
        }
    }

    /**
     * Counts the items in replyList whose getType() is 0, and returns 0 before any first page has
     * been cached.
     */
    private int getReplyCount() {
        int count = 0;
        if (replyList != null) {
            for (int i = 0; i < replyList.size(); i++) {
                ItemModel itemModel = replyList.get(i);
                if (itemModel.getType() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void setAdRepository(AdRepository adRepository) {
        this.adRepository = adRepository;
    }

    private void getNotificationReply(final int replyId) {
        final UseCaseParams params = new UseCaseParams();
        // The argument is sent under the key "notification_id".
        params.setInt("notification_id", replyId);
        mForumTopicNotificationReplyUseCase.execute(new NotificationSubscriber(), params);
    }

    private void getSpecializedUserReply(final int topicId, final int userId) {
        final UseCaseParams params = new UseCaseParams();
        params.setInt("topic_id", topicId);
        params.setInt("user_id", userId);
        // Handled the same way as NotificationSubscriber: the user's replies are shown, then a
        // non-clickable divider labelled with the all-replies string is added, and isRefresh is
        // cleared on both success and failure.
        mTopicUserReplyUseCase.execute(new DefaultSubscriber<List<ForumReply>>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.e(true, "onError {} ", e.getMessage());
                isRefresh = false;
            }

            @Override
            public void onNext(List<ForumReply> replies) {
                LogUtil.d("list.size(): {} ", replies.size());
                isRefresh = false;
                mForumTopicView.refreshNotificationReplyList(mTopicReplyModelMapper.transform(replies));
                final DividerItemModel dividerItemModel = new DividerItemModel(5);
                dividerItemModel.setClickable(false);
                dividerItemModel.setmText(mForumTopicView.getContext().getResources().getString(R.string.forum_item_topic_reply_all));
                mForumTopicView.addDivider(dividerItemModel);
            }
        }, params);
    }

    /**
     * Shows the replies tied to a notification, followed by the all-replies divider, and releases
     * the load guard whether the request succeeds or fails.
     */
    private final class NotificationSubscriber extends DefaultSubscriber<List<ForumReply>> {
        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, "onError {} ", e.getMessage());
            isRefresh = false;
        }

        @Override
        public void onNext(List<ForumReply> replies) {
            LogUtil.d("list.size(): {} ", replies.size());
            isRefresh = false;
            mForumTopicView.refreshNotificationReplyList(mTopicReplyModelMapper.transform(replies));
            final DividerItemModel dividerItemModel = new DividerItemModel(5);
            dividerItemModel.setClickable(false);
            dividerItemModel.setmText(mForumTopicView.getContext().getResources().getString(R.string.forum_item_topic_reply_all));
            mForumTopicView.addDivider(dividerItemModel);
        }
    }

    @Override
    public void previewImage(int position) {
        Intent intent = new Intent(mForumTopicView.getContext(), SavePreviewPager.class);
        List<String> imageUrls = new ArrayList<String>();
        // Nothing happens until a topic has loaded. The pager gets every image URL of the topic,
        // the start index, and an index-dot flag that is true only for more than one image.
        if (mForumTopic != null) {
            for (int j = 0; j < mForumTopic.getImage().size(); j++) {
                imageUrls.add(mForumTopic.getImage().get(j).getUrl());
            }
            intent.putExtra("mImageUrls", imageUrls.toArray(new String[imageUrls.size()]));
            intent.putExtra("position", position);
            intent.putExtra("show_index_dot", mForumTopic.getImage().size() > 1);
            intent.putExtra("key_int_item_layout_type", 1);
            mForumTopicView.getContext().startActivity(intent);
            // The transition is applied only when the view's context is an Activity, since
            // overridePendingTransition is an Activity method.
            if (mForumTopicView.getContext() instanceof Activity) {
                ((Activity) mForumTopicView.getContext()).overridePendingTransition(R.anim.activity_open_enter,
                        R.anim.activity_open_exit);
            }
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public int getUserId() {
        return mForumHelper.getForumUserId();
    }

    @Override
    public void deleteReply(ForumReplyModel model) {
        final UseCaseParams params = new UseCaseParams();
        // The model is passed to BooleanSubscriber so that, on a true result, that exact model is
        // removed through the view.
        params.setInt("reply_id", model.getReplyId());
        mReplyDeleteUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_REPLY, model), params);
    }

    @Override
    public void deleteTopic(int topicId) {
        final UseCaseParams params = new UseCaseParams();
        params.setInt("topic_id", topicId);
        mTopicDeleteUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_TOPIC, null), params);
    }

    @Override
    public void collectTopic() {
        final UseCaseParams params = new UseCaseParams();
        // The current isFavor is sent as "isCollect", and BooleanSubscriber flips isFavor only
        // after a true result. For example, isFavor false sends isCollect false; a true result
        // then sets isFavor to true and the view shows it as collected.
        params.setInt("detailId", mTopicId);
        params.setBoolean("isCollect", isFavor);
        mTopicCollectUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_COLLECT, isFavor), params);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public int getReplyOrder() {
        return replyOrder;
    }

    @Override
    public boolean getAutoLoadingImage() {
        // Images load automatically unless the wifi-only setting is on and wifi is off; for
        // example, wifi-only true with no wifi gives false.
        return !mForumSettingRepository.getForumProfile().isOnlyWifiLoadImage() || NetworkStateUtil.getWifiState(mForumTopicView.getContext());
    }

    @Override
    public void destroy() {
        // Cancels the repository subscriptions, releases the ad repository and the use cases, and
        // nulls the view last, so callbacks that check for a null view stop touching it.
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
        mSubscriptionList.unsubscribe();
        followUserUseCase.dispose();
        mTopicReplyUseCase.unsubscribe();
        shareTopicCheckUseCase.unsubscribe();
        mForumTopicView = null;
    }

    @Override
    public void report(int replyId, String tag) {
        final UseCaseParams params = new UseCaseParams();
        // The stored topic id and the reply id are sent with the tag as the report content.
        params.setInt("topicid", mTopicId);
        params.setInt("replyid", replyId);
        params.setString("content", tag);
        mTopicReportUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_REPORT, null), params);
    }

    @Override
    public void shareStatics(final int channel) {
        final UseCaseParams params = new UseCaseParams();
        params.setInt("share_id", mTopicId);
        params.setInt("share_type", ForumShareStaticsUseCase.SHARE_TYPE_TOPIC);
        params.setInt("share_channel", channel);
        // BooleanSubscriber has no branch for TYPE_SUBSCRIBER_SHARE, so the share result is only
        // logged.
        mForumShareStaticsUseCase.execute(new BooleanSubscriber(TYPE_SUBSCRIBER_SHARE, null), params);
    }

    @Override
    public void postReplyTopicOrUser(int topicId, String content, int atUserId, int atLoverId) {
        final UseCaseParams replyUseCaseParams = new UseCaseParams();
        replyUseCaseParams.setInt("topic_id", topicId);
        replyUseCaseParams.setString("reply_content", content);
        replyUseCaseParams.setInt("reply_to_id", atUserId);
        replyUseCaseParams.setInt("lover_id", atLoverId);
        mTopicReplyUseCase.execute(new ReplySubscriber(), replyUseCaseParams);

    }

    /**
     * Hides loading whether the reply completes or fails. On success, the reply is mapped and
     * given to onReplySuccess; errors go through showError.
     */
    private class ReplySubscriber extends DefaultSubscriber<ForumReply> {

        @Override
        public void onCompleted() {
            mForumTopicView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            mForumTopicView.hideLoading();
            // Errors other than BaseApiException are wrapped with a null exception, so showError
            // does nothing for them.
            showError(new DefaultErrorBundle(e instanceof BaseApiException ? (BaseApiException) e : null));
        }

        @Override
        public void onNext(ForumReply forumReply) {
            LogUtil.d("ForumReply.noti_lover: {}", forumReply.isNotiLover());
            final ForumReplyModel mReplyModel = mTopicReplyModelMapper.transform(forumReply);
            mForumTopicView.onReplySuccess(mReplyModel);
        }
    }

    @Override
    public void followUser(final int userId, final boolean follow) {
        // The Observer keeps the value from onNext and reports it in onCompleted: true from the
        // use case reports the requested state, false reports the opposite. For example, follow
        // true with an emitted false gives onFollowSucceed(false); an error also reports the
        // opposite of the request.
        followUserUseCase.execute(new Observer<Boolean>() {
            private boolean result;

            @Override
            public void onCompleted() {
                mForumTopicView.onFollowSucceed(result);
            }

            @Override
            public void onError(Throwable e) {
                mForumTopicView.onFollowSucceed(!follow);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    result = follow;
                } else {
                    result = !follow;
                }
            }
        }, ForumFollowUserUseCase.Params.forFollow(userId, follow));
    }

    @Override
    public void checkIsFollow(int userId) {
        // result defaults to false, so a completion with no emitted value, like an error, shows
        // the user as not followed.
        forumIsFollowUserUseCase.execute(new Subscriber<Boolean>() {
            private boolean result;

            @Override
            public void onCompleted() {
                mForumTopicView.setFollowStatus(result);
            }

            @Override
            public void onError(Throwable e) {
                mForumTopicView.setFollowStatus(false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                result = aBoolean;
            }
        }, ForumIsFollowUserUseCase.Params.forIsFollow(userId));
    }

    @Override
    public void checkShare() {
        // Loading is shown on start and hidden on error or on the result, and canShare is called
        // only for true; each callback checks the view because it may arrive after destroy.
        shareTopicCheckUseCase.execute(new DefaultSubscriber<Boolean>() {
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


    /**
     * topic item ad support
     */
    private AdRepository adRepository;
    /**
     * Caches one mapped ad for reply slots; it is dropped on expiry, once its entity reports it
     * was shown, or when onCacheAdAttached is called.
     */
    private TopicReplyAdModel catchAd = null;
    /**
     * Keeps getAdFromRemote to one ad request at a time; both the success and the error callbacks
     * clear it.
     */
    private boolean isAdRequesting = false;

    @Override
    public TopicReplyAdModel getAdFromRemote(int site) {
        LogUtil.d("site:{} catchAd:{}", site, catchAd);
        // A cached ad is kept only if it has an entity, that entity has not reported a show, and
        // it has not expired.
        if (catchAd != null) {
            if (catchAd.getAdEntity() != null) {
                if (catchAd.getAdEntity().isReportShow()) {
                    catchAd = null;
                } else {
                    // Remaining lifetime in seconds; for example, an expiry of 1000 at adjusted
                    // time 1200 gives -200, so the ad is dropped.
                    long expiryTs = catchAd.getExpiryTs() - TimeTools.getAdjustCurrentSeconds();
                    if (expiryTs <= 0L) {
                        catchAd = null;
                    }
                }
            } else {
                catchAd = null;
            }
        }
        if (catchAd == null) {
            // While a request is in flight, no second one starts and null is returned.
            if (isAdRequesting) {
                return catchAd;
            }
            isAdRequesting = true;
            LogUtil.d("site:{}", site);
            // The method returns whatever catchAd holds after subscribing; the fetched ad is
            // stored in catchAd for later calls and for getAdFromCache.
            adRepository.requestForumReplay(site).subscribe(new DefaultSubscriber<List<AdEntity>>() {
                @Override
                public void onNext(List<AdEntity> adEntities) {
                    LogUtil.d("ads:{}", adEntities);
                    if (adEntities != null && !adEntities.isEmpty()) {
                        LogUtil.d("catchAd:{}", catchAd);
                        // Only the first returned entity is mapped and cached.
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
        // Clearing the cache makes the next getAdFromRemote request a new ad instead of returning
        // this one.
        catchAd = null;
    }


    /**
     * 用来获取话题数据
     */
    private final class TopicSubscriber extends DefaultSubscriber<ForumTopic> {

        /**
         * -1 means unset; the notification id is checked before mUserId.
         */
        private int mNotificationId = -1;

        public void setNotificationId(int notificationId) {
            mNotificationId = notificationId;
        }

        private int mUserId = -1;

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
            // The load guard is released only when a view is still attached.
            if (mForumTopicView != null) {
                mForumTopicView.refreshFail();
                isRefresh = false;
            }
        }

        @Override
        public void onNext(ForumTopic forumTopic) {
            mForumTopic = forumTopic;
            // The mapper is given the previous model, which is null on the first load.
            mForumTopicModel = mTopicModelMapper.updateForumTopicModel(mForumTopicModel, forumTopic);
            mForumTopicView.refreshList(mForumTopicModel);
            isFavor = forumTopic.isFavor();
            mTopicId = forumTopic.getTopicId();
            LogUtil.d("onNext {} ", forumTopic.getReplyCount());
            // With replies present, notification replies take priority, then one user's replies,
            // otherwise the full list is loaded with clear set; with no replies the guard is
            // simply released.
            if (forumTopic.getReplyCount() > 0) {
                if (-1 != mNotificationId) {
                    getNotificationReply(mNotificationId);
                } else if (-1 != mUserId) {
                    getSpecializedUserReply(mTopicId, mUserId);
                } else {
                    getReply(mTopicId, false, true);
                }
            } else {
                isRefresh = false;
            }
            // An owner id of 0 skips the follow-status check.
            if (forumTopic.getOwnerId() != 0) {
                checkIsFollow(forumTopic.getOwnerId());
            }
        }
    }

    /**
     * Does the same as TopicSubscriber without the notification and user branches, so a topic with
     * replies always leads to a cleared full reply list.
     */
    private final class ReviewSubscriber extends DefaultSubscriber<ForumTopic> {

        @Override
        public void onNext(ForumTopic forumTopic) {
            super.onNext(forumTopic);
            mForumTopic = forumTopic;
            mForumTopicModel = mTopicModelMapper.updateForumTopicModel(mForumTopicModel, forumTopic);
            mForumTopicView.refreshList(mForumTopicModel);
            isFavor = forumTopic.isFavor();
            mTopicId = forumTopic.getTopicId();
            LogUtil.d("onNext {} ", forumTopic.getReplyCount());
            if (forumTopic.getReplyCount() > 0) {
                getReply(mTopicId, false, true);
            } else {
                isRefresh = false;
            }
            if (forumTopic.getOwnerId() != 0) {
                checkIsFollow(forumTopic.getOwnerId());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtil.d("onError {} ", e.getMessage());
            if (mForumTopicView != null) {
                mForumTopicView.refreshFail();
                isRefresh = false;
            }
        }
    }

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
                // On failure, the view gets addReplyList(null) and the load guard is released.
                mForumTopicView.addReplyList(null);
            }
            isRefresh = false;
        }

        @Override
        public void onNext(final List<ItemModel> replyModelList) {
            LogUtil.d("list.size(): {} ", replyModelList.size());
            if (mForumTopicView != null) {
                // The guard is released and the list is applied only while a view is attached.
                isRefresh = false;
                // The order change is committed only after the new page arrives: the flipped value
                // is set on the profile, persisted and copied into the topic model before the list
                // is replaced.
                if (mChangeOrder) {
                    replyOrder = (replyOrder + 1) % 2;
                    mForumSettingRepository.getForumProfile().setReplyOrder(replyOrder);
                    mForumSettingRepository.updateReplyOrder(replyOrder);
                    mForumTopicModel.setOrder(replyOrder);
                    mForumTopicView.refreshReplyList(replyModelList, mChangeOrder);
                } else if (mIsRefresh) {
                    mForumTopicView.refreshReplyList(replyModelList, mChangeOrder);
                } else {
                    mForumTopicView.addReplyList(replyModelList);
                }
                // The cursor becomes the id of the last ForumReplyModel, scanning from the end
                // past ad placeholders; an empty page leaves lastReplyId unchanged.
                if (!replyModelList.isEmpty()) {
                    for (int i = replyModelList.size() - 1; i >= 0; i--) {
                        if (replyModelList.get(i) instanceof ForumReplyModel) {
                            lastReplyId = ((ForumReplyModel) replyModelList.get(i)).getReplyId();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理布尔结果的subscriber
     */
    private final class BooleanSubscriber extends Subscriber<Boolean> {

        /**
         * 类型
         */
        private int mType;

        /**
         * Holds the reply model for TYPE_SUBSCRIBER_REPLY; collectTopic passes the boxed isFavor,
         * which onNext does not read.
         */
        private Object mObject;

        public BooleanSubscriber(int type, Object object) {
            mType = type;
            mObject = object;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e("onError {}", e.getMessage());
        }

        @Override
        public void onNext(Boolean bool) {
            LogUtil.d("onNext {}", bool);
            // Only a true result reaches the view; false is just logged, as are errors in onError,
            // and TYPE_SUBSCRIBER_SHARE has no branch.
            if (bool) {
                if (TYPE_SUBSCRIBER_REPORT == mType) {
                    mForumTopicView.reportSuccess();
                } else if (TYPE_SUBSCRIBER_TOPIC == mType) {
                    mForumTopicView.deleteTopicSuccess();
                } else if (TYPE_SUBSCRIBER_COLLECT == mType) {
                    // isFavor changes only on server success, so the next collectTopic sends the
                    // new state.
                    isFavor = !isFavor;
                    mForumTopicView.collectTopic(isFavor);
                } else if (TYPE_SUBSCRIBER_REPLY == mType) {
                    ForumReplyModel model = (ForumReplyModel) mObject;
                    mForumTopicView.deleteReply(model);
                }
            }
        }
    }

    /**
     * showError
     */
    private void showError(ErrorBundle errorBundle) {
        // Acts only on a BaseApiException: the view gets onReplyFail(null) when the HTTP error
        // message is empty, and a non-empty message is only logged.
        if (errorBundle.getException() instanceof BaseApiException) {
            final BaseApiException httpApi = (BaseApiException) errorBundle.getException();
            final HttpError httpError = httpApi.getHttpError();
            final int code = httpError.getCode();
            final String msg = httpError.getMessage();
            LogUtil.d("code = {} \n message = ", code, msg);

            if (StringUtils.isEmpty(msg)) {
                mForumTopicView.onReplyFail(null);
            }
        }
    }

    @Override
    public boolean canDeleteMyTopic() {
        // 2 * 24 * 60 * 60 is 172800 seconds. For example, a topic time of 1000000 allows deletion
        // at 1100000 (difference 100000) but not at 1200000 (difference 200000).
        return (TimeTools.getAdjustCurrentSeconds() - mForumTopicModel.getTime()) < 2 * 24 * 60 * 60;
    }
}
