/*
 * Describes a navigation target that carries an order state, a single order id, an array of order
 * ids, a total price and a remind type. All five go through chained setters and a Bundle under
 * keys named after the fields. A URI query can set only the four scalar values, so the id array
 * has to come from the setter or a Bundle. Scalar readers fall back to the current field, but the
 * array reader does not. Each override calls its superclass version first.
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

public class StreetOrderRemindStation extends BaseStation {
	private int orderState = 0;
	public StreetOrderRemindStation setOrderState(int orderState){
		this.orderState = orderState;
		return this;
	}

	public int getOrderState(){
		return orderState;
	}

	private long orderId;
	public StreetOrderRemindStation setOrderId(long orderId){
		this.orderId = orderId;
		return this;
	}

	public long getOrderId(){
		return orderId;
	}

	/**
	 * The setter keeps the caller's array reference, not a copy, so later changes to that array
	 * show through the getter.
	 */
	private long[] orderIds;
	public StreetOrderRemindStation setOrderIds(long[] orderIds){
		this.orderIds = orderIds;
		return this;
	}

	public long[] getOrderIds(){
		return orderIds;
	}

	/**
	 * Stored as an int, as given; no unit or conversion is applied here.
	 */
	private int totalPrice;
	public StreetOrderRemindStation setTotalPrice(int totalPrice){
		this.totalPrice = totalPrice;
		return this;
	}

	public int getTotalPrice(){
		return totalPrice;
	}

	private int remindType = 0;
	public StreetOrderRemindStation setRemindType(int remindType){
		this.remindType = remindType;
		return this;
	}

	public int getRemindType(){
		return remindType;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		this.orderState = bundle.getInt("orderState", this.orderState);
		this.orderId = bundle.getLong("orderId", this.orderId);
		// Without a fallback, a Bundle lacking "orderIds" sets the array to null and drops any
		// array set earlier.
		this.orderIds = bundle.getLongArray("orderIds");
		// The remaining scalar reads keep their current values when their keys are missing.
		this.totalPrice = bundle.getInt("totalPrice", this.totalPrice);
		this.remindType = bundle.getInt("remindType", this.remindType);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		// The orderIds array is skipped here and keeps its prior reference.
		super.setDataFromUri(uri, paramsParser);
		this.orderState = paramsParser.optInt("orderState", this.orderState);
		this.orderId = paramsParser.optLong("orderId", this.orderId);
		this.totalPrice = paramsParser.optInt("totalPrice", this.totalPrice);
		this.remindType = paramsParser.optInt("remindType", this.remindType);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		bundle.putInt("orderState", this.orderState);
		bundle.putLong("orderId", this.orderId);
		// A null array is written as a null entry under "orderIds".
		bundle.putLongArray("orderIds", this.orderIds);
		bundle.putInt("totalPrice", this.totalPrice);
		bundle.putInt("remindType", this.remindType);
	}

	/**
	 * The CREATOR field that Android looks up by name; it builds an empty station and hands the
	 * parcel to setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetOrderRemindStation>() {
		@Override
		public StreetOrderRemindStation createFromParcel(Parcel source) {
			StreetOrderRemindStation station = new StreetOrderRemindStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetOrderRemindStation[] newArray(int size) {
			return new StreetOrderRemindStation[size];
		}
	};
}
