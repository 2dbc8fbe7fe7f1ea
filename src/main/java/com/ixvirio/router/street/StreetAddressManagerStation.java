/*
 * Describes a navigation target that carries one selector-mode flag. The flag starts false and can
 * be set by the chained setter, by a Bundle or by a URI query under the key "isSelectorMode", and
 * it is written back to a Bundle under the same key. Each override runs its superclass version
 * first, so the base data is handled before this flag.
 */
package com.ixvirio.router.street;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class StreetAddressManagerStation extends BaseStation {
	private boolean isSelectorMode = false;
	public StreetAddressManagerStation setIsSelectorMode(boolean isSelectorMode){
		this.isSelectorMode = isSelectorMode;
		return this;
	}

	public boolean getIsSelectorMode(){
		return isSelectorMode;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// Passing the field as the default means a Bundle without the key leaves the flag as it
		// was.
		this.isSelectorMode = bundle.getBoolean("isSelectorMode", this.isSelectorMode);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// If the URI has no "isSelectorMode", the flag keeps its prior value, for example false
		// from the initializer.
		this.isSelectorMode = paramsParser.optBoolean("isSelectorMode", this.isSelectorMode);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		// This must use the same key as the two readers above for the flag to survive a round
		// trip.
		bundle.putBoolean("isSelectorMode", this.isSelectorMode);
	}

	/**
	 * Android looks up this CREATOR field to recreate the station, and the fields are then filled
	 * by the inherited setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetAddressManagerStation>() {
		@Override
		public StreetAddressManagerStation createFromParcel(Parcel source) {
			StreetAddressManagerStation station = new StreetAddressManagerStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetAddressManagerStation[] newArray(int size) {
			return new StreetAddressManagerStation[size];
		}
	};
}
