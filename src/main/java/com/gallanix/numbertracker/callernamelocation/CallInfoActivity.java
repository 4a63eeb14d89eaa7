/*
 * Shows two checkboxes for incoming and outgoing calls and keeps each in step with a boolean that
 * SaveData stores and reads back. onCreate loads the ad views, sets each box from
 * SaveData.getInChecked or getOutChecked, and only then attaches listeners that write every change
 * back through setInChecked or setOutChecked.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallanix.numbertracker.callernamelocation.Utill.SaveData;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class CallInfoActivity extends Activity {

    Context context;
    CheckBox chk_in, chk_out;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callerinfoactivity);
        context = this;

        LinearLayout ll_banner = findViewById(R.id.ll_banner);
        Utills.bannerAdLoadGoogle(CallInfoActivity.this, ll_banner);
        LinearLayout fbnative = findViewById(R.id.fbnative);
        Utills.showGoogleNativeAds(CallInfoActivity.this, fbnative);

        ImageView backimage2 = findViewById(R.id.backimage2);
        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        chk_in = findViewById(R.id.chk_in);
        chk_out = findViewById(R.id.chk_out);

        if (SaveData.getInChecked(context)) {
            chk_in.setChecked(true);
        } else {
            chk_in.setChecked(false);
        }

        if (SaveData.getOutChecked(context)) {
            chk_out.setChecked(true);
        } else {
            chk_out.setChecked(false);
        }

        chk_in.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // After this handler the saved flag always matches isChecked; the setChecked call
                // passes the state the box already has, and CompoundButton notifies listeners only
                // when the state changes, so it does not re-enter this handler.
                if (isChecked) {
                    SaveData.setInChecked(context, true);
                    chk_in.setChecked(true);
                } else {
                    SaveData.setInChecked(context, false);
                    chk_in.setChecked(false);
                }
            }
        });

        // Same pattern as chk_in, writing to the outgoing flag instead.
        chk_out.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SaveData.setOutChecked(context, true);
                    chk_out.setChecked(true);
                } else {
                    SaveData.setOutChecked(context, false);
                    chk_out.setChecked(false);
                }
            }
        });

    }
}
