/*
 * Fills a NonScrollListView with CustomGridViewAdapter, which pairs a fixed title array and a
 * drawable array by position. Each card click plays the pop-up animation and launches the detail
 * screen with the cell's position under the "Pos" extra. The array order therefore decides which
 * index the detail screen receives. The back button only finishes this activity, and setContent
 * also fills a native ad slot.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.NonScrollListView;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

/**
 * Shows a grid of nine SIM operators. Tapping one opens sim_info_activity with that entry's
 * index.
 */
public class SimCardActivity extends AppCompatActivity {

    /**
     * Shared by animationPopUp, so each tapped card overshoots past full size before settling.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();
    private NonScrollListView mGrid;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sim_card);

        setContent();
    }

    private void setContent() {

        LinearLayout fbnative = findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(this, fbnative);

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

    /**
     * Shrinks the view to 90% and animates it back to 100% in 100 ms. A null view is ignored, and
     * exceptions are only logged.
     */
    public static void animationPopUp(View view) {
        if (view == null) {
            return;
        }
        try {
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
            view.animate().scaleY(1.0f).scaleX(1.0f).setDuration(100).setInterpolator(INTERPOLATOR).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class CustomGridViewAdapter extends BaseAdapter {
        public Context mContext;
        /**
         * Titles by position, matched to mThumbIds: index 3 is Vodafone with sim_vodafone128. Both
         * arrays need the same length and order.
         */
        public String[] mTitlename = {"Airtel", "Aircel", "Idea", "Vodafone",
                "Uninor", "Docomo", "Bsnl", "Reliance", "Jio",};

        public Integer[] mThumbIds = {
                R.drawable.sim_airtel128, R.drawable.sim_aircel128,
                R.drawable.sim_idea128, R.drawable.sim_vodafone128,
                R.drawable.sim_uninor128, R.drawable.sim_docomo128,
                R.drawable.sim_bsnl128, R.drawable.sim_reliance128,
                R.drawable.sim_jio128,
        };

        public CustomGridViewAdapter(Context c) {
            mContext = c;
        }

        @Override
        public int getCount() {
            // The count comes from the icons, while getView also indexes mTitlename, so an icon
            // without a matching title throws ArrayIndexOutOfBoundsException at that position.
            return mThumbIds.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the cell's drawable resource id, not its title.
            return mThumbIds[position];
        }

        @Override
        public long getItemId(int position) {
            // Every cell reports id 0, so positions, not ids, tell cells apart.
            return 0;
        }

        public class ViewHolderItem {
            AppCompatTextView txt_title;
            CardView card_sim;
            ImageView imageViewItem;
            CheckBox checkbox;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolderItem viewHolder;

            if (convertView == null) { // if it's not recycled, inflate, initialize the view holder
                // The cast needs mContext to be an Activity; setContent passes the activity
                // itself.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.simitem, parent, false);
                viewHolder = new ViewHolderItem();
                viewHolder.imageViewItem = convertView.findViewById(R.id.thumbImage);
                viewHolder.txt_title = convertView.findViewById(R.id.txt_title);
                viewHolder.card_sim = convertView.findViewById(R.id.card_sim);
                convertView.setTag(viewHolder);
            } else { // the getTag returns the viewHolder object set as a tag to the view
                viewHolder = (ViewHolderItem) convertView.getTag();
            }

            viewHolder.imageViewItem.setImageResource(mThumbIds[position]);
            viewHolder.txt_title.setText(mTitlename[position]);

            // A new listener is set on each bind, so a recycled view launches with its current
            // position, not the one it was first created for.
            viewHolder.card_sim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The animation is started but not awaited, so the new activity launches at
                    // once.
                    animationPopUp(viewHolder.card_sim);

                    Intent intent = new Intent(mContext, sim_info_activity.class);
                    // Tapping the Vodafone cell sends Pos = 3.
                    intent.putExtra("Pos", position);
                    mContext.startActivity(intent);

                }
            });
            return convertView;
        }
    }
}
