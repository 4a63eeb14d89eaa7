/*
 * Shows a grid of operator logos and, when one is tapped, opens that operator's USSD code list.
 * The code list comes from a bundled JSON asset. onCreate calls setContent, which attaches
 * CustomGridViewAdapter to the grid. On a tap, the adapter reads the whole asset, picks the array
 * keyed by the tapped operator's name, and stores it in Constant.jsonArray. Only after that does
 * it start UssdCodeInfoActivity, so the next screen finds the data already in place.
 */
package com.gallanix.numbertracker.callernamelocation.USSDCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class UssdCodeActivity extends AppCompatActivity {

    private ImageView back;

    private GridView mGrid;
    public static String UssdID = "0";
    /**
     * Each entry is both the display label and the top-level key looked up in all_ussd_codes.json.
     * Grid position indexes this array and mThumbIds together, so both must keep the same length
     * and order.
     */
    String[] SimName = {"Airtel", "Aircel", "Idea", "Vodafone","Telenor","Tata Docomo","BSNL","Reliance"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd_sim);

        setContent();

    }

    private void setContent() {
        Utills.showGoogleNativeAds(this, findViewById(R.id.fbnative));

        back = findViewById(R.id.backBtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mGrid = findViewById(R.id.myGrid);
        mGrid.setAdapter(new CustomGridViewAdapter(this));
    }

    public class CustomGridViewAdapter extends BaseAdapter {
        public Context mContext;


        /**
         * These are the logo resources, one per grid cell. The entry at index i must belong to the
         * operator at SimName[i], because getView uses one position for both arrays.
         */
        public Integer[] mThumbIds = {
                R.drawable.airtel128, R.drawable.aircel128,
                R.drawable.idea128, R.drawable.vodafone128,
                R.drawable.uninor128, R.drawable.docomo128,
                R.drawable.bsnl128, R.drawable.reliance128};


        public CustomGridViewAdapter(Context context) {
            mContext = context;
        }

        public class ViewHolderItem {
            RelativeLayout rel_ussd;
            ImageView imageViewItem;
            TextView textViewItem;
            CheckBox checkbox;
        }

        /**
         * The cell count comes from the logo array alone. If a logo were added without a matching
         * name, tapping it would index past the end of SimName.
         */
        public int getCount() {
            return mThumbIds.length;
        }

        public Object getItem(int position) {
            return mThumbIds[position];
        }

        /**
         * Returns 0 for every cell. The grid is only bound by position here, so stable ids are not
         * relied on.
         */
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses the view holder stored in the tag of a recycled cell, so findViewById runs only
         * when a cell is first inflated. The cast to Activity means the adapter needs an Activity
         * context to get the inflater.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolderItem viewHolderItem;
            if (convertView == null) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.ussditem, parent, false);
                viewHolderItem = new ViewHolderItem();
                viewHolderItem.imageViewItem = convertView.findViewById(R.id.thumbImage);
                viewHolderItem.rel_ussd = convertView.findViewById(R.id.rel_ussd);

                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (ViewHolderItem) convertView.getTag();
            }
            viewHolderItem.imageViewItem.setImageResource(mThumbIds[position]);

            // Rebind on every call so recycled views open the right operator
            viewHolderItem.rel_ussd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animationPopUp(viewHolderItem.rel_ussd);
                    // The asset is read and parsed again on every tap rather than cached, so each
                    // tap sees the file as it ships in the APK.
                    String json = loadJSONFromAsset();
                    Log.e("jsondaat", json + "..");

                    try {
                        JSONObject object = new JSONObject(json);
                        // The key is the operator's display name. For example, a tap on position 6
                        // reads the array stored under SimName[6]. If the key is missing,
                        // getJSONArray throws, the error is only printed, and no screen opens.
                        Constant.jsonArray = object.getJSONArray(SimName[position]);
                        // This starts the next screen only after Constant.jsonArray has been set,
                        // because UssdCodeInfoActivity reads that field in its setContent.
                        mContext.startActivity(new Intent(mContext, UssdCodeInfoActivity.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        }

    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. It
     * returns null when the open or the read throws IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("all_ussd_codes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * The overshoot interpolator makes the scale run slightly past 1.0 and then settle, which
     * gives the pop effect.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();
    /**
     * Starts the view at 90% size and animates it back to full size over 100 ms. A null view is
     * ignored, and any exception is printed and not rethrown.
     */
    public static void animationPopUp(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
            view.animate()
                    .scaleY(1.0f)
                    .scaleX(1.0f)
                    .setDuration(100)
                    .setInterpolator(INTERPOLATOR)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
