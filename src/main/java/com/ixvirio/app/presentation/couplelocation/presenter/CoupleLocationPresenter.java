/*
 * Connects a CoupleLocationView to a static location repository that every instance shares, and to
 * a home repository used for the VIP check. The map-index call stores the user's last uploaded
 * point, the partner's coordinates and a success flag in CoupleLocationUtils statics and user
 * preferences. The upload path takes a one-shot fix on a background thread and compares it with
 * that stored point. It sends the fix only when the distance reaches the threshold for the current
 * mode. The mLocating flag lets only one fix run at a time, and every view callback first checks
 * that a view is attached.
 */
package com.ixvirio.app.presentation.couplelocation.presenter;

import android.webkit.ValueCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.presentation.couplelocation.model.CoupleLocationModel;
import com.ixvirio.app.presentation.couplelocation.repository.CoupleLocationRepository;
import com.ixvirio.app.presentation.couplelocation.repository.api.CoupleLocationApi;
import com.ixvirio.app.presentation.couplelocation.repository.datasource.CoupleLocationRemoteDataSource;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_GetCpLocation_Resp;
import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_Index_Resp;
import com.ixvirio.app.presentation.couplelocation.utils.CoupleLocationUtils;
import com.ixvirio.app.presentation.couplelocation.utils.XeaAMapUtils;
import com.ixvirio.app.presentation.couplelocation.view.CoupleLocationView;
import com.ixvirio.app.presentation.home.repository.HomeRepository;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.app.presentation.home.repository.datasource.RemoteDatasource;

/**
 * @Description: 情侣定位
 */

public class CoupleLocationPresenter implements HasView<CoupleLocationView> {

    private CoupleLocationView mView;

    /**
     * It is static, so every presenter instance sends its requests through the same repository
     * object.
     */
    static CoupleLocationRepository mRepository = new CoupleLocationRepository(
            new CoupleLocationRemoteDataSource(new CoupleLocationApi()));


    private HomeRepository homeRepository = new HomeRepository(new RemoteDatasource(new HomeApi()));


    /**
     * -1 matches neither 0 nor 1, so the first permission submit always sends a request. After
     * that it holds the last value the server accepted.
     */
    private int mCurLocationPermission = -1;

    public CoupleLocationPresenter() {

    }

    public CoupleLocationPresenter(CoupleLocationView mView) {
        this.mView = mView;
    }

    @Override
    public void setView(CoupleLocationView view) {
        mView = view;
    }

    /**
     * A presenter can be built with no view, so every view callback passes through this check.
     */
    private boolean isAvailableView() {
        return mView != null;
    }

    /*
     * 检查是否是会员
     * */
    public void checkVip() {
        // The VIP entity is cached as JSON. A non-VIP user has the stored mode forced to MANUAL's
        // code 0.
        homeRepository.checkVip(new DefaultSubscriber<VipEntity>() {
            @Override
            public void onNext(VipEntity vipEntity) {
                super.onNext(vipEntity);
                SPTools.getUserSP().put("key_vip_data", AppTools.getGson().toJson(vipEntity));
                if (!vipEntity.isVip()) {
                    SPTools.getUserSP().put("key_couple_location_model", CoupleLocationModel.MANUAL.value);
                }
            }
        });
    }

