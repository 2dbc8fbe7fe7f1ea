package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodChannel. No Dart side runs here: the handler is kept for calls that
 * would come from Dart, and a call to Dart is answered "not implemented", as Flutter answers a call
 * that no Dart handler takes.
 */
public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }
}
