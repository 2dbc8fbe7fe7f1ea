package io.flutter.plugin.common;

/** Stand-in for Flutter's StandardMethodCodec. */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
