/*
 * Carries one Serializable payload, guide_video, through a Bundle for a BaseStation route. URI
 * parameters and Parcel data are handled only by the base class. setDataFromBundle and
 * saveDataToBundle share the key "guide_video".
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * GuideVideoActivity路由站
 */
public class GuideVideoStation extends BaseStation {

    /**
     * Creates a blank station and lets the base setDataFromParcel read the Parcel; guide_video
     * starts null. newArray only allocates.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<GuideVideoStation>() {
        @Override
        public GuideVideoStation createFromParcel(Parcel in) {
            GuideVideoStation station = new GuideVideoStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public GuideVideoStation[] newArray(int size) {
            return new GuideVideoStation[size];
        }
    };

    //GuideVideoStation的所有成员字段
    private java.io.Serializable guide_video;


    public GuideVideoStation setGuideVideo(java.io.Serializable value) {
        this.guide_video = value;
        return this;
    }

    public java.io.Serializable getGuideVideo() {
        return guide_video;
    }


    /**
     * 从Bundle中解析并生成Station
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // getSerializable takes no default, so a Bundle without the key resets guide_video to
        // null.
        guide_video = bundle.getSerializable("guide_video");
    }

    /**
     * 从{@link Uri}中解析参数并生成Station
     *
     * @param uri    URI对象
     * @param parser URI解析器
     */
    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        // guide_video is not read from the URI; it keeps its current value, null on a new station.
        super.setDataFromUri(uri, parser);
    }

    /**
     * 将路由数据储存到Bundle
     *
     * @param bundle 常规的{@link Bundle}对象
     */
    @CallSuper
    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        // The key is written even when guide_video is null, so reading the Bundle back sets null
        // again.
        bundle.putSerializable("guide_video", guide_video);
    }
}
