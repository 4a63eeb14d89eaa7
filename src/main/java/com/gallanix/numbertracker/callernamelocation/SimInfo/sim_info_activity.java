/*
 * Hosts a two-tab screen whose tabs and ViewPager pages are kept in step: selecting a tab moves
 * the pager, and swiping the pager selects the tab. onCreate may show a preloaded interstitial,
 * hides the banner container and wires a back image to finish the activity. It then adds the two
 * tabs, builds a Pager sized to the tab count and finally restyles the tab text. Pager creates
 * both fragments once, stores them in the activity's fields and returns those same instances from
 * getItem.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

public class sim_info_activity extends AppCompatActivity {
    ImageView backimage2;
    Context context;
    Fragment_allsim fragment_allsim;
    Fragment_simlist fragment_simlist;
    TabLayout tabs;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_info_activity);
        context = this;

        // Same interstitial rule as chechkSimAllInfo_activity: only when online, and the second ad
        // only if the first is null or not loaded.
        if (Utills.isOnline(this)) {

            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                Utills.interstitial_pre1.show();
            } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                Utills.interstitial_pre2.show();
            }
        }

        LinearLayout ll_banner = findViewById(R.id.ll_banner);
        // The banner container is hidden and no banner is requested on this screen.
        ll_banner.setVisibility(View.GONE);
        backimage2 = findViewById(R.id.backimage2);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);

        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this activity directly, with the same result as the back action
                // handled in onBackPressed.
                sim_info_activity.this.finish();

            }
        });

        // Both tabs must exist before the Pager is built, because tabs.getTabCount() then fixes
        // the page count at 2.
        tabs.addTab(tabs.newTab().setText("All Sim"));
        tabs.addTab(tabs.newTab().setText("Current Sim"));

        Pager adapter = new Pager(getSupportFragmentManager(), tabs.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener selects the matching tab on swipe, while the listener below moves the
        // pager on tap, so the tab index and page index stay equal.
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
        // Runs last, after the tabs are added, so the loops find their TextViews.
        method_set_tab_font();
    }

    // Applies the custom typeface to every TextView inside the tab strip.
    private void method_set_tab_font() {
        // Child 0 of the TabLayout is taken as the strip holding one ViewGroup per tab. Only
        // direct TextView children of each tab are restyled, and deeper views are not visited.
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

            // Both fragments are created with the Pager and kept in the activity fields, so
            // getItem returns these objects rather than new ones.
            fragment_allsim = new Fragment_allsim();
            fragment_simlist = new Fragment_simlist();
            this.tabCount = tabCount;

        }

        public Fragment getItem(int position) {
            switch (position) {
                case 0:

                    return fragment_allsim;

                case 1:

                    return fragment_simlist;

                default:
                    // Only positions 0 and 1 are requested, because getCount returns the two-tab
                    // count.
                    return null;
            }
        }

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
