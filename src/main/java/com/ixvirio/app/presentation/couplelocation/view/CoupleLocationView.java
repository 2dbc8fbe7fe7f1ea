/*
 * Declares the callbacks a screen receives for map index loading, fetching and uploading GPS data,
 * permission setting and showing or hiding a loading indicator. It also nests an adapter whose
 * methods are all empty, so a screen can override only the callbacks it needs.
 */
package com.ixvirio.app.presentation.couplelocation.view;

import com.ixvirio.app.presentation.couplelocation.repository.entity.Entity_V1_Map_Index_Resp;

public interface CoupleLocationView {

    void onMapIndexSuccess(Entity_V1_Map_Index_Resp response);

    /**
     * Failure is reported with two flags rather than an exception, unlike onUploadGpsDataFail,
     * which receives the Throwable.
     */
    void onMapIndexFail(boolean isCheckGpsUpload, boolean isCheckCouplePermission);

    void hideLoading();

    void showLoading();

    //获取GPS数据成功
    void onMapGetLocationSuccess(String longitude, String latitude, String address);

    //上传GPS数据成功
    void onUploadGpsDataSuccess(boolean isReUpload, int uploadModelMaskValue, boolean isShowTimeout);

    /**
     * Carries the same three upload values as onUploadGpsDataSuccess plus the error, so the screen
     * sees the same upload context on both outcomes.
     */
    void onUploadGpsDataFail(Throwable e, boolean isReUpload, int uploadModelMaskValue, boolean isShowTimeout);

    void onSetPermissionSuccess();

    /**
     * Every method here is empty, so any callback a subclass does not override is silently
     * ignored.
     */
    class AbsCoupleLocationView implements CoupleLocationView {

        @Override
        public void onMapIndexSuccess(Entity_V1_Map_Index_Resp response) {

        }

        @Override
        public void onMapIndexFail(boolean isCheckGpsUpload, boolean isCheckCouplePermission) {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void onMapGetLocationSuccess(String longitude, String latitude, String address) {

        }

        @Override
        public void onUploadGpsDataSuccess(boolean isReUpload, int uploadModelMaskValue, boolean isShowTimeout) {

        }

        @Override
        public void onUploadGpsDataFail(Throwable e, boolean isReUpload, int uploadModelMaskValue, boolean isShowTimeout) {

        }

        @Override
        public void onSetPermissionSuccess() {

        }
    }
}
