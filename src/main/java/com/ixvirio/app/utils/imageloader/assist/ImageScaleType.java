/*
 * Lists six modes for scaling an image while it is decoded.
 */
package com.ixvirio.app.utils.imageloader.assist;

public enum ImageScaleType {

	NONE, NONE_SAFE, IN_SAMPLE_POWER_OF_2, IN_SAMPLE_INT, EXACTLY, EXACTLY_STRETCHED;

}
