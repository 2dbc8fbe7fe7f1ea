/*
 * Presents a forum topic feed for one category and mixes ads into it. getIndexList loads a page of
 * topics through ForumRepository. On the first page it zips that page with per-site server ads and
 * banner ads from AdRepository, placing each ad before the topic whose 1-based index equals a
 * configured ad site; later pages only get empty ad models. getFeedSdkConfig first fetches a
 * third-party ad strategy and runs a waterfall of loadOneSdkAd, loadTwoSdkAd and loadThreeSdkAd,
 * keeping at most one loaded SDK ad for each of positions 2, 10 and 18, then calls
 * getIndexListSdk, which places those ads the same way and falls back to getIndexList when none
 * loaded. Every page goes through IndexListSubscript, which appends it to the shared mModelList,
 * renders it and clears the mIsRequesting flag that keeps a single page request in flight. setView
 * and setAdRepository must both be called before any load starts.
 */
package com.ixvirio.app.feature.forum.presenter.impl;

import android.app.Activity;
import android.view.View;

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
import com.dorrotro.common.tools.SPTools;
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
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBannerModel;
import com.ixvirio.app.feature.forum.model.ForumDataBannersModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumHotPresenter;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.view.ForumListPageView;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * 热门的P
 */
@PerActivity
public class ForumHotPresenterImpl implements ForumHotPresenter {
    private int feedCount;
    private int adCount;
    /**
     * View that receives loading state and rendered pages. It is set by setView and used without
     * null checks in the loading and SDK paths, so it must be set before getIndexList,
     * getIndexListSdk or any SDK loader runs.
     */
    private ForumListPageView mView;

    private final ForumRepository forumRepository;
    private final UseCase addTopicCheckUseCase;
    private final ForumDataMapper mForumDataMapper;
    /**
     * Not injected: setAdRepository must supply it before deleteAd, getFeedSdkConfig,
     * getAdFromRemote or a first-page load, all of which dereference it directly. Only getListAds
     * and destroy check it for null.
     */
    private AdRepository mAdRepository;
    /**
     * True while a topic-page request is in flight. getIndexList and getIndexListSdk skip their
     * request while it is set, and IndexListSubscript.hideLoading clears it on next, completion or
     * error.
     */
    private boolean mIsRequesting = false;
    /**
     * Page size passed to the topic request. In getNeedSites it is also the width of the window of
     * ad sites considered for the next page.
     */
    private final int LIMIT = 20;
    private int faildAdCount;
    /**
     * Every item shown so far, in display order: topics, ads and banners. Null means no page has
     * loaded since the last refresh, which selects the first-page path with server or SDK ads. Its
     * size is sent as the page argument, and getTopicCount derives the topic offset from it.
     */
    private List<ForumDataBaseModel> mModelList = null;
    /**
     * 1-based topic index of the last first-page ad slot that received a real ad. It is reset to 0
     * on refresh, serves as the lower bound for the ad-site helpers, and is readable and writable
     * through getlastAdosition and setlastAdosition.
     */
    private int lastTopicPosition = 0;
    /**
     * Passed to the topic request, then cleared at the end of the first getIndexList or
     * getIndexListSdk call. It is cleared even when that call skipped its request because one was
     * already in flight.
     */
    private boolean firstLoad = true;

    /**
     * Single ad held for the view's on-demand requests. getAdFromRemote fills it asynchronously;
     * it is cleared on refresh, by onCacheAdAttached, or when it fails getAdFromRemote's validity
     * checks.
     */
    private ForumDataBaseModel catchAd = null;
    /**
     * Limits getAdFromRemote to one repository request at a time. Both onNext and onError of that
     * request clear it.
     */
    private boolean isAdRequesting = false;

    /**
     * Reporting scene sent with analytics events from the SDK loaders. getFeedSdkConfig sets it
     * per category and leaves it unchanged for categories other than 1, 2 and 5.
     */
    private String scene;

    /**
     * Only these three dependencies come from injection; the ad repository arrives separately
     * through setAdRepository.
     */
    @Inject
    public ForumHotPresenterImpl(ForumRepository forumRepository, ForumDataMapper forumDataMapper,
                                 @Named("addTopicCheck") UseCase addTopicCheckUseCase) {
        this.forumRepository = forumRepository;
        mForumDataMapper = forumDataMapper;
        this.addTopicCheckUseCase = addTopicCheckUseCase;
    }

    public void setAdRepository(AdRepository adRepository) {
        this.mAdRepository = adRepository;
    }

    @Override
    public void create() {
    }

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
    public void updateEventLastUpdateTs() {
        // Stores the adjusted current time, in seconds, under the forum event last-scan key in the
        // user preferences.
        long now = TimeTools.getAdjustCurrentSeconds();
        SPTools.getUserSP().put("forum_long_has_event_last_scan_ts", now);
    }

    private void setEventHasUnread(boolean isUnread) {
        RedDotManager.getRedDotInstance(3).setHasNew(isUnread);
    }

    @Override
    public void deleteAd(AdEntity item) {
        // The result is discarded by a plain DefaultSubscriber, and mAdRepository must already be
        // set.
        mAdRepository.deleteAd(item, new DefaultSubscriber<>());
    }

    @Override
    public void deleteGdtAd(Object item) {
        // The item argument is not read. The repository call gets empty identifiers, zero, and
        // platform code 203, which is the code the waterfall routes to getListGdtAds.
        mAdRepository.deleteSdkAd("", "", "", 0, 203, new DefaultSubscriber<>());
    }

