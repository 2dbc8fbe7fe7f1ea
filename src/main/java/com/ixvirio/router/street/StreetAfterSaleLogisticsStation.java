/*
 * Describes a navigation target that carries a single long order id. The id can come from the
 * chained setter, from a Bundle or from a URI query under "orderId", and it is saved back to a
 * Bundle under the same key. Every override defers to its superclass first.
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

public class StreetAfterSaleLogisticsStation extends BaseStation {
	/**
	 * With no initializer, this is 0 until something sets it.
	 */
	private long orderId;
	public StreetAfterSaleLogisticsStation setOrderId(long orderId){
		this.orderId = orderId;
		return this;
	}

	public long getOrderId(){
		return orderId;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// The current id is the fallback, so an absent key keeps it unchanged rather than zeroing
		// it.
		this.orderId = bundle.getLong("orderId", this.orderId);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// Parsed as a long, with the existing id as the fallback when the parameter is missing.
		this.orderId = paramsParser.optLong("orderId", this.orderId);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		bundle.putLong("orderId", this.orderId);
	}

	/**
	 * Android requires this CREATOR field, and it fills the fresh instance through the inherited
	 * setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetAfterSaleLogisticsStation>() {
		@Override
		public StreetAfterSaleLogisticsStation createFromParcel(Parcel source) {
			StreetAfterSaleLogisticsStation station = new StreetAfterSaleLogisticsStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetAfterSaleLogisticsStation[] newArray(int size) {
			return new StreetAfterSaleLogisticsStation[size];
		}
	};
}
