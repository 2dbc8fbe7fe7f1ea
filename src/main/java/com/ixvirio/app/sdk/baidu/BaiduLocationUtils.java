/*
 * Great-circle distance in metres between two longitude/latitude points by the haversine formula,
 * using Earth's equatorial radius of 6378137 m; returns -1 when either point is exactly (0, 0).
 */
package com.ixvirio.app.sdk.baidu;

public final class BaiduLocationUtils {
	/**
	 * 计算两点之间的距离，并进行相应的处理；
	 */
	public static double distanceByLngLat(double lng1, double lat1, double lng2, double lat2) {

		if ((lng1 == 0 && lat1 == 0) || (lng2 == 0 && lat2 == 0)) {
			return -1;
		}

		double radLat1 = lat1 * Math.PI / 180;
		double radLat2 = lat2 * Math.PI / 180;

		double longDis = (lng1 - lng2) * Math.PI / 180;

		double sa2 = Math.sin((radLat1 - radLat2) / 2);
		double sb2 = Math.sin(longDis / 2);

		return 2
				* Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(radLat1) * Math.cos(radLat2) * sb2 * sb2)) * 6378137.0;
	}
}
