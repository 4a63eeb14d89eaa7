/*
 * Runs the launch screen. It registers for topic pushes and posts this app's package name to a
 * more-apps service, whose reply fills the shared Constant.appsModels list. It preloads two
 * interstitial ads through Utills and asks for three runtime permissions. Only when all three are
 * granted does it wait one second, open Start1_activity and finish itself. The network reply
 * arrives in a callback on its own schedule, so the next screens read whatever Constant.appsModels
 * holds when they are created, which may still be null or the earlier list.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.gallanix.numbertracker.callernamelocation.Service.GetData;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;
import com.gallanix.numbertracker.callernamelocation.Utill.GetServices;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;
import com.gallanix.numbertracker.callernamelocation.model.AppsModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and passed to Utills for loading ads.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = SplashActivity.this;
        // Registers the device for messages sent to a fixed topic; nothing here waits for the
        // result.
        FirebaseMessaging.getInstance()
                .subscribeToTopic("gallanix");
        // Started before the permission request so the lookup can run while the permission dialog
        // is up.
        getMoreappApi();
        // Both interstitials are loaded here so the next two screens can show whichever one is
        // ready when their start control is tapped.
        Utills.FullScreenAdLoad_pre1(context);
        Utills.FullScreenAdLoad_pre2(context);
        setContent();
    }

    private void setContent() {
        marshmallowRuntimePermission();
    }

    public void marshmallowRuntimePermission() {
        // Request code 100 is what onRequestPermissionsResult matches on, and the results there
        // are read by index, so this order decides which grantResults slot belongs to which
        // permission.
        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION}, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED
                    && grantResults[1] == PERMISSION_GRANTED
                    && grantResults[2] == PERMISSION_GRANTED) {
                method_next_screen();
            } else {
                // A denial asks again for the same three permissions, so the splash only leaves
                // once all are granted. A permission the user chose never to be asked for again
                // would be denied at once, so then the splash asks no more and says where to
                // allow it.
                boolean askAgain = grantResults.length == 0;
                // Example: results granted, denied, granted, with a rationale available for
                // CALL_PHONE, set askAgain and the dialog returns. If CALL_PHONE was denied with
                // no rationale, askAgain stays false and only the toast shows. An empty result, as
                // after an interrupted request, also asks again.
                for (int i = 0; i < grantResults.length; i++) {
                    askAgain |= grantResults[i] != PERMISSION_GRANTED
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                }
                if (askAgain) {
                    marshmallowRuntimePermission();
                } else {
                    Toast.makeText(this, "Allow the permissions in Settings to continue", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void method_next_screen() {
        // A Handler created here posts to the main thread; after 1000 ms the next screen opens,
        // and finish removes the splash so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, Start1_activity.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, 1000);
    }

    public void getMoreappApi() {
        // Offline, no request is sent and Constant.appsModels is left as it was.
        if (GetServices.GetNetworkStatus(SplashActivity.this)) {
            JSONObject jsonParams = new JSONObject();
            StringEntity entity = null;
            try {
                // The request body is a JSON object holding one key, package, set to this app's
                // package name.
                jsonParams.put("package",getPackageName());
                entity = new StringEntity(jsonParams.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            GetData.GetClient(SplashActivity.this, true).post(SplashActivity.this, GetServices.GET_Moreapp, entity, "application/json", new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response == null) {
                        return;
                    } else {
                        if (response != null) {
                            Log.e("onResponsemore", response.toString() + "..");
                            try {
                                JSONObject jsonObj = new JSONObject(response.toString());
                                // Both keys are required; if either is missing getString throws,
                                // the outer catch logs it and the shared list is not touched.
                                String flag = jsonObj.getString("flag");
                                String msg = jsonObj.getString("message");
                                // A flag of false in any letter case ends here, keeping the
                                // previous list.
                                if (flag.equalsIgnoreCase("false")) {
                                    return;
                                }
                                // The shared list is replaced before the entries are read, so a
                                // JSON error in the middle of data leaves a new list holding only
                                // the entries parsed before it.
                                Constant.appsModels = new ArrayList<>();
                                JSONObject jsonObject;
                                JSONArray jsonArray;
                                String items = response.toString();
                                try {
                                    jsonObject = new JSONObject(items);
                                    jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        jsonObject = jsonArray.getJSONObject(i);
                                        // Either branch builds the entry from name, url and logo;
                                        // the rating value itself is not read.
                                        if (jsonObject.isNull("rating")) {
                                            Constant.appsModels.add(new AppsModel(jsonObject.getString("name"), jsonObject.getString("url"), jsonObject.getString("logo")));
                                        } else {
                                            Constant.appsModels.add(new AppsModel(jsonObject.getString("name"), jsonObject.getString("url"), jsonObject.getString("logo")));
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }


                @Override
                public void onFinish() {
                    super.onFinish();
                }

                // Failures are only logged: the shared list stays as it was and the permission
                // flow goes on as usual.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    Log.e("failer", String.valueOf(errorResponse));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    Log.e("failer2", res);
                }

            });
        }
    }
}
