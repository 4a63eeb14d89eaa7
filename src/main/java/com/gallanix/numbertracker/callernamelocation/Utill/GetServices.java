package com.gallanix.numbertracker.callernamelocation.Utill;

import android.content.Context;

/**
 * Service addresses and the network check used before calling them.
 */
public class GetServices {
    /**
     * The more-apps service; here the stand-in server of stubs/moreapps-server on this machine.
     */
    public static String GET_Moreapp = "http://127.0.0.1:8089/moreapps";

    public static boolean GetNetworkStatus(Context context) {
        return Utills.isOnline(context);
    }
}
