/*
 * Shows the row of live-view function buttons and runs the manual alarm session behind one of
 * them. setDeviceCapacity decides which buttons and spacer cells are visible from the device's
 * capabilities, share permissions and intercom configuration. A tap on the alarm button, throttled
 * to once per two seconds, toggles between startAlarm and stopAlarm, which report to an
 * AlarmActionListener. Once the alarm flag is set, startHeartTimer drives a 30-step countdown on a
 * java.util.Timer whose ticks are posted back to the UI thread. The set*State methods also post,
 * so callers may use them from any thread.
 */
package com.hs.smart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;

import java.util.Timer;
import java.util.TimerTask;

public class HsLiveFunctionButton extends LinearLayout {

    private ConstraintLayout liveFunctionAlarmCl;
    private ConstraintLayout liveFunctionWatchCl;
    private ConstraintLayout liveFunctionPtzCl;
    private ConstraintLayout liveFunctionIntercomCl;
    private ConstraintLayout liveFunctionSpeakCl;
    private ConstraintLayout liveFunctionSeatCl;
    private ConstraintLayout liveFunctionSeatCl2;

    private ImageView liveFunctionAlarm;
    private ImageView liveFunctionWatch;
    private ImageView liveFunctionPtz;
    private ImageView liveFunctionIntercom;
    private ImageView liveFunctionSpeak;
    private TextView intercomText;

    /**
     * Seconds left in the current alarm session; startHeartTimer resets it to 30 and each timer
     * tick decrements it on the UI thread.
     */
    private long alarmCountdown = 30;
    /**
     * Set only by startAlarm after the listener reports the device online; cleared by stopAlarm or
     * restoreAlarmEnable, and checked by startHeartTimer before it schedules anything.
     */
    private boolean isInAlarm = false;
    /**
     * Time of the last accepted alarm tap, seeded two seconds in the past so the first tap passes
     * the 2000 ms throttle.
     */
    private long clickTime = System.currentTimeMillis() - 2000;

    private AlarmActionListener alarmActionListener;

    /**
     * onCheckDeviceOnline gates startAlarm, onAlarmAction receives the numeric codes sent by
     * startAlarm, each timer tick and stopAlarm, and onHeartBeat receives the seconds remaining,
     * from 30 down to 1.
     */
    public interface AlarmActionListener {
        boolean onCheckDeviceOnline();

        void onAlarmAction(int action);

        void onHeartBeat(long second);
    }

