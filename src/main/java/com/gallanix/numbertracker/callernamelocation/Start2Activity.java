/*
 * Shows the second screen: a native ad in the fbnative layout, the shared more-apps list from
 * Constant.appsModels in a three-column grid, and a start control that leads to MainActivity.
 * ButterKnife binds the views right after setContentView, and then setContent wires the start
 * control and the grid. When online, the start control names MainActivity in Utills.intentclass
 * and shows whichever of the two preloaded interstitials is ready. When offline or with no ad
 * ready, it opens MainActivity directly.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;
import com.gallanix.numbertracker.callernamelocation.model.AppsModel;

import java.util.ArrayList;

public class Start2Activity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before it.
     */
    @BindView(R.id.recycler_apps)
    RecyclerView recyclerView_app;
    ArrayList<AppsModel> appsModels2 = new ArrayList<>();
    CustomAdapter customAdapter;
    Context context;
    public static Integer moduletype = 0;
    @BindView(R.id.txt_start)
    AppCompatTextView txt_start;
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start2);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set; setContent then relies on txt_start and recyclerView_app being filled.
        ButterKnife.bind(this);
        context = Start2Activity.this;
        setContent();
    }

    private void setContent() {
        LinearLayout fbnative = findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(Start2Activity.this, fbnative);

        txt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationPopUp(txt_start);
                // Offline, MainActivity opens straight away and intentclass is not changed; online
                // with no ad loaded, intentclass is cleared before the direct start.
                if (Utills.isOnline(context)) {
                    Utills.intentclass=MainActivity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    }
                    else  if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    }
                    else {
                        Utills.intentclass=null;
                        Intent i = new Intent(Start2Activity.this, MainActivity.class);
                        startActivity(i);
                    }
                }  else {
                    Intent i=new Intent(Start2Activity.this, MainActivity.class);
                    startActivity(i);
                }
            }
        });
        // Read once here; a null list gives an adapter with zero items rather than no adapter.
        arrayList1 = Constant.appsModels;
        customAdapter = new CustomAdapter(getApplicationContext(), arrayList1);
        // Three columns; each cell is a layout_moreapp item.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView_app.setLayoutManager(manager);
        recyclerView_app.setAdapter(customAdapter);

    }
    ArrayList<AppsModel> arrayList1;

    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        /**
         * Holds the reference passed in, so the adapter shows the list object Constant.appsModels
         * held when setContent ran.
         */
        private ArrayList<AppsModel> appsModels;
        Context context;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView appicon;
            TextView txtName;
            LinearLayout lnr_bg;

            public MyViewHolder(View view) {
                super(view);
                appicon = view.findViewById(R.id.img_logo);
                txtName = view.findViewById(R.id.txt_appname);
                lnr_bg = view.findViewById(R.id.lnr_bg);
            }
        }

        /**
         * Advances on every bind to pick the next int_bg entry, so the ninth bind wraps back to
         * int_bg[0]; the chosen background follows the bind order, not the position.
         */
        int count = 0;

        public CustomAdapter(Context context, ArrayList<AppsModel> appsModels) {
            this.appsModels = appsModels;
            this.context = context;
            count = 0;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_moreapp, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Eight entries matching the counter's 0..7 range; all name the same drawable, so every
         * row gets the same background.
         */
        Integer[] int_bg = {R.drawable.whitebg1, R.drawable.whitebg1, R.drawable.whitebg1, R.drawable.whitebg1, R.drawable.whitebg1, R.drawable.whitebg1, R.drawable.whitebg1, R.drawable.whitebg1};

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // A failure setting the name or the first logo request is logged, and the row still
            // gets its background, second load and click handler.
            try {
                holder.txtName.setText(appsModels.get(position).getAppname());
                Glide.with(context).load(appsModels.get(position).getLogo()).into(holder.appicon);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Keeps count within 0..7 so int_bg[count] stays in range.
            if (count > 7) {
                count = 0;
            }
            try {
                holder.lnr_bg.setBackgroundResource(int_bg[count]);
                count++;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A second request into the same ImageView, with disk caching off; the listener
            // returns false in both cases, so Glide handles the result itself.
            Glide.with(context).load(appsModels.get(position).getLogo()).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                    return false;
                }
            }).into(holder.appicon);

            try {
                // Opens the entry's link with ACTION_VIEW; any exception, such as no app able to
                // view it, is logged and the tap does nothing more.
                holder.appicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse(appsModels.get(position).getApplink()));
                            startActivity(marketIntent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // the list stays null when the app list could not be loaded
            return appsModels == null ? 0 : appsModels.size();
        }
    }

    /**
     * Starts the view at 90% scale and springs it back to full size over 100 ms; a null view is
     * ignored.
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

}
