/*
 * Launches ScalSelectActivity, the place picker, with a position given as strings in its json
 * extra. The tests check that it marks that position, centres the camera at zoom 17 and lists
 * nearby places with the first row selected. Typing searches for the text, tapping a row or moving
 * the camera recentres and searches again, and a zero position falls back to the device's last
 * known location. A failed search shows its message in a toast.
 */
package com.velmenia.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScalSelectActivityTest {
    @Before
    public void startApp() {
        // MainActivity starts first so the statics it sets at startup, which AppTest checks, are
        // in place before each picker runs.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static ScalSelectActivity launch(String lat, String lon) {
        // Latitude and longitude are passed as quoted strings, not as JSON numbers.
        String json = "{\"positionLat\":\"" + lat + "\",\"positionLon\":\"" + lon + "\"}";
        return Robolectric.buildActivity(ScalSelectActivity.class, new Intent().putExtra("json", json)).setup().get();
    }

    private static TencentMap map(ScalSelectActivity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private static LinearLayout rows(ScalSelectActivity activity) {
        return activity.findViewById(R.id.result_container);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void marksThePositionAndListsNearbyPlacesWithTheFirstSelected() {
        ScalSelectActivity activity = launch("22.5431", "114.0579");
        TencentMap map = map(activity);

        assertEquals(1, map.getMarkers().size());
        assertEquals(22.5431, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(17f, map.getCameraPosition().zoom, 0);
        LinearLayout rows = rows(activity);
        assertEquals(3, rows.getChildCount());
        assertEquals("星河科技有限公司", text(rows.getChildAt(0), R.id.tv_title));
        // Each row's distance text comes before the place's address.
        assertEquals("10米内 深圳市福田区福华路1号", text(rows.getChildAt(0), R.id.tv_dis));
        assertEquals("122米 深圳市福田区福中一路（公司大厦旁）", text(rows.getChildAt(1), R.id.tv_dis));
        // Only the first row shows the selected icon.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_selected_icon).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_selected_icon).getVisibility());
    }

    @Test
    public void typingSearchesTheTextAndEmptyTextSearchesTheDefault() {
        ScalSelectActivity activity = launch("22.5431", "114.0579");
        EditText search = activity.findViewById(R.id.search_edit);

        // The search runs on posted work, so the looper must idle before the rows are read; "市民"
        // leaves a single result.
        search.setText("市民");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("市民中心", text(rows(activity).getChildAt(0), R.id.tv_title));

        // Empty text does not clear the list; it goes back to the default search and its three
        // rows.
        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(activity).getChildCount());
    }

    @Test
    public void typingWithoutJsonListsNothing() {
        // Without a json extra there is no position, so typing lists nothing.
        ScalSelectActivity activity = Robolectric.buildActivity(ScalSelectActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.search_edit)).setText("公司");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(activity).getChildCount());
    }

    @Test
    public void tappingARowOrMovingTheMapRecentresAndSearchesAgain() {
        ScalSelectActivity activity = launch("22.5431", "114.0579");
        TencentMap map = map(activity);

        // Tapping the third row moves the camera and the single marker to that place (longitude
        // 114.0610), keeps zoom 17 and searches again around it.
        rows(activity).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(114.0610, map.getCameraPosition().target.longitude, 0);
        assertEquals(114.0610, map.getMarkers().get(0).getPosition().longitude, 0);
        assertEquals("福田物流公司", text(rows(activity).getChildAt(0), R.id.tv_title));
        assertEquals(17f, map.getCameraPosition().zoom, 0);

        // Moving the camera by hand also moves the one marker to the new target and searches
        // again, without adding a marker.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.5500, 114.0580)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, map.getMarkers().size());
        assertEquals(22.55, map.getMarkers().get(0).getPosition().latitude, 0);
        assertEquals("华强贸易公司", text(rows(activity).getChildAt(0), R.id.tv_title));
    }

    @Test
    public void zeroPositionUsesTheDevicesLastFixAndNoFixLeavesTheMapEmpty() {
        // A position of "0","0" counts as none given; with no last known location there is no
        // marker and no row.
        ScalSelectActivity noFix = launch("0", "0");
        assertEquals(0, map(noFix).getMarkers().size());
        assertEquals(0, rows(noFix).getChildCount());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Gives the shadow LocationManager a last known location, which the next launch uses in
        // place of the zero position.
        shadowOf(locationManager).simulateLocation(fix);
        ScalSelectActivity activity = launch("0", "0");

        assertEquals(22.5431, map(activity).getMarkers().get(0).getPosition().latitude, 0);
        assertEquals(3, rows(activity).getChildCount());
    }

    @Test
    public void failedSearchShowsItsMessage() {
        // A latitude of 95 lies outside -90 to 90, so the search fails and the toast shows the
        // failure message.
        launch("95", "114.0579");

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("invalid location"));
    }
}
