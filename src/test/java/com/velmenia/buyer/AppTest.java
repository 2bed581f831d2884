/*
 * Drives MainActivity under Robolectric and plays the Dart side of the plugin's channel.
 * callNative sends a method call from Dart and captures a reply only if it arrives synchronously.
 * A Dart handler records every call native code sends back. The tests check that startup attaches
 * the plugins, that login configures and destroy clears the auth helper, that the open calls start
 * the right screens, and that the place picker reports its choice to Flutter.
 */
package com.velmenia.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.qq.qcloud.tencent_im_sdk_plugin.manager.TimManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BinaryMessenger dart;
    /**
     * Every call native code sends to Dart in the current test, in arrival order.
     */
    private final List<MethodCall> fromNative = new ArrayList<>();

    @Before
    public void launch() {
        // These statics live beyond one activity, so they are cleared first; the startup test then
        // shows values set by this launch rather than by an earlier test.
        MyApplication.sdkClient = null;
        TimManager.context = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dart = activity.getFlutterEngine().getDartExecutor();
        // This handler records calls and never answers them.
        dart.setDartHandler(LoginPlugin.CHANNEL, (call, result) -> fromNative.add(call));
    }

    /** Sends a call from the Dart side and gives back the native reply. */
    private Object callNative(String method, Object arguments) {
        // reply[0] is read straight after callNative returns, so an answer delivered later leaves
        // "no reply" in place.
        Object[] reply = {"no reply"};
        dart.callNative(LoginPlugin.CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void notImplemented() {
                reply[0] = "not implemented";
            }
        });
        return reply[0];
    }

    private static Map<String, String> login() {
        Map<String, String> arguments = new HashMap<>();
        arguments.put("appId", "app");
        arguments.put("appKey", "key");
        return arguments;
    }

    @Test
    public void startAttachesThePluginsAndDestroyClearsTheAuthHelper() {
        assertSame(activity.getApplicationContext(), TimManager.context);
        assertNotNull(MyApplication.sdkClient);
        callNative("login", login());
        GenAuthnHelper helper = GenAuthnHelper.getInstance(activity);
        // Login builds the theme from the plugin's screen width, which the test expects to equal
        // the display's width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, helper.getAuthThemeConfig().getWindowWidth());
        assertNotNull(helper.getPageInListener());

        // Destroying the activity must null both the theme config and the page-in listener on the
        // same helper instance.
        controller.pause().stop().destroy();
        assertNull(helper.getAuthThemeConfig());
        assertNull(helper.getPageInListener());
    }

    @Test
    public void loginAnswersWithTheHelpersNotSignedInResult() throws Exception {
        // Without a sign-in the helper answers at once, and that JSON string comes back
        // synchronously through callNative.
        JSONObject answer = new JSONObject((String) callNative("login", login()));

        assertEquals(GenAuthnHelper.RESULT_UNAVAILABLE, answer.getString("resultCode"));
        assertFalse(answer.has("token"));
        assertEquals("not implemented", callNative("logout", null));
    }

    @Test
    public void openCallsStartEachScreenWithTheJson() {
        String[] methods = {"openMap", "openDeliveryRoute", "openScalSelect"};
        Class<?>[] screens = {MapActivity.class, DeliveryRouteActivity.class, ScalSelectActivity.class};
        for (int i = 0; i < methods.length; i++) {
            // Each open replies null, and argument {"n":0}, {"n":1}, {"n":2} must come through
            // unchanged as the json extra of screens 0, 1 and 2.
            assertNull(callNative(methods[i], "{\"n\":" + i + "}"));

            // getNextStartedActivity takes the intent off the queue, so each loop pass sees only
            // the intent from its own call.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("{\"n\":" + i + "}", started.getStringExtra("json"));
        }
    }

    private Activity openPicker() {
        callNative("openScalSelect", "{\"positionLat\":\"22.5431\",\"positionLon\":\"114.0579\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The picker is built from the intent the plugin started, so it receives the coordinates
        // as its json extra.
        return Robolectric.buildActivity(ScalSelectActivity.class, intent).setup().get();
    }

    @Test
    public void pickerBackReturnsTheChoiceToFlutterAndCloseReturnsNothing() {
        Activity picker = openPicker();
        picker.findViewById(R.id.back_button).performClick();
        // The picker's message to Flutter is only delivered once the main looper runs its pending
        // work.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fromNative.size());
        assertEquals("returnValue", fromNative.get(0).method);
        assertEquals("22.5431", fromNative.get(0).argument("latitude"));
        assertEquals("114.0579", fromNative.get(0).argument("longitude"));
        // The title and address are those of the first nearby place for this position, the row the
        // picker marks as selected.
        assertEquals("星河科技有限公司", fromNative.get(0).argument("title"));
        assertEquals("深圳市福田区福华路1号", fromNative.get(0).argument("address"));

        openPicker().findViewById(R.id.close_icon).performClick();
        // The close icon sends nothing, so the count stays at the single back-button call.
        assertEquals(1, fromNative.size());
    }
}
