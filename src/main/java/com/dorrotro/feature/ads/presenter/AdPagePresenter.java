/*
 * Loads a launcher ad for a given order value and hands it to the view. getLauncherAd asks the
 * repository for an AdEntity and subscribes with a callback that checks the ad has at least one
 * image. A usable ad goes to the view's loadAdPage. A request error calls loadAdPage with null so
 * the view can carry on without an ad.
 */
package com.dorrotro.feature.ads.presenter;

import android.util.Log;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.BasePresenter;
import com.dorrotro.feature.ads.repository.AdPageRepository;
import com.dorrotro.feature.ads.view.AdPageView;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;

public class AdPagePresenter extends BasePresenter {

    protected final AdPageView adPageView;
    protected final AdPageRepository repository;

    public AdPagePresenter(AdPageView adPageView, AdPageRepository adPageRepository) {
        super(adPageView, adPageRepository);
        this.adPageView = adPageView;
        this.repository = adPageRepository;
    }

    /**
     * If the ad arrives but its material or image list is null or empty, only log lines are
     * written and the view gets no loadAdPage call at all.
     */
    public void getLauncherAd(int orderVal) {
        LogUtil.d("showAdPage");
        Log.w("getLauncherAd--", "开始获取广告");
        repository.getCoupleAd(orderVal, new DefaultSubscriber<AdEntity>() {
            @Override
            public void onNext(AdEntity adEntity) {
                super.onNext(adEntity);
                Log.w("getLauncherAd--", "获取公告成功");
                LogUtil.d("获取广告数据成功");
                if (adEntity.getMaterial() == null
                        || adEntity.getMaterial().getImageList() == null
                        || adEntity.getMaterial().getImageList().isEmpty()) {
                    LogUtil.d("获取广告数据失败");
                    Log.d("getLauncherAd--", "我失败了");
                    return;
                } else {
                    // Only the first image URL is read, and only for logging; the whole entity
                    // goes to the view.
                    String imageUri = adEntity.getMaterial().getImageList().get(0).getUrl();
                    //获取广告imageUri
                    LogUtil.d("获取广告数据成功 imageUri:{}", imageUri);

                    //加载广告页面
                    adPageView.loadAdPage(adEntity);
                    LogUtil.d("加载广告图片 imageUri:{}", imageUri);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.w("getLauncherAd--", "获取公告失败了--");
                adPageView.loadAdPage(null);
            }
        });
    }


}
