/*
 * Hosts a two-page device information screen: a tab strip and a ViewPager kept in step, each page
 * one of the two device fragments. onCreate loads the banner and native ads, wires the back image
 * to finish the activity, adds the two tabs, then builds the Pager from the tab count so that
 * pages and tabs match. Swiping updates the selected tab and tapping a tab moves the pager. The
 * custom typeface is applied to the tab titles last, once their views exist.
 */
package com.gallanix.numbertracker.callernamelocation.DeviceInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class Device_info_activity extends AppCompatActivity {

    TabLayout tabs;
    ViewPager viewPager;
    Context context;
    /**
     * Assigned by the Pager constructor, not here; getItem hands out these same instances.
     */
    Fragment_device1 fragment_device1;
    Fragment_device2 fragment_device2;

    ImageView backimage2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_info_activity);

        this.context = this;
        Utills.bannerAdLoadGoogle(this, findViewById(R.id.ll_banner));
        Utills.showGoogleNativeAds(this,findViewById(R.id.fbnative));
        backimage2=findViewById(R.id.backimage2);

        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);

        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabs.addTab(tabs.newTab().setText("Device Info 1"));
        tabs.addTab(tabs.newTab().setText("Device Info 2"));

        // The tab count is read here, so both tabs must be added first; with two tabs the pager
        // has exactly two pages.
        Pager adapter = new Pager(getSupportFragmentManager(), tabs.getTabCount());
        viewPager.setAdapter(adapter);
        // Forwards page swipes to the tab strip, while the listener below moves the pager when a
        // tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after the tabs are added, because the font walk only reaches tab views that already
        // exist.
        method_set_tab_font();

    }

    // Applies the custom typeface to the tab titles
    private void method_set_tab_font() {

        // The tab strip's first child holds one view per tab; each tab view's TextView children
        // get the typeface and its other children are left as they are.
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Utills.customTypeface(context));
                }
            }
        }
    }

    public class Pager extends FragmentStatePagerAdapter {

        int tabCount;

        public Pager(FragmentManager fm, int tabCount) {
            super(fm);
            // Builds both fragments once and stores them in the activity's fields, so each page
            // position returns the same fragment object on every call.
            fragment_device1 = new Fragment_device1();
            fragment_device2 = new Fragment_device2();

            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return fragment_device1;

                case 1:
                    return fragment_device2;

                // Positions past 1 give null; getCount limits the pager to the tab count, which is
                // 2 here.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
