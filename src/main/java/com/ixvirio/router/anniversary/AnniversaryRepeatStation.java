/*
 * Carries a single int repeat setting to the page that picks how often a schedule repeats. The
 * value can come from the chained setter, a Bundle or a URI parameter, and saveDataToBundle writes
 * it under the key that setDataFromBundle reads.
 */
package com.ixvirio.router.anniversary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * @Description 选择日程重复频率
 */
public class AnniversaryRepeatStation extends BaseStation {
    /**
     * Defaults to 0. The setter, the Bundle and the URI all accept any int without checking its
     * range.
     */
    private int repeat = 0;

    /**
     * @param repeat 重复频率
     * @return.
     */
    public AnniversaryRepeatStation setRepeat(int repeat) {
        this.repeat = repeat;
        return this;
    }

    public int getRepeat() {
        return repeat;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // A Bundle without "repeat" keeps the current value; for example, a value of 3 set earlier
        // survives an empty Bundle.
        repeat = bundle.getInt("repeat", repeat);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser mParamsParser) {
        super.setDataFromUri(uri, mParamsParser);
        repeat = mParamsParser.optInt("repeat", repeat);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle dataBundle) {
        super.saveDataToBundle(dataBundle);
        dataBundle.putInt("repeat", repeat);
    }

    /**
     * Creates an empty station, with repeat at 0, and restores it from the Parcel through
     * setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<AnniversaryRepeatStation>() {
        @Override
        public AnniversaryRepeatStation createFromParcel(Parcel in) {
            AnniversaryRepeatStation station = new AnniversaryRepeatStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public AnniversaryRepeatStation[] newArray(int size) {
            return new AnniversaryRepeatStation[size];
        }
    };
}
