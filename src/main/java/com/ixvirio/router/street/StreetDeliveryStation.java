/*
 * Describes a navigation target that carries a parcelable order and an int type that starts at 1.
 * The order can come only from the setter or a Bundle, while the type can also come from a URI
 * query. Both are saved to a Bundle under "order" and "type". Each override calls its superclass
 * version first.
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

public class StreetDeliveryStation extends BaseStation {
	private Parcelable order;
	public StreetDeliveryStation setOrder(Parcelable order){
		this.order = order;
		return this;
	}

	public Parcelable getOrder(){
		return order;
	}

	/**
	 * Defaults to 1, so a station left unset still reports type 1.
	 */
	private int type = 1;
	public StreetDeliveryStation setType(int type){
		this.type = type;
		return this;
	}

	public int getType(){
		return type;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// No fallback is given here, so a Bundle without "order" sets the field to null.
		this.order = bundle.getParcelable("order");
		this.type = bundle.getInt("type", this.type);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// Only the type is parsed from the URI, and order keeps what it already held.
		this.type = paramsParser.optInt("type", this.type);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		// Writes a null reference as is when no order was set.
		bundle.putParcelable("order", this.order);
		bundle.putInt("type", this.type);
	}

	/**
	 * Required CREATOR for Parcelable; it fills the new instance through setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetDeliveryStation>() {
		@Override
		public StreetDeliveryStation createFromParcel(Parcel source) {
			StreetDeliveryStation station = new StreetDeliveryStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetDeliveryStation[] newArray(int size) {
			return new StreetDeliveryStation[size];
		}
	};
}
