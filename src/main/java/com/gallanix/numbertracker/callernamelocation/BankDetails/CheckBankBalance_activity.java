/*
 * Shows one bank's image, name, balance-enquiry number and customer-care number, and dials either
 * number on tap. The image id comes from the static bank field set by the list adapters, while the
 * name and numbers come from the intent extras enquiry, customer and bankName. Before that, an
 * already loaded interstitial ad is shown if the device is online. Both call buttons go through
 * callPermitted, which asks for CALL_PHONE when it is missing.
 */
package com.gallanix.numbertracker.callernamelocation.BankDetails;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class CheckBankBalance_activity extends AppCompatActivity {
    ImageView checkBalance, img_bank, img_bank2, checkCustomer,banner;
    /**
     * Set by the list adapters before this activity starts. setImageResource unboxes it, so it
     * must be non-null before onCreate; a recreated screen takes it back from its saved state.
     */
    public static Integer bank ;

    TextView text,balanceNumber, customerNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance_activity);
        // interstitial_pre1 wins when loaded; interstitial_pre2 is shown only if pre1 is null or
        // not loaded, and offline neither is tried.
        if (Utills.isOnline(CheckBankBalance_activity.this)) {
            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                Utills.interstitial_pre1.show();
            } else
             if ((Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded())) {
                 Utills.interstitial_pre2.show();
            }
        }

        Utills.showGoogleNativeAds(this, findViewById(R.id.fbnative));

        banner = findViewById(R.id.banner);
        text = findViewById(R.id.text);
        checkBalance = findViewById(R.id.checkBalance);
        img_bank = findViewById(R.id.img_bank);
        img_bank2 = findViewById(R.id.img_bank2);
        checkCustomer = findViewById(R.id.checkCustomer);
        balanceNumber = findViewById(R.id.balanceNumber);
        customerNumber = findViewById(R.id.customerNumber);

        // A recreated screen restores the id saved in onSaveInstanceState, replacing whatever the
        // static field holds; getInt gives 0 when the key is absent.
        if (savedInstanceState != null) {
            bank = savedInstanceState.getInt("bank");
        }
        img_bank.setImageResource(bank);
        img_bank2.setImageResource(bank);

        final String enquiry = getIntent().getStringExtra("enquiry");
        final String customer = getIntent().getStringExtra("customer");
        String bankName = getIntent().getStringExtra("bankName");
        text.setText(bankName);

        // A missing extra leaves the TextView with its layout text instead of clearing it.
        if (enquiry != null){
            balanceNumber.setText(enquiry);
        }
        if (customer != null){
            customerNumber.setText(customer);
        }

        checkBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_CALL places the call without going through the dialer, so it needs the
                // CALL_PHONE permission at run time; without it the permission is asked for.
                if (callPermitted()) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + enquiry)));
                }
            }
        });

        checkCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callPermitted()) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customer)));
                }
            }
        });

    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it requests it with request
     * code 1 and returns false, so that tap places no call and the user must tap again after
     * granting.
     */
    private boolean callPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Unboxes bank, so it must be non-null here as well as in onCreate.
        outState.putInt("bank", bank);
    }
}
