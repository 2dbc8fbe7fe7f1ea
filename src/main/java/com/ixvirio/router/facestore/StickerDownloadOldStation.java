/*
 * Carries one Parcelable sticker object, stored under the key "BaseSticker", between screens. It
 * is read and written only through a Bundle or the setter; the URI override just defers to
 * BaseStation.
 */
package com.ixvirio.router.facestore;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.ixvirio.router.BaseStation;
import com.ixvirio.router.uriparam.UriParamsParser;

public class StickerDownloadOldStation extends BaseStation {

	private Parcelable BaseSticker;

	public StickerDownloadOldStation setBaseSticker(Parcelable BaseSticker) {
		this.BaseSticker = BaseSticker;
		return this;
	}

	public Parcelable getBaseSticker() {
		return BaseSticker;
	}

	@Override
	@CallSuper
	public void setDataFromBundle(Bundle bundle) {
		super.setDataFromBundle(bundle);

		// Overwrites the field, with null when the key is missing, so a setter call made before
		// this is lost.
		BaseSticker = bundle.getParcelable("BaseSticker");
	}

	@Override
	@CallSuper
	public void setDataFromUri(Uri uri, UriParamsParser paramsParser) {
		super.setDataFromUri(uri, paramsParser);
	}

	@Override
	@CallSuper
	protected void saveDataToBundle(Bundle bundle) {
		super.saveDataToBundle(bundle);

		bundle.putParcelable("BaseSticker",BaseSticker);
	}

	public static final Parcelable.Creator CREATOR
			= new Parcelable.Creator<StickerDownloadOldStation>() {
		@Override
		public StickerDownloadOldStation createFromParcel(Parcel in) {
			StickerDownloadOldStation instance = new StickerDownloadOldStation();
			// Builds an empty instance first, then lets the base class restore its state from the
			// Parcel.
			instance.setDataFromParcel(in);
			return instance;
		}

		@Override
		public StickerDownloadOldStation[] newArray(int size) {
			return new StickerDownloadOldStation[size];
		}
	};

}
