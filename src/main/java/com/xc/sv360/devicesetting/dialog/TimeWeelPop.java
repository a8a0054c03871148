/*
 * Shows a dimmed popup with a title, a live HH:mm label and two cyclic wheels, hour 0–23 and
 * minute 0–59, starting at the hour and minute given to the constructor. mNewStartTimeHour and
 * mNewStartTimeMinute hold the current choice. Each wheel's change listener rewrites one of them,
 * restyles that wheel's visible items and refreshes the label. The confirm view passes the pair to
 * the caller's listener and leaves the popup open; only the close view dismisses it.
 */
package com.xc.sv360.devicesetting.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hs.smart.view.BaseCustomPopup;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.NumericWheelAdapter;
import com.xc.sv360.devicesetting.view.OnWheelChangedListener;
import com.xc.sv360.devicesetting.view.WheelView;

import java.util.ArrayList;

public class TimeWeelPop extends BaseCustomPopup {
    public Context context;
    private WheelView mStartTimeHour;
    private WheelView mStartTimeMinute;
    /**
     * The current selection: seeded from the constructor, changed only by the wheel listeners, and
     * read by the label and the confirm action.
     */
    private int mNewStartTimeHour;
    private int mNewStartTimeMinute;

    private NumericWheelAdapter mStartTimeHourAdapter;
    private NumericWheelAdapter mStartTimeMinuteAdapter;

    public onItemSelectListener itemSelectListener;
    private TextView selectTimeTv;
    private static final int MAX_HOUR = 23;

    private static final int MAX_MINUTE = 59;

    private static final int MIN_TIME = 0;
    private final String titleText;

