/*
 * Implements AdRepository as a single shared object that routes each ad request to a remote or a
 * local data source. Most methods return the remote Observable directly, and some also save remote
 * results locally under a fixed key. getLauncherAds starts a background remote fetch that may
 * preload an image into the Glide cache, and returns the local list without waiting for it. Forum
 * banners merge local and remote results into one stream.
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.data.repository.datasource.ad.AdLocalDataSource;
import com.ixvirio.app.data.repository.datasource.ad.AdRemoteDataSource;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.forum.topicrecommend.ForumTopicRecommend;
import com.ixvirio.app.domain.repository.AdRepository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class AdDataRepository implements AdRepository {

    private final AdLocalDataSource mLocalAdDataSource;
    private final AdRemoteDataSource mRemoteDataSource;

    @Inject
    public AdDataRepository(AdLocalDataSource localAdDataSource, AdRemoteDataSource adRemoteDataSource) {
        mLocalAdDataSource = localAdDataSource;
        mRemoteDataSource = adRemoteDataSource;
    }

    /**
     * 向服务器请求广告列表
     *
     * @param params Params
     * @return Ad list
     */
    @Override
    public Observable<List<AdInfo>> getForumAdList(int type, Map<String, String> params) {
        return mRemoteDataSource.getForumAdList(type, params);
    }

    /**
     * 获取开机广告
     *
     * @param params Params
     * @return AdInfo
     */
    @Override
    public Observable<List<AdInfo>> getLauncherAds(Map<String, String> params) {
        // The remote fetch is subscribed immediately and is not tied to the returned Observable,
        // so unsubscribing from the result does not stop it.
        loadLauncherAdOnly(params);

        // 返回本地缓存的开机广告列表
        return mLocalAdDataSource.getLauncherAds(params);
    }

    @Override
    public Observable<List<AdInfo>> getLauncherAds2(Map<String, String> params) {
        return mRemoteDataSource.getLauncherAds(params);
    }

    @Override
    public Observable<List<AdInfo>> getHomeLoveTrackAds(Map<String, String> params) {
        return mRemoteDataSource.getHomeLoveTrackAds(params);
    }

    @Override
    public Observable<List<AdInfo>> getForumBannerAds(Map<String, String> params) {
        // mergeDelayError emits the local and remote lists as each arrives and reports an error
        // only after both finish, so a failing remote call still lets the cached list through.
        // Null or empty lists are dropped, and distinct drops any list equal, by List.equals, to
        // one already emitted.
        return Observable.mergeDelayError(
                mLocalAdDataSource.getForumBannerAds(params),
                mRemoteDataSource.getForumBannerAds(params).doOnNext(
                        list -> mLocalAdDataSource.saveAdsToLocal("key_forum_banner_ad", list)
                )
        ).filter(
                list -> (list != null) && !list.isEmpty()
        ).distinct();
    }

    @Override
    public Observable<Boolean> deleteAd(int adType, String adId) {
        return mRemoteDataSource.deleteAd(adType, adId);
    }

    @Override
    public Observable<Boolean> deleteAd(int adSeat, String adId, String mid, int reasonId, int adType) {
        return mRemoteDataSource.deleteAd(adSeat, adId, mid, reasonId, adType);
    }

    @Override
    public Observable<List<AdInfo>> getForumReplyAds(Map<String, String> params) {
        // Each remote list is saved under its key before it reaches the subscriber. A remote error
        // skips the save and is passed on.
        return mRemoteDataSource.getForumReplyAds(params).doOnNext(
                list -> mLocalAdDataSource.saveAdsToLocal("key_forum_topic_replay_ad", list)
        );
    }

    @Override
    public Observable<List<ForumTopicRecommend>> getForumTopicRecommendList(Map<String, String> params) {
        return mRemoteDataSource.getForumTopicRecommendList(params);
    }

    @Override
    public Observable<List<AdInfo>> getForumTopicAd(Map<String, String> params) {
        return mRemoteDataSource.getForumTopicAd(params).doOnNext(list -> {
        });
    }

    /**
     * 唯一下载开机广告
     * <p>
     * 在后台请求开机广告，若首张图片未缓存则预加载
     */
    private void loadLauncherAdOnly(Map<String, String> params) {
        mRemoteDataSource.getLauncherAds(params).subscribeOn(Schedulers.io()).subscribe(adInfoList -> {
            if (!adInfoList.isEmpty()) {
                try {
                    // Only the first image of the first ad is considered. An empty images list or
                    // a null entry throws here, and the catch logs the message at debug level
                    // instead of ending the subscription with an error.
                    String url = adInfoList.get(0).getMaterial().getImages().get(0).getUrl();
                    // The preload is skipped when Glide's disk cache already has a file for this
                    // URL, so later launches do not fetch the same image again.
                    if (!FileUtils.isFileExists(GlideAppTools.getDiskCacheFile(url))) {
                        GlideApp.with(Utils.getApp()).load(url).preloadOptions().preload();
                    }
                } catch (Exception ex) {
                    LogUtil.d(ex.getMessage());
                }
            }
        }, Throwable::printStackTrace);
    }

}
