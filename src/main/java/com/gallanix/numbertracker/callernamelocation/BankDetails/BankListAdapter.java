/*
 * Shows one row per BankModel in a RecyclerView, each inflated from R.layout.bank_list_adapter.
 * Binding gives every row the same drawable and writes it into CheckBankBalance_activity.bank, the
 * static field the detail screen reads in onCreate. Tapping a row starts CheckBankBalance_activity
 * with the position and the bank's inquiry number, care number and name as extras, under the keys
 * that screen reads back.
 */
package com.gallanix.numbertracker.callernamelocation.BankDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.R;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder>{
    private final Activity context;
    private LayoutInflater inflater = null;
    private List<BankModel> bankModelList ;

    public BankListAdapter(Activity context, List<BankModel> bankModelList){
        this.context = context;
        this.bankModelList = bankModelList;
        inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_list_adapter,viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return bankModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow list order rather than bank_id.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position is fixed when the row is bound, and bankModelList is read again only at click
        // time, so that index must still exist in the list then.
        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,CheckBankBalance_activity.class);
                intent.putExtra("pos",position);
                intent.putExtra("enquiry", bankModelList.get(position).m_bank_inquiry);
                intent.putExtra("customer",bankModelList.get(position).m_bank_care);
                intent.putExtra("bankName",bankModelList.get(position).m_bank_name);
                context.startActivity(intent);
            }
        });

        // Written while binding, not on click, so the field holds the drawable from whichever row
        // was bound last.
        CheckBankBalance_activity.bank = R.drawable.state_bank_of_india;
        holder.image.setImageResource(R.drawable.state_bank_of_india);


    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView iv_rightt;
        public LinearLayout imgExpandCollapse;
        public LinearLayout rl_main;
        public ImageView image;

        /**
         * Only image and rl_main are looked up; text, iv_rightt and imgExpandCollapse stay null.
         */
        ViewHolder(View convertView) {
            super(convertView);
            image = convertView.findViewById(R.id.imagebank);
            rl_main = convertView.findViewById(R.id.rl_main);
        }
    }
}
