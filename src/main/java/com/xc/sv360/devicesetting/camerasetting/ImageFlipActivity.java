/*
 * Shows the device's live video above two rows that switch its image between flipped and normal.
 * onCreate resolves the HsDevice from the cache and closes at once if it is absent. Otherwise it
 * builds the view, the CameraConfigModel and a single live player, and each row click shows a
 * progress dialog and calls setScreenFlipping. When the observed result arrives, the dialog
 * closes, both checkboxes are set again from the cached camera settings, and the response message
 * is toasted. Playback starts 300 ms after onResume or a play-button press and stops in onPause.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.iotplayers.enums.LongSePlayState;
import com.hs.smart.iotplayers.player.HsLivePlayer;
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.MainHandler;
import com.hs.smart.util.ScreenUtil;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.CameraConfigModel;

import org.jetbrains.annotations.NotNull;

public class ImageFlipActivity extends BaseActivity {

    @Autowired
    public String deviceId;

    @Autowired
    public int deviceChannel = -1;


    /**
     * Read again from the cache on every resreshView call.
     */
    public HsDeviceConfig deviceConfig;

    private HsLivePlayer hsLivePlayer;
    private HsDevice hsDevice;
    private BaseLongSePlayerView baseLongSePlayerView;
    private CameraConfigModel cameraConfigModel;

    private CheckBox imageUnFlipCB;
    private CheckBox imageFlipCB;

    /**
     * Holds the delayed starts posted by refreshPlay; onPause clears them.
     */
    private final Handler playHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        hsDevice = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel);
        // With no cached device the activity finishes before setContentView, so the view, the
        // model and the player are never made, and later callbacks find hsLivePlayer null and skip
        // it.
        if (hsDevice == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_image_flip);
        setStatusBarTextColor(true);
        initView();
        cameraConfigModel = new ViewModelProvider(this).get(CameraConfigModel.class);
        cameraConfigModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        cameraConfigModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        cameraConfigModel.setMDeviceId(deviceId);
        cameraConfigModel.setMDeviceChannel(deviceChannel);
        initViewListener();
        initLivePlayer();
    }


    private void initLivePlayer() {
        hsLivePlayer = new HsLivePlayer(hsDevice);
        hsLivePlayer.init(null, 1);
        hsLivePlayer.setPlayViewContainer(baseLongSePlayerView);
        hsLivePlayer.setHsDatasource(hsDevice);
        hsLivePlayer.setLongSeLiveCallback(new ILongSeLiveCallback() {
            @Override
            public void onPlayStateChange(@NotNull LongSePlayState longSePlayState) {
                baseLongSePlayerView.setStatus(longSePlayState);
            }

            @Override
            public void onVoiceStatusChange(boolean b) {

            }

            @Override
            public void onError(int i, int i1) {
            }

            @Override
            public void onIntercomStart() {

            }

            @Override
            public void onIntercomClose() {

            }
        });
        // A play-button press goes through the same 300 ms delayed start as onResume; the listener
        // must return a value, so null is returned.
        baseLongSePlayerView.setOnPlayBtnClickListener(() -> {
            refreshPlay();
            return null;
        });
    }


    private void initViewListener() {
        // Every non-null result closes the dialog, refreshes both checkboxes from the cache and
        // toasts its message, whether or not the save succeeded. It is reset to null afterwards so
        // the same response is not handled twice.
        cameraConfigModel.getSetConfigMd().observe(this,(response)->{
            LogUtils.d("设备配置，网络异常=======" + "回调结果" + GsonUtil.objToJson(response));
            if (response != null) {
                dismissProgressDialog();
                resreshView();
                ToastUtils.showToast(this, response.getMsg(), 0);
                cameraConfigModel.getSetConfigMd().postValue(null);
            }
        });
        findViewById(R.id.imageFlipRel).setOnClickListener((v) -> {
            showProgressDialog();
            // true asks for a flipped image; the unflip row sends false.
            cameraConfigModel.setScreenFlipping(true);
        });
        findViewById(R.id.imageUnFlipRel).setOnClickListener((v) -> {
            showProgressDialog();
            cameraConfigModel.setScreenFlipping(false);
        });
    }

    private void initView() {
        CardView cardView = findViewById(R.id.playerContainer);
        baseLongSePlayerView = findViewById(R.id.mainPlayView);
        resizePlayViewContainer(cardView, 16, 9);

        TitleView cameraSettingFlipTitle = findViewById(R.id.cameraSettingFlipTitle);
        cameraSettingFlipTitle.setTitleBackground(R.color.color_transparent);
        cameraSettingFlipTitle.setStatus(R.color.color_transparent, false);
        cameraSettingFlipTitle.setLeftButtonOnClickListener((v)->{
            finish();
        });
        cameraSettingFlipTitle.setTitle(getString(R.string.hs_imageFlip));
        imageUnFlipCB = findViewById(R.id.imageUnFlipCB);
        imageFlipCB = findViewById(R.id.imageFlipCB);
        resreshView();
    }

    private void resreshView() {
        // Leaves the checkboxes unchanged when there is no id or no cached camera settings.
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        if (deviceConfig.getCameraSettings() == null) {
            return;
        }
        int imageFlip = deviceConfig.getCameraSettings().getScreenFlipping();
        // Only 1 counts as flipped; 0 or any other value checks the normal row, so exactly one box
        // is ticked.
        if (imageFlip == 1) {
            imageFlipCB.setChecked(true);
            imageUnFlipCB.setChecked(false);
        } else {
            imageFlipCB.setChecked(false);
            imageUnFlipCB.setChecked(true);
        }
    }

    private void refreshPlay() {
        // Each call posts its own start 300 ms later; onPause removes any that are still pending.
        playHandler.postDelayed(() -> {
            if (hsLivePlayer != null) {
                hsLivePlayer.startLive();
            }
        }, 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPlay();
    }


    /**
     * Landscape fills the screen height. Portrait keeps full width and sets height to screenWidth
     * * height / width, e.g. 1080 * 9 / 16 = 9720 / 16 = 607 by integer division. Multiplying
     * first keeps 9 / 16 from truncating to 0.
     */
    private void resizePlayViewContainer(View targetView, int width, int height) {
        ViewGroup.LayoutParams originalLayoutParams = targetView.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            originalLayoutParams.height = screenHeight;
            originalLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            originalLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            originalLayoutParams.height = screenWidth * height / width;
        }
        targetView.setLayoutParams(originalLayoutParams);
        LogUtils.d(targetView.hashCode() + " 重置View尺寸 -> " + originalLayoutParams.width + ":" + originalLayoutParams.height);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on pause, also while still opening; playback restarts from onResume through
        // refreshPlay.
        playHandler.removeCallbacksAndMessages(null);
        if (hsLivePlayer != null) {
            hsLivePlayer.stopLive();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hsLivePlayer != null) {
            // Stops the player only if it is still playing, then always releases it.
            if (hsLivePlayer.isPlaying()) {
                hsLivePlayer.stopLive();
            }
            hsLivePlayer.release();
        }
    }
}
