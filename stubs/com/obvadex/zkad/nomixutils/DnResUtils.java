package com.obvadex.zkad.nomixutils;

import android.content.Context;

/** Stand-in for the Zk ad SDK's resource lookup: a resource id by its name, 0 when the app has none. */
public class DnResUtils {
    public static int getLayout(String name, Context context) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(String name, Context context) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
