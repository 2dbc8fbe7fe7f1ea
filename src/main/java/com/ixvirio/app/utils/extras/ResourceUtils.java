package com.ixvirio.app.utils.extras;

import android.content.Context;

/**
 * Looks up colour resources by name in the package of the given context.
 */
public class ResourceUtils {

    /**
     * The id of the colour of that name, or 0 when there is none.
     */
    public static int getColorResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
