package org.mzd.db;

import android.content.Context;

/**
 * Stand-in for the app's native library that gives each user's database password, which is not had
 * here: there is no password, so the database is opened without one.
 */
public class GetDbPassword {
    public static String getDbPassword(String userId, Context context) {
        return null;
    }
}
