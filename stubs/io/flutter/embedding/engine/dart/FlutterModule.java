package io.flutter.embedding.engine.dart;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's Flutter module, the Dart code that the engine runs: its pages are written in
 * Dart and are not in this tree, so each Flutter page that the app opens stands here as a placeholder
 * that shows its name. On the app's channel the module answers the request for its page list from its
 * page table; any other call gets the answer that Flutter gives a call no Dart handler takes.
 */
public final class FlutterModule {
    /** The app's method channel (com.dorrotro.common.flutter.FlutterChannel). */
    private static final String CHANNEL = "com.ixvirio.app/xeaMethod";

    /** The page table: the Flutter pages that the app opens (PageRouter's flutter:// pages). */
    private static final List<String> PAGES = Arrays.asList(
            "flutter://garden_page", "flutter://show_love_home_page", "flutter://show_love_type_page");

    private FlutterModule() {
    }

    static void onMethodCall(String channel, MethodCall call, MethodChannel.Result result) {
        if (result == null) {
            return;
        }
        if (CHANNEL.equals(channel) && "get_flutter_router_name_list".equals(call.method)) {
            result.success(TextUtils.join(",", PAGES));
        } else {
            result.notImplemented();
        }
    }

    /** The page that the module shows for the url: its placeholder, or a blank page for a url the table doesn't hold. */
    public static View page(Context context, String url) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setText(PAGES.contains(url) ? url : "");
        return page;
    }
}
