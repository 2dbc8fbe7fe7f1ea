/*
 * Holds a count, two text values and a list of integers, whose first three fields map to JSON keys
 * through Gson annotations and which travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order. getStore splits
 * the integer list into two ranges chosen by a category argument.
 */
package com.ixvirio.app.data.net.forum;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包计数
 */
public class PacketCountEntity implements Parcelable {
    @SerializedName("count")
    private int count = 0;
    @SerializedName("supplement")
    private String supplement = "";
    @SerializedName("explain")
    private String explain = "";
    /**
     * This field starts as null; the Parcel constructor always replaces it with a new list, which
     * may be empty.
     */
    private List<Integer> store = null;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSupplement() {
        return supplement;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the exact order the Parcel constructor reads them: count,
        // supplement, explain, then the list.
        dest.writeInt(this.count);
        dest.writeString(this.supplement);
        dest.writeString(this.explain);
        dest.writeList(this.store);
    }

    public PacketCountEntity(Parcel in) {
        this.count = in.readInt();
        this.supplement = in.readString();
        this.explain = in.readString();
        this.store = new ArrayList<>();
        in.readList(this.store, null);
    }

    /**
     * Category 1 keeps values below 30 unchanged, category 2 keeps values of 30 or more minus 30,
     * and any other category gives an empty list. For example, store [5, 31, 29, 45] gives [5, 29]
     * for 1 and [1, 15] for 2. A new list is built on each call, so the stored list is never
     * modified.
     */
    public List<Integer> getStore(int categoryId) {
        List<Integer> list = new ArrayList<>();
        for (int num : store) {
            if (num < 30 && 1 == categoryId) {
                list.add(num);
            } else if (2 == categoryId && num >= 30) {
                num = num - 30;
                list.add(num);
            }
        }
        return list;
    }

    public void setStore(List<Integer> store) {
        this.store = store;
    }

    /**
     * This creator is used by Android to rebuild objects through the Parcel constructor, and
     * newArray returns an array of nulls.
     */
    public static final Creator<PacketCountEntity> CREATOR = new Creator<PacketCountEntity>() {
        public PacketCountEntity createFromParcel(Parcel source) {
            return new PacketCountEntity(source);
        }

        public PacketCountEntity[] newArray(int size) {
            return new PacketCountEntity[size];
        }
    };
}
