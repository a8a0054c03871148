/*
 * Fills a fixed three-row panel that describes a device work mode. Each row has a title and a
 * description, and the first row also has up to five battery icons. All the constructors reach the
 * three-argument one, which inflates the layout and stores every child view in fields, so those
 * fields are set before any public method runs. A caller picks the title wording with setIsAov and
 * then calls setWorkMode with one of the mode constants. The mode decides which rows and icons
 * become visible and what text and colors they get.
 */
package com.xc.sv360.devicesetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.sv360.devicesetting.R;

public class WorkModeDesView extends FrameLayout {
    /**
     * These are the three rows. setWorkMode only ever makes them visible, so whether a row starts
     * hidden is decided by the layout.
     */
    private LinearLayout modeModule1;
    private LinearLayout modeModule2;
    private LinearLayout modeModule3;
    private TextView modeTitle1;
    private TextView modeTitle2;
    private TextView modeTitle3;


    private TextView modeDes1;
    private TextView modeDes2;
    private TextView modeDes3;

    /**
     * These are the battery icons of row 1. The number a mode makes visible ranges from three
     * (intelligence) to five (constant power and hibernate).
     */
    private ImageView modeModule1Battery1;
    private ImageView modeModule1Battery2;
    private ImageView modeModule1Battery3;
    private ImageView modeModule1Battery4;
    private ImageView modeModule1Battery5;

    /**
     * These are the values setWorkMode accepts. Any other int matches no case and leaves the view
     * unchanged.
     */
    public static final int WORK_MODE_INTELLIGENCE = 0;
    public static final int WORK_MODE_CONSTANT_POWER = 1;
    public static final int WORK_MODE_FULL_TIME = 2;
    public static final int WORK_MODE_SAVE_ELECTRICITY = 3;
    public static final int WORK_MODE_HIBERNATE = 4;
    
    // 标记是否为AOV模式
    private boolean isAov = true;

    public WorkModeDesView(Context context) {
        this(context, null);
    }

    public WorkModeDesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkModeDesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root and attachToRoot set to true adds the layout's children
        // under this FrameLayout and returns this view, so the lookups below search those
        // children. A missing id leaves its field null, and setWorkMode then throws
        // NullPointerException when it reaches that field.
        View view = inflater.inflate(R.layout.layout_mode_intelligence, this, true);
        modeModule1 = view.findViewById(R.id.modeModule1);
        modeModule2 = view.findViewById(R.id.modeModule2);
        modeModule3 = view.findViewById(R.id.modeModule3);

        modeTitle1 = view.findViewById(R.id.modeTitle1);
        modeTitle2 = view.findViewById(R.id.modeTitle2);
        modeTitle3 = view.findViewById(R.id.modeTitle3);

        modeDes1 = view.findViewById(R.id.modeDes1);
        modeDes2 = view.findViewById(R.id.modeDes2);
        modeDes3 = view.findViewById(R.id.modeDes3);

