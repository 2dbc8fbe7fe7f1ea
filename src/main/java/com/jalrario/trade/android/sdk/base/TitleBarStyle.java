package com.jalrario.trade.android.sdk.base;

import android.os.Parcel;
import android.os.Parcelable;

/** The app-wide look of the trade pages' title bar; a value left at PageConfig.UNSET keeps the layout's own. */
public class TitleBarStyle implements Parcelable {

    private int titleBarBackgroundColor = PageConfig.UNSET;
    private int titleBarHeight = PageConfig.UNSET;
    private int titleTextColor = PageConfig.UNSET;
    private float titleTextSize = PageConfig.UNSET;
    private int backButtonIconResId = PageConfig.UNSET;
    private String backButtonText;
    private float buttonSize = PageConfig.UNSET;
    private int buttonColor = PageConfig.UNSET;

    public TitleBarStyle() {
    }

    protected TitleBarStyle(Parcel in) {
        titleBarBackgroundColor = in.readInt();
        titleBarHeight = in.readInt();
        titleTextColor = in.readInt();
        titleTextSize = in.readFloat();
        backButtonIconResId = in.readInt();
        backButtonText = in.readString();
        buttonSize = in.readFloat();
        buttonColor = in.readInt();
    }

    public int getTitleBarBackgroundColor() {
        return titleBarBackgroundColor;
    }

    public int getTitleBarHeight() {
        return titleBarHeight;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public int getBackButtonIconResId() {
        return backButtonIconResId;
    }

    public String getBackButtonText() {
        return backButtonText;
    }

    public float getButtonSize() {
        return buttonSize;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleBarBackgroundColor);
        dest.writeInt(titleBarHeight);
        dest.writeInt(titleTextColor);
        dest.writeFloat(titleTextSize);
        dest.writeInt(backButtonIconResId);
        dest.writeString(backButtonText);
        dest.writeFloat(buttonSize);
        dest.writeInt(buttonColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TitleBarStyle> CREATOR = new Creator<TitleBarStyle>() {
        @Override
        public TitleBarStyle createFromParcel(Parcel in) {
            return new TitleBarStyle(in);
        }

        @Override
        public TitleBarStyle[] newArray(int size) {
            return new TitleBarStyle[size];
        }
    };
}
