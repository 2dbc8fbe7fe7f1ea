/*
 * Concrete station that carries display fields on top of the animation codes: source, title, left
 * button text and left button type. Each field follows the same round trip as its parent's fields.
 * saveDataToBundle writes it, and it is read back from a bundle or a URI. CREATOR restores it from
 * a parcel.
 */
package com.ixvirio.router;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.uriparam.UriParamsParser;

public class BaseStation extends AnimalStation {

    private String from;

    public BaseStation setFrom(String from) {
        this.from = from;
        return this;
    }

    public String getFrom() {
        return from;
    }

    private String title;

    public BaseStation setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    private String leftButtonText;

    public BaseStation setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    /**
     * 0 is the type used when neither a setter, a bundle nor a URI supplies one.
     */
    private int leftButtonType = 0;

    public BaseStation setLeftButtonType(int leftButtonType) {
        this.leftButtonType = leftButtonType;
        return this;
    }

    public int getLeftButtonType() {
        return leftButtonType;
    }

    @CallSuper
    @Override
    public void setDataFromBundle(Bundle bundle) {
        // The parent state is read first, so path, URI and animation codes are in place before
        // these fields.
        super.setDataFromBundle(bundle);
        // The current value is the fallback, so a bundle without the key leaves a value from
        // setFrom or setTitle untouched.
        from = bundle.getString("from", from);
        title = bundle.getString("title", title);
        leftButtonText = bundle.getString("leftButtonText", leftButtonText);
        leftButtonType = bundle.getInt("leftButtonType", leftButtonType);
    }

    @CallSuper
    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // The same fallback rule applies to URI parameters, so values absent from the URI keep
        // what the setters stored.
        from = paramsParser.optString("from", from);
        title = paramsParser.optString("title", title);
        leftButtonText = paramsParser.optString("leftButtonText", leftButtonText);
        leftButtonType = paramsParser.optInt("leftButtonType", leftButtonType);
    }

    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putString("from", from);
        bundle.putString("title", title);
        bundle.putString("leftButtonText", leftButtonText);
        bundle.putInt("leftButtonType", leftButtonType);
    }

    @Override
    public BaseStation addIntentFlags(int flags) {
        super.addIntentFlags(flags);
        return this;
    }

    /**
     * Reading mirrors Station.writeToParcel: an empty station is built and the parcelled bundle is
     * unpacked into it. If a URI was saved, this also rebuilds the URI parser.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<BaseStation>() {
        @Override
        public BaseStation createFromParcel(Parcel in) {
            BaseStation station = new BaseStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public BaseStation[] newArray(int size) {
            return new BaseStation[size];
        }
    };
}
