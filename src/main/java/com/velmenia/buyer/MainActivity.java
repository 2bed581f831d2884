/*
 * Hosts the Flutter UI and attaches a LoginPlugin that is told the screen width. When the activity
 * is destroyed, it clears the theme config and the page-in listener on the plugin's
 * GenAuthnHelper. configureFlutterEngine registers the generated plugins first and then adds the
 * custom plugin.
 */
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
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        // The metrics stay zeroed if the window manager or display is null, and in that case a
        // width of 0 is passed to the plugin.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        this.authPlugin = new LoginPlugin(this);
        this.authPlugin.setScreenWidth(displayMetrics.widthPixels);
        flutterEngine.getPlugins().add(this.authPlugin);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both lookups check for null because authPlugin stays null if the engine was never
        // configured, and the helper itself may be null.
        GenAuthnHelper authHelper = this.authPlugin != null ? this.authPlugin.getAuthHelper() : null;
        if (authHelper != null) {
            authHelper.setAuthThemeConfig(null);
        }
        if (this.authPlugin != null) {
            GenAuthnHelper authHelper2 = this.authPlugin.getAuthHelper();
            if (authHelper2 != null) {
                authHelper2.setPageInListener(null);
            }
        }
    }
}
