/*
 * Builds a borderless rate prompt from the dialog_rate3 layout. "Later" only dismisses it. "Rate
 * now" opens the app's store page, records the rating in SaveData, sets "dontshowagain" through
 * the caller's editor when one was given, and then dismisses.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.gallanix.numbertracker.callernamelocation.R;

/**
 * Rate prompt. The framework recreates fragments through the no-arg constructor, which leaves
 * context, editor and package name null; the context and package name are then taken from the
 * activity, and the optional editor stays null.
 */
@SuppressLint("ValidFragment")
public class ExitDialog2 extends DialogFragment {
    Dialog dialog;
    Context context;
    SharedPreferences.Editor editor;
    String appPackageName;

    public ExitDialog2(Context context, SharedPreferences.Editor editor, String appPackageName) {
        this.context = context;
        this.editor = editor;
        this.appPackageName = appPackageName;
    }

    public ExitDialog2() {

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is customized here rather than built from scratch, so the fragment still
        // manages showing and dismissing it.
        dialog = super.onCreateDialog(savedInstanceState);
        if (context == null) {
            context = getActivity();
            // Also covers the case where the three-argument constructor was given a null context.
            // The package name is then read from the hosting activity.
            appPackageName = context.getPackageName();
        }
        // requestFeature has to come before setContentView, because the window rejects feature
        // requests once content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rate3);
        // Runs after setContentView so the full-width, wrap-height size applies to the window that
        // now holds the layout.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final LinearLayout ll_rate_now = dialog.findViewById(R.id.ll_rate_now);
        final LinearLayout ll_rate_later = dialog.findViewById(R.id.ll_rate_later);

        ll_rate_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        ll_rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market: URI needs an installed app store to handle it; without one the tap is
                // only logged.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The rated flag is saved even when no store app handled the intent, so one tap on
                // "Rate now" counts as rated.
                SaveData.setRate(context, true);
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
