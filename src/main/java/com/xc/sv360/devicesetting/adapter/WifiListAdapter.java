/*
 * Shows a device's scanned Wi-Fi networks in a RecyclerView, one row per DeviceWifiItem with its
 * SSID, a signal-strength icon and a lock icon for encrypted networks. The caller supplies the
 * list through refreshData and gets row taps back through WifiClickListener with the item's raw
 * SSID, encryption and signal strings.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.bean.device.DeviceWifiItem;
import com.xc.sv360.devicesetting.R;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiItemHolder> {

    /**
     * Stays null until refreshData is first called; getItemCount then reports 0, so no row is
     * bound against a null list.
     */
    private List<DeviceWifiItem> mDeviceWifiData;
    private final WifiClickListener mListener;

    public WifiListAdapter(WifiClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Keeps the caller's list reference and rebinds every row, with no diffing, so a change to
     * that list shows on the next call.
     */
    public void refreshData(List<DeviceWifiItem> mDeviceWifiData) {
        this.mDeviceWifiData = mDeviceWifiData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WifiItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_list, parent, false);
        return new WifiItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiItemHolder holder, int position) {
        DeviceWifiItem item = mDeviceWifiData.get(position);
        holder.wifiItemName.setText(item.getSsid());

        // The lambda captures this row's item, so a recycled holder always reports the item it was
        // last bound to.
        holder.wifiItemView.setOnClickListener(view -> mListener.onClickItem(item.getSsid(), item.getEncrypt(), item.getSignal()));
        holder.wifiItemLevel.setBackground(getWifiIcon(holder.itemView.getContext(), item.getSignal()));
        if (isLock(item.getEncrypt())) {
            holder.wifiItemLock.setVisibility(View.VISIBLE);
        } else {
            holder.wifiItemLock.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDeviceWifiData == null ? 0 : mDeviceWifiData.size();
    }

    /**
     * Matches only these exact, case-sensitive strings: "WPA2" shows a lock, but "wpa2",
     * "WPA2-PSK" or null do not.
     */
    public boolean isLock(String encrypt) {
        if (encrypt == null) return false;
        switch (encrypt) {
            case "WEP":
            case "WPA3":
            case "WPA":
            case "WPA2":
                return true;
        }
        return false;
    }

    /**
     * Any text that is not a plain integer, including null, makes parseInt throw, and the row
     * falls back to the weakest icon.
     */
    public Drawable getWifiIcon(Context context, String signal) {
        try {
            return getWifiSignal(context, Integer.parseInt(signal));
        } catch (Exception e) {
            return context.getDrawable(R.drawable.ic_signal_wifi_0);
        }
    }

    /**
     * Sorts the value into contiguous integer ranges: -42 gives wifi_3, -58 gives wifi_2, -70
     * gives wifi_1, and -81 or any positive value such as 5 gives wifi_0.
     */
    public Drawable getWifiSignal(Context context, int signal) {
        if (signal >= -50 && signal <= 0) {
            return context.getDrawable(R.drawable.ic_signal_wifi_3);
        } else if (signal >= -65 && signal <= -51) {
            return context.getDrawable(R.drawable.ic_signal_wifi_2);
        } else if (signal >= -80 && signal <= -66) {
            return context.getDrawable(R.drawable.ic_signal_wifi_1);
        } else {
            return context.getDrawable(R.drawable.ic_signal_wifi_0);
        }
    }


    /**
     * Looks up the four row views once per inflated row so binding does not repeat findViewById.
     */
    public static class WifiItemHolder extends RecyclerView.ViewHolder {


        public TextView wifiItemName;
        public ImageView wifiItemLevel;
        public ImageView wifiItemLock;
        public RelativeLayout wifiItemView;

        public WifiItemHolder(@NonNull View itemView) {
            super(itemView);

            wifiItemName = itemView.findViewById(R.id.wifiItemName);
            wifiItemLevel = itemView.findViewById(R.id.wifiItemStrengthIcon);
            wifiItemLock = itemView.findViewById(R.id.wifiItemLockIcon);
            wifiItemView = itemView.findViewById(R.id.wifiItemView);


        }
    }

    public interface WifiClickListener {
        //SSID 加密类型和信号强度
        void onClickItem(String ssid, String encrypt, String signal);
    }
}
