/*
 * Second-level menu, opened by MainActivity's settings tile, that leads to four info screens:
 * caller info, system info, device info and audio manager. Each tile repeats MainActivity's
 * routing: it animates the tile and, when online, stores the target in Utills.intentclass and
 * shows the first ready interstitial. If no ad is ready, it clears that field and starts the
 * target here, and offline the target opens directly. The back image just finishes, returning to
 * the previous screen.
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

import com.gallanix.numbertracker.callernamelocation.AudioManager.Audio_main_activity;
import com.gallanix.numbertracker.callernamelocation.DeviceInfo.Device_info_activity;
import com.gallanix.numbertracker.callernamelocation.SystemDetails.system_info_activity;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class SettingActivity extends AppCompatActivity {
    ImageView backimage2;
    Context context;
    /**
     * Kept separate from MainActivity.INTERPOLATOR but built the same way, so the tiles in both
     * menus bounce alike.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;

        backimage2 = findViewById(R.id.backimage2);
        LinearLayout ll_callerinfo = findViewById(R.id.ll_callerinfo);
        LinearLayout ll_SystemInfo = findViewById(R.id.ll_SystemInfo);
        LinearLayout ll_deviceInfo = findViewById(R.id.ll_deviceInfo);
        LinearLayout ll_audiomanager = findViewById(R.id.ll_audiomanager);

        LinearLayout fbnative = findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(SettingActivity.this, fbnative);

        // Opens CallInfoActivity, where the incoming and outgoing call checkboxes are saved.
        ll_callerinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_callerinfo);
                // When offline, ads are skipped entirely and the else branch starts the target
                // directly.
                if (Utills.isOnline(context)) {
                    // Written before show, so the target sits in the shared static field while the
                    // ad is on screen; this class starts nothing on that path.
                    Utills.intentclass = CallInfoActivity.class;
                    // pre1 takes priority; pre2 is tried only if pre1 is null or not yet loaded.
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        // No ad is shown here, so the shared field is reset to null before the
                        // direct start.
                        Utills.intentclass = null;
                        Intent intent = new Intent(SettingActivity.this, CallInfoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(SettingActivity.this, CallInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Same flow, targeting system_info_activity.
        ll_SystemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_SystemInfo);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = system_info_activity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(SettingActivity.this, system_info_activity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(SettingActivity.this, system_info_activity.class);
                    startActivity(intent);
                }
            }
        });

        // Same flow, targeting Device_info_activity.
        ll_deviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_deviceInfo);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = Device_info_activity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(SettingActivity.this, Device_info_activity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(SettingActivity.this, Device_info_activity.class);
                    startActivity(intent);
                }
            }
        });
        // Same flow, targeting Audio_main_activity.
        ll_audiomanager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animationPopUp(ll_audiomanager);
                if (Utills.isOnline(context)) {
                    Utills.intentclass = Audio_main_activity.class;
                    if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                        Utills.interstitial_pre1.show();
                    } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                        Utills.interstitial_pre2.show();
                    } else {
                        Utills.intentclass = null;
                        Intent intent = new Intent(SettingActivity.this, Audio_main_activity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(SettingActivity.this, Audio_main_activity.class);
                    startActivity(intent);
                }
            }
        });

        // Finishes rather than opening the exit screen; with no onBackPressed override, the back
        // key also just finishes.
        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

    }

    /**
     * Same bounce as MainActivity.animationPopUp but with this class's interpolator: the view
     * scales to 0.9, then animates back to 1 over 100 ms with overshoot. A null view is ignored
     * and any exception is printed.
     */
    public static void animationPopUp(View view) {
        if (view == null) return;
        try {
            // Both axes are set before animate, so the first frame already shows the shrunk tile.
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

}
