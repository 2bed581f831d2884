/*
 * Launches DeliveryRouteActivity with a json extra holding driver details and agency, buyer and
 * car positions. The first test checks the three markers, the camera, the car-to-agency route, and
 * that tapping only the car marker dials the driver. The second checks that any missing, empty or
 * rejected coordinate swaps the map for the empty view.
 */
package com.velmenia.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeliveryRouteActivityTest {
    private static final String AGENCY = "{\"latitude\":\"30.0\",\"longitude\":\"120.0\"}";
    private static final String BUYER = "{\"latitude\":\"31.0\",\"longitude\":\"121.0\"}";
    private static final String CAR = "{\"latitude\":\"30.2\",\"longitude\":\"120.4\"}";

    private static DeliveryRouteActivity launch(String agency, String buyer, String car) {
        // Positions are inserted as raw JSON objects, and buyerPosition is left out entirely when
        // buyer is null.
        String json = "{\"carNumber\":\"粤B12345\",\"driverName\":\"李四\",\"driverPhone\":\"13900139000\","
                + "\"logisticsInfoMap\":{\"agencyPosition\":" + agency + ",\"carPosition\":" + car
                + (buyer == null ? "" : ",\"buyerPosition\":" + buyer) + "}}";
        return Robolectric.buildActivity(DeliveryRouteActivity.class, new Intent().putExtra("json", json)).setup().get();
    }

    @Test
    public void showsMarkersCameraAndRouteAndTappingTheCarDialsTheDriver() {
        DeliveryRouteActivity activity = launch(AGENCY, BUYER, CAR);
        MapView mapView = activity.findViewById(R.id.mapView);
        TencentMap map = mapView.getMap();

        assertEquals(View.VISIBLE, mapView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        // Markers come in the order agency, buyer, car, so index 1 holds the buyer (latitude 31.0)
        // and index 2 the car.
        assertEquals(3, map.getMarkers().size());
        assertEquals(31.0, map.getMarkers().get(1).getPosition().latitude, 0);
        Marker car = map.getMarkers().get(2);
        assertEquals("car", car.getTag());
        assertEquals(30.2, car.getPosition().latitude, 0);
        assertTrue(car.getIcon().getBitmap().getWidth() > 0);
        // The agency marker's icon must be 190 pixels wide, and the car's icon must have been
        // drawn at a non-zero width.
        assertEquals(190, map.getMarkers().get(0).getIcon().getBitmap().getWidth());
        // The camera centres on the midpoint of agency and buyer: (30.0 + 31.0) / 2 = 30.5 and
        // (120.0 + 121.0) / 2 = 120.5.
        assertEquals(30.5, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(120.5, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(1, map.getPolylines().size());
        // The single route starts at the car (30.2) and ends at the agency (30.0).
        assertEquals(30.2, map.getPolylines().get(0).getPoints().get(0).latitude, 0);
        assertEquals(30.0, map.getPolylines().get(0).getPoints().get(1).latitude, 0);

        // Tapping the agency marker is consumed (true) but starts nothing; only the marker tagged
        // "car" starts the dialer.
        assertTrue(map.tapMarker(map.getMarkers().get(0)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        map.tapMarker(car);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900139000", dial.getDataString());

        activity.findViewById(R.id.close_iv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOrOutOfRangePositionShowsEmptyView() {
        // Cases in order: no buyer position, a car latitude of 2.0 that the screen rejects, an
        // empty agency longitude, an empty buyer latitude, and a car position with no longitude
        // key.
        String[][] positions = {
                {AGENCY, null, CAR},
                {AGENCY, BUYER, "{\"latitude\":\"2.0\",\"longitude\":\"120.4\"}"},
                {"{\"latitude\":\"30.0\",\"longitude\":\"\"}", BUYER, CAR},
                {AGENCY, "{\"latitude\":\"\",\"longitude\":\"121.0\"}", CAR},
                {AGENCY, BUYER, "{\"latitude\":\"30.2\"}"},
        };
        for (String[] position : positions) {
            DeliveryRouteActivity activity = launch(position[0], position[1], position[2]);

            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.mapView).getVisibility());
        }
    }
}
