/*
 * Shows a list of recording schedules, each row giving a start-end time and the weekdays it
 * applies to, with a delete button in a swipe menu and a tap to select. The adapter edits the
 * caller's list in place. A delete removes the entry, rebinds every row and passes the shortened
 * list to the callback, first asking the callback to confirm through DeleteConfirmListener when
 * deleteConfirm is set. Weekdays arrive as a seven-bit mask, which weekStr turns into joined day
 * names with printBinary; TimeWeeksAdapter uses printBinary as well.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hs.smart.bean.device.config.StorageSettings;
import com.hs.smart.util.TimeUtil;
import com.xc.sv360.devicesetting.R;

import java.util.List;

public class TimeScheduleAdapter extends RecyclerView.Adapter<TimeScheduleAdapter.MyViewHolder> {

    public Context ctx;
    public CountSelectInter countSelectInter;
    public List<StorageSettings.RecordingSchedule> contents;
    private boolean deleteConfirm;
    public String[] weekDay;


    public TimeScheduleAdapter(List<StorageSettings.RecordingSchedule> contents,
                               Context context, boolean deleteConfirm, CountSelectInter select) {
        this.contents = contents;
        this.ctx = context;
        this.deleteConfirm = deleteConfirm;
        this.countSelectInter = select;
        // Index i holds the name of the day for bit i of a schedule's mask, so bit 0 is Sunday and
        // bit 6 is Saturday.
        weekDay = new String[]{ctx.getString(R.string.hs_sunday),
                ctx.getString(R.string.hs_monday), ctx.getString(R.string.hs_tuesday),
                ctx.getString(R.string.hs_wednesday), ctx.getString(R.string.hs_thursday),
                ctx.getString(R.string.hs_friday), ctx.getString(R.string.hs_saturday)
        };
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timeschedule_adapter_laout, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Start and end times are stored in seconds; TimeUtil.secondsToHourMin formats each, and
        // the two are joined with a hyphen.
        String times = TimeUtil.secondsToHourMin(contents.get(position).getStartTime()) + "-"
                + TimeUtil.secondsToHourMin(contents.get(position).getEndTime());
        holder.timesTV.setText(times);
        holder.timeWeekendTv.setText(weekStr(holder.timesTV.getContext(),contents.get(position).getWeekDays()));
        holder.ivDelete.setOnClickListener((v) -> {
            if (deleteConfirm) {
                // The callback decides whether to delete; declining resets the swipe menu so the
                // row closes again.
                countSelectInter.deleteConfirm(confirm -> {
                    if (confirm) {
                        contents.remove(position);
                        // Rebinding every row also refreshes the positions captured by the click
                        // lambdas, which the removal has shifted.
                        notifyDataSetChanged();
                        countSelectInter.afterDeleteTimeSchedule(contents);
                    } else {
                        holder.easySwipeMenuLayout.resetStatus();
                    }
                });
            } else {
                contents.remove(position);
                notifyDataSetChanged();
                countSelectInter.afterDeleteTimeSchedule(contents);
            }
        });
        holder.layout.setOnClickListener((v -> {
            countSelectInter.selectItem(position);
        }));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    private String weekStr(Context context, int weet) {
        // 127 has all seven low bits set, meaning every day.
        if (weet == 127) {
            return context.getString(R.string.hs_common_every_day);
        }
        StringBuilder stringBuffer = new StringBuilder();
        // For example, a mask of 3 sets bits 0 and 1 and yields the Sunday name, "、", then the
        // Monday name; a mask of 0 yields an empty string.
        for (int i = 0; i < 7; i++) {
            if (printBinary(weet, i)) {
                if (!stringBuffer.toString().isEmpty()){
                    stringBuffer.append("、");
                }
                stringBuffer.append(weekDay[i]);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns whether bit pos of num is set, for pos 0 to 20; any other pos gives false. It scans
     * bits from 20 downward and returns at the matching index, so num 5 (binary 101) gives true
     * for pos 0 and 2 and false for pos 1.
     */
    public static boolean printBinary(int num, int pos) {
        for (int i = 20; i >= 0; i--) {
            boolean b = false;
            if ((num & (1 << i)) != 0) {
                b = true;
            }
            if (i == pos) return b;
        }
        return false;
    }


    public interface CountSelectInter {
        /**
         * Receives a listener to be called with the user's answer: true deletes the row, false
         * closes its swipe menu.
         */
        void deleteConfirm(DeleteConfirmListener deleteConfirmListener);

        /**
         * Called after a removal with the same list the adapter holds, now one entry shorter.
         */
        void afterDeleteTimeSchedule(List<StorageSettings.RecordingSchedule> contents);

        void selectItem(int pos);
    }

    public interface DeleteConfirmListener {
        void onConfirm(boolean b);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeWeekendTv, timesTV;
        public ConstraintLayout layout;
        public ImageView ivDelete;
        public EasySwipeMenuLayout easySwipeMenuLayout;

        public MyViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.clContent);
            timeWeekendTv = view.findViewById(R.id.timeWeekendTv);
            timesTV = view.findViewById(R.id.timesTV);
            ivDelete = view.findViewById(R.id.ivDelete);
            easySwipeMenuLayout = view.findViewById(R.id.menuLayout);
        }
    }
}
