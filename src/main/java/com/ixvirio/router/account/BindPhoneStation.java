/*
 * Carries the arguments for the bind-phone page: whether a password check comes first, and an
 * optional station to open once binding finishes. Values come in through the chained setters, a
 * Bundle or URI parameters. saveDataToBundle writes them back under the same keys that
 * setDataFromBundle reads, so the two sets of keys must stay identical. The CREATOR rebuilds an
 * instance from a Parcel through the inherited setDataFromParcel.
 */
package com.ixvirio.router.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * 绑定手机
 */
public class BindPhoneStation extends BaseStation {
    /**
     * Starts as true, so a caller that never sets it, and a Bundle without the key, both get the
     * password check.
     */
    private boolean needCheckPassword = true;
    private Parcelable finishJumpStation;

    /**
     * @param need 默认为true. 是否需要检查密码再进入绑定页面
     * @return.
     */
    public BindPhoneStation setNeedCheckPassword(boolean need) {
        needCheckPassword = need;
        return this;
    }

    public boolean getNeedCheckPassword() {
        return needCheckPassword;
    }

    /**
     * 完成绑定后跳转到的页面
     *
     * @param finishJumpStation 完成后要跳转的Station
     * @return.
     */
    public BindPhoneStation setFinishJumpStation(Parcelable finishJumpStation) {
        this.finishJumpStation = finishJumpStation;
        return this;
    }

    public Parcelable getFinishJumpStation() {
        return finishJumpStation;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        needCheckPassword = bundle.getBoolean("needCheckPassword", needCheckPassword);
        // getParcelable is called with no fallback, so a Bundle without this key sets the field to
        // null even if a setter filled it earlier.
        finishJumpStation = bundle.getParcelable("finishJumpStation");
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        // Only the boolean is read from a URI; finishJumpStation keeps whatever value it already
        // had.
        needCheckPassword = mParamsParser.optBoolean("needCheckPassword", needCheckPassword);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        dataBundle.putBoolean("needCheckPassword", needCheckPassword);
        dataBundle.putParcelable("finishJumpStation", finishJumpStation);
    }

    /**
     * Android looks up this static CREATOR when unparcelling: it makes an empty station, then lets
     * setDataFromParcel fill it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<BindPhoneStation>() {
        @Override
        public BindPhoneStation createFromParcel(Parcel in) {
            BindPhoneStation station = new BindPhoneStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public BindPhoneStation[] newArray(int size) {
            return new BindPhoneStation[size];
        }
    };
}
