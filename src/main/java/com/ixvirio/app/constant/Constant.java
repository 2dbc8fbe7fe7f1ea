/*
 * Holds one shared, mutable DouSeriesConfig in a static field.
 */
package com.ixvirio.app.constant;

import com.ixvirio.app.model.DouSeriesConfig;

public class Constant {

    public static DouSeriesConfig seriesConfig;

}
