/*
 * Presents profile data, reward notices, remarks and the user's location upload. Each public
 * method sends a request through the repository and passes the response to the attached
 * MyProfileView. The view is held in mView, and it is null whenever no view is attached, so every
 * callback checks it before use. The location upload also keeps state between calls in
 * locationRequest, which blocks a second request while a fix is still pending.
 */
package com.ixvirio.app.social.presenter;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.location.LocationRequest;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.social.repository.WCProfileRepository;
import com.ixvirio.app.social.repository.api.WCProfileApi;
import com.ixvirio.app.social.repository.datasource.WCProfileRemoteDataSource;
import com.ixvirio.app.social.repository.entity.Entity_V1_Index_RewardNotice_Resp;
import com.ixvirio.app.social.repository.entity.Entity_V1_Location_Upload_Resp;
import com.ixvirio.app.social.repository.entity.ReMarkEntity;
import com.ixvirio.app.social.view.MyProfileView;

public class WCProfilePresenter implements HasView<MyProfileView> {

    /**
     * Each presenter builds and owns its own chain of repository, remote data source and API when
     * the field is initialized.
     */
    private WCProfileRepository repository = new WCProfileRepository(new WCProfileRemoteDataSource(new WCProfileApi()));

    /**
     * Responses can arrive after setView(null), so each callback goes through isAvailableView
     * before it touches this field.
     */
    private MyProfileView mView;
    /**
     * This field is non-null only from the time a location request is built until its callback
     * runs, and it serves as the guard in get_V1_Location_Upload.
     */
    private LocationRequest locationRequest;
    public WCProfilePresenter() {
    }

    @Override
    public void setView(MyProfileView view) {
        LogUtil.d("setView()");
        if (view == null) {
            mView = null;
        } else {
            this.mView = view;
        }
    }

    private boolean isAvailableView() {
        LogUtil.d("isAvailableView() {},{}", mView, mView == null ? "null" : mView);
        return mView != null;
    }


    /**
     * isShowLoading controls both showing and hiding the loader. When it is false, the view only
     * receives the result, and an error sends nothing to the view.
     */
    public void get_V1_Index_RewardNotice(int rewardId, final boolean isShowLoading) {
        repository.get_V1_Index_RewardNotice(rewardId, new DefaultSubscriber<Entity_V1_Index_RewardNotice_Resp>() {
            @Override
            public void onStart() {
                super.onStart();
                if (isAvailableView() && isShowLoading) mView.showModifyLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView() && isShowLoading) mView.hideLoading();
            }

            @Override
            public void onNext(Entity_V1_Index_RewardNotice_Resp entity) {
                super.onNext(entity);
                if (isAvailableView()){
                    if (isShowLoading) mView.hideLoading();
                    mView.on_V1_Index_RewardNotice_Result(entity);
                }
            }
        });
    }

    /**
     * A call made while a request is pending does nothing. Otherwise a LocationRequest is built
     * and started on a background thread, and its callback uploads the position once.
     */
    public void get_V1_Location_Upload() {
        LogUtil.d("RXZ get_V1_Location_Upload locationRequest is_null={}", locationRequest == null);
        if (locationRequest == null) {
            // The request is assigned and started on the executor's background thread, not on the
            // caller's thread, so the null check above can still see null for a short time after
            // this call returns.
            AppTools.getAppExecutors().backThread().execute(() -> {
                locationRequest = new LocationRequest(locationInfo -> {
                    LogUtil.d("RXZ locationInfo={}", locationInfo);
                    double longitude = locationInfo.getLongitude();
                    double latitude = locationInfo.getLatitude();
                    String format = "";
                    // If either coordinate is exactly 0, the string stays empty and is still
                    // uploaded. For example, longitude 116.4 and latitude 39.9 give
                    // "116.400000,39.900000", with longitude first.
                    if (longitude != 0 && latitude != 0) {
                        format = String.format("%.6f,%.6f", longitude, latitude);
                    }
                    LogUtil.d("ming locationInfo:" + (locationInfo == null) + locationInfo.toString() + " --- getLongitude:" + locationInfo.getLongitude() + " --- getLatitude:" + locationInfo.getLatitude() + " --- format:" +format);
                    // The uid is read from the current account when the fix arrives, not when
                    // get_V1_Location_Upload is called.
                    repository.get_V1_Location_Upload(format, AccountManager.getAccount().getUid(), new DefaultSubscriber<Entity_V1_Location_Upload_Resp>(){
                        @Override
                        public void onNext(Entity_V1_Location_Upload_Resp entity_v1_location_upload_resp) {
                            super.onNext(entity_v1_location_upload_resp);
                            // Only a successful upload stores the server's interval and the
                            // current time in milliseconds in app preferences. An error stores
                            // nothing.
                            int update_interval = entity_v1_location_upload_resp.getUpdate_interval();
                            SPTools.getAppSP().put("social_location_update_interval", update_interval);
                            SPTools.getAppSP().put("social_location_update_time", System.currentTimeMillis());//上传时间
                            LogUtil.d("ming LOCATION_UPDATE_INTERVAL:" + update_interval);
                        }});

                    // The guard is cleared as soon as the upload is submitted, without waiting for
                    // its response, so the next call can start a new request.
                    locationRequest = null;
                });
                locationRequest.start();
            });
        }
    }

    /**
     * Only a successful response reaches the view. Errors are handled by DefaultSubscriber alone.
     */
    public void obtainRemark(long userId) {
        repository.obtainRemark(userId, new DefaultSubscriber<ReMarkEntity>() {
            @Override
            public void onNext(ReMarkEntity reMarkEntity) {
                super.onNext(reMarkEntity);
                if (isAvailableView()) mView.showNickName(reMarkEntity.getName());
            }
        });
    }

    /**
     * The view gets success() or fail() depending on the outcome. No loading state is shown for
     * this request.
     */
    public void postRemarkSet(long userId, String name) {
        repository.postRemarkSet(userId, name, new DefaultSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                if (isAvailableView()) mView.success();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isAvailableView()) mView.fail();
            }
        });
    }
}
