/*
 * Lists the banks from DbHelper_bank in a NonScrollListView, pairing each row by position with a
 * drawable from INT_ALLBANK. onCreate loads the rows, drops one, and hands the list to
 * CustomGridViewAdapter, whose getView recycles row views through a holder kept in the view's tag.
 * A tap pops the row with animationPopUp, stores the row's drawable in
 * CheckBankBalance_activity.bank, and starts that screen with the bank's inquiry and care numbers
 * and name as extras. The native and banner ads are requested before the list is built.
 */
package com.gallanix.numbertracker.callernamelocation.BankDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.Utill.NonScrollListView;
import com.gallanix.numbertracker.callernamelocation.Utill.Utills;

import java.util.ArrayList;
import java.util.List;

public class Bank_listActivity extends AppCompatActivity {
    RecyclerView rv_banklist;
    Context context;
    ArrayList<BankModel> bankList = new ArrayList<BankModel>();
    BankListAdapter bankListAdapter = null;
    DbHelper_bank dbHelper_bank;
    private NonScrollListView mGrid;
    /**
     * Indexed by list position, not bank_id: entry n is the image for row n after the removal in
     * onCreate; bnk_34 is not listed, so the 43 entries run bnk_33 then bnk_35.
     */
    Integer[] INT_ALLBANK = {
            R.drawable.bnk_1, R.drawable.bnk_2,
            R.drawable.bnk_3, R.drawable.bnk_4,
            R.drawable.bnk_5, R.drawable.bnk_6,
            R.drawable.bnk_7, R.drawable.bnk_8,
            R.drawable.bnk_9, R.drawable.bnk_10,
            R.drawable.bnk_11, R.drawable.bnk_12,
            R.drawable.bnk_13, R.drawable.bnk_14,
            R.drawable.bnk_15, R.drawable.bnk_16,
            R.drawable.bnk_17, R.drawable.bnk_18,
            R.drawable.bnk_19, R.drawable.bnk_20,
            R.drawable.bnk_21, R.drawable.bnk_22,
            R.drawable.bnk_23, R.drawable.bnk_24,
            R.drawable.bnk_25, R.drawable.bnk_26,
            R.drawable.bnk_27, R.drawable.bnk_28,
            R.drawable.bnk_29, R.drawable.bnk_30,
            R.drawable.bnk_31, R.drawable.bnk_32,
            R.drawable.bnk_33,R.drawable.bnk_35,R.drawable.bnk_36,R.drawable.bnk_37,R.drawable.bnk_38,
            R.drawable.bnk_39,R.drawable.bnk_40,R.drawable.bnk_41,R.drawable.bnk_42,R.drawable.bnk_43,
            R.drawable.bnk_44
    };


    public static Interpolator INTERPOLATOR = new OvershootInterpolator();

    /**
     * Starts the view at 90% size and animates it back to full size over 100 ms; the overshoot
     * interpolator takes it briefly past full size before it settles. Any failure is only printed.
     */
    public static void animationPopUp(View view) {
        if (view == null)
            return;
        try {
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
            view.animate().scaleY(1).scaleX(1).setDuration(100).setInterpolator(INTERPOLATOR).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        Utills.showGoogleNativeAds(this, findViewById(R.id.fbnative));
        context = this;
        dbHelper_bank = new DbHelper_bank(context);


        Utills.bannerAdLoadGoogle(this, findViewById(R.id.ll_banner));

        ImageView backimage2 = findViewById(R.id.backimage2);
        backimage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        // Rows arrive in the table's stored order, and that order is what the position pairing
        // with INT_ALLBANK depends on.
        bankList = dbHelper_bank.getcategory_list();
        // Removes the element at index 33, the 34th row, by position; the list needs at least 34
        // rows or this throws IndexOutOfBoundsException, and afterwards at most 43 rows, or
        // getView indexes past the end of INT_ALLBANK.
        bankList.remove(33);


        mGrid = findViewById(R.id.myGrid);
        mGrid.setAdapter(new CustomGridViewAdapter(this, bankList));
    }

    public class CustomGridViewAdapter extends BaseAdapter {
        private final Activity context;
        private List<BankModel> bankModelList;
        private LayoutInflater inflater;

        public CustomGridViewAdapter(Activity context, List<BankModel> bankModelList){
            this.context = context;
            this.bankModelList = bankModelList;
            inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        }
        public class ViewHolderItem {
            public LinearLayout rl_main;
            public ImageView image;
            public ImageView iv_rightt;
            public LinearLayout imgExpandCollapse;

        }

        @Override
        public int getCount() {
            return bankModelList.size();
        }

        @Override
        public Object getItem(int position) {
            return bankModelList.get(position);
        }

        /**
         * Every row reports id 0.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            View rowView = convertView;
            final ViewHolderItem viewHolderItem;

            // A fresh view gets its holder attached as a tag; a recycled convertView already
            // carries one, so findViewById runs once per inflated view.
            if ( rowView == null ) {
                LayoutInflater inflater = context.getLayoutInflater();
                rowView = inflater.inflate( R.layout.bank_list_adapter, parent, false );
                viewHolderItem = new ViewHolderItem();
                viewHolderItem.image = rowView.findViewById(R.id.imagebank);
                viewHolderItem.rl_main = rowView.findViewById(R.id.rl_main);
                rowView.setTag(viewHolderItem);
            }
            else
            {
                viewHolderItem = (ViewHolderItem) rowView.getTag();
            }

            // A new listener replaces the one left on a recycled view, so a reused row opens the
            // bank at its current position.
            viewHolderItem.rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    animationPopUp(viewHolderItem.rl_main);

                    // Set again at tap time because binding overwrites the static field with each
                    // bound row's image; this makes the detail screen show the tapped bank.
                    CheckBankBalance_activity.bank = INT_ALLBANK[position];
                    Intent intent = new Intent(context,CheckBankBalance_activity.class);
                    intent.putExtra("pos",position);
                    intent.putExtra("enquiry", bankModelList.get(position).m_bank_inquiry);
                    intent.putExtra("customer",bankModelList.get(position).m_bank_care);
                    intent.putExtra("bankName",bankModelList.get(position).m_bank_name);
                    context.startActivity(intent);
                }
            });

            CheckBankBalance_activity.bank = INT_ALLBANK[position];
            viewHolderItem.image.setImageResource(INT_ALLBANK[position]);

            return rowView;
        }
    }
}
