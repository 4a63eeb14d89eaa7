/*
 * Reads the IMEI of SIM slots 0 and 1 once, in the private constructor reached through
 * getInstance, and keeps them in final fields. Each getInstance call builds a new instance, so a
 * change in device state shows only in instances taken afterwards.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * The IMEI of each SIM slot, read when the instance is taken; null where a slot has none or it
 * may not be read.
 */
public final class TelephonyInfo {
    private final String imeiSIM1;
    private final String imeiSIM2;

    private TelephonyInfo(TelephonyManager telephonyManager) {
        imeiSIM1 = imei(telephonyManager, 0);
        imeiSIM2 = imei(telephonyManager, 1);
    }

    public static TelephonyInfo getInstance(Context context) {
        return new TelephonyInfo((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String imei(TelephonyManager telephonyManager, int slot) {
        // Before API 23 there is no per-slot call, so only slot 0 gets the device id and slot 1 is
        // always null, which makes isDualSIM false there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return slot == 0 ? telephonyManager.getDeviceId() : null;
        }
        try {
            return telephonyManager.getDeviceId(slot);
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getImeiSIM1() {
        return imeiSIM1;
    }

    public String getImeiSIM2() {
        return imeiSIM2;
    }

    /**
     * Both slots need a non-null id; one id, or none, gives false.
     */
    public boolean isDualSIM() {
        return imeiSIM1 != null && imeiSIM2 != null;
    }
}
