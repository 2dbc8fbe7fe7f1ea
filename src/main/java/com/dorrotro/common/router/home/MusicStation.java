/*
 * Route parameter holder for a jump target and four relationship and origin flags.
 * saveDataToBundle and setDataFromBundle share the same five keys, while setDataFromUri reads only
 * the four booleans and leaves the Parcelable jump target as it was. Each override defers to the
 * inherited version before touching these fields.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class MusicStation extends BaseStation {

    /**
     * 跳转到目标页面
     */
    public static final String PARAM_PARCELABLE_JUMP_STATION = "jumpStation";

    private Parcelable jumpStation;

    public MusicStation setJumpStation(Parcelable jumpStation) {
        this.jumpStation = jumpStation;
        return this;
    }

    public Parcelable getJumpStation() {
        return jumpStation;
    }

    /**
     * 是否为我自己
     */
    public static final String PARAM_BOOLEAN_IS_ME = "isMe";

    /**
     * The four flags all start false and are independent; nothing here makes isMe, isLover and
     * isCircle exclusive, so a caller may set any combination.
     */
    private boolean isMe;

    public MusicStation setIsMe(boolean isMe) {
        this.isMe = isMe;
        return this;
    }

    public boolean getIsMe() {
        return isMe;
    }

    /**
     * 是否是情侣
     */
    public static final String PARAM_BOOLEAN_IS_LOVER = "isLover";

    private boolean isLover;

    public MusicStation setIsLover(boolean isLover) {
        this.isLover = isLover;
        return this;
    }

    public boolean getIsLover() {
        return isLover;
    }

    /**
     * 是否是好友
     */
    public static final String PARAM_BOOLEAN_IS_CIRCLE = "isCircle";

    private boolean isCircle;

    public MusicStation setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
        return this;
    }

    public boolean getIsCircle() {
        return isCircle;
    }

    /**
     * 是否内部点击
     */
    public static final String PARAM_BOOLEAN_IS_INNER_CLICK = "isInnerClick";

    private boolean isInnerClick;

    public MusicStation setIsInnerClick(boolean isInnerClick) {
        this.isInnerClick = isInnerClick;
        return this;
    }

    public boolean getIsInnerClick() {
        return isInnerClick;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // No fallback, so this resets to null when the key is absent, whereas the four flags below
        // keep their current values.
        jumpStation = bundle.getParcelable(PARAM_PARCELABLE_JUMP_STATION);
        isMe = bundle.getBoolean(PARAM_BOOLEAN_IS_ME, isMe);
        isLover = bundle.getBoolean(PARAM_BOOLEAN_IS_LOVER, isLover);
        isCircle = bundle.getBoolean(PARAM_BOOLEAN_IS_CIRCLE, isCircle);
        isInnerClick = bundle.getBoolean(PARAM_BOOLEAN_IS_INNER_CLICK, isInnerClick);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        // Each flag is read with its current value as the fallback; for example, after
        // setIsLover(true), a URI that carries isMe but no isLover key leaves isLover true.
        isMe = paramsParser.optBoolean(PARAM_BOOLEAN_IS_ME, isMe);
        isLover = paramsParser.optBoolean(PARAM_BOOLEAN_IS_LOVER, isLover);
        isCircle = paramsParser.optBoolean(PARAM_BOOLEAN_IS_CIRCLE, isCircle);
        isInnerClick = paramsParser.optBoolean(PARAM_BOOLEAN_IS_INNER_CLICK, isInnerClick);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        // Written first to mirror the read order; Bundle access is by key, so the order itself
        // does not affect restore.
        bundle.putParcelable(PARAM_PARCELABLE_JUMP_STATION, jumpStation);
        bundle.putBoolean(PARAM_BOOLEAN_IS_ME, isMe);
        bundle.putBoolean(PARAM_BOOLEAN_IS_LOVER, isLover);
        bundle.putBoolean(PARAM_BOOLEAN_IS_CIRCLE, isCircle);
        bundle.putBoolean(PARAM_BOOLEAN_IS_INNER_CLICK, isInnerClick);
    }

    /**
     * createFromParcel starts a new instance with all flags false and jumpStation null, and the
     * inherited setDataFromParcel then fills it.
     */
    public static final Parcelable.Creator<MusicStation> CREATOR = new Parcelable.Creator<MusicStation>() {
        @Override
        public MusicStation createFromParcel(Parcel source) {
            MusicStation bean = new MusicStation();
            bean.setDataFromParcel(source);
            return bean;
        }

        @Override
        public MusicStation[] newArray(int size) {
            return new MusicStation[size];
        }
    };
}
