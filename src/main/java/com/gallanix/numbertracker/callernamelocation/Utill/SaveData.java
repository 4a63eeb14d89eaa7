/*
 * Stores three booleans in one private preferences file. Each getter and setter opens that file by
 * name, so callers may pass any Context and still share the same values.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The caller-info switches and whether the app was rated, kept in shared preferences.
 */
public class SaveData {
    private static final String PREFS = "savedata";
    /**
     * Keys within the file; each setter writes only its own key.
     */
    private static final String IN_CHECKED = "in_checked";
    private static final String OUT_CHECKED = "out_checked";
    private static final String RATE = "rate";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Every getter returns false until its setter has run once.
     */
    public static boolean getInChecked(Context context) {
        return prefs(context).getBoolean(IN_CHECKED, false);
    }

    public static void setInChecked(Context context, boolean checked) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putBoolean(IN_CHECKED, checked).apply();
    }

    public static boolean getOutChecked(Context context) {
        return prefs(context).getBoolean(OUT_CHECKED, false);
    }

    public static void setOutChecked(Context context, boolean checked) {
        prefs(context).edit().putBoolean(OUT_CHECKED, checked).apply();
    }

    public static boolean getRate(Context context) {
        return prefs(context).getBoolean(RATE, false);
    }

    public static void setRate(Context context, boolean rated) {
        prefs(context).edit().putBoolean(RATE, rated).apply();
    }
}
