/*
 * Carries a diary entry's id, an optional Parcelable model and an integer type between screens, on
 * top of the state kept by BaseStation. Values come in through the chained setters, a Bundle or
 * URI parameters. They go out through saveDataToBundle, which writes the same keys that
 * setDataFromBundle reads. CREATOR rebuilds an instance from a Parcel by building an empty one and
 * delegating to the base class.
 */
package com.ixvirio.router.diary;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class DiaryDetailStation extends BaseStation {
    private long id;
    private Parcelable diaryModel;
    /**
     * Starts at 0, and both read paths pass the current value as the fallback, so 0 survives when
     * neither source supplies a type.
     */
    private int type = 0;

    public long getId() {
        return id;
    }

    public DiaryDetailStation setDiaryModel(Parcelable diaryModel) {
        this.diaryModel = diaryModel;
        return this;
    }

    public Parcelable getDiaryModel() {
        return diaryModel;
    }


    public DiaryDetailStation setType(int type) {
		this.type = type;
		return this;
	}

    public int getType() {
		return type;
	}

    @Override
    @CallSuper
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        id = bundle.getLong("id", id);
        // No fallback is passed, so a Bundle without "diaryModel" sets the field to null, while a
        // missing id or type keeps its current value.
        diaryModel = bundle.getParcelable("diaryModel");  
        type = bundle.getInt("type", type);
               
    }
    
    @Override
    @CallSuper
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        id = paramsParser.optLong("id", id);  
        type = paramsParser.optInt("type", type); 
               
    }

    @Override
    @CallSuper
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putLong("id", id);
        bundle.putParcelable("diaryModel", diaryModel);
        bundle.putInt("type", type);
        
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator<DiaryDetailStation>() {
        @Override
        public DiaryDetailStation createFromParcel(Parcel in) {
            DiaryDetailStation instance = new DiaryDetailStation();
            instance.setDataFromParcel(in);
            return instance;
        }

        @Override
        public DiaryDetailStation[] newArray(int size) {
            return new DiaryDetailStation[size];
        }
    };
}
