/*
 * Lists the strings of one resource array, one per row, under a title taken from the activity's
 * label. The array comes from codesArray, which subclasses override to show another list on the
 * same layout, as ISDCodesActivity does with its ISD codes.
 */
package com.gallanix.numbertracker.callernamelocation.Location;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallanix.numbertracker.callernamelocation.R;

/**
 * Indian cities with their STD codes; the title is the screen's label.
 */
public class STDCodesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codes_list);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.backimage2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView lv_codes = findViewById(R.id.lv_codes);
        lv_codes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(codesArray())));
    }

    /**
     * Called once, in onCreate, when the adapter is built; this default returns the STD codes
     * array.
     */
    protected int codesArray() {
        return R.array.std_codes;
    }
}
