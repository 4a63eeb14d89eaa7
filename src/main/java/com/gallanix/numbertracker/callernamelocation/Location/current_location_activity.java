/*
 * Shows the device's latitude, longitude and street address, and can open them in a maps app.
 * onCreate takes the last known fix, from GPS first and the network second, or else waits for one
 * new GPS fix. showLocation then stores the coordinates in Constant's static fields and fills the
 * text views. The map button reads those static fields and the address text, so it uses whatever
 * Constant holds at the moment of the tap.
 */
package com.gallanix.numbertracker.callernamelocation.Location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.USSDCode.Constant;

import java.io.IOException;
import java.util.List;

/**
 * Live location: the device's current position, kept in Constant, with its address and a way to
 * open it in maps.
 */
public class current_location_activity extends AppCompatActivity {
    TextView tv_latitude, tv_longitude, tv_address;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location);
        tv_latitude = findViewById(R.id.tv_latitude);
        tv_longitude = findViewById(R.id.tv_longitude);
        tv_address = findViewById(R.id.tv_address);

        findViewById(R.id.backimage2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.ll_viewonmap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                method_show_map();
            }
        });

        // The splash grants ACCESS_FINE_LOCATION before any screen opens.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The GPS fix is preferred; the network fix is only a fallback when GPS has none cached.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            showLocation(location);
        } else {
            // Runs only when neither provider has a cached fix; until the single update arrives,
            // the text views keep their layout contents. A null Looper delivers the callback on
            // the calling thread, here the main thread.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, null);
        }
    }

    /**
     * Writes the shared Constant coordinates before anything else, so the map button sees the new
     * values even when the address lookup fails.
     */
    private void showLocation(Location location) {
        Constant.latitude = location.getLatitude();
        Constant.longitude = location.getLongitude();
        tv_latitude.setText(String.valueOf(Constant.latitude));
        tv_longitude.setText(String.valueOf(Constant.longitude));
        try {
            // Asks for at most one address, and the lookup blocks the calling thread. On
            // IOException or an empty result the address view keeps its previous text.
            List<Address> addresses = new Geocoder(this).getFromLocation(Constant.latitude, Constant.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                tv_address.setText(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void method_show_map() {
        try {
            // Example: latitude 28.61 and longitude 77.2 with address text "Main Road" give
            // "...maps?q=28.61,77.2(Main Road)&iwloc=A&hl=es".
            String geoUri = "http://maps.google.com/maps?q=" + Constant.latitude + "," + Constant.longitude + "(" + tv_address.getText() + ")&iwloc=A&hl=es";
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
            // Pins the intent to the maps app package, so without that app startActivity throws
            // and the catch below only logs it.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
