/*
 * Adapts a list of AppsModel entries to grid cells, each showing the app's name and a logo loaded
 * by Glide from its address. Tapping a cell's background view opens the app's link with a VIEW
 * intent. The adapter keeps the caller's list object itself, so its count and rows follow whatever
 * that list holds when the grid binds.
 */
package com.gallanix.numbertracker.callernamelocation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallanix.numbertracker.callernamelocation.model.AppsModel;

import java.util.ArrayList;

/**
 * The exit screen's grid of the fetched apps: logo and name; a tap opens the app's link.
 */
public class ListViewAdapter_home_back extends RecyclerView.Adapter<ListViewAdapter_home_back.ViewHolder> {
    private final ArrayList<AppsModel> appsModels;
    private final Context context;

    public ListViewAdapter_home_back(ArrayList<AppsModel> appsModels, Context context) {
        this.appsModels = appsModels;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_moreapp, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the click listener opens the link of the row bound here.
        final AppsModel app = appsModels.get(position);
        holder.txt_appname.setText(app.getAppname());
        // Glide loads and decodes the logo asynchronously and cancels any earlier load into the
        // same ImageView, so a recycled cell does not end up with the previous row's logo.
        Glide.with(context).load(app.getLogo()).into(holder.img_logo);
        holder.lnr_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the application context, so it needs a task of its own.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApplink()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // When no installed app can handle the link, the exception is caught and
                    // logged and the tap does nothing.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appsModels.size();
    }

    /**
     * Looks up the three views once per inflated cell, so binding does not search the layout
     * again; lnr_bg is the view that takes the tap.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_logo;
        TextView txt_appname;
        View lnr_bg;

        ViewHolder(View view) {
            super(view);
            img_logo = view.findViewById(R.id.img_logo);
            txt_appname = view.findViewById(R.id.txt_appname);
            lnr_bg = view.findViewById(R.id.lnr_bg);
        }
    }
}