    @Override
    public void getIndexList(long lastImportTs, int categoryId) {
        LogUtil.d("lastImportTs = {} {}", lastImportTs, mIsRequesting);
        // A zero lastImportTs means a fresh load: the spinner is shown and the accumulated list,
        // last ad position and cached ad are reset, so the request below takes the first-page
        // path. This reset also runs while a request is in flight, in which case no new request
        // starts.
        if (0L == lastImportTs) {
            mView.showLoading();
            mModelList = null;
            lastTopicPosition = 0;
            catchAd = null;
        }
        // Only one page request runs at a time; a call made during a request does nothing beyond
        // the reset above.
        if (!mIsRequesting) {
            mIsRequesting = true;
            // The page argument is the count of items already shown, ads and banners included, not
            // the number of topics.
            Observable<List<ForumDataBaseModel>> topicList = getTopicList(firstLoad, categoryId, LIMIT, lastImportTs, mModelList == null ? 0 : mModelList.size());
            // 首次加载时考虑添加广告
            if (mModelList == null) {
                LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                // Banner and list-ad failures are turned into null, so the zips below still emit
                // the topics.
                Observable<List<ForumDataBannerModel>> bannerAds = getBannerAds().onErrorReturn(throwable -> {
                    return null;
                });
                // Sites inside the next LIMIT topics, plus a trailing 0. For example, configured
                // sites [3, 8, 30] with no topics loaded give [3, 8, 0].
                List<Integer> needSiteList = getNeedSites(getTopicCount(), categoryId, LIMIT);
                // Sites that get a real server ad: those after lastTopicPosition and before
                // lastTopicPosition plus the preload position. With lastTopicPosition 0, preload 5
                // and sites [3, 8, 30], only [3] qualifies, so site 8 below gets an empty ad
                // model.
                List<Integer> adSiteList = getNeedHasAdSites(lastTopicPosition, categoryId, AdConfigManager.getInstance().getConfig().getPreLoadPosition());
                // One ad request per site in adSiteList, combined in site order by getListAds.
                Observable<List<ForumDataAdModel>> listAds = getListAds(lastImportTs, categoryId, adSiteList).onErrorReturn(throwable -> {
                    return null;
                });
                //topicList获取到主题列表后加入广告，与请求用来初始化的Banner广告进行并发
                Observable<List<ForumDataBaseModel>> topicListZip = Observable.zip(topicList, listAds, (dataTopics, ads) -> {
                    LogUtil.d("adSiteList:{} ads:{}", adSiteList, ads);
                    // Ads are merged only when at least one site is wanted and there are at least
                    // as many fetched ads as wanted sites; otherwise the page is returned
                    // unchanged.
                    List<ForumDataBaseModel> forumDataBaseModels = new ArrayList<>();
                    //无广告数据,直接返回
                    if (adSiteList != null && !adSiteList.isEmpty() && ads != null && adSiteList.size() <= ads.size()) {
                        // The shared adIndex pairs the k-th entry of needSiteList with the k-th
                        // entry of adSiteList and of ads. Only items of data type 2 count as
                        // topics; other items pass through without advancing topicIndex.
                        LogUtil.d("adSiteList:{} ads:{}", adSiteList.size(), ads.size());
                        int adIndex = 0;
                        int topicIndex = 0;
                        for (ForumDataBaseModel item : dataTopics) {
                            if (item.getDataType() == 2) {
                                // The ad's import timestamp sits one second before the topic it
                                // precedes. It uses the created time for category 5 and the
                                // last-updated value divided by 1000 otherwise; a type-2 item that
                                // is not a ForumDataTopicModel keeps the current time.
                                long importTs = TimeTools.getAdjustCurrentSeconds();
                                if (item instanceof ForumDataTopicModel) {
                                    importTs = (categoryId == 5 ? ((ForumDataTopicModel) item).getCreatedTs() : ((ForumDataTopicModel) item).getLastUpdatedTs() / 1000) - 1;
                                }
                                // Topic indexes are 1-based: the first type-2 item is index 1, so
                                // site 3 puts an ad just before the third topic.
                                topicIndex++;
                                LogUtil.e("shero adIndex={},needSiteListSize={},topicIndex={},needSiteListSize={}", adIndex, needSiteList.size(), topicIndex, needSiteList.get(adIndex));
                                if (adIndex < needSiteList.size() && topicIndex == needSiteList.get(adIndex)) {
                                    // With needed sites [3, 8, 0] and adSiteList [3], topic 3 gets
                                    // ads.get(0) and moves lastTopicPosition to 3. Topic 8 instead
                                    // gets a new ForumDataAdModel that carries only site 8 and the
                                    // timestamp.
                                    if (adIndex < adSiteList.size() && topicIndex == adSiteList.get(adIndex)) {
                                        ForumDataAdModel _adEntityModel = ads.get(adIndex);
                                        _adEntityModel.setImportTs(importTs);
                                        forumDataBaseModels.add(_adEntityModel);
                                        lastTopicPosition = topicIndex;
                                    } else {
                                        ForumDataAdModel _adEntityModel = new ForumDataAdModel();
                                        _adEntityModel.setSite(needSiteList.get(adIndex));
                                        _adEntityModel.setImportTs(importTs);
                                        forumDataBaseModels.add(_adEntityModel);
                                    }
                                    LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                                    // The trailing 0 in needSiteList never equals a topic index,
                                    // so insertion stops after the last real site.
                                    adIndex++;
                                }
                            }
                            forumDataBaseModels.add(item);
                        }
                    }
                    // An empty result means the ad condition failed or the page had no items; in
                    // either case the raw page is shown.
                    return forumDataBaseModels.isEmpty() ? dataTopics : forumDataBaseModels;
                });
                //最终将获取到的带广告主题列表与banner广告进行merge
                Observable.zip(topicListZip, bannerAds, (forumDataBaseModels, banners) -> {
                    // Banners go at the top. A leading type-5 ForumDataBannersModel is refreshed
                    // in place; otherwise a new one is inserted at index 0. Nothing is added when
                    // the banner call failed or returned nothing, or when the page itself is
                    // empty.
                    if (banners != null && !banners.isEmpty()) {
                        if (forumDataBaseModels != null && !forumDataBaseModels.isEmpty()) {
                            if (forumDataBaseModels.get(0).getDataType() == 5
                                    && forumDataBaseModels.get(0) instanceof ForumDataBannersModel) {
                                ((ForumDataBannersModel) forumDataBaseModels.get(0)).refreshAds(banners);
                            } else {
                                ForumDataBannersModel model = new ForumDataBannersModel();
                                model.refreshAds(banners);
                                forumDataBaseModels.add(0, model);
                            }
                        }
                    }
                    return forumDataBaseModels;
                }).subscribe(new IndexListSubscript(mView));
            } else {
                // Later pages fetch no ads; empty ad models are spliced into the raw page in place
                // before IndexListSubscript sees it.
                LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                // Topics already shown, so the first topic of the new page has index topicCount +
                // 1.
                int topicCount = getTopicCount();
                List<Integer> needSiteList = getNeedSites(topicCount, categoryId, LIMIT);
                topicList.doOnNext(rawList -> {
                    int topicIndex = topicCount;
                    // The list is empty only when the category has no configured sites, and the
                    // page then passes through unchanged.
                    if (needSiteList != null && !needSiteList.isEmpty()) {
                        Iterator<ForumDataBaseModel> forumDataBaseModelIterator = rawList.iterator();
                        ForumDataBaseModel next;
                        int adIndex = 0;
                        List<ForumDataBaseModel> regroupForumList = new ArrayList<>();
                        while (forumDataBaseModelIterator.hasNext()) {
                            next = forumDataBaseModelIterator.next();
                            if (next.getDataType() == 2) {
                                // topicIndex continues from the topics already shown, so sites are
                                // compared as absolute positions in the whole feed.
                                topicIndex++;
                                if (adIndex < needSiteList.size()) {
                                    int needSite = needSiteList.get(adIndex);
                                    // The trailing 0 is resolved to the last configured site plus
                                    // the preload position. For example, with sites [3, 8, 15],
                                    // preload 10 and 20 topics shown, needSiteList is just [0], so
                                    // topic 25 (the fifth of this page) gets an ad model.
                                    if (needSite == 0) {
                                        List<Integer> sites = getSites(categoryId);
                                        if (sites != null && !sites.isEmpty()) {
                                            needSite = sites.get(sites.size() - 1) + AdConfigManager.getInstance().getConfig().getPreLoadPosition();
                                        }
                                    }
                                    if (topicIndex == needSite) {
                                        long importTs = TimeTools.getAdjustCurrentSeconds();
                                        if (next instanceof ForumDataTopicModel) {
                                            importTs = (categoryId == 5 ? ((ForumDataTopicModel) next).getCreatedTs() : ((ForumDataTopicModel) next).getLastUpdatedTs() / 1000) - 1;
                                        }
                                        ForumDataAdModel _adEntityModel = new ForumDataAdModel();
                                        // The model's site is read from the list entry, so one
                                        // inserted for the trailing 0 carries site 0 rather than
                                        // the computed index.
                                        _adEntityModel.setSite(needSiteList.get(adIndex));
                                        _adEntityModel.setImportTs(importTs);
                                        regroupForumList.add(_adEntityModel);
                                        LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                                        adIndex++;
                                    } else if (needSite == 0) {
                                        // Reached only when the trailing 0 could not be resolved
                                        // because getSites returned nothing for the category.
                                        break;
                                    }
                                }
                            }
                            regroupForumList.add(next);
                        }
                        // The list emitted by the topic observable is rewritten in place, so the
                        // subscriber receives the page with the ad models already inserted.
                        rawList.clear();
                        rawList.addAll(regroupForumList);
                    }
                }).subscribe(new IndexListSubscript(mView));
            }
        }

        // Runs whether or not a request was started.
        firstLoad = false;
    }

