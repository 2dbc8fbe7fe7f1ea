/*
 * Shared paths, limits and theme tables. All cache folders live in one hidden folder under
 * external storage, and the photo album folder is a separate, visible one.
 */
package com.ixvirio.app.helper;

import android.os.Environment;

import java.io.File;

/**
 * 小恩爱常量
 */
public class IxvirioConst {
	/**
	 * 常规
	 */

	public static final String CACHE_BASE_PATH = Environment.getExternalStorageDirectory() + File.separator + ".com.ixvirio";
	/**
	 * Unlike the cache paths, this one ends with a separator, so a file name can be appended to it
	 * directly.
	 */
	public static final String PHOTOALBUM_PATH = Environment.getExternalStorageDirectory() + File.separator + "Ixvirio" + File.separator;
	public static final String IMAGE_BASE_PATH = CACHE_BASE_PATH + File.separator + ".image";
	public static final String VOICE_BASE_PATH = CACHE_BASE_PATH + File.separator + ".voice";
	
	/**
	 * Not final, so other code can change this count at run time.
	 */
	public static int photoAlbum_count = 50;
	

	/**
	 * THEMEIMGS and THEMENAMES are read by the same index. Entry i of one matches entry i of the
	 * other, so both arrays must stay the same length and in the same order.
	 */
	public static final String[] THEMEIMGS = { "topbar_bg_default", "topbar_bg_azure", "topbar_bg_coolblack", "topbar_bg_crimson", "topbar_bg_canglan" };
	public static final String[] THEMENAMES = { "默认", "天蓝", "酷黑", "深红", "藏蓝" };
}
