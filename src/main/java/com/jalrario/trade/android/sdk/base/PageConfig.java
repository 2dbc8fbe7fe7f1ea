package com.jalrario.trade.android.sdk.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/** What a trade page shows in its title bar: title, back button, right-hand buttons, and whether pull-to-refresh is off. */
public class PageConfig implements Parcelable {

    /** The value of an int setting that nobody set. */
    public static final int UNSET = Integer.MIN_VALUE;

    private String defaultTitle;
    private String[] titleBarButtons;
    private String backButtonText;
    private int backButtonIconResId = UNSET;
    private boolean disableRefresh;

    public PageConfig() {
    }

    protected PageConfig(Parcel in) {
        defaultTitle = in.readString();
        titleBarButtons = in.createStringArray();
        backButtonText = in.readString();
        backButtonIconResId = in.readInt();
        disableRefresh = in.readByte() != 0;
    }

    public static boolean hasSetValue(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean hasSetValue(int value) {
        return value != UNSET;
    }

    public static boolean hasSetValue(float value) {
        return value != UNSET;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String[] getTitleBarButtons() {
        return titleBarButtons;
    }

    public void setTitleBarButtons(String[] titleBarButtons) {
        this.titleBarButtons = titleBarButtons;
    }

    public String getBackButtonText() {
        return backButtonText;
    }

    public int getBackButtonIconResId() {
        return backButtonIconResId;
    }

    public boolean isDisableRefresh() {
        return disableRefresh;
    }

    public void setDisableRefresh(boolean disableRefresh) {
        this.disableRefresh = disableRefresh;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultTitle);
        dest.writeStringArray(titleBarButtons);
        dest.writeString(backButtonText);
        dest.writeInt(backButtonIconResId);
        dest.writeByte((byte) (disableRefresh ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PageConfig> CREATOR = new Creator<PageConfig>() {
        @Override
        public PageConfig createFromParcel(Parcel in) {
            return new PageConfig(in);
        }

        @Override
        public PageConfig[] newArray(int size) {
            return new PageConfig[size];
        }
    };
}
