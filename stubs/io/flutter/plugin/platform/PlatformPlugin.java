package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's platform plugin: the system bar flags a Flutter page starts with. */
public class PlatformPlugin {
    public static final int DEFAULT_SYSTEM_UI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
}
