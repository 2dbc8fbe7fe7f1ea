package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Stand-in for Flutter's DartExecutor: runs no Dart code here. */
public class DartExecutor implements BinaryMessenger {
}
