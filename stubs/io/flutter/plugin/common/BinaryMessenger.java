package io.flutter.plugin.common;

/** Stand-in for Flutter's BinaryMessenger: the channel between Java and Dart. No Flutter engine runs here. */
public interface BinaryMessenger {
}
