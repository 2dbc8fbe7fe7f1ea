package com.ixvirio.app.classes.common.image.croper;

import android.graphics.Bitmap;

/**
 * Interface for the image information.
 *
 */
public interface IImage {
	/**
	 * Implementations return the image as a bitmap; both arguments come straight from the caller.
	 */
	Bitmap fullSizeBitmap(int minimumSideLength, int maxPixelCount);
}