    /**
     * Same flow as getIndexList, except that the first page uses the SDK ads collected in mAdDatas
     * instead of server ads and inserts no empty ad models. Later pages are handled as in
     * getIndexList.
     */
    public void getIndexListSdk(long lastImportTs, int categoryId) {
        LogUtil.d("lastImportTs请求SDK广告 = {} {}", lastImportTs, mIsRequesting);
        if (0L == lastImportTs) {
            mView.showLoading();
            mModelList = null;
            lastTopicPosition = 0;
            catchAd = null;
        }
        if (!mIsRequesting) {
            mIsRequesting = true;
            Observable<List<ForumDataBaseModel>> topicList = getTopicList(firstLoad, categoryId, LIMIT, lastImportTs, mModelList == null ? 0 : mModelList.size());
            // 首次加载时考虑添加广告
            if (mModelList == null) {
                LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                Observable<List<ForumDataBannerModel>> bannerAds = getBannerAds().onErrorReturn(throwable -> {
                    return null;
                });
                // Unlike getNeedSites this has no upper bound: it returns every configured site
                // after the topics already shown, plus a trailing 0.
                List<Integer> needSiteList = getNeedSitesSdk(getTopicCount(), categoryId, LIMIT);
                // Every configured site after lastTopicPosition; the preload argument is only
                // logged.
                List<Integer> adSiteList = getNeedHasAdSitesSdk(lastTopicPosition, categoryId, AdConfigManager.getInstance().getConfig().getPreLoadPosition());

                //只保留已加载到SDK广告的广告位
                needSiteList.retainAll(mAdPositions);
                // Both lists are cut down to positions whose SDK ad actually loaded. mAdPositions
                // only ever holds 2, 10 or 18, the positions loadAdPosition queues, so retainAll
                // also drops the trailing 0, which the next line appends again. For example, sites
                // [2, 10, 18] with ads loaded for 2 and 18 give needSiteList [2, 18, 0] and
                // adSiteList [2, 18].
                adSiteList.retainAll(mAdPositions);
                needSiteList.add(needSiteList.size(), 0);

                // getListSdkAds returns null when no SDK ad loaded.
                Observable<List<ForumDataBaseModel>> listAds = null;
                if (getListSdkAds() != null) {
                    listAds = getListSdkAds().onErrorReturn(throwable -> {
                        return null;
                    });
                }
                LogUtil.d("情侣说 ads_size={}", listAds);
                // The flag is released first because getIndexList would otherwise see a request in
                // flight and do nothing; getIndexList then loads the page with server ads.
                if (listAds == null) {
                    mIsRequesting = false;
                    getIndexList(lastImportTs, categoryId);
                    return;
                }

                //topicList获取到主题列表后加入广告，与请求用来初始化的Banner广告进行并发
                Observable<List<ForumDataBaseModel>> topicListZip = Observable.zip(topicList, listAds, (dataTopics, ads) -> {
                    LogUtil.d("情侣说 adSiteList:{} needAd: {} ads: {}", adSiteList, needSiteList, ads);
                    List<ForumDataBaseModel> forumDataBaseModels = new ArrayList<>();
                    //无广告数据,直接返回
                    if (adSiteList != null && !adSiteList.isEmpty() && ads != null && adSiteList.size() <= ads.size()) {
                        // The size check compares wanted sites with loaded SDK ads, and mAdDatas
                        // holds one model per successful load.
                        LogUtil.d("情侣说 adSiteList:{} ads:{}", adSiteList.size(), ads.size());
                        int adIndex = 0;
                        int topicIndex = 0;

                        for (ForumDataBaseModel item : dataTopics) {
                            LogUtil.e("情侣说 进入----》");
                            if (item.getDataType() == 2) {
                                LogUtil.e("情侣说 进入广告----》");
                                long importTs = TimeTools.getAdjustCurrentSeconds();
                                if (item instanceof ForumDataTopicModel) {
                                    importTs = (categoryId == 5 ? ((ForumDataTopicModel) item).getCreatedTs() : ((ForumDataTopicModel) item).getLastUpdatedTs() / 1000) - 1;
                                }
                                topicIndex++;
                                LogUtil.e("情侣说 up----》adIndex={},needSiteList={},topicIndex={},needSiteListSize={}", adIndex, needSiteList.size(), topicIndex, needSiteList.get(adIndex));
                                if (adIndex < needSiteList.size() && topicIndex == needSiteList.get(adIndex)) {
                                    LogUtil.e("情侣说 down----》adIndex={},hasAdSiteList={},topicIndex={},hasAdSiteListSize={}", adIndex, adSiteList.size(), topicIndex, adSiteList.get(adIndex));
                                    if (adIndex < adSiteList.size() && topicIndex == adSiteList.get(adIndex)) {
                                        /**
                                         * 遍历拿数据
                                         */
                                        for (int i = 0; i < ads.size(); i++) {
                                            // Ads are matched by the index they were loaded for,
                                            // not by list order, and adIndex advances only on a
                                            // match. The cast requires every item of mAdDatas to
                                            // be a ForumDataBaseAdModel.
                                            ForumDataBaseAdModel _adEntityModel = (ForumDataBaseAdModel) ads.get(i);
                                            if (_adEntityModel.getIndex() == topicIndex) {
                                                LogUtil.d("情侣说 广告下标：{} {}", _adEntityModel.getIndex(), topicIndex);
                                                _adEntityModel.setImportTs(importTs);
                                                forumDataBaseModels.add(_adEntityModel);
                                                lastTopicPosition = topicIndex;
                                                adIndex++;
                                                break;
                                            }
                                        }
                                    }
                                    LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                                }
                            }
                            forumDataBaseModels.add(item);
                        }
                    }
                    return forumDataBaseModels.isEmpty() ? dataTopics : forumDataBaseModels;
                });
                //最终将获取到的带广告主题列表与banner广告进行merge
                Observable.zip(topicListZip, bannerAds, (forumDataBaseModels, banners) -> {
                    // Same banner handling as the first-page path of getIndexList.
                    if (banners != null && !banners.isEmpty()) {
                        if (forumDataBaseModels != null && !forumDataBaseModels.isEmpty()) {
                            if (forumDataBaseModels.get(0).getDataType() == 5
                                    && forumDataBaseModels.get(0) instanceof ForumDataBannersModel) {
                                ((ForumDataBannersModel) forumDataBaseModels.get(0)).refreshAds(banners);
                            } else {
                                ForumDataBannersModel model = new ForumDataBannersModel();
                                model.refreshAds(banners);
                                forumDataBaseModels.add(0, model);
                            }
                        }
                    }
                    return forumDataBaseModels;
                }).subscribe(new IndexListSubscript(mView));
            } else {
                LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                // Unlike getIndexList, the needed sites come from getNeedSitesSdk, so they are not
                // limited to the next LIMIT topics.
                int topicCount = getTopicCount();
                List<Integer> needSiteList = getNeedSitesSdk(topicCount, categoryId, LIMIT);
                topicList.doOnNext(rawList -> {
                    int topicIndex = topicCount;
                    if (needSiteList != null && !needSiteList.isEmpty()) {
                        Iterator<ForumDataBaseModel> forumDataBaseModelIterator = rawList.iterator();
                        ForumDataBaseModel next;
                        int adIndex = 0;
                        List<ForumDataBaseModel> regroupForumList = new ArrayList<>();
                        while (forumDataBaseModelIterator.hasNext()) {
                            next = forumDataBaseModelIterator.next();
                            if (next.getDataType() == 2) {
                                topicIndex++;
                                if (adIndex < needSiteList.size()) {
                                    int needSite = needSiteList.get(adIndex);
                                    if (needSite == 0) {
                                        List<Integer> sites = getSites(categoryId);
                                        if (sites != null && !sites.isEmpty()) {
                                            needSite = sites.get(sites.size() - 1) + AdConfigManager.getInstance().getConfig().getPreLoadPosition();
                                        }
                                    }
                                    if (topicIndex == needSite) {
                                        long importTs = TimeTools.getAdjustCurrentSeconds();
                                        if (next instanceof ForumDataTopicModel) {
                                            importTs = (categoryId == 5 ? ((ForumDataTopicModel) next).getCreatedTs() : ((ForumDataTopicModel) next).getLastUpdatedTs() / 1000) - 1;
                                        }
                                        ForumDataAdModel _adEntityModel = new ForumDataAdModel();
                                        _adEntityModel.setSite(needSiteList.get(adIndex));
                                        _adEntityModel.setImportTs(importTs);
                                        regroupForumList.add(_adEntityModel);
                                        LogUtil.d("lastTopicPosition:{}", lastTopicPosition);
                                        adIndex++;
                                    } else if (needSite == 0) {
                                        break;
                                    }
                                }
                            }
                            regroupForumList.add(next);
                        }
                        rawList.clear();
                        rawList.addAll(regroupForumList);
                    }
                }).subscribe(new IndexListSubscript(mView));
            }
        }

        // Runs whether or not a request was started.
        firstLoad = false;
    }

