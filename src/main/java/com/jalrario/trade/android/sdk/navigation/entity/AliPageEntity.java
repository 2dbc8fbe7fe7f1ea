/*
 * Parcelable page entity with no fields. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a Parcel round trip always yields a fresh empty instance.
 */
package com.jalrario.trade.android.sdk.navigation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPageEntity implements Parcelable {

    public AliPageEntity() {
    }

    protected AliPageEntity(Parcel in) {
    }

    /**
     * Android finds CREATOR by this exact static field name when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<AliPageEntity> CREATOR = new Creator<AliPageEntity>() {
        @Override
        public AliPageEntity createFromParcel(Parcel in) {
            return new AliPageEntity(in);
        }

        @Override
        public AliPageEntity[] newArray(int size) {
            return new AliPageEntity[size];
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
