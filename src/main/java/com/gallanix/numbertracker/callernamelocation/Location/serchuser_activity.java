/*
 * Looks up the operator and telecom circle of a 10-digit mobile number and can show that circle on
 * a map. A search click runs searchNumber, which starts a loader and calls method_call_api. That
 * asks a remote lookup service and, when the service gives no usable answer or the device is
 * offline, hands over to method_getdata_from_database, which matches the number's first four
 * digits against a local table. State_value is the state the search and map buttons share: a found
 * number sets it, a failed local lookup clears it, and the map click geocodes it into coordinates
 * for method_show_map. progressDialog holds the loader that the result paths stop.
 */
package com.gallanix.numbertracker.callernamelocation.Location;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.DbHelper;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class serchuser_activity extends AppCompatActivity {

    AppCompatTextView titleContent;
    Context ctx;
    EditText et_getnumber;
    DbHelper dbHelper;
    ImageView backimage2;
    TextView tv_set_number,tv_set_state,tv_set_Operator,tv_set_country;
    LinearLayout rl_main_result,ll_viewonmap1;
    private ArrayList<Stutas_model> arrayList;
    /**
     * Circle or state name of the last number found; null before any search and after a search
     * that matched nothing locally.
     */
    String State_value;
    LinearLayout ll_serchh;
    /**
     * Loader started by searchNumber; the success branch of the network callback and the local
     * lookup both pass it to stopLoader.
     */
    Dialog progressDialog = null;

    /**
     * Shared by animationPopUp: the overshoot makes a view grow slightly past full size before it
     * settles.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serchuser_activity);
        ctx = this;
        dbHelper = new DbHelper(ctx);
        arrayList = new ArrayList<>();

        LinearLayout ll_banner = findViewById(R.id.ll_banner);
        Utills.bannerAdLoadGoogle(serchuser_activity.this,ll_banner);

        LinearLayout fbnative = findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(serchuser_activity.this,fbnative);


        et_getnumber = findViewById(R.id.et_getnumber);
        titleContent = findViewById(R.id.titleContent);
        ll_serchh = findViewById(R.id.ll_serchh);
        backimage2 = findViewById(R.id.backimage2);
        tv_set_number = findViewById(R.id.tv_set_number);
        tv_set_state = findViewById(R.id.tv_set_state);
        tv_set_Operator = findViewById(R.id.tv_set_Operator);
        tv_set_country = findViewById(R.id.tv_set_country);
        rl_main_result = findViewById(R.id.rl_main_result);
        ll_viewonmap1 = findViewById(R.id.ll_viewonmap1);

        titleContent.setText(Html.fromHtml("Enter The " + "<font color='#557CC2'>10 Digit Mobile Number</font>" + " to Get The Caller Location Tracker. with view Location On Map"));

        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // If an interstitial is ready it is shown, but the search runs regardless. searchNumber is
        // not deferred until the ad closes.
        ll_serchh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ads are offered only when online, and only the first of the two interstitials
                // that is loaded gets shown.
                animationPopUp(ll_serchh);
                if (Utills.isOnline(ctx)) {

                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    }
                    else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    }
                }
                searchNumber();
            }
        });

        ll_viewonmap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_viewonmap1);
                LatLng places = null;

                // The map needs State_value, which only a search that found the number fills in.
                if (et_getnumber.getText().toString().trim().length() != 10 || State_value == null) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else {

                    places = getLocationFromAddress(State_value);
                    method_show_map(places,State_value);
                }
            }
        });
    }

    /**
     * Gives tap feedback: the view jumps to 90% size and animates back to 100% over 100 ms. A null
     * view is ignored, and any animation exception is only logged.
     */
    public static void animationPopUp(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
            view.animate().scaleY(1f).scaleX(1f).setDuration(100)
                    .setInterpolator(INTERPOLATOR).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Geocodes a place name by asking for up to five matches and taking the first one's
     * coordinates. Returns null when nothing matches, and also when the geocoder throws
     * IOException, since latLng is still null then. Geocoder works synchronously, so the lookup
     * runs on the calling thread, here the UI thread of the click handler.
     */
    public  LatLng getLocationFromAddress(String strAddress) {

        Geocoder coder = new Geocoder(this);
        List<Address> address;
        LatLng latLng = null;

        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);

            latLng = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return latLng;
    }
    /**
     * Same lookup as getLocationFromAddress, but it returns the first match's country name. It
     * gives null when nothing matches or on IOException.
     */
    public String getLocationCountry(String strAddress) {

        Geocoder coder = new Geocoder(this);
        List<Address> address;
        String  country = null;

        try {
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            country = location.getCountryName();

        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return country;
    }

    /**
     * Shows the result panel with the typed number at once. It then fills operator, circle and
     * country from the service's JSON, or leaves that to method_getdata_from_database.
     */
    private void method_call_api() {

        rl_main_result.setVisibility(View.VISIBLE);
        tv_set_number.setText(et_getnumber.getText().toString().trim());
        if (Utills.isOnline(ctx)) {
            // The trimmed number becomes the last path segment of the lookup URL, e.g. 9876543210.
            // The body is read as a raw string and parsed in onResponse.
            AndroidNetworking.get("https://api.datayuge.com/v1/lookup/" + et_getnumber.getText().toString().trim())
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && response != "") {

                                try {
                                    // A body holding both "operator" and "circle" fills the views.
                                    // If either is missing, getString throws and the catch below
                                    // takes over.
                                    JSONObject jobj = new JSONObject(response);
                                    String operator = jobj.getString("operator");
                                    // Stored before geocoding, so a later map click can use it
                                    // even if the country lookup gives nothing.
                                    State_value = jobj.getString("circle");
                                    tv_set_state.setText(State_value);
                                    tv_set_Operator.setText(operator);
                                    String country = getLocationCountry(State_value);
                                    tv_set_country.setText(country);

                                    if (progressDialog != null) {
                                        Utills.stopLoader(progressDialog);
                                    }
                                } catch (JSONException missingField) {

                                    // The service's "msg" field becomes the toast text for the
                                    // local fallback. If the body is not JSON or has no msg,
                                    // "error" is kept.
                                    String errorMsg = "error";
                                    try {
                                        JSONObject jobject = new JSONObject(response);
                                        errorMsg = jobject.getString("msg");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    method_getdata_from_database(errorMsg);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Any network or HTTP failure falls back to the local table; "error"
                            // is toasted only if that also finds nothing.
                            String errorMsg = "error";
                            method_getdata_from_database(errorMsg);
                            Log.e("API", error.toString());

                        }
                    });
        } else {
            // Offline, the local table is the only source, and its toast text on a miss is
            // "Invalid Number".
            String errorMsg = "Invalid Number";
            method_getdata_from_database(errorMsg);
        }
    }

    /**
     * Looks up the first four digits in the local table. message is toasted only when no row matches.
     * Needs at least four characters, which searchNumber's 10-character check provides.
     */
    private void method_getdata_from_database(String message) {

        // Prefix lookup: 9876543210 is matched by its first four digits, 9876, and the first
        // returned row supplies state and operator.
        String number = et_getnumber.getText().toString().trim();
        arrayList = dbHelper.getcategory_list(number.substring(0, 4));


        if (arrayList.size() == 0) {
            // Clearing State_value makes the map button refuse to open a map for this number.
            State_value = null;
            rl_main_result.setVisibility(View.GONE);
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        } else {
            tv_set_state.setText(arrayList.get(0).m_statename);
            tv_set_Operator.setText(arrayList.get(0).m_operatorname);
            State_value = arrayList.get(0).m_statename;

            getLocationFromAddress(State_value);
        }

        // Runs after both branches, so a local lookup hands the loader from searchNumber to
        // stopLoader whether or not a row matched.
        if (progressDialog != null) {
            Utills.stopLoader(progressDialog);
        }
    }

    /**
     * Opens the coordinates in the maps app with state as the pin label. Any exception from
     * building or starting the intent, such as a place the geocoder could not find, is caught,
     * logged and toasted.
     */
    private void method_show_map(LatLng places,String state) {

        try {
            // Example: coordinates 23.02, 72.57 with state Gujarat give q=23.02,72.57(Gujarat), a
            // labelled pin at those coordinates.
            String geoUri = "http://maps.google.com/maps?q=" + places.latitude + "," + places.longitude + "(" + state +")&iwloc=A&hl=es";
            Uri mapUri = Uri.parse(geoUri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
            // Restricting the intent to the Google Maps app means startActivity throws
            // ActivityNotFoundException on devices where it is not installed.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "Could not open the map", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static, so every instance shares one ad; each FullScreenAdLoad call replaces it.
     */
    public static volatile InterstitialAd interstitial;

    /**
     * Creates and loads a new interstitial from the InterstitialAd string resource, and skips the
     * load when that string is empty. When a shown ad is closed, the listener reruns searchNumber
     * and calls this method again, so a fresh ad starts loading. Any exception during setup is
     * printed and otherwise ignored.
     */
    public void FullScreenAdLoad(final Context context) {
        try {
            interstitial = new InterstitialAd(context);
            String main_ad_id = context.getResources().getString(R.string.InterstitialAd);
            if (!main_ad_id.isEmpty()) {
                interstitial.setAdUnitId(main_ad_id);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);

                interstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        Log.d("ERRORFULL", "FAILED");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        searchNumber();
                        FullScreenAdLoad(serchuser_activity.this);
                        Log.d("ERRORFULL", "FAILED");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.d("ERRORFULL", "FAILED");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The exact length check of 10 is what lets method_getdata_from_database take substring(0, 4)
     * without an index error.
     */
    private void searchNumber() {

        if (et_getnumber.getText().toString().trim().length() != 10) {
            Toast.makeText(getApplicationContext(), "Enter Valid Mobile Number", Toast.LENGTH_SHORT).show();
        } else {
            // Kept in the field so the asynchronous callbacks can stop this loader; a new search
            // overwrites the reference.
            progressDialog = Utills.startLoader(ctx);
            method_call_api();
        }
    }
}
