/*
 * Shows four lists of text entries (balance, offers, services and utility) for one mobile
 * operator, chosen by an index passed in the launching Intent. onCreate may show a preloaded
 * interstitial ad, fills a banner container, and looks up the four ListViews. It then reads the
 * "pos" and "namee" extras, shows the name in the header and calls method_chechk_list with the
 * parsed index. That method picks one of thirteen groups of string-array resources and wraps each
 * array in a fixed-size List. It hands each list to one of four inner BaseAdapter subclasses, each
 * of which inflates the same row layout and puts one string into its TextView. The list fields,
 * adapter fields and ListViews are shared state written only by these two methods, so the
 * ListViews must be looked up before method_chechk_list runs.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class chechkSimAllInfo_activity extends AppCompatActivity {
    /**
     * The four list fields are replaced in onCreate and again inside a matching case of
     * method_chechk_list, so these first empty lists never reach an adapter. After a match each
     * field holds a fixed-size list from Arrays.asList, and add or remove on it would throw
     * UnsupportedOperationException.
     */
    List List_chechkbalance = new ArrayList();
    List List_chechkOffers = new ArrayList();
    List List_chechkServices = new ArrayList();
    List List_chechkUtility = new ArrayList();
    /**
     * Each adapter field keeps the adapter last attached to its ListView; all four stay null when
     * the index matches no case.
     */
    Adapter_chechkbalance adapter_chechkbalance;
    Adapter_chechkOffers adapter_chechkOffers;
    Adapter_chechkServices adapter_chechkServices;
    Adapter__chechkUtility adapter__chechkUtility;
    /**
     * Set to this activity in onCreate and passed to every adapter, which uses it to get the
     * LayoutInflater for its rows.
     */
    Context context;
    ListView lv_chechkUtility, lv_chechkServices, lv_chechkOffers, lv_chechkbalance;
    /**
     * pos_sim and sim_main_name hold the raw "pos" and "namee" Intent extras; pos_sim is read
     * once, to choose the operator index.
     */
    String pos_sim, sim_main_name;
    TextView tv_sim_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks up views in it.
        setContentView(R.layout.activity_chechk_sim_all_info_activity);

        context = this;

        // The header TextView is looked up here and receives the operator name only after the
        // extras are read further down.
        tv_sim_name = findViewById(R.id.tv_sim_name);
        // An interstitial is considered only when Utills.isOnline returns true. The first one is
        // preferred, and the second is tried only if the first is null or not yet loaded, so at
        // most one is shown per launch.
        if (Utills.isOnline(this)) {

            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                Utills.interstitial_pre1.show();
            } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                Utills.interstitial_pre2.show();
            }
        }

        // The banner container is passed straight to Utills.bannerAdLoadGoogle, unlike
        // sim_info_activity, which hides its own container and loads no banner.
        LinearLayout ll_banner = findViewById(R.id.ll_banner);
        Utills.bannerAdLoadGoogle(this,ll_banner);

        // All four ListViews must be found before method_chechk_list runs, since every case calls
        // setAdapter on each of them.
        lv_chechkUtility = findViewById(R.id.lv_chechkUtility);
        lv_chechkServices = findViewById(R.id.lv_chechkServices);
        lv_chechkOffers= findViewById(R.id.lv_chechkOffers);
        lv_chechkbalance= findViewById(R.id.lv_chechkbalance);

        // The lists are recreated empty here; a matching case below overwrites them once more with
        // resource-backed lists.
        List_chechkbalance = new ArrayList();
        List_chechkOffers = new ArrayList();
        List_chechkServices = new ArrayList();
        List_chechkUtility = new ArrayList();
        // Both extras come from getStringExtra, so the index arrives as text, for example "3", and
        // is converted only when the switch is called.
        pos_sim = getIntent().getStringExtra("pos");
        sim_main_name = getIntent().getStringExtra("namee");
        // The operator name is shown exactly as received; a missing "namee" extra passes null to
        // setText.
        tv_sim_name.setText(sim_main_name);

        // Integer.parseInt turns "pos" into the switch index. Text that is not a decimal int, or a
        // missing extra, makes it throw NumberFormatException. A number outside 0 to 12, for
        // example 13, reaches the default case, so the lists stay empty and no ListView gets an
        // adapter.
        method_chechk_list(Integer.parseInt(pos_sim));
    }

    /**
     * Maps operator index i to four string-array resources and attaches one new adapter per
     * ListView. Each of the thirteen cases follows the same order (balance, offers, services,
     * utility), differing only in which resources it reads. Arrays.asList is backed by the
     * resource array, so each adapter shows exactly those strings in resource order. An empty
     * array gives a list that the ListView shows with no rows.
     */
    private void method_chechk_list(int i) {
        switch (i) {
            // Index 0 is the only case whose fourth array ends in _utility; cases 1 to 12 read
            // arrays ending in _utils.
            case 0:
                // getStringArray reads the array for the current configuration. The list is stored
                // in the field and given to a fresh adapter, replacing whatever the field held
                // before.
                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.airtel_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                // setAdapter makes the ListView drop any earlier rows and ask the new adapter for
                // getCount and getView.
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.airtel_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.airtel_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.airtel_utility));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);

                break;
            // Index 1 reads the second operator's four arrays in the same balance, offers,
            // services, utility order.
            case 1:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.vodafone_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.vodafone_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.vodafone_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                // This case and every later one read an array ending in _utils for the utility
                // ListView.
                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.vodafone_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);

                break;
            // Index 2 follows the same four-step sequence with the third operator's arrays.
            case 2:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.idea_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.idea_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.idea_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.idea_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 3 selects the fourth operator's arrays. For example, "pos" = "3" parses to 3
            // and lands here.
            case 3:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.telenor_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.telenor_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.telenor_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.telenor_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 4 repeats the pattern with the fifth operator's balance, offer, service and
            // utils arrays.
            case 4:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.aircel_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.aircel_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.aircel_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.aircel_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 5 repeats the pattern with the sixth operator's arrays.
            case 5:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.reliance_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.reliance_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.reliance_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.reliance_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 6 repeats the pattern with the seventh operator's arrays.
            case 6:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.bsnl_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.bsnl_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.bsnl_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.bsnl_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 7 repeats the pattern with the eighth operator's arrays.
            case 7:
                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.tata_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.tata_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.tata_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.tata_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 8 repeats the pattern with the ninth operator's arrays.
            case 8:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.videocon_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.videocon_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.videocon_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.videocon_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 9 repeats the pattern with the tenth operator's arrays.
            case 9:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.mts_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.mts_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.mts_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.mts_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 10 repeats the pattern with the eleventh operator's arrays.
            case 10:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.virgin_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.virgin_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.virgin_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.virgin_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 11 repeats the pattern with the twelfth operator's arrays.
            case 11:

                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.mtnl_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.mtnl_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.mtnl_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.mtnl_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Index 12 is the highest handled value and reads the thirteenth operator's arrays.
            case 12:
                List_chechkbalance = Arrays.asList(getResources().getStringArray(R.array.loop_balance));
                adapter_chechkbalance = new Adapter_chechkbalance(context, List_chechkbalance);
                lv_chechkbalance.setAdapter(adapter_chechkbalance);

                List_chechkOffers = Arrays.asList(getResources().getStringArray(R.array.loop_offer));
                adapter_chechkOffers = new Adapter_chechkOffers(context, List_chechkOffers);
                lv_chechkOffers.setAdapter(adapter_chechkOffers);

                List_chechkServices = Arrays.asList(getResources().getStringArray(R.array.loop_service));
                adapter_chechkServices = new Adapter_chechkServices(context, List_chechkServices);
                lv_chechkServices.setAdapter(adapter_chechkServices);

                List_chechkUtility = Arrays.asList(getResources().getStringArray(R.array.loop_utils));
                adapter__chechkUtility = new Adapter__chechkUtility(context, List_chechkUtility);
                lv_chechkUtility.setAdapter(adapter__chechkUtility);
                break;
            // Any other index leaves all four ListViews without an adapter and all list and
            // adapter fields unchanged.
            default:
                break;
        }
    }

    /**
     * Row adapter for the utility ListView. It keeps the given List<String> by reference and
     * renders each entry as one row of R.layout.sim_datalistt.
     */
    public class Adapter__chechkUtility extends BaseAdapter {
        private List<String> CategoryLists;
        private Context context;

        public Adapter__chechkUtility(Context context, List<String> list) {
            this.CategoryLists = list;
            this.context = context;
        }

        /**
         * The row count is the list size; an empty list gives zero rows, and getView is then never
         * called.
         */
        public int getCount() {
            return this.CategoryLists.size();
        }

        /**
         * Returns the string at pos. List.get throws IndexOutOfBoundsException outside 0 to size
         * minus 1, and the ListView keeps within getCount.
         */
        public Object getItem(int pos) {
            return this.CategoryLists.get(pos);
        }

        /**
         * Every position reports id 0. BaseAdapter's hasStableIds stays false, so the ListView
         * does not rely on these ids.
         */
        public long getItemId(int pos) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row is available, so one is inflated without a
            // parent. Otherwise the recycled row is reused and only its text is rebound, so
            // scrolling does not inflate a view per entry.
            if (convertView == null) {
                convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_datalistt, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_maincatagory)).setText(CategoryLists.get(position));
            // The same view object may come back later as convertView for a different position,
            // which is why the text is set on every call.
            return convertView;
        }
    }

    /**
     * Row adapter for the services ListView, built the same way as the utility adapter: it keeps
     * the list by reference and shows one string per row.
     */
    public class Adapter_chechkServices extends BaseAdapter {
        private List<String> CategoryLists;
        private Context context;

        public Adapter_chechkServices(Context context, List<String> list) {
            this.CategoryLists = list;
            this.context = context;
        }

        public int getCount() {
            // Size of the list passed in; for a services array of 5 strings, the ListView shows 5
            // rows.
            return this.CategoryLists.size();
        }

        public Object getItem(int pos) {
            // Returns the service string at pos; valid positions run from 0 to getCount() minus 1.
            return this.CategoryLists.get(pos);
        }

        public long getItemId(int pos) {
            // Id 0 for every row, as in the other three adapters.
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when the ListView has none to recycle; a reused row keeps its
            // layout and gets new text below.
            if (convertView == null) {
                convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_datalistt, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_maincatagory)).setText(CategoryLists.get(position));
            // Returns the filled row, either freshly inflated or recycled.
            return convertView;
        }
    }

    /**
     * Row adapter for the offers ListView. It holds the offers list by reference, so any later
     * change to that list shows only after the ListView asks again.
     */
    public class Adapter_chechkOffers extends BaseAdapter {
        private List<String> CategoryLists;
        private Context context;

        public Adapter_chechkOffers(Context context, List<String> list) {
            this.CategoryLists = list;
            this.context = context;
        }

        public int getCount() {
            // Row count for the offers ListView, equal to the number of strings in the chosen
            // offer array.
            return this.CategoryLists.size();
        }

        public Object getItem(int pos) {
            // Gives back the offer string at pos, the same value getView writes into the row.
            return this.CategoryLists.get(pos);
        }

        public long getItemId(int pos) {
            // Constant id 0 for every offer row.
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // The row layout is shared by all four adapters and must contain a TextView with id
            // tv_maincatagory, which the cast below relies on.
            if (convertView == null) {
                convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_datalistt, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_maincatagory)).setText(this.CategoryLists.get(position));
            // The returned view is what the ListView places at this position.
            return convertView;
        }
    }

    /**
     * Row adapter for the balance ListView, identical in behaviour to the other three apart from
     * which list it receives.
     */
    public class Adapter_chechkbalance extends BaseAdapter {
        private List<String> CategoryLists;
        private Context context;

        public Adapter_chechkbalance(Context context, List<String> list) {
            this.CategoryLists = list;
            this.context = context;
        }

        public int getCount() {
            // Number of balance rows; zero when the chosen balance array is empty.
            return this.CategoryLists.size();
        }

        public Object getItem(int pos) {
            // Returns the balance string at pos from the list given to the constructor.
            return this.CategoryLists.get(pos);
        }

        public long getItemId(int pos) {
            // Always 0, so the balance rows carry no distinct ids.
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // As in the other adapters, a new row is inflated only when convertView is null, and
            // recycled rows are reused.
            if (convertView == null) {
                convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sim_datalistt, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_maincatagory)).setText(this.CategoryLists.get(position));

            // Returns the row after its TextView has been set to the string at this position.
            return convertView;
        }
    }
}
