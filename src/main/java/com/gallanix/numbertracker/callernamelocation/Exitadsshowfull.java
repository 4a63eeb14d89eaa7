/*
 * Exit screen that may pop a rating dialog, lists the apps in Constant.appsModels in a
 * three-column grid and offers two buttons. tv_yes closes the app's activities and tv_exit returns
 * to whichever screen opened it. The back key is ignored, so the user must choose one of the two
 * buttons.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;
import com.gallanix.numbertracker.callernamelocation.Utill.ExitDialog2;
import com.gallanix.numbertracker.callernamelocation.Utill.SaveData;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class Exitadsshowfull extends AppCompatActivity {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Static, refreshed from getPackageName on each onCreate and passed to the rating dialog.
     */
    private static String APP_PACKAGE_NAME;
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitmyapp);
        context = Exitadsshowfull.this;
        LinearLayout lyt_exte = findViewById(R.id.layout);
        TextView tv_exit = findViewById(R.id.tv_exit);
        TextView tv_yes = findViewById(R.id.tv_yes);

        RecyclerView dataBind;
        APP_PACKAGE_NAME = getPackageName();

        // The editor for the "apprater" preferences is handed to ExitDialog2 rather than used
        // here.
        prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        editor = prefs.edit();

        // The rating dialog appears only when the device is online and SaveData.getRate returns
        // false; offline it is skipped entirely.
        if (Utills.isOnline(this)) {
            if (!SaveData.getRate(context)) {
                ExitDialog2 rateDialog = new ExitDialog2(context, editor, APP_PACKAGE_NAME);
                rateDialog.show(getFragmentManager(), "hello");
            }
        }
        // With no app list, the whole list layout is hidden instead of showing an empty grid.
        if (Constant.appsModels != null) {

            lyt_exte.setVisibility(View.VISIBLE);
            dataBind = findViewById(R.id.DataBind);
            ListViewAdapter_home_back adapter = new ListViewAdapter_home_back(Constant.appsModels, getApplicationContext());
            dataBind.setAdapter(adapter);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            dataBind.setLayoutManager(mLayoutManager);
            dataBind.setFocusable(false);

        } else {
            lyt_exte.setVisibility(View.GONE);
        }

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity ends this activity and those below it in the task that share its
                // affinity, so the user leaves the app rather than landing back on MainActivity.
                finishAffinity();
                finish();
            }
        });

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * There is no super call, so pressing back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
