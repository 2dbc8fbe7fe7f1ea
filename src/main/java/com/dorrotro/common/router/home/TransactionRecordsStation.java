/*
 * Carries two boolean flags as route parameters for a base-station navigation target. Both are
 * read from a Bundle or URI query under their key constants, each falling back to the value
 * already held. They are always written back to a Bundle together, so a receiving station sees
 * explicit false values rather than missing keys.
 */
package com.dorrotro.common.router.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class TransactionRecordsStation extends BaseStation {
    public static final String PARAM_BOOLEAN_IS_GOLD = "isGold"; // 是否金币
    public static final String PARAM_BOOLEAN_IS_BEANS = "isBeans"; // 是否豆子
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<TransactionRecordsStation>() {
        @Override
        public TransactionRecordsStation createFromParcel(Parcel in) {
            TransactionRecordsStation station = new TransactionRecordsStation();
            station.setDataFromParcel(in);
            return station;
        }

        @Override
        public TransactionRecordsStation[] newArray(int size) {
            return new TransactionRecordsStation[size];
        }
    };

    /**
     * The two flags are independent: nothing in this class stops both being true, or both false,
     * at once.
     */
    private boolean isGold;
    private boolean isBeans;

    public TransactionRecordsStation() {
		super();
	}

    public TransactionRecordsStation setIsGold(boolean isGold) {
        this.isGold = isGold;
        return this;
    }

    public boolean getIsGold() {
        return this.isGold;
    }

    public TransactionRecordsStation setIsBeans(boolean isBeans) {
        this.isBeans = isBeans;
        return this;
    }

    public boolean getIsBeans() {
        return this.isBeans;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);
        // getBoolean returns the current flag when the key is missing, so reading an empty Bundle
        // into a fresh station leaves both flags false.
        this.isGold = bundle.getBoolean(PARAM_BOOLEAN_IS_GOLD, this.isGold);
        this.isBeans = bundle.getBoolean(PARAM_BOOLEAN_IS_BEANS, this.isBeans);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
        super.setDataFromUri(uri, paramsParser);
        this.isGold = paramsParser.optBoolean(PARAM_BOOLEAN_IS_GOLD, this.isGold);
        this.isBeans = paramsParser.optBoolean(PARAM_BOOLEAN_IS_BEANS, this.isBeans);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);
        bundle.putBoolean(PARAM_BOOLEAN_IS_GOLD, this.isGold);
        bundle.putBoolean(PARAM_BOOLEAN_IS_BEANS, this.isBeans);
    }
}
