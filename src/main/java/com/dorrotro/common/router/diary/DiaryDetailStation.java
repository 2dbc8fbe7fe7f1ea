/*
 * Carries a diary id, a Parcelable diary model and a type code (TYPE_SHOW by default) for routing
 * to the diary detail screen. The Bundle and URI readers apply these over the base station's data,
 * saveDataToBundle writes them back under the same keys, and CREATOR rebuilds the station from a
 * Parcel.
 */
package com.dorrotro.common.router.diary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

/**
 * 日记详情跳转Model
 */
public class DiaryDetailStation extends BaseStation {
    /**
     * Codes held in type; setType accepts any int, not only these three.
     */
    public static final int TYPE_SHOW = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT = 2;

    public static final String PARAM_LONG_ID = "id";
    public static final String PARAM_PARCELABLE_DIARY_MODEL = "diaryModel";
    public static final String PARAM_INT_TYPE = "type";

    private long id;
    /**
     * Only a Bundle can carry this model; the URI reader never sets it.
     */
    private Parcelable diaryModel;
    private int type = TYPE_SHOW;

    public DiaryDetailStation setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return this.id;
    }

    public DiaryDetailStation setDiaryModel(Parcelable model) {
        this.diaryModel = model;
        return this;
    }

    public Parcelable getDiaryModel() {
        return this.diaryModel;
    }

    public DiaryDetailStation setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return this.type;
    }


    @Override
    public void setDataFromBundle(Bundle data) {
        super.setDataFromBundle(data);
        this.id = data.getLong(PARAM_LONG_ID, this.id);
        // No fallback here: a Bundle without "diaryModel" sets the model to null, even if
        // setDiaryModel was called before.
        this.diaryModel = data.getParcelable(PARAM_PARCELABLE_DIARY_MODEL);
        this.type = data.getInt(PARAM_INT_TYPE, this.type);
    }

    @Override
    public void setDataFromUri(Uri uriParam, UriParamsParser parser) {
        super.setDataFromUri(uriParam, parser);
        this.id = parser.optLong(PARAM_LONG_ID, this.id);
        // Only id and type are read from a URI, each with its current value as the fallback;
        // diaryModel keeps whatever it held.
        this.type = parser.optInt(PARAM_INT_TYPE, this.type);
    }


    protected void saveDataToBundle(Bundle data) {
        super.saveDataToBundle(data);
        data.putLong(PARAM_LONG_ID, this.id);
        // A null model is written as a null mapping and read back as null.
        data.putParcelable(PARAM_PARCELABLE_DIARY_MODEL, this.diaryModel);
        data.putInt(PARAM_INT_TYPE, this.type);
    }


    /**
     * Builds a new instance with id 0, a null model and TYPE_SHOW before setDataFromParcel runs.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<DiaryDetailStation>() {

        @Override
        public DiaryDetailStation createFromParcel(Parcel source) {
            DiaryDetailStation station = new DiaryDetailStation();
            station.setDataFromParcel(source);
            return station;
        }

        @Override
        public DiaryDetailStation[] newArray(int size) {
            return new DiaryDetailStation[size];
        }
    };
}
