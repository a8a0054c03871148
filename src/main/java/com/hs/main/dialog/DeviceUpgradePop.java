/*
 * Shows a firmware upgrade popup for a device: the header line is the update title plus a version,
 * and the popup can switch between an upgrade button and a progress bar. A constructor builds the
 * tips text, initAttributes sets up the window, and initViews binds the views and puts tips in
 * place. After that, callers use the chained setters to attach the upgrade action, change the
 * button label, report progress and flip between the two modes. The back key is swallowed at the
 * content view, so only the close button or caller code dismisses it.
 */
package com.hs.main.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.main.R;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.view.BaseCustomPopup;

public class DeviceUpgradePop extends BaseCustomPopup {
    private LinearLayout progressLin;
    private ProgressBar progressBar;
    private ImageView popClose;
    private TextView newVersion;
    private TextView versionDetail;
    private TextView upgradeBtn;
    private TextView tvTitle;
    private Context context;
    private String version = "";
    private String tips = "";

    public DeviceUpgradePop(Context mContext, String version) {
        super(mContext);
        this.context = mContext;
        this.version = version;
        // The version string is appended as given, so any prefix or suffix it carries is shown
        // too.
        tips = mContext.getString(R.string.hs_common_app_update_title) + version;

    }

    public DeviceUpgradePop(Context context, HsDevice bvCameraDevice) {
        super(context);
        this.context = context;
        // The raw newest firmware version is kept in the field, but only the trimmed form built
        // below is shown.
        version = bvCameraDevice.getVersion_info().getNewest_firmware_version();
        String realVersion = "";
        // For "X_V1.2.3_B7", splitting on "_V" gives ["X", "1.2.3_B7"], and cutting at the next
        // "_" gives "V1.2.3". Without "_V", realVersion stays empty and the tips show the title
        // alone.
        if (version.contains("_V")) {
            String[] partsAtV = version.split("_V");
            if (partsAtV[1].contains("_")) {
                String[] partsAtUnderscore = partsAtV[1].split("_");
                realVersion = "V" + partsAtUnderscore[0];
            } else {
                realVersion = "V" + partsAtV[1];
            }
        }
        if (realVersion.length() > 9) {
            realVersion = realVersion.substring(0, 9);
        }
        tips = context.getString(R.string.hs_common_app_update_title) + realVersion;
    }

    @Override
    protected void initAttributes() {
        // The popup is sized to its content and has a 0.5 black dim behind it.
        setContentView(R.layout.app_pop_device_upgrade, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
          .setAnimationStyle(R.style.popo_show_from_center)
          .setFocusAndOutsideEnable(false)
          .setBackgroundDimEnable(true)
          .setDimValue(0.5f)
          .setDimColor(Color.BLACK);
    }

    @Override
    protected void initViews(View view) {
        popClose = getView(R.id.upgradeClose);
        popClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The view fields are null until this method has run, so every setter below depends on it
        // having been called first.
        newVersion = getView(R.id.nowVersion);
        versionDetail = getView(R.id.versionDetail);
        upgradeBtn = getView(R.id.upgradeSubmit);
        progressLin = getView(R.id.progressLin);
        progressBar = getView(R.id.upgradeProgress);
        tvTitle = getView(R.id.tvTitle);
        // The separate version line stays hidden, and the whole message goes in versionDetail.
        newVersion.setVisibility(View.GONE);
        versionDetail.setText(tips);
        // Returning true for KEYCODE_BACK consumes the back key's events at the content view, so
        // they go no further. Other keys return false and pass on.
        getPopupWindow().getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置升级按钮点击事件
     *
     * @param onClickListener 点击事件
     */
    public DeviceUpgradePop sureTextOnClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (onClickListener != null) {
            upgradeBtn.setOnClickListener(onClickListener);
        }
        return this;
    }

    public DeviceUpgradePop setBtnStatus(String status) {
        // This also makes the button visible again, even after showProgress(true) has hidden it.
        upgradeBtn.setVisibility(View.VISIBLE);
        upgradeBtn.setText(status);
        return this;
    }

    public String getBtnStatus() {
        // The text is trimmed, so callers can compare it with the labels they passed to
        // setBtnStatus.
        return upgradeBtn.getText().toString().trim();
    }

    /**
     * Shows the close button when cancelable, otherwise hides it. GONE removes it from the
     * layout.
     */
    public void setCancelable(boolean cancelable) {
        if (cancelable) {
            popClose.setVisibility(View.VISIBLE);
        } else {
            popClose.setVisibility(View.GONE);
        }
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public DeviceUpgradePop setProgress(int progress) {
        // Setting a value also reveals the progress row, even if showProgress(true) was never
        // called.
        progressLin.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        return this;
    }

    public DeviceUpgradePop showProgress(boolean toShow) {
        // Progress mode changes the title to the upgrading text and hides the button, the version
        // line and the tips.
        if (toShow) {
            tvTitle.setText(R.string.hs_device_upgrading);
            upgradeBtn.setVisibility(View.GONE);
            progressLin.setVisibility(View.VISIBLE);
            newVersion.setVisibility(View.GONE);
            versionDetail.setVisibility(View.GONE);
        } else {
            // Leaving progress mode only brings back the button and hides the progress row. The
            // title and tips stay as progress mode left them.
            upgradeBtn.setVisibility(View.VISIBLE);
            progressLin.setVisibility(View.GONE);
        }
        return this;
    }

}
