/*
 * Drives a swipe-card screen. It makes sure the user's profile is loaded, gets a location fix,
 * fetches a person list near that point and hands it to the view. It then sends like or pass marks
 * and enforces a per-day like cap, which it caches in the user cache store. It also uploads a
 * replacement first avatar and sends the new avatar list to the server, and it listens to
 * AccountManager so that a rise in data integrity clears the cached daily-limit entries. setView
 * must be called before any request because the callbacks use the view, and destroy unregisters
 * the location listener, disposes every use case, stops uploads and drops the view.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.GetPersonListUseCase;
import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase;
import com.ixvirio.app.domain.interactor.single.LikePersonUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateSingleAvatarUseCase;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.LikeResp;
import com.ixvirio.app.domain.model.single.PersonListData;
import com.ixvirio.app.sdk.baidu.BDLocationDataListener;
import com.ixvirio.app.sdk.baidu.LocationService;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.singleton.home.presenter.SwipingPresenter;
import com.ixvirio.app.singleton.home.view.SwipingView;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.cachestore.TypeCacheStore;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.utils.extras.TimeUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;
import com.ixvirio.uploadservice.manager.QiniuUploadInfo;
import com.ixvirio.uploadservice.manager.SimpleQiniuUploadListener;
import com.ixvirio.uploadservice.manager.UploadServiceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 左右滑卡片 Presenter 实现类
 */

public class SwipingPresenterImpl implements AccountManager.AccountListener, SwipingPresenter {

    /**
     * Receives every result; set by setView and nulled by destroy, and only some callbacks check
     * it for null before use.
     */
    private SwipingView mSwingView;
    /**
     * Listener for the current locate request; each new request unregisters the previous one
     * before replacing it, so one presenter keeps at most one registered listener.
     */
    private BDLocationDataListener mBdLocationDataListener;

    private GetPersonListUseCase getPersonListUseCase;
    private LikePersonUseCase likePersonUseCase;
    private GetSingleInfoUseCase getSingleInfoUseCase;
    private UpdateSingleAvatarUseCase mUpdateSingleAvatarUseCase;
    /**
     * Daily like cap; seeded from the cache at construction (0 when the key is absent) and
     * overwritten by each list response and each like response.
     */
    private int mMaxDailyLikeCount;
    /**
     * Profile data integrity score; it picks the flag passed to the exhausted-like dialog (below
     * 90) and is compared with the new value in onInfoChange.
     */
    private int mDataIntegrity;
    private final TypeCacheStore mUserCacheStore;
    /**
     * True while a locate-and-list request is in flight; it is cleared when the list arrives, when
     * the list fails or when locating fails.
     */
    private boolean requestingList;

    @Inject
    public SwipingPresenterImpl(GetPersonListUseCase getPersonListUseCase, LikePersonUseCase likePersonUseCase,
                         UpdateSingleAvatarUseCase updateSingleAvatarUseCase, GetSingleInfoUseCase getSingleInfoUseCase) {
        this.getPersonListUseCase = getPersonListUseCase;
        this.likePersonUseCase = likePersonUseCase;
        this.getSingleInfoUseCase = getSingleInfoUseCase;
        this.mUpdateSingleAvatarUseCase = updateSingleAvatarUseCase;
        // Requires AccountManager to already hold an account with single info, since both are
        // dereferenced here.
        mDataIntegrity = AccountManager.getAccount().getSingleInfo().getDataIntegrity();
        // Registration lasts until destroy, which unregisters this presenter.
        AccountManager.regiseterListener(this);
        mUserCacheStore = CacheManager.getUserCacheStore();
        mMaxDailyLikeCount = mUserCacheStore.getInt("key_max_daily_like_count", 0);
    }

    @Override
    public void setView(SwipingView mSwingView) {
        this.mSwingView = mSwingView;
    }

