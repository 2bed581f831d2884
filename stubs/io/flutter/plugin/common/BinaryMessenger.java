/*
 * Stand-in for Flutter's messenger between native code and Dart. No Dart runs here: a caller plays
 * the Dart side with callNative (a call from Dart to a native channel) and setDartHandler (the
 * calls native code makes on a channel with invokeMethod).
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    void setNativeHandler(String channel, MethodChannel.MethodCallHandler handler) {
        nativeHandlers.put(channel, handler);
    }

    /**
     * Runs the Dart handler at once on the calling thread, where Flutter delivers the message to
     * Dart later.
     */
    void callDart(String channel, MethodCall call) {
        MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, null);
        }
    }

    /** Dart side: sends a call to the native handler of the channel; notImplemented when none. */
    public void callNative(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = nativeHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }

    /** Dart side: receives the calls that native code makes on the channel. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }
}
