/*
 * Tells whether a class with the given fully qualified name can be loaded.
 */
package com.ixvirio.app.utils.extras;

/**
 * Note:类判定工具类
 */
public final class ClassUtils {

    public static boolean isClassExists(String className) {
        boolean result;
        try {
            // Class.forName also initializes the class, so its static initializers run on first
            // load.
            Class.forName(className);
            result = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

}
