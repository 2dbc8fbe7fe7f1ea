/*
 * Parcelable description of a React page to open: module name, query bundle, title, native bar
 * switch and a PageConfig. It travels inside an intent extra. The Parcel constructor must read the
 * fields in exactly the order that writeToParcel writes them, or every later field is misread.
 */
package com.jalrario.trade.android.sdk.navigation.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.base.PageConfig;

public class ReactPageEntity implements Parcelable {

    /**
     * Default module name; setModule keeps it whenever it is given null or an empty string.
     */
    private String module = "react-trade";
    private Bundle query = null;
    private String title = "";
    private boolean hasNativeBar = true;

    public ReactPageEntity() {

    }

    protected ReactPageEntity(Parcel in) {
        module = in.readString();
        // The Bundle and PageConfig are read with this class's loader so that their contents can
        // be unmarshalled in the receiving process.
        query = in.readBundle(getClass().getClassLoader());
        title = in.readString();
        // The flag travels as a byte written in writeToParcel; any nonzero byte reads back as
        // true.
        hasNativeBar = in.readByte() != 0;
        pageConfig = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<ReactPageEntity> CREATOR = new Creator<ReactPageEntity>() {
        @Override
        public ReactPageEntity createFromParcel(Parcel in) {
            return new ReactPageEntity(in);
        }

        @Override
        public ReactPageEntity[] newArray(int size) {
            return new ReactPageEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is module, query, title, native bar byte, page config. The constructor above
        // mirrors this order.
        parcel.writeString(module);
        parcel.writeBundle(query);
        parcel.writeString(title);
        parcel.writeByte((byte) (hasNativeBar ? 1 : 0));
        parcel.writeParcelable(pageConfig, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        // A null or empty name is ignored, so this setter can never make module empty.
        if (!TextUtils.isEmpty(module)) {
            this.module = module;
        }
    }

    public Bundle getQuery() {
        return query;
    }

    public void setQuery(Bundle query) {
        this.query = query;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasNativeBar() {
        return hasNativeBar;
    }

    public void setHasNativeBar(boolean hasNativeBar) {
        this.hasNativeBar = hasNativeBar;
    }

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public void setPageConfig(PageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    /**
     * This field is declared after the accessors, but it is still written last and read last in
     * the parcel.
     */
    private PageConfig pageConfig = null;

}
