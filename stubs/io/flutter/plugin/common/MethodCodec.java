package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodCodec, the encoding of calls on a MethodChannel. */
public interface MethodCodec {
}
