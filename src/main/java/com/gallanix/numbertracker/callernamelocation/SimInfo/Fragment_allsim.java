/*
 * Shows the entries of a string-array resource as a vertical, divider-separated list through
 * SimListAdapter, with a banner ad above it.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.SimpleDividerItemDecoration;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fragment_allsim extends Fragment {

    RecyclerView rv_simlist;
    /**
     * Starts as an empty list but is replaced in onCreateView before the adapter sees it.
     */
    List simlist=new ArrayList();
    SimListAdapter simListAdapter = null;
    Context context;

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sim_list_activity, container, false);

        // Host activity; it is used for the banner ad, the layout manager and the divider
        // decoration.
        context = getActivity();

        LinearLayout ll_banner=view.findViewById(R.id.ll_banner);
        Utills.bannerAdLoadGoogle(context,ll_banner);
        rv_simlist = view.findViewById(R.id.rv_simlist);

        // Arrays.asList gives a fixed-size view of the resource array. Adding to or removing from
        // simlist throws UnsupportedOperationException.
        simlist = Arrays.asList(getResources().getStringArray(R.array.planets_array));

        rv_simlist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_simlist.addItemDecoration(new SimpleDividerItemDecoration(context));
        // The adapter receives the same fixed-size list, so its rows are exactly the resource
        // array's items, in resource order.
        simListAdapter = new SimListAdapter(getActivity(),simlist);
        rv_simlist.setAdapter(simListAdapter);

        return view;
    }


}
