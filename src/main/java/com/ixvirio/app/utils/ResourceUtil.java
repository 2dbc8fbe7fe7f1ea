/*
 * Looks up resource ids by name for the drawable, layout, string, color and raw types in the
 * application's own package. Each public method passes its type to getResourceId, which asks the
 * app instance's Resources through getIdentifier. A name that is not found gives 0.
 */
package com.ixvirio.app.utils;

import com.ixvirio.app.Ixvirio;

public class ResourceUtil {

    /**
     * Type names as Android's resource directories name them.
     */
    private static String RESOURCE_TYPE_DRAWABLE = "drawable";
    private static String RESOURCE_TYPE_COLOR = "color";
    private static String RESOURCE_TYPE_STRING = "string";
    private static String RESOURCE_TYPE_LAYOUT = "layout";
    private static String RESOURCE_TYPE_RAW = "raw";

    private static int getResourceId(String defType, String resourseName) {
        return Ixvirio.getInstance().getResources().getIdentifier(resourseName, defType, Ixvirio.getInstance().getPackageName());
    }

    public static int getDrawableId(String resourseName) {
        return getResourceId(RESOURCE_TYPE_DRAWABLE, resourseName);
    }

    public static int getLayoutId(String resourseName) {
        return getResourceId(RESOURCE_TYPE_LAYOUT, resourseName);
    }

    public static int getStringId(String resourseName) {
        return getResourceId(RESOURCE_TYPE_STRING, resourseName);
    }

    public static int getColorId(String resourceName) {
        return getResourceId(RESOURCE_TYPE_COLOR, resourceName);
    }

    public static int getRawId(String resourseName) {
        return getResourceId(RESOURCE_TYPE_RAW, resourseName);
    }
}
