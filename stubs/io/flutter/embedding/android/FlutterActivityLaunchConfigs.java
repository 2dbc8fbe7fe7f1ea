package io.flutter.embedding.android;

/** Stand-in for Flutter's page launch settings. */
public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
