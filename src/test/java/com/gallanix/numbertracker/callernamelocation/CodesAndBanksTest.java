/*
 * Robolectric tests of the USSD code, bank and SIM screens, each driving real activities by
 * clicking adapter views and checking the intents they start. Screens are opened with the open
 * helper, and the next screen started is read with nextStarted, both imported from
 * StartScreensTest. State passed through static fields such as Constant.jsonArray and
 * CheckBankBalance_activity.bank is read or cleared directly. The last test sets device ids and
 * subscriptions on the shadow telephony services before opening the SIM screen.
 */
package com.gallanix.numbertracker.callernamelocation;

import static com.gallanix.numbertracker.callernamelocation.StartScreensTest.nextStarted;
import static com.gallanix.numbertracker.callernamelocation.StartScreensTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.gallanix.numbertracker.callernamelocation.BankDetails.Bank_listActivity;
import com.gallanix.numbertracker.callernamelocation.BankDetails.CheckBankBalance_activity;
import com.gallanix.numbertracker.callernamelocation.SimInfo.SimCardActivity;
import com.gallanix.numbertracker.callernamelocation.SimInfo.chechkSimAllInfo_activity;
import com.gallanix.numbertracker.callernamelocation.SimInfo.sim_info_activity;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;
import com.gallanix.numbertracker.callernamelocation.USSDCode.UssdCodeActivity;
import com.gallanix.numbertracker.callernamelocation.USSDCode.UssdCodeInfoActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** USSD codes, bank details, SIM details. */
@RunWith(RobolectricTestRunner.class)
public class CodesAndBanksTest {

