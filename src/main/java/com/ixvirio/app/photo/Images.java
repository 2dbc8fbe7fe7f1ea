/*
 * Builds full image URLs through Ixvirio.getImageURL for the photo at a given position in the
 * shared PhotoImageList.
 */
package com.ixvirio.app.photo;

import com.ixvirio.app.Ixvirio;

public class Images {
	public static int getImagesSize() {
		return PhotoImageList.getInstance().size();
	}

	public static String getImageUrlWithPosition(int position) {
		return Ixvirio.getImageURL(PhotoImageList.getInstance().get(position)
				.getUrl());
	}

	/**
	 * Same lookup, but "!photo.thumb" is appended to the stored url before the URL is built.
	 */
	public static String getImageThubmUrlWithPosition(int position) {
		return Ixvirio.getImageURL(PhotoImageList.getInstance().get(position)
				.getUrl() + "!photo.thumb");
	}
}
