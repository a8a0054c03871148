/*
 * Lists string entries as rows with a checkbox and reports taps through SelectAction, in a mode
 * chosen by type. In INTERVAL_TIMES each entry is shown with the hs_setting_minute string
 * appended, currentValue is matched against entry text, and a tap reports the entry parsed as an
 * int. In SOUNDS_SYSTEM, currentValue is a row index and a tap reports that index. setSelectPos
 * and updateSelect change the checked row or whether it shows, then rebind every row.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

import java.util.Arrays;
import java.util.List;

public class NotifInervalAdapter extends RecyclerView.Adapter<NotifInervalAdapter.MyViewHolder> {
    public static final int SOUNDS_SYSTEM = 0;
    public static final int SOUNDS_CUSTOM = 1;
    public static final int INTERVAL_TIMES = 2;
    private List<String> dates;
    private int currentValue;
    private SelectAction selectAction;
    private Context mContext;
    private int type;
    private boolean needShowSelect = false;

    /**
     * Only this constructor sets mContext, which INTERVAL_TIMES binding reads for the appended
     * string; needShowSelect stays false here.
     */
    public NotifInervalAdapter(int type, List<String> dates , int currentValue, Context context, SelectAction selectaction) {
        this.dates = dates;
        this.currentValue=currentValue;
        this.mContext = context;
        this.selectAction = selectaction;
        this.type = type;
    }

    public NotifInervalAdapter(String[] dates, int currentValue  , int type ,boolean needShowSelect, SelectAction selectaction) {
        // Arrays.asList wraps the array as a fixed-size list, so the rows show that array's
        // contents.
        this.dates = Arrays.asList(dates);
        this.currentValue=currentValue;
        this.type = type;
        this.selectAction = selectaction;
        this.needShowSelect = needShowSelect;
    }

    public void setSelectPos(int select){
        currentValue = select;
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notif_interval_adapter, parent, false);
        return new MyViewHolder(v);
    }

    public void updateSelect(boolean showSelect){
        needShowSelect = showSelect;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (type==INTERVAL_TIMES){
            holder.intervalTV.setText(dates.get(position)+mContext.getString(R.string.hs_setting_minute) );
            // currentValue is compared as text: with entries "1", "5" and "10" and a currentValue
            // of 5, row 1 is checked.
            if (getCurrentPos(currentValue+"")==position){
                holder.intervalCB.setChecked(true);
            }else {
                holder.intervalCB.setChecked(false);
            }
        }else if (type == SOUNDS_SYSTEM){
            holder.intervalTV.setText(dates.get(position));
            // In this mode a row is checked only while needShowSelect is true, which the second
            // constructor or updateSelect can set.
            if (currentValue==position && needShowSelect){
                holder.intervalCB.setChecked(true);
            }else {
                holder.intervalCB.setChecked(false);
            }
        }

        // For any other type, SOUNDS_CUSTOM included, the text and checkbox are left as the
        // recycled view had them, and only this listener is set.
        holder.itemLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==INTERVAL_TIMES){
                    // parseInt throws NumberFormatException if the entry is not a plain integer.
                    selectAction.selectItem(Integer.parseInt(dates.get(position)));
                }else {
                    selectAction.selectItem(position);
                }

            }
        });

    }

    /**
     * Returns the first index whose text equals time, or 0 when none does, so an unmatched
     * currentValue checks the first row.
     */
    private int getCurrentPos(String time){
        for (int index=0;index<dates.size();index++){
            String number =  dates.get(index);
            if (number.equals(time)){
                return index;
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox intervalCB;
        public TextView intervalTV;
        public LinearLayout itemLin;


        public MyViewHolder(View view) {
            super(view);
            intervalCB = view.findViewById(R.id.intervalCB);
            intervalTV = view.findViewById(R.id.intervalTV);
            itemLin = view.findViewById(R.id.itemLin);
        }
    }

    public interface SelectAction {
        void selectItem(int pos);
    }

}