    /**
     * Returns the cached ad without checking it; getAdFromRemote is the method that validates and
     * refills it.
     */
    @Override
    public ForumDataBaseModel getAdFromCache() {
        return catchAd;
    }

    /**
     * Strategy entries for position 2, which loadOneSdkAd tries in order until one loads.
     */
    private List<FeedSdkAdEntity.ListBean> mOneList = new ArrayList<>();
    /**
     * Strategy entries for position 10, which loadTwoSdkAd tries in order until one loads.
     */
    private List<FeedSdkAdEntity.ListBean> mTwoList = new ArrayList<>();
    /**
     * Strategy entries for position 18, which loadThreeSdkAd tries in order until one loads.
     */
    private List<FeedSdkAdEntity.ListBean> mThreeList = new ArrayList<>();
    /**
     * Models for SDK ads that loaded, one per successful request. The list is cleared only when
     * getFeedSdkConfig starts a fresh load, and getListSdkAds hands it to the first page.
     */
    private List<ForumDataBaseModel> mAdDatas = new ArrayList<>();
    /**
     * Positions (2, 10 or 18) whose SDK ad loaded; getIndexListSdk uses them to trim its site
     * lists.
     */
    private List<Integer> mAdPositions = new ArrayList<>();

    /**
     * Entry point for SDK-ad loading. A fresh load resets loaded ads and waterfall indexes, picks
     * the config view name and reporting scene for the category, fetches the strategy, and runs
     * the waterfall, which ends in getIndexListSdk. A missing or empty strategy, or a failed
     * fetch, loads the page with server ads through getIndexList instead. A load-more skips all of
     * this and reuses what was already loaded.
     */
    @Override
    public void getFeedSdkConfig(long lastImportTs, int categoryId, boolean isLoadMore) {

        if (!isLoadMore) {
            mAdDatas.clear();
            mAdPositions.clear();
            one = 0;
            two = 0;
            three = 0;
            String view = null;
            // Categories other than 1, 2 and 5 keep a null view name and the previous scene.
            if (1 == categoryId) {
                view = "forum_rec";
                scene = "500";
            } else if (2 == categoryId) {
                view = "forum_new";
                scene = "600";
            } else if (5 == categoryId) {
                view = "forum_follow";
                scene = "700";
            }
            mAdRepository.getFeedSdkConfig(view, new DefaultSubscriber<FeedSdkAdEntity>() {
                @Override
                public void onNext(FeedSdkAdEntity feedSdkAdEntity) {
                    super.onNext(feedSdkAdEntity);
                    LogUtil.e("情侣说 请求广告策略成功={}", feedSdkAdEntity);

                    // The slot lists are refilled from each strategy response, so entries from an
                    // earlier response do not linger.
                    if (mOneList != null) {
                        mOneList.clear();
                    }
                    if (mTwoList != null) {
                        mTwoList.clear();
                    }
                    if (mThreeList != null) {
                        mThreeList.clear();
                    }

                    if (feedSdkAdEntity == null || feedSdkAdEntity.getList() == null || feedSdkAdEntity.getList().size() == 0) {
                        getIndexList(lastImportTs, categoryId);
                    } else {

                        adCount = feedSdkAdEntity.getList().size() < 3 ? feedSdkAdEntity.getList().size() : 3;
                        feedCount = feedSdkAdEntity.getList().size();
                        // Each entry is bucketed by its position; entries whose position is not 2,
                        // 10 or 18 are ignored.
                        for (int i = 0; i < feedSdkAdEntity.getList().size(); i++) {
                            int position = feedSdkAdEntity.getList().get(i).getPosition();
                            loadAdPosition(position, feedSdkAdEntity.getList().get(i));
                        }
                        // Starts the waterfall at slot one. Each slot hands on to the next after
                        // one success or after its entries run out, and slot three ends by calling
                        // getIndexListSdk.
                        loadOneSdkAd(lastImportTs, categoryId);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    LogUtil.e("karma 请求广告策略失败={}", t.getMessage());
                    // A failed strategy fetch still loads the page, with server ads.
                    getIndexList(lastImportTs, categoryId);
                }
            });
        } else {
            // Later pages reuse the SDK ads already in mAdDatas; no new SDK requests are made.
            getIndexListSdk(lastImportTs, categoryId);
        }
    }

    /**
     * 将广告加载的顺序分类
     *
     * @param position 广告位
     * @param listBean 请求的单条广告信息
     */
    private void loadAdPosition(int position, FeedSdkAdEntity.ListBean listBean) {
        switch (position) {
            case 2:
                mOneList.add(listBean);
                break;
            case 10:
                mTwoList.add(listBean);
                break;
            case 18:
                mThreeList.add(listBean);
                break;
            // Positions other than 2, 10 and 18 get no slot.
            default:
                break;
        }
    }

    /**
     * Indexes of the next entry to try in mOneList, mTwoList and mThreeList. Each advances on a
     * failure and is reset only by a fresh getFeedSdkConfig.
     */
    private int one;
    private int two;
    private int three;

    /**
     * 加载第一个广告位的广告
     */
    private void loadOneSdkAd(long lastImportTs, int categoryId) {
        // Once every position-2 entry has failed, or when there were none, the waterfall moves on
        // to position 10.
        if (mOneList == null || mOneList.size() <= one) {
            loadTwoSdkAd(lastImportTs, categoryId);
            return;
        }
        int position = mOneList.get(one).getPosition();
        int platform = mOneList.get(one).getPlatform();
        String postId = mOneList.get(one).getUnitid();
        // Platform codes choose the loader: 201 getKdFeedAd, 202 getListCsjAds, 203 getListGdtAds,
        // 204 loadMsFeedAd, 205 getListMobAds. For example, with entries [203, 202] where the 203
        // request reports no ad, one becomes 1, the 202 entry is tried, and its success moves on
        // to loadTwoSdkAd.
        switch (platform) {
            case 201:
                getKdFeedAd(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        one++;
                        loadOneSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 202:
                getListCsjAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        one++;
                        loadOneSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 203:
                getListGdtAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        one++;
                        loadOneSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 204:
                loadMsFeedAd(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        one++;
                        loadOneSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 205:
                getListMobAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        one++;
                        loadOneSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            // Unknown platform codes are skipped synchronously; the recursion depth is bounded by
            // the list size because one grows on each step.
            default:
                one++;
                loadOneSdkAd(lastImportTs, categoryId);
                break;
        }
    }

    /**
     * 加载第二个广告位的广告
     */
    private void loadTwoSdkAd(long lastImportTs, int categoryId) {
        // Slot two mirrors slot one for position 10, with its own index two, and hands on to
        // loadThreeSdkAd.
        if (mTwoList == null || mTwoList.size() <= two) {
            loadThreeSdkAd(lastImportTs, categoryId);
            return;
        }
        int position = mTwoList.get(two).getPosition();
        int platform = mTwoList.get(two).getPlatform();
        String postId = mTwoList.get(two).getUnitid();
        switch (platform) {
            case 201:
                getKdFeedAd(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        two++;
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 202:
                getListCsjAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        two++;
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 203:
                getListGdtAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        two++;
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 204:
                loadMsFeedAd(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        two++;
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 205:
                getListMobAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        two++;
                        loadTwoSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            // Unknown platform codes are skipped synchronously, as in slot one.
            default:
                two++;
                loadTwoSdkAd(lastImportTs, categoryId);
                break;
        }
    }

    /**
     * 加载第三个广告位的广告，之后加载话题列表
     */
    private void loadThreeSdkAd(long lastImportTs, int categoryId) {
        // Position 18. When its entries are exhausted, or one of them loads, the page itself is
        // requested through getIndexListSdk, so the topic request starts only after the waterfall
        // ends.
        if (mThreeList == null || mThreeList.size() <= three) {
            getIndexListSdk(lastImportTs, categoryId);
            return;
        }
        int position = mThreeList.get(three).getPosition();
        int platform = mThreeList.get(three).getPlatform();
        String postId = mThreeList.get(three).getUnitid();
        switch (platform) {
            case 201:
                getKdFeedAd(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        getIndexListSdk(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        three++;
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 202:
                getListCsjAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        getIndexListSdk(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        three++;
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 203:
                getListGdtAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        getIndexListSdk(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        three++;
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 204:
                loadMsFeedAd(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        getIndexListSdk(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        three++;
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            case 205:
                getListMobAds(postId, position, lastImportTs, categoryId, new AdRequestInterface() {
                    @Override
                    public void onAdSuccess() {
                        getIndexListSdk(lastImportTs, categoryId);
                    }

                    @Override
                    public void onAdFaild() {
                        three++;
                        loadThreeSdkAd(lastImportTs, categoryId);
                    }
                });
                break;
            // Unknown platform codes are skipped synchronously, as in slot one.
            default:
                three++;
                loadThreeSdkAd(lastImportTs, categoryId);
                break;
        }
    }

    /**
     * Returns the cached ad at once. If the cache is missing or no longer valid, it starts one
     * background request to refill it, and only a later call sees the new ad. A cached
     * ForumDataAdModel is dropped when its entity is null, its show has already been reported, or
     * its expiry is 0 or not after the current adjusted time; for example, expiry 1000 at time
     * 1000 counts as expired. Cached items of other types are kept unchecked.
     */
    @Override
    public ForumDataBaseModel getAdFromRemote(int categoryId, int site) {
        LogUtil.d("categoryId:{} site:{} catchAd:{}", categoryId, site, catchAd);
        if (catchAd instanceof ForumDataAdModel) {
            if (((ForumDataAdModel) catchAd).getAdEntity() == null) {
                catchAd = null;
            } else if (((ForumDataAdModel) catchAd).getAdEntity().isReportShow()) {
                catchAd = null;
            } else if (((ForumDataAdModel) catchAd).getExpiryTs() == 0
                    || ((ForumDataAdModel) catchAd).getExpiryTs() - TimeTools.getAdjustCurrentSeconds() <= 0) {
                catchAd = null;
            }
        }
        if (catchAd == null && !isAdRequesting) {
            isAdRequesting = true;
            LogUtil.d("categoryId:{} site:{}", categoryId, site);
            // Only the first model of the response is kept; an empty or null response leaves the
            // cache empty.
            mAdRepository.requestForumTopicAds(categoryId, site)
                    .map(mForumDataMapper::transformForumAdList)
                    .subscribe(new DefaultSubscriber<List<ForumDataBaseModel>>() {
                        @Override
                        public void onNext(List<ForumDataBaseModel> forumDataBaseModels) {
                            LogUtil.d("ads:{}", forumDataBaseModels);
                            if (forumDataBaseModels != null && !forumDataBaseModels.isEmpty()) {
                                LogUtil.d("catchAd:{}", catchAd);
                                catchAd = forumDataBaseModels.get(0);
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
    public void onCacheAdAttached() {
        // Clearing the cache here makes the next getAdFromRemote call fetch a new ad instead of
        // returning this one again.
        catchAd = null;
    }

    @Override
    public int getlastAdosition() {
        return lastTopicPosition;
    }

    @Override
    public void setlastAdosition(int position) {
        lastTopicPosition = position;
    }

    /**
     * page is the item count of the list already shown, and the first-load flag is true only for
     * the presenter's first page request.
     */
    private Observable<List<ForumDataBaseModel>> getTopicList(boolean fisrtLoadTopic, int
            categoryId, int limit, long lastImportTs, int page) {
        return forumRepository.getGroupTopicList(fisrtLoadTopic, categoryId, limit, lastImportTs, page).map(mForumDataMapper::transformList);
    }


    /**
     * Callers turn errors from this observable into null so the page still loads.
     */
    private Observable<List<ForumDataBannerModel>> getBannerAds() {
        return mAdRepository.requestForumBanner().map(mForumDataMapper::transformForumBannerAds);
    }

    /**
     * Config site list per category: 1 recommend, 2 new, 5 follow. Any other category gets null,
     * which makes every site helper return an empty list.
     */
    private List<Integer> getSites(int categoryId) {
        if (1 == categoryId) {
            return AdConfigManager.getInstance().getConfig().getSite().getForumRecommend();
        } else if (2 == categoryId) {
            return AdConfigManager.getInstance().getConfig().getSite().getForumNew();
        } else if (5 == categoryId) {
            return AdConfigManager.getInstance().getConfig().getSite().getForumFollow();
        }
        return null;
    }

    /**
     * Keeps sites in the window (topicCount, topicCount + limit], plus the 0. For example,
     * topicCount 20, limit 20 and sites [3, 25, 40, 45] give [25, 40, 0].
     */
    private List<Integer> getNeedSites(int topicCount, int categoryId, int limit) {
        List<Integer> sites = getSites(categoryId);
        if (sites != null && !sites.isEmpty()) {
            // The 0 is appended to a copy of the list getSites returns and always passes the filter below,
            // so the result ends with 0 whenever the category has sites.
            sites = new ArrayList<>(sites);
            sites.add(0);
        }
        List<Integer> inPositions = new ArrayList<>();
        if (sites != null && !sites.isEmpty()) {
            for (Integer i : sites) {
                if (i > topicCount && i <= topicCount + limit) {
                    inPositions.add(i);
                } else if (i == 0) {
                    inPositions.add(i);
                }
            }
        }
        return inPositions;
    }

    /**
     * Like getNeedSites but with no upper bound: topicCount 0 and sites [2, 10, 18] give [2, 10,
     * 18, 0]. The caller then trims the result to loaded positions.
     */
    private List<Integer> getNeedSitesSdk(int topicCount, int categoryId, int limit) {
        List<Integer> sites = getSites(categoryId);
        LogUtil.d("情侣说 广告位：{} {}", sites, topicCount);
        if (sites != null && !sites.isEmpty()) {
            sites = new ArrayList<>(sites);
            sites.add(0);
        }
        List<Integer> inPositions = new ArrayList<>();
        if (sites != null && !sites.isEmpty()) {
            for (Integer i : sites) {
                if (i > topicCount) {
                    inPositions.add(i);
                } else if (i == 0) {
                    inPositions.add(i);
                }
            }
        }
        return inPositions;
    }

    /**
     * The caller passes the preload position as limit. Keeps sites strictly between topicPosition
     * and topicPosition + limit, with no trailing 0; for example, position 0, limit 10 and sites
     * [3, 8, 15] give [3, 8].
     */
    private List<Integer> getNeedHasAdSites(int topicPosition, int categoryId, int limit) {
        List<Integer> sites = null;
        List<Integer> inPositions = new ArrayList<>();
        if (1 == categoryId) {
            sites = AdConfigManager.getInstance().getConfig().getSite().getForumRecommend();
        } else if (2 == categoryId) {
            sites = AdConfigManager.getInstance().getConfig().getSite().getForumNew();
        } else if (5 == categoryId) {
            sites = AdConfigManager.getInstance().getConfig().getSite().getForumFollow();
        }
        if (sites != null && !sites.isEmpty()) {
            for (Integer i : sites) {
                if (i > topicPosition && i < topicPosition + limit) {
                    inPositions.add(i);
                }
            }
        }
        return inPositions;
    }

    /**
     * Keeps every site after topicPosition; limit is only logged.
     */
    private List<Integer> getNeedHasAdSitesSdk(int topicPosition, int categoryId, int limit) {
        List<Integer> sites = getSites(categoryId);
        List<Integer> inPositions = new ArrayList<>();
        if (sites != null && !sites.isEmpty()) {
            for (Integer i : sites) {
                LogUtil.e("情侣说 i={},topicPosition={},limit={},topicPosition + limit={}", i, topicPosition, topicPosition + limit);
                if (i > topicPosition) {
                    inPositions.add(i);
                }
            }
        }
        return inPositions;
    }

    /**
     * Builds one request per site and zips them pairwise, appending each list to the first, so the
     * combined list follows adSiteList order. ads.get(k) matches adSiteList.get(k) when each
     * request yields one ad. Any failing request fails the combination, which getIndexList turns
     * into null, so the page then shows without ads. An empty adSiteList yields a single empty
     * list.
     */
    private Observable<List<ForumDataAdModel>> getListAds(long lastImportTs, int categoryId, List<Integer> adSiteList) {
        // Without a site list or a repository, it starts getIndexListSdk and returns an observable
        // that emits no list.
        if (adSiteList == null || mAdRepository == null) {
            getIndexListSdk(lastImportTs, categoryId);
            return Observable.empty();
        }
        Observable<List<ForumDataAdModel>> listObservable = null;
        for (Integer i : adSiteList) {
            if (listObservable == null) {
                listObservable = mAdRepository.requestForumTopicAds(categoryId, i)
                        .map(this::transformAdModels);
            } else {
                listObservable = Observable.zip(listObservable, mAdRepository.requestForumTopicAds(categoryId, i).map(this::transformAdModels), new Func2<List<ForumDataAdModel>, List<ForumDataAdModel>, List<ForumDataAdModel>>() {
                    @Override
                    public List<ForumDataAdModel> call(List<ForumDataAdModel> forumDataAdModels, List<ForumDataAdModel> forumDataAdModels2) {
                        forumDataAdModels.addAll(forumDataAdModels2);
                        return forumDataAdModels;
                    }
                });
            }
        }
        return listObservable == null ? Observable.<List<ForumDataAdModel>>just(new ArrayList<>()) : listObservable;
    }

    /**
     * The mapper's ad list holds only ForumDataAdModel items (one per kept ad).
     */
    @SuppressWarnings("unchecked")
    private List<ForumDataAdModel> transformAdModels(List<AdEntity> ads) {
        return (List<ForumDataAdModel>) (List<?>) mForumDataMapper.transformForumAdList(ads);
    }

    /**
     * Null signals that no SDK ad has loaded. Otherwise each subscription receives mAdDatas
     * itself, not a copy, followed by completion.
     */
    private Observable<List<ForumDataBaseModel>> getListSdkAds() {
        LogUtil.d("情侣说 load sdk ad={}", mAdDatas);
        if (mAdDatas != null && mAdDatas.size() > 0) {
            return Observable.create(new Observable.OnSubscribe<List<ForumDataBaseModel>>() {
                @Override
                public void call(Subscriber<? super List<ForumDataBaseModel>> subscriber) {
                    subscriber.onStart();
                    subscriber.onNext(mAdDatas);
                    subscriber.onCompleted();
                }
            });
        }
        return null;
    }

    private void getKdFeedAd(String postId, int position, long lastImportTs, int categoryId,
                             AdRequestInterface adRequestInterface) {
    }

    /**
     * Requests one NativeExpressAD at full width and automatic height. On load it records the
     * position, maps the first returned view into mAdDatas and reports success to the waterfall;
     * onNoAD reports failure. Exposure and click only send analytics events.
     */
    private void getListGdtAds(String postId, int position, long lastImportTs, int categoryId,
                               AdRequestInterface adRequestInterface) {
        LogUtil.d("情侣说 gdt广告请求广告位ID：{} 位置：{}", postId, position);
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get",
                UmengConstant.reportParams(203, postId, scene));
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD adManager = new NativeExpressAD(mView.context(), adSize, postId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success",
                        UmengConstant.reportParams(203, postId, scene));
                LogUtil.e("情侣说 gdt feed_ad success={}", list.size());
                // The position must be recorded along with the model, because getIndexListSdk
                // keeps only sites found in mAdPositions.
                mAdPositions.add(position);
                mAdDatas.add(mForumDataMapper.transformSdkADModel(list.get(0), position));
                adRequestInterface.onAdSuccess();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtil.d("情侣说gdt广告曝光上报：{} ", postId);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display",
                        UmengConstant.reportParams(203, postId, scene));
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click",
                        UmengConstant.reportParams(203, postId, scene));
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e("情侣说 gdt feed_ad fail={}, code={}", adError.getErrorMsg(), adError.getErrorCode());
                adRequestInterface.onAdFaild();
            }
        });
        adManager.loadAD(1);
    }

    private void getListMobAds(String postId, int position, long lastImportTs, int categoryId,
                               AdRequestInterface adRequestInterface) {
    }

    /**
     * Initialises UnionSdkManager with the configured app id on every call, then requests a feed
     * ad for the unit using the screen width. The view context is cast to Activity, so the view
     * must be hosted by one. A null or empty result counts as a failure.
     */
    private void getListCsjAds(String postId, int position, long lastImportTs, int categoryId,
                               AdRequestInterface adRequestInterface) {
        LogUtil.d("情侣说 csj广告请求广告位id：{} 位置：{}", postId, position);
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get",
                UmengConstant.reportParams(202, postId, scene));
        UnionSdkManager.init(Utils.getApp(), AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid() == null ? "YOUR_CSJ_APP_ID" : AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(), true);
        UnionSdkManager.getInstance().showFeedAd((Activity) mView.getViewContext(), postId, 1, ScreenUtils.getScreenWidth(), 0, new UnionFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d("情侣说csj ad load error code={},message={}", code, message);
                adRequestInterface.onAdFaild();
            }

            @Override
            public void onFeedAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                LogUtil.d("情侣说csj ad load success={}", ttNativeExpressAds);
                if (ttNativeExpressAds != null && !ttNativeExpressAds.isEmpty()) {
                    mAdPositions.add(position);
                    //成功进行渲染
                    mAdDatas.add(mForumDataMapper.transformSdkADModel(ttNativeExpressAds.get(0), position));
                    // The interaction listener is bound and rendering is started before the
                    // waterfall moves on.
                    bindCsjAdListener(ttNativeExpressAds.get(0), postId);
                    adRequestInterface.onAdSuccess();
                } else {
                    adRequestInterface.onAdFaild();
                }
            }
        });
    }

    /**
     * Maps callbacks to analytics: a show is reported as the success event, a finished render as
     * display, and a click as click. Render failures and dismissals are only logged. render() runs
     * after the listener is attached.
     */
    private void bindCsjAdListener(TTNativeExpressAd ttNativeExpressAd, String postId) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                LogUtil.d("csj ad dismiss");
            }

            @Override
            public void onAdClicked(View view, int type) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.click",
                        UmengConstant.reportParams(202, postId, scene));
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtil.d("csj ad show");
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success",
                        UmengConstant.reportParams(202, postId, scene));
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtil.d("csj ad render fail message={},code={}", msg, code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.display",
                        UmengConstant.reportParams(202, postId, scene));
            }
        });
        ttNativeExpressAd.render();
    }

