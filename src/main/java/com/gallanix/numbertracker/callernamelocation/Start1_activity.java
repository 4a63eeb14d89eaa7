/*
 * Shows the first screen after the splash: the more-apps list from Constant.appsModels in a
 * one-column RecyclerView, a start control that leads to Start2Activity, a more-apps control, and
 * a rate-us control that opens this app's store page. When online, the start control first sets
 * Utills.intentclass to the destination. It then shows a loaded interstitial, trying
 * Utills.interstitial_pre1 before interstitial_pre2. With no ad ready it clears intentclass and
 * opens Start2Activity directly. The list is read once in onCreate, so a list stored in
 * Constant.appsModels afterwards does not show here until the activity is created again.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;
import com.gallanix.numbertracker.callernamelocation.Utill.BaseActivity;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;
import com.gallanix.numbertracker.callernamelocation.model.AppsModel;

import java.util.ArrayList;

public class Start1_activity extends BaseActivity {
    boolean doubleBackToExitPressedOnce = false;
    private static String APP_PACKAGE_NAME;
    RecyclerView gridView;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ArrayList<AppsModel> arrayList1;
    Context context;
    /**
     * Shared by animationPopUp; the overshoot makes a view grow slightly past full size before it
     * settles.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start1_activity);
        Utills.loadNativeAdGoogle(this);
        context = Start1_activity.this;
        // If no list has been stored yet this is null and the grid is left without an adapter, so
        // it stays empty.
        arrayList1 = Constant.appsModels;
        gridView = findViewById(R.id.gridview);
        LinearLayout lnr_moreapp = findViewById(R.id.lnr_moreapp);
        LinearLayout lnr_rateus = findViewById(R.id.lnr_rateus);
        AppCompatTextView txt_clicktostart=findViewById(R.id.txt_clicktostart);
        if (arrayList1 != null) {
            categarylist_adapter categarylist_adapter = new categarylist_adapter(context, arrayList1);
            // A span count of 1 lays the entries out as a single column.
            GridLayoutManager manager = new GridLayoutManager(context, 1);
            gridView.setLayoutManager(manager);
            gridView.setAdapter(categarylist_adapter);
        }


        txt_clicktostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationPopUp(txt_clicktostart);
                // Offline, Start2Activity opens at once and intentclass is left unchanged.
                if (Utills.isOnline(context)) {
                    Utills.intentclass=Start2Activity.class;
                    // intentclass was just set to Start2Activity, so it names the destination
                    // while an ad is shown; it is cleared only on the direct path below.
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    }
                    else  if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    }
                    else {
                        Utills.intentclass=null;
                        Intent i = new Intent(Start1_activity.this, Start2Activity.class);
                        startActivity(i);
                    }
                }  else {
                    Intent i=new Intent(Start1_activity.this, Start2Activity.class);
                    startActivity(i);
                }
            }
        });

        lnr_moreapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationPopUp(lnr_moreapp);
                Utills.MoreApp(context);
            }
        });


        lnr_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationPopUp(lnr_rateus);
                // The market: scheme opens this app's store page; NEW_TASK starts it in a separate
                // task. With no app store to open it, the tap is only logged.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Pops a tapped view: it jumps to 90% scale and animates back to full size over 100 ms. A null
     * view is ignored and any exception is only logged.
     */
    public static void animationPopUp(View v) {
        if (v == null) return;
        try {
            v.setScaleY(0.9f);
            v.setScaleX(0.9f);
            v.animate().scaleY(1).scaleX(1)
                    .setDuration(100)
                    .setInterpolator(INTERPOLATOR)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Binds each AppsModel to an exit_datalist row with its name and logo, a progress bar until
     * the logo load ends, and a background from intBG. Tapping the icon or the store button opens
     * the entry's link.
     */
    public class categarylist_adapter extends RecyclerView.Adapter<categarylist_adapter.MyViewHolder> {
        private ArrayList<AppsModel> arrayList1;
        Context context;


        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_appicon;
            AppCompatTextView tv_appname;
            ProgressBar progressBar;
            LinearLayout lnr_main, lnr_playstore;

            public MyViewHolder(View view) {
                super(view);
                iv_appicon = view.findViewById(R.id.iv_appicon);
                tv_appname = view.findViewById(R.id.tv_appname);
                progressBar = view.findViewById(R.id.progress1);
                lnr_main = view.findViewById(R.id.lnr_main);
                lnr_playstore = view.findViewById(R.id.lnr_playstore);
            }
        }

        /**
         * Counts binds, not positions, to choose the background from intBG; a row that is recycled
         * and bound again takes whatever index the counter has reached.
         */
        int count = 0;

        public categarylist_adapter(Context context, ArrayList<AppsModel> arrayList1) {
            this.arrayList1 = arrayList1;
            this.context = context;
            count = 0;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.exit_datalist, parent, false);
            return new MyViewHolder(itemView);
        }


        Integer[] intBG = {R.drawable.ads_bg, R.drawable.ads_bg,R.drawable.ads_bg, R.drawable.ads_bg, R.drawable.ads_bg};

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Keeps count within 0..4: binds one to five use intBG[0] to intBG[4], and the sixth
            // bind resets to intBG[0].
            if (count > 4) {
                count = 0;
            }
            holder.lnr_main.setBackgroundResource(intBG[count]);
            count++;
            // position is captured as it was at bind time, and the listener is replaced on each
            // bind of this holder.
            holder.lnr_playstore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(arrayList1.get(position).getApplink() );
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });


            holder.tv_appname.setText(arrayList1.get(position).getAppname());
            // Disk caching is off, so each bind fetches the logo again unless memory holds it. The
            // listener hides this row's progress bar whether the load succeeds or fails, and
            // returning false leaves Glide to place the image itself.
            Glide.with(context).load(arrayList1.get(position).getLogo())
                    .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.iv_appicon);


            // The icon opens the same link as the store button; with no app to view it, the
            // exception is logged and nothing opens.
            holder.iv_appicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(arrayList1.get(position).getApplink() );
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // onCreate builds this adapter only for a non-null list, so arrayList1 is set here.
            return arrayList1.size();
        }
    }
}
