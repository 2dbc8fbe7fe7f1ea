/*
 * Describes a navigation target that carries an edit-mode flag and a parcelable contact between
 * fluent setters, a Bundle, a URI query and a Parcel. The Bundle methods read and write both
 * fields under the keys "isEditMode" and "Contact". The URI path can set only the flag, so a
 * contact has to come from the setter or a Bundle. Each override calls its superclass version
 * first, as @CallSuper requires.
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

public class StreetAddOrEditAddressStation extends BaseStation {
	private boolean isEditMode = false;
	/**
	 * Returns this so that several setters can be chained in one expression.
	 */
	public StreetAddOrEditAddressStation setIsEditMode(boolean isEditMode){
		this.isEditMode = isEditMode;
		return this;
	}

	public boolean getIsEditMode(){
		return isEditMode;
	}

	private Parcelable Contact;
	public StreetAddOrEditAddressStation setContact(Parcelable Contact){
		this.Contact = Contact;
		return this;
	}

	public Parcelable getContact(){
		return Contact;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(@NonNull Bundle bundle) {
		super.setDataFromBundle(bundle);
		// The current value serves as the default, so a Bundle without "isEditMode" keeps a true
		// that was set earlier.
		this.isEditMode = bundle.getBoolean("isEditMode", this.isEditMode);
		// No default is passed here, so a Bundle lacking "Contact" resets the field to null.
		this.Contact = bundle.getParcelable("Contact");
	}

	@Override
	@CallSuper
	public void setDataFromUri(@NonNull Uri uri, @NonNull UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
		// Only the flag is parsed, and Contact keeps whatever it held before.
		this.isEditMode = paramsParser.optBoolean("isEditMode", this.isEditMode);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(@NonNull Bundle bundle) {
		super.saveDataToBundle(bundle);
		bundle.putBoolean("isEditMode", this.isEditMode);
		// These keys must match the ones read in setDataFromBundle, or the value is lost on a
		// round trip.
		bundle.putParcelable("Contact", this.Contact);
	}

	/**
	 * Android finds this public static field by its name CREATOR when it rebuilds a station from a
	 * Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<StreetAddOrEditAddressStation>() {
		@Override
		public StreetAddOrEditAddressStation createFromParcel(Parcel source) {
			StreetAddOrEditAddressStation station = new StreetAddOrEditAddressStation();
			// Filling the fields from the parcel is left to the inherited setDataFromParcel.
			station.setDataFromParcel(source);
			return station;
		}

		@Override
		public StreetAddOrEditAddressStation[] newArray(int size) {
			return new StreetAddOrEditAddressStation[size];
		}
	};
}
