/*
 * Static coordinate checks: isLegal accepts values strictly between -180 and 180 other than
 * Double.MIN_VALUE, and isBanned flags exactly (1, 1).
 */
package com.ixvirio.app.classes.location;

public class BaseLocationHelper {

  public static boolean isLegal(double longitude) {
    if (-180.0D < longitude && longitude < 180.0D && longitude != 4.9E-324D) {
      return true;
    }
    return false;
  }

  /**
   * 当(longitude, latitude) == (1, 1) 时视为被屏蔽的坐标点，需要排除。
   */
  public static boolean isBanned(double longitude, double latitude) {
    if (longitude == 1 && latitude == 1) {
      return true;
    }
    return false;
  }

}
