/*
 * Describes a navigation target that carries one parcelable order. The order is set by the setter
 * or read from a Bundle under "order", and it is written back under the same key. The URI path
 * adds nothing of its own, so a URI can never supply the order.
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

public class StreetOrderReviewsStation extends BaseStation {
	/**
	 * Null until set by the setter or by setDataFromBundle.
	 */
	private Parcelable order;
	public StreetOrderReviewsStation setOrder(Parcelable order){
		this.order = order;
		return this;
	}

	public Parcelable getOrder(){
		return order;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// No fallback: a Bundle without "order" clears a previously set order to null.
		this.order = bundle.getParcelable("order");
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		// No station field comes from the URI; this override only forwards to the superclass.
		super.setDataFromUri(uri, paramsParser);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		// A null order is stored as a null entry.
		bundle.putParcelable("order", this.order);
	}

	/**
	 * Required CREATOR for Parcelable, and it relies on the inherited setDataFromParcel to restore
	 * the fields.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetOrderReviewsStation>() {
		@Override
		public StreetOrderReviewsStation createFromParcel(Parcel source) {
			StreetOrderReviewsStation station = new StreetOrderReviewsStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetOrderReviewsStation[] newArray(int size) {
			return new StreetOrderReviewsStation[size];
		}
	};
}