    /**
     * Loads a recycler ad sized to the screen width minus 9dp, closable by click. The request
     * event carries scene 1800, while the success event uses the category scene field. On ready it
     * records the position, reports success to the waterfall and then adds the first item's model
     * to mAdDatas; an error reports failure.
     */
    public void loadMsFeedAd(String postId, int position, long lastImportTs, int categoryId,
                             AdRequestInterface adRequestInterface) {
        LogUtil.d("情侣说 美数广告请求广告位id：{} 位置：{}", postId, position);
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.get",
                UmengConstant.reportParams(204, postId, "1800"));
        MsAdSlot adSlot = new MsAdSlot.Builder()
                .setPid(postId)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(9))
                .setIsClickToClose(true)
                .build();
        new RecyclerMixAdLoader((Activity) mView.getViewContext(), adSlot, new RecyclerAdEventListener() {
            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                LogUtil.e("XAD 情侣说 美数广告 onAdError, code-> {}, message-> {}",
                        adErrorInfo.getCode(), adErrorInfo.getMessage());
                adRequestInterface.onAdFaild();
            }

            @Override
            public void onAdReady(List<RecyclerAdData> recyclerAdData) {
                LogUtil.d("XAD 情侣说 美数广告 load success={}", recyclerAdData.size());
                mAdPositions.add(position);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.sdk.success",
                        UmengConstant.reportParams(204, postId, scene));
                adRequestInterface.onAdSuccess();
                mAdDatas.add(mForumDataMapper.transformSdkADModel(recyclerAdData.get(0), position));
            }
        }).loadAd();
    }

    /**
     * Counts items in mModelList whose data type is not 5 or 32 through 37, and returns 0 before
     * the first page. For example, types [5, 2, 2, 33, 2] give 3. The result is the offset of the
     * next page's first topic in the ad-site arithmetic.
     */
    private int getTopicCount() {
        int topicCount = 0;
        if (mModelList != null) {
            for (ForumDataBaseModel model : mModelList) {
                int type = model.getDataType();
                // 非话题类型的条目不计数
                if (5 == type
                        || 32 == type
                        || 33 == type
                        || 34 == type
                        || 35 == type
                        || 36 == type
                        || 37 == type) {
                } else {
                    topicCount++;
                }
            }
        }
        return topicCount;
    }

    /**
     * Asks the use case whether the user may post. Loading is shown at start and hidden on any
     * result, and a true result calls canPost. Server refusals with code 664004 open the permanent
     * forbid dialog and 664005 the temporary one, using the content parsed from the error message.
     * Any other error, or a refusal without content, goes to DefaultSubscriber's default handling.
     */
    @Override
    public void addCheck() {
        addTopicCheckUseCase.execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mView != null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // Only BaseApiException carries an HttpError; other throwables go straight to the
                // default handling.
                ErrorBundle errorBundle = t instanceof BaseApiException ? new DefaultErrorBundle((BaseApiException) t) : null;
                if (errorBundle != null && errorBundle.getException() instanceof BaseApiException) {
                    HttpError error = ((BaseApiException) errorBundle.getException()).getHttpError();
                    int code = error.getCode();
                    String msg = error.getMessage();
                    LogUtil.d("code = {} \n message = ", code, msg);
                    if (code == 664004 && !StringUtils.isEmpty(msg)) {
                        ErrorMessage errorMessage = parse(msg);
                        if (errorMessage != null && !errorMessage.getContent().isEmpty()) {
                            ForbidDialogUtils.showForbidForeverDialog(AppUtils.currentActivity(), errorMessage.getContent());
                        } else {
                            super.onError(t);
                        }
                    } else if (code == 664005 && !StringUtils.isEmpty(msg)) {
                        ErrorMessage errorMessage = parse(msg);
                        if (errorMessage != null && !errorMessage.getContent().isEmpty()) {
                            ForbidDialogUtils.showForbidTempDialog(AppUtils.currentActivity(), errorMessage.getContent());
                        } else {
                            super.onError(t);
                        }
                    } else {
                        super.onError(t);
                    }
                } else {
                    super.onError(t);
                }
            }

            @Override
            public void onNext(Boolean canAdd) {
                if (mView != null) {
                    mView.hideLoading();
                    if (canAdd) {
                        mView.canPost();
                    }
                }
            }
        });
    }

    /**
     * Reads the message as JSON into ErrorMessage. Text that is not valid JSON becomes the content
     * of a new ErrorMessage, so the forbid dialog can still show it.
     */
    public ErrorMessage parse(String response) {
        ErrorMessage errorMessage;
        try {
            errorMessage = AppTools.getGson().fromJson(response, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errorMessage = new ErrorMessage();
            errorMessage.setContent(response);
        }
        return errorMessage;
    }

    @Override
    public void setView(ForumListPageView view) {
        mView = view;
    }

    /**
     * Renders only the new page; the accumulated list is kept in mModelList.
     */
    private void showTopicList(List<ForumDataBaseModel> forumDataBaseList) {
        if (null != forumDataBaseList) {
            mView.renderList(forumDataBaseList);
        }
    }


    /**
     * The repository is released only if one was set.
     */
    @Override
    public void destroy() {
        if (mAdRepository != null) {
            mAdRepository.onDestroy();
        }
    }

    /**
     * Final subscriber for every page request. It holds the view weakly only to hide the spinner,
     * and appends each emitted page to mModelList. In every callback, hideLoading clears
     * mIsRequesting.
     */
    private class IndexListSubscript extends DefaultSubscriber<List<ForumDataBaseModel>> {
        private final WeakReference<ForumListPageView> mForumView;

        IndexListSubscript(ForumListPageView indexListView) {
            mForumView = new WeakReference<>(indexListView);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideLoading();
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            LogUtil.d("情侣说 data error={}", t.getMessage());
            hideLoading();
        }

        @Override
        public void onNext(List<ForumDataBaseModel> forumDataBaseList) {
            super.onNext(forumDataBaseList);
            hideLoading();
            faildAdCount = 0;
            // Creating the list here is what switches later calls from the first-page path to the
            // later-page path.
            if (mModelList == null) {
                mModelList = new ArrayList<>();
            }
            LogUtil.d("情侣说 data count={}", forumDataBaseList.size());
            mModelList.addAll(forumDataBaseList);
            showTopicList(forumDataBaseList);
        }

        private void hideLoading() {
            LogUtil.d("hideLoading");
            ForumListPageView view = mForumView.get();
            if (view != null) {
                view.hideLoading();
            }
            // Releasing the flag on next, completion and error alike lets the next page request
            // start.
            mIsRequesting = false;
        }
    }

    /**
     * Callback each SDK loader uses to advance the waterfall: success moves to the next position,
     * and failure retries the same position with its next entry.
     */
    public interface AdRequestInterface {
        void onAdSuccess();

        void onAdFaild();
    }

}
