/*
 * Shows a delivery map built from a JSON string passed in the launching intent under "json":
 * markers for the agency, the car and the buyer, a camera framing all three, and a driving route
 * drawn from the car to the agency. onCreate sets the layout and then calls initView, which parses
 * and validates the JSON. On success initView reveals the map and route panel; on most failures it
 * shows the empty view. requestRoute asks for a route plan asynchronously and draws each returned
 * route on the shared tencentMap field. The lifecycle callbacks forward to the MapView whenever it
 * was found, so the map follows the activity's state.
 */
package com.velmenia.buyer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeliveryRouteActivity extends Activity {
    private View routePanel;
    private View emptyView;
    private MapView mapView;
    /**
     * Assigned only in initView after every coordinate check passes, so it stays null on any early
     * return; the route callback and the marker code test it before use.
     */
    private TencentMap tencentMap;

    /**
     * Scales the decoded resource to exactly 190 by 190 pixels without keeping its aspect ratio; a
     * 95 by 380 image gets scale factors 2.0 and 0.5. The float target makes these float divisions
     * rather than integer ones.
     */
    private final Bitmap loadScaledBitmap(int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float targetSize = 190;
        Matrix matrix = new Matrix();
        matrix.postScale(targetSize / width, targetSize / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Passing 0 for both measure specs means UNSPECIFIED, so the view takes its natural
     * wrap-content size; layout has to run before draw or the children are not positioned in the
     * snapshot.
     */
    private final Bitmap viewToBitmap(View view) {
        view.measure(0, 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Looks up the platform's own status_bar_height dimension; getIdentifier returns 0 when it is
     * absent, and then the height falls back to 0.
     */
    private final int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * Runs asynchronously: the listener fires after initView has returned, and it draws onto
     * whatever map the field holds at that time.
     */
    private final void requestRoute(LatLng from, LatLng to) {
        DrivingParam drivingParam = new DrivingParam(from, to);
        TencentSearch tencentSearch = new TencentSearch(this);
        HttpResponseListener<DrivingResultObject> httpResponseListener = new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                // Route failures are ignored; the markers stay on the map.
            }

            @Override
            public void onSuccess(int statusCode, DrivingResultObject drivingResultObject) {
                // The result and its route list are unwrapped null-safely, so a null response or
                // result simply draws nothing.
                List<DrivingResultObject.Route> routes;
                try {
                    DrivingResultObject.Result result = drivingResultObject != null ? drivingResultObject.result : null;
                    if (result != null) {
                        routes = result.routes;
                    } else {
                        routes = null;
                    }
                    if (routes != null) {
                        for (DrivingResultObject.Route route : routes) {
                            List<LatLng> polyline = route.polyline;
                            PolylineOptions polylineOptions = new PolylineOptions();
                            // Each route becomes a 12-pixel-wide, fully opaque orange line built
                            // from its own point list.
                            polylineOptions.width(12.0f);
                            polylineOptions.color(Color.argb(255, 241, 86, 2));
                            // Reads the activity's field rather than a local, so it always sees
                            // the current map.
                            TencentMap tencentMap = DeliveryRouteActivity.this.tencentMap;
                            if (tencentMap != null) {
                                tencentMap.addPolyline(polylineOptions.addAll(polyline));
                            }
                        }
                    }
                } catch (Exception unused) {
                    // Any exception while drawing routes hides the empty view.
                    View view = DeliveryRouteActivity.this.emptyView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        };
        tencentSearch.getRoutePlan(drivingParam, httpResponseListener);
    }

    private final void setupExtras() {
    }

    private final void initView() {
        try {
            String json = getIntent().getStringExtra("json");
            this.emptyView = findViewById(R.id.ll_empty_view);
            this.routePanel = findViewById(R.id.ll_route_panel);
            TencentMapInitializer.setAgreePrivacy(true);
            this.mapView = findViewById(R.id.mapView);
            // A missing or empty extra returns before any visibility is changed, so the views keep
            // the states the layout gives them.
            if (json == null || json.equals("")) {
                return;
            }
            // Declared final because the marker click listener below captures it to read
            // driverPhone when the marker is tapped.
            final JSONObject rootJson = new JSONObject(json);
            LinearLayout linearLayout = findViewById(R.id.ll_bar_layout);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // Sizes the top bar to the status bar height, or to 0 when the platform dimension is
            // not found.
            layoutParams.height = getStatusBarHeight(this);
            linearLayout.setLayoutParams(layoutParams);
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.black_overlay).init();
            findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeliveryRouteActivity.this.finish();
                }
            });
            // A missing "logisticsInfoMap", or a missing latitude or longitude key in a present
            // position, throws JSONException. The catch below then shows the empty view.
            JSONObject logisticsInfo = rootJson.getJSONObject("logisticsInfoMap");
            Log.d("nora", "哈哈2initView: " + logisticsInfo);
            ((LinearLayout) findViewById(R.id.ll_route_panel)).removeAllViews();
            // All three views are hidden first, so that only the checks below decide what ends up
            // visible.
            if (this.routePanel != null) {
                this.routePanel.setVisibility(View.GONE);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.GONE);
            }
            if (this.mapView != null) {
                this.mapView.setVisibility(View.GONE);
            }
            JSONObject agencyPosition = logisticsInfo.optJSONObject("agencyPosition");
            JSONObject carPosition = logisticsInfo.optJSONObject("carPosition");
            JSONObject buyerPosition = logisticsInfo.optJSONObject("buyerPosition");
            // optJSONObject gives null for a missing key or a non-object value, and any one of the
            // three missing shows the empty view.
            if (agencyPosition == null || carPosition == null || buyerPosition == null) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // getString throws JSONException for a missing key, which sends control to the catch;
            // a numeric value is accepted as its string form.
            String agencyLatitude = agencyPosition.getString("latitude");
            String agencyLongitude = agencyPosition.getString("longitude");
            String carLatitude = carPosition.getString("latitude");
            String carLongitude = carPosition.getString("longitude");
            String buyerLatitude = buyerPosition.getString("latitude");
            String buyerLongitude = buyerPosition.getString("longitude");
            // Only the agency and car strings are tested here. An empty or non-numeric buyer value
            // reaches parseDouble when the buyer LatLng is built and throws NumberFormatException
            // into the catch.
            if (agencyLatitude.isEmpty()) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (agencyLongitude.isEmpty()) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (carLatitude.isEmpty()) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (carLongitude.isEmpty()) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Coordinates must lie within mainland China's latitude and longitude range.
            double agencyLat = Double.parseDouble(agencyLatitude);
            // For example 39.9 passes and 60.0 fails. A "NaN" string parses to NaN, which makes
            // both comparisons false, so the negated test rejects it too.
            if (!(3.51d <= agencyLat && agencyLat <= 54.33d)) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            double carLat = Double.parseDouble(carLatitude);
            if (!(3.51d <= carLat && carLat <= 54.33d)) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            double agencyLng = Double.parseDouble(agencyLongitude);
            // For example 116.4 passes and 140.0 fails. Buyer coordinates get no range check at
            // all.
            if (!(73.33d <= agencyLng && agencyLng <= 135.05d)) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            double carLng = Double.parseDouble(carLongitude);
            if (!(73.33d <= carLng && carLng <= 135.05d)) {
                if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            // The panel appears once validation is complete, before the map is populated.
            if (this.routePanel != null) {
                this.routePanel.setVisibility(View.VISIBLE);
            }
            this.tencentMap = this.mapView != null ? this.mapView.getMap() : null;
            if (this.tencentMap != null) {
                this.tencentMap.showBuilding(false);
            }
            LatLng agencyLatLng = new LatLng(Double.parseDouble(agencyLatitude), Double.parseDouble(agencyLongitude));
            LatLng buyerLatLng = new LatLng(Double.parseDouble(buyerLatitude), Double.parseDouble(buyerLongitude));
            LatLng carLatLng = new LatLng(Double.parseDouble(carLatitude), Double.parseDouble(carLongitude));
            MarkerOptions agencyMarker = new MarkerOptions(agencyLatLng);
            agencyMarker.icon(BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(R.drawable.ic_seller_marker)));
            if (this.tencentMap != null) {
                this.tencentMap.addMarker(agencyMarker);
            }
            MarkerOptions buyerMarker = new MarkerOptions(buyerLatLng);
            buyerMarker.icon(BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(R.drawable.ic_buyer_marker)));
            if (this.tencentMap != null) {
                this.tencentMap.addMarker(buyerMarker);
            }
            MarkerOptions carMarker = new MarkerOptions(carLatLng);
            // The tag is what the click listener compares against to tell the car marker apart
            // from the agency and buyer markers.
            carMarker.tag("car");
            // The car label is inflated with no parent and rendered once into a bitmap. The plate
            // and driver texts must therefore be set before viewToBitmap runs, because later
            // changes would not reach the icon.
            View carMarkerView = View.inflate(getApplicationContext(), R.layout.delivery_route_car_marker, null);
            TextView carNumberView = carMarkerView.findViewById(R.id.car_number);
            TextView driverNameView = carMarkerView.findViewById(R.id.driver_name);
            if (rootJson.has("carNumber")) {
                carNumberView.setText(rootJson.getString("carNumber"));
            }
            if (rootJson.has("driverName")) {
                driverNameView.setText(rootJson.getString("driverName"));
            }
            carMarker.icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(carMarkerView)));
            if (this.tencentMap != null) {
                this.tencentMap.addMarker(carMarker);
            }
            // Tapping the car marker dials the driver.
            this.tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    try {
                        // Returns true in every branch, marking the click as handled; only a tap
                        // on the car marker with a driverPhone key present opens the dialer.
                        if (!"car".equals(marker.getTag()) || !rootJson.has("driverPhone")) {
                            return true;
                        }
                        String driverPhone = rootJson.getString("driverPhone");
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + driverPhone));
                        DeliveryRouteActivity.this.startActivity(intent);
                        return true;
                    } catch (JSONException e) {
                        // The listener method cannot declare JSONException, so it is rethrown
                        // unchecked through sneakyThrow.
                        throw sneakyThrow(e);
                    }
                }
            });
            ArrayList<LatLng> points = new ArrayList<>();
            points.add(agencyLatLng);
            points.add(buyerLatLng);
            points.add(carLatLng);
            // The bounds cover all three points, so the car is framed even though it does not
            // affect the center.
            LatLngBounds bounds = new LatLngBounds.Builder().include(points).build();
            // Center the camera halfway between the agency and the buyer.
            double latitude = agencyLatLng.latitude;
            double longitude = agencyLatLng.longitude;
            // The center is the midpoint of the agency and buyer: agency (30.0, 120.0) and buyer
            // (31.0, 121.0) give (30.5, 120.5).
            LatLng center = new LatLng(latitude + (buyerLatLng.latitude - latitude) / 2,
                    longitude + (buyerLatLng.longitude - longitude) / 2);
            if (this.tencentMap != null) {
                this.tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds, center, 200));
            }
            // The route runs from the car to the agency, not to the buyer, and it is drawn later
            // when the response arrives.
            requestRoute(carLatLng, agencyLatLng);
            if (this.mapView == null) {
                return;
            }
            // The map is made visible only after the markers and camera are set up, so a partly
            // built map is never shown.
            this.mapView.setVisibility(View.VISIBLE);
        } catch (JSONException | NumberFormatException e) {
            // Unreadable JSON or a coordinate that is not a number shows the empty view.
            if (this.routePanel != null) {
                this.routePanel.setVisibility(View.GONE);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and because the cast is erased, the
        // original checked exception propagates unchanged; the RuntimeException return type lets
        // callers write throw sneakyThrow(e) so the compiler sees the method end.
        throw (T) thrown;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_delivery_route);
        // initView looks views up by id, so it must run after setContentView.
        initView();
        setupExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView is assigned in initView before the JSON check, so this forwarding also happens
        // when no data was passed.
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onStop();
        }
    }
}
