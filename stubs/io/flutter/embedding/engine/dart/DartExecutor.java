package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Stand-in for Flutter's DartExecutor: carries each call to the app's Dart module, here its stand-in FlutterModule. */
public class DartExecutor implements BinaryMessenger {

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        // Dart answers later, on the main thread, as Flutter's replies come.
        new Handler(Looper.getMainLooper()).post(() -> FlutterModule.onMethodCall(channel, call, reply));
    }
}
