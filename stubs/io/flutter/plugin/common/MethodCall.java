package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodCall: a method name and its arguments, sent from Dart. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
