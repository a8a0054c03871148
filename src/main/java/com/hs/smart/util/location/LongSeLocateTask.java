/*
 * Polls the device's address on a background thread every 500 ms until it matches one of the
 * supplied countries, and reports each miss, a match or a 30-second timeout to a listener through
 * a Handler. startLocation sets the shared running flag, submits the polling loop to a new
 * single-thread executor and schedules a Timer that clears the flag and posts a failure message.
 * The loop matches addresses through findCountry, posts message 4 on a match and cancels the timer
 * so no failure follows. Each miss posts a code from 0 to 3. stopLocation clears the flag, cancels
 * the timer and drops any queued messages.
 */
package com.hs.smart.util.location;

import android.content.Context;
import android.location.Address;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.hs.smart.bean.response.LongSeCountry;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class LongSeLocateTask {

    public static final String TAG = " LongSeLocateTask";
    /**
     * The constructor copies the caller's countries into this list, so later changes to the
     * caller's list do not affect matching on the worker thread.
     */
    private CopyOnWriteArrayList<LongSeCountry> countries = new CopyOnWriteArrayList<>();
    private Context context;
    /**
     * This is the polling loop's condition, written by startLocation, stopLocation, the timeout
     * task and the loop itself when it finds a match.
     */
    private boolean running = true;
    private LocateHandler handler;
    private Timer timer = new Timer();

    public LongSeLocateTask(Context context, List<LongSeCountry> countries, LocateHandler.OnLocationListener listener) {
        this.context = context;
        if (null != countries) {
            this.countries.addAll(countries);
        }
        this.handler = new LocateHandler(this.context);
        this.handler.setListener(listener);
    }

    /**
     * Returns the first country whose code or domainAbbreviation equals countryCode, or whose
     * areaName equals countryName. Returns null when the list is empty or nothing matches.
     * Objects.equals treats two nulls as equal, so a null countryCode matches an entry whose code
     * is null.
     */
    private LongSeCountry findCountry(String countryCode, String countryName) {
        if (!countries.isEmpty()) {
            for (LongSeCountry country : countries) {
                if (Objects.equals(countryCode, country.code) ||
                        Objects.equals(countryCode, country.domainAbbreviation) ||
                        Objects.equals(countryName, country.areaName)) {
                    return country;
                }
            }
        }

        return null;
    }

    /**
     * Gives the progress code as retryCount % 4, so successive misses send 0, 1, 2, 3, 0 and so
     * on. It is not reset, so a later startLocation continues the cycle.
     */
    private int retryCount = 0;

    /**
     * The Handler() constructor binds to the Looper of the thread that creates it, so listener
     * callbacks run on that thread. The context is held weakly, and messages are ignored once it
     * has been collected.
     */
    public static class LocateHandler extends Handler {

        private WeakReference<Context> contextWeakReference;
        private OnLocationListener listener;

        public LocateHandler(Context context) {
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != listener && null != msg && null != contextWeakReference.get()) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // Codes 0 to 3 only mark the position in the retry cycle, and all four trigger
                    // the same onContinuedLocate callback.
                    case 0:
                        listener.onContinuedLocate();
                        break;
                    case 1:
                        listener.onContinuedLocate();
                        break;
                    case 2:
                        listener.onContinuedLocate();
                        break;
                    case 3:
                        listener.onContinuedLocate();
                        break;
                    case 4:
                        // Code 4 carries the matched country in msg.obj, as set by the polling
                        // loop.
                        LongSeCountry country = (LongSeCountry) msg.obj;
                        listener.onSuccessLocate(country);
                        LongSeLocationUtil.cancelLocating();
                        break;
                    case 5:
                        listener.onFailLocate();
                        LongSeLocationUtil.cancelLocating();
                        break;
                }
            }
        }

        void setListener(OnLocationListener listener) {
            this.listener = listener;
        }

        public interface OnLocationListener {

            void onSuccessLocate(LongSeCountry country);

            void onContinuedLocate();

            void onFailLocate();
        }
    }

    /**
     * This method shares a lock with stopLocation, so a start and a stop do not interleave their
     * updates to the flag and the timer. Each call creates a new executor for its polling loop.
     */
    public synchronized void startLocation() {
        running = true;

        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    Address address = LongSeLocationUtil.getAddress(context.getApplicationContext());
                    if (null != address) {
                        // A country code of "0" is replaced by whatever
                        // LongSeLocationUtil.getCountryCodeMap returns for the country name before
                        // matching.
                        if ("0".equals(address.getCountryCode())) {
                            address.setCountryCode(LongSeLocationUtil.getCountryCodeMap(address.getCountryName()));
                        }
                        String countryCode = address.getCountryCode();
                        // When the address has no country code, the country of its locale is used
                        // for matching instead.
                        if (TextUtils.isEmpty(countryCode) && null != address.getLocale()) {
                            countryCode = address.getLocale().getCountry();
                        }
                        LongSeCountry country = findCountry(countryCode, address.getCountryName());
                        Log.d(TAG, "<====" + address.getCountryCode() + ", " + address.getCountryName() + " =====>");
                        if (country != null) {
                            Message message = new Message();
                            message.obj = country;
                            message.what = 4;

                            handler.sendMessage(message);
                            // Clearing the flag ends the loop, and cancelling the timer keeps the
                            // timeout from posting code 5 after a success.
                            running = false;
                            timer.cancel();
                            timer = null;
                        } else {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The flag is checked again after the sleep, so no progress message is
                            // sent once the timeout or stopLocation has ended the run.
                            if (running) {
                                Message msg = new Message();
                                msg.what = retryCount % 4;
                                retryCount++;
                                handler.sendMessage(msg);
                            }
                            continue;
                        }
                    } else {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (running) {
                            Message msg = new Message();
                            msg.what = retryCount % 4;
                            retryCount++;
                            handler.sendMessage(msg);
                        }
                        continue;
                    }
                }
            }
        });

        // A success or stopLocation sets timer to null, so a restart needs a fresh Timer.
        if (null == timer) {
            timer = new Timer();
        }
        // After 30 000 ms without a match, this stops the loop and posts code 5, which leads to
        // onFailLocate.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                running = false;

                Message message = new Message();
                message.what = 5;
                handler.sendMessage(message);
            }
        }, 30 * 1000);
    }

    public synchronized void stopLocation() {
        running = false;
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        if (null != handler) {
            // Passing null removes every pending message, including a queued success or failure
            // that has not been handled yet.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
