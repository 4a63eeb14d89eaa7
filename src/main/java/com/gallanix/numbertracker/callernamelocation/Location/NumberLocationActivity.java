/*
 * Hub screen that fills the fbnative view with a native ad and routes taps on three cards to the
 * number-search, STD-code and ISD-code screens. Each card listener first plays animationPopUp on
 * the tapped card, then starts its target activity, while the back image finishes this screen.
 * animationPopUp is static and accepts any view, sharing one interpolator across all calls.
 */
package com.gallanix.numbertracker.callernamelocation.Location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class NumberLocationActivity extends AppCompatActivity {
    CardView card_isd;
    AppCompatTextView stdcode;
    CardView card_std;
    AppCompatTextView isdcode;
    AppCompatTextView numberlocater;
    CardView card_numberlocater;
    ImageView backimage2;
    Activity activity;
    /**
     * Overshooting past the end value and settling back is what gives each press its bounce; the
     * single instance serves every animationPopUp call.
     */
    public static Interpolator INTERPOLATOR = new OvershootInterpolator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_location);

        // Kept so the anonymous listeners below can pass this activity as the Intent context.
        activity = this;
        Utills.showGoogleNativeAds(this, findViewById(R.id.fbnative));

        card_isd = findViewById(R.id.card_isd);
        card_std = findViewById(R.id.card_std);
        backimage2 = findViewById(R.id.backimage2);
        card_numberlocater = findViewById(R.id.card_numberlocater);

        card_numberlocater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation runs asynchronously, so the next activity starts while the card is
                // still scaling back.
                NumberLocationActivity.animationPopUp(card_numberlocater);
                startActivity(new Intent(activity, serchuser_activity.class));
            }
        });

        card_std.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NumberLocationActivity.animationPopUp(card_std);
                startActivity(new Intent(activity, STDCodesActivity.class));
            }
        });

        card_isd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NumberLocationActivity.animationPopUp(card_isd);
                startActivity(new Intent(activity, ISDCodesActivity.class));
            }
        });

        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NumberLocationActivity.this.finish();
            }
        });

    }

    /**
     * Snaps the view to 90% size, then animates it back to full size over 100 ms with the
     * overshoot, so it briefly grows past 100% before settling. A null view is ignored, and any
     * exception while animating is only logged.
     */
    public static void animationPopUp(View animationView){
        if (animationView==null){
            return;
        }
        try {
            animationView.setScaleY(0.9f);
            animationView.setScaleX(0.9f);
            animationView.animate().scaleY(1).scaleX(1)
                    .setDuration(100).setInterpolator(INTERPOLATOR).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
