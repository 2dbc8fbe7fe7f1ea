/*
 * Holds a banner's visibility flag and URL, and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.ixvirio.app.data.entity.university;

import android.os.Parcel;
import android.os.Parcelable;

public class UniversityLessonBannerEntity implements Parcelable {

    private boolean is_show;

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the boolean as an int, 1 or 0, and writes it before the URL; the Parcel
        // constructor reads the values back in exactly this order.
        dest.writeInt(is_show ? 1 : 0);
        dest.writeString(this.url);
    }

    public UniversityLessonBannerEntity() {
    }

    protected UniversityLessonBannerEntity(Parcel in) {
        // Any positive int reads as true, so the 1 written for a shown banner restores true and 0
        // restores false.
        this.is_show = in.readInt() > 0;
        this.url = in.readString();
    }

    public static final Creator<UniversityLessonBannerEntity> CREATOR = new Creator<UniversityLessonBannerEntity>() {
        @Override
        public UniversityLessonBannerEntity createFromParcel(Parcel source) {
            return new UniversityLessonBannerEntity(source);
        }

        @Override
        public UniversityLessonBannerEntity[] newArray(int size) {
            return new UniversityLessonBannerEntity[size];
        }
    };
}
