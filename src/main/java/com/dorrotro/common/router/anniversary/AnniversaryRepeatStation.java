/*
 * Carries one integer, repeat, for an anniversary repeat route in addition to BaseStation's data.
 * The value is set by a chained setter, a Bundle or a URI query, and saveDataToBundle writes it
 * back under the same key.
 */
package com.dorrotro.common.router.anniversary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class AnniversaryRepeatStation extends BaseStation {

    public static final String PARAM_INT_REPEAT = "repeat";

    public AnniversaryRepeatStation setRepeat(int repeat) {
        this.repeat = repeat;
        return this;
    }

    public int getRepeat() {
        return repeat;
    }

    /**
     * Starts at 0, and each reader passes the current value as fallback, so a Bundle read without
     * "repeat" leaves it unchanged.
     */
    private int repeat = 0;

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        this.repeat = bundle.getInt("repeat", this.repeat);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.repeat = paramsParser.optInt("repeat", this.repeat);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Uses the same key that setDataFromBundle reads, so a Bundle written here and read back
        // restores the value.
        bundle.putInt("repeat", this.repeat);
    }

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
