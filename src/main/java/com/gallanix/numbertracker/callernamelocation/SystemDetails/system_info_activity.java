/*
 * Fills text views with total and available RAM, total and available internal storage, battery
 * level and whether the device is charging. Each value is read once in onCreate, so the screen
 * does not refresh while it stays open.
 */
package com.gallanix.numbertracker.callernamelocation.SystemDetails;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.R;

/**
 * The device's memory, internal storage and battery.
 */
public class system_info_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_details);
        findViewById(R.id.backimage2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // getMemoryInfo fills the passed object in place; totalMem is the memory the kernel can
        // use and availMem what is free for apps.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        setSize(R.id.tv_total_ram, memoryInfo.totalMem);
        setSize(R.id.tv_available_ram, memoryInfo.availMem);

        // The data directory lives on internal storage; available bytes count only the space apps
        // may use, which can be less than the free total.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        setSize(R.id.tv_total_storage, statFs.getTotalBytes());
        setSize(R.id.tv_free_storage, statFs.getAvailableBytes());

        // The battery broadcast is sticky: registering no receiver just returns its last value.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // A missing level gives -1 and a missing scale 100, so a broadcast without a level
            // shows "-1%".
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging. The level becomes a percent by integer division:
            // level 45 on scale 50 gives 4500 / 50 = "90%", and 7 on scale 9 gives 700 / 9 =
            // "77%", truncated from 77.7.
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            ((TextView) findViewById(R.id.tv_battery_level)).setText(level * 100 / scale + "%");
            ((TextView) findViewById(R.id.tv_battery_status)).setText(charging ? "Yes" : "No");
        }
    }

    /**
     * Formatter picks a unit to suit the size and formats the number for the device's locale.
     */
    private void setSize(int id, long bytes) {
        ((TextView) findViewById(id)).setText(Formatter.formatFileSize(this, bytes));
    }
}
