/*
 * Drives the million-couple home screen: it fetches the home index, banners, lover-version check,
 * passcode results and rebirth cards through one shared repository and pushes the results to an
 * attached view. Results are cached in fields that the view reads back through getters and the
 * isNeedPassCode / isLowVersionForLover checks. An inner Handler runs two timers: a one-second
 * tick that counts down each activity and refreshes the activity list when a scheduled one runs
 * out, and a 30-second poll that re-requests the home index. A looping home-index result
 * reschedules the poll and, on a visible screen with an activity still counting down, restarts the
 * tick. closeGetHomeIndexCountDown sets a flag that stops further rescheduling.
 */
package com.ixvirio.app.presentation.million.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.presentation.million.repository.MillionCoupleRepository;
import com.ixvirio.app.presentation.million.repository.api.MillionCoupleApi;
import com.ixvirio.app.presentation.million.repository.datasource.MillionCoupleRemoteDataSource;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleDrawRebirthCardEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleGetHomeIndexEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleGetV1ActivityEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleHomeBannerEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleHomeCheckLoverVerEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleQueryRebirthCardEntity;
import com.ixvirio.app.presentation.million.view.MillionCoupleMainView;
import com.ixvirio.app.presentation.million.view.dialog.MillionPassCodeInputDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionPassCodeResultDialog;
import com.ixvirio.app.presentation.million.view.event.MillcpRebirthCardEvent;

import rx.Subscriber;

public class MillionCoupleMainPresenter extends AbsMillionCouplePresenter implements HasView<MillionCoupleMainView> {

    /**
     * Static and volatile, so it is shared by all instances and readable across threads. It gates
     * the network-error toast and whether fetched activities start the one-second tick.
     */
    private static volatile boolean isVisible = false;

    public static boolean isIsVisible() {
        return isVisible;
    }

    public MillionCoupleGetHomeIndexEntity getMillionCoupleHomeEntity() {
        return mMillionCoupleHomeEntity;
    }

    public MillionCoupleHomeBannerEntity getMillionCoupleHomeBannerEntity() {
        return mMillionCoupleHomeBannerEntity;
    }

    public static void setIsVisible(boolean isVisible) {
        MillionCoupleMainPresenter.isVisible = isVisible;
    }

    /**
     * One repository shared by every instance of this presenter, created when the class loads.
     */
    static MillionCoupleRepository mRepository = new MillionCoupleRepository(new MillionCoupleRemoteDataSource(new MillionCoupleApi()));
    private MillionCoupleMainView mView;

    @Override
    public void setView(MillionCoupleMainView view) {
        LogUtil.d("setView({})", view);
        mView = view;
    }

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that constructs the presenter.
     */
    private MyHandler mH = new MyHandler();
    private MillionCoupleGetHomeIndexEntity mMillionCoupleHomeEntity;
    private MillionCoupleHomeBannerEntity mMillionCoupleHomeBannerEntity;
    private MillionCoupleHomeCheckLoverVerEntity mMillionCoupleHomeCheckLoverVerEntity;
    /**
     * While true, neither the success nor the error callback of a home-index request schedules
     * another 30-second poll.
     */
    private boolean isCloseGetHomeIndexCountDown = false;

    /**
     * Status 0 on the home index means a passcode is still required. This returns false until a
     * home index has arrived.
     */
    public boolean isNeedPassCode() {
        return mMillionCoupleHomeEntity != null && mMillionCoupleHomeEntity.status == 0;
    }

    /**
     * Returns false until the lover-version check has returned, so an unknown result counts as not
     * low.
     */
    public boolean isLowVersionForLover() {
        return mMillionCoupleHomeCheckLoverVerEntity != null && !mMillionCoupleHomeCheckLoverVerEntity.is_ok;
    }

    /**
     * Callbacks guard every view call with this. Banner data is stored only while a view is
     * attached, but home-index and lover-version results are stored regardless.
     */
    private boolean isAvailableView() {
        return mView != null;
    }

