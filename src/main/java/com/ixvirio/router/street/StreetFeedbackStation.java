/*
 * Describes a navigation target that carries a single long order id. The id is stored under the
 * key "order_id" with an underscore, so any Bundle or URI that supplies it must use that exact
 * spelling. Each override calls its superclass version first.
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

public class StreetFeedbackStation extends BaseStation {
	/**
	 * This is 0 until the setter, a Bundle or a URI sets it.
	 */
	private long order_id;
	public StreetFeedbackStation setOrderId(long order_id){
		this.order_id = order_id;
		return this;
	}

	public long getOrderId(){
		return order_id;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// The current id is the fallback, so a Bundle keyed "orderId" instead of "order_id" leaves
		// the id unchanged.
		this.order_id = bundle.getLong("order_id", this.order_id);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// The URI parameter must also be named "order_id", and the existing id is kept if it is
		// absent.
		this.order_id = paramsParser.optLong("order_id", this.order_id);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		bundle.putLong("order_id", this.order_id);
	}

	/**
	 * Android finds this CREATOR field by name, and the inherited setDataFromParcel restores the
	 * fields.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetFeedbackStation>() {
		@Override
		public StreetFeedbackStation createFromParcel(Parcel source) {
			StreetFeedbackStation station = new StreetFeedbackStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetFeedbackStation[] newArray(int size) {
			return new StreetFeedbackStation[size];
		}
	};
}
