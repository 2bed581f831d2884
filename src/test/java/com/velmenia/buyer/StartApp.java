/*
 * Runs under Robolectric with native graphics, so views really draw pixels. It reads the screen
 * name (default openMap) and the json file (default a sample), sends that call over the same
 * channel the plugin registers, and then builds the activity from the intent the plugin started.
 * It prints the visible view tree with the map's camera, markers and routes, then writes a PNG of
 * the screen under target/. Calls that native code sends back to Flutter are printed as they
 * arrive.
 */
package com.velmenia.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (not a test; run it as the README says): launches MainActivity as the
 * launcher does, then plays Flutter's part, asking the bridge to open the screen named by
 * -Dscreen with the json file named by -Djson, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The screen name is sent as the method name, so it must be openMap, openDeliveryRoute or
        // openScalSelect, the only calls that start an activity.
        String screen = System.getProperty("screen", "openMap");
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("json", "stubs/samples/track.json"))),
                StandardCharsets.UTF_8);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        BinaryMessenger dart = main.getFlutterEngine().getDartExecutor();
        // Stands in for Dart: calls that native code sends back, such as the picker's returnValue,
        // are printed and never answered.
        dart.setDartHandler(LoginPlugin.CHANNEL, (call, result) ->
                System.out.println("to Flutter: " + call.method + " " + call.arguments));
        // The open calls reply null, so success has nothing to show; notImplemented throws so that
        // an unknown screen name stops the run.
        dart.callNative(LoginPlugin.CHANNEL, new MethodCall(screen, json), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void notImplemented() {
                throw new IllegalArgumentException("no such call: " + screen);
            }
        });
        // The plugin started the screen from MainActivity, so its intent is taken from
        // MainActivity's shadow.
        Intent intent = shadowOf(main).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work the screen posted while starting, such as searches, before anything
        // is printed or drawn.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + type.getSimpleName());
        View root = shown.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the laid-out size of the decor view, and only native graphics mode
        // makes the drawn pixels real.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (OutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/" + type.getSimpleName() + ".png");
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped along with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Uses the resource entry name of the view's id, or "" when it has none.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            // TextViews are always printed with their text, and other views only when they have an
            // id.
            System.out.println(indent + id + " \"" + ((TextView) view).getText() + "\"");
        } else if (!id.isEmpty()) {
            System.out.println(indent + id + " (" + view.getClass().getSimpleName() + ")");
        }
        // Map views also list the camera target and zoom, each marker with its tag if set, and
        // each route's points.
        if (view instanceof MapView) {
            TencentMap map = ((MapView) view).getMap();
            System.out.println(indent + "  camera " + map.getCameraPosition().target + " zoom " + map.getCameraPosition().zoom);
            for (Marker marker : map.getMarkers()) {
                System.out.println(indent + "  marker " + marker.getPosition() + (marker.getTag() == null ? "" : " " + marker.getTag()));
            }
            for (PolylineOptions route : map.getPolylines()) {
                System.out.println(indent + "  route " + route.getPoints());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Indentation grows only under views that have an id, so children of an id-less
                // group stay at their parent's level.
                print(group.getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
