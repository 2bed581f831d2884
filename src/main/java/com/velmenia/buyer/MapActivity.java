/*
 * Shows a delivery's tracking screen from a JSON string passed in the launching Intent under
 * "json": status, car number, a tappable driver phone, a newest-first track list and, when both
 * positions are valid, a map with two markers and a driving route. onCreate inflates the layout,
 * then initView fills the views and decides which map views are visible, and only after that are
 * the tab listeners bound. The mapView and tencentMap fields are filled by initView and then read
 * by the route callback, the tab handlers and every lifecycle method. Lifecycle events are
 * forwarded to the MapView whenever it was found.
 */
package com.velmenia.buyer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each step of initView assumes setContentView has already inflated R.layout.activity_map, so the
 * views it looks up exist.
 */
public final class MapActivity extends Activity {
    /**
     * Stays null unless both positions pass validation in initView, so every use is null-checked,
     * including the asynchronous route callback.
     */
    private TencentMap tencentMap;
    private MapView mapView;
    private View mapPlaceholder;
    /**
     * Container for the map area; it is shown only when the coordinates are valid.
     */
    private View mapPanel;
    private View leftTab;
    private View rightTab;
    /**
     * Time from SystemClock.elapsedRealtime when the phone dialog was last opened. It starts at 0,
     * so the first tap passes the 1000 ms debounce once the device has been up for more than a
     * second.
     */
    private long lastClickTime;

