/*
 * Parcelable page entity that carries no data. Both the write and read sides are empty, so an
 * instance rebuilt from a Parcel is always a new blank object.
 */
package com.jalrario.trade.android.sdk.navigation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WebPageEntity implements Parcelable {

    public WebPageEntity() {
    }

    protected WebPageEntity(Parcel in) {
    }

    /**
     * Android looks up this static field by name to recreate WebPageEntity instances and arrays.
     */
    public static final Creator<WebPageEntity> CREATOR = new Creator<WebPageEntity>() {
        @Override
        public WebPageEntity createFromParcel(Parcel in) {
            return new WebPageEntity(in);
        }

        @Override
        public WebPageEntity[] newArray(int size) {
            return new WebPageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }
}
