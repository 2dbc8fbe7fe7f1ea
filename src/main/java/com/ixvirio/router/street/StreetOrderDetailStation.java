/*
 * Describes a navigation target that carries a long order id, an after-sale flag and a parcelable
 * order. All three move through chained setters and a Bundle, under the keys "order_id",
 * "isAfterSale" and "order". A URI query can set only the id and the flag. Each override calls its
 * superclass version first.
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

public class StreetOrderDetailStation extends BaseStation {
	/**
	 * The key for this id is "order_id", not "orderId", in both the Bundle and the URI.
	 */
	private long order_id;
	public StreetOrderDetailStation setOrderId(long order_id){
		this.order_id = order_id;
		return this;
	}

	public long getOrderId(){
		return order_id;
	}

	/**
	 * False until one of the sources sets it.
	 */
	private boolean isAfterSale = false;
	public StreetOrderDetailStation setIsAfterSale(boolean isAfterSale){
		this.isAfterSale = isAfterSale;
		return this;
	}

	public boolean getIsAfterSale(){
		return isAfterSale;
	}

	private Parcelable order;
	public StreetOrderDetailStation setOrder(Parcelable order){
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
		// The id and the flag fall back to their current values when their keys are absent.
		this.order_id = bundle.getLong("order_id", this.order_id);
		this.isAfterSale = bundle.getBoolean("isAfterSale", this.isAfterSale);
		// The order has no fallback, so a Bundle without "order" sets it to null even if it was
		// set earlier.
		this.order = bundle.getParcelable("order");
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// The parcelable order is never parsed from a URI and keeps its prior value.
		this.order_id = paramsParser.optLong("order_id", this.order_id);
		this.isAfterSale = paramsParser.optBoolean("isAfterSale", this.isAfterSale);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		bundle.putLong("order_id", this.order_id);
		bundle.putBoolean("isAfterSale", this.isAfterSale);
		// A null order is written as a null entry, and reading it back yields null.
		bundle.putParcelable("order", this.order);
	}

	/**
	 * Android requires this CREATOR, and field restoration goes through setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetOrderDetailStation>() {
		@Override
		public StreetOrderDetailStation createFromParcel(Parcel source) {
			StreetOrderDetailStation station = new StreetOrderDetailStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetOrderDetailStation[] newArray(int size) {
			return new StreetOrderDetailStation[size];
		}
	};
}
