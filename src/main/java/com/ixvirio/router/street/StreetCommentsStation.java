/*
 * Describes a navigation target that carries one int product id, starting at 0. The id can be set
 * by the chained setter, by a Bundle or by a URI query under "productId", and it is saved to a
 * Bundle under the same key. Each override runs the superclass logic before its own.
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

public class StreetCommentsStation extends BaseStation {
	private int productId = 0;
	public StreetCommentsStation setProductId(int productId){
		this.productId = productId;
		return this;
	}

	public int getProductId(){
		return productId;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// The field is its own fallback, so an absent key keeps the earlier value.
		this.productId = bundle.getInt("productId", this.productId);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// A URI without "productId" leaves the id unchanged, for example still 0.
		this.productId = paramsParser.optInt("productId", this.productId);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		// This uses the same key the readers expect, so the id survives a save and restore.
		bundle.putInt("productId", this.productId);
	}

	/**
	 * Required by Android's Parcelable convention; the inherited setDataFromParcel fills the new
	 * instance.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetCommentsStation>() {
		@Override
		public StreetCommentsStation createFromParcel(Parcel source) {
			StreetCommentsStation station = new StreetCommentsStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetCommentsStation[] newArray(int size) {
			return new StreetCommentsStation[size];
		}
	};
}
