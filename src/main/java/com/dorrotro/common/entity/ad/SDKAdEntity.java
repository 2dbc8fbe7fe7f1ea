/*
 * Holds an ad configuration: two long timestamps, a skip flag and a list of slot entries, each
 * with a unit id, platform and sub type. Both the outer class and its nested ListBean implement
 * Parcelable so instances can travel in Android Parcels. The outer class writes its own fields,
 * then leaves the list to ListBean's writeToParcel and CREATOR. Every write and read path must
 * keep the same field order, because a Parcel stores values by position.
 */
package com.dorrotro.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.lib.log.LogUtil;

import java.util.List;

public class SDKAdEntity implements Parcelable {
    private long next_update_ts;
    private long sdk_tacits_indate;
    private boolean skip_screen;
    private List<ListBean> list;

    public long getNext_update_ts() {
        return next_update_ts;
    }

    public void setNext_update_ts(long next_update_ts) {
        this.next_update_ts = next_update_ts;
    }

    public long getSdk_tacits_indate() {
        return sdk_tacits_indate;
    }

    public void setSdk_tacits_indate(long sdk_tacits_indate) {
        this.sdk_tacits_indate = sdk_tacits_indate;
    }

    public boolean isSkip_screen() {
        return skip_screen;
    }

    public void setSkip_screen(boolean skip_screen) {
        this.skip_screen = skip_screen;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public SDKAdEntity() {
    }

    @Override
    public String toString() {
        return "SDKAdEntity{" +
                "next_update_ts=" + next_update_ts +
                ", sdk_tacits_indate=" + sdk_tacits_indate +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order next_update_ts, sdk_tacits_indate, skip_screen, list.
        // readFromParcel and the Parcel constructor read in this exact order, so any change here
        // must be mirrored in both.
        dest.writeLong(this.next_update_ts);
        dest.writeLong(this.sdk_tacits_indate);
        // The flag is written as a byte, 1 for true and 0 for false. Readers treat any nonzero
        // byte as true.
        dest.writeByte(this.skip_screen ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count and then each element through ListBean.writeToParcel. A
        // null list is written as count -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.list);
    }

    /**
     * Refills an existing instance instead of creating a new one. It reads the same sequence as
     * the protected constructor and replaces all four fields.
     */
    public void readFromParcel(Parcel source) {
        this.next_update_ts = source.readLong();
        this.sdk_tacits_indate = source.readLong();
        this.skip_screen = source.readByte() != 0;
        this.list = source.createTypedArrayList(ListBean.CREATOR);
    }

    protected SDKAdEntity(Parcel in) {
        this.next_update_ts = in.readLong();
        this.sdk_tacits_indate = in.readLong();
        this.skip_screen = in.readByte() != 0;
        this.list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Android unmarshals Parcelables through this public static CREATOR field. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<SDKAdEntity> CREATOR = new Parcelable.Creator<SDKAdEntity>() {
        @Override
        public SDKAdEntity createFromParcel(Parcel source) {
            return new SDKAdEntity(source);
        }

        @Override
        public SDKAdEntity[] newArray(int size) {
            return new SDKAdEntity[size];
        }
    };

    public static class ListBean implements Parcelable {

        private String unitid;
        private int platform;
        private int sub_type;

        public String getUnitid() {
            return unitid;
        }

        public void setUnitid(String unitid) {
            this.unitid = unitid;
        }

        public int getPlatform() {
            return platform;
        }

        public void setPlatform(int platform) {
            // Every setPlatform call logs the value before storing it. The three-argument
            // constructor and the Parcel constructor assign platform directly and do not log.
            LogUtil.d("setPlatform: pl={}",platform);
            this.platform = platform;
        }

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as string, int, int, and ListBean(Parcel) reads unitid, platform
            // and sub_type back in that order.
            dest.writeString(this.unitid);
            dest.writeInt(this.platform);
            dest.writeInt(this.sub_type);
        }

        public ListBean() {
        }

        public ListBean(String unitid, int platform, int sub_type) {
            this.unitid = unitid;
            this.platform = platform;
            this.sub_type = sub_type;
        }

        protected ListBean(Parcel in) {
            this.unitid = in.readString();
            this.platform = in.readInt();
            this.sub_type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

    }
}