    /**
     * 获取左右滑的数据列表
     *
     * @param refresh true:刷新 false:再加载
     */
    @Override
    public void locateAndGetList(final Context context, final boolean refresh) {
        // Without a loaded profile, the current user's single info is fetched first; on success it
        // is published and the flow continues, and on error the view gets onListLoadFailed.
        if (AccountManager.hasLoadProfile()) {
            locateAndGetListImpl(context, refresh);
        } else {
            getSingleInfoUseCase.execute(new DefaultSubscriber<SingleInfo>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mSwingView.onListLoadFailed();
                }

                @Override
                public void onNext(SingleInfo singleInfo) {
                    super.onNext(singleInfo);
                    // The profile is published to AccountManager before locating starts, so the
                    // location flow runs with the profile already loaded.
                    AccountManager.notifyProfileLoadSuccess(singleInfo);
                    locateAndGetListImpl(context, refresh);
                }
            }, AccountManager.getUserId());
        }
    }

    private void locateAndGetListImpl(final Context context, final boolean refresh) {
        // Either fine or coarse location permission is enough; with neither, the view is told
        // locating is banned and nothing is requested.
        if (AndroidUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || AndroidUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // 若已有权限，直接进行定位
            if (requestingList && !refresh) {
                // Drops a load-more (refresh false) while a request is pending; a refresh always
                // goes ahead and restarts the whole flow.
                return;
            }
            requestingList = true;
            // Removes the previous request's listener so its callbacks stop arriving; on the first
            // call the field is still null and that null is passed.
            LocationService.getInstance(context).unregisterListener(mBdLocationDataListener);
            mBdLocationDataListener = new BDLocationDataListener() {

                @Override
                public void onLocationSucceed(BDLocation locationData) {
                    // The list is requested first; the active location is then published only when
                    // the account has single info.
                    getList(locationData.getLongitude(), locationData.getLatitude(), refresh);
                    //定位成功后，将位置信息更新到 AccountManager 以供其他地方所用。
                    SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
                    if (singleInfo != null) {
                        SingleInfo.ActiveLocation activeLocation =
                                new SingleInfo.ActiveLocation(locationData.getLongitude(), locationData.getLatitude());
                        AccountManager.notifyActiveLocationChanged(activeLocation);
                    }
                }

                @Override
                public void onLocationFailed(int locType, String locTypeDescription) {
                    // Clearing the flag lets the next load-more try again after a failed fix.
                    requestingList = false;
                    if (mSwingView != null) {
                        // locType 63 passes true to onLocatingFailed, and any other code passes
                        // false.
                        if (locType == 63) {
                            mSwingView.onLocatingFailed(true);
                        } else {
                            mSwingView.onLocatingFailed(false);
                        }
                    }
                }
            };
            // The listener is registered before start so it is in place when the first fix
            // arrives.
            LocationService.getInstance(context).registerListener(mBdLocationDataListener).start();
        } else {
            mSwingView.onLocatingBanned();
        }
    }

    /**
     * 定位成功后，开始拉取列表
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param refresh   true:刷新 false:再加载
     */
    public void getList(final double longitude, final double latitude, final boolean refresh) {
        // Disposes any pending list request, so after a refresh only the latest response reaches
        // the view.
        getPersonListUseCase.dispose();
        getPersonListUseCase.execute(new DefaultErrorHandleSubscriber<PersonListData>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSwingView != null) {
                    mSwingView.onListLoadFailed();
                }
                requestingList = false;
            }

            @Override
            public void onNext(PersonListData personListData) {
                // The server's cap replaces the cached one before the check: with a cap of 20, a
                // current count of 20 marks the day exhausted and 19 does not.
                mMaxDailyLikeCount = personListData.getMaxLikeCount();

                if (personListData.getCurLikeCount() >= mMaxDailyLikeCount) {
                    setDailyLikeExhaust();
                }

                if (mSwingView != null) {
                    // The refresh flag from the caller is passed through with the list unchanged.
                    mSwingView.onListLoaded(refresh, personListData.getPersonList());
                }
                requestingList = false;
            }

        }, new GetPersonListUseCase.Params(longitude, latitude));
    }

    /**
     * 判断当前用户是否可以滑出卡片。
     *
     * @return true -->可以滑出，false -->不可以滑出
     */
    @Override
    public boolean checkDropCardAllowable(boolean isLikeOpt) {
        // Returns true only for a user aged 18 or over whom the like cap does not block and who
        // has already seen the first-time tip for this kind of swipe; every other path shows a
        // dialog and returns false. The cap blocks likes only, so passes stay allowed when likes
        // are exhausted.
        boolean ret = false;
        long birthday = AccountManager.getAccount().getSingleInfo().getBirthday();
        int age = SingleUtils.countAge(birthday);//先计算出年龄
        if (age < 18) {//先判断用户年龄，是否满18岁，不满18岁，什么都做不了。
            mSwingView.showAgeNotEnoughDialog();
        } else if (isDailyLikeExhaust() && isLikeOpt) {//当天心动次数已用完
            // The second argument is true when integrity is below 90: a score of 85 gives true and
            // 90 gives false.
            mSwingView.showDailyLikeExhaustDialog(mMaxDailyLikeCount, mDataIntegrity < 90);
        } else {
            String key = isLikeOpt ? "is_first_liked_card" : "is_first_passed_card";
            // A missing key reads as true, so the first like and the first pass are each
            // intercepted once. For example, an adult's first pass shows the tip, stores false and
            // returns false, and the next pass returns true.
            if (mUserCacheStore.getBoolean(key, true)) {
                mSwingView.showSwipingCardTipDialog(isLikeOpt);
                mUserCacheStore.save(key, false);
            } else {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void markPerson(final long id, final boolean like) {
        // Sends the like or pass for this person id; the card is rolled back only on a
        // BaseApiException, and code 604016 first shows the avatar review dialog with the HTTP
        // error.
        likePersonUseCase.execute(new DefaultErrorHandleSubscriber<LikeResp>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (e instanceof BaseApiException) {
                    if (((BaseApiException) e).getHttpError().getCode() == 604016) {
                        mSwingView.showAvatarReviewFailDialog(((BaseApiException) e).getHttpError());
                    }
                    mSwingView.rollbackCard(id);
                }
            }

            @Override
            public void onNext(LikeResp resp) {
                // Cap bookkeeping, reminders and pairing UI apply to likes only; a pass is only
                // tracked.
                if (like) {
                    int curLikeCount = resp.getCurLikeCount();
                    int maxLikeCount = resp.getMaxLikeCount();
                    mMaxDailyLikeCount = maxLikeCount;

                    if (curLikeCount > maxLikeCount && like) { //当用户卸载、或双清数据，导致本地记录数据丢失，服务器返回特殊数据，纠正本地标记位。
                        // Example: a current count of 21 with a cap of 20 marks the day exhausted,
                        // shows the dialog and rolls the card back, then returns before tracking
                        // and onLikeSucceed.
                        setDailyLikeExhaust();
                        mSwingView.showDailyLikeExhaustDialog(mMaxDailyLikeCount, mDataIntegrity < 90);
                        mSwingView.rollbackCard(id);
                        LogUtil.d("用户卸载、或双清数据，导致本地记录数据丢失，服务器返回特殊数据，纠正本地标记位");
                        return;
                    }

                    //剩余心动次数等于提醒值，则需要提醒用户。
                    if (maxLikeCount - curLikeCount == resp.getRemindVal()) {
                        mSwingView.showRemindLikeDialog(resp.getRemindVal(), mMaxDailyLikeCount);
                    }
                    //已达到当天心动次数上限
                    if (curLikeCount == maxLikeCount) {
                        // Reaching the cap exactly still counts this like as a success;
                        // checkDropCardAllowable then blocks the next like.
                        setDailyLikeExhaust();
                    }

                    //配对成功信息
                    if (resp.getFriendInfo() != null) {
                        mSwingView.showPairSuccessfulUi(resp.getFriendInfo());
                    }

                    GrowingIOWrapper.getInstance().track("mzd_single_like");
                } else {
                    GrowingIOWrapper.getInstance().track("mzd_single_unlike");
                }

                // Match tracking runs for likes and passes alike whenever the response carries
                // friend info.
                if (resp.getFriendInfo() != null) {
                    GrowingIOWrapper.getInstance().track("mzd_single_match");
                }

                // Runs for every successful response except the over-cap case, which returns
                // early.
                mSwingView.onLikeSucceed(id);
            }

        }, new LikePersonUseCase.Params(id, like));
    }

    /**
     * Uploads the file to Qiniu with the avatar token path; the loading indicator is shown on
     * start and hidden on each end path: upload error, cancel, completion without avatars, and
     * both outcomes of the server update.
     */
    @Override
    public void uploadNewAvatar(String newAvatarPath) {
        // Only the first avatar is replaced, in a copy. The account is notified with that copy
        // after the server returns true. With no single info or an empty avatar list, only the
        // loading indicator is hidden after the upload.
        UploadServiceManager.getInstance()
                .uploadImageToQiniu(
                        newAvatarPath,
                        "ant/v1/upload/get_avatar_token",
                        new SimpleQiniuUploadListener() {

                            @Override
                            public void onStart(String uploadId) {
                                mSwingView.showAvatarUploadLoading();
                            }

                            @Override
                            public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Throwable exception) {
                                mSwingView.hideAvatarUploadLoading();
                                mSwingView.showAvatarUploadError(exception);
                            }

                            @Override
                            public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {
                                final ImageInfo imageInfo = qiniuUploadInfo.getImageInfo();
                                SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
                                if (singleInfo != null) {
                                    List<ImageInfo> avatarList = singleInfo.getAvatarList();
                                    if (avatarList != null && !avatarList.isEmpty()) {
                                        final ArrayList<ImageInfo> avatarListCopy = new ArrayList<>(avatarList);
                                        // set(0) keeps the rest of the list in order: [a, b, c]
                                        // becomes [new, b, c].
                                        avatarListCopy.set(0, imageInfo);
                                        mUpdateSingleAvatarUseCase.execute(
                                                new DefaultErrorHandleSubscriber<Boolean>() {
                                                    @Override
                                                    public void onNext(Boolean aBoolean) {
                                                        if (aBoolean) {
                                                            mSwingView.showAvatarUpdateSucceedUi(imageInfo);
                                                            AccountManager.notifySingleAvatarChanged(avatarListCopy);
                                                        }
                                                        mSwingView.hideAvatarUploadLoading();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        mSwingView.hideAvatarUploadLoading();
                                                    }
                                                },
                                                UpdateSingleAvatarUseCase.Params.create(avatarListCopy)
                                        );
                                        LogUtil.d("New Avatar = {}", imageInfo);
                                        // The early return means the hide below runs only when no
                                        // update was sent, because the update subscriber hides the
                                        // indicator itself.
                                        return;
                                    }
                                }
                                mSwingView.hideAvatarUploadLoading();
                            }

                            @Override
                            public void onCancelled(Context context, UploadInfo uploadInfo) {
                                mSwingView.hideAvatarUploadLoading();
                            }
                        });
    }

    @Override
    public void onCancelUploadAvatar() {
        UploadServiceManager.stopAllUploads();
    }

    /**
     * 当天【心动】次数超过上限
     *
     * @return true-->已经达到上限，false-->还未达到上限
     */
    private boolean isDailyLikeExhaust() {
        return mUserCacheStore.getBoolean("key_daily_like_exhaust", false);
    }

    /**
     * 标记心动次数已用完。
     */
    private void setDailyLikeExhaust() {
        // Both entries expire after the time left today, so the flag and the cached cap lapse
        // together; the long value is narrowed to int.
        int timeLeftToday = (int) TimeUtils.getLeftToday();
        mUserCacheStore.save("key_daily_like_exhaust", true, timeLeftToday);
        // The cap is cached so the constructor can seed it on a later construction on the same
        // day.
        mUserCacheStore.save("key_max_daily_like_count", mMaxDailyLikeCount, timeLeftToday);
    }

    @Override
    public void onInfoChange(Account account) {
        // Only a rise in integrity clears both cached entries, which lets likes resume at once: 80
        // to 95 clears them and 95 to 95 keeps them. The avatar is refreshed on every change.
        final int lastDataIntegrity = mDataIntegrity;
        mDataIntegrity = account.getSingleInfo().getDataIntegrity();
        if (mDataIntegrity > lastDataIntegrity) {
            mUserCacheStore.delete("key_daily_like_exhaust");
            mUserCacheStore.delete("key_max_daily_like_count");
        }
        mSwingView.updateUserAvatar(account);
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

    @Override
    public void destroy() {
        // Uses the view's context, so it has to run before the view is nulled below.
        LocationService.getInstance(mSwingView.getContext()).unregisterListener(mBdLocationDataListener);
        getPersonListUseCase.dispose();
        likePersonUseCase.dispose();
        getSingleInfoUseCase.dispose();
        mUpdateSingleAvatarUseCase.dispose();
        UploadServiceManager.stopAllUploads();

        // After this point, callbacks that check the view for null skip their UI updates.
        mSwingView = null;
        AccountManager.unregiseterListener(this);
    }

}
