/*
 * Robolectric tests that fake system state, open the device, system and audio screens, and check
 * what those screens show or change. The faked state covers telephony roaming, memory info,
 * filesystem block counts, a sticky battery broadcast and the music stream volume. Each fake is
 * installed before the screen is opened through StartScreensTest.open, so it is in place while the
 * activity is built. The last test sends data messages to the messaging service through push() and
 * reads back the notifications it posts.
 */
package com.gallanix.numbertracker.callernamelocation;

import static com.gallanix.numbertracker.callernamelocation.StartScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.gallanix.numbertracker.callernamelocation.AudioManager.Audio_main_activity;
import com.gallanix.numbertracker.callernamelocation.DeviceInfo.Device_info_activity;
import com.gallanix.numbertracker.callernamelocation.Firebase.MyFirebaseMessagingService;
import com.gallanix.numbertracker.callernamelocation.SystemDetails.system_info_activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** System info, device info, audio manager, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAndPushTest {
    /**
     * The application whose system services are shadowed and whose context inflates the
     * notification views.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * id is absent under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoShowsTheDeviceInBothTabs() {
        // Roaming is set before the screen opens, because the test expects the roaming field to
        // read "In Roaming".
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(true);
        View root = open(Device_info_activity.class).getWindow().getDecorView();
        assertEquals(Build.MODEL, text(root, R.id.device_name));
        assertEquals(Build.BRAND, text(root, R.id.brand_name));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(root, R.id.api_level));
        // The expected core count comes from the JVM running the test, the same source the screen
        // is expected to read.
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), text(root, R.id.core));
        assertEquals("In Roaming", text(root, R.id.roaming));
    }

    @Test
    public void systemInfoShowsMemoryStorageAndBattery() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Long shifts give 4 GiB (4294967296 bytes) and 1 GiB. With int, 4 << 30 would wrap to 0.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The arguments are total, free and available blocks of 4096 bytes each. Total storage is
        // expected as 1000 * 4096 = 4096000 bytes. Free storage is expected from the 200 available
        // blocks, not the 250 free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 200);
        // The broadcast is sticky, so a receiver registered later while the screen is built still
        // gets it. Level 42 of scale 100 should read "42%", and the charging status should read
        // "Yes".
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));

        system_info_activity screen = open(system_info_activity.class);
        View root = screen.getWindow().getDecorView();
        // Formatting uses the screen's own context, so the units and locale match what the screen
        // produced.
        assertEquals(Formatter.formatFileSize(screen, 4L << 30), text(root, R.id.tv_total_ram));
        assertEquals(Formatter.formatFileSize(screen, 1L << 30), text(root, R.id.tv_available_ram));
        assertEquals(Formatter.formatFileSize(screen, 1000L * 4096), text(root, R.id.tv_total_storage));
        assertEquals(Formatter.formatFileSize(screen, 200L * 4096), text(root, R.id.tv_free_storage));
        assertEquals("42%", text(root, R.id.tv_battery_level));
        assertEquals("Yes", text(root, R.id.tv_battery_status));
    }

    @Test
    public void volumeBarsFollowAndSetTheDeviceVolumes() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 set the volume without any system volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        Audio_main_activity screen = open(Audio_main_activity.class);
        SeekBar media = screen.findViewById(R.id.sb_media);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), media.getMax());
        assertEquals(4, media.getProgress());
        // setProgress clamps to the bar's max, so 9 needs a stream max of at least 9. It reports
        // the change with fromUser false, and the test still expects the stream volume to follow.
        media.setProgress(9);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Delivers one data message as the push service does; returns what it left posted. */
    private List<Notification> push(String type) {
        // All notifications are cleared first, so the returned list holds only what this one
        // delivery posted.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        // The extras stand in for a data message's key/value payload, and every type gets the same
        // url.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type)
                .putExtra("title", "Hello " + type).putExtra("text", "Body of " + type)
                .putExtra("url", "market://details?id=com.example.one");
        // The list is read right after startCommand, so the notification has to be posted by the
        // time that call returns.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * Applying the RemoteViews into a throwaway FrameLayout inflates the custom layout, so its
     * TextViews can be read by id.
     */
    private String shown(android.widget.RemoteViews views, int id) {
        return text(views.apply(context, new FrameLayout(context)), id);
    }

    @Test
    public void eachPushTypePostsItsNotificationAndAnotherTypePostsNone() {
        // "Text" uses the standard title and text extras. The two banner types fill the custom
        // small and big views. "Banner App Promotion" puts its title in the big view's tv_title.
        // "Survey" and a missing type post nothing.
        List<Notification> posted = push("Text");
        assertEquals(1, posted.size());
        assertEquals("Hello Text", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body of Text", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        for (String type : new String[]{"Banner Notification", "App Promotion"}) {
            posted = push(type);
            assertEquals(1, posted.size());
            assertEquals("Hello " + type, shown(posted.get(0).contentView, R.id.tv_title2));
            assertEquals("Body of " + type, shown(posted.get(0).bigContentView, R.id.tv_sub2));
        }
        posted = push("Banner App Promotion");
        assertEquals(1, posted.size());
        assertEquals("Hello Banner App Promotion", shown(posted.get(0).bigContentView, R.id.tv_title));

        assertEquals(0, push("Survey").size());
        assertEquals(0, push(null).size());
    }
}