    public void activateMillcpV1PassCode() {
        LogUtil.d("activateMillcpV1PassCode()");
        mRepository.activateMillcpV1PassCode(new DefaultSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only business errors are inspected, and of those only code 662819 reaches the
                // view. Other failures get only the handling from super.onError.
                if (e instanceof BizException) {
                    BizException bizException = (BizException) e;
                    Gson gson = AppTools.getGson();
                    ErrorMessage errorMessage = gson.fromJson(bizException.getErrorBean().getMessage(), ErrorMessage.class);
                    int code = bizException.getErrorBean().getCode();
                    switch (code) {
                        case 662819: {
                            if (isAvailableView()) {
                                mView.fail_enai_coin_activate_passcode();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (isAvailableView()) {
                    mView.success_enai_coin_activate_passcode();
                }
            }
        });
    }
    public void getMillionCoupleHomeBannerList() {
        LogUtil.d("getMillcpV1HomeIndex()");
        // The entity is stored before updateBanner is called, so the view can read it through
        // getMillionCoupleHomeBannerEntity during that call.
        mRepository.getMillcpV2HomeBanners(new DefaultSubscriber<MillionCoupleHomeBannerEntity>() {
            @Override
            public void onNext(MillionCoupleHomeBannerEntity millionCoupleHomeBannerEntity) {
                super.onNext(millionCoupleHomeBannerEntity);
                if (isAvailableView()) {
                    mMillionCoupleHomeBannerEntity = millionCoupleHomeBannerEntity;
                    mView.updateBanner();
                }
            }
        });
    }
    /**
     * isLoop true marks a call from the 30-second poll, where a success reschedules the poll and
     * may start the one-second tick. A failure reschedules the poll whatever isLoop is, unless
     * polling was closed.
     */
    public void getMillcpV1HomeIndex(final boolean isLoop) {
        LogUtil.d("getMillcpV1HomeIndex()");
        mRepository.getMillcpV1HomeIndex(new DefaultSubscriber<MillionCoupleGetHomeIndexEntity>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isCloseGetHomeIndexCountDown) {
                    // The toast appears only on a visible screen; the retry is scheduled either
                    // way.
                    if (MillionCoupleMainPresenter.isIsVisible()) {
                        TipsToastTools.showToast("网络连接错误，请检查网络");
                    }
                    openGetHomeIndexCountDown(true);
                }
            }

            @Override
            public void onNext(MillionCoupleGetHomeIndexEntity millionCoupleHomeEntity) {
                super.onNext(millionCoupleHomeEntity);
                // Cached before the view check, so the getters and the handler tick see the latest
                // data even with no view attached.
                mMillionCoupleHomeEntity = millionCoupleHomeEntity;
                if (isLoop && !isCloseGetHomeIndexCountDown) {
                    openGetHomeIndexCountDown(true);
                }

                if (isAvailableView()) {
                    if (millionCoupleHomeEntity != null) {
                        // Status 1 triggers the lover-version check; status 0 is the passcode case
                        // reported by isNeedPassCode.
                        if (millionCoupleHomeEntity.status == 1) {
                            getMillcpV1CheckLoverVer();
                        }
                        if (millionCoupleHomeEntity.assets != null) {
                            mView.update_million_account_rank(millionCoupleHomeEntity.assets.rank);
                            mView.update_million_account_balance(millionCoupleHomeEntity.assets.balance);
                            mView.update_million_rebirth_card(millionCoupleHomeEntity.assets.restart_card);
                            mView.update_million_account_make_money(millionCoupleHomeEntity.assets.user_total, millionCoupleHomeEntity.assets.lover_total);
                            // The rebirth card count is stored in user preferences so that it can
                            // be read outside this presenter.
                            SPTools.getUserSP().put("key_million_couple_rebirth_card_number", millionCoupleHomeEntity.assets.restart_card);
                        }
                    }

                    // A fetch refreshes activities with false, while the tick handler passes true.
                    mView.update_million_activity(false);
                    // Only a visible screen on the polling path restarts the tick, and only if
                    // some activity still has count_down above zero. The tick counter is zeroed
                    // before the tick is queued.
                    if (MillionCoupleMainPresenter.isIsVisible()&&isLoop) {
                        if (mMillionCoupleHomeEntity != null && mMillionCoupleHomeEntity.activity != null) {
                            boolean hasCountDown = false;
                            for (MillionCoupleGetHomeIndexEntity.MilActivity activity : mMillionCoupleHomeEntity.activity) {
                                if (activity.count_down > 0) {
                                    hasCountDown = true;
                                    break;
                                }
                            }
                            if (hasCountDown) {
                                reset10MinuteCountDownCount();
                                openCountDown();
                            }
                        }
                    }
                }
            }
        });
    }

    public void submitMillcpV1PassCode(String passCode) {
        LogUtil.d("submitMillcpV1PassCode()");
        mRepository.submitMillcpV1PassCode(passCode, new DefaultSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizException) {
                    BizException bizException = (BizException) e;
                    Gson gson = AppTools.getGson();
                    // The server message of a business error is parsed as JSON into ErrorMessage,
                    // and its content becomes the tip of the passcode input dialog.
                    ErrorMessage errorMessage = gson.fromJson(bizException.getErrorBean().getMessage(), ErrorMessage.class);
                    MillionPassCodeInputDialog.setTip(errorMessage.getContent());
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (isAvailableView()){
                    mView.show_million_passcode_result_dialog();
                }
            }
        });
    }

    public void getMillcpV1CheckLoverVer() {
        LogUtil.d("getMillcpV1CheckLoverVer()");
        mRepository.getMillcpV1CheckLoverVer(new DefaultSubscriber<MillionCoupleHomeCheckLoverVerEntity>() {
            @Override
            public void onNext(MillionCoupleHomeCheckLoverVerEntity millionCoupleHomeCheckLoverVerEntity) {
                super.onNext(millionCoupleHomeCheckLoverVerEntity);
                mMillionCoupleHomeCheckLoverVerEntity = millionCoupleHomeCheckLoverVerEntity;
                if (isAvailableView() && millionCoupleHomeCheckLoverVerEntity != null) {
                    mView.update_million_lover_ver_low_status(!millionCoupleHomeCheckLoverVerEntity.is_ok, millionCoupleHomeCheckLoverVerEntity.tip);
                }
            }
        });
    }

    public static void showMillionPassCodeResultDialog(Activity activity) {
        LogUtil.d("showMillionPassCodeResultDialog()");
        MillionPassCodeResultDialog.show(activity);
    }

    public void queryMillcpV1RestartCardCheck() {
        LogUtil.d("queryMillcpV1RestartCardCheck()");
        // A plain Subscriber with an empty onError, so failures here produce no toast and no view
        // call. A dialog is offered only when the returned card id is positive.
        mRepository.queryMillcpV1RestartCardCheck(new Subscriber<MillionCoupleQueryRebirthCardEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MillionCoupleQueryRebirthCardEntity millionCoupleQueryRebirthCardEntity) {
                if (isAvailableView() && millionCoupleQueryRebirthCardEntity != null) {
                    if (millionCoupleQueryRebirthCardEntity.id > 0) {
                        mView.show_million_rebirth_card_dialog(millionCoupleQueryRebirthCardEntity.id, millionCoupleQueryRebirthCardEntity.tips);
                    }
                }
            }
        });
    }

    public void drawMillcpV1RestartCardDraw(final int id) {
        LogUtil.d("drawMillcpV1RestartCardDraw({})", id);
        mRepository.drawMillcpV1RestartCardDraw(id, new DefaultSubscriber<MillionCoupleDrawRebirthCardEntity>() {
            @Override
            public void onNext(MillionCoupleDrawRebirthCardEntity millionCoupleDrawRebirthCardEntity) {
                super.onNext(millionCoupleDrawRebirthCardEntity);
                // The view hears of the draw first. Then, if the response is present, its total is
                // passed to onUpdateRebirthCardNumber on the event obtained from
                // EventBus.postMain.
                if (isAvailableView()) {
                    mView.update_million_rebirth_card_draw_success();
                    if (millionCoupleDrawRebirthCardEntity != null) {
                        MillcpRebirthCardEvent millcpRebirthCardEvent = EventBus.postMain(
                                MillcpRebirthCardEvent.class);
                        millcpRebirthCardEvent.onUpdateRebirthCardNumber(millionCoupleDrawRebirthCardEntity.total);
                    }
                }
            }
        });
    }

    /**
     * Called by the tick handler when a scheduled activity has run out. It replaces only the
     * activity list of the cached home entity, then repeats the tick restart of the home-index
     * path without the isLoop condition.
     */
    public void getMillcpV1Activity() {
        LogUtil.d("getMillcpV1Activity()");
        mRepository.getMillcpV1Activity(new DefaultSubscriber<MillionCoupleGetV1ActivityEntity>() {
            @Override
            public void onNext(MillionCoupleGetV1ActivityEntity millionCoupleGetV1ActivityEntity) {
                super.onNext(millionCoupleGetV1ActivityEntity);
                mMillionCoupleHomeEntity.activity = millionCoupleGetV1ActivityEntity.list;
                if (isAvailableView()) {
                    mView.update_million_activity(false);

                    if (MillionCoupleMainPresenter.isIsVisible()) {
                        if (mMillionCoupleHomeEntity != null && mMillionCoupleHomeEntity.activity != null) {
                            boolean hasCountDown = false;
                            for (MillionCoupleGetHomeIndexEntity.MilActivity activity : mMillionCoupleHomeEntity.activity) {
                                if (activity.count_down > 0) {
                                    hasCountDown = true;
                                    break;
                                }
                            }
                            if (hasCountDown) {
                                reset10MinuteCountDownCount();
                                openCountDown();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Any pending tick is removed first, so repeated calls restart the one-second delay instead of
     * queueing a second MSG_COUNT_DOWN.
     */
    public void openCountDown() {
        LogUtil.d("openCountDown() objectid={}", hashCode());
        if (this.mH.hasMessages(MSG_COUNT_DOWN)) {
            this.mH.removeMessages(MSG_COUNT_DOWN);
        }
        this.mH.sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
    }

    public void closeCountDown() {
        LogUtil.d("closeCountDown()");
        if (this.mH.hasMessages(MSG_COUNT_DOWN)) {
            this.mH.removeMessages(MSG_COUNT_DOWN);
        }
    }

    /**
     * isDelay false polls at once, and true waits 30000 ms. The call also clears the closed flag,
     * so fetch callbacks may reschedule again.
     */
    public void openGetHomeIndexCountDown(boolean isDelay) {
        LogUtil.d("openGetHomeIndexCountDown({})", isDelay);
        this.isCloseGetHomeIndexCountDown = false;
        if (this.mH.hasMessages(MSG_COUNT_DOWN_GET_HOME_INDEX)) {
            this.mH.removeMessages(MSG_COUNT_DOWN_GET_HOME_INDEX);
        }
        if (isDelay) {
            this.mH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_GET_HOME_INDEX, 30000);
        }else{
            this.mH.sendEmptyMessage(MSG_COUNT_DOWN_GET_HOME_INDEX);
        }
    }

    public void closeGetHomeIndexCountDown() {
        LogUtil.d("closeGetHomeIndexCountDown()");
        // The flag is set as well as the pending message removed, so the callback of a request
        // already in flight will not queue a new poll.
        this.isCloseGetHomeIndexCountDown = true;
        if (this.mH.hasMessages(MSG_COUNT_DOWN_GET_HOME_INDEX)) {
            this.mH.removeMessages(MSG_COUNT_DOWN_GET_HOME_INDEX);
        }
    }

    /**
     * Message what codes for the two timers that MyHandler handles.
     */
    public static final int MSG_COUNT_DOWN = 1;
    public static final int MSG_COUNT_DOWN_GET_HOME_INDEX = 2;

    /**
     * An inner (non-static) class, so it uses the presenter's cached entity, counters and methods
     * directly.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One-second tick: bump the tick counter, subtract it from every activity's
            // count_down, and flag a refresh if any activity with plan_ts above zero has reached
            // zero or below.
            if (msg.what == MSG_COUNT_DOWN) {
                increment10MinuteCountDownCount();
                boolean needSubmit10MinuteCountDownCount = false;
                if (mMillionCoupleHomeEntity != null && mMillionCoupleHomeEntity.activity != null && mMillionCoupleHomeEntity.activity.size() > 0) {
                    for (MillionCoupleGetHomeIndexEntity.MilActivity activity : mMillionCoupleHomeEntity.activity) {
                        // Example: with count_down 10, the first tick after a reset subtracts 1,
                        // leaving 9, and the second subtracts 2, leaving 7.
                        activity.count_down = activity.count_down - get10MinuteCountDownCount();
                        if(activity.count_down<=0&&activity.plan_ts>0){
                            needSubmit10MinuteCountDownCount = true;
                        }
                    }
                }
                // On a refresh, getMillcpV1Activity decides whether the tick restarts. Otherwise
                // the view redraws the countdowns and the next tick is queued.
                if(needSubmit10MinuteCountDownCount){
                    getMillcpV1Activity();
                }else{
                    if (isAvailableView()) {
                        mView.update_million_activity(true);
                    }
                    openCountDown();
                }
            } else if (msg.what == MSG_COUNT_DOWN_GET_HOME_INDEX) {
                // Polling tick: the fetch runs with isLoop true, so its success or error callback
                // schedules the next poll unless polling was closed.
                getMillcpV1HomeIndex(true);
            }
        }
    }
}
