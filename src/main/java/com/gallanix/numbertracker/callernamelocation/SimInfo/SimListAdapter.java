/*
 * Binds a list of operator names to rows and, on a tap, starts chechkSimAllInfo_activity with the
 * row's position and name as string extras. The list is raw, so each element is shown through
 * String.valueOf, and its size is the row count.
 */
package com.gallanix.numbertracker.callernamelocation.SimInfo;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallanix.numbertracker.callernamelocation.R;

import java.util.List;

/**
 * The "All Sim" list of operator names; a tap opens that operator's codes, the position going as
 * the decimal string chechkSimAllInfo_activity parses.
 */
public class SimListAdapter extends RecyclerView.Adapter<SimListAdapter.ViewHolder> {
    private final Activity context;
    private final List simlist;

    public SimListAdapter(Activity context, List simlist) {
        this.context = context;
        this.simlist = simlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sim_datalistt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // String.valueOf accepts any element type and turns a null element into "null".
        final String name = String.valueOf(simlist.get(position));
        holder.tv_maincatagory.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the Activity held here, so no new-task flag is needed.
                Intent intent = new Intent(context, chechkSimAllInfo_activity.class);
                // Sends the position this row was bound at, captured by the listener; because it
                // is stored as a String, reading it with getIntExtra would not find it.
                intent.putExtra("pos", String.valueOf(position));
                intent.putExtra("namee", name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return simlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_maincatagory;

        ViewHolder(View view) {
            super(view);
            tv_maincatagory = view.findViewById(R.id.tv_maincatagory);
        }
    }
}
