/*
 * Forwards university-feature requests to RemoteDatasource. Every public method subscribes the
 * caller's Subscriber to the matching Observable and passes the resulting Subscription to
 * addSubscription from BaseRepository. Arguments go through unchanged, and no result is
 * transformed or cached here. Callers receive data and errors only through the Subscriber they
 * pass in.
 */
package com.ixvirio.app.feature.forum.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.data.entity.university.PlayEntity;
import com.ixvirio.app.data.entity.university.UniversityDynamicEntity;
import com.ixvirio.app.data.entity.university.UniversityEvaluateEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonBannerEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.entity.university.UserInfoEntity;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;

import java.util.List;

import rx.Subscriber;

public class UniversityRepository extends  BaseRepository {
    private final RemoteDatasource remoteDatasource;



    /**
     * Takes RemoteDatasource directly, so unlike ShowLoveRepository no cast is needed and no other
     * datasource type compiles.
     */
    public UniversityRepository(RemoteDatasource remoteDatasource) {
        super(remoteDatasource);
        this.remoteDatasource = remoteDatasource;
    }

    public void getUserInfo(Subscriber<UserInfoEntity> subscriber) {
        addSubscription(remoteDatasource.getUserInfo()
                .subscribe(subscriber));
    }

    /**
     * Uses the deprecated unpaged datasource call; the overload below passes the paging values.
     */
    public void getLessons(Subscriber<UniversityLessonEntity> subscriber) {
        addSubscription(remoteDatasource.getLessons()
                .subscribe(subscriber));
    }

    public void getLessons(Subscriber<UniversityLessonEntity> subscriber, int orderType, int pageIndex) {
        addSubscription(remoteDatasource.getLessons( orderType,  pageIndex)
                .subscribe(subscriber));
    }

    public void getRed(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getRed()
                .subscribe(subscriber));
    }

    public void getBanner(Subscriber<UniversityLessonBannerEntity> subscriber) {
        addSubscription(remoteDatasource.getBanner()
                .subscribe(subscriber));
    }

    public void getEvaluate(Subscriber<UniversityEvaluateEntity> subscriber, int offset, int limit) {
        // getEvalaute is the datasource's own spelling; offset and limit pass through as given.
        addSubscription(remoteDatasource.getEvalaute(offset, limit)
                .subscribe(subscriber));
    }

    public void getDynamic(Subscriber<UniversityDynamicEntity> subscriber, int offset, int limit) {
        addSubscription(remoteDatasource.getDynamic(offset, limit)
                .subscribe(subscriber));
    }

    public void getIntroduction(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.getIntroduction()
                .subscribe(subscriber));
    }
    /**
     * url is passed through unchanged, and the Subscriber receives a String back.
     */
    public void getMusicUrl(Subscriber<String> subscriber, String url) {
        addSubscription(remoteDatasource.getMusicUrl(url)
                .subscribe(subscriber));
    }

    /**
     * lessionId and status go to the datasource's postAd, which calls postAdSuccess on the
     * university API.
     */
    public void postAd(Subscriber<String> subscriber, String lessionId, boolean status) {
        addSubscription(remoteDatasource.postAd(lessionId, status)
                .subscribe(subscriber));
    }

    /**
     * Reaches UniversityApi.postHomeMineAdSuccess through the datasource.
     */
    public void postHomeAd(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.postHomeAd()
                .subscribe(subscriber));
    }

    /**
     * The PlayEntity list is handed over as is, without copying or validation in this method.
     */
    public void postMusicStatus(Subscriber<String> subscriber, List<PlayEntity> jsonArray) {
        addSubscription(remoteDatasource.postMusicStatus(jsonArray)
                .subscribe(subscriber));
    }

    public void postLike(Subscriber<String> subscriber, int commentId, int action) {
        addSubscription(remoteDatasource.postLike(commentId, action)
                .subscribe(subscriber));
    }

    public void postExit(Subscriber<String> subscriber) {
        addSubscription(remoteDatasource.postExit()
                .subscribe(subscriber));
    }
}