        modeModule1Battery1 = view.findViewById(R.id.modeModule1Battery1);
        modeModule1Battery2 = view.findViewById(R.id.modeModule1Battery2);
        modeModule1Battery3 = view.findViewById(R.id.modeModule1Battery3);
        modeModule1Battery4 = view.findViewById(R.id.modeModule1Battery4);
        modeModule1Battery5 = view.findViewById(R.id.modeModule1Battery5);
    }

    /**
     * 设置是否为AOV模式
     * @param isAov true表示AOV，false表示常开录像
     */
    public void setIsAov(boolean isAov) {
        // This flag is read only inside setWorkMode, so it must be set before that call. Changing
        // it afterwards does not update a title already shown. The default of true gives the AOV
        // title.
        this.isAov = isAov;
    }

    /**
     * Each case sets visibility, text and color only for the views it uses and never hides a view,
     * so anything else stays as a previous call or the layout left it. For example, calling with
     * WORK_MODE_FULL_TIME after WORK_MODE_INTELLIGENCE still shows row 2 with its text from the
     * first call.
     */
    public void setWorkMode(int mode) {
        switch (mode) {
            // Shows all three rows: row 1 gets the AOV or always-on recording title, row 2 power
            // saving and row 3 low-battery sleep. Each title gets its own color, and three battery
            // icons are shown.
            case WORK_MODE_INTELLIGENCE:
                modeModule1.setVisibility(VISIBLE);
                modeModule2.setVisibility(VISIBLE);
                modeModule3.setVisibility(VISIBLE);
                // 根据是否为AOV模式显示不同的文本
                if (isAov) {
                    modeTitle1.setText(getContext().getText(R.string.hs_aov_mode));
                } else {
                    modeTitle1.setText(getContext().getText(R.string.hs_always_on_recording));
                }
                modeDes1.setText(getContext().getText(R.string.hs_always_on_dialog_desc));
                modeTitle2.setText(getContext().getText(R.string.hs_power_saving_mode));
                modeDes2.setText(getContext().getText(R.string.hs_power_saving_dialog_desc));
                modeTitle3.setText(getContext().getText(R.string.hs_low_battery_sleep_mode));
                modeDes3.setText(getContext().getText(R.string.hs_timed_sleep_dialog_desc));
                modeTitle1.setTextColor(getContext().getColor(R.color.color_8386FC));
                modeTitle2.setTextColor(getContext().getColor(R.color.color_49CB94));
                modeTitle3.setTextColor(getContext().getColor(R.color.color_FF6A71));
                modeModule1Battery1.setVisibility(VISIBLE);
                modeModule1Battery2.setVisibility(VISIBLE);
                modeModule1Battery3.setVisibility(VISIBLE);
                break;
            // Only row 1 is used, relabeled for constant power, with all five battery icons.
            case WORK_MODE_CONSTANT_POWER:
                modeModule1.setVisibility(VISIBLE);
                modeTitle1.setTextColor(getContext().getColor(R.color.color_6C9EFF));
                modeTitle1.setText(getContext().getText(R.string.hs_constant_power_mode));
                modeDes1.setText(getContext().getText(R.string.hs_constant_power_dialog_desc));
                modeModule1Battery1.setVisibility(VISIBLE);
                modeModule1Battery2.setVisibility(VISIBLE);
                modeModule1Battery3.setVisibility(VISIBLE);
                modeModule1Battery4.setVisibility(VISIBLE);
                modeModule1Battery5.setVisibility(VISIBLE);
                break;
            // Shows rows 1 and 3 with four icons. Row 3's title color is not set here, so it keeps
            // whatever color it already had.
            case WORK_MODE_FULL_TIME:
                modeModule1.setVisibility(VISIBLE);
                modeModule3.setVisibility(VISIBLE);
                // 根据是否为AOV模式显示不同的文本
                if (isAov) {
                    modeTitle1.setText(getContext().getText(R.string.hs_aov_mode));
                } else {
                    modeTitle1.setText(getContext().getText(R.string.hs_always_on_recording));
                }
                modeTitle1.setTextColor(getContext().getColor(R.color.color_8386FC));
                modeDes1.setText(getContext().getText(R.string.hs_always_on_dialog_desc));
                modeTitle3.setText(getContext().getText(R.string.hs_low_battery_sleep_mode));
                modeDes3.setText(getContext().getText(R.string.hs_timed_sleep_dialog_desc));
                modeModule1Battery1.setVisibility(VISIBLE);
                modeModule1Battery2.setVisibility(VISIBLE);
                modeModule1Battery3.setVisibility(VISIBLE);
                modeModule1Battery4.setVisibility(VISIBLE);
                break;
            // Uses the same rows and icon count as full time, but row 1 takes the power-saving
            // text and the color that row 2 uses in intelligence mode.
            case WORK_MODE_SAVE_ELECTRICITY:
                modeModule1.setVisibility(VISIBLE);
                modeModule3.setVisibility(VISIBLE);
                modeTitle1.setTextColor(getContext().getColor(R.color.color_49CB94));
                modeTitle1.setText(getContext().getText(R.string.hs_power_saving_mode));
                modeDes1.setText(getContext().getText(R.string.hs_power_saving_dialog_desc));
                modeTitle3.setText(getContext().getText(R.string.hs_low_battery_sleep_mode));
                modeDes3.setText(getContext().getText(R.string.hs_timed_sleep_dialog_desc));
                modeModule1Battery1.setVisibility(VISIBLE);
                modeModule1Battery2.setVisibility(VISIBLE);
                modeModule1Battery3.setVisibility(VISIBLE);
                modeModule1Battery4.setVisibility(VISIBLE);
                break;
            // Shows row 1 only, with the sleep title, the color that row 3 uses in intelligence
            // mode, and all five icons.
            case WORK_MODE_HIBERNATE:
                modeModule1.setVisibility(VISIBLE);
                modeTitle1.setTextColor(getContext().getColor(R.color.color_FF6A71));
                modeTitle1.setText(getContext().getText(R.string.hs_sleep_mode));
                modeDes1.setText(getContext().getText(R.string.hs_timed_sleep_dialog_desc));
                modeModule1Battery1.setVisibility(VISIBLE);
                modeModule1Battery2.setVisibility(VISIBLE);
                modeModule1Battery3.setVisibility(VISIBLE);
                modeModule1Battery4.setVisibility(VISIBLE);
                modeModule1Battery5.setVisibility(VISIBLE);
                break;
        }
    }
}
