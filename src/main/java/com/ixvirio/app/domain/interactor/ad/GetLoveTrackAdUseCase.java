/*
 * Use case that fetches home love-track ads from the ad repository and turns each AdInfo into a
 * LoveTrackEntity. buildUseCaseObservable maps each emitted list through mapperAdInfoList, which
 * calls mapper once per ad. mapper copies the provider, material, effect and tracking fields,
 * marks the entity as ad data, and builds a DataBean whose images come from transformImages.
 */
package com.ixvirio.app.domain.interactor.ad;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.repository.AdRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetLoveTrackAdUseCase extends NewUseCase<List<LoveTrackEntity>, Map<String, String>> {

    private final AdRepository mAdRepository;

    @Inject
    protected GetLoveTrackAdUseCase(AdRepository mAdRepository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);

        this.mAdRepository = mAdRepository;
    }

    @Override
    protected Observable<List<LoveTrackEntity>> buildUseCaseObservable(Map<String, String> map) {
        // The conversion runs inside the Rx map, once for each list the repository emits. Under
        // RxJava, an exception thrown in mapper ends the stream with an error.
        return this.mAdRepository.getHomeLoveTrackAds(map)
                .map(new Func1<List<AdInfo>, List<LoveTrackEntity>>() {
                    @Override
                    public List<LoveTrackEntity> call(List<AdInfo> adInfoList) {
                        return mapperAdInfoList(adInfoList);
                    }
                });
    }


    private List<LoveTrackEntity> mapperAdInfoList(List<AdInfo> adInfoList) {
        List<LoveTrackEntity> loveTrackEntityList = new ArrayList<>();
        // A null or empty input yields an empty list, never null, and the output keeps the order
        // of the input.
        if (adInfoList != null && !adInfoList.isEmpty()) {
            for (AdInfo adInfo : adInfoList) {
                loveTrackEntityList.add(mapper(adInfo));
            }
        }
        return loveTrackEntityList;
    }

    private LoveTrackEntity mapper(AdInfo adInfo) {
        LoveTrackEntity loveTrackEntity = new LoveTrackEntity();

        // These lines read nested objects from adInfo: the provider with its icon, the material
        // and the effect. All of them must be present for the mapping to complete.
        loveTrackEntity.setIconUrl(adInfo.getProvider().getIcon().getUrl());
        loveTrackEntity.setProviderName(adInfo.getProvider().getName());
        loveTrackEntity.setTitle(adInfo.getMaterial().getTitle());
        loveTrackEntity.setAdAction(adInfo.getEffect().getAction());
        loveTrackEntity.setJumpProtocol(adInfo.getEffect().getLandingUrl());
        loveTrackEntity.setDeepLink(adInfo.getEffect().getDeepLink());
        loveTrackEntity.setAdClickUrls(adInfo.getClickUrls());
        loveTrackEntity.setAdReportUrls(adInfo.getReportUrls());
        loveTrackEntity.setAdDeletedId(adInfo.getDeletedId());

        // These four values, together with the deleted id set above, are the same five that
        // DeleteTrackAdUseCase.Params takes.
        loveTrackEntity.setId(adInfo.getId());
        loveTrackEntity.setMid(adInfo.getMid());
        loveTrackEntity.setAdSeat(adInfo.getAdSeat());
        loveTrackEntity.setAdType(adInfo.getAdType());

        // The timestamp is the local clock at mapping time, not a value from adInfo, so ads mapped
        // in one emission get nearly identical times.
        loveTrackEntity.setCreatedTs(System.currentTimeMillis());
        // 设置成广告UI
        loveTrackEntity.setDataType(-1);
        // Fixed source label written as a Unicode-escaped literal and not taken from adInfo.
        loveTrackEntity.setSource("\u5e7f\u544a");

        // 构造数据体
        LoveTrackEntity.DataBean dataBean = new LoveTrackEntity.DataBean();

        // The material title fills both the entity title and this data action.
        dataBean.setAction(adInfo.getMaterial().getTitle());
        dataBean.setContent(adInfo.getDesc());
        dataBean.setImageList(transformImages(adInfo.getMaterial().getImages()));

        loveTrackEntity.setData(dataBean);

        return loveTrackEntity;
    }


    private List<LoveTrackEntity.DataBean.ImageListBean> transformImages(List<ImageInfo> imageInfoList) {

        List<LoveTrackEntity.DataBean.ImageListBean> imageListBeanList = new ArrayList<>();

        // A null image list gives an empty list. Each ImageInfo becomes one ImageListBean with its
        // height, width and url copied, in the same order.
        if (imageInfoList != null) {
            for (ImageInfo imageInfo : imageInfoList) {
                LoveTrackEntity.DataBean.ImageListBean image = new LoveTrackEntity.DataBean.ImageListBean();
                image.setHeight(imageInfo.getHeight());
                image.setWidth(imageInfo.getWidth());
                image.setUrl(imageInfo.getUrl());
                imageListBeanList.add(image);
            }
        }

        return imageListBeanList;
    }
}
