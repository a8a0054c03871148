/*
 * Lets the user pick the grid cells over each camera lens's live video where detection for one
 * message push type applies, then sends that selection for saving. onCreate takes the device and
 * channel from the launch extras. It builds one live player, or two for a device with more than
 * one lens, and loads the stored grid size and cells from the device config cache into one or two
 * DetectingAreaGridViews. mCamLens, set while loading, decides which grids must be non-empty and
 * which go into the map that commitAreaConfig hands to IntelligentDetectionModel.setArea. The save
 * result comes back through an observed value that closes the progress dialog and shows a toast.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.IntelligentDetection;
import com.hs.smart.iotplayers.enums.LongSePlayState;
import com.hs.smart.iotplayers.player.HsLivePlayer;
import com.hs.smart.iotplayers.player.interfaces.ILongSeLiveCallback;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.view.CustomNestedScrollView;
import com.xc.sv360.devicesetting.view.DetectingAreaGridView;
import com.xc.sv360.devicesetting.viewmodel.IntelligentDetectionModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetectionAreaActivity extends BaseActivity {
    @Autowired
    public String deviceId;

    @Autowired
    public int deviceChannel = -1;

    @Autowired
    public int index;

    /**
     * Chooses which IntelligentDetection entry's camera configs are loaded and is passed to
     * setArea when saving.
     */
    @Autowired
    public int messagePushType;

    @Autowired
    public IntelligentDetection.CameraConfig config;

    private ImageView selectAll;
    private ImageView selectAll2;

    private RelativeLayout cameraFirst;
    private RelativeLayout cameraSecond;

    private ImageView clearAll;
    private ImageView clearAll2;
    private TextView subPlayViewTile;

    private BaseLongSePlayerView mainPlayerView;
    private BaseLongSePlayerView subPlayerView;
    private LinearLayout secondCameraCtrl;
    private TitleView titleView;
    private TextView detectionAreaCameraTypeTv;
    private DetectingAreaGridView detectionAreaRecyclerView1;
    private DetectingAreaGridView detectionAreaRecyclerView2;
    private IntelligentDetectionModel detectionModel;

    private ImageView mainCenterIV;
    private ProgressBar mainCenterBar;
    private TextView mainCenterText;

    private ImageView subCenterIV;
    private ProgressBar subCenterBar;
    private TextView subCenterText;
    private HsLivePlayer mainPlayer;
    private HsLivePlayer subPlayer;
    /**
     * Number of camera configs found for messagePushType by showDefaultAreaConfig; stays 0 when
     * none match, and then saving checks no grid and sends an empty map.
     */
    private int mCamLens = 0;
    private TextView entireAreaTip;
    /**
     * Main-thread handler for the delayed start posted in onResume; onPause removes whatever it
     * still holds.
     */
    private final Handler playHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deviceId and deviceChannel are read below, since it fills the @Autowired
        // fields from the Intent extras.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_detection_area);
        setStatusBarTextColor(true);
        mainPlayerView = findViewById(R.id.detectionAreaPlayer);
        subPlayerView = findViewById(R.id.detectionAreaPlayer2);
        titleView = findViewById(R.id.detectionAreaTitle);
        selectAll = findViewById(R.id.detectionAreaSelectAll);
        clearAll = findViewById(R.id.detectionAreaSelectClear);
        selectAll2 = findViewById(R.id.detectionAreaSelectAll2);
        clearAll2 = findViewById(R.id.detectionAreaSelectClear2);
        cameraFirst = findViewById(R.id.cameraFirst);
        cameraSecond = findViewById(R.id.cameraSecond);
        subPlayViewTile = findViewById(R.id.subPlayViewTile);
        secondCameraCtrl = findViewById(R.id.cameraSecondButton);
        CustomNestedScrollView detectionAreaScrollView = findViewById(R.id.detectionAreaScrollView);
        detectionAreaCameraTypeTv = findViewById(R.id.detectionAreaCameraTypeTv);
        detectionAreaRecyclerView1 = findViewById(R.id.detectionAreaRecyclerView1);
        detectionAreaRecyclerView2 = findViewById(R.id.detectionAreaRecyclerView2);


        //播放器相关
        mainCenterIV = findViewById(R.id.ivCenterMain);
        mainCenterBar = findViewById(R.id.progressBarMain);
        mainCenterText = findViewById(R.id.tvCenterMain);
        entireAreaTip = findViewById(R.id.entireAreaTip);

        subCenterIV = findViewById(R.id.ivCenterSub);
        subCenterBar = findViewById(R.id.progressBarSub);
        subCenterText = findViewById(R.id.tvCenterSub);

        detectionAreaRecyclerView1.setCustomNestedScrollView(detectionAreaScrollView);
        detectionAreaRecyclerView2.setCustomNestedScrollView(detectionAreaScrollView);
        detectionModel = new ViewModelProvider(this).get(IntelligentDetectionModel.class);
        // The view model gets the id, the cached config and the cached HsDevice for this channel
        // before any save can be triggered.
        detectionModel.setMDeviceId(deviceId);
        detectionModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        detectionModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        titleView.setTitle(getResources().getString(R.string.hs_Area));
        titleView.setTitleRightText(getResources().getString(R.string.hs_common_save));
        if (detectionModel.getMHsDevice() != null && detectionModel.getMHsDevice().getLensSize() > 2) {//多镜头，显示‘此区域将覆盖所有区域’
            entireAreaTip.setVisibility(View.VISIBLE);
        }
        initPlayer();
        initViewClickListener();
        // Sets the grid sizes, the stored cells and mCamLens; no click can reach the save handler
        // before onCreate returns, so it may run after the listeners are set.
        showDefaultAreaConfig();//显示默认数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getWidth() reads 0 until the view has been laid out, and this runs 500 ms after
        // onResume; players left null because the device was not cached are skipped.
        playHandler.postDelayed(() -> {
            if (mainPlayer != null) {
                mainPlayer.startLive();
            }
            if (subPlayer != null) {
                subPlayer.startLive();
            }
            int width = cameraFirst.getWidth();
            // 0.5625 is 9/16, giving a 16:9 box, e.g. a width of 1080 px gives (int) 607.5 = 607
            // px; both containers take the first one's width.
            int height = (int) (width * 0.5625f);
            //动态调整宽高
            cameraFirst.getLayoutParams().width = width;
            cameraSecond.getLayoutParams().width = width;
            cameraFirst.getLayoutParams().height = height;
            cameraSecond.getLayoutParams().height = height;
        }, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on pause, with a start still posted by onResume; onResume starts both again.
        playHandler.removeCallbacksAndMessages(null);
        if (mainPlayer != null) {
            mainPlayer.stopLive();
        }
        if (subPlayer != null) {
            subPlayer.stopLive();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are null when initPlayer found no cached device, and subPlayer also stays null
        // on a one-lens device, hence the checks.
        if (mainPlayer != null) {
            mainPlayer.release();
        }
        if (subPlayer != null) {
            subPlayer.release();
        }
    }

    private void initViewClickListener() {
        // The save result arrives here; null is ignored, which the reset at the end of this branch
        // relies on.
        detectionModel.getSetConfigMd().observe(this,(response)->{
            if (response != null) {
                dismissProgressDialog();
                if (response.getSuccess()){
                    toast(getResources().getString(R.string.hs_common_save_success));
                }else {
                    toast(response.getMsg());
                }
                // Setting the value back to null keeps a stored response from being toasted again
                // if it is delivered again, since null is skipped above.
                detectionModel.getSetConfigMd().postValue(null);
            }
        });
        titleView.setLeftButtonOnClickListener(v -> {
            finish();
        });
        titleView.setRightTextOnClickListener(v -> {
            // Checks only the grids that mCamLens says exist: one config checks grid 1, two or
            // more check grids 1 and 2. An empty one asks for confirmation instead of saving.
            if (mCamLens > 0 && detectionAreaRecyclerView1.isEmptySelection()) { //如果类型0的区域选择是空，直接提示保存
                showSaveTip();
            } else if (mCamLens > 1 && detectionAreaRecyclerView2.isEmptySelection()) {
                showSaveTip();
            } else {
                commitAreaConfig();
            }
        });
        // The select-all and clear buttons act on grid 1; those ending in 2 act on grid 2.
        selectAll.setOnClickListener(v -> {
            detectionAreaRecyclerView1.selectAll();
        });
        clearAll.setOnClickListener(v -> {
            detectionAreaRecyclerView1.clearAll();
        });
        selectAll2.setOnClickListener(v -> {
            detectionAreaRecyclerView2.selectAll();
        });
        clearAll2.setOnClickListener(v -> {
            detectionAreaRecyclerView2.clearAll();
        });
    }

    private void showSaveTip() {
        // The first callback does nothing and leaves the selection as it was; the second selects
        // every cell in each grid whose selection is empty, then saves.
        showDialog("", getString(R.string.hs_area_select_is_empty),
                getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm),
                true, true, false, true, (i1, i2) -> {

                }, (i1, i2) -> {
                    if (detectionAreaRecyclerView1.isEmptySelection()) {
                        detectionAreaRecyclerView1.selectAll();
                    }
                    if (detectionAreaRecyclerView2.isEmptySelection()) {
                        detectionAreaRecyclerView2.selectAll();
                    }
                    commitAreaConfig();
                });

    }

    //保存区域选择
    private void commitAreaConfig() {
        // Keys are lens indexes: 0 holds grid 1 when at least one config exists, 1 holds grid 2
        // when there are two or more, e.g. mCamLens 2 or 4 sends keys {0, 1} and mCamLens 1 sends
        // {0}.
        Map<Integer, int[]> map = new HashMap<>();
        if (mCamLens > 0) {//第一个镜头
            map.put(0, detectionAreaRecyclerView1.getSelectArea());
        }
        if (mCamLens == 4) {//多镜头
            map.put(1, detectionAreaRecyclerView2.getSelectArea());
        } else if (mCamLens > 1) {//双镜头
            map.put(1, detectionAreaRecyclerView2.getSelectArea());
        }
        // The setConfigMd observer closes this dialog when the result arrives.
        showProgressDialog();
        detectionModel.setArea(map,deviceId,messagePushType);
    }


    //初始化播放器
    private void initPlayer() {
        HsDevice device = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel);
        // Without a cached device no player is made, so both stay null and each later player call
        // checks for that.
        if (device == null) return;
        mainPlayer = new HsLivePlayer(device);
        mainPlayer.init(null, 1);
        mainPlayer.setPlayViewContainer(mainPlayerView);
        mainPlayerView.setIvCenter(mainCenterIV);
        mainPlayerView.setTvCenter(mainCenterText);
        mainPlayerView.setProgressBar(mainCenterBar);
        if (device.getLensSize() > 1) {//有多个镜头，需要显示子镜头区域选择
            subPlayViewTile.setVisibility(View.VISIBLE);
            cameraSecond.setVisibility(View.VISIBLE);
            secondCameraCtrl.setVisibility(View.VISIBLE);
            detectionAreaCameraTypeTv.setVisibility(View.VISIBLE);
            // The second lens plays through a clone of the device whose stream index is raised by
            // 1 for any lens count above one, e.g. stream 0 becomes 1. The playback type is copied
            // only when the capability and its recording types are both present.
            HsDevice subDevice = device.clone();
            if (device.getCapability() != null && device.getCapability().getSupportedRecordingTypes() != null) {
                subDevice.setPlaybackType(device.getCapability().getSupportedRecordingTypes());
            }
            if (device.getLensSize() == 4) {
                subDevice.setStreamIndex(subDevice.getStreamIndex() + 1);
            } else {
                subDevice.setStreamIndex(subDevice.getStreamIndex() + 1);
            }
            subPlayer = new HsLivePlayer(subDevice);
            subPlayer.init(null, 1);
            subPlayer.setPlayViewContainer(subPlayerView);
            subPlayerView.setIvCenter(subCenterIV);
            subPlayerView.setTvCenter(subCenterText);
            subPlayerView.setProgressBar(subCenterBar);
        }
        // Each grid is shown only while its own player reports ON_READY and is GONE in every other
        // state; runOnUiThread moves the visibility change onto the main thread whichever thread
        // reports the state.
        if (mainPlayer != null) {
            mainPlayer.setLongSeLiveCallback(new ILongSeLiveCallback() {
                @Override
                public void onPlayStateChange(@NonNull LongSePlayState longSePlayState) {
                    runOnUiThread(() -> {
                        detectionAreaRecyclerView1.setVisibility(longSePlayState == LongSePlayState.ON_READY ? View.VISIBLE : View.GONE);
                    });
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
        }

        if (subPlayer != null) {
            subPlayer.setLongSeLiveCallback(new ILongSeLiveCallback() {
                @Override
                public void onPlayStateChange(@NonNull LongSePlayState longSePlayState) {
                    runOnUiThread(() -> {
                        detectionAreaRecyclerView2.setVisibility(longSePlayState == LongSePlayState.ON_READY ? View.VISIBLE : View.GONE);
                    });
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
        }
    }

    /**
     * 显示默认的设备区域配置
     */
    private void showDefaultAreaConfig() {
        // Uses the first IntelligentDetection entry whose push type equals messagePushType and
        // returns after it. When none matches, or it has no camera configs, mCamLens stays 0 and
        // the grids keep their defaults.
        HsDeviceConfig config = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        List<IntelligentDetection> intelligentDetections = config.getIntelligentDetection();
        if (intelligentDetections == null || intelligentDetections.isEmpty()) {
            return;
        }
        for (IntelligentDetection item : intelligentDetections) {
            if (item.getMessagePushType() == messagePushType) {
                List<IntelligentDetection.CameraConfig> configs = item.getCameraConfig();
                if (configs == null || configs.isEmpty()) {
                    return;
                }
                mCamLens = configs.size();
                for (IntelligentDetection.CameraConfig cameraConfig : configs) {
                    // getAreaHightWidth holds "rows:columns", e.g. "4:6" gives 4 rows and 6
                    // columns. With no colon the 5x5 default stays. If parsing fails, values
                    // parsed before the failure are kept, so "4:x" gives 4 rows and 5 columns.
                    String[] areas = cameraConfig.getAreaHightWidth().split(":");
                    int rows = 5;
                    int columns = 5;
                    if (areas.length > 1) {
                        try {
                            rows = Integer.parseInt(areas[0]);
                            columns = Integer.parseInt(areas[1]);
                        } catch (Exception e) {
                        }
                    }
                    // Lens index 0 fills grid 1 and index 1 fills grid 2; configs with any other
                    // index still count in mCamLens but are not shown.
                    if (cameraConfig.getCamLensIndex() == 0) { //第一个镜头配置
                        detectionAreaRecyclerView1.setRowsCols(rows, columns);
                        detectionAreaRecyclerView1.setDefaultArea(cameraConfig.getDetectionArea());//选好的区域
                    } else if (cameraConfig.getCamLensIndex() == 1) {
                        detectionAreaRecyclerView2.setRowsCols(rows, columns);
                        detectionAreaRecyclerView2.setDefaultArea(cameraConfig.getDetectionArea());//选好的区域
                    }
                }
                return;
            }
        }

    }


}
