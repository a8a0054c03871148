/*
 * Shows a dimmed popup that lists the given strings in a vertical RecyclerView through
 * PlayCountsAdapter, handing the starting position to the adapter. Tapping an item passes its
 * position to the caller's onItemSelectListener. Inside this class only the cancel view dismisses
 * the popup, so the caller must close it after a selection if needed.
 */
package com.xc.sv360.devicesetting.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.view.BaseCustomPopup;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.PlayCountsAdapter;

import java.util.List;

public class ListPop extends BaseCustomPopup {
    public Context context;
    public List<String> dates;
    public RecyclerView playCountsRV;
    private PlayCountsAdapter adapter;
    public onItemSelectListener itemSelectListener;
    private AppCompatTextView popClose;
    private int mDefaultPosition;
    public ListPop(Context context,List<String> dates,int defaultPosition,onItemSelectListener itemSelectListener) {
        super(context);
        this.context=context;
        this.dates=dates;
        this.mDefaultPosition=defaultPosition;
        this.itemSelectListener=itemSelectListener;
    }

    @Override
    protected void initAttributes() {
        // The -1 and -2 arguments equal Android's MATCH_PARENT and WRAP_CONTENT values.
        setContentView(R.layout.listpop_dialog_layout, -1, -2)
                .setAnimationStyle(R.style.popo_show_from_center)
                .setFocusAndOutsideEnable(false).setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK);
    }

    @Override
    protected void initViews(View view) {
        playCountsRV=getView(R.id.playCountsRV);
        popClose=getView(R.id.popCancleTv);
        popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        playCountsRV.setLayoutManager(new LinearLayoutManager(context));
        // The lambda reads itemSelectListener when an item is chosen, not when the adapter is
        // built. A later change to the public field therefore takes effect, and a null field
        // throws only at selection time.
        adapter=new PlayCountsAdapter(dates, context, mDefaultPosition,position-> itemSelectListener.selectItem(position));
        playCountsRV.setAdapter(adapter);

    }
    public interface onItemSelectListener{
        void selectItem(int position);
    }

}