    /**
     * Tile 6 of the eight USSD tiles must open the code list. Clicking it fills
     * Constant.jsonArray, which the code list screen, opened separately afterward, reads for its
     * rows.
     */
    @Test
    public void ussdTileListsItsOperatorsCodesAndARowDialsItsCode() throws Exception {
        UssdCodeActivity grid = open(UssdCodeActivity.class);
        GridView tiles = grid.findViewById(R.id.myGrid);
        assertEquals(8, tiles.getAdapter().getCount());
        tiles.getAdapter().getView(6, null, tiles).findViewById(R.id.rel_ussd).performClick();
        assertEquals(UssdCodeInfoActivity.class, nextStarted(grid));
        // Read after the click, since the click is what sets the array; the first object's "code"
        // is the row 0 text expected later.
        String firstCode = Constant.jsonArray.getJSONObject(0).getString("code");

        UssdCodeInfoActivity codes = open(UssdCodeInfoActivity.class);
        RecyclerView list = codes.findViewById(R.id.revPlacesList);
        assertEquals(Constant.jsonArray.length(), list.getAdapter().getItemCount());
        // Row 0 exists as a laid-out child only because the activity was fully set up, so
        // getChildAt(0) is not null.
        assertEquals(firstCode, ((TextView) list.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
        list.getChildAt(0).findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(codes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI must encode '#' as %23, because a raw '#' would start a URI fragment: a
        // code "*123#" must give "tel:*123%23".
        assertEquals("tel:" + firstCode.replace("#", "%23"), call.getDataString());
    }

    /**
     * The grid must hold 43 banks. Position 33 is the bank whose logo resource is bnk_35, and its
     * enquiry number must be digits only.
     */
    @Test
    public void bankListShowsFortyThreeBanksAndABankScreenShowsAndDialsItsNumbers() {
        Bank_listActivity banks = open(Bank_listActivity.class);
        GridView grid = banks.findViewById(R.id.myGrid);
        assertEquals(43, grid.getAdapter().getCount());
        grid.getAdapter().getView(33, null, grid).findViewById(R.id.rl_main).performClick();
        Intent intent = shadowOf(banks).getNextStartedActivity();
        assertEquals(CheckBankBalance_activity.class.getName(), intent.getComponent().getClassName());
        String enquiry = intent.getStringExtra("enquiry");
        assertTrue(enquiry.matches("[0-9]+"));

        // The bank screen is built from the very intent the grid started, so it gets the same
        // extras.
        CheckBankBalance_activity bank = Robolectric.buildActivity(CheckBankBalance_activity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("bankName"), ((TextView) bank.findViewById(R.id.text)).getText().toString());
        assertEquals(enquiry, ((TextView) bank.findViewById(R.id.balanceNumber)).getText().toString());
        assertEquals(intent.getStringExtra("customer"), ((TextView) bank.findViewById(R.id.customerNumber)).getText().toString());
        assertEquals(R.drawable.bnk_35, shadowOf(((ImageView) bank.findViewById(R.id.img_bank)).getDrawable()).getCreatedFromResId());
        // The first tap has no CALL_PHONE grant, so it only asks for it; Robolectric records the
        // request as a started activity with ACTION_REQUEST_PERMISSIONS.
        bank.findViewById(R.id.checkBalance).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(bank).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(bank).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant, the same tap places an ACTION_CALL to the enquiry number.
        bank.findViewById(R.id.checkBalance).performClick();
        Intent call = shadowOf(bank).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + enquiry, call.getDataString());

        // Recreated after the process was killed, the screen keeps the bank's logo.
        Bundle saved = new Bundle();
        // The state comes from a separate fresh instance, like one that lived before the process
        // died.
        Robolectric.buildActivity(CheckBankBalance_activity.class, intent).setup().saveInstanceState(saved);
        // With the static field cleared, the logo checked below can only come from the saved
        // bundle passed through setup(saved).
        CheckBankBalance_activity.bank = null;
        bank = Robolectric.buildActivity(CheckBankBalance_activity.class, intent).setup(saved).get();
        assertEquals(R.drawable.bnk_35, shadowOf(((ImageView) bank.findViewById(R.id.img_bank)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Operator tile 0 must open the tabbed SIM screen. Its "All Sim" list must have 13 rows, and
     * row 1 must send pos "1" and namee "Vodafone".
     */
    @Test
    public void simOperatorOpensTheTabsAndAnAllSimRowOpensThatOperatorsFourLists() {
        SimCardActivity operators = open(SimCardActivity.class);
        GridView grid = operators.findViewById(R.id.myGrid);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.card_sim).performClick();
        assertEquals(sim_info_activity.class, nextStarted(operators));

        sim_info_activity tabs = open(sim_info_activity.class);
        assertEquals(2, ((TabLayout) tabs.findViewById(R.id.tabs)).getTabCount());
        assertEquals(2, ((ViewPager) tabs.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView all = tabs.findViewById(R.id.rv_simlist);
        assertEquals(13, all.getAdapter().getItemCount());
        all.getChildAt(1).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("pos"));
        assertEquals("Vodafone", intent.getStringExtra("namee"));

        // Built from the row's intent so the extras reach the code screen as a tap would deliver
        // them.
        chechkSimAllInfo_activity codes = Robolectric.buildActivity(chechkSimAllInfo_activity.class, intent).setup().get();
        assertEquals("Vodafone", ((TextView) codes.findViewById(R.id.tv_sim_name)).getText().toString());
        int[] lists = {R.id.lv_chechkbalance, R.id.lv_chechkOffers, R.id.lv_chechkServices, R.id.lv_chechkUtility};
        int[] arrays = {R.array.vodafone_balance, R.array.vodafone_offer, R.array.vodafone_service, R.array.vodafone_utils};
        // Each of the four lists is checked against its Vodafone array by count and first item
        // only.
        for (int i = 0; i < lists.length; i++) {
            ListView list = codes.findViewById(lists[i]);
            String[] expected = codes.getResources().getStringArray(arrays[i]);
            assertEquals(expected.length, list.getAdapter().getCount());
            assertEquals(expected[0], list.getAdapter().getItem(0));
        }
    }

    @Test
    public void currentSimShowsDualSimAndEachActiveSim() {
        Application context = RuntimeEnvironment.getApplication();
        // Without READ_PHONE_STATE the device id calls would throw, so the grant comes before any
        // screen reads them.
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId(0, "356938035643809");
        shadowOf(telephony).setDeviceId(1, "356938035643817");
        // Two active subscriptions, in slots 0 and 1, supply the numbers and carrier names that
        // each SIM row must show.
        shadowOf((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setNumber("9810012345").setCarrierName("Airtel").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setNumber("9820012345").setCarrierName("Vodafone").buildSubscriptionInfo()));

        sim_info_activity tabs = open(sim_info_activity.class);
        assertEquals("Yes", ((TextView) tabs.findViewById(R.id.sim_sloat)).getText().toString());
        assertEquals("9810012345", ((TextView) tabs.findViewById(R.id.sim1no)).getText().toString());
        assertEquals("Airtel", ((TextView) tabs.findViewById(R.id.sim1oprator)).getText().toString());
        assertEquals("9820012345", ((TextView) tabs.findViewById(R.id.sim2no)).getText().toString());
        assertEquals("Vodafone", ((TextView) tabs.findViewById(R.id.sim2oprator)).getText().toString());

        // With only slot 0 holding an id, a newly opened screen must show "No" for dual SIM.
        shadowOf(telephony).setDeviceId(1, null);
        assertEquals("No", ((TextView) open(sim_info_activity.class).findViewById(R.id.sim_sloat)).getText().toString());
    }
}
