/*
 * Robolectric tests for the splash, the two start screens, the home and settings menus, the exit
 * screen and caller info. It also holds helpers the other test classes import: open, nextStarted,
 * answer and PERMISSIONS. The static Constant.appsModels list feeds the app grids and the exit
 * screen. setUp resets it before each test, the splash fetch may replace it, and one test sets it
 * to null. fetchMoreApps points the splash's fetch at a local HTTP server and restores the URL
 * afterwards.
 */
package com.gallanix.numbertracker.callernamelocation;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.AudioManager.Audio_main_activity;
import com.gallanix.numbertracker.callernamelocation.BankDetails.Bank_listActivity;
import com.gallanix.numbertracker.callernamelocation.DeviceInfo.Device_info_activity;
import com.gallanix.numbertracker.callernamelocation.Location.NumberLocationActivity;
import com.gallanix.numbertracker.callernamelocation.Location.current_location_activity;
import com.gallanix.numbertracker.callernamelocation.SimInfo.SimCardActivity;
import com.gallanix.numbertracker.callernamelocation.SystemDetails.system_info_activity;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;
import com.gallanix.numbertracker.callernamelocation.USSDCode.UssdCodeActivity;
import com.gallanix.numbertracker.callernamelocation.Utill.GetServices;
import com.gallanix.numbertracker.callernamelocation.Utill.SaveData;
import com.gallanix.numbertracker.callernamelocation.model.AppsModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start, the start screens, the menus, the exit screen, caller info. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * The order matters: answer() passes its results by position against this array. The splash is
     * expected to request exactly these permissions in this order.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * The list is static and outlives a single test, so it is reset to two known apps before each
     * one.
     */
    @Before
    public void setUp() {
        Constant.appsModels = new ArrayList<>(Arrays.asList(
                new AppsModel("App One", "market://details?id=com.example.one", ""),
                new AppsModel("App Two", "market://details?id=com.example.two", "")));
    }

    /**
     * setup() runs create, start, postCreate, resume and makes the window visible, so the views
     * are laid out when this returns.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the queue. The method returns null when
     * nothing was started.
     */
    static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    /**
     * An intent without a component makes getComponent() return null, which throws
     * NullPointerException here. An unknown class name fails the test as an AssertionError.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs every task due now on the main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the splash's request as the system does: the request is over before its result is handed on. */
    static void answer(SplashActivity splash, int... results) {
        // Without clearing the flag, a new request made from inside the result handler would
        // overlap the old one and not be recorded. Request code 100 is the one the splash is
        // expected to use.
        ReflectionHelpers.setField(splash, "mHasCurrentPermissionsRequest", false);
        splash.onRequestPermissionsResult(100, PERMISSIONS, results);
    }

    @Test
    public void splashSubscribesAsksAgainOnDenialUntilToldNotToAndOpensStart1AfterOneSecond() {
        // Offline there is no fetch, whose retries would move the looper's clock from their own thread.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        SplashActivity splash = open(SplashActivity.class);
        // Opening the splash is expected to subscribe to the "gallanix" topic.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("gallanix"));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        ShadowApplicationPackageManager packages = (ShadowApplicationPackageManager) shadowOf(splash.getPackageManager());
        // With a rationale to show, denying CALL_PHONE makes the splash ask again for all three
        // permissions.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        answer(splash, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED);
        request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Told never to ask again, the system denies at once: the splash stops asking.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        answer(splash, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED);
        // assertSame shows that no new request was made after the permanent denial.
        assertSame(request, shadowOf(splash).getLastRequestedPermission());
        assertEquals("Allow the permissions in Settings to continue", ShadowToast.getTextOfLatestToast());
        // Clears anything queued so far, so the null check below sees only what follows the full
        // grant.
        shadowOf(splash).clearNextStartedActivities();

        answer(splash, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED);
        // Nothing starts after 900 ms. Another 100 ms reaches the 1000 ms delay, which starts
        // Start1 and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Start1_activity.class, nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    /** Opens the splash against a server of the test's own and waits for its answer to be handled. */
    private String fetchMoreApps(String answer) throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/moreapps", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the body, and the > 0 test also stops on a
                // zero-length read.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The exact length is sent, so the body is written with a fixed Content-Length.
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                asked.set(body.toString("UTF-8"));
            }
        });
        server.start();
        // The static URL is swapped and then restored in finally, so later tests and LaunchApp
        // fetch from the normal address.
        String setting = GetServices.GET_Moreapp;
        GetServices.GET_Moreapp = "http://127.0.0.1:" + server.getAddress().getPort() + "/moreapps";
        try {
            ArrayList<AppsModel> before = Constant.appsModels;
            open(SplashActivity.class);
            for (int i = 0; i < 100 && asked.get() == null; i++) Thread.sleep(50);
            // When the answer is rejected the reference never changes, so this loop runs its full
            // 2 s.
            for (int i = 0; i < 40 && Constant.appsModels == before; i++) {
                Thread.sleep(50);
                idle();
            }
        } finally {
            server.stop(0);
            GetServices.GET_Moreapp = setting;
        }
        return asked.get();
    }

    @Test
    public void moreAppsTrueAnswerFillsTheListAndOtherAnswersLeaveIt() throws Exception {
        ArrayList<AppsModel> before = Constant.appsModels;
        // The request body must be the app's package as JSON. A "false" flag, or no flag at all,
        // leaves the very same list object.
        assertEquals("{\"package\":\"com.gallanix.numbertracker.callernamelocation\"}", fetchMoreApps(
                "{\"flag\":\"false\",\"message\":\"none\",\"data\":[]}"));
        assertSame(before, Constant.appsModels);
        fetchMoreApps("{\"data\":[]}");
        assertSame(before, Constant.appsModels);

        // Only a "true" flag replaces the list, with one model per data entry.
        fetchMoreApps("{\"flag\":\"true\",\"message\":\"ok\",\"data\":[{\"name\":\"QR Scanner\","
                + "\"url\":\"market://details?id=com.example.qr\",\"logo\":\"http://127.0.0.1:1/qr.png\"}]}");
        assertEquals(1, Constant.appsModels.size());
        assertEquals("QR Scanner", Constant.appsModels.get(0).getAppname());
        assertEquals("market://details?id=com.example.qr", Constant.appsModels.get(0).getApplink());
    }

    @Test
    public void start1ListsTheAppsAndOpensStart2TheDeveloperPageAndTheRatePage() {
        // The two apps come from setUp. A card's store button opens that app's link, and the other
        // buttons open Start2, a publisher search, and this app's store page.
        Start1_activity start1 = open(Start1_activity.class);
        RecyclerView grid = start1.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("App One", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_appname)).getText().toString());
        grid.getChildAt(1).findViewById(R.id.lnr_playstore).performClick();
        assertEquals("market://details?id=com.example.two", shadowOf(start1).getNextStartedActivity().getDataString());

        start1.findViewById(R.id.txt_clicktostart).performClick();
        assertEquals(Start2Activity.class, nextStarted(start1));
        start1.findViewById(R.id.lnr_moreapp).performClick();
        Intent more = shadowOf(start1).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
        start1.findViewById(R.id.lnr_rateus).performClick();
        assertEquals("market://details?id=" + start1.getPackageName(), shadowOf(start1).getNextStartedActivity().getDataString());
        // With no app store, the store links open nothing and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start1.findViewById(R.id.lnr_rateus).performClick();
        start1.findViewById(R.id.lnr_moreapp).performClick();
        grid.getChildAt(0).findViewById(R.id.lnr_playstore).performClick();
        assertFalse(start1.isFinishing());
    }

    @Test
    public void start2ShowsTheAppsInThreeColumnsAndStartOpensTheHomeMenu() {
        // Start2 lays the apps out in a grid of 3 columns. Tapping a logo opens that app's link,
        // and Start opens MainActivity.
        Start2Activity start2 = open(Start2Activity.class);
        RecyclerView grid = start2.findViewById(R.id.recycler_apps);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).findViewById(R.id.img_logo).performClick();
        assertEquals("market://details?id=com.example.one", shadowOf(start2).getNextStartedActivity().getDataString());
        start2.findViewById(R.id.txt_start).performClick();
        assertEquals(MainActivity.class, nextStarted(start2));
    }

    @Test
    public void withoutAFetchedListTheScreensShowNoApps() {
        // With a null list, Start1 sets no adapter, Start2 sets an empty one, and the exit screen
        // hides its layout.
        Constant.appsModels = null;
        assertNull(((RecyclerView) open(Start1_activity.class).findViewById(R.id.gridview)).getAdapter());
        assertEquals(0, ((RecyclerView) open(Start2Activity.class).findViewById(R.id.recycler_apps)).getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, open(Exitadsshowfull.class).findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void homeMenuOpensEachScreenAndBackOpensTheExitScreen() {
        // entries[i] pairs with screens[i]. Back is expected to open the exit screen rather than
        // close the menu.
        MainActivity main = open(MainActivity.class);
        int[] entries = {R.id.ll_serchuser, R.id.ll_live_location, R.id.ll_ussdcode, R.id.ll_bankdetails,
                R.id.ll_simdetails, R.id.ll_setting};
        Class<?>[] screens = {NumberLocationActivity.class, current_location_activity.class, UssdCodeActivity.class,
                Bank_listActivity.class, SimCardActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i], nextStarted(main));
        }
        main.onBackPressed();
        assertEquals(Exitadsshowfull.class, nextStarted(main));
    }

    @Test
    public void settingsMenuOpensEachScreen() {
        // Each settings entry is expected to open its own screen, in the order of the two arrays.
        SettingActivity settings = open(SettingActivity.class);
        int[] entries = {R.id.ll_callerinfo, R.id.ll_SystemInfo, R.id.ll_deviceInfo, R.id.ll_audiomanager};
        Class<?>[] screens = {CallInfoActivity.class, system_info_activity.class, Device_info_activity.class,
                Audio_main_activity.class};
        for (int i = 0; i < entries.length; i++) {
            settings.findViewById(entries[i]).performClick();
            assertEquals(screens[i], nextStarted(settings));
        }
    }

    @Test
    public void exitScreenAsksForARatingUntilRatedShowsTheAppsAndYesLeaves() {
        // Until the app is rated, the exit screen shows a rating dialog tagged "hello". "Later"
        // leaves the rate flag false, and the dialog comes back on the next open.
        Exitadsshowfull exit = open(Exitadsshowfull.class);
        assertEquals(2, ((RecyclerView) exit.findViewById(R.id.DataBind)).getAdapter().getItemCount());
        DialogFragment rate = (DialogFragment) exit.getFragmentManager().findFragmentByTag("hello");
        rate.getDialog().findViewById(R.id.ll_rate_later).performClick();
        assertFalse(SaveData.getRate(exit));
        assertNotNullDialog(open(Exitadsshowfull.class));

        // Turned, the screen holds its own new dialog and the one the framework restored.
        Exitadsshowfull second = Robolectric.buildActivity(Exitadsshowfull.class).setup().recreate().get();
        int dialogs = 0;
        // Both dialogs are expected. Each "rate now" opens this app's store page and sets the
        // saved rate flag.
        for (android.app.Fragment dialog : second.getFragmentManager().getFragments()) {
            if (dialog instanceof DialogFragment) {
                ((DialogFragment) dialog).getDialog().findViewById(R.id.ll_rate_now).performClick();
                assertEquals("market://details?id=" + second.getPackageName(), shadowOf(second).getNextStartedActivity().getDataString());
                dialogs++;
            }
        }
        assertEquals(2, dialogs);
        assertTrue(SaveData.getRate(second));

        // Once the flag is saved, no dialog is added. Both tv_exit and tv_yes finish the screen.
        Exitadsshowfull rated = open(Exitadsshowfull.class);
        assertNull(rated.getFragmentManager().findFragmentByTag("hello"));
        rated.findViewById(R.id.tv_exit).performClick();
        assertTrue(rated.isFinishing());
        Exitadsshowfull leaving = open(Exitadsshowfull.class);
        leaving.findViewById(R.id.tv_yes).performClick();
        assertTrue(leaving.isFinishing());
    }

    private static void assertNotNullDialog(Activity exit) {
        assertTrue(exit.getFragmentManager().findFragmentByTag("hello") instanceof DialogFragment);
    }

    @Test
    public void callerInfoCheckboxesKeepTheirStateAcrossOpenings() {
        // Each new instance reads the state the earlier one left, and chk_out starts unchecked. A
        // toggle must therefore be saved when it happens, since the earlier instances are never
        // closed.
        CallInfoActivity first = open(CallInfoActivity.class);
        ((CheckBox) first.findViewById(R.id.chk_in)).setChecked(true);
        CallInfoActivity again = open(CallInfoActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.chk_in)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.chk_out)).isChecked());
        ((CheckBox) again.findViewById(R.id.chk_in)).setChecked(false);
        ((CheckBox) again.findViewById(R.id.chk_out)).setChecked(true);
        CallInfoActivity third = open(CallInfoActivity.class);
        assertFalse(((CheckBox) third.findViewById(R.id.chk_in)).isChecked());
        assertTrue(((CheckBox) third.findViewById(R.id.chk_out)).isChecked());
    }
}
