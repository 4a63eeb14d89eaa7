/*
 * Lists the USSD codes of the operator picked on the previous screen, one row per code, and dials
 * a code when its call button is tapped. The data comes from the static Constant.jsonArray, which
 * UssdCodeActivity fills before starting this activity. onCreate may first show an interstitial
 * ad, then calls setContent. setContent binds a vertical RecyclerView to SimListAdapter. Each
 * element of the array is expected to be an object with "code" and "name" strings.
 */
package com.gallanix.numbertracker.callernamelocation.USSDCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UssdCodeInfoActivity extends AppCompatActivity {
    Context context;
    RecyclerView revPlacesList;
    SimListAdapter simListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd_sim_info);
        context = this;
        revPlacesList = findViewById(R.id.revPlacesList);
        // An ad is tried only while online, and at most one is shown. interstitial_pre1 wins when
        // it exists and is loaded. Otherwise interstitial_pre2 is shown if it exists and is
        // loaded. If neither condition holds, nothing is shown and the screen opens normally.
        if (Utills.isOnline(context)) {
            if (Utills.interstitial_pre1 != null) {
                if (Utills.interstitial_pre1.isLoaded()) {
                    Utills.interstitial_pre1.show();
                } else {
                    if (Utills.interstitial_pre2 != null) {
                        if (Utills.interstitial_pre2.isLoaded()) {
                            Utills.interstitial_pre2.show();
                        }
                    }
                }
            } else {
                if (Utills.interstitial_pre2 != null) {
                    if (Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    }
                }
            }
        }
        setContent();
    }

    private void setContent() {

        findViewById(R.id.backimage2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list data is not passed in the Intent. It is whatever the previous screen last
        // stored in the static field, so this activity depends on that field being set before it
        // starts.
        JSONArray jsonArray = Constant.jsonArray;
        revPlacesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        simListAdapter = new SimListAdapter(((Activity) context), jsonArray);
        revPlacesList.setAdapter(simListAdapter);
        Utills.bannerAdLoadGoogle(this, findViewById(R.id.ll_banner));
        Utills.showGoogleNativeAds(this, findViewById(R.id.fbnative));
    }


    /**
     * Adapts a JSONArray of code objects to rows. The row count equals the array length, and each
     * row reads its object by position.
     */
    public class SimListAdapter extends RecyclerView.Adapter<SimListAdapter.ViewHolder> {
        private final Activity context;
        private LayoutInflater inflater;
        private List<String> simlist21;
        JSONArray jsonArrayList;

        public SimListAdapter(Activity context, JSONArray jsonArray) {
            this.context = context;
            jsonArrayList = jsonArray;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public SimListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates from the parent's context rather than using the inflater field created in
            // the constructor.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quotes_list, parent, false));

        }

        @Override
        public long getItemId(int position) {
            // The adapter position is the id, which stays stable only while the underlying array
            // does not change.
            return position;
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

            // If an element lacks "code" or "name", the exception is printed and the bind
            // continues. The affected text views keep whatever a recycled row showed before.
            try {
                viewHolder.tv_code.setText(jsonArrayList.getJSONObject(position).getString("code"));
                viewHolder.tv_name.setText(jsonArrayList.getJSONObject(position).getString("name"));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            viewHolder.callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The code is URI-encoded so characters such as '#' reach the dialer as
                        // part of the number. A raw '#' would otherwise start a URI fragment and
                        // be cut off.
                        String ussdCode = Uri.encode(jsonArrayList.getJSONObject(position).getString("code"));
                        // ACTION_CALL places the call directly and needs the CALL_PHONE
                        // permission. If the permission is missing or no handler exists, the
                        // exception is caught and printed, so the tap does nothing.
                        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ussdCode)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }


        @Override
        public int getItemCount() {
            return jsonArrayList.length();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_name, tv_code;
            public ImageView callBtn;

            ViewHolder(View convertView) {
                super(convertView);
                tv_name = convertView.findViewById(R.id.tv_name);
                tv_code = convertView.findViewById(R.id.tv_code);
                callBtn = convertView.findViewById(R.id.callBtn);
            }
        }

    }


}
