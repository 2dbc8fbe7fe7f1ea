package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's BinaryMessenger: the channel between Java and Dart. Flutter sends a call as
 * encoded bytes; here the Dart side runs in this process, so a call goes to it as it is, by the name
 * of its channel.
 */
public interface BinaryMessenger {
    /** Sends the call to Dart on the named channel; a reply, where one is asked for, comes to reply. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
