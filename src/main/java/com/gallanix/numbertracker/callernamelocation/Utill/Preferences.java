/*
 * Wraps the app's default SharedPreferences with typed getters and setters, one pair per stored
 * key. getInstance hands out a lazily created shared instance. Every setter writes immediately
 * with commit, so a value is on disk before the setter returns.
 */
package com.gallanix.numbertracker.callernamelocation.Utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    private SharedPreferences pref;

    /**
     * Created on the first getInstance call, using that call's context. The public constructor can
     * still make separate instances, but they all read and write the same default preferences
     * file.
     */
    public static Preferences store;

    private String PRE_id = "id";
    private String PRE_app_id = "app_id";
    private String PRE_status = "status";
    private String PRE_url = "url";
    private String PRE_version_code = "version_code";
    /**
     * This key is stored as "PRE_newappupdate", while the other fields use their short lowercase
     * key strings.
     */
    private String PRE_newappupdate = "PRE_newappupdate";
    private String PRE_message1 = "message1";
    private String PRE_message2 = "message2";
    private String PRE_message3 = "message3";
    private String api_truee = "api_truee";

    public Preferences(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Preferences getInstance(Context context) {
        if (store == null) {
            store = new Preferences(context);
        }
        return store;
    }

    public String getapi_truee() {
        // Each String getter returns "" when its key has never been set, and the boolean getter
        // returns false, so callers cannot tell "unset" from an empty value.
        return pref.getString(api_truee, "");
    }

    public void setapi_truee(String apiTruee) {
        // commit writes synchronously on the calling thread. The success flag it returns is not
        // passed on.
        pref.edit().putString(api_truee, apiTruee).commit();
    }

    public String getPRE_message1() {
        return pref.getString(PRE_message1, "");
    }

    public void setPRE_message1(String PRE_message1) {
        // Inside these setters the parameter shadows the key field of the same name. this. selects
        // the key and the bare name is the value, so swapping them would store under the wrong
        // key.
        pref.edit().putString(this.PRE_message1, PRE_message1).commit();
    }

    public String getPRE_message2() {
        return pref.getString(PRE_message2, "");
    }

    public void setPRE_message2(String PRE_message2) {
        pref.edit().putString(this.PRE_message2, PRE_message2).commit();
    }

    public String getPRE_message3() {
        return pref.getString(PRE_message3, "");
    }

    public void setPRE_message3(String PRE_message3) {
        pref.edit().putString(this.PRE_message3, PRE_message3).commit();
    }

    public boolean getPRE_newappupdate() {
        return pref.getBoolean(PRE_newappupdate, false);
    }

    public void setPRE_newappupdate(boolean PRE_newappupdate) {
        pref.edit().putBoolean(this.PRE_newappupdate, PRE_newappupdate).commit();
    }

    public String getPRE_id() {
        return pref.getString(PRE_id, "");
    }

    public void setPRE_id(String PRE_id) {
        pref.edit().putString(this.PRE_id, PRE_id).commit();
    }

    public String getPRE_app_id() {
        return pref.getString(PRE_app_id, "");
    }

    public void setPRE_app_id(String PRE_app_id) {
        pref.edit().putString(this.PRE_app_id, PRE_app_id).commit();
    }

    public String getPRE_url() {
        return pref.getString(PRE_url, "");
    }

    public void setPRE_url(String PRE_url) {
        pref.edit().putString(this.PRE_url, PRE_url).commit();
    }

    public String getPRE_status() {
        return pref.getString(PRE_status, "");
    }

    public void setPRE_status(String PRE_status) {
        pref.edit().putString(this.PRE_status, PRE_status).commit();
    }

    public String getPRE_version_code() {
        return pref.getString(PRE_version_code, "");
    }

    public void setPRE_version_code(String PRE_version_code) {
        pref.edit().putString(this.PRE_version_code, PRE_version_code).commit();
    }


}
