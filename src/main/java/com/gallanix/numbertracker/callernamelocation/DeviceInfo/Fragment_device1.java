/*
 * Fills a page of hardware and build details: model, Bluetooth name, brand, product, screen
 * resolution, density, refresh rate, diagonal size, Android version and API level, camera
 * megapixels and the phone's device id. onCreateView binds the TextViews, reads the display
 * metrics once, computes the screen diagonal and sets up the number format, then calls
 * method_data, which writes the fields in turn. The camera figures come from two AsyncTasks that
 * open each camera on a worker thread and post the text back on the UI thread. The device id is
 * read only when READ_PHONE_STATE is granted; otherwise the permission is requested.
 */
package com.gallanix.numbertracker.callernamelocation.DeviceInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gallanix.numbertracker.callernamelocation.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Fragment_device1 extends Fragment {

    Context context;
    TextView device_name, device_user_name, brand_name, product_name, imei_name, back_camera, front_camera, resolution, density, refresh, physical_size, version, api_level;
    TelephonyManager telephonyManager;
    Display display;
    DisplayMetrics displayMetrics;
    /**
     * Screen diagonal in inches, computed once in onCreateView and formatted by method_data.
     */
    double screenInches;
    /**
     * Shared by the physical size line and calSize; "#.##" keeps at most two decimals and drops
     * trailing zeros, so 6.50 prints as 6.5 and 0 as 0.
     */
    DecimalFormat decimalFormat;


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device1, container, false);
        context = getActivity();

        device_name = view.findViewById(R.id.device_name);
        device_user_name = view.findViewById(R.id.device_user_name);
        brand_name = view.findViewById(R.id.brand_name);
        product_name = view.findViewById(R.id.product_name);
        imei_name = view.findViewById(R.id.imei_name);
        back_camera = view.findViewById(R.id.back_camera);
        front_camera = view.findViewById(R.id.front_camera);
        resolution = view.findViewById(R.id.resolution);
        density = view.findViewById(R.id.density);
        refresh = view.findViewById(R.id.refresh);
        physical_size = view.findViewById(R.id.physical_size);
        version = view.findViewById(R.id.version);
        api_level = view.findViewById(R.id.api_level);

        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pythagoras on the physical width and height in inches; int pixels divided by float dpi
        // gives a float. For 1080 by 2400 pixels at 400 dpi both ways that is 2.7 and 6 inches,
        // the root of 43.29, about 6.58.
        screenInches = Math.sqrt(
                (displayMetrics.widthPixels / displayMetrics.xdpi) * (displayMetrics.widthPixels / displayMetrics.xdpi) +
                        (displayMetrics.heightPixels / displayMetrics.ydpi) * (displayMetrics.heightPixels / displayMetrics.ydpi));

        // Must be set before method_data, since that method and the camera tasks' calSize both
        // format with it.
        decimalFormat = new DecimalFormat("#.##");
        method_data();
        return view;
    }

    /**
     * Each view is null-checked before use, so a layout without one of these ids just skips that
     * line.
     */
    private void method_data() {

        //Device Name
        if (device_name != null) {
            device_name.setText(Build.MODEL);
        }

        //device_user_name
        if (device_user_name != null) {
            device_user_name.setText(getPhoneName());
        }

        //brand
        if (brand_name != null) {
            brand_name.setText(Build.BRAND);
        }

        //product
        if (product_name != null) {
            product_name.setText(Build.PRODUCT);
        }

        //resolution
        if (resolution != null) {
            int width_pixel = displayMetrics.widthPixels;
            int height_pixel = displayMetrics.heightPixels;
            // Width first, then height, as in 1080w X 2400h.
            resolution.setText(width_pixel + "w X " + height_pixel + "h");
        }

        //density
        if (density != null) {
            density.setText(getDensityName());
        }

        //refresh rate
        if (refresh != null) {
            float refreshRate = display.getRefreshRate();
            // The float is appended as is, so 60 Hz shows as 60.0Hz.
            refresh.setText(refreshRate + "Hz");
        }

        //physical size
        if (physical_size != null) {
            String total_inches = decimalFormat.format(screenInches);
            // Converts to centimetres at 2.54 per inch, so 6.04 gives 15.34.
            double centimetres = screenInches * 2.54;
            String total_cm = decimalFormat.format(centimetres);
            physical_size.setText(total_inches + "\"(" + total_cm + " cm)");
        }

        //Version
        if (version != null) {
            String ver = Build.VERSION.RELEASE;
            String vname = getAndroidVersionName();
            // Release number then the name, as 6.0( Marshmallow) on API 23.
            version.setText(ver + "( " + vname + ")");
        }

        //API
        if (api_level != null) {
            int api = Build.VERSION.SDK_INT;
            api_level.setText(String.valueOf(api));
        }

        // Both tasks start here and finish independently; each fills its own camera TextView when
        // done, so the two lines can appear in either order.
        new TaskActivityFront(context).execute();
        new TaskActivityBack(context).execute();

        if (imei_name != null) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Prefixing with an empty string turns a null id into the text null instead of
                // passing null to setText.
                imei_name.setText("" + telephonyManager.getDeviceId());
            } else {
                // Request code 1; the id is shown only on a later pass through this method after
                // the permission is granted.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        }
    }

    public String getPhoneName() {
        // Returned unchanged when the device has no Bluetooth adapter, since getDefaultAdapter
        // then gives null.
        String deviceName = "_rootSeparator";
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            deviceName = bluetoothAdapter.getName();
        }
        return deviceName;
    }

    private String getAndroidVersionName() {
        // Only the listed API levels are named. Any other level, including those above N_MR1,
        // is named by its release number, as "Android 15".
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.JELLY_BEAN:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                return "Jelly Bean";

            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                return "IceCream Sandwich";

            case Build.VERSION_CODES.HONEYCOMB:
            case Build.VERSION_CODES.HONEYCOMB_MR1:
            case Build.VERSION_CODES.HONEYCOMB_MR2:
                return "Honeycomb";

            case Build.VERSION_CODES.GINGERBREAD:
            case Build.VERSION_CODES.GINGERBREAD_MR1:
                return "Gingerbread";

            case Build.VERSION_CODES.FROYO:
                return "Froyo";

            case Build.VERSION_CODES.ECLAIR_MR1:
                return "Eclimei_namer";

            case Build.VERSION_CODES.KITKAT:
                return "KitKat";

            case Build.VERSION_CODES.LOLLIPOP:
            case Build.VERSION_CODES.LOLLIPOP_MR1:
                return "Lollipop";

            case Build.VERSION_CODES.M:
                return "Marshmallow";

            case Build.VERSION_CODES.N:
            case Build.VERSION_CODES.N_MR1:
                return "Naugat";
        }
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Matches densityDpi exactly against the standard buckets, so 480 gives 480 dpi (XX High)
     * while an in-between value such as 440 gives Unknown.
     */
    String getDensityName() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads fresh metrics instead of the displayMetrics field, so it needs the fragment
        // attached to its activity.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW)
            return DisplayMetrics.DENSITY_LOW + " dpi (Low)";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM)
            return DisplayMetrics.DENSITY_MEDIUM + " dpi (Medium)";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH)
            return DisplayMetrics.DENSITY_HIGH + " dpi (High)";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH)
            return DisplayMetrics.DENSITY_XHIGH + " dpi (X High)";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_XXHIGH)
            return DisplayMetrics.DENSITY_XXHIGH + " dpi (XX High)";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_XXXHIGH)
            return DisplayMetrics.DENSITY_XXXHIGH + " dpi (XXX High)";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_TV)
            return "TV";
        else if (metrics.densityDpi == DisplayMetrics.DENSITY_400)
            return "400 dpi";
        else
            return "Unknown";

    }

    /**
     * Opens the camera with the given id, takes the largest supported picture width and the
     * largest height, each over all sizes separately, multiplies them and divides by 1024000. A
     * 4000 by 3000 camera gives 12000000 / 1024000 = 11.71875, shown as 11.72 Megapixel. Each
     * return inside the inner try releases the camera it opened; no sizes, an open failure or
     * another exception all give 0 Megapixel.
     */
    public String getCameraMegaPixels(int cameraId) {
        int pixel = 0;
        Camera camera = null;
        try {
            try {
                Camera.Parameters cameraParameters;
                camera = Camera.open(cameraId); // attempt to get a Camera instance
                cameraParameters = camera.getParameters();

                List<Camera.Size> supportedPictureSizes = cameraParameters.getSupportedPictureSizes();
                Collection<Integer> widths = new ArrayList<Integer>();
                Collection<Integer> heights = new ArrayList<Integer>();
                if (supportedPictureSizes != null) {
                    for (int j = 0; j < supportedPictureSizes.size(); j++) {
                        Camera.Size tmpSize = supportedPictureSizes.get(j);
                        widths.add(tmpSize.width);
                        heights.add(tmpSize.height);
                    }
                }
                // A null or empty size list leaves both collections empty, and Collections.max
                // throws on an empty collection, so this returns 0 Megapixel first.
                if (widths.size() == 0 || heights.size() == 0) {
                    Log.d("Camera size ", "Camera pixel " + calSize(0));
                    if (camera != null)
                        camera.release(); // release the camera for other applications
                    return calSize(0);
                }
                System.out.println("max W :" + Collections.max(widths));
                System.out.println("max H :" + Collections.max(heights));
                pixel = Collections.max(widths) * Collections.max(heights);
                double val = (double) pixel / 1024000;
                Log.d("Camera size ", "Camera pixel " + calSize(val));
                if (camera != null)
                    camera.release(); // release the camera for other applications
                return calSize(val);
            } catch (Exception e) {

                // camera is still null if Camera.open itself threw, which this check covers.
                if (camera != null)
                    camera.release(); // release the camera for other applications
                Log.e("Camera Error..", e.getMessage());
                Log.d("Camera size ", "Camera pixel " + calSize(0));
                return calSize(0);
            }
        } catch (Exception e) {

            // Reached only when the inner catch block itself throws; it returns the same 0
            // Megapixel text without touching the camera.
            Log.e("Camera Error..", e.getMessage());
            Log.d("Camera size ", "Camera pixel " + calSize(0));
            return calSize(0);
        }
    }

    /**
     * The result goes into megaPixels and doInBackground returns null. onPostExecute reads that
     * field on the UI thread.
     */
    public class TaskActivityFront extends AsyncTask<String, Void, String> {

        Context context;
        /**
         * Written on the worker thread and read in onPostExecute after doInBackground returns.
         */
        String megaPixels;

        public TaskActivityFront(Context context) {
            this.context = context;
        }

        @Override
        protected void onPostExecute(String s) {
            // The view field is null if the layout lacks it, and then the text is simply not set.
            if (front_camera != null) {
                front_camera.setText(megaPixels);
            }
        }

        protected String loadFrontCamera(String... strings) {

            // Camera id 1; this runs on the worker thread, so opening the camera and reading its
            // parameters stay off the UI thread.
            megaPixels = getCameraMegaPixels(1); // cal Cams front pixel
            return null;
        }

        @Override
        protected String doInBackground(String... strings) {

            return loadFrontCamera(strings);
        }
    }


    /**
     * Same pattern as TaskActivityFront, but for camera id 0 and the back_camera view.
     */
    public class TaskActivityBack extends AsyncTask<String, Void, String> {

        Context context;
        String megaPixels;

        public TaskActivityBack(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... strings) {
            return loadBackCamera(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            if (back_camera != null) {
                back_camera.setText(megaPixels);
            }
        }

        protected String loadBackCamera(String... strings) {

            megaPixels = getCameraMegaPixels(0);   // cal Cams back pixel
            return null;
        }
    }

    /**
     * This needs decimalFormat, which onCreateView sets before the camera tasks start.
     */
    public String calSize(double value) {
        // For example 11.71875 gives 11.72 Megapixel and 0 gives 0 Megapixel.
        return decimalFormat.format(value).concat(" Megapixel");
    }
}
