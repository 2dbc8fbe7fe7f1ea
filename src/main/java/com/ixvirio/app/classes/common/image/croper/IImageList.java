/*
 * Marks a list of images that can be written to and restored from an Android Parcel.
 */
package com.ixvirio.app.classes.common.image.croper;

import android.os.Parcelable;

public interface IImageList extends Parcelable {
}
