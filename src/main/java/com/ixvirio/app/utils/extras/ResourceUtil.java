package com.ixvirio.app.utils.extras;

import android.content.Context;

/**
 * Looks up resource ids by name in the package of the given context.
 */
public class ResourceUtil {

    /**
     * The id of the drawable of that name, or 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
