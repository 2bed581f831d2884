/*
 * Stand-in for Flutter's FlutterEngine: no Dart runs; its messenger lets a caller play the Dart
 * side of the method channels, and its plugin registry attaches and detaches plugins.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterEngine {
    private final BinaryMessenger dartExecutor = new BinaryMessenger();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor);
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /**
     * Flutter's engine returns a DartExecutor, which implements BinaryMessenger.
     */
    public BinaryMessenger getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
        plugins.removeAll();
    }
}
