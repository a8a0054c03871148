/*
 * Displays seven weekday toggles, Monday to Sunday, each sized to an equal share of the given
 * width, and keeps the set of toggled rows. The selection lives in selectPos as row numbers
 * written as strings. A tap flips an entry and restyles the row at once, and setWeekDays seeds the
 * selection from a seven-bit weekday mask using the same bit order as TimeScheduleAdapter. Row
 * numbers are not bit numbers: row 0 is Monday, while bit 0 is Sunday.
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

import java.util.ArrayList;
import java.util.List;

public class TimeWeeksAdapter extends RecyclerView.Adapter<TimeWeeksAdapter.MyViewHolder> {

    /**
     * Holds the seven day labels shown in rows 0 to 6, Monday first.
     */
    public String[] hours;
    public Context ctx;
    public int totalWidth = 0;
    /**
     * Maps a mask bit to a row: weekDay[i] is the row for bit i, so bit 0 (Sunday) goes to row 6
     * and bit 1 (Monday) to row 0.
     */
    public int[] weekDay;

    /**
     * Rows are stored as strings, so every lookup builds the same string form, e.g. "3" for
     * Thursday.
     */
    private List<String> selectPos = new ArrayList<>();


    public TimeWeeksAdapter(int totalWidth, Context context) {
        this.ctx = context;
        hours = new String[]{context.getString(R.string.hs_common_monday),
                context.getString(R.string.hs_common_tuesday),
                context.getString(R.string.hs_common_wednesday),
                context.getString(R.string.hs_common_thursday),
                context.getString(R.string.hs_common_friday),
                context.getString(R.string.hs_common_saturday),
                context.getString(R.string.hs_common_sunday),
        };
        this.totalWidth = totalWidth;
        weekDay = new int[]{6, 0, 1, 2, 3, 4, 5};
    }

    /**
     * Rebinds all rows so each picks up the new per-item width.
     */
    public void setRecyclerWidth(int totalWidth) {
        this.totalWidth = totalWidth;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_weeks_adapter, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // For example, a width of 700 gives seven items of 100 pixels each; integer division drops
        // any remainder.
        int width = totalWidth / hours.length;
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemLin.setLayoutParams(linearParams);
        holder.timesTV.setText(hours[position]);
        // Both styles are set from selectPos on every bind, because a recycled holder may still
        // carry another row's look.
        if (selectPos.contains("" + position)) {
            holder.timesTV.setBackgroundResource(R.drawable.shape_recyle_round_select_bg);
            holder.timesTV.setTextColor(ctx.getResources().getColor(R.color.white));
        } else {
            holder.timesTV.setBackgroundResource(R.drawable.shape_recyle_round_bg);
            holder.timesTV.setTextColor(ctx.getResources().getColor(R.color.hs_common_text_hint));
        }
        holder.countsRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap updates selectPos and the row's look directly, without a notify call.
                if (selectPos.contains("" + position)) {
                    selectPos.remove("" + position);
                    holder.timesTV.setBackgroundResource(R.drawable.shape_recyle_round_bg);
                    holder.timesTV.setTextColor(ctx.getResources().getColor(R.color.hs_common_text_hint));
                } else {
                    selectPos.add("" + position);
                    holder.timesTV.setBackgroundResource(R.drawable.shape_recyle_round_select_bg);
                    holder.timesTV.setTextColor(ctx.getResources().getColor(R.color.white));
                }
            }
        });

    }

    /**
     * Adds the row for each set bit. For example, a mask of 65 (bits 0 and 6) selects rows 6 and
     * 5, Sunday and Saturday. It only adds, so earlier selections stay.
     */
    public void setWeekDays(int week) {
        for (int i = 0; i < 7; i++) {
            if (TimeScheduleAdapter.printBinary(week, i)) {
                selectPos.add("" + weekDay[i]);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so any change the caller makes is seen by the adapter.
     */
    public List<String> getSelectPos() {
        return selectPos;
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


}
