package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.mapper.AccountEntityMapper;
import com.ixvirio.app.data.entity.mapper.single.BindingSpouseDataMapper;
import com.ixvirio.app.data.entity.mapper.single.GuideVideoDataMapper;
import com.ixvirio.app.data.entity.mapper.single.InviteCodeDataMapper;
import com.ixvirio.app.data.entity.mapper.single.VerifyInfoDataMapper;
import com.ixvirio.app.data.entity.single.InviteCodeEntity;
import com.ixvirio.app.data.entity.single.VerifyInfoEntity;
import com.ixvirio.app.data.repository.datasource.single.BindingLocalDataStore;
import com.ixvirio.app.data.repository.datasource.single.BindingRemoteDataStore;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.domain.model.single.InviteCode;
import com.ixvirio.app.domain.model.single.ShareContent;
import com.ixvirio.app.domain.model.single.VerifyInfo;
import com.ixvirio.app.domain.repository.BindingRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The binding through the remote data store; getInviteShareContent passes its observable through
 * unchanged. The invite code and the sign-in ways are kept on the device as the server last gave
 * them.
 */
public class BindingDataRepository implements BindingRepository {

    private BindingRemoteDataStore mRemoteDataSource;
    private BindingLocalDataStore mLocalDataSource;

    @Inject
    public BindingDataRepository(BindingRemoteDataStore spouseSearchRemoteDataStore,
            BindingLocalDataStore spouseSearchLocalDataStore) {
        mRemoteDataSource = spouseSearchRemoteDataStore;
        mLocalDataSource = spouseSearchLocalDataStore;
    }

    @Override
    public Observable<ShareContent> getInviteShareContent() {
        return mRemoteDataSource.getInviteShareContent();
    }

    /**
     * The kept code while it has not expired by the server's clock (the device's seconds plus
     * svrTimeInterval), else a new one from the server.
     */
    @Override
    public Observable<InviteCode> getInviteCode(long svrTimeInterval) {
        InviteCodeEntity local = mLocalDataSource.getInviteCode();
        if (local != null && local.getExpireTime() > System.currentTimeMillis() / 1000 + svrTimeInterval) {
            return Observable.just(InviteCodeDataMapper.transform(local));
        }
        return refreshInviteCode(svrTimeInterval);
    }

    @Override
    public Observable<InviteCode> refreshInviteCode(long svrTimeInterval) {
        return mRemoteDataSource.getInviteCode()
                .doOnNext(mLocalDataSource::saveInviteCode)
                .map(InviteCodeDataMapper::transform);
    }

    @Override
    public Observable<BindingSpouse> applyBinding(String inviteCode) {
        return mRemoteDataSource.applyBinding(inviteCode).map(BindingSpouseDataMapper::transform);
    }

    @Override
    public Observable<Boolean> cancelBinding(String inviteCode) {
        return mRemoteDataSource.cancelBinding(inviteCode);
    }

    /**
     * The first application that waits for an answer; none emits nothing.
     */
    @Override
    public Observable<BindingSpouse> getApplyingBinding() {
        return mRemoteDataSource.getInviteList()
                .filter(list -> list != null && !list.isEmpty())
                .map(list -> BindingSpouseDataMapper.transform(list.get(0)));
    }

    @Override
    public Observable<List<BindingSpouse>> getInviteList() {
        return mRemoteDataSource.getInviteList().map(BindingSpouseDataMapper::transform);
    }

    /**
     * Accepts, then gives the couple's info that the binding made.
     */
    @Override
    public Observable<LoveInfo> acceptBinding(long id) {
        return mRemoteDataSource.acceptBinding(id).flatMap(accepted -> getLoveInfo());
    }

    @Override
    public Observable<Boolean> rejectBinding(long id) {
        return mRemoteDataSource.rejectBinding(id);
    }

    @Override
    public Observable<Boolean> releaseBinding() {
        return mRemoteDataSource.releaseBinding();
    }

    @Override
    public Observable<LoveInfo> getLoveInfo() {
        return mRemoteDataSource.getLoveInfo().map(AccountEntityMapper::transform);
    }

    /**
     * local: the kept sign-in ways (nothing when none is kept); else the server's, which are kept.
     */
    @Override
    public Observable<VerifyInfo> getVerifyInfo(boolean local) {
        if (local) {
            VerifyInfoEntity entity = mLocalDataSource.getVerifyInfo();
            return entity == null ? Observable.empty() : Observable.just(VerifyInfoDataMapper.transform(entity));
        }
        return mRemoteDataSource.getVerifyInfo()
                .doOnNext(mLocalDataSource::saveVerifyInfo)
                .map(VerifyInfoDataMapper::transform);
    }

    /**
     * The server answers the sign-in ways left, which are kept.
     */
    @Override
    public Observable<Boolean> unbindPlatform(String platform) {
        return mRemoteDataSource.unbindPlatform(platform)
                .doOnNext(mLocalDataSource::saveVerifyInfo)
                .map(entity -> true);
    }

    @Override
    public Observable<GuideVideo> getGuideVideo() {
        return mRemoteDataSource.getGuideVideo().map(GuideVideoDataMapper::transform);
    }

    @Override
    public Observable<GuideVideo> downloadGuideVideo(GuideVideo video) {
        return mRemoteDataSource.downloadGuideVideo(video);
    }
}
