package com.dorrotro.common.router.localalbum;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;

/**
 * Route to the image crop page; it carries only the common station values.
 */
public class CropImageStation extends BaseStation {

    public static final Parcelable.Creator<CropImageStation> CREATOR = new Parcelable.Creator<CropImageStation>() {
        @Override
        public CropImageStation createFromParcel(Parcel in) {
            CropImageStation station = new CropImageStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public CropImageStation[] newArray(int size) {
            return new CropImageStation[size];
        }
    };
}
