/*
 * Application subclass that stores itself in a static field on creation and declares a static
 * MethodChannel slot.
 */
package com.velmenia.buyer;

import android.app.Application;

import io.flutter.plugin.common.MethodChannel;

public class MyApplication extends Application {
    private static MyApplication instance;
    public static MethodChannel sdkClient;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