    /**
     * The two check flags are used only on failure, where they are handed back to the view.
     */
    public void get_V1_Map_Index(boolean isShowLoading, boolean isCheckGpsUpload, boolean isCheckCouplePermission) {
        mRepository.get_V1_Map_Index(new DefaultSubscriber<Entity_V1_Map_Index_Resp>() {

            @Override
            public void onStart() {
                super.onStart();
                if (isAvailableView() && isShowLoading)
                    mView.showLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) {
                    mView.hideLoading();
                    mView.onMapIndexFail(isCheckGpsUpload, isCheckCouplePermission);
                }
            }

            @Override
            public void onNext(Entity_V1_Map_Index_Resp data) {
                super.onNext(data);
                // Each block swallows its own exceptions, so a failure in the view or in one block
                // does not stop the blocks after it.
                try {
                    if (isAvailableView()) {
                        mView.hideLoading();
                        mView.onMapIndexSuccess(data);
                    }
                    // is_power is copied into a static flag, so other code can read it without
                    // this response.
                    if (data != null) {
                        CoupleLocationUtils.IS_COUPLE_PERMISSION_OPEN = data.is_power;
                    }
                } catch (Exception e) {
                }
                // 设置双方定位的最后一次点的上传时间(只有没有记录过的用户会使用)
                // user_location.ts(秒) 转番为(毫秒)
                try {
                    if (data != null && data.user_location != null) {
                        // The upload time is seeded only when none is stored. The server ts is in
                        // seconds, so 1,700,000,000 is stored as 1,700,000,000,000 ms.
                        long time = SPTools.getUserSP().getLong("couple_location_upload_success_time", 0);
                        if (time <= 0) {
                            SPTools.getUserSP().put("couple_location_upload_success_time", data.user_location.ts * 1000L);
                        }
                        // The last-upload coordinates are seeded only while still 0, so a point
                        // set by a successful upload is kept. A parse failure leaves the value at
                        // 0.
                        if (CoupleLocationUtils.COUPLE_LOCATION_ME_LAT_LAST_UPLOAD_SUCCESS == 0) {
                            try {
                                CoupleLocationUtils.COUPLE_LOCATION_ME_LAT_LAST_UPLOAD_SUCCESS = Float.parseFloat(data.user_location.lat);
                            } catch (Exception e) {
                                LogUtil.e(e, TAG);
                            }
                        }
                        if (CoupleLocationUtils.COUPLE_LOCATION_ME_LNG_LAST_UPLOAD_SUCCESS == 0) {
                            try {
                                CoupleLocationUtils.COUPLE_LOCATION_ME_LNG_LAST_UPLOAD_SUCCESS = Float.parseFloat(data.user_location.lon);
                            } catch (Exception e) {
                                LogUtil.e(e, TAG);
                            }
                        }
                        // The flag is written only when the response carries user_location. The
                        // upload state is reset after the seeding above.
                        SPTools.getUserSP().put("couple_location_call_get_v1_map_index_is_success", true);
                        // 调用成功后重置上传状态
                        CoupleLocationUtils.resetUploadCoupleLocation();
                    }
                } catch (Exception e) {
                }
                // 更新对方的位置
                try {
                    // Latitude is assigned before longitude is parsed. If longitude fails to
                    // parse, latitude is already updated, longitude is not, and the floating view
                    // is not refreshed.
                    if (data != null && data.cp_location != null) {
                        CoupleLocationUtils.COUPLE_LOCATION_TA_LAT = Float.parseFloat(data.cp_location.lat);
                        CoupleLocationUtils.COUPLE_LOCATION_TA_LNG = Float.parseFloat(data.cp_location.lon);
                        CoupleLocationUtils.updateFloatingView();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 设置 MAP_UPLOAD_SETTING 权限设置
     *
     * @param locationPermission 权限
     */
    public void submit_V1_Map_UploadSetting(final boolean locationPermission) {
        LogUtil.d("submit_V1_Map_UploadSetting() mCurLocationPermission={} , locationPermission={}", mCurLocationPermission, locationPermission ? 1 : 0);
        // The boolean becomes 1 or 0 and is compared with the last accepted value. With
        // mCurLocationPermission = 1, passing true sends nothing.
        if (mCurLocationPermission != (locationPermission ? 1 : 0)) {
            mRepository.get_V1_Map_UploadSetting(locationPermission, new DefaultSubscriber<String>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }

                @Override
                public void onNext(String o) {
                    super.onNext(o);
                    if (isAvailableView())
                        mView.onSetPermissionSuccess();

                    // This is updated only in onNext, so after a failed request the old value
                    // remains and the same setting is sent again on the next call.
                    mCurLocationPermission = locationPermission ? 1 : 0;
                }
            });
        }
    }

    /**
     * 定位一次并上传当前位置
     */
    public void submit_V1_Map_UploadLocation(final boolean isReupload, final boolean isShowLoading, final boolean isTimeoutUpload) {
        // Delegates with isShowTimeout set to false.
        submit_V1_Map_UploadLocation(isReupload, isShowLoading, isTimeoutUpload, false);
    }

    /**
     * 定位一次并上传当前位置
     */
    public void submit_V1_Map_UploadLocation(final boolean isReupload, final boolean isShowLoading, final boolean isTimeoutUpload, boolean isShowTimeout) {
        // 上传的前置条件
        boolean isFirstInstall = SPTools.getAppSP().getBoolean("couple_location_first_install", true);
        // These two results feed only the log line that follows.
        boolean checkPermissionLocation = CoupleLocationUtils.checkPermissionLocation();
        boolean isLocationEnabled = CoupleLocationUtils.isLocationEnabled();
        LogUtil.d(TAG + " isFirstInstall={},checkPermissionLocation={},isLocationEnabled={} isShowTimeout={}", isFirstInstall, checkPermissionLocation, isLocationEnabled, isShowTimeout);
        // An upload needs location permission, location services enabled, a false first-install
        // flag, a login and the SDK check to pass. The first-install flag reads true when it is
        // missing, so uploads stay blocked until that flag is stored as false.
        if (!CoupleLocationUtils.checkPermissionLocation() || !CoupleLocationUtils.isLocationEnabled() || isFirstInstall || !AccountManager.isLogin() || !CoupleLocationUtils.isMoreThanSDK26()) {
            LogUtil.d(TAG + " no condition , cancel upload");
            return;
        }
        // A set mLocating flag means a fix is still pending, so calls made meanwhile are dropped.
        // The flag is cleared in the callback to allow the next fix.
        if (mLocating.compareAndSet(false, true)) {
            AppTools.getAppExecutors().backThread().execute(() -> {
                // The client returned by the SDK helper is kept in a field until the callback sets
                // it to null.
                client = XeaAMapUtils.initOnceLocationSdk(Utils.getApp(), new ValueCallback<LatLng>() {
                    @Override
                    public void onReceiveValue(LatLng latLng) {
                        try {
                            // The stored mode code becomes a constant (CLOSE if unknown) and then
                            // a mask. A stored 2 becomes APPOINTMENT and then 242, which is passed
                            // to the view callbacks.
                            int uploadType = CoupleLocationModel.findByValue(SPTools.getUserSP().getInt("key_couple_location_model")).getMaskValue();
                            // 处理定位结果
                            if (latLng != null && latLng.latitude != 0 && latLng.longitude != 0) {
                                // MAX_VALUE stands for "no previous point", so it passes any
                                // threshold.
                                int distance = Integer.MAX_VALUE;
                                try {
                                    // Distance is measured only when both stored coordinates are
                                    // positive. The real-time preference values and the floating
                                    // view are updated only in this branch.
                                    if (CoupleLocationUtils.COUPLE_LOCATION_ME_LNG_LAST_UPLOAD_SUCCESS > 0 && CoupleLocationUtils.COUPLE_LOCATION_ME_LAT_LAST_UPLOAD_SUCCESS > 0) {
                                        LatLng cp = new LatLng(CoupleLocationUtils.COUPLE_LOCATION_ME_LAT_LAST_UPLOAD_SUCCESS, CoupleLocationUtils.COUPLE_LOCATION_ME_LNG_LAST_UPLOAD_SUCCESS);
                                        distance = (int) AMapUtils.calculateLineDistance(cp, latLng);
                                        String lng = String.format("%.6f", latLng.longitude);
                                        String lat = String.format("%.6f", latLng.latitude);
                                        SPTools.getUserSP().put("key_couple_location_me_realtime_data_lng", lng);
                                        SPTools.getUserSP().put("key_couple_location_me_realtime_data_lat", lat);
                                        CoupleLocationUtils.updateFloatingView();
                                    } else if (uploadType != CoupleLocationModel.STANDARD.getMaskValue() && uploadType != CoupleLocationModel.APPOINTMENT.getMaskValue()) {
                                        LogUtil.d(CoupleLocationModel.findByMaskValue(uploadType) + " 模式 第一次可以");
                                    } else if (!CoupleLocationUtils.isSuccessCall_get_V1_Map_Index()) {
                                        LogUtil.d(CoupleLocationModel.findByMaskValue(uploadType) + " 模式 第一次不可以");
                                        distance = 0;
                                    } else {
                                        LogUtil.d(CoupleLocationModel.findByMaskValue(uploadType) + " 模式 第一次可以");
                                    }
                                } catch (Exception e) {
                                    // 距离没有算出时按 0 处理
                                    if (distance == Integer.MAX_VALUE) {
                                        distance = 0;
                                    }
                                    LogUtil.e(e, TAG);
                                }
                                int minDistance = 0;
                                // The threshold comes from app preferences and depends on the
                                // mode. FREE and CLOSE share free_dis, and MANUAL keeps 0, so any
                                // distance passes. With norm_dis = 500, a 320 m move in STANDARD
                                // is not uploaded.
                                switch (CoupleLocationModel.findByValue(SPTools.getUserSP().getInt("key_couple_location_model"))) {
                                    case FREE:
                                    case CLOSE:
                                        minDistance = SPTools.getAppSP().getInt("free_dis");
                                        break;
                                    case STANDARD:
                                        minDistance = SPTools.getAppSP().getInt("norm_dis");
                                        break;
                                    case APPOINTMENT:
                                        minDistance = SPTools.getAppSP().getInt("meet_dis");
                                        break;
                                    case MANUAL:
                                        break;
                                }
                                // A timeout upload forces both values to 0, so 0 >= 0 always
                                // sends.
                                if (isTimeoutUpload) {
                                    minDistance = 0;
                                    distance = 0;
                                }
                                LogUtil.d("{} {} 模式 distance={}, minDistance={}", TAG, CoupleLocationModel.findByMaskValue(uploadType), distance, minDistance);
                                // When the fix is below the threshold, nothing is sent and no view
                                // callback fires. The flag is still cleared at the end.
                                if (distance >= minDistance) {
                                    String finalLng = String.format("%.6f", latLng.longitude);
                                    String finalLat = String.format("%.6f", latLng.latitude);
                                    // The image URL is always sent empty from this path.
                                    String imgUrl = "";
                                    mRepository.get_V1_Map_UploadLocation(finalLng, finalLat, imgUrl, new DefaultSubscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                        }

                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            if (isAvailableView() && isShowLoading)
                                                mView.showLoading();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            super.onError(throwable);
                                            if (isAvailableView()) {
                                                mView.hideLoading();
                                                mView.onUploadGpsDataFail(throwable, isReupload, uploadType, isShowTimeout);
                                            }
                                        }

                                        @Override
                                        public void onNext(String o) {
                                            super.onNext(o);
                                            // The stored point moves only on success. It becomes
                                            // the baseline for the next distance check, so a
                                            // failed upload is measured from the older point.
                                            CoupleLocationUtils.COUPLE_LOCATION_ME_LAT_LAST_UPLOAD_SUCCESS = latLng.latitude;
                                            CoupleLocationUtils.COUPLE_LOCATION_ME_LNG_LAST_UPLOAD_SUCCESS = latLng.longitude;
                                            if (isAvailableView()) {
                                                mView.hideLoading();
                                                mView.onUploadGpsDataSuccess(isReupload, uploadType, isShowTimeout);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // 请求定位失败
                                client = null;
                                mLocating.set(false);
                                if (isAvailableView())
                                    mView.onUploadGpsDataFail(null, isReupload, uploadType, isShowTimeout);
                                return;
                            }
                        } catch (Exception e) {
                            LogUtil.e(e, TAG);
                        }
                        // This runs once the upload request has been issued, not once it has
                        // finished. That lets a new fix start while the upload is still in flight.
                        client = null;
                        mLocating.set(false);
                    }
                });
            });
        }
    }




   /*
    * 获取对方的位置
    * */

    public void get_V1_Map_GetCpLocation() {
        // Only a result goes to the view. Errors reach nothing beyond the base subscriber.
        mRepository.get_V1_Map_GetCpLocation(new DefaultSubscriber<Entity_V1_Map_GetCpLocation_Resp>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(Entity_V1_Map_GetCpLocation_Resp resp) {
                super.onNext(resp);
                if (isAvailableView())
                    mView.onMapGetLocationSuccess(resp.lon, resp.lat, resp.address);
            }
        });
    }

    private AMapLocationClient client;

    /**
     * True from a successful compareAndSet until the location callback clears it. Calls made
     * meanwhile return without locating.
     */
    private final AtomicBoolean mLocating = new AtomicBoolean(false);

    /**
     * Used as the prefix of this class's log lines.
     */
    public static final String TAG = CoupleLocationPresenter.class.getSimpleName() + "_CoupleLocation";

    /**
     * 用户上报用户选择的模式
     */
    public void uploadUserModel() {
        // No arguments are passed, so the mode that gets sent is decided inside the repository.
        // The result and errors go only to the base subscriber.
        mRepository.uploadUserModel(new DefaultSubscriber<String>() {
            @Override
            public void onNext(String o) {
                super.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
