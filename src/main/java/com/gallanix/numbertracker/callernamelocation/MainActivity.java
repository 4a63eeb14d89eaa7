/*
 * Home menu that opens six feature screens and sends the user through Exitadsshowfull to leave.
 * Each tile runs the same handler: it plays animationPopUp on the tile, then, if online, records
 * the target class in the shared static Utills.intentclass and shows whichever of two preloaded
 * interstitials is ready. With no ad ready, or when offline, the target activity is started
 * directly. When an ad is shown, this class starts nothing itself, and the target stays only in
 * Utills.intentclass.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.BankDetails.Bank_listActivity;
import com.gallanix.numbertracker.callernamelocation.Location.NumberLocationActivity;
import com.gallanix.numbertracker.callernamelocation.Location.current_location_activity;
import com.gallanix.numbertracker.callernamelocation.SimInfo.SimCardActivity;
import com.gallanix.numbertracker.callernamelocation.USSDCode.UssdCodeActivity;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class MainActivity extends AppCompatActivity {

    ImageView backimage2;
    Context context;
    /**
     * Public and static, so one OvershootInterpolator instance is shared by every animationPopUp
     * call here; SettingActivity keeps its own separate copy.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;
        LinearLayout fbnative = findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(MainActivity.this, fbnative);

        // Unlike SettingActivity, where this image just finishes, here it opens the exit screen,
        // matching onBackPressed.
        backimage2 = findViewById(R.id.backimage2);

        LinearLayout ll_live_location = findViewById(R.id.ll_live_location);
        LinearLayout ll_serchuser = findViewById(R.id.ll_serchuser);
        LinearLayout ll_bankdetails = findViewById(R.id.ll_bankdetails);
        LinearLayout ll_simdetails = findViewById(R.id.ll_simdetails);
        LinearLayout ll_ussdcode = findViewById(R.id.ll_ussdcode);
        LinearLayout ll_setting = findViewById(R.id.ll_setting);

        // The search tile is the template for the five handlers after it, which differ only in the
        // tile passed to animationPopUp and in the target activity class.
        ll_serchuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_serchuser);
                // When offline, no ad is tried at all and the target opens at once in the else
                // branch.
                if (Utills.isOnline(context)) {
                    // This is set before either ad is shown, so the class is already in
                    // Utills.intentclass when show runs.
                    Utills.intentclass = NumberLocationActivity.class;
                    // interstitial_pre1 wins when both ads are loaded; pre2 is tried only when
                    // pre1 is null or not loaded. Each null check comes before isLoaded, so an
                    // unset ad is skipped rather than dereferenced.
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        // Reset to null because no ad is shown on this path, so no target is left
                        // pending in the shared field while the activity is started here.
                        Utills.intentclass = null;
                        Intent intent = new Intent(MainActivity.this, NumberLocationActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, NumberLocationActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Same flow as the search tile, targeting current_location_activity.
        ll_live_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_live_location);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = current_location_activity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(MainActivity.this, current_location_activity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, current_location_activity.class);
                    startActivity(intent);
                }

            }
        });
        // Same flow, targeting UssdCodeActivity.
        ll_ussdcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_ussdcode);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = UssdCodeActivity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(MainActivity.this, UssdCodeActivity.class);
                        startActivity(intent);
                    }
                } else {

                    Intent intent = new Intent(MainActivity.this, UssdCodeActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Same flow, targeting Bank_listActivity.
        ll_bankdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_bankdetails);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = Bank_listActivity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(MainActivity.this, Bank_listActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, Bank_listActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Same flow, targeting SimCardActivity.
        ll_simdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_simdetails);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = SimCardActivity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(MainActivity.this, SimCardActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, SimCardActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Same flow, targeting SettingActivity, which uses the same ad routing for its own tiles.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_setting);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = SettingActivity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            }
        });

        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new exit screen on each tap without finishing this one, so tv_exit
                // there comes back here.
                startActivity(new Intent(context, Exitadsshowfull.class));
            }
        });
    }

    /**
     * Gives a click a short press-and-release bounce: the view snaps to 90% size on both axes,
     * then animates back to full size over 100 ms. The overshoot interpolator carries the scale
     * briefly past 1 before it settles. A null view is ignored, and any exception is printed
     * rather than thrown, so a failed animation never stops the click handler that called it.
     */
    public static void animationPopUp(View view) {
        if (view == null) return;
        try {
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
            view.animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(100)
                    .setInterpolator(INTERPOLATOR)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no super call, so back never finishes this activity; it opens Exitadsshowfull, and
     * the app closes only if the user confirms there.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, Exitadsshowfull.class));
    }
}
