/*
 * Stand-in for the Tencent IM SDK Flutter plugin (a chat service, not rebuilt here). Like the real
 * plugin it keeps the application context in TimManager when attached.
 */
package com.qq.qcloud.tencent_im_sdk_plugin;

import com.qq.qcloud.tencent_im_sdk_plugin.manager.TimManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class tencent_im_sdk_plugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Only keeps the context and registers no method channel, unlike the real plugin.
        TimManager.context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
