/*
 * Drives the home screen. It starts the injected use cases from view-facing methods and sends
 * their results back to a HomeMainView through inner subscribers. setView must be called before
 * any method or callback that touches the view. Uploading a couple photo is a chain:
 * uploadCouplePhoto runs the upload, UploadSubscriber then runs the refresh with the returned
 * image key, and RefreshSubscriber caches the local file and re-renders. Couple-info loads are
 * kept to one at a time by a flag that the subscriber clears. destroy() releases every use case;
 * weather results arrive through GetWeatherSubscriber, which WeatherLocationListener starts.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.text.TextUtils;

import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.interactor.CustomSubscriber;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherCacheUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetWeatherRemoteUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.domain.model.home.main.HomeMainCoupleInfo;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.presentation.home.model.mapper.HomeMainCoupleInfoModelMapper;
import com.ixvirio.app.presentation.home.presenter.HomeMainPresenter;
import com.ixvirio.app.presentation.home.view.HomeMainView;
import com.ixvirio.app.presentation.mark.MarkManager;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.app.utils.extras.MD5;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

@PerFragment
public class HomeMainPresenterImpl implements HomeMainPresenter {
    private final UseCase mUserMainInfoUseCase;
    private final UseCase mUserMainAlarmUseCase;
    private final UseCase mHomeMainCoupleInfoUseCase;
    private final HomeMainCoupleInfoModelMapper mCoupleInfoModelMapper;
    private final UseCase mUploadCoupleUseCase;
    private final UseCase mRefreshCouplePhotoUseCase;
    private final UseCase mHomeMainAppsUseCase;
    private final UseCase mHomeMainGoToSleepUseCase;
    private final UseCase mGetForumUserInfoUseCase;
    private final UseCase mUploadAvatarUseCase;
    private final UserRepository mUserRepository;
    /**
     * Null until setView runs; the subscribers dereference it without a check.
     */
    private HomeMainView mHomeMainView;
    @Inject
    protected UserConfigRepository mUserConfigRepository;
    @Inject
    protected MarkManager mMarkManager;
    /**
     * True while a couple-info request is in flight; set in getCoupleInfo and cleared in each
     * CoupleInfoSubscriber callback.
     */
    private boolean mIsLoadingCoupleInfo = false;


    /**
     * Package-private so WeatherLocationListener in the same package can start weather requests
     * through the presenter.
     */
    GetWeatherRemoteUseCase mGetWeatherRemoteUseCase;

    GetWeatherCacheUseCase mGetWeatherCacheUseCase;

    @Inject
    public HomeMainPresenterImpl(
            @Named("home_user_main_info") UseCase userMainInfoUseCase,
            UserRepository userRepository,
            @Named("home_user_main_alarm") UseCase userMainAlarmUseCase,
            @Named("home_main_couple_info") UseCase homeMainCoupleInfoUseCase,
            HomeMainCoupleInfoModelMapper coupleInfoModelMapper,
            @Named("home_user_main_upload_couple") UseCase uploadCoupleUseCase,
            @Named("home_user_main_refresh_couple") UseCase refreshCouplePhotoUseCase,
            @Named("home_user_main_go_to_sleep") UseCase homeMainGoToSleepUseCase,
            @Named("home_user_main_apps") UseCase homeMainAppsUseCase,
            @Named("get_forum_user_info") UseCase getForumUserInfoUseCase,
            @Named("upload_avatar") UseCase uploadAvatarUseCase,
            GetWeatherRemoteUseCase getWeatherRemoteUseCase,
            GetWeatherCacheUseCase getWeatherCacheUseCase
    ) {
        mUserMainInfoUseCase = userMainInfoUseCase;
        mUserRepository = userRepository;
        mUserMainAlarmUseCase = userMainAlarmUseCase;
        mHomeMainCoupleInfoUseCase = homeMainCoupleInfoUseCase;
        mCoupleInfoModelMapper = coupleInfoModelMapper;
        mUploadCoupleUseCase = uploadCoupleUseCase;
        mRefreshCouplePhotoUseCase = refreshCouplePhotoUseCase;
        mHomeMainAppsUseCase = homeMainAppsUseCase;
        mHomeMainGoToSleepUseCase = homeMainGoToSleepUseCase;
        mGetForumUserInfoUseCase = getForumUserInfoUseCase;
        mUploadAvatarUseCase = uploadAvatarUseCase;
        mGetWeatherRemoteUseCase = getWeatherRemoteUseCase;
        mGetWeatherCacheUseCase = getWeatherCacheUseCase;
    }


    /**
     * Only the forum user info request starts here; the other loads are triggered by the view.
     */
    @Override
    public void create() {
        getForumUserInfo();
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

    /**
     * The UseCase instances are released with unsubscribe(), while the two weather use cases
     * expose dispose() instead, so both calls are needed to stop all pending callbacks into the
     * view.
     */
    @Override
    public void destroy() {
        mUserMainAlarmUseCase.unsubscribe();
        mUserMainInfoUseCase.unsubscribe();
        mHomeMainCoupleInfoUseCase.unsubscribe();
        mUploadCoupleUseCase.unsubscribe();
        mHomeMainAppsUseCase.unsubscribe();
        mRefreshCouplePhotoUseCase.unsubscribe();
        mHomeMainGoToSleepUseCase.unsubscribe();
        mGetForumUserInfoUseCase.unsubscribe();
        mUploadAvatarUseCase.unsubscribe();

        mGetWeatherRemoteUseCase.dispose();
        mGetWeatherCacheUseCase.dispose();
    }

    @Override
    public void setView(HomeMainView view) {
        mHomeMainView = view;
    }

    /**
     * Runs no use case; it only asks the view to render from data the view already has access to.
     */
    @Override
    public void getUserMainInfo() {
        mHomeMainView.renderInfo();
    }

    /**
     * Returns silently when there is no lover (uid zero or negative) or a load is already running.
     * A second call during a load is dropped even if forceLoad is true.
     */
    @Override
    public void getCoupleInfo(boolean forceLoad) {
        if (AccountManager.getLoverUid() <= 0L) {
            return;
        }
        if (mIsLoadingCoupleInfo) {
            return;
        }
        mIsLoadingCoupleInfo = true;
        UseCaseParams params = new UseCaseParams();
        // forceLoad is passed to the use case under the key "force_return".
        params.setBoolean("force_return", forceLoad);
        mHomeMainCoupleInfoUseCase.execute(new CoupleInfoSubscriber(), params);
    }

    /**
     * The image is first rotated into a cache file, and the upload path falls back to the original
     * file if that fails. For example, with "/sdcard/a.jpg", the cache file sits in the cache dir
     * under the MD5 hex of that absolute path.
     */
    @Override
    public void uploadCouplePhoto(String filePath) {
        File sourceFile = new File(filePath);
        // The cache name is the MD5 of the source path, so sources with the same name in
        // different folders get their own cache files.
        File cacheFile = new File(CacheUtils.getCachePath(), MD5.hexdigest(sourceFile.getAbsolutePath()));

        boolean isOK = ImageUtils.rotateOriginImage(sourceFile.getAbsolutePath(), cacheFile.getAbsolutePath());

        // When rotation fails (isOK false), the unrotated source file is uploaded instead.
        String uploadPath = isOK ? cacheFile.getAbsolutePath() : filePath;
        List<String> filePaths = new ArrayList<>();
        filePaths.add(uploadPath);
        UseCaseParams params = new UseCaseParams();
        params.setString("path", uploadPath);
        params.setBoolean("need_compress", true);
        // The subscriber gets the original filePath, not uploadPath, so after the refresh the
        // original file is what gets cached for the new photo URL.
        mUploadCoupleUseCase.execute(new UploadSubscriber(filePath), params);
    }

    /**
     * Every callback clears the loading flag, so a later getCoupleInfo can proceed whether the
     * previous load succeeded, failed or emitted a value.
     */
    private class CoupleInfoSubscriber extends Subscriber<HomeMainCoupleInfo> {

        @Override
        public void onCompleted() {
            mIsLoadingCoupleInfo = false;
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, "onError {}", e.getMessage());
            mIsLoadingCoupleInfo = false;
        }

        @Override
        public void onNext(HomeMainCoupleInfo homeMainCouple) {
            LogUtil.d("onNext {}", homeMainCouple.toString());
            mIsLoadingCoupleInfo = false;
            mHomeMainView.onGetCoupleInfo(mCoupleInfoModelMapper.transform(homeMainCouple));
        }
    }

    /**
     * Second step of the photo chain: shows loading while the couple photo is refreshed, and hides
     * it on success or error.
     */
    private class RefreshSubscriber extends DefaultSubscriber<User> {
        private String mPath;

        public RefreshSubscriber(String filePath) {
            mPath = filePath;
        }

        @Override
        public void onStart() {
            super.onStart();
            mHomeMainView.showLoading();
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("onError {} ", e.getMessage());
            mHomeMainView.hideLoading();
        }

        @Override
        public void onNext(User user) {
            // The app-level User model is released before rendering, so renderInfo below does not
            // show the old photo.
            com.ixvirio.app.model.User.release();
            LogUtil.d("onNext {} {}", user.getCouplePhotoUrl(), mPath);
            // With an empty path nothing is written to the disc cache, but the view is still
            // re-rendered.
            if (!TextUtils.isEmpty(mPath)) {
                ImageDisplayUtils.cacheToDisc(user.getCouplePhotoUrl(), mPath);
            }
            mHomeMainView.renderInfo();
            mHomeMainView.hideLoading();
        }
    }

    /**
     * First step of the photo chain. It does not show loading itself; loading appears when
     * RefreshSubscriber starts, and an upload error only hides it.
     */
    private class UploadSubscriber extends DefaultSubscriber<ImageResult> {

        private String mPath;

        public UploadSubscriber(String filePath) {
            mPath = filePath;
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.e(true, e.getMessage());
            mHomeMainView.hideLoading();
        }

        @Override
        public void onNext(ImageResult imageResults) {
            UseCaseParams params = new UseCaseParams();
            // The key of the uploaded image becomes the "avatar" parameter that the refresh use
            // case receives.
            params.setString("avatar", imageResults.getImageModel().getKey());

            mRefreshCouplePhotoUseCase.execute(new RefreshSubscriber(mPath), params);
        }
    }


    /**
     * Called from create(); results are handled only by CustomSubscriber's default behaviour.
     */
    public void getForumUserInfo() {
        mGetForumUserInfoUseCase.execute(new GetUserInfoSubscriber());
    }

    /**
     * Each override only delegates to CustomSubscriber, so no view state changes on any outcome.
     */
    private class GetUserInfoSubscriber extends CustomSubscriber<ForumUserInfo> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onNext(ForumUserInfo forumUserInfo) {
            super.onNext(forumUserInfo);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

    /**
     * Package-private so WeatherLocationListener can create it with presenter.new. It keeps the
     * last value from onNext and renders on completion.
     */
    class GetWeatherSubscriber extends CustomSubscriber<WeatherData> {

        private WeatherData mWeatherDatas;

        @Override
        public void onNext(WeatherData weatherDatas) {
            super.onNext(weatherDatas);
            // Only the latest emission is kept; earlier ones are overwritten before onCompleted
            // renders.
            mWeatherDatas = weatherDatas;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // The same WeatherData goes to both the user and lover renderers. If the stream
            // completes without onNext, both receive null.
            mHomeMainView.renderMyWeatherAndLocation(mWeatherDatas);
            mHomeMainView.renderLoverWeatherAndLocation(mWeatherDatas);
        }

        /**
         * On error nothing is rendered, because rendering happens only in onCompleted.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }

}