    public HsLiveFunctionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButton(context);
    }

    public HsLiveFunctionButton(Context context) {
        this(context, null);
    }

    public HsLiveFunctionButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private void initButton(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root and attach set to true places the layout inside this
        // LinearLayout, so the lookups below search the attached tree.
        View view = layoutInflater.inflate(R.layout.layout_live_function_button, this, true);
        liveFunctionAlarmCl = view.findViewById(R.id.liveFunctionAlarmCl);
        liveFunctionWatchCl = view.findViewById(R.id.liveFunctionWatchCl);
        liveFunctionPtzCl = view.findViewById(R.id.liveFunctionPtzCl);
        liveFunctionIntercomCl = view.findViewById(R.id.liveFunctionIntercomCl);
        liveFunctionSpeakCl = view.findViewById(R.id.liveFunctionSpeakCl);
        liveFunctionSeatCl = view.findViewById(R.id.liveFunctionSeatCl);
        liveFunctionSeatCl2 = view.findViewById(R.id.liveFunctionSeatCl2);

        liveFunctionAlarm = view.findViewById(R.id.liveFunctionAlarm);
        liveFunctionWatch = view.findViewById(R.id.liveFunctionWatch);
        liveFunctionPtz = view.findViewById(R.id.liveFunctionPtz);
        liveFunctionIntercom = view.findViewById(R.id.liveFunctionIntercom);
        liveFunctionSpeak = view.findViewById(R.id.liveFunctionSpeak);
        intercomText = view.findViewById(R.id.intercomText);

        // Taps within 2000 ms of the last accepted tap are dropped; e.g. taps at 0 ms and 1500 ms
        // toggle once, and a third at 2100 ms toggles again. The branch follows isInAlarm, not the
        // icon shown.
        liveFunctionAlarm.setOnClickListener(view1 -> {
            if (System.currentTimeMillis() - clickTime > 2000) {
                clickTime = System.currentTimeMillis();
                if (isInAlarm) {
                    stopAlarm();
                } else {
                    startAlarm();
                }
            }
        });
    }

    public void setOnIntercomListener(OnClickListener onClickListener) {
        liveFunctionIntercom.setOnClickListener(onClickListener);
    }

    public void setOnPtzButtonListener(OnClickListener onClickListener) {
        liveFunctionPtz.setOnClickListener(onClickListener);
    }

    public void setOnWatchButtonListener(OnClickListener onClickListener) {
        liveFunctionWatch.setOnClickListener(onClickListener);
    }

    /**
     * The speak button takes a touch listener rather than a click listener, so the caller receives
     * the raw MotionEvents.
     */
    public void setOnSpeakTouchListener(OnTouchListener onTouchListener) {
        liveFunctionSpeak.setOnTouchListener(onTouchListener);
    }

    public void setAlarmActionListener(AlarmActionListener alarmActionListener) {
        this.alarmActionListener = alarmActionListener;
    }

    /**
     * lnSize counts the buttons made visible here. The local manualAlarm is reused as a permission
     * flag: first for speak and intercom, where a shared device needs "5" in its permission
     * string, then for PTZ and watch, which need "6"; an unshared device passes both. Example: an
     * unshared device in intercom mode 1 with intercom, lens size 2, PTZ but not BSD, and manual
     * alarm shows intercom, PTZ and alarm, so lnSize is 3.
     */
    public void setDeviceCapacity(HsDevice hsDevice, HsDeviceConfig hsDeviceConfig, boolean isForceIntercom) {
        int lnSize = 0;
        boolean manualAlarm = false;
        if (hsDevice.isShare()) {
            // A shared device with no permission string keeps manualAlarm false from its
            // initialiser, so no talk button is shown.
            if (hsDevice.getShare_permission() != null) {
                manualAlarm = hsDevice.getShare_permission().contains("5");
            }
        } else {
            manualAlarm = true;
        }
        if (hsDeviceConfig != null && hsDeviceConfig.getCameraSettings() != null) {
            // Intercom mode 1 or a forced intercom hides the speak button and shows the intercom
            // button only when the device supports it and the permission check passed.
            if (hsDeviceConfig.getCameraSettings().getIntercomMode() == 1 || isForceIntercom) {
                liveFunctionSpeakCl.setVisibility(View.GONE);
                if (!hsDevice.supportInterCom() || !manualAlarm) {
                    liveFunctionIntercomCl.setVisibility(View.GONE);
                } else {
                    liveFunctionIntercomCl.setVisibility(View.VISIBLE);
                    lnSize++;
                }
            } else {
                // This branch only ever sets the speak button to VISIBLE; when the checks fail it
                // keeps its previous visibility.
                if (manualAlarm && hsDevice.supportInterCom()) {
                    liveFunctionSpeakCl.setVisibility(View.VISIBLE);
                    lnSize++;
                }
                liveFunctionIntercomCl.setVisibility(View.GONE);
            }
        } else {
            // Without a config or camera settings neither talk button is shown or counted.
            liveFunctionSpeakCl.setVisibility(View.GONE);
            liveFunctionIntercomCl.setVisibility(View.GONE);
        }

        // Unlike the first check, a shared device with no permission string is set false here
        // explicitly.
        if (hsDevice.isShare()) {
            if (hsDevice.getShare_permission() != null) {
                manualAlarm = hsDevice.getShare_permission().contains("6");
            } else {
                manualAlarm = false;
            }
        } else {
            manualAlarm = true;
        }
        if (hsDevice.getLensSize() == 2 && manualAlarm && hsDevice.supportPtz()) {
            liveFunctionPtzCl.setVisibility(View.VISIBLE);
            lnSize++;
        } else {
            liveFunctionPtzCl.setVisibility(View.GONE);
        }

        if (manualAlarm && hsDevice.supportPtz() && hsDevice.isBsdDevice()) {
            liveFunctionWatchCl.setVisibility(View.VISIBLE);
            lnSize++;
        } else {
            liveFunctionWatchCl.setVisibility(View.GONE);
        }
        if (hsDevice.supportManualAlarm()) {
            liveFunctionAlarmCl.setVisibility(View.VISIBLE);
            lnSize++;
        } else {
            liveFunctionAlarmCl.setVisibility(View.GONE);
        }

        // Exactly one visible button: a spacer fills the row, the second spacer when the alarm
        // button is the visible one and the first otherwise. Any other count, including zero,
        // hides both spacers.
        if (lnSize == 1) {
            if (liveFunctionAlarmCl.getVisibility() == View.VISIBLE) {
                liveFunctionSeatCl.setVisibility(View.GONE);
                liveFunctionSeatCl2.setVisibility(View.VISIBLE);
            } else {
                liveFunctionSeatCl.setVisibility(View.VISIBLE);
                liveFunctionSeatCl2.setVisibility(View.GONE);
            }
        } else {
            liveFunctionSeatCl.setVisibility(View.GONE);
            liveFunctionSeatCl2.setVisibility(View.GONE);
        }
    }

    /**
     * Posted to the view's queue so a background caller can switch the intercom styling: open
     * shows the red filled circle with the end-talk text, closed the white circle with the
     * click-to-talk text.
     */
    public void setIntercomState(boolean openState) {
        post(() -> {
            if (openState) {
                liveFunctionIntercom.setBackground(getContext().getDrawable(R.drawable.circle_fill_red));
                liveFunctionIntercom.setImageDrawable(getContext().getDrawable(R.drawable.ic_hangout_white));
                intercomText.setText(R.string.hs_play_end_talk);
            } else {
                liveFunctionIntercom.setBackground(getContext().getDrawable(R.drawable.circle_white));
                liveFunctionIntercom.setImageDrawable(getContext().getDrawable(R.drawable.ic_dial_blue_big));
                intercomText.setText(R.string.hs_play_click_talk);
            }
        });

    }

    public boolean isInAlarm(){
        return isInAlarm;
    }
    /**
     * Clears the flag only; unlike stopAlarm it does not notify the listener, cancel the heart
     * timer or reset the alarm icon.
     */
    public void restoreAlarmEnable(){
        isInAlarm = false;
    }

    public void setSpeakState(boolean openState) {
        post(() -> {
            if (openState) {
                liveFunctionSpeak.setBackground(getContext().getDrawable(R.drawable.circle_main_color));
                liveFunctionSpeak.setImageDrawable(getContext().getDrawable(R.drawable.ic_mic_white_big));
            } else {
                liveFunctionSpeak.setBackground(getContext().getDrawable(R.drawable.circle_white));
                liveFunctionSpeak.setImageDrawable(getContext().getDrawable(R.drawable.ic_mic_blue_big));
            }
        });
    }

    /**
     * startAlarm never calls this, so the active icon is set by the caller, while stopAlarm resets
     * it to normal.
     */
    public void setAlarmState(boolean alarmState) {
        post(() -> {
            if (alarmState) {
                liveFunctionAlarm.setBackground(getContext().getDrawable(R.drawable.circle_fill_red));
                liveFunctionAlarm.setImageDrawable(getContext().getDrawable(R.drawable.play_in_alarm));
            } else {
                liveFunctionAlarm.setBackground(getContext().getDrawable(R.drawable.circle_white));
                liveFunctionAlarm.setImageDrawable(getContext().getDrawable(R.drawable.play_alarm_normal));
            }
        });
    }

    /**
     * Without a listener or with the device offline nothing changes, so a later startHeartTimer
     * returns at once. The countdown itself needs a separate startHeartTimer call.
     */
    private void startAlarm() {
        if (alarmActionListener != null && alarmActionListener.onCheckDeviceOnline()) {
            alarmActionListener.onAlarmAction(28);
            isInAlarm = true;
        }
    }


    /**
     * Sends the stop code only when a listener exists, but in every case clears the flag, cancels
     * the timer and resets the icon; the countdown ends through here too.
     */
    public void stopAlarm() {
        if (alarmActionListener != null) {
            alarmActionListener.onAlarmAction(30);
        }
        isInAlarm = false;
        stopHeartTimer();
        setAlarmState(false);
    }

    /**
     * A fresh Timer is created on each start because a cancelled java.util.Timer cannot schedule
     * again; stopHeartTimer nulls both fields.
     */
    private Timer heartTimer;
    private TimerTask heartTimerTask;

    public void startHeartTimer() {
        if (!isInAlarm) {
            return;
        }
        // Resetting the countdown and cancelling any running timer first makes a restart begin a
        // full 30-step session with one active timer.
        alarmCountdown = 30;
        stopHeartTimer();
        heartTimer = new Timer();
        // The task runs on the Timer's background thread and posts each tick, so alarmCountdown
        // and stopAlarm are touched only on the UI thread.
        heartTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (alarmActionListener != null) {
                    post(() -> {
                        // Ticks run at 0, 1, 2 ... seconds: the first 30 send a code and
                        // heartbeats 30 down to 1, and the 31st, about 30 seconds in, finds 0 and
                        // stops the alarm.
                        if (alarmCountdown <= 0) {
                            stopAlarm();
                        } else {
                            alarmActionListener.onAlarmAction(29);
                            alarmActionListener.onHeartBeat(alarmCountdown);
                            alarmCountdown--;
                        }
                    });
                }
            }
        };
        heartTimer.schedule(heartTimerTask, 0, 1000);
    }

    /**
     * Does nothing when no timer exists, so stopAlarm can call it unconditionally.
     */
    public void stopHeartTimer() {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
        if (heartTimerTask != null) {
            heartTimerTask.cancel();
            heartTimerTask = null;
        }
    }
}
