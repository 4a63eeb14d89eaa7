/*
 * Shows whether the device has two SIM slots, plus the phone number and carrier name of up to two
 * active SIM subscriptions. onCreateView sets the slot label from TelephonyInfo. Then, when the
 * API level and permission allow, it turns each active subscription into a map in hashMapArrayList
 * and calls showSims, which picks how many SIM rows to show from the list size. The list is
 * rebuilt on each onCreateView.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fragment_simlist extends Fragment {

    Context context;
    /**
     * One map per active subscription, in the order the platform lists them: "id" holds the number
     * as the subscription reports it, and "name" holds the carrier name.
     */
    ArrayList<HashMap<String,String>> hashMapArrayList;
    TextView sim1oprator,sim2oprator,sim1no,sim2no,sim_sloat;
    LinearLayout  sim_11, sim_22;

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simlist, container, false);

        context = getActivity();

        LinearLayout fbnative = view.findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(getActivity(), fbnative);

        sim_sloat = view.findViewById(R.id.sim_sloat);

        sim_11 = view.findViewById(R.id.sim_11);
        sim_22 = view.findViewById(R.id.sim_22);
        sim1oprator = view.findViewById(R.id.sim1oprator);
        sim2oprator = view.findViewById(R.id.sim2oprator);
        sim1no = view.findViewById(R.id.sim1no);
        sim2no = view.findViewById(R.id.sim2no);

        // The slot label comes from TelephonyInfo and does not depend on how many subscriptions
        // are found below.
        if (isDualSimOrNot()) {
            sim_sloat.setText("Yes");
        } else {
            sim_sloat.setText("No");
        }

        hashMapArrayList = new ArrayList<>();
        // Subscription APIs exist from API 22. On older devices, or without READ_PHONE_STATE,
        // showSims() is not called and the SIM rows keep their layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                // The list can be null, for example with no active SIM. Then the loop is skipped
                // and showSims hides both rows.
                if (activeSubscriptionInfoList != null) {
                    for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
                        SubscriptionInfo subscriptionInfo = activeSubscriptionInfoList.get(i);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", subscriptionInfo.getNumber());
                        // Concatenating with "" turns the CharSequence into a String; a null
                        // carrier name would become the text "null".
                        map.put("name", "" + subscriptionInfo.getCarrierName());
                        hashMapArrayList.add(map);
                    }
                }

                showSims();
            }
        }

        return view;
    }
    /**
     * Maps the list size onto the two rows: 0 hides both, 1 shows only the first, and 2 shows
     * both. With more than two entries no branch runs, so visibility and texts stay as the layout
     * left them.
     */
    private void showSims() {

        if (hashMapArrayList.size() == 0) {
            sim_11.setVisibility(View.GONE);
            sim_22.setVisibility(View.GONE);
        } else if (hashMapArrayList.size() == 1) {
            sim_11.setVisibility(View.VISIBLE);
            sim_22.setVisibility(View.GONE);
            sim1no.setText(hashMapArrayList.get(0).get("id"));
            sim1oprator.setText(hashMapArrayList.get(0).get("name"));
        } else if (hashMapArrayList.size() == 2) {
            sim_11.setVisibility(View.VISIBLE);
            sim_22.setVisibility(View.VISIBLE);

            sim1no.setText(hashMapArrayList.get(0).get("id"));
            sim1oprator.setText(hashMapArrayList.get(0).get("name"));
            sim2no.setText(hashMapArrayList.get(1).get("id"));
            sim2oprator.setText(hashMapArrayList.get(1).get("name"));

        }
    }

    /**
     * Gets the TelephonyInfo instance for this context and returns its dual-SIM answer.
     */
    private boolean isDualSimOrNot() {

        @SuppressLint("HardwareIds")
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);

        telephonyInfo.getImeiSIM1();
        telephonyInfo.getImeiSIM2();

        return telephonyInfo.isDualSIM();
    }
}