    /**
     * Decodes a drawable and stretches it to exactly 90 x 90 pixels for use as a marker icon. The
     * width and height are scaled separately, so aspect ratio is not kept: a 180 x 120 image gets
     * scale factors 0.5 and 0.75.
     */
    private Bitmap loadScaledBitmap(int res) {
        Bitmap drawableBitmap = BitmapFactory.decodeResource(this.getResources(), res);
        int bitmapWidth = drawableBitmap.getWidth();
        int bitmapHeight = drawableBitmap.getHeight();
        float newHeight = 90.0F;
        float newWidth = newHeight;
        float scaleWidth = newWidth / bitmapWidth;
        float scaleHeight = newHeight / bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(drawableBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name. It returns 0 when the
     * identifier lookup gives 0, meaning the resource is not found.
     */
    private int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, which is why the check below uses
        // resourceId > 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Asks the search service for driving routes from start to end and draws each returned route
     * as a green polyline of width 7. The request is asynchronous, so the lines appear after
     * initView has already returned.
     */
    private void drawRoute(LatLng start, LatLng end) {
        DrivingParam drivingParam = new DrivingParam(start, end);
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.getRoutePlan(drivingParam, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int i, DrivingResultObject drivingResultObject) {
                try {
                    // Either the result object or its result field may be null, and then no route
                    // is drawn.
                    List<DrivingResultObject.Route> routes =
                            drivingResultObject != null && drivingResultObject.result != null
                                    ? drivingResultObject.result.routes : null;
                    if (routes != null) {
                        for (DrivingResultObject.Route route : routes) {
                            List<LatLng> list = route.polyline;

                            PolylineOptions lineOptions = new PolylineOptions();
                            //线的宽度
                            lineOptions.width(7);
                            //线的颜色
                            lineOptions.color(Color.argb(200, 82, 196, 26));
                            // The callback can run later, so the map reference is checked on each
                            // iteration.
                            if (tencentMap != null) {
                                tencentMap.addPolyline(lineOptions.addAll(list));
                            }
                        }
                    }
                } catch (Exception e) {
                    // If drawing throws, the placeholder is hidden, and whatever polylines were
                    // already added stay on the map.
                    View view = mapPlaceholder;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Route planning failures are ignored
            }
        });
    }

    /**
     * Must run after setContentView, because findViewById on a missing id would return null and
     * the setOnClickListener call would fail.
     */
    private void bindClickListeners() {
        findViewById(R.id.tab_left).setOnClickListener(view -> showMapTab(this, view));
        findViewById(R.id.tab_right).setOnClickListener(view -> showListTab(this, view));
    }

    /**
     * Static accessor that the clickable phone span uses to read the debounce timestamp.
     */
    public static final long getLastClickTime(MapActivity activity) {
        return activity.lastClickTime;
    }

    /**
     * Highlights the left tab with main_color and greys the right one, then hides the placeholder
     * and shows the MapView. The null checks cover views that initView never found.
     */
    private static void showMapTab(MapActivity activity, View view) {
        if (activity.leftTab != null) {
            int color = ContextCompat.getColor(activity, R.color.main_color);
            activity.leftTab.setBackgroundColor(color);
        }

        if (activity.rightTab != null) {
            int color = ContextCompat.getColor(activity, R.color.ededed_color);
            activity.rightTab.setBackgroundColor(color);
        }

        if (activity.mapPlaceholder != null) {
            activity.mapPlaceholder.setVisibility(View.GONE);
        }

        if (activity.mapView != null) {
            activity.mapView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirror of showMapTab: it highlights the right tab, shows the placeholder and hides the
     * MapView.
     */
    private static void showListTab(MapActivity activity, View view) {
        if (activity.leftTab != null) {
            int color = ContextCompat.getColor(activity, R.color.ededed_color);
            activity.leftTab.setBackgroundColor(color);
        }

        if (activity.rightTab != null) {
            int color = ContextCompat.getColor(activity, R.color.main_color);
            activity.rightTab.setBackgroundColor(color);
        }

        if (activity.mapPlaceholder != null) {
            activity.mapPlaceholder.setVisibility(View.VISIBLE);
        }

        if (activity.mapView != null) {
            activity.mapView.setVisibility(View.GONE);
        }

    }

    /**
     * If the "json" extra is null or empty, only the view fields are looked up and nothing is
     * filled in. Otherwise getString, getInt and getJSONObject throw JSONException for a missing
     * key. That exception is rethrown unchecked, so it propagates out of onCreate.
     */
    private void initView() {
        try {
            String mapJson = this.getIntent().getStringExtra("json");
            Log.d("vivi", "initView: " + mapJson);
            this.mapPanel = findViewById(R.id.map_panel);
            this.leftTab = findViewById(R.id.left_tab);
            this.rightTab = findViewById(R.id.right_tab);
            this.mapPlaceholder = findViewById(R.id.map_placeholder);
            // Set before getMap is called further down.
            TencentMapInitializer.setAgreePrivacy(true);
            this.mapView = this.findViewById(R.id.mapView);
            boolean hasMapSource = mapJson != null && !mapJson.equals("");
            if (hasMapSource) {
                final JSONObject tsJson = new JSONObject(mapJson);
                LinearLayout llBarLayout = this.findViewById(R.id.ll_bar_layout);
                ViewGroup.LayoutParams layoutParams = llBarLayout.getLayoutParams();
                // Sizes the bar layout to the status bar height so it reserves exactly that strip
                // at the top.
                layoutParams.height = getStatusBarHeight(this);
                llBarLayout.setLayoutParams(layoutParams);
                ImmersionBar immersionBar = ImmersionBar.with(this);
                immersionBar.statusBarDarkFont(true).statusBarColor(R.color.color_d7d7d7).init();
                ImageView ivBack = this.findViewById(R.id.ivBack);
                ivBack.setOnClickListener(view -> onBackClick(this, view));
                TextView tvCurrent = this.findViewById(R.id.tv_current);
                TextView tvNumber = this.findViewById(R.id.tv_number);
                tvCurrent.setText(tsJson.getString("deliveryStatusName"));
                tvNumber.setText(tsJson.optString("carNumber"));
                String driverName = tsJson.getString("driverName");
                String driverPhone = tsJson.getString("driverPhone");
                // The inserted text "（电话" is three characters long, and the offsets used for the
                // phone span further down depend on that.
                String format = driverName + "（电话" + driverPhone + "）";
                SpannableStringBuilder builder = new SpannableStringBuilder(format);
                ClickableSpan phoneSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Log.d("vivi", "onClick: ");

                        // Taps that come within 1000 ms of the last dialog opening are ignored, so
                        // fast repeated taps don't stack dialogs.
                        if (SystemClock.elapsedRealtime() - MapActivity.getLastClickTime(MapActivity.this) > 1000L) {
                            (new ConfirmDialog(widget.getContext(), "拨打电话", "拨打电话\"" + driverPhone + "\"", which -> {
                                // ACTION_DIAL only opens the dialer with the number filled in. It
                                // does not place the call, so no call permission is needed.
                                if (which == 1) {
                                    MapActivity.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone)));
                                }
                            })).show();
                            // The timestamp is updated only when a dialog was actually shown.
                            lastClickTime = SystemClock.elapsedRealtime();
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Paints the span in the TextView's link color and turns off the underline
                        // that ClickableSpan would otherwise draw.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }
                };
                // The phone starts right after the name and the three-character prefix. For a name
                // "Li" and an 11-digit phone, start = 5 and end = 16, which covers exactly the
                // digits and not the closing bracket.
                int start = driverName.length() + 3;
                int end = driverName.length() + 3 + driverPhone.length();
                builder.setSpan(phoneSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMain)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView tvPhone = this.findViewById(R.id.tv_phone);
                // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
                tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
                tvPhone.setText(builder);
                final JSONObject logisticsInfoMapTs = tsJson.getJSONObject("logisticsInfoMap");
                int position = tsJson.getInt("deliveryStatus");
                Log.d("vivi", "initView: " + logisticsInfoMapTs);
                LinearLayout llTsView = this.findViewById(R.id.llTsView);
                // Clears any track rows from an earlier call before adding new ones.
                llTsView.removeAllViews();
                JSONArray array = logisticsInfoMapTs.getJSONArray("data");
                for(int index = 0; index < array.length(); ++index) {
                    JSONObject data = array.getJSONObject(index);
                    View itemView = View.inflate(this, R.layout.item_ts_track, null);
                    ImageView ivPoint = itemView.findViewById(R.id.ivPoint);
                    TextView tvContext = itemView.findViewById(R.id.tv_context);
                    TextView tvTime = itemView.findViewById(R.id.tv_time);
                    // The newest entry gets the "current" marker once the delivery status is 40
                    ivPoint.setImageResource(index == array.length() - 1 && 40 == position ? R.drawable.ts_current : R.drawable.ts_past);
                    tvContext.setText(data.getString("context"));
                    tvTime.setText(data.getString("time"));
                    // Inserting at index 0 reverses the order, so the last array entry ends up at
                    // the top of the list. That is also the entry that can get the current marker.
                    llTsView.addView(itemView, 0);
                }

                // All three map views are hidden first. Then exactly one outcome follows: either
                // the panel and the MapView are shown for valid coordinates, or the placeholder is
                // shown.
                if (this.mapPanel != null) {
                    this.mapPanel.setVisibility(View.GONE);
                }

                if (this.mapPlaceholder != null) {
                    this.mapPlaceholder.setVisibility(View.GONE);
                }

                if (this.mapView != null) {
                    this.mapView.setVisibility(View.GONE);
                }

                JSONObject agencyJsonObject = logisticsInfoMapTs.optJSONObject("agencyPosition");
                JSONObject carJsonObject = logisticsInfoMapTs.optJSONObject("carPosition");
                if (agencyJsonObject != null && carJsonObject != null) {
                    String agencyLatitude = agencyJsonObject.getString("latitude");
                    String agencyLongitude = agencyJsonObject.getString("longitude");
                    String carLatitude = carJsonObject.getString("latitude");
                    String carLongitude = carJsonObject.getString("longitude");
                    // The checks run in order: all four strings must be non-empty, then each
                    // parsed value must fall in its range. Latitudes must lie in 3.51 to 54.33 and
                    // longitudes in 73.33 to 135.05. For example, an agency latitude of "60.0"
                    // fails, and control falls through to show the placeholder. A non-numeric
                    // string makes parseDouble throw NumberFormatException.
                    boolean isValid = agencyLatitude.length() > 0;
                    if (isValid) {
                        isValid = agencyLongitude.length() > 0;
                        if (isValid) {
                            isValid = carLatitude.length() > 0;
                            if (isValid) {
                                isValid = carLongitude.length() > 0;
                                if (isValid) {
                                    double agencyLat = Double.parseDouble(agencyLatitude);
                                    isValid = 3.51D <= agencyLat && agencyLat <= 54.33D;
                                    if (isValid) {
                                        double carLat = Double.parseDouble(carLatitude);
                                        isValid = 3.51D <= carLat && carLat <= 54.33D;
                                        if (isValid) {
                                            double agencyLng = Double.parseDouble(agencyLongitude);
                                            isValid = 73.33D <= agencyLng && agencyLng <= 135.05D;
                                            if (isValid) {
                                                double carLng = Double.parseDouble(carLongitude);
                                                isValid = 73.33D <= carLng && carLng <= 135.05D;
                                                if (isValid) {
                                                    if (this.mapPanel != null) {
                                                        this.mapPanel.setVisibility(View.VISIBLE);
                                                    }

                                                    // The map is only obtained once the data has been
                                                    // validated, so tencentMap stays null when no map is
                                                    // shown.
                                                    this.tencentMap = this.mapView != null ? this.mapView.getMap() : null;
                                                    if (this.tencentMap != null) {
                                                        this.tencentMap.showBuilding(false);
                                                    }

                                                    LatLng agencyLatLng = new LatLng(Double.parseDouble(agencyLatitude), Double.parseDouble(agencyLongitude));
                                                    LatLng carLatLng = new LatLng(Double.parseDouble(carLatitude), Double.parseDouble(carLongitude));

                                                    MarkerOptions agencyMarker = new MarkerOptions(agencyLatLng);
                                                    agencyMarker.icon(BitmapDescriptorFactory.fromBitmap(this.loadScaledBitmap(R.drawable.agency_start)));
                                                    if (this.tencentMap != null) {
                                                        this.tencentMap.addMarker(agencyMarker);
                                                    }

                                                    MarkerOptions carMarker = new MarkerOptions(carLatLng);
                                                    carMarker.icon(BitmapDescriptorFactory.fromBitmap(this.loadScaledBitmap(R.drawable.agency_end)));
                                                    if (this.tencentMap != null) {
                                                        this.tencentMap.addMarker(carMarker);
                                                    }

                                                    ArrayList<LatLng> latLngList = new ArrayList<>();
                                                    latLngList.add(agencyLatLng);
                                                    latLngList.add(carLatLng);
                                                    // The bounds are built from both points so the
                                                    // camera can fit the agency and the car together.
                                                    LatLngBounds bounds = (new LatLngBounds.Builder()).include(latLngList).build();
                                                    if (this.tencentMap != null) {
                                                        // Centres the camera on the agency marker and fits
                                                        // the bounds with 100 pixels of padding.
                                                        this.tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(bounds, agencyLatLng, 100));
                                                    }

                                                    // The route request is started only after the
                                                    // markers and camera are set. Its polylines are
                                                    // added whenever the response arrives.
                                                    this.drawRoute(agencyLatLng, carLatLng);
                                                    if (this.mapView != null) {
                                                        this.mapView.setVisibility(View.VISIBLE);
                                                    }

                                                    // Returning here skips the placeholder fallback
                                                    // below, which covers every case where a check
                                                    // failed.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (this.mapPlaceholder != null) {
                        this.mapPlaceholder.setVisibility(View.VISIBLE);
                    }
                } else if (this.mapPlaceholder != null) {
                    this.mapPlaceholder.setVisibility(View.VISIBLE);
                }

            }
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as JSONException as they are, without wrapping
            // them.
            throw rethrowUnchecked(throwable);
        }
    }

    private static void onBackClick(MapActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_map);
        // initView runs before the tab listeners are bound, so the tab handlers can use the view
        // fields it has filled in.
        this.initView();
        this.bindClickListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MapView mapView = this.mapView;
        if (mapView != null) {
            // The MapView is given each Activity lifecycle event from the matching callback. The
            // null check covers initView failing before it found the view.
            mapView.onStart();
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
    protected void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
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

    @Override
    protected void onRestart() {
        super.onRestart();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Static accessor that exposes the placeholder view.
     */
    public static final View getMapPlaceholder(MapActivity activity) {
        return activity.mapPlaceholder;
    }

    /**
     * Static accessor that exposes the map. It returns null unless valid coordinates were shown.
     */
    public static final TencentMap getTencentMap(MapActivity activity) {
        return activity.tencentMap;
    }

    // Rethrows checked exceptions (such as JSON parsing errors) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(...)" so the
        // compiler sees the method end there.
        throw (T) thrown;
    }
}
