/*
 * Lists friends, each with a check box marked when the friend's user id is assigned to one call
 * button of the device configuration, chosen by index selectButton. A tap builds that button's new
 * id list with the tapped user added or removed and passes it to SelectAction; it stores nothing
 * itself. The check marks are recomputed from the configuration on each bind.
 * setCurrentSelectButton switches which button the rows reflect.
 */
package com.xc.sv360.devicesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.bean.HsFriend;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.xc.sv360.devicesetting.R;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {

    /**
     * Friends to show, in display order; each row reads its name and id from here.
     */
    private List<HsFriend> dates;
    private Context mContext;
    private HsDeviceConfig hsDeviceConfig;
    /**
     * Index into the configuration's call button list. An index past the end leaves every row
     * unchecked, and each tap then yields only the tapped id.
     */
    private int selectButton;

    public interface SelectAction {
        void selectItem(List<String> userIds);
    }

    private SelectAction selectAction;

    public UserListAdapter(List<HsFriend> dates, int selectButton, HsDeviceConfig hsDeviceConfig, SelectAction selectAction) {
        this.dates = dates;
        this.selectAction = selectAction;
        this.selectButton = selectButton;
        this.hsDeviceConfig = hsDeviceConfig;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notif_interval_adapter, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.intervalTV.setText(dates.get(position).getUser_name());
        // Each bind sets the box both ways, because a recycled holder may carry another row's
        // check.
        if (checkUserIsSelcet(dates.get(position))) {
            holder.intervalCB.setChecked(true);
        } else {
            holder.intervalCB.setChecked(false);
        }
        holder.itemLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box state picks the action: checked (1) asks to remove the user, unchecked
                // (0) asks to add them.
                selectAction.selectItem(getSelects(dates.get(position).getUser_id(), holder.intervalCB.isChecked() ? 1 : 0));
            }
        });
    }


    /**
     * Builds the new id list for the current button. With no button at the selected index or a
     * null entry it is just userId; e.g. existing [a,b]: adding c gives [a,b,c], removing b gives [a].
     */
    private List<String> getSelects(String userId, int isChecked) {
        List<String> stringList = new ArrayList<>();
        if (hsDeviceConfig.getCameraSettings() == null || hsDeviceConfig.getCameraSettings().getCallButton() == null
                || hsDeviceConfig.getCameraSettings().getCallButton().size() <= selectButton) {
            stringList.add(userId);
            return stringList;
        }
        CameraSettings.CallButton callButton = hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton);
        if (callButton == null) {
            stringList.add(userId);
            return stringList;
        }
        if (isChecked == 0) {
            if (hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId() != null) {
                stringList.addAll(hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId());
            }
            stringList.add(userId);
        } else {
            if (hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId() != null) {
                stringList.addAll(hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId());
            }
            // List.remove(Object) drops only the first equal entry.
            stringList.remove(userId);
        }
        return stringList;
    }


    /**
     * True when the friend's user_id equals any id stored for the selected button. If anything
     * along the way is missing, from the camera settings to the id list, the result is false.
     */
    private boolean checkUserIsSelcet(HsFriend hsFriend) {
        if (hsDeviceConfig.getCameraSettings() == null || hsDeviceConfig.getCameraSettings().getCallButton() == null
                || hsDeviceConfig.getCameraSettings().getCallButton().size() <= selectButton) {
            return false;
        }
        CameraSettings.CallButton callButton = hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton);
        if (callButton == null) {
            return false;
        }
        if (hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId() != null) {
            for (int i = 0; i < hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId().size(); i++) {
                if (hsFriend.getUser_id().equals(hsDeviceConfig.getCameraSettings().getCallButton().get(selectButton).getUserId().get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebinds every row so the check marks follow the new button.
     */
    public void setCurrentSelectButton(int selectButton) {
        this.selectButton = selectButton;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView intervalTV;
        public CheckBox intervalCB;
        public LinearLayout itemLin;

        public MyViewHolder(View view) {
            super(view);
            intervalCB = view.findViewById(R.id.intervalCB);
            intervalTV = view.findViewById(R.id.intervalTV);
            itemLin = view.findViewById(R.id.itemLin);
        }
    }


}