    public TimeWeelPop(Context context,String titleText,int hour, int minute, onItemSelectListener itemSelectListener) {
        super(context);
        this.context=context;
        this.itemSelectListener=itemSelectListener;
        this.mNewStartTimeHour=hour;
        this.mNewStartTimeMinute=minute;
        this.titleText=titleText;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.timeweel_pop_layout, -1, -2)
                .setAnimationStyle(R.style.popo_show_from_center)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK);
    }

    @Override
    protected void initViews(View view) {
        mStartTimeHour = view.findViewById(R.id.start_time_hour);
        mStartTimeMinute = view.findViewById(R.id.start_time_minute);
        // selectTimeTv must be found before showTextTime runs, because that method writes into it.
        selectTimeTv=view.findViewById(R.id.dialogSelectTimeTv);
        ((TextView) view.findViewById(R.id.dialogSelectTimeTitle)).setText(titleText);
        showTextTime();
        initStartTimeHourView();
        initStartTimeMinuteView();
        view.findViewById(R.id.popPosTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the values last stored by the change listeners, or the constructor's
                // values if no wheel moved. The popup stays open, so the listener must dismiss it
                // if wanted.
                itemSelectListener.selectItem(mNewStartTimeHour,mNewStartTimeMinute);
            }
        });
        view.findViewById(R.id.popCloseIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    private void initStartTimeHourView() {
        mStartTimeHourAdapter = new NumericWheelAdapter(getContext(), MIN_TIME, MAX_HOUR, "%02d");
        mStartTimeHourAdapter.setLabel("");
        mStartTimeHour.setViewAdapter(mStartTimeHourAdapter);
        mStartTimeHourAdapter.setTextColor(getColorIntByRes(R.color.black));
        mStartTimeHourAdapter.setTextSize(21);
        mStartTimeHour.setCyclic(true);
        mStartTimeHour.setWheelForeground(R.drawable.action_gray_left_corners_bg);
        // The item index is the value itself because both adapters start at MIN_TIME 0. For
        // example, index 7 shows "07" and means hour 7. A non-zero minimum would break this
        // mapping and the index-based setCurrentItem calls.
        mStartTimeHour.setCurrentItem(mNewStartTimeHour);
        mStartTimeHour.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The current item's formatted text, such as "09" for index 9, is what
                // setTextViewSize matches against the adapter's text views.
                String currentText = (String) mStartTimeHourAdapter.getItemText(mStartTimeHour.getCurrentItem());
                setTextViewSize(currentText, mStartTimeHourAdapter);
                // The value is read back from the wheel rather than taken from newValue, and with
                // a start of 0 the index is the hour itself.
                mNewStartTimeHour=mStartTimeHour.getCurrentItem();
                showTextTime();
            }
        });
        mStartTimeHourAdapter.setPosition(mStartTimeHour.getCurrentItem());

    }
    /**
     * Pads each part to two digits by hand: hour 7 and minute 5 show as "07:05", while 12 and 30
     * stay "12:30".
     */
    private void showTextTime(){
        String hour = mNewStartTimeHour < 10 ? "0" + mNewStartTimeHour : "" + mNewStartTimeHour;
        String minute = mNewStartTimeMinute < 10 ? "0" + mNewStartTimeMinute : "" + mNewStartTimeMinute;
        selectTimeTv.setText(hour+":"+minute);
    }

    private void initStartTimeMinuteView() {

        mStartTimeMinuteAdapter = new NumericWheelAdapter(getContext(), MIN_TIME, MAX_MINUTE, "%02d");
        mStartTimeMinuteAdapter.setLabel("");
        mStartTimeMinute.setViewAdapter(mStartTimeMinuteAdapter);
        mStartTimeMinuteAdapter.setTextColor(getColorIntByRes(R.color.black));
        mStartTimeMinuteAdapter.setTextSize(21);
        mStartTimeMinute.setCyclic(true);
        mStartTimeMinute.setWheelForeground(R.drawable.action_gray_center_corners_bg);
        mStartTimeMinute.setCurrentItem(mNewStartTimeMinute);
        mStartTimeMinute.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mStartTimeMinuteAdapter.getItemText(mStartTimeMinute
                        .getCurrentItem());
                setTextViewSize(currentText, mStartTimeMinuteAdapter);
                mNewStartTimeMinute=mStartTimeMinute.getCurrentItem();
                // Uses the same formatting as showTextTime, inline. It reads the hour field as
                // well, so the label keeps the latest hour.
                String hour = mNewStartTimeHour < 10 ? "0" + mNewStartTimeHour : "" + mNewStartTimeHour;
                String minute = mNewStartTimeMinute < 10 ? "0" + mNewStartTimeMinute : "" + mNewStartTimeMinute;
                selectTimeTv.setText(hour+":"+minute);
            }
        });
        mStartTimeMinuteAdapter.setPosition(mStartTimeMinute.getCurrentItem());
    }

    /**
     * Highlights the chosen row by text. Each view from the adapter whose trimmed text equals
     * currentItemText gets 22sp and black, and every other one gets 21sp and
     * color_wheel_choose_text. Because the match is by text, every view showing that string is
     * highlighted.
     */
    private void setTextViewSize(String currentItemText, NumericWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentText = textView.getText().toString().trim();
            if (currentItemText.equals(currentText)) {
                textView.setTextSize(22F);
                textView.setTextColor(getColorIntByRes(R.color.black));
            } else {
                textView.setTextSize(21F);
                textView.setTextColor(getColorIntByRes(R.color.color_wheel_choose_text));
            }
        }
    }
    /**
     * Resolves a colour resource to an int through ContextCompat using the constructor's context.
     * The catch logs the error and repeats the same lookup, so a second failure reaches the
     * caller.
     */
    public int getColorIntByRes(int colorId) {
        int color;
        try {
            color=ContextCompat.getColor(context, colorId);
        }catch (Exception e){
            e.printStackTrace();
            color=ContextCompat.getColor(context, colorId);
        }
        return color;
    }
    /**
     * Receives the hour and minute held when the confirm view is tapped.
     */
    public interface onItemSelectListener{

        void selectItem(int hour,int minute);
    }

}
