/*
 * Fills a page of processor, network and telephony details: core count, cpu0's maximum frequency,
 * instruction set, phone type, Wi-Fi MAC and IP address, network country and operator, roaming and
 * service state. onCreateView binds the TextViews, gets the TelephonyManager, registers a service
 * state listener and calls getdata, which fills the other fields at once. The service state line
 * is filled only by the listener's callback, and onDestroyView unregisters that same listener
 * instance.
 */
package com.gallanix.numbertracker.callernamelocation.DeviceInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallanix.numbertracker.callernamelocation.R;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Pattern;

public class Fragment_device2 extends Fragment {

    /**
     * Millisecond units: MINUTE is 60000, HOUR 3600000 and DAY 86400000, which still fits in an
     * int.
     */
    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;
    private static final int HOUR = 60 * MINUTE;
    private static final int DAY = 24 * HOUR;

    TextView core, max_frequency, instruction_set, network_type, ip_add, wifi_add, operator, country, roaming, service_state;
    Context context;
    TelephonyManager telephonyManager;
    public String phonestate;
    PhoneServiceStateListener phoneServiceStateListener;


    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device2, container, false);
        context = getActivity();

        core = view.findViewById(R.id.core);
        max_frequency = view.findViewById(R.id.max_frequency);
        instruction_set = view.findViewById(R.id.instruction_set);
        network_type = view.findViewById(R.id.network_type);
        ip_add = view.findViewById(R.id.ip_add);
        wifi_add = view.findViewById(R.id.wifi_add);
        operator = view.findViewById(R.id.operator);
        country = view.findViewById(R.id.country);
        roaming = view.findViewById(R.id.roaming);
        service_state = view.findViewById(R.id.service_state);

        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        phoneServiceStateListener = new PhoneServiceStateListener(context);
        // This registration must be paired with the LISTEN_NONE call in onDestroyView on this same
        // listener object, or callbacks keep writing to a destroyed view.
        telephonyManager.listen(phoneServiceStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);

        getdata();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops all callbacks for this listener, so a rebuilt view registers a fresh one in
        // onCreateView.
        telephonyManager.listen(phoneServiceStateListener, PhoneStateListener.LISTEN_NONE);
    }

    private void getdata() {
        //Roaming
        roaming.setText(roamingState());
        //Instruction set
        instruction_set.setText(getInstructionSets());
        //network_type
        network_type.setText(getPhoneType());

        // Taken from the application context; a null manager skips both Wi-Fi lines, leaving them
        // as laid out.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        }
        String macAddress;

        //IP Address
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            macAddress = wifiInfo.getMacAddress();

            String ipAddress = Formatter.formatIpAddress(wifiInfo.getIpAddress());
            wifi_add.setText(macAddress);
            ip_add.setText(ipAddress);
        }

        //Country
        if (telephonyManager.getNetworkCountryIso().equalsIgnoreCase("")) {
            country.setText("None");
        } else {
            country.setText(telephonyManager.getNetworkCountryIso());
        }

        //operator
        if (telephonyManager.getNetworkOperatorName().equalsIgnoreCase("")) {
            operator.setText("None");
        } else {
            operator.setText(telephonyManager.getNetworkOperatorName());

        }

        //max frequency of the first cpu
        String line = "";

        try {
            // This sysfs file holds the value in kHz as text and it is shown raw, for example
            // 2016000 for 2.016 GHz; if it cannot be opened or read, line stays empty.
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            line = reader.readLine();
            reader.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //core
        core.setText("" + getNumberOfCores());

        //max frequency
        max_frequency.setText(line);


    }

    /**
     * From API 17 the runtime's processor count is used; older versions count sysfs CPU entries
     * instead.
     */
    private int getNumberOfCores() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Runtime.getRuntime().availableProcessors();
        }
        return getNumCoresOldPhones();
    }

    private int getNumCoresOldPhones() {
        // listFiles gives null when the directory cannot be read; the resulting exception on
        // files.length is caught and the count falls back to 1.
        try {
            // Accepts cpu0, cpu1 and so on but not entries such as cpufreq or cpuidle, since the
            // pattern demands digits right after cpu.
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    // Check if filename is "cpu", followed by a number
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            // Return the number of cores (virtual CPU devices)
            return files.length;
        } catch (Exception e) {
            // Default to return 1 core
            return 1;
        }
    }

    private String roamingState() {
        String state;

        // Reads the current roaming flag once; unlike service_state, this line is not updated
        // later.
        if (telephonyManager.isNetworkRoaming()) {
            state = "In Roaming";
        } else {
            state = "Not Roaming";
        }

        return state;
    }

    private String getPhoneType() {
        String data;
        int phoneType = telephonyManager.getPhoneType();

        // Types other than CDMA, GSM and NONE, such as SIP, map to an empty string.
        switch (phoneType) {
            case (TelephonyManager.PHONE_TYPE_CDMA):
                data = "CDMA";
                break;
            case (TelephonyManager.PHONE_TYPE_GSM):
                data = "GSM";
                break;
            case (TelephonyManager.PHONE_TYPE_NONE):
                data = "NONE";
                break;
            default:
                data = "";
                break;

        }
        return data;
    }

    private String getInstructionSets() {
        // CPU_ABI2 is appended with no separator, so armeabi-v7a plus armeabi reads
        // armeabi-v7aarmeabi; it is skipped when null or unknown.
        String abi = Build.CPU_ABI;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            if (Build.CPU_ABI2 != null && !Build.CPU_ABI2.equals("unknown")) {
                abi += Build.CPU_ABI2;
            }
        }
        return abi;
    }

    /**
     * Inner class so its callback can reach the fragment's phonestate field and service_state
     * view.
     */
    class PhoneServiceStateListener extends PhoneStateListener {
        Context context;

        PhoneServiceStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            super.onServiceStateChanged(serviceState);
            serviceState.getRoaming();

            // The text is also kept in the public phonestate field.
            switch (serviceState.getState()) {
                case ServiceState.STATE_IN_SERVICE:
                    phonestate = "STATE_IN_SERVICE";
                    if(service_state!=null){
                        service_state.setText(phonestate);
                    }
                    break;
                case ServiceState.STATE_OUT_OF_SERVICE:
                    phonestate = "STATE_OUT_OF_SERVICE";
                    if(service_state!=null){
                        service_state.setText(phonestate);
                    }
                    break;
                case ServiceState.STATE_EMERGENCY_ONLY:
                    phonestate = "STATE_EMERGENCY_ONLY";
                    if(service_state!=null){
                        service_state.setText(phonestate);
                    }
                    break;
                case ServiceState.STATE_POWER_OFF:
                    phonestate = "STATE_POWER_OFF";
                    if(service_state!=null){
                        service_state.setText(phonestate);
                    }
                    break;
                default:
                    phonestate = "Unknown";
                    if(service_state!=null){
                        service_state.setText(phonestate);
                    }
                    break;
            }

        }
    }


}
