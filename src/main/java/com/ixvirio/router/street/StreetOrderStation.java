/*
 * Describes a navigation target that carries one int order index, starting at 0. The index can be
 * set by the chained setter, by a Bundle or by a URI query under "orderIndex", and it is saved to
 * a Bundle under the same key. Each override runs its superclass version before touching the
 * index.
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

public class StreetOrderStation extends BaseStation {
	private int orderIndex = 0;
	public StreetOrderStation setOrderIndex(int orderIndex){
		this.orderIndex = orderIndex;
		return this;
	}

	public int getOrderIndex(){
		return orderIndex;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// The field is the fallback, so an absent key keeps the current index.
		this.orderIndex = bundle.getInt("orderIndex", this.orderIndex);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// A URI without "orderIndex" keeps the prior index, for example 0 from the initializer.
		this.orderIndex = paramsParser.optInt("orderIndex", this.orderIndex);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		// The key must match the readers above for the index to survive a round trip.
		bundle.putInt("orderIndex", this.orderIndex);
	}

	/**
	 * Android finds this CREATOR field by name, and it fills the fresh instance via
	 * setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetOrderStation>() {
		@Override
		public StreetOrderStation createFromParcel(Parcel source) {
			StreetOrderStation station = new StreetOrderStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetOrderStation[] newArray(int size) {
			return new StreetOrderStation[size];
		}
	};
}
