/*
 * Carries one Serializable and three numbers for a BaseStation route: person_info, person_id,
 * image_index and aspect_ratio. The numbers travel through a Bundle and URI parameters,
 * person_info through the Bundle only, and the Parcel through the base class. Every read runs the
 * base class first and then overlays these keys, and saveDataToBundle writes all four under the
 * same strings.
 */
package com.ixvirio.router.singleton;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

/**
 * PersonInfoActivity路由站
 */
public class PersonInfoStation extends BaseStation {

    /**
     * Creates an empty station, with aspect_ratio 1.0f and the other fields 0 or null, then lets
     * the base setDataFromParcel read the Parcel.
     */
    public static final android.os.Parcelable.Creator CREATOR = new android.os.Parcelable.Creator<PersonInfoStation>() {
        @Override
        public PersonInfoStation createFromParcel(Parcel in) {
            PersonInfoStation station = new PersonInfoStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public PersonInfoStation[] newArray(int size) {
            return new PersonInfoStation[size];
        }
    };

    //PersonInfoStation的所有成员字段
    private java.io.Serializable person_info;
    private long person_id;
    private int image_index;
    /**
     * Starts at 1.0f, not 0, so it stays 1.0f when no aspect_ratio key is read; person_id and
     * image_index start at 0.
     */
    private float aspect_ratio = 1.0f;


    /**
     * Every setter returns this, e.g. new PersonInfoStation().setPersonId(id).setImageIndex(2).
     */
    public PersonInfoStation setPersonInfo(java.io.Serializable value) {
        this.person_info = value;
        return this;
    }

    public java.io.Serializable getPersonInfo() {
        return person_info;
    }


    public PersonInfoStation setPersonId(long value) {
        this.person_id = value;
        return this;
    }

    public long getPersonId() {
        return person_id;
    }


    public PersonInfoStation setImageIndex(int value) {
        this.image_index = value;
        return this;
    }

    public int getImageIndex() {
        return image_index;
    }


    public PersonInfoStation setAspectRatio(float value) {
        this.aspect_ratio = value;
        return this;
    }

    public float getAspectRatio() {
        return aspect_ratio;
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

        // No default exists for getSerializable, so a missing person_info becomes null, while the
        // three numbers below keep their current values when their keys are missing.
        person_info = bundle.getSerializable("person_info");
        // E.g. a Bundle holding only person_id 42L sets person_id to 42 and leaves image_index 0
        // and aspect_ratio 1.0f on a new station.
        person_id = bundle.getLong("person_id", person_id);
        image_index = bundle.getInt("image_index", image_index);
        aspect_ratio = bundle.getFloat("aspect_ratio", aspect_ratio);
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
        super.setDataFromUri(uri, parser);

        // person_info is not read from the URI; each number passes its current value to the parser
        // as fallback.
        person_id = parser.optLong("person_id", person_id);
        image_index = parser.optInt("image_index", image_index);
        aspect_ratio = parser.optFloat("aspect_ratio", aspect_ratio);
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

        // All four keys are written on every save, null and default values included, so
        // setDataFromBundle on the result finds every key.
        bundle.putSerializable("person_info", person_info);
        bundle.putLong("person_id", person_id);
        bundle.putInt("image_index", image_index);
        bundle.putFloat("aspect_ratio", aspect_ratio);
    }
}
