/*
 * Robolectric tests for the number location menu, the number search, the STD and ISD code lists
 * and the live location screen. Geocoder is replaced by GeocoderWithAddress, so every lookup by
 * name or position yields one fixed address at 28.6, 77.2. Searches run with no active network so
 * that the screen uses its local series table. The assertions read the result fields, the latest
 * toast and the map intent the screen starts.
 */
package com.gallanix.numbertracker.callernamelocation;

import static com.gallanix.numbertracker.callernamelocation.StartScreensTest.nextStarted;
import static com.gallanix.numbertracker.callernamelocation.StartScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.gallanix.numbertracker.callernamelocation.Location.ISDCodesActivity;
import com.gallanix.numbertracker.callernamelocation.Location.NumberLocationActivity;
import com.gallanix.numbertracker.callernamelocation.Location.STDCodesActivity;
import com.gallanix.numbertracker.callernamelocation.Location.current_location_activity;
import com.gallanix.numbertracker.callernamelocation.Location.serchuser_activity;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The number location menu, number search, STD and ISD codes, live location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumberLocationTest.GeocoderWithAddress.class)
public class NumberLocationTest {

    /**
     * nextStarted removes the intent it returns, so each assertion sees only the intent from the
     * click just before it.
     */
    @Test
    public void numberLocationCardsOpenSearchStdAndIsd() {
        NumberLocationActivity menu = open(NumberLocationActivity.class);
        menu.findViewById(R.id.card_numberlocater).performClick();
        assertEquals(serchuser_activity.class, nextStarted(menu));
        menu.findViewById(R.id.card_std).performClick();
        assertEquals(STDCodesActivity.class, nextStarted(menu));
        menu.findViewById(R.id.card_isd).performClick();
        assertEquals(ISDCodesActivity.class, nextStarted(menu));
    }

    /**
     * A null active network sends the search down its offline path. The click on ll_serchh runs
     * the search after the number is typed.
     */
    private serchuser_activity search(String number) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        serchuser_activity screen = open(serchuser_activity.class);
        ((EditText) screen.findViewById(R.id.et_getnumber)).setText(number);
        screen.findViewById(R.id.ll_serchh).performClick();
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNumberThatIsNotTenDigitsIsRefused() {
        // Nine digits are refused before any lookup: a toast appears and the result panel stays
        // GONE.
        serchuser_activity screen = search("981012345");
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_main_result).getVisibility());
    }

    @Test
    public void offlineTheLocalSeriesTableGivesStateAndOperator() {
        // The coordinates in the map query come from the shadow geocoder's fixed address, which
        // suggests the state name is geocoded when the map is requested.
        serchuser_activity screen = search("9810012345");
        View root = screen.getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_main_result).getVisibility());
        assertEquals("9810012345", text(root, R.id.tv_set_number));
        assertEquals("Delhi", text(root, R.id.tv_set_state));
        assertEquals("Airtel", text(root, R.id.tv_set_Operator));
        screen.findViewById(R.id.ll_viewonmap1).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("q=28.6,77.2(Delhi)"));
    }

    @Test
    public void theMapNeedsASearchedNumber() {
        // The number is only typed and never searched, so the map click shows a toast and starts
        // nothing. The map depends on a completed search, not on the field's text.
        serchuser_activity screen = open(serchuser_activity.class);
        ((EditText) screen.findViewById(R.id.et_getnumber)).setText("9810012345");
        screen.findViewById(R.id.ll_viewonmap1).performClick();
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anUnknownSeriesSaysSoAndHidesTheResult() {
        // Ten digits pass the length check, but a series missing from the table gives "Invalid
        // Number" and keeps the result hidden.
        serchuser_activity screen = search("1234567890");
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_main_result).getVisibility());
    }

    /**
     * String.valueOf turns each item into the text shown, and a null item into "null".
     */
    private static List<String> items(ListAdapter adapter) {
        List<String> items = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(String.valueOf(adapter.getItem(i)));
        return items;
    }

    @Test
    public void stdAndIsdScreensListTheirCodes() {
        // Both screens share the tv_title and lv_codes ids. The ISD list must not contain STD
        // entries, so each screen has to fill its own list.
        STDCodesActivity std = open(STDCodesActivity.class);
        assertEquals("STD Codes", text(std.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(items(((ListView) std.findViewById(R.id.lv_codes)).getAdapter()).contains("Delhi - 011"));
        ISDCodesActivity isd = open(ISDCodesActivity.class);
        assertEquals("ISD Codes", text(isd.getWindow().getDecorView(), R.id.tv_title));
        List<String> countries = items(((ListView) isd.findViewById(R.id.lv_codes)).getAdapter());
        assertTrue(countries.contains("India - +91"));
        assertTrue(!countries.contains("Delhi - 011"));
    }

    /** The geocoder of this test knows one place, found by any name or position. */
    @Implements(Geocoder.class)
    public static class GeocoderWithAddress {
        /**
         * All arguments are ignored, maxResults included, and the same single address is returned
         * on every call.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Connaught Place, New Delhi");
            address.setLatitude(28.6);
            address.setLongitude(77.2);
            return Collections.singletonList(address);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // A name lookup goes through the position lookup, so any place name resolves to the
            // same address.
            return getFromLocation(0, 0, maxResults);
        }
    }

    @Test
    public void liveLocationShowsAndKeepsTheLastKnownPosition() {
        Context context = RuntimeEnvironment.getApplication();
        // The last known GPS fix is set before the screen opens. The screen is expected to copy it
        // into the static Constant.latitude and Constant.longitude, show it, and geocode it into
        // the address line.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(28.6315);
        location.setLongitude(77.2167);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        current_location_activity screen = open(current_location_activity.class);
        View root = screen.getWindow().getDecorView();
        // A delta of 0 means the double has to arrive unchanged.
        assertEquals(28.6315, Constant.latitude, 0);
        assertEquals(77.2167, Constant.longitude, 0);
        assertEquals("28.6315", text(root, R.id.tv_latitude));
        assertEquals("77.2167", text(root, R.id.tv_longitude));
        assertEquals("Connaught Place, New Delhi", text(root, R.id.tv_address));
        screen.findViewById(R.id.ll_viewonmap).performClick();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains("q=28.6315,77.2167"));
    }
}
