/*
 * Launches MapActivity with a json extra built from a status, an optional car number and optional
 * agency and car positions, and checks what the screen shows. The track list shows the newest
 * entry first and marks it as current only for status 40. The phone number is a clickable span
 * that opens a confirm dialog and then the dialer, and a second tap soon after the first is
 * ignored. The map panel with its markers, camera and route appears only when both positions are
 * present and accepted; otherwise a placeholder shows and the map accessor returns null. Two tabs
 * swap the map with the placeholder and recolour themselves.
 */
package com.velmenia.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private static final String AGENCY = "{\"latitude\":\"22.54\",\"longitude\":\"114.05\"}";
    private static final String CAR = "{\"latitude\":\"22.55\",\"longitude\":\"114.06\"}";

    /**
     * carNumber is inserted raw, with its trailing comma, so passing "" drops the key entirely.
     * The data entries are listed oldest first.
     */
    private static String json(int status, String carNumber, String agency, String car) {
        return "{\"deliveryStatusName\":\"配送中\"," + carNumber + "\"driverName\":\"张三\",\"driverPhone\":\"13800138000\","
                + "\"deliveryStatus\":" + status + ",\"logisticsInfoMap\":{\"data\":["
                + "{\"context\":\"已揽件\",\"time\":\"08:00\"},{\"context\":\"运输中\",\"time\":\"09:00\"}]"
                + (agency == null ? "" : ",\"agencyPosition\":" + agency)
                + (car == null ? "" : ",\"carPosition\":" + car) + "}}";
    }

    private static MapActivity launch(String json) {
        return Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("json", json)).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the track point's drawable was created from, so the test can tell
     * ts_current from ts_past.
     */
    private static int pointDrawable(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivPoint)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsDeliveryTrackAndMap() {
        MapActivity activity = launch(json(40, "\"carNumber\":\"粤B12345\",", AGENCY, CAR));

        assertEquals("配送中", text(activity.getWindow().getDecorView(), R.id.tv_current));
        assertEquals("粤B12345", text(activity.getWindow().getDecorView(), R.id.tv_number));
        // The phone line combines the driver's name with the number in parentheses; the number
        // part is the clickable span tapped in tapPhone.
        assertEquals("张三（电话13800138000）", text(activity.getWindow().getDecorView(), R.id.tv_phone));
        LinearLayout track = activity.findViewById(R.id.llTsView);
        assertEquals(2, track.getChildCount());
        // The last data entry, 09:00, becomes the first row, so the list is shown newest first.
        assertEquals("运输中", text(track.getChildAt(0), R.id.tv_context));
        assertEquals("09:00", text(track.getChildAt(0), R.id.tv_time));
        // With status 40 the top row gets ts_current and every other row ts_past; the status-30
        // test shows that the top row is ts_past too.
        assertEquals(R.drawable.ts_current, pointDrawable(track.getChildAt(0)));
        assertEquals(R.drawable.ts_past, pointDrawable(track.getChildAt(1)));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_panel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.map_placeholder).getVisibility());
        // Static accessor for the screen's map; the placeholder cases show it returns null when no
        // map was set up.
        TencentMap map = MapActivity.getTencentMap(activity);
        assertEquals(2, map.getMarkers().size());
        assertEquals(22.55, map.getMarkers().get(1).getPosition().latitude, 0);
        // The agency marker's icon is expected to be 90 pixels wide, narrower than the 190 used on
        // the delivery route screen.
        assertEquals(90, map.getMarkers().get(0).getIcon().getBitmap().getWidth());
        // Unlike the delivery route screen, the camera centres on the agency itself (22.54) rather
        // than on a midpoint.
        assertEquals(22.54, map.getCameraPosition().target.latitude, 0);
        assertEquals(1, map.getPolylines().size());
        // The route runs from agency to car, so its second point carries the car's longitude
        // 114.06.
        LatLng routeEnd = map.getPolylines().get(0).getPoints().get(1);
        assertEquals(114.06, routeEnd.longitude, 0);
    }

    @Test
    public void otherStatusMarksNoCurrentPointAndMissingCarNumberIsEmpty() {
        MapActivity activity = launch(json(30, "", AGENCY, CAR));

        // With no carNumber key the number view is empty rather than showing a null text.
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_number));
        LinearLayout track = activity.findViewById(R.id.llTsView);
        assertEquals(R.drawable.ts_past, pointDrawable(track.getChildAt(0)));
    }

    /** Taps the phone number, with the clock past the first second, and gives the dialog shown. */
    private static AlertDialog tapPhone(MapActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView phone = activity.findViewById(R.id.tv_phone);
        Spanned text = (Spanned) phone.getText();
        // The first clickable span must cover exactly the digits of the phone number.
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("13800138000", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(phone);
        // The dialog is read from ShadowDialog, since the span's click opens it without returning
        // it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void phoneNumberOpensDialogThenDialerAndIgnoresQuickSecondTap() {
        MapActivity activity = launch(json(40, "", AGENCY, CAR));
        AlertDialog dialog = tapPhone(activity);
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialer intent appears only after the looper runs what the positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());

        TextView phone = activity.findViewById(R.id.tv_phone);
        Spanned text = (Spanned) phone.getText();
        // The clock is not advanced this time, so the tap falls inside the quick-repeat window and
        // no second dialog is shown.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(phone);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancellingTheDialogDialsNothing() {
        MapActivity activity = launch(json(40, "", AGENCY, CAR));
        AlertDialog dialog = tapPhone(activity);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!dialog.isShowing());
        // Cancelling closes the dialog without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingEmptyOrOutOfRangePositionShowsPlaceholder() {
        // Cases in order: no car position, an empty agency latitude, a car latitude of 60.0 and an
        // agency longitude of 140.0, which the screen rejects.
        String[][] positions = {
                {AGENCY, null},
                {"{\"latitude\":\"\",\"longitude\":\"114.05\"}", CAR},
                {AGENCY, "{\"latitude\":\"60.0\",\"longitude\":\"114.06\"}"},
                {"{\"latitude\":\"22.54\",\"longitude\":\"140.0\"}", CAR},
        };
        for (String[] position : positions) {
            MapActivity activity = launch(json(40, "", position[0], position[1]));

            assertEquals(View.VISIBLE, activity.findViewById(R.id.map_placeholder).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.mapView).getVisibility());
            // The whole panel is hidden as well, not just the map view.
            assertEquals(View.GONE, activity.findViewById(R.id.map_panel).getVisibility());
            assertNull(MapActivity.getTencentMap(activity));
        }
    }

    @Test
    public void tabsSwapColoursAndMapWithPlaceholderAndBackFinishes() {
        MapActivity activity = launch(json(40, "", AGENCY, CAR));
        int main = activity.getColor(R.color.main_color);
        int grey = activity.getColor(R.color.ededed_color);

        // The right tab greys the left tab, colours itself with the main colour, and shows the
        // placeholder even though both positions are valid.
        activity.findViewById(R.id.tab_right).performClick();
        assertEquals(grey, ((ColorDrawable) activity.findViewById(R.id.left_tab).getBackground()).getColor());
        assertEquals(main, ((ColorDrawable) activity.findViewById(R.id.right_tab).getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.map_placeholder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mapView).getVisibility());

        // The left tab restores the colours and puts the map back in place of the placeholder.
        activity.findViewById(R.id.tab_left).performClick();
        assertEquals(main, ((ColorDrawable) activity.findViewById(R.id.left_tab).getBackground()).getColor());
        assertEquals(grey, ((ColorDrawable) activity.findViewById(R.id.right_tab).getBackground()).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.map_placeholder).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapView).getVisibility());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
