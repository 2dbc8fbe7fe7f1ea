package com.ixvirio.app.presentation.home.party.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The party home's room categories. Each category's banners are handed to its list page as
 * parcelable extras.
 */
public class PartyRoomTabsEntity {

    public static class TabList {

        public static class Banners implements Parcelable {
            private String img;
            private String jump;

            public String getImg() {
                return img;
            }

            public String getJump() {
                return jump;
            }

            protected Banners(Parcel in) {
                img = in.readString();
                jump = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(img);
                dest.writeString(jump);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Banners> CREATOR = new Creator<Banners>() {
                @Override
                public Banners createFromParcel(Parcel in) {
                    return new Banners(in);
                }

                @Override
                public Banners[] newArray(int size) {
                    return new Banners[size];
                }
            };
        }
    }
}
