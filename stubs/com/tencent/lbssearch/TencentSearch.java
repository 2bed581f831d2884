/*
 * Replacement for the Tencent location web service (which can't be reached here). A driving route
 * is the straight leg from start to end; a nearby search runs over a small table of places. Like
 * the real client it answers on the main looper after the call returns.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {
    /** The places searched: title, address, latitude, longitude. */
    private static final String[][] PLACES = {
            {"星河科技有限公司", "深圳市福田区福华路1号", "22.54315", "114.0579"},
            {"福田物流公司", "深圳市福田区益田路8号", "22.5431", "114.0610"},
            {"华强贸易公司", "深圳市福田区华强北路3号", "22.5500", "114.0579"},
            {"中心书城", "深圳市福田区福中一路（公司大厦旁）", "22.5420", "114.0579"},
            {"市民中心", "深圳市福田区福中三路", "22.5440", "114.0579"},
            {"莲花山公园", "深圳市福田区红荔路", "22.5530", "114.0560"},
    };
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /**
     * Returns one route whose polyline is just the two end points joined in a straight line, where
     * the web service gives the road path.
     */
    public void getRoutePlan(DrivingParam param, HttpResponseListener<DrivingResultObject> listener) {
        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.polyline = Arrays.asList(param.from, param.to);
        DrivingResultObject answer = new DrivingResultObject();
        answer.result = new DrivingResultObject.Result();
        answer.result.routes = Collections.singletonList(route);
        mainHandler.post(() -> listener.onSuccess(0, answer));
    }

    /**
     * Looks only in PLACES. A place matches when its title or address contains the keyword exactly
     * as given, and its rounded great-circle distance is within the radius. Matches come back
     * nearest first, cut to pageSize.
     */
    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        String problem = problemWith(param);
        if (problem != null) {
            mainHandler.post(() -> listener.onFailure(400, problem, new IllegalArgumentException(problem)));
            return;
        }
        LatLng centre = param.nearby.center;
        List<SearchResultObject.SearchResultData> found = new ArrayList<>();
        for (String[] place : PLACES) {
            LatLng latLng = new LatLng(Double.parseDouble(place[2]), Double.parseDouble(place[3]));
            int distance = (int) Math.round(distanceMetres(centre, latLng));
            if ((place[0].contains(param.keyword) || place[1].contains(param.keyword))
                    && distance <= param.nearby.radius) {
                SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
                data.title = place[0];
                data.address = place[1];
                data.distance = distance;
                data.latLng = latLng;
                found.add(data);
            }
        }
        found.sort(Comparator.comparingInt(data -> data.distance));
        SearchResultObject answer = new SearchResultObject();
        answer.data = found.subList(0, Math.min(found.size(), param.pageSize));
        mainHandler.post(() -> listener.onSuccess(0, answer));
    }

    private static String problemWith(SearchParam param) {
        if (param.keyword == null || param.keyword.isEmpty()) {
            return "keyword is required";
        }
        if (param.nearby == null || param.nearby.radius <= 0) {
            return "a nearby boundary is required";
        }
        LatLng centre = param.nearby.center;
        if (Math.abs(centre.latitude) > 90 || Math.abs(centre.longitude) > 180) {
            return "invalid location " + centre;
        }
        if (param.pageSize < 1 || param.pageSize > 20) {
            return "page_size must be 1 to 20";
        }
        return null;
    }

    /** Great-circle distance (haversine). */
    private static double distanceMetres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(h));
    }
}
