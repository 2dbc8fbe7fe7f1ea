package com.facebook.common.soloader;

/**
 * Stand-in for older Fresco's hook for loading its native libraries. The Fresco on the class path
 * loads them through SoLoader itself, so the handler set here is kept and not asked.
 */
public class SoLoaderShim {
    private static Handler handler = new Handler();

    public static void setHandler(Handler newHandler) {
        handler = newHandler;
    }

    /** Loads a native library by its name; the default asks the system. */
    public static class Handler {
        public void loadLibrary(String libraryName) {
            System.loadLibrary(libraryName);
        }
    }
}
