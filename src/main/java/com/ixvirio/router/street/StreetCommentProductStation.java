/*
 * Describes a navigation target that carries two int ids, a product id and a comment id. Both can
 * be set by chained setters, read from a Bundle or from a URI query, and saved to a Bundle under
 * the keys "productId" and "commentId". The ids are handled independently, so a source that
 * supplies only one leaves the other as it was. Each override calls its superclass version first.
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

public class StreetCommentProductStation extends BaseStation {
	/**
	 * Starts at 0, as does commentId, until one of the sources sets it.
	 */
	private int productId;
	public StreetCommentProductStation setProductId(int productId){
		this.productId = productId;
		return this;
	}

	public int getProductId(){
		return productId;
	}

	private int commentId;
	public StreetCommentProductStation setCommentId(int commentId){
		this.commentId = commentId;
		return this;
	}

	public int getCommentId(){
		return commentId;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// Each key falls back to the current field, so a Bundle holding only "productId" changes
		// that id and keeps commentId.
		this.productId = bundle.getInt("productId", this.productId);
		this.commentId = bundle.getInt("commentId", this.commentId);
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// Same fallback rule as the Bundle path: a missing parameter leaves its id untouched.
		this.productId = paramsParser.optInt("productId", this.productId);
		this.commentId = paramsParser.optInt("commentId", this.commentId);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		// These keys must stay identical to the ones read in setDataFromBundle.
		bundle.putInt("productId", this.productId);
		bundle.putInt("commentId", this.commentId);
	}

	/**
	 * Android finds this CREATOR field by name, and it delegates field restoration to
	 * setDataFromParcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetCommentProductStation>() {
		@Override
		public StreetCommentProductStation createFromParcel(Parcel source) {
			StreetCommentProductStation station = new StreetCommentProductStation();
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetCommentProductStation[] newArray(int size) {
			return new StreetCommentProductStation[size];
		}
	};
}
