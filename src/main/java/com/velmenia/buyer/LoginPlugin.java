/*
 * Serves the method channel Flutter uses for native work. Attaching to an engine registers this
 * object as the channel's handler and publishes the channel through a static field, so native
 * screens can call back into Dart on the same channel. A login call sets up the auth helper's
 * theme and page listener and forwards the helper's answer as a JSON string. The three open calls
 * start a native screen with the raw call argument as its json extra. setScreenWidth must run
 * before a login for the theme to get a real width.
 */
package com.velmenia.buyer;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app's Flutter bridge: logs in through the auth helper and opens the native map screens with
 * the json string that Flutter passes.
 */
public class LoginPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "com.velmenia.buyer/sdk";

    private final Activity activity;
    private final GenAuthnHelper authHelper;
    /**
     * Stays 0 until setScreenWidth is called, and is read afresh on every login, so a later width
     * change takes effect at the next login.
     */
    private int screenWidth;

    public LoginPlugin(Activity activity) {
        this.activity = activity;
        this.authHelper = GenAuthnHelper.getInstance(activity);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public GenAuthnHelper getAuthHelper() {
        return authHelper;
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        MethodChannel channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
        // Overwritten on every attach and left in place on detach, so it holds the channel of the
        // engine attached most recently.
        MyApplication.sdkClient = channel;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "login":
                // Each login replaces the helper's theme config and page-in listener, so repeated
                // logins never stack listeners.
                authHelper.setAuthThemeConfig(new GenAuthThemeConfig(screenWidth));
                authHelper.setPageInListener((resultCode, json) -> Log.d("LoginPlugin", "page in: " + resultCode));
                // The reply is sent only when the helper invokes this callback, and its JSON
                // object is sent to Dart as a string.
                authHelper.loginAuth(call.argument("appId"), call.argument("appKey"),
                        (requestCode, json) -> result.success(json.toString()));
                break;
            case "openMap":
                open(MapActivity.class, call, result);
                break;
            case "openDeliveryRoute":
                open(DeliveryRouteActivity.class, call, result);
                break;
            case "openScalSelect":
                open(ScalSelectActivity.class, call, result);
                break;
            default:
                // Any other method, such as "logout" in AppTest, gets notImplemented rather than
                // an error.
                result.notImplemented();
        }
    }

    private void open(Class<? extends Activity> screen, MethodCall call, MethodChannel.Result result) {
        // The whole call argument becomes the json extra; anything other than a String, or null,
        // fails the cast with ClassCastException.
        activity.startActivity(new Intent(activity, screen).putExtra("json", (String) call.arguments));
        // Replies null as soon as the screen is started, without waiting for it to open or finish.
        result.success(null);
    }
}
