/*
 * Shows each string in contents as a row and colours the row at mDefaultPosition with
 * app_main_color and the rest with hs_common_content_text. The tapped row's index is passed to
 * CountSelectInter. The adapter never changes mDefaultPosition itself; to move the highlight, a
 * caller must set the public field and trigger a rebind.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xc.sv360.devicesetting.R;

import java.util.List;

public class PlayCountsAdapter extends RecyclerView.Adapter<PlayCountsAdapter.MyViewHolder> {
    public List<String> contents;
    public Context ctx;
    public CountSelectInter countSelectInter;
    /**
     * Index of the highlighted row; a value outside 0 to size minus 1 highlights no row.
     */
    public int mDefaultPosition;

    public PlayCountsAdapter(List<String> contents, Context ctx,int defalutPosition,CountSelectInter countSelectInter) {
        this.contents = contents;
        this.ctx = ctx;
        this.mDefaultPosition=defalutPosition;
        this.countSelectInter=countSelectInter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sound_playcounts_adapter, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set a colour, so a recycled view never keeps the highlight from a row it
        // showed before.
        if (position==mDefaultPosition){
            holder.countsTV.setTextColor(holder.countsTV.getContext().getColor(R.color.app_main_color));
        }else {
            holder.countsTV.setTextColor(holder.countsTV.getContext().getColor(R.color.hs_common_content_text));
        }
        holder.countsTV.setText(contents.get(position));

        holder.countsRl.setOnClickListener(v->{
            countSelectInter.selectItem(position);
        });
    }



    @Override
    public int getItemCount() {
        return contents.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView countsTV;
        public RelativeLayout countsRl;


        public MyViewHolder(View view) {
            super(view);
            countsTV = view.findViewById(R.id.countsTV);
            countsRl = view.findViewById(R.id.countsRl);
        }
    }

    public interface CountSelectInter {
        void selectItem(int pos);
    }


}
