/*
 * Describes a navigation target that carries a long order id, a service message string and an int
 * service type. All three can be set by chained setters, read from a Bundle or read from a URI
 * query, and they are saved to a Bundle under "orderId", "serviceMsg" and "serviceType". Every
 * reader uses the current field as its fallback, so missing keys keep earlier values. Each
 * override calls its superclass version first.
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

public class StreetCustomerServiceStation extends BaseStation {
	private long orderId = 0;
	public StreetCustomerServiceStation setOrderId(long orderId){
		this.orderId = orderId;
		return this;
	}

	public long getOrderId(){
		return orderId;
	}

	/**
	 * Null until set, since it has no initializer.
	 */
	private String serviceMsg;
	public StreetCustomerServiceStation setServiceMsg(String serviceMsg){
		this.serviceMsg = serviceMsg;
		return this;
	}

	public String getServiceMsg(){
		return serviceMsg;
	}

	/**
	 * Starts at 1, not 0, so a station that never sets the type reports 1.
	 */
	private int serviceType = 1;
	public StreetCustomerServiceStation setServiceType(int serviceType){
		this.serviceType = serviceType;
		return this;
	}

	public int getServiceType(){
		return serviceType;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		this.orderId = bundle.getLong("orderId", this.orderId);
		// Bundle.getString returns the fallback when the key is missing or maps to null, so a
		// stored null cannot clear an existing message.
		this.serviceMsg = bundle.getString("serviceMsg", this.serviceMsg);
		this.serviceType = bundle.getInt("serviceType", this.serviceType);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		this.orderId = paramsParser.optLong("orderId", this.orderId);
		// The current message is passed as the fallback for a missing parameter.
		this.serviceMsg = paramsParser.optString("serviceMsg", this.serviceMsg);
		this.serviceType = paramsParser.optInt("serviceType", this.serviceType);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		bundle.putLong("orderId", this.orderId);
		// A null message is stored as null under the key, and on a later read the reader's current
		// value is kept instead.
		bundle.putString("serviceMsg", this.serviceMsg);
		bundle.putInt("serviceType", this.serviceType);
	}

	/**
	 * Android looks up this CREATOR field, and field restoration goes through the inherited
	 * setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetCustomerServiceStation>() {
		@Override
		public StreetCustomerServiceStation createFromParcel(Parcel source) {
			StreetCustomerServiceStation station = new StreetCustomerServiceStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetCustomerServiceStation[] newArray(int size) {
			return new StreetCustomerServiceStation[size];
		}
	};
}
