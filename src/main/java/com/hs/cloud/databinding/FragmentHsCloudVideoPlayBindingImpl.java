/*
 * Keeps the cloud video playback screen's views in step with an HsCloudVideoViewModel and with its
 * LiveData list of HsCloudVideoListItem entries. The constructor takes the views found in the
 * inflated layout, clears their tags and calls invalidateAll, so the first binding pass reads
 * everything. Change notifications arrive through onFieldChange, which only sets bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock, reads just
 * the view model values the bits call for, derives drawables, visibilities, texts and
 * clickability, and writes them to the views. The shared state is mViewModel plus the two
 * dirty-flag words, which are guarded by synchronized(this).
 */
package com.hs.cloud.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.hs.cloud.BR;
import com.hs.cloud.R;

public class FragmentHsCloudVideoPlayBindingImpl extends FragmentHsCloudVideoPlayBinding {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression go to array slots 22 to 33. mapBindings
        // fills a 34-slot array, and the private constructor casts each slot to its view type, so
        // a slot number changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.floatLayout, 22);
        sViewsWithIds.put(R.id.mainPlayView, 23);
        sViewsWithIds.put(R.id.subPlayView, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
        sViewsWithIds.put(R.id.llSnapshotTips, 26);
        sViewsWithIds.put(R.id.ivSnapshot, 27);
        sViewsWithIds.put(R.id.tvSnapshotTips, 28);
        sViewsWithIds.put(R.id.tvViewSnapshot, 29);
        sViewsWithIds.put(R.id.ivCloseSnapshotTips, 30);
        sViewsWithIds.put(R.id.cvRecordTime, 31);
        sViewsWithIds.put(R.id.tvRecordTime, 32);
        sViewsWithIds.put(R.id.snap_shot_btn, 33);
    }
    /**
     * The root ConstraintLayout from slot 0 is held here, because the base class only keeps fields
     * for the named child views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Finds every view of the inflated root in one walk and hands the resulting array to the
     * private constructor.
     */
    public FragmentHsCloudVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentHsCloudVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the video list
        // LiveData and slot 1 for the view model, matching the cases in onFieldChange. Slots 0 to
        // 21 hold views located through binding tags, and 22 to 33 hold the views located by id
        // above.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (com.hs.smart.view.FloatLayout2) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.SeekBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Chronometer) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // These tags were only needed to locate the bound views while mapping, so they are cleared
        // once each view is stored in its field.
        this.btnBackPlay.setTag(null);
        this.btnDownloadFullScreen.setTag(null);
        this.btnExpandPreview.setTag(null);
        this.btnNextMedia.setTag(null);
        this.btnPlayFullScreen.setTag(null);
        this.btnPreMedia.setTag(null);
        this.fillView2.setTag(null);
        this.fillViewFullScreen.setTag(null);
        this.fullScreenBtn.setTag(null);
        this.ivFullScreenBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optContainer.setTag(null);
        this.playBtnBackground.setTag(null);
        this.recordBtn.setTag(null);
        this.seekBar.setTag(null);
        this.speedBtn.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvDownload.setTag(null);
        this.tvPlayProgress.setTag(null);
        this.tvSeekProgress.setTag(null);
        this.voiceBtn.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views get their values even
        // before setViewModel is called. With a null view model every read falls back to false, 0
        // or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 means "rebind all". Each mask that tests the incoming property bits
                // includes it, so this single bit makes every such block run. The second word is
                // cleared because its bits are only set during a pass.
                mDirtyFlags = 0x10000L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either word has any bit set. executeBindings zeroes both
        // words together at the start of a pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable id is accepted. Any other id is ignored and false is
            // returned.
            if (BR.viewModel == variableId) {
                setViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel) {
        // Registers slot 1 on the new view model before storing it, so property notifications
        // raised by that object reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the view model object itself was replaced. Every property mask in
            // executeBindings includes 0x2, so all view model reads are redone on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: 0 is the video list LiveData and 1 is the view
        // model. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMOriginalMessageListMD((androidx.lifecycle.MutableLiveData<java.util.List<com.hs.smart.bean.response.HsCloudVideoListItem>>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMOriginalMessageListMD(androidx.lifecycle.MutableLiveData<java.util.List<com.hs.smart.bean.response.HsCloudVideoListItem>> ViewModelMOriginalMessageListMD, int fieldId) {
        // A LiveData change arrives with the _all field id, so any new list value sets bit 0x1 and
        // forces the next-button state to be recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns each bindable property id into one dirty bit: 0x4 fullScreen, 0x8
     * mShowFullScreenOptView, 0x10 seekBarTouching, 0x20 playingStatus, 0x40 audioEnable, 0x80
     * playLiveNormalSpeed, 0x100 recordingStatus, 0x200 showSmallPreview, 0x400 speed, 0x800
     * seekingPositionDes, 0x1000 durationDes, 0x2000 currentLandscape, 0x4000 currentPositionDes
     * and 0x8000 mCurrentPlayingPosition. Ids without a bit return false.
     */
    private boolean onChangeViewModel(com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mShowFullScreenOptView) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.seekBarTouching) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.playingStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.audioEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playLiveNormalSpeed) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.recordingStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showSmallPreview) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.speed) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.seekingPositionDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.durationDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.currentLandscape) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.currentPositionDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentPlayingPosition) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // The flags are copied and zeroed under the lock before any view model read. A
        // notification that lands during this pass therefore sets fresh bits and triggers another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        com.hs.cloud.cloudvideo.HsCloudVideoViewModel viewModel = mViewModel;
        float viewModelSpeed = 0f;
        boolean viewModelCurrentLandscape = false;
        boolean viewModelFullScreen = false;
        boolean notFullScreen = false;
        int viewModelPlayingStatus = 0;
        boolean isPlaying = false;
        boolean viewModelAudioEnable = false;
        boolean viewModelMShowFullScreenOptView = false;
        boolean notShowFullScreenOptView = false;
        int seekProgressVisibility = 0;
        int fullScreenOnlyVisibility = 0;
        java.lang.String seekProgressText = null;
        java.lang.String viewModelMDeviceGetDeviceName = null;
        int backPlayVisibility = 0;
        Drawable nextMediaDrawable = null;
        boolean nextMediaClickable = false;
        int normalScreenOnlyVisibility = 0;
        Drawable fullScreenBtnDrawable = null;
        boolean preMediaClickable = false;
        Drawable preMediaDrawable = null;
        Drawable recordBtnDrawable = null;
        java.lang.String viewModelDurationDes = null;
        boolean viewModelSeekBarTouching = false;

        // 0x1ffff covers the 17 bits set from outside this method. Higher bits are only added to
        // the local copy below, to record which branch a condition took, so that later blocks know
        // which extra values to read.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // 0x18003 combines rebind-all, mCurrentPlayingPosition, the view model and the list.
            // For example, a new list value sets only 0x1 and runs this block without running the
            // other property blocks.
            if ((dirtyFlags & 0x18003L) != 0) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.hs.smart.bean.response.HsCloudVideoListItem>> viewModelMOriginalMessageListMD = null;
                int viewModelMCurrentPlayingPosition = 0;
                if (viewModel != null) {
                    // read viewModel.mOriginalMessageListMD
                    viewModelMOriginalMessageListMD = viewModel.getMOriginalMessageListMD();
                    // read viewModel.mCurrentPlayingPosition
                    viewModelMCurrentPlayingPosition = viewModel.getMCurrentPlayingPosition();
                }
                updateLiveDataRegistration(0, viewModelMOriginalMessageListMD);
                java.util.List<com.hs.smart.bean.response.HsCloudVideoListItem> messageList = null;
                if (viewModelMOriginalMessageListMD != null) {
                    messageList = viewModelMOriginalMessageListMD.getValue();
                }
                // the last item of the list has no next media
                boolean isLastItem = viewModelMCurrentPlayingPosition == (messageList != null ? messageList.size() : 0) - 1;
                if ((dirtyFlags & 0x18003L) != 0) {
                    dirtyFlags |= isLastItem ? 0x10400000000L : 0x8200000000L;
                }
                nextMediaClickable = !isLastItem;
                if (isLastItem) {
                    nextMediaDrawable = AppCompatResources.getDrawable(btnNextMedia.getContext(), R.drawable.ic_next_media_disable);
                } else {
                    nextMediaDrawable = AppCompatResources.getDrawable(btnNextMedia.getContext(), R.drawable.ic_next_media_enable);
                }

                // The previous button depends only on the position, so it is skipped when just the
                // list (0x1) changed. Position 0 disables it.
                if ((dirtyFlags & 0x18002L) != 0) {
                    // the first item of the list has no previous media
                    boolean isFirstItem = viewModelMCurrentPlayingPosition == 0;
                    if ((dirtyFlags & 0x18002L) != 0) {
                        dirtyFlags |= isFirstItem ? 0x10100000L : 0x8080000L;
                    }
                    if (isFirstItem) {
                        preMediaDrawable = AppCompatResources.getDrawable(btnPreMedia.getContext(), R.drawable.ic_pre_media_disable);
                    } else {
                        preMediaDrawable = AppCompatResources.getDrawable(btnPreMedia.getContext(), R.drawable.ic_pre_media_enable);
                    }
                    preMediaClickable = !isFirstItem;
                }
            }

            // Recording status switches the record button between its recording icon and its idle
            // icon.
            if ((dirtyFlags & 0x10102L) != 0) {
                boolean viewModelRecordingStatus = false;
                if (viewModel != null) {
                    // read viewModel.recordingStatus
                    viewModelRecordingStatus = viewModel.getRecordingStatus();
                }
                if ((dirtyFlags & 0x10102L) != 0) {
                    dirtyFlags |= viewModelRecordingStatus ? 0x400000000000000L : 0x200000000000000L;
                }
                if (viewModelRecordingStatus) {
                    recordBtnDrawable = AppCompatResources.getDrawable(recordBtn.getContext(), R.drawable.ic_recording_video);
                } else {
                    recordBtnDrawable = AppCompatResources.getDrawable(recordBtn.getContext(), R.drawable.ic_record_video);
                }
            }

            if ((dirtyFlags & 0x11802L) != 0) {
                java.lang.String viewModelSeekingPositionDes = null;
                if (viewModel != null) {
                    // read viewModel.durationDes
                    viewModelDurationDes = viewModel.getDurationDes();
                    // read viewModel.seekingPositionDes
                    viewModelSeekingPositionDes = viewModel.getSeekingPositionDes();
                }
                // read ((viewModel.seekingPositionDes) + ("/")) + (viewModel.durationDes)
                seekProgressText = ((viewModelSeekingPositionDes) + ("/")) + (viewModelDurationDes);
            }

            // Speed is only read when a view model exists; otherwise 0f is passed to the speed
            // button.
            if ((dirtyFlags & 0x10402L) != 0 && viewModel != null) {
                // read viewModel.speed
                viewModelSpeed = viewModel.getSpeed();
            }

            if ((dirtyFlags & 0x10002L) != 0) {
                com.hs.smart.bean.device.HsDevice viewModelMDevice = null;
                if (viewModel != null) {
                    // read viewModel.mDevice
                    viewModelMDevice = viewModel.getMDevice();
                }
                // read viewModel.mDevice.deviceName
                viewModelMDeviceGetDeviceName = (viewModelMDevice != null) ? viewModelMDevice.getDeviceName() : null;
            }

            // currentLandscape, durationDes and currentPositionDes all share this mask because
            // they all feed the play progress label. The branch bit 0x400000 set below is what
            // makes that label's text get built further down.
            if ((dirtyFlags & 0x17002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentLandscape
                    viewModelCurrentLandscape = viewModel.getCurrentLandscape();
                }
                if ((dirtyFlags & 0x17002L) != 0) {
                    if (viewModelCurrentLandscape) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }

            // seekBarTouching shows the seek position label while the user drags the bar. The
            // branch bits are set here and again in two later blocks that may read the value on
            // other paths.
            if ((dirtyFlags & 0x10012L) != 0) {
                if (viewModel != null) {
                    // read viewModel.seekBarTouching
                    viewModelSeekBarTouching = viewModel.getSeekBarTouching();
                }
                if ((dirtyFlags & 0x10012L) != 0) {
                    if (viewModelSeekBarTouching) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                // read viewModel.seekBarTouching ? View.VISIBLE : View.GONE
                seekProgressVisibility = ((viewModelSeekBarTouching) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x1020e gathers every property whose output depends on fullScreen: fullScreen itself
            // (0x4), the full screen option view (0x8) and showSmallPreview (0x200).
            if ((dirtyFlags & 0x1020eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.fullScreen
                    viewModelFullScreen = viewModel.getFullScreen();
                }
                if ((dirtyFlags & 0x10006L) != 0) {
                    // The normal-screen set of bits includes 0x800000, which triggers the
                    // isMessage read below. The full-screen set does not include it, because the
                    // media switch buttons are hidden in full screen whatever isMessage returns.
                    dirtyFlags |= viewModelFullScreen ? 0x4000400005000000L : 0x2000200002800000L;
                }
                if ((dirtyFlags & 0x1000eL) != 0) {
                    // In full screen, bit 0x10000000000000 asks a later block to read
                    // mShowFullScreenOptView, which decides whether the full screen info views
                    // show.
                    dirtyFlags |= viewModelFullScreen ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x10006L) != 0) {
                    // Full screen shows the vertical screen icon, and normal screen shows the full
                    // screen icon. The two visibilities are exact opposites and are used for views
                    // that belong to only one mode.
                    fullScreenBtnDrawable = AppCompatResources.getDrawable(fullScreenBtn.getContext(),
                            viewModelFullScreen ? R.drawable.ic_vertical_screen : R.drawable.ic_full_screen);
                    // read viewModel.fullScreen ? View.GONE : View.VISIBLE
                    normalScreenOnlyVisibility = ((viewModelFullScreen) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.fullScreen ? View.VISIBLE : View.GONE
                    fullScreenOnlyVisibility = ((viewModelFullScreen) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x10206L) != 0) {
                    // read !viewModel.fullScreen
                    notFullScreen = !viewModelFullScreen;
                    if ((dirtyFlags & 0x10206L) != 0) {
                        // In full screen, 0x800000000000000 is set so that showSmallPreview is
                        // read for the expand preview button. In normal screen that button is
                        // GONE, so the value is not read.
                        dirtyFlags |= notFullScreen ? 0x1000000000000000L : 0x800000000000000L;
                    }
                    boolean fullScreenDirty = (dirtyFlags & 0x10006L) != 0;
                    if (fullScreenDirty) {
                        dirtyFlags2 |= notFullScreen ? 0x10L : 0x8L;
                    }
                    // This value is only written to the view when 0x10006 is set, which is the
                    // same test as fullScreenDirty. The back play button therefore ends up GONE in
                    // normal screen and VISIBLE in full screen.
                    backPlayVisibility = (fullScreenDirty && notFullScreen) ? (View.GONE) : (View.VISIBLE);
                }
            }

            if ((dirtyFlags & 0x10022L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playingStatus
                    viewModelPlayingStatus = viewModel.getPlayingStatus();
                }
                // read viewModel.playingStatus == 1
                isPlaying = viewModelPlayingStatus == 1;
                if ((dirtyFlags & 0x10022L) != 0) {
                    if (isPlaying) {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags2 |= 0x1L;
                    }
                    else {
                            dirtyFlags |= 0x8000020000000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x100c2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.audioEnable
                    viewModelAudioEnable = viewModel.getAudioEnable();
                }
                if ((dirtyFlags & 0x100c2L) != 0) {
                    // Bit 0x1000000000 is set only when audio is enabled, and it makes
                    // playLiveNormalSpeed get read. When audio is off, the voice icon is off
                    // regardless of speed.
                    dirtyFlags |= viewModelAudioEnable ? 0x1000000000L : 0x800000000L;
                }
            }

            if ((dirtyFlags & 0x1001aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.mShowFullScreenOptView
                    viewModelMShowFullScreenOptView = viewModel.getMShowFullScreenOptView();
                }
                // The flag and its negation each set a branch bit: 0x40000 or 0x20000 here, and
                // 0x20 or 0x40 in the second word. This lets seekBarTouching be read later on
                // whichever path needs it.
                if ((dirtyFlags & 0x1001aL) != 0) {
                    if (viewModelMShowFullScreenOptView) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read !viewModel.mShowFullScreenOptView
                notShowFullScreenOptView = !viewModelMShowFullScreenOptView;
                if ((dirtyFlags & 0x1001aL) != 0) {
                    dirtyFlags2 |= notShowFullScreenOptView ? 0x40L : 0x20L;
                }
            }
        }

        boolean viewModelIsMessage = false;
        // isMessage is read only when bit 0x800000 was set, which happens in normal screen.
        // Otherwise it stays false.
        if ((dirtyFlags & 0x800000L) != 0 && viewModel != null) {
            // read viewModel.isMessage()
            viewModelIsMessage = viewModel.isMessage();
        }

        java.lang.String playProgressText = null;
        // Bit 0x400000 is set only in landscape, so this text is built from currentPositionDes and
        // durationDes only then. As with the seek label, a missing part reads "null".
        if ((dirtyFlags & 0x400000L) != 0) {
            java.lang.String viewModelCurrentPositionDes = null;
            if (viewModel != null) {
                // read viewModel.durationDes
                viewModelDurationDes = viewModel.getDurationDes();
                // read viewModel.currentPositionDes
                viewModelCurrentPositionDes = viewModel.getCurrentPositionDes();
            }
            // read ((viewModel.currentPositionDes) + ("/")) + (viewModel.durationDes)
            playProgressText = ((viewModelCurrentPositionDes) + ("/")) + (viewModelDurationDes);
        }

        Drawable playFullScreenIdleDrawable = null;
        Drawable playBgDrawable = null;
        // This block is reached only when the status is not 1. Status 0 picks the play icons, and
        // any other value, for example 2, picks the replay icons.
        if ((dirtyFlags & 0x8000020000000000L) != 0) {
            // read viewModel.playingStatus == 0
            boolean isIdle = viewModelPlayingStatus == 0;
            if ((dirtyFlags & 0x8000000000000000L) != 0) {
                dirtyFlags |= isIdle ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                dirtyFlags |= isIdle ? 0x100000000000000L : 0x80000000000000L;
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0) {
                playFullScreenIdleDrawable = AppCompatResources.getDrawable(btnPlayFullScreen.getContext(),
                        isIdle ? R.drawable.ic_play_white : R.drawable.ic_replay_2);
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                if (isIdle) {
                    playBgDrawable = AppCompatResources.getDrawable(playBtnBackground.getContext(), R.drawable.ic_cloud_play);
                } else {
                    playBgDrawable = AppCompatResources.getDrawable(playBtnBackground.getContext(), R.drawable.ic_cloud_replay);
                }
            }
        }

        // Bit 0x20 of the second word means the full screen option view is shown. The option
        // container then depends on seekBarTouching, so the value is read here even when only 0x8
        // changed and the earlier seek block was skipped.
        if ((dirtyFlags2 & 0x20L) != 0) {
            if (viewModel != null) {
                // read viewModel.seekBarTouching
                viewModelSeekBarTouching = viewModel.getSeekBarTouching();
            }
            if ((dirtyFlags & 0x10012L) != 0) {
                if (viewModelSeekBarTouching) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
        }

        int smallPreviewVisibility = 0;
        // This runs only in full screen. A visible small preview makes the expand button
        // INVISIBLE; otherwise the button is VISIBLE.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            boolean viewModelShowSmallPreview = false;
            if (viewModel != null) {
                // read viewModel.showSmallPreview
                viewModelShowSmallPreview = viewModel.getShowSmallPreview();
            }
            if ((dirtyFlags & 0x800000000000000L) != 0) {
                dirtyFlags |= viewModelShowSmallPreview ? 0x1000000000000L : 0x800000000000L;
            }
            // read viewModel.showSmallPreview ? View.INVISIBLE : View.VISIBLE
            smallPreviewVisibility = ((viewModelShowSmallPreview) ? (View.INVISIBLE) : (View.VISIBLE));
        }

        // When only fullScreen changed, the option view block above was skipped. This read
        // supplies mShowFullScreenOptView for the full screen info visibility.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.mShowFullScreenOptView
                viewModelMShowFullScreenOptView = viewModel.getMShowFullScreenOptView();
            }
            if ((dirtyFlags & 0x1001aL) != 0) {
                if (viewModelMShowFullScreenOptView) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        boolean viewModelPlayLiveNormalSpeed = false;
        // Read only when audio is enabled; otherwise it stays false.
        if ((dirtyFlags & 0x1000000000L) != 0 && viewModel != null) {
            // read viewModel.playLiveNormalSpeed
            viewModelPlayLiveNormalSpeed = viewModel.getPlayLiveNormalSpeed();
        }

        // In portrait the label is emptied, and in landscape it keeps the text built above. When
        // none of its inputs changed it is null, but it is also not written to the view.
        if ((dirtyFlags & 0x17002L) != 0) {
            // the play progress text is only shown in landscape
            if (!viewModelCurrentLandscape) {
                playProgressText = "";
            }
        } else {
            playProgressText = null;
        }

        int mediaSwitchVisibility = 0;
        if ((dirtyFlags & 0x10006L) != 0) {
            // The previous and next buttons are GONE in full screen, and also when isMessage
            // returned true.
            boolean hideMediaSwitch = viewModelFullScreen || viewModelIsMessage;
            if ((dirtyFlags & 0x10006L) != 0) {
                dirtyFlags |= hideMediaSwitch ? 0x4000000000L : 0x2000000000L;
            }
            mediaSwitchVisibility = hideMediaSwitch ? (View.GONE) : (View.VISIBLE);
        }

        Drawable voiceBtnDrawable = null;
        if ((dirtyFlags & 0x100c2L) != 0) {
            // read viewModel.audioEnable && viewModel.playLiveNormalSpeed
            boolean audioOn = viewModelAudioEnable && viewModelPlayLiveNormalSpeed;
            if ((dirtyFlags & 0x100c2L) != 0) {
                dirtyFlags |= audioOn ? 0x40000000000000L : 0x20000000000000L;
            }
            if (audioOn) {
                voiceBtnDrawable = AppCompatResources.getDrawable(voiceBtn.getContext(), R.drawable.ic_audio_on);
            } else {
                voiceBtnDrawable = AppCompatResources.getDrawable(voiceBtn.getContext(), R.drawable.ic_audio_off);
            }
        }

        Drawable playFullScreenDrawable = null;
        // While playing, the normal screen background shows the stop icon and the full screen
        // button shows the pause icon. Otherwise both keep the play or replay icons picked from
        // the status above.
        if ((dirtyFlags & 0x10022L) != 0) {
            if (isPlaying) {
                playBgDrawable = AppCompatResources.getDrawable(playBtnBackground.getContext(), R.drawable.ic_cloud_stop);
            }
            if (isPlaying) {
                playFullScreenDrawable = AppCompatResources.getDrawable(btnPlayFullScreen.getContext(), R.drawable.ic_pause_white);
            } else {
                playFullScreenDrawable = playFullScreenIdleDrawable;
            }
        } else {
            playBgDrawable = null;
        }

        // full screen info is only visible while the full screen options are shown
        int fullScreenInfoVisibility = 0;
        // The value starts as 0, which is View.VISIBLE. It becomes GONE in normal screen, and also
        // in full screen while the option view is hidden.
        if ((dirtyFlags & 0x1000eL) != 0 && (viewModelFullScreen ? !viewModelMShowFullScreenOptView : true)) {
            fullScreenInfoVisibility = View.GONE;
        }

        int expandPreviewVisibility = 0;
        if ((dirtyFlags & 0x10206L) != 0) {
            // In normal screen the expand button is GONE; in full screen it follows
            // smallPreviewVisibility.
            expandPreviewVisibility = notFullScreen ? (View.GONE) : (smallPreviewVisibility);
        }

        int optContainerVisibility = 0;
        if ((dirtyFlags & 0x1001aL) != 0) {
            // The option container turns INVISIBLE, keeping its layout space, when the option view
            // is off or while the seek bar is being dragged.
            boolean hideOptContainer = notShowFullScreenOptView || viewModelSeekBarTouching;
            if ((dirtyFlags & 0x1001aL) != 0) {
                dirtyFlags |= hideOptContainer ? 0x100000000000L : 0x80000000000L;
            }
            optContainerVisibility = hideOptContainer ? (View.INVISIBLE) : (View.VISIBLE);
        }

        // Bit 0x20000 means the option view is hidden. The seek bar then depends on
        // seekBarTouching, so the value is read here on that path.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                // read viewModel.seekBarTouching
                viewModelSeekBarTouching = viewModel.getSeekBarTouching();
            }
            if ((dirtyFlags & 0x10012L) != 0) {
                if (viewModelSeekBarTouching) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
        }

        int seekBarVisibility = 0;
        if ((dirtyFlags & 0x1001aL) != 0) {
            // The seek bar is visible when the option view is shown or while the bar is being
            // dragged. For example, option view hidden and not touching gives INVISIBLE.
            boolean showSeekBar = viewModelMShowFullScreenOptView || viewModelSeekBarTouching;
            if ((dirtyFlags & 0x1001aL) != 0) {
                dirtyFlags |= showSeekBar ? 0x100000000L : 0x80000000L;
            }
            seekBarVisibility = showSeekBar ? (View.VISIBLE) : (View.INVISIBLE);
        }

        // batch finished
        if ((dirtyFlags & 0x10006L) != 0) {
            // Each group of view writes is guarded by the same mask its values were computed
            // under, so a view is touched only when one of its inputs changed or a full rebind is
            // running.
            this.btnBackPlay.setVisibility(backPlayVisibility);
            this.btnNextMedia.setVisibility(mediaSwitchVisibility);
            this.btnPlayFullScreen.setVisibility(fullScreenOnlyVisibility);
            this.btnPreMedia.setVisibility(mediaSwitchVisibility);
            this.fillView2.setVisibility(fullScreenOnlyVisibility);
            this.fillViewFullScreen.setVisibility(fullScreenOnlyVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.fullScreenBtn, fullScreenBtnDrawable);
            this.ivFullScreenBack.setVisibility(fullScreenOnlyVisibility);
            this.playBtnBackground.setVisibility(normalScreenOnlyVisibility);
            this.tvDelete.setVisibility(normalScreenOnlyVisibility);
            this.tvDownload.setVisibility(normalScreenOnlyVisibility);
        }
        // The device name, the progress label and the full screen download button share the full
        // screen info visibility.
        if ((dirtyFlags & 0x1000eL) != 0) {
            this.btnDownloadFullScreen.setVisibility(fullScreenInfoVisibility);
            this.tvDeviceName.setVisibility(fullScreenInfoVisibility);
            this.tvPlayProgress.setVisibility(fullScreenInfoVisibility);
        }
        if ((dirtyFlags & 0x10206L) != 0) {
            this.btnExpandPreview.setVisibility(expandPreviewVisibility);
        }
        // Clickability and icon are written together, so a next button drawn as disabled also
        // ignores taps.
        if ((dirtyFlags & 0x18003L) != 0) {
            this.btnNextMedia.setClickable(nextMediaClickable);
            ImageViewBindingAdapter.setImageDrawable(this.btnNextMedia, nextMediaDrawable);
        }
        // Both play buttons are updated together, because both icons are derived from
        // playingStatus.
        if ((dirtyFlags & 0x10022L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPlayFullScreen, playFullScreenDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.playBtnBackground, playBgDrawable);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.btnPreMedia.setClickable(preMediaClickable);
            ImageViewBindingAdapter.setImageDrawable(this.btnPreMedia, preMediaDrawable);
        }
        if ((dirtyFlags & 0x1001aL) != 0) {
            this.optContainer.setVisibility(optContainerVisibility);
            this.seekBar.setVisibility(seekBarVisibility);
        }
        if ((dirtyFlags & 0x10102L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.recordBtn, recordBtnDrawable);
        }
        // Hands the float speed to the shared setSpeed adapter for the speed button.
        if ((dirtyFlags & 0x10402L) != 0) {
            com.hs.smart.adapter.HsCommonBindAdapterKt.setSpeed(this.speedBtn, viewModelSpeed);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, viewModelMDeviceGetDeviceName);
        }
        // The progress label is written whenever landscape, duration or current position changed,
        // including the empty text used in portrait.
        if ((dirtyFlags & 0x17002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayProgress, playProgressText);
        }
        if ((dirtyFlags & 0x11802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeekProgress, seekProgressText);
        }
        // The seek label's visibility is written apart from its text because the two depend on
        // different bits.
        if ((dirtyFlags & 0x10012L) != 0) {
            this.tvSeekProgress.setVisibility(seekProgressVisibility);
        }
        if ((dirtyFlags & 0x100c2L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.voiceBtn, voiceBtnDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with all bits set. Java runs these initializers before the constructor
     * body, so the constructor's invalidateAll replaces them with only bit 0x10000 before any
     * binding pass reads them.
     */
    private  long mDirtyFlags2 = 0xffffffffffffffffL;
}
