/*
 * Carries a single exchangeSuc flag for a route and moves it between a Bundle, URI query
 * parameters and a Parcel through the BaseStation hooks, with each override calling super before
 * it handles its own key.
 */
package com.dorrotro.common.router.party;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.router.uriparam.UriParamsParser;

public class ScoreRecordStation extends BaseStation {

    public static final String PARAM_BOOLEAN_EXCHANGE_SUC = "exchangeSuc";

    /**
     * Rebuilds an instance from a Parcel by creating it with the no-arg constructor, so
     * exchangeSuc starts false, and then handing the parcel to the inherited setDataFromParcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ScoreRecordStation>() {
        @Override
        public ScoreRecordStation createFromParcel(Parcel source) {
            ScoreRecordStation scoreRecordStation = new ScoreRecordStation();
            scoreRecordStation.setDataFromParcel(source);
            return scoreRecordStation;
        }

        @Override
        public ScoreRecordStation[] newArray(int size) {
            return new ScoreRecordStation[size];
        }
    };

    private boolean exchangeSuc;

    public ScoreRecordStation setExchangeSuc(boolean exchangeSuc) {
        this.exchangeSuc = exchangeSuc;
        return this;
    }

    public boolean getExchangeSuc() {
        return exchangeSuc;
    }

    @Override
    public void setDataFromBundle(Bundle bundle) {
        super.setDataFromBundle(bundle);

        // The current value is passed as the default, so it is kept when the key is absent; a
        // bundle without exchangeSuc leaves an earlier setExchangeSuc call in effect.
        exchangeSuc = bundle.getBoolean(PARAM_BOOLEAN_EXCHANGE_SUC, exchangeSuc);
    }

    @Override
    public void setDataFromUri(Uri uri, UriParamsParser parser) {
        super.setDataFromUri(uri, parser);

        exchangeSuc = parser.optBoolean(PARAM_BOOLEAN_EXCHANGE_SUC, exchangeSuc);
    }

    @Override
    protected void saveDataToBundle(Bundle bundle) {
        super.saveDataToBundle(bundle);

        bundle.putBoolean(PARAM_BOOLEAN_EXCHANGE_SUC, exchangeSuc);
    }
}
