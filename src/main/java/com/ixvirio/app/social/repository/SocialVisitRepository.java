/*
 * Forwards the visitor-feature requests to the remote data source: badge query, entry check, paged
 * visitor list, clearing the list, and the open price and opening action. Each method subscribes
 * the caller's Subscriber and registers the Subscription through addSubscription.
 */
package com.ixvirio.app.social.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.social.repository.datasource.SocialVisitRemoteDataSource;

import rx.Subscriber;

public class SocialVisitRepository extends BaseRepository {

    private final SocialVisitRemoteDataSource mRemoteDataSource;
    public SocialVisitRepository(SocialVisitRemoteDataSource dataSource) {
        super(dataSource);
        this.mRemoteDataSource = dataSource;
    }
    /**
     * 查询访客
     * @param subscriber
     *
     */
    public void visitQueryBadge(Subscriber subscriber,boolean is_reset) {
        // is_reset is passed through to the data source together with the badge query.
        addSubscription(mRemoteDataSource.visitQueryBadge(is_reset).subscribe(subscriber));
    }

    public void visitEnterCheck(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.visitEnterCheck().subscribe(subscriber));
    }


    /**
     * page is passed as given, and any page numbering is left to the data source.
     */
    public void visitGetPersonList(int  page,Subscriber subscriber) {
        addSubscription(mRemoteDataSource.visitGetPersonList(page).subscribe(subscriber));
    }

    public void visitClearList(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.visitClearList().subscribe(subscriber));
    }

    public void visitOpenPrice(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.visitOpenPrice().subscribe(subscriber));
    }

    /**
     * open_type is forwarded unchanged. Its meaning is set by the data source and server.
     */
    public void visitOpenDo(Subscriber subscriber,int  open_type) {
        addSubscription(mRemoteDataSource.visitOpenDo(open_type).subscribe(subscriber));
    }




}
