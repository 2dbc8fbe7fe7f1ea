/*
 * Presents a feed of love-track entries and their replies to a LoveTrackView. Each user action
 * runs a use case with an anonymous subscriber. That subscriber keeps the onNext value and reports
 * it to the view in onCompleted, or reports failure in onError. Feed loads pass through
 * GetLoveTrackSubscriber, which splices up to two cached ad entries into the list and then
 * refreshes the new-track red-dot count. mCacheAds is shared state: it is filled by getLoveTrackAd
 * or by an SDK callback, cleared by refreshLoveTrack, and read when the next feed list arrives.
 * setView and setLimit should run before any load, and destroy disposes all nine use cases and the
 * ad repository.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ResourceEntity;
import com.dorrotro.lib.ads.gdtsdk.GDTFeedAdListener;
import com.dorrotro.lib.ads.gdtsdk.GDTSdkManager;
import com.dorrotro.lib.ads.unionsdk.UnionFeedAdListener;
import com.dorrotro.lib.ads.unionsdk.UnionSdkManager;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.domain.interactor.loveTrack.AddLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackReplyUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.DeleteLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackLocalUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackMoreUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyCountUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.HasNewLoveTrackUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.MarkOneLoveTrackReadUseCase;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;
import com.ixvirio.app.presentation.home.view.LoveTrackView;
import com.ixvirio.redpoint.RedDotManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class LoveTrackPresenterImpl implements LoveTrackPresenter {

    private GetLoveTrackUseCase getLoveTrackUseCase;
    private AddLoveTrackReplyUseCase addLoveTrackReplyUseCase;
    private final DeleteLoveTrackReplyUseCase deleteLoveTrackReplyUseCase;
    private MarkOneLoveTrackReadUseCase markOneLoveTrackReadUseCase;
    private GetLoveTrackMoreUseCase getLoveTrackMoreUseCase;
    private GetLoveTrackNewReplyCountUseCase newReplyUseCase;
    private HasNewLoveTrackUseCase hasNewLoveTrackUseCase;
    private final DeleteLoveTrackUseCase deleteLoveTrackUseCase;
    private GetLoveTrackLocalUseCase getLoveTrackLocalUseCase;
    private LoveTrackView loveTrackView;
    /**
     * Page size used by refreshLoveTrack and loadMoreLoveTrack, and by updateLoveTrack when the
     * view shows nothing; it stays 0 until setLimit is called.
     */
    private int limit;
    /**
     * Built directly in the constructor rather than injected; destroy releases it through
     * onDestroy.
     */
    private final AdRepository mAdRepository;
    /**
     * Ad entries waiting to be spliced into the next feed list; null or empty means no ads. Each
     * ad source replaces the whole list, and attemptInsertAd only ever uses the first two entries.
     */
    private List<LoveTrackEntity> mCacheAds = null;
    /**
     * Unit id taken from the selected strategy entry in loadAd; the SDK loaders and every
     * analytics event in getLoveTrackGDTAd read it.
     */
    private String postId;
    /**
     * Set in loadAd to the number of strategy entries, and passed to GDTSdkManager as the number
     * of ads to request; it starts at 1.
     */
    private int adAcount = 1;
    private List<Integer> mAdPosition = new ArrayList<>();
    /**
     * Index into the strategy list that getFeedSdkConfig passes to loadAd; loadAd only loads when
     * it is below adAcount.
     */
    private int currentPosition = 0;

    /**
     * Stores the injected use cases. The ad repository is assembled here from its remote data
     * source.
     */
    @Inject
    public LoveTrackPresenterImpl(GetLoveTrackUseCase getLoveTrackUseCase, GetLoveTrackLocalUseCase getLoveTrackLocalUseCase, AddLoveTrackReplyUseCase addLoveTrackReplyUseCase, DeleteLoveTrackReplyUseCase deleteLoveTrackReplyUseCase, MarkOneLoveTrackReadUseCase markOneLoveTrackReadUseCase, GetLoveTrackMoreUseCase getLoveTrackMoreUseCase, GetLoveTrackNewReplyCountUseCase newReplyUseCase, HasNewLoveTrackUseCase hasNewLoveTrackUseCase, DeleteLoveTrackUseCase deleteLoveTrackUseCase) {
        this.getLoveTrackUseCase = getLoveTrackUseCase;
        this.addLoveTrackReplyUseCase = addLoveTrackReplyUseCase;
        this.deleteLoveTrackReplyUseCase = deleteLoveTrackReplyUseCase;
        this.markOneLoveTrackReadUseCase = markOneLoveTrackReadUseCase;
        this.getLoveTrackMoreUseCase = getLoveTrackMoreUseCase;
        this.newReplyUseCase = newReplyUseCase;
        this.hasNewLoveTrackUseCase = hasNewLoveTrackUseCase;
        this.deleteLoveTrackUseCase = deleteLoveTrackUseCase;
        this.getLoveTrackLocalUseCase = getLoveTrackLocalUseCase;
        mAdRepository = new AdRepository(new RemoteDatasource(new ForumApi()));
    }

    /**
     * create, start, resume, pause and stop have no work to do; all cleanup happens in destroy.
     */
    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {
    }

    /**
     * Most callbacks below call loveTrackView without a null check, so the view has to be set
     * before any request is started.
     */
    @Override
    public void setView(LoveTrackView view) {
        loveTrackView = view;
    }

    /**
     * The reply that onNext delivers is buffered and handed to the view with success true only on
     * completion. On error the base subscriber handles the throwable first, then the view gets
     * null and false.
     */
    @Override
    public void sendComment(final LoveTrackReplyEntity data) {
        LogUtil.d("sendComment :{}", data);
        addLoveTrackReplyUseCase.execute(new DefaultErrorHandleSubscriber<LoveTrackReplyEntity>() {
            private LoveTrackReplyEntity replyData;

            @Override
            public void onCompleted() {
                loveTrackView.onCommentComplete(replyData, true);
                // Drops the buffered reply so the subscriber keeps no reference to it after
                // reporting.
                replyData = null;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loveTrackView.onCommentComplete(null, false);
            }

            @Override
            public void onNext(LoveTrackReplyEntity replyData) {
                this.replyData = replyData;
            }
        }, AddLoveTrackReplyUseCase.Params.forReply(data));

    }

    /**
     * replyData must be non-null, because its track id, reply id and data type build the request
     * parameters. result starts false, so a completion without any onNext is reported as a failed
     * delete.
     */
    @Override
    public void deleteComment(final LoveTrackReplyEntity replyData) {

        deleteLoveTrackReplyUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            private boolean result = false;

            @Override
            public void onCompleted() {
                loveTrackView.onCommentDeleted(replyData, result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loveTrackView.onCommentDeleted(replyData, false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                result = aBoolean;
            }
        }, DeleteLoveTrackReplyUseCase.Params.forReply(replyData.getTrackId(), replyData.getReplyId(), replyData.getDataType()));
    }

    /**
     * After the mark succeeds, the red-dot count is recomputed. Errors go only to
     * DefaultErrorHandleSubscriber and the view hears nothing.
     */
    @Override
    public void markRead(long trackId) {

        markOneLoveTrackReadUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                updateNewTrackCount();
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        }, MarkOneLoveTrackReadUseCase.Params.forLoveTrack(trackId));
    }

    /**
     * Reports the delete to the view keyed by trackId. result defaults to false, so a completion
     * with no value counts as failure, and an error also reports false.
     */
    @Override
    public void deleteLoveTrack(final long trackId, int trackType, int dataType) {
        deleteLoveTrackUseCase.execute(new DefaultErrorHandleSubscriber<Boolean>() {
            private boolean result = false;

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loveTrackView.onTrackDelete(trackId, false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                result = aBoolean;
            }

            @Override
            public void onCompleted() {
                loveTrackView.onTrackDelete(trackId, result);
            }
        }, DeleteLoveTrackUseCase.Params.forLoveTrack(trackId, trackType, dataType));
    }

    /**
     * Clearing the cached ads first means attemptInsertAd finds the cache empty, so the fresh list
     * is rendered without ads until a later ad load fills the cache again.
     */
    @Override
    public void refreshLoveTrack() {
        if (mCacheAds != null) {
            mCacheAds.clear();
        }
        getLoveTrackUseCase.execute(new GetLoveTrackSubscriber(), limit);
    }

    /**
     * Re-reads from the local source as many entries as the view currently holds, so the visible
     * length is kept. For example, 35 shown entries request 35, and an empty view requests limit.
     * Nothing runs when no view is set.
     */
    @Override
    public void updateLoveTrack() {
        if (loveTrackView != null) {
            getLoveTrackLocalUseCase.execute(new GetLoveTrackSubscriber(),
                    loveTrackView.getTrackContentLength() == 0 ? limit : loveTrackView.getTrackContentLength());
        }
    }

    /**
     * Only the size of the new-reply list reaches the view; a null list leaves the view unchanged.
     * The use case receives null parameters.
     */
    @Override
    public void refreshNewComment() {
        newReplyUseCase.execute(new DefaultErrorHandleSubscriber<List<LoveTrackReplyEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<LoveTrackReplyEntity> replyDataList) {
                if (replyDataList != null) {
                    loveTrackView.renderNewReply(replyDataList.size());
                }
            }
        }, null);
    }

    /**
     * Loads the page after lastTrackId with limit entries; this path does not insert ads. Both
     * completion and error render with the flag false. On error the list is whatever onNext
     * stored, which is null if no value arrived.
     */
    @Override
    public void loadMoreLoveTrack(long lastTrackId) {
        getLoveTrackMoreUseCase.execute(new DefaultErrorHandleSubscriber<List<LoveTrackEntity>>() {
            private List<LoveTrackEntity> dataList;

            @Override
            public void onCompleted() {
                loveTrackView.renderLoveTrackRecycleView(dataList, false);
                dataList = null;
            }

            @Override
            public void onNext(List<LoveTrackEntity> dataList) {
                this.dataList = dataList;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loveTrackView.renderLoveTrackRecycleView(dataList, false);
            }
        }, GetLoveTrackMoreUseCase.Params.forLoveTrack(lastTrackId, limit));
    }

    /**
     * Read when a request is built, so a change affects only later loads.
     */
    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Shared by refreshLoveTrack and updateLoveTrack. It holds the list with ads inserted until
     * completion.
     */
    private class GetLoveTrackSubscriber extends DefaultSubscriber<List<LoveTrackEntity>> {

        private List<LoveTrackEntity> mContents;

        /**
         * Skipped entirely when no view is set. A missing list renders as null with false, and a
         * received list renders with true; the new-track count is refreshed in both cases.
         */
        @Override
        public void onCompleted() {
            super.onCompleted();
            if (loveTrackView != null) {
                if (mContents == null) {
                    loveTrackView.renderLoveTrackRecycleView(null, false);
                } else {
                    loveTrackView.renderLoveTrackRecycleView(mContents, true);
                }
                updateNewTrackCount();
            }
        }

        @Override
        public void onNext(List<LoveTrackEntity> dataList) {
            super.onNext(dataList);
            mContents = attemptInsertAd(dataList);
        }

        /**
         * Copies the list and inserts cached ads only when it has at least four entries and the
         * cache is not empty. With [A,B,C,D,E] and ads X,Y: X takes A's timestamp and goes to
         * index 1, giving [A,X,B,C,D,E]. Index 3 is then C, so Y takes C's timestamp and goes to
         * index 4, giving [A,X,B,C,Y,D,E]. Each ad thus carries the timestamp of the entry before
         * it, and the cached entries are changed in place.
         */
        private List<LoveTrackEntity> attemptInsertAd(List<LoveTrackEntity> originalData) {
            List<LoveTrackEntity> lastData = new ArrayList<>(originalData);
            if (originalData.size() >= 4) {

                if (mCacheAds != null && !mCacheAds.isEmpty()) {
                    LoveTrackEntity fistEntity = lastData.get(0);
                    mCacheAds.get(0).setCreatedTs(fistEntity.getCreatedTs());
                    lastData.add(1, mCacheAds.get(0));

                    if (mCacheAds.size() > 1) {
                        LoveTrackEntity fourEntity = lastData.get(3);
                        mCacheAds.get(1).setCreatedTs(fourEntity.getCreatedTs());
                        lastData.add(4, mCacheAds.get(1));
                    }

                    LogUtil.d("first ad data = {}", originalData.get(0).toString());
                    LogUtil.d("Inset Ad successful ");
                }

            }

            return lastData;
        }

        /**
         * Only a BaseApiException opens the dialog with its HTTP error; every other error is left
         * to DefaultSubscriber alone.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof BaseApiException) {
                loveTrackView.showExceptionDialog(((BaseApiException) e).getHttpError());
            }
        }
    }

    /**
     * Casts the entry's ad object to AdEntity, which matches the entries built by getLoveTrackAd.
     * The view is told only when the repository answers true; false and errors produce no view
     * call.
     */
    @Override
    public void deletedAd(LoveTrackEntity entity) {
        mAdRepository.deleteAd((AdEntity) entity.getAdEntity(), new DefaultSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                if (success) {
                    loveTrackView.onAdDelete(entity, success);
                }
            }
        });
    }

    /**
     * The view is told the ad was removed with true on both success and error, so the entry leaves
     * the view whatever the request outcome.
     */
    @Override
    public void deleteGdtAd(LoveTrackEntity entity) {
        mAdRepository.deleteSdkAd("", "", "", 0, 203, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                loveTrackView.onAdDelete(entity, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loveTrackView.onAdDelete(entity, true);
            }
        });
    }

    /**
     * Fetches the ad strategy under the "love_track" key. On success loadAd picks the entry at
     * currentPosition; on failure the repository ads from getLoveTrackAd are loaded instead.
     */
    @Override
    public void getFeedSdkConfig() {
        mAdRepository.getFeedSdkConfig("love_track", new DefaultSubscriber<FeedSdkAdEntity>() {
            @Override
            public void onNext(FeedSdkAdEntity feedSdkAdEntity) {
                super.onNext(feedSdkAdEntity);
                LogUtil.e("karma 请求广告策略成功={}", feedSdkAdEntity);
                loadAd(currentPosition, feedSdkAdEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("karma 请求广告策略失败={}", e.getMessage());
                getLoveTrackAd();
            }
        });
    }

    /**
     * A null strategy falls back to getLoveTrackAd. Otherwise, with three strategy entries and
     * position 0, adAcount becomes 3 and entry 0's platform code and unit id are used. Codes 202
     * and 203 start the CSJ and GDT loaders, 201 and 205 call methods with empty bodies, and any
     * other code or an out-of-range position loads nothing, with no fallback.
     */
    private void loadAd(int currentPosition, FeedSdkAdEntity feedSdkAdEntity) {
        if (feedSdkAdEntity != null) {
            adAcount = feedSdkAdEntity.getList().size();
            if (currentPosition < adAcount) {
                int platform = feedSdkAdEntity.getList().get(currentPosition).getPlatform();
                postId = feedSdkAdEntity.getList().get(currentPosition).getUnitid();
                switch (platform) {
                    case 201:
                        getKdFeedAd();
                        break;
                    case 202:
                        LogUtil.d("csj load");
                        getCsjFeedAd();
                        break;
                    case 203:
                        getLoveTrackGDTAd();
                        break;
                    case 205:
                        getMobFeedAd();
                        break;
                }
            }
        } else {
            getLoveTrackAd();
        }
    }

    /**
     * Keeps at most the first two ads; for example, five received become two. Each ad is mapped to
     * a feed entry that also carries the original AdEntity, which deletedAd relies on. The new
     * cache is pushed to the view at once, and an error sets the cache to null so later feed lists
     * get no ads.
     */
    @Override
    public void getLoveTrackAd() {
        LogUtil.d("请求二人广告数据");
        mAdRepository.requestTrack(new DefaultErrorHandleSubscriber<List<AdEntity>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.d("请求二人广告数据失败={}", e.getMessage());
                mCacheAds = null;
                LogUtil.e(e.getMessage());
            }

            @Override
            public void onNext(List<AdEntity> entities) {
                LogUtil.d("请求二人广告数据成功 size {}", entities.size());
                if (entities.size() > 2) {
                    entities = entities.subList(0, 2);
                }
                LogUtil.d("广告数据发生变化，刷新缓存，并通知UI插入新广告");
                LogUtil.d("刷新二人广告");

                mCacheAds = new ArrayList<>();
                for (AdEntity entity : entities) {
                    LoveTrackEntity trackEntity = mapperAdEntity(entity);
                    trackEntity.setAdEntity(entity);
                    mCacheAds.add(trackEntity);
                }

                loveTrackView.insertNewTrackAd(mCacheAds, true);
                LogUtil.d("loveTrack ad had chenged oldSize = {} newSize = {} ", entities.size());
            }
        });
    }

    private void getKdFeedAd() {

    }

    /**
     * Reports a request event, then asks for adAcount ads on postId. The app id comes from the ad
     * config, or a fixed string when the config holds none. Loaded views replace the cache as
     * data-type-6 entries and are pushed to the view. A single render failure discards the whole
     * cache, and exposure and click send their own events.
     */
    @Override
    public void getLoveTrackGDTAd() {
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, postId, "200"));
        GDTSdkManager.getInstance().showFeedAd(loveTrackView.context(),
                AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid() == null ? "YOUR_GDT_APP_ID" : AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid(),
                postId, adAcount, new GDTFeedAdListener() {
                    @Override
                    public void onNoAD(AdError adError) {
                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, postId, "200"));
                        LogUtil.e("gdt feed_ad success={}", list);
                        mCacheAds = new ArrayList<>();
                        for (NativeExpressADView view : list) {
                            LoveTrackEntity trackEntity = mapperSdkAdEntity(6);
                            trackEntity.setAdEntity(view);
                            mCacheAds.add(trackEntity);
                        }

                        loveTrackView.insertNewTrackAd(mCacheAds, true);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        mCacheAds = null;
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, postId, "200"));
                    }

                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203, postId, "200"));
                    }

                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

                    }


                });
    }

    private void getMobFeedAd() {

    }

    /**
     * Initializes the union SDK on every call and requests one ad for postId at the screen width
     * minus 80 dp, with height 0. The view's context is cast to Activity, so it must be one. A
     * null or empty result leaves the cache untouched. Otherwise each ad becomes a data-type-8
     * entry with a listener bound, and the new cache is pushed to the view.
     */
    private void getCsjFeedAd() {
        LogUtil.d("csj ad load error postid appid={},postId={}", AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(), postId);
        UnionSdkManager.init(loveTrackView.context(), AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid() == null ? "YOUR_CSJ_APP_ID" : AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(), true);
        UnionSdkManager.getInstance().showFeedAd((Activity) loveTrackView.context(), postId, 1, getScreenWidth() - 80, 0, new UnionFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d("csj ad load error code={},message={}", code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTNativeExpressAd> adList) {
                LogUtil.d("csj ad load success={}", adList);
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                mCacheAds = new ArrayList<>();
                for (TTNativeExpressAd ad : adList) {
                    LoveTrackEntity entity = mapperSdkAdEntity(8);
                    entity.setAdEntity(ad);
                    mCacheAds.add(entity);
                    bindAdListener(ad);
                }
                loveTrackView.insertNewTrackAd(mCacheAds, true);
            }
        });
    }

    /**
     * Clicks and shows are ignored; render results are only logged.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.d("csj ad render fail code={},msg={} ", code, msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtil.d("csj ad render success width={},height={}", width, height);
            }
        });
    }

    /**
     * 获取当前屏幕宽度（dp）
     */
    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) loveTrackView
                .context().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // Pixels divided by density gives dp, and the int cast truncates. For example, 1080 px at
        // density 3.0 gives 360, and 1080 at 2.75 gives 392.
        return (int) (outMetrics.widthPixels / outMetrics.density);
    }

    /**
     * A plain Subscriber is used here, so errors and completion are silently ignored. Only the
     * count, passed to red-dot instance 1, has any effect.
     */
    @Override
    public void updateNewTrackCount() {
        hasNewLoveTrackUseCase.execute(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Integer newTrackCount) {
                RedDotManager.getRedDotInstance(1).setNewCount(newTrackCount);
            }
        }, null);
    }

    /**
     * Releases every use case and the repository. A later call on this presenter would run against
     * disposed use cases.
     */
    @Override
    public void destroy() {
        getLoveTrackUseCase.dispose();
        addLoveTrackReplyUseCase.dispose();
        deleteLoveTrackReplyUseCase.dispose();
        markOneLoveTrackReadUseCase.dispose();
        getLoveTrackMoreUseCase.dispose();
        newReplyUseCase.dispose();
        deleteLoveTrackUseCase.dispose();
        getLoveTrackLocalUseCase.dispose();
        hasNewLoveTrackUseCase.dispose();
        mAdRepository.onDestroy();
    }

    /**
     * Requires the provider, its icon, the material and the effect to be present. The material
     * title fills both the title and the action. The creation time is now, though attemptInsertAd
     * later overwrites it with a neighbour's timestamp. Data type -1 marks the entry, and each
     * image's size and URL are copied.
     */
    private LoveTrackEntity mapperAdEntity(AdEntity adInfo) {
        LoveTrackEntity entity = new LoveTrackEntity();
        entity.setIconUrl(adInfo.getProvider().getIcon().getUrl());
        entity.setProviderName(adInfo.getProvider().getName());
        entity.setTitle(adInfo.getMaterial().getTitle());
        entity.setJumpProtocol(adInfo.getEffect().getLandingUrl());
        entity.setCreatedTs(System.currentTimeMillis());
        entity.setDataType(-1);
        entity.setSource("广告");

        LoveTrackEntity.DataBean bean = new LoveTrackEntity.DataBean();
        bean.setAction(adInfo.getMaterial().getTitle());
        bean.setContent(adInfo.getMaterial().getDesc());

        List<LoveTrackEntity.DataBean.ImageListBean> imageListBeans = new ArrayList<>();
        for (ResourceEntity pic : adInfo.getMaterial().getImageList()) {
            LoveTrackEntity.DataBean.ImageListBean imageListBean = new LoveTrackEntity.DataBean.ImageListBean();
            imageListBean.setHeight(pic.getHeight());
            imageListBean.setWidth(pic.getWidth());
            imageListBean.setUrl(pic.getUrl());
            imageListBeans.add(imageListBean);
        }

        bean.setImageList(imageListBeans);
        entity.setData(bean);
        return entity;
    }

    /**
     * Builds an entry that has no content; the caller attaches the SDK ad object, and the data
     * type is the one passed in (6 or 8 above). The strings come from the view's context, so a
     * view must be set.
     */
    private LoveTrackEntity mapperSdkAdEntity(int adType) {
        LoveTrackEntity entity = new LoveTrackEntity();
        entity.setIconUrl("https://statics.example/icon/recommend_icon.jpg");
        entity.setProviderName(loveTrackView.context().getString(R.string.recommend));
        entity.setCreatedTs(System.currentTimeMillis());
        entity.setDataType(adType);
        entity.setSource(loveTrackView.context().getString(R.string.ad));
        LoveTrackEntity.DataBean bean = new LoveTrackEntity.DataBean();
        entity.setData(bean);
        return entity;
    }

}
