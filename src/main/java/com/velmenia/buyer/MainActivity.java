package com.velmenia.buyer;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public final class MainActivity extends FlutterActivity {
    private LoginPlugin authPlugin;
    private String prjName = "全局变量";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Generated plugins are registered first, then the login plugin is added on top.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // If the window manager or display is unavailable, the metrics stay zeroed and the plugin
        // receives a screen width of 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        LoginPlugin loginPlugin = new LoginPlugin(this);
        this.authPlugin = loginPlugin;
        if (loginPlugin != null) {
            loginPlugin.setScreenWidth(displayMetrics.widthPixels);
        }
        flutterEngine.getPlugins().add(this.authPlugin);
    }

    @Override
    protected void onDestroy() {
        GenAuthnHelper authHelper;
        // Clears the theme config and page-in listener on the auth helper. Each step is skipped
        // when the plugin or its helper is null.
        super.onDestroy();
        LoginPlugin loginPlugin = this.authPlugin;
        if (loginPlugin != null) {
            authHelper = loginPlugin.getAuthHelper();
        } else {
            authHelper = null;
        }
        if (authHelper != null) {
            authHelper.setAuthThemeConfig(null);
        }
        LoginPlugin loginPlugin2 = this.authPlugin;
        if (loginPlugin2 != null) {
            GenAuthnHelper authHelper2 = loginPlugin2.getAuthHelper();
            if (authHelper2 != null) {
                authHelper2.setPageInListener(null);
            }
        }
    }
}
