/*
 * Wraps the location SDK callback so subclasses see one result: a located fix goes to
 * onLocationSucceed, while an error first restarts the owning service once and only a second error
 * reaches onLocationFailed. The service is held weakly and must be set first; by default the
 * listener unregisters itself from it after either result.
 */
package com.ixvirio.app.sdk.baidu;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dorrotro.lib.log.LogUtil;

import java.lang.ref.WeakReference;

public abstract class BDLocationDataListener extends BDAbstractLocationListener {
    /**
     * Cleared on the first error and never reset, so each listener instance retries at most once.
     */
    private boolean mIsFirstFailed = true;
    private boolean mOnlyOnce = true;
    private WeakReference<LocationService> mLocationServiceRef;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        switch (bdLocation.getLocType()) {
            case BDLocation.TypeNetWorkLocation:
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeOffLineLocation:
                onLocationSucceed(bdLocation);
                autoUnregisterSelf();
                break;
            default:
                // 首次失败时重启定位再试一次
                if (mIsFirstFailed && null != mLocationServiceRef.get()) {
                    mIsFirstFailed = false;
                    mLocationServiceRef.get().restart();
                } else {
                    onLocationFailed(bdLocation.getLocType(), bdLocation.getLocTypeDescription());
                    autoUnregisterSelf();
                }
                break;
        }

        LogUtil.d("onReceiveLocation LocType = {} locTypeDesc = {} ", bdLocation.getLocType(), bdLocation.getLocTypeDescription());
    }

    /**
     * 主动调用 反注册
     */
    private void autoUnregisterSelf() {
        if (this.mOnlyOnce && null != mLocationServiceRef.get()) {
            mLocationServiceRef.get().unregisterListener(this);
        }
    }

    void setLocationService(LocationService locationService) {
        mLocationServiceRef = new WeakReference<LocationService>(locationService);
    }

    /**
     * Passing false keeps the listener registered after a result, so later fixes keep being
     * delivered.
     */
    void setOnlyOnce(boolean onlyOnce) {
        this.mOnlyOnce = onlyOnce;
    }

    public abstract void onLocationFailed(int locType, String locTypeDesc);

    public abstract void onLocationSucceed(BDLocation location);


    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        // Diagnostics are logged only after the single retry has been used, not before the first
        // error.
        if (!mIsFirstFailed) {
            LogUtil.e(true, "locType = {} diagnosticMessage = {}", locType, diagnosticMessage);
        }
    }

}
