/*
 * Lays out a fixed row of nine hour labels, 0 to 24 in steps of three, giving each an equal share
 * of a supplied total width so the labels span it like a ruler. The width is set at construction,
 * and each bind applies it to the item's layout params.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

public class TimeHoursAdapter extends RecyclerView.Adapter<TimeHoursAdapter.MyViewHolder> {

    public int[] hours;
    public Context ctx;
    public CountSelectInter countSelectInter;
    public int totalWidth = 0;

    public TimeHoursAdapter(int totalWidth, Context context, CountSelectInter select) {
        this.ctx = context;
        this.countSelectInter = select;
        // Nine labels mark the three-hour boundaries of a full day, including its end.
        hours = new int[]{0, 3, 6, 9, 12, 15, 18, 21, 24};
        this.totalWidth = totalWidth;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_hour_adapter, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Integer division drops the remainder. A totalWidth of 905 gives nine items of 100 pixels
        // and leaves 5 unused; a totalWidth of 0 gives zero-width items.
        int width = totalWidth / hours.length;
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemLin.setLayoutParams(linearParams);
        // Concatenating with "" turns the int into its decimal text.
        holder.timesTV.setText(hours[position] + "");
        holder.countsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return hours.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView timesTV;
        public RelativeLayout countsRl;
        public LinearLayout itemLin;

        public MyViewHolder(View view) {
            super(view);
            countsRl = view.findViewById(R.id.countsRl);
            timesTV = view.findViewById(R.id.houresTV);
            itemLin = view.findViewById(R.id.itemLin);
        }
    }

    public interface CountSelectInter {

        void selectItem(int pos);

    }
}
