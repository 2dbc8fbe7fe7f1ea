package io.flutter;

/** Stand-in for Flutter's log: hands on to the platform's. */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
