/*
 * Keeps the single-mode home screen's background data fresh. Each resume re-syncs the account
 * status, throttled to once per five minutes, and hands the game-gray control request to the
 * injected helper. Pause disposes those two use cases, while the new-notice use case lives until
 * destroy. The throttle timestamps are written only inside onNext, so a request that fails or is
 * disposed before replying leaves its window open and the next call tries again.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.app.Activity;

import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.account.SyncAccountStatusUseCase;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase;
import com.ixvirio.app.domain.interactor.single.HasNewNoticeUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.account.AccountStatusInfo;
import com.ixvirio.app.singleton.home.presenter.SingleHomePresenter;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.GameGrayHelper;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.redpoint.RedDot;
import com.ixvirio.redpoint.RedDotManager;

import javax.inject.Inject;

@PerActivity
public class SingleHomePresenterImpl implements SingleHomePresenter {

    private final HasNewNoticeUseCase mHasNewNoticeUseCase;
    private final SyncAccountStatusUseCase mSyncAccountStatusUseCase;
    private final GetGameGrayControlUseCase mGetGameGrayControlUseCase;

    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs.
     */
    @Inject
    GameGrayHelper mGameGrayHelper;

    /**
     * Starting at 0 makes the first check pass, because the current epoch time minus 0 is far
     * above either threshold.
     */
    private long lastPullNewNoticeTime = 0;
    private long lastSyncAccountTime = 0;

    @Inject
    public SingleHomePresenterImpl(HasNewNoticeUseCase hasNewNoticeUseCase, SyncAccountStatusUseCase syncAccountStatusUseCase, GetGameGrayControlUseCase getGameGrayControlUseCase) {
        this.mHasNewNoticeUseCase = hasNewNoticeUseCase;
        this.mSyncAccountStatusUseCase = syncAccountStatusUseCase;
        this.mGetGameGrayControlUseCase = getGameGrayControlUseCase;
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {
        // Runs on every resume, but the sync itself is skipped while still inside its five-minute
        // window.
        attemptSyncAccountStatus();
        attemptGetGameGrayControlData();
    }

    @Override
    public void pause() {
        // Cancelling here stops a pending sync before lastSyncAccountTime is set, so the next
        // resume requests it again.
        mSyncAccountStatusUseCase.dispose();
        mGetGameGrayControlUseCase.dispose();
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Disposed only here and not in pause, so a notice check started before a pause can still
        // deliver its result.
        mHasNewNoticeUseCase.dispose();
    }
    
    @Override
    public void attemptPullHasNewNotice() {
        long curtTime = System.currentTimeMillis();
        // The window is 600000 ms and the test is strict; with a last pull at 1000000 and a call
        // at 1500000 the difference of 500000 is not greater than 600000, so nothing is requested.
        if (curtTime - lastPullNewNoticeTime > 10 * 60 * 1000) {
            mHasNewNoticeUseCase.execute(new DefaultSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean hasNew) {
                    RedDot redDotInstance = RedDotManager
                            .getRedDotInstance(8);
                    // Writes the reply as received, so a false result is written as well as a true
                    // one.
                    redDotInstance.setHasNew(hasNew);
                    // Records the time the request was issued, captured before execute, not the
                    // time the reply arrived.
                    lastPullNewNoticeTime = curtTime;
                }
            });
        }
    }

    public void attemptSyncAccountStatus() {
        long curtTime = System.currentTimeMillis();
        // A 300000 ms window, tested the same strict way as the notice check.
        if (curtTime - lastSyncAccountTime > 5 * 60 * 1000) {
            mSyncAccountStatusUseCase.execute(new DefaultErrorHandleSubscriber<AccountStatusInfo>() {
                @Override
                public void onNext(AccountStatusInfo info) {
                    // Broadcast happens before the timestamp update and the cache cleanup, so
                    // listeners see the new status first.
                    AccountManager.notifyAccountStatusInfoChanged(info);
                    lastSyncAccountTime = curtTime;
                    LogUtil.d("Sync Account Status Info = {}", info.toString());
                    // A cached block message is removed only for a status that is not blocked; a
                    // blocked status leaves it in place.
                    if (!AccountUtils.isBlocked(info.getStatus())) {
                        // 清除已保存的被封信息
                        CacheManager.getUserCacheStore().delete("account_block_msg");
                    }
                }
            });
        }
    }

    public void attemptGetGameGrayControlData() {
        // Passes in the use case owned here, so the dispose in pause also reaches a request
        // started by the helper.
        mGameGrayHelper.attemptGetGameGrayControlData(mGetGameGrayControlUseCase);
    }

    @Override
    public void startGame(Activity activity) {
        mGameGrayHelper.startGame(activity);
    }



}
