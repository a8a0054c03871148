/*
 * Connects a live-video screen layout to one device object and two observable view models, and
 * turns their values into view visibility, drawables and text. The view-model setters register
 * listeners and mark dirty bits, and the change callbacks mark one bit per observed property.
 * executeBindings takes those bits under a lock, derives each needed value in stages, then writes
 * only the views whose inputs changed. Three dirty-flag words, guarded by synchronizing on the
 * binding, are the shared state. The constructor maps the views, clears their tags and calls
 * invalidateAll before the first pass, so that pass writes every bound view.
 */
package com.mellaza.longsevideo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mellaza.longsevideo.BR;
import com.mellaza.longsevideo.R;
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel;
import com.mellaza.longsevideo.viewmodel.BaseLiveViewModel;
import com.hs.smart.adapter.HsCommonBindAdapterKt;
import com.hs.smart.bean.device.HsDevice;

/**
 * Fills the superclass view fields from the mapped slot array and keeps the bit bookkeeping that
 * decides which views each pass rewrites.
 */
public class FragmentHsLiveBindingImpl extends FragmentHsLiveBinding  {

    /**
     * Left null, so the view mapping handles no included layouts itself; the layerControl slot is
     * instead wrapped in its own binding by the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its fixed slot in the array that mapBindings fills; the private
     * constructor reads the slots back by these same numbers, so the two must agree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 27 to 83 in the bindings
        // array, after the bound views in slots 0 to 26 (slot 3 is unused).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatLayout, 27);
        sViewsWithIds.put(R.id.mainPlayView, 28);
        sViewsWithIds.put(R.id.btnLinkPoint, 29);
        sViewsWithIds.put(R.id.cvRecordTime, 30);
        sViewsWithIds.put(R.id.tvRecordTime, 31);
        sViewsWithIds.put(R.id.btnPtzLeft, 32);
        sViewsWithIds.put(R.id.btnPtzRight, 33);
        sViewsWithIds.put(R.id.btnPtzUp, 34);
        sViewsWithIds.put(R.id.btnPtzDown, 35);
        sViewsWithIds.put(R.id.tvPresetPointWindowTitle, 36);
        sViewsWithIds.put(R.id.ivClosePresetListContainer, 37);
        sViewsWithIds.put(R.id.rvPresetPoint, 38);
        sViewsWithIds.put(R.id.snap_shot_btn, 39);
        sViewsWithIds.put(R.id.full_screen_btn, 40);
        sViewsWithIds.put(R.id.llSnapshotTips, 41);
        sViewsWithIds.put(R.id.ivSnapshot, 42);
        sViewsWithIds.put(R.id.tvSnapshotTips, 43);
        sViewsWithIds.put(R.id.tvViewSnapshot, 44);
        sViewsWithIds.put(R.id.ivCloseSnapshotTips, 45);
        sViewsWithIds.put(R.id.linearLayout3, 46);
        sViewsWithIds.put(R.id.ivCenter, 47);
        sViewsWithIds.put(R.id.progressBar, 48);
        sViewsWithIds.put(R.id.tvCenter, 49);
        sViewsWithIds.put(R.id.btnText, 50);
        sViewsWithIds.put(R.id.liveStopTipLin, 51);
        sViewsWithIds.put(R.id.liveStopTip, 52);
        sViewsWithIds.put(R.id.liveKeepButton, 53);
        sViewsWithIds.put(R.id.ivBatteryLevel, 54);
        sViewsWithIds.put(R.id.iv4GSignalLevel, 55);
        sViewsWithIds.put(R.id.previousLens, 56);
        sViewsWithIds.put(R.id.nextLens, 57);
        sViewsWithIds.put(R.id.constraintLayout, 58);
        sViewsWithIds.put(R.id.liveServiceCar, 59);
        sViewsWithIds.put(R.id.liveFunctionButton, 60);
        sViewsWithIds.put(R.id.liveHelperView, 61);
        sViewsWithIds.put(R.id.liveInAlarmSecond, 62);
        sViewsWithIds.put(R.id.liveInAlarmSecondTv, 63);
        sViewsWithIds.put(R.id.intercomStartStatusView, 64);
        sViewsWithIds.put(R.id.intercomAnimView, 65);
        sViewsWithIds.put(R.id.emptyPresetTip, 66);
        sViewsWithIds.put(R.id.btnAddPtrList, 67);
        sViewsWithIds.put(R.id.listHelperView, 68);
        sViewsWithIds.put(R.id.ptzViewDialog, 69);
        sViewsWithIds.put(R.id.ivClosePtz, 70);
        sViewsWithIds.put(R.id.ptzViewPort, 71);
        sViewsWithIds.put(R.id.livePresetCall, 72);
        sViewsWithIds.put(R.id.keepWatchModeContainer, 73);
        sViewsWithIds.put(R.id.watchPositionView, 74);
        sViewsWithIds.put(R.id.watchTitle, 75);
        sViewsWithIds.put(R.id.ivCloseWatch, 76);
        sViewsWithIds.put(R.id.watchDesc, 77);
        sViewsWithIds.put(R.id.watchCardView, 78);
        sViewsWithIds.put(R.id.imageViewWatch, 79);
        sViewsWithIds.put(R.id.addWatchPosition, 80);
        sViewsWithIds.put(R.id.refreshWatchPosition, 81);
        sViewsWithIds.put(R.id.deleteWatchPosition, 82);
        // Slot 83 is the highest index, which is why the public constructor asks mapBindings for
        // 84 slots.
        sViewsWithIds.put(R.id.layerControl, 83);
    }
    // pending dirty bits, spread over two longs
    private long mDirtyFlags = -1L;
    /**
     * All three words start at -1 so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces them. executeBindings copies and clears the three words in one locked
     * step, so they are always read as one snapshot.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Dirty bits of the views bound after the first version of this layout: 0x1 showPtzDialog,
     * 0x2 isisBattery, 0x4 showSignalValue, 0x8 mSupportLensLink, 0x10 mPresetPointSize, 0x20
     * mKeepWatchMode, 0x40 mHasWatchPosition, 0x80 viewModel, 0x100 commonViewModel.
     */
    private long mDirtyFlags_2 = -1L;
    // views

    public FragmentHsLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 84 is the total slot count, indices 0 to 83, so it must grow if a view is added to
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views found by mapBindings and hands them to the superclass; the 2 is the count of
     * observed locals, matching the ids 0 and 1 that the two view-model setters pass to
     * updateRegistration.
     */
    private FragmentHsLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow both the superclass field order and the slot numbers in
        // sViewsWithIds; a slot paired with the wrong view type fails with a ClassCastException
        // when the layout is bound. Slot 83 gets its own binding object only when that view
        // exists, otherwise null is passed.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.hs.smart.view.CenterPointView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[82]
            , (android.widget.LinearLayout) bindings[66]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (com.hs.smart.view.FloatLayout2) bindings[27]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.ImageView) bindings[79]
            , (com.hs.smart.view.IntercomAnimView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ScrollView) bindings[73]
            , (bindings[83] != null) ? com.mellaza.longsevideo.databinding.LayoutLiveLayerControlBinding.bind((android.view.View) bindings[83]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (com.hs.smart.view.HsLiveFunctionButton) bindings[60]
            , (android.view.View) bindings[61]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[72]
            , (com.hs.smart.view.HsServiceGuideView) bindings[59]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[28]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ProgressBar) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.hs.smart.view.PtzCtrlView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (com.hs.smart.view.PtzCtrlView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[81]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (com.hs.smart.iotplayers.view.BaseLongSePlayerView) bindings[2]
            , (com.hs.smart.view.FloatLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Chronometer) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.TextView) bindings[75]
            );
        // Clears the tags the binding library put on bound views while mapping them, so app code
        // calling getTag does not see them; the 26 calls cover slots 0 to 26 except 3.
        this.bottomOptContainer.setTag(null);
        this.btnCancleEditPtrList.setTag(null);
        this.btnDeletePtrPoint.setTag(null);
        this.btnEditPtrList.setTag(null);
        this.btnExpandPreview.setTag(null);
        this.btnPtz.setTag(null);
        this.fillView.setTag(null);
        this.fillView2.setTag(null);
        this.floatPtzControlContainer.setTag(null);
        this.ivFullScreenBack.setTag(null);
        this.ivIntercomOpt.setTag(null);
        this.ivSpeakOpt.setTag(null);
        this.layoutParent.setTag(null);
        this.optContainer.setTag(null);
        this.ptzListContainer.setTag(null);
        this.ptzView.setTag(null);
        this.recordBtn.setTag(null);
        this.revolutionBtn.setTag(null);
        this.subPlayView.setTag(null);
        this.subPlayViewContainer.setTag(null);
        this.tvAlertMessage.setTag(null);
        this.tvCardPlayback.setTag(null);
        this.tvCloudPlayback.setTag(null);
        this.tvPresetPoint.setTag(null);
        this.tvDeviceName.setTag(null);
        this.voiceBtn.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes each bound view instead of leaving the
        // layout defaults in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view write in executeBindings is guarded by a mask that includes 0x200000,
                // so this single bit reaches all of them without setting each property bit.
                mDirtyFlags = 0x200000L;
                mDirtyFlags_1 = 0x0L;
                // 0x1ff sets all nine documented bits of the third word, so the final block of
                // executeBindings runs too.
                mDirtyFlags_2 = 0x1ffL;
        }
        // Schedules a pass instead of running executeBindings here, so several changes in a row
        // are folded into one pass.
        requestRebind();
    }

    /**
     * True while any bit is left in any of the three words, that is, between a change and the pass
     * that consumes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable by id; an id this layout does not use returns false, and a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((HsDevice) variable);
        }
        else if (BR.commonViewModel == variableId) {
            setCommonViewModel((BaseAVViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No listener is registered for the device, so changes inside the same HsDevice object reach
     * the views only when setDevice is called again. Bit 0x4 feeds the device name, the
     * lens-count-based preview views and the intercom and speak buttons.
     */
    public void setDevice(@Nullable HsDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    public void setCommonViewModel(@Nullable BaseAVViewModel CommonViewModel) {
        // updateRegistration moves the listener onto the new object under local id 0, which routes
        // its property changes to onFieldChange case 0; passing null removes the listener.
        updateRegistration(0, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            // The third-word bit 0x100 makes the final block rerun, because keep-watch mode and
            // watch position are read from this view model there.
            mDirtyFlags_2 |= 0x100L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BaseLiveViewModel ViewModel) {
        // Local id 1 routes this view model's property changes to onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
            // The third-word bit 0x80 makes the final block reread the dialog, battery, signal,
            // lens-link and preset values from this view model.
            mDirtyFlags_2 |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * A true return asks the library for a new pass; false means the change needs none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewModel((BaseAVViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseLiveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed property to its own bit so the next pass rewrites only the views that
     * read it; a property not listed returns false and schedules nothing. Example: audioEnable
     * sets 0x10, and among the view writes only the voice button mask 0x200011 includes that bit.
     */
    private boolean onChangeCommonViewModel(BaseAVViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    mDirtyFlags_2 |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.mPtrMode) {
            // The ptrMode bit 0x8 reaches the PTZ containers, the bottom and option containers,
            // the PTZ view and the intercom and speak buttons.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.audioEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mKeepWatchMode) {
            // Keep-watch mode and watch position set only third-word bits, which only the final
            // block reads.
            synchronized(this) {
                    mDirtyFlags_2 |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mHasWatchPosition) {
            synchronized(this) {
                    mDirtyFlags_2 |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseLiveViewModel ViewModel, int fieldId) {
        // Same scheme for the live view model; the _all case also sets third-word 0x80 so the
        // final block rereads its values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    mDirtyFlags_2 |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showSmallPreview) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.mShowFullScreenOptView) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.mPresetPointSize) {
            // The preset count drives two places: 0x100 for the edit button in the main stages and
            // third-word 0x10 for the empty-preset tip in the final block.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    mDirtyFlags_2 |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mEditPtrList) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.mSelectedPresetPointNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showPtzActionView) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.mPlayType) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.hasPtzPermission) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.recordingStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.revolution) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.talking) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.hasIntercomPermission) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.intercoming) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.hasPlaybackPermission) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.hasNotificationPermission) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.showPtzDialog) {
            // These four properties are read only by the final block, so they set only third-word
            // bits.
            synchronized(this) {
                    mDirtyFlags_2 |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isisBattery) {
            synchronized(this) {
                    mDirtyFlags_2 |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showSignalValue) {
            synchronized(this) {
                    mDirtyFlags_2 |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mSupportLensLink) {
            synchronized(this) {
                    mDirtyFlags_2 |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        long dirtyFlags_2;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0;
        }
        // The fields are read once into locals so the whole pass uses one set of objects even if a
        // setter runs meanwhile.
        HsDevice device = mDevice;
        BaseAVViewModel commonViewModel = mCommonViewModel;
        BaseLiveViewModel viewModel = mViewModel;

        boolean singleLens;
        String deviceName;
        // Mask 0x200066 joins invalidate, fullScreen 0x40, showSmallPreview 0x20, device 0x4 and
        // viewModel 0x2, the inputs of the preview views. A null device counts as zero lenses, so
        // singleLens is true only for a lens count of exactly 1; a count of 2 gives false and
        // leaves the preview views to fullScreen and showSmallPreview.
        if ((dirtyFlags & 0x200066L) != 0L) {
            deviceName = (dirtyFlags & 0x200004L) != 0L && device != null ? device.getDeviceName() : null;
            singleLens = (device != null ? device.getLensSize() : 0) == 1;
            // When singleLens is false these branch bits make later stages read fullScreen and
            // showSmallPreview; when it is true those reads are skipped because the preview
            // results are already decided.
            dirtyFlags |= singleLens ? 536870912L : 268435456L;
            if ((dirtyFlags & 0x200026L) != 0L) {
                dirtyFlags_1 |= singleLens ? 0x80000000000L : 0x40000000000L;
            }
        } else {
            singleLens = false;
            deviceName = null;
        }

        int ptzModeVisibility;
        boolean ptrMode;
        Drawable voiceBtnDrawable;
        if ((dirtyFlags & 0x20005bL) != 0L) {
            if ((dirtyFlags & 0x200011L) != 0L) {
                // A null common view model counts as audio off and yields the off icon.
                boolean audioEnable = commonViewModel != null && commonViewModel.getAudioEnable();
                dirtyFlags |= audioEnable ? 0x80000000000L : 0x40000000000L;
                voiceBtnDrawable = AppCompatResources.getDrawable(voiceBtn.getContext(),
                        audioEnable ? R.drawable.ic_audio_on : R.drawable.ic_audio_off);
            } else {
                voiceBtnDrawable = null;
            }
            if ((dirtyFlags & 0x20004bL) != 0L) {
                // A null common view model counts as not in ptr mode.
                ptrMode = commonViewModel != null && commonViewModel.getMPtrMode();
                if ((dirtyFlags & 0x200009L) != 0L) {
                    dirtyFlags |= ptrMode ? 36028797018963968L : 18014398509481984L;
                }
                // The bit set for ptrMode false later makes the pass read fullScreen, since the
                // bottom container test is ptrMode or fullScreen.
                dirtyFlags |= ptrMode ? 0x800000000000000L : 0x400000000000000L;
                // When the ptr-mode bits are dirty, the float PTZ container and the preset list
                // container are VISIBLE only in ptr mode; getMPtrMode false gives GONE for both.
                ptzModeVisibility = (dirtyFlags & 0x200009L) != 0L && !ptrMode ? View.GONE : View.VISIBLE;
            } else {
                ptrMode = false;
                ptzModeVisibility = View.VISIBLE;
            }
        } else {
            ptrMode = false;
            ptzModeVisibility = View.VISIBLE;
            voiceBtnDrawable = null;
        }

        boolean showPtzActionView;
        boolean editPtrList;
        boolean fullScreen;
        boolean showFullScreenOptView;
        boolean hasPtzPermission;
        boolean noPtzPermission;
        boolean hasIntercomPermission;
        String revolution;
        Drawable recordBtnDrawable;
        int revolutionBtnVisibility;
        int alertMessageVisibility;
        Drawable speakDrawable;
        int presetPointVisibility;
        boolean presetPointSizeZero;
        int fullScreenVisibility;
        Drawable btnPtzDrawable;
        int editPtrListVisibility;
        boolean hasSelectedPresetPoint;
        Drawable speakBackground;
        Drawable intercomBackground;
        Drawable intercomDrawable;
        int playType;
        boolean playTypeOne;
        int playbackVisibility;
        // Reads the live view model's properties only when its own bit, invalidate, or one of the
        // property bits is set; each inner test narrows this to the bits a single value depends
        // on.
        if ((dirtyFlags & 0x3fffcfL) != 0L) {
            if ((dirtyFlags & 0x200302L) != 0L) {
                // A null view model counts as zero presets.
                presetPointSizeZero = (viewModel != null ? viewModel.getMPresetPointSize() : 0) == 0;
                // A nonzero count sets the bit that later makes the pass read mEditPtrList; a zero
                // count skips that read because the edit button is hidden either way.
                dirtyFlags |= presetPointSizeZero ? 137438953472L : 68719476736L;
            } else {
                presetPointSizeZero = false;
            }
            if ((dirtyFlags & 0x204002L) != 0L) {
                // A null view model counts as not recording and shows the record icon.
                boolean recordingStatus = viewModel != null && viewModel.getRecordingStatus();
                dirtyFlags_1 |= recordingStatus ? 512L : 256L;
                recordBtnDrawable = AppCompatResources.getDrawable(recordBtn.getContext(),
                        recordingStatus ? R.drawable.ic_recording_video : R.drawable.ic_record_video);
            } else {
                recordBtnDrawable = null;
            }
            if ((dirtyFlags & 0x240002L) != 0L) {
                boolean intercoming = viewModel != null && viewModel.getIntercoming();
                // One value picks both background and icon so the two stay in step: red fill with
                // the hang-up icon while intercoming, white circle with the dial icon otherwise.
                if (intercoming) {
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 35184372088832L;
                } else {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 17592186044416L;
                }
                intercomBackground = AppCompatResources.getDrawable(ivIntercomOpt.getContext(),
                        intercoming ? R.drawable.circle_fill_red : R.drawable.circle_white);
                intercomDrawable = AppCompatResources.getDrawable(ivIntercomOpt.getContext(),
                        intercoming ? R.drawable.ic_hangout_white : R.drawable.ic_dial_blue_big);
            } else {
                intercomBackground = null;
                intercomDrawable = null;
            }
            if ((dirtyFlags & 0x203042L) != 0L) {
                // A null view model gives play type 0. Type 2 hides the revolution button, type 1
                // later enables the PTZ button and the intercom button; for example type 2 gives
                // GONE, type 1 gives VISIBLE.
                playType = viewModel != null ? viewModel.getMPlayType() : 0;
                if ((dirtyFlags & 0x201002L) != 0L) {
                    boolean playTypeTwo = playType == 2;
                    dirtyFlags |= playTypeTwo ? 8388608L : 4194304L;
                    revolutionBtnVisibility = playTypeTwo ? View.GONE : View.VISIBLE;
                } else {
                    revolutionBtnVisibility = View.VISIBLE;
                }
                playTypeOne = playType == 1;
                // playTypeOne true sets the bit that later makes the pass read fullScreen for the
                // PTZ button test.
                dirtyFlags |= playTypeOne ? 0x2000000L : 0x1000000L;
            } else {
                playType = 0;
                playTypeOne = false;
                revolutionBtnVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x280002L) != 0L) {
                boolean hasPlaybackPermission = viewModel != null && viewModel.getHasPlaybackPermission();
                dirtyFlags |= hasPlaybackPermission ? 9007199254740992L : 4503599627370496L;
                // Both playback entries are hidden without playback permission; a null view model
                // counts as no permission.
                playbackVisibility = hasPlaybackPermission ? View.VISIBLE : View.GONE;
            } else {
                playbackVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x200802L) != 0L) {
                showPtzActionView = viewModel != null && viewModel.getShowPtzActionView();
                dirtyFlags_1 |= showPtzActionView ? 32768L : 16384L;
                // While the PTZ action view shows, the button shows the off icon, and the on icon
                // otherwise.
                btnPtzDrawable = AppCompatResources.getDrawable(btnPtz.getContext(),
                        showPtzActionView ? R.drawable.ic_ptz_off : R.drawable.ic_ptz_on);
            } else {
                showPtzActionView = false;
                btnPtzDrawable = null;
            }
            if ((dirtyFlags & 0x200202L) != 0L) {
                editPtrList = viewModel != null && viewModel.getMEditPtrList();
                dirtyFlags |= editPtrList ? 2251799813685248L : 1125899906842624L;
                // The cancel and delete buttons are visible only while the preset list is being
                // edited.
                editPtrListVisibility = editPtrList ? View.VISIBLE : View.GONE;
            } else {
                editPtrListVisibility = View.VISIBLE;
                editPtrList = false;
            }
            if ((dirtyFlags & 0x300002L) != 0L) {
                boolean hasNotificationPermission = viewModel != null && viewModel.getHasNotificationPermission();
                dirtyFlags_1 |= hasNotificationPermission ? 2097152L : 1048576L;
                // The alert message is visible only with notification permission.
                alertMessageVisibility = hasNotificationPermission ? View.VISIBLE : View.GONE;
            } else {
                alertMessageVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x2000c2L) != 0L) {
                fullScreen = viewModel != null && viewModel.getFullScreen();
                dirtyFlags_1 |= fullScreen ? 2L : 1L;
                if ((dirtyFlags & 0x200042L) != 0L) {
                    dirtyFlags_1 |= fullScreen ? 0x80000L : 0x40000L;
                }
                // The two fill views are VISIBLE only in full screen; fullScreen false gives GONE
                // for both.
                fullScreenVisibility = (dirtyFlags & 0x200042L) != 0L && !fullScreen ? View.GONE : View.VISIBLE;
            } else {
                fullScreenVisibility = View.VISIBLE;
                fullScreen = false;
            }
            if ((dirtyFlags & 0x210002L) != 0L) {
                boolean talking = viewModel != null && viewModel.getTalking();
                if (talking) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 2305843009213693952L;
                } else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 1152921504606846976L;
                }
                speakBackground = AppCompatResources.getDrawable(ivSpeakOpt.getContext(),
                        talking ? R.drawable.circle_main_color : R.drawable.circle_white);
                speakDrawable = AppCompatResources.getDrawable(ivSpeakOpt.getContext(),
                        talking ? R.drawable.ic_mic_white_big : R.drawable.ic_mic_blue_big);
            } else {
                speakBackground = null;
                speakDrawable = null;
            }
            if ((dirtyFlags & 0x2000cbL) != 0L) {
                showFullScreenOptView = viewModel != null && viewModel.getMShowFullScreenOptView();
                // The branch bit for showFullScreenOptView false later makes the pass read
                // fullScreen for the option container test.
                dirtyFlags_1 |= showFullScreenOptView ? 0x2000000L : 0x1000000L;
            } else {
                showFullScreenOptView = false;
            }
            if ((dirtyFlags & 0x20288bL) != 0L) {
                hasPtzPermission = viewModel != null && viewModel.getHasPtzPermission();
                if ((dirtyFlags & 0x202002L) != 0L) {
                    dirtyFlags |= hasPtzPermission ? 134217728L : 67108864L;
                }
                // Without PTZ permission the preset point text is hidden.
                presetPointVisibility = (dirtyFlags & 0x202002L) != 0L && !hasPtzPermission ? View.GONE : View.VISIBLE;
                noPtzPermission = !hasPtzPermission;
                // With permission, bit 0x40000000 makes the pass later read showPtzActionView;
                // without it that read is skipped because the PTZ action counts as hidden anyway.
                dirtyFlags |= noPtzPermission ? 2147483648L : 1073741824L;
            } else {
                hasPtzPermission = false;
                presetPointVisibility = View.VISIBLE;
                noPtzPermission = false;
            }
            if ((dirtyFlags & 0x208002L) != 0L && viewModel != null) {
                // The revolution text is read only when its own bit, the view-model bit or
                // invalidate is set; otherwise it stays null and the stream write is skipped.
                revolution = viewModel.getRevolution();
            } else {
                revolution = null;
            }
            if ((dirtyFlags & 0x22104fL) != 0L) {
                hasIntercomPermission = viewModel != null && viewModel.getHasIntercomPermission();
                // A true permission sets the word-one bit 0x800000000 so the pass later reads
                // ptrMode; false skips that read since intercom is denied anyway.
                dirtyFlags_1 |= hasIntercomPermission ? 34359738368L : 17179869184L;
            } else {
                hasIntercomPermission = false;
            }
            if ((dirtyFlags & 0x200402L) != 0L) {
                boolean noSelectedPresetPoint = (viewModel != null ? viewModel.getMSelectedPresetPointNum() : 0) == 0;
                dirtyFlags_1 |= noSelectedPresetPoint ? 131072L : 65536L;
                // Zero selected presets leaves the delete button disabled; a null view model
                // counts as zero.
                hasSelectedPresetPoint = !noSelectedPresetPoint;
            } else {
                hasSelectedPresetPoint = false;
            }
        } else {
            // Defaults for a pass in which nothing the live view model feeds has changed; each
            // view write that takes one of these values directly is guarded by a mask whose bits
            // all lie within 0x3fffcf, so it never runs on a default.
            editPtrListVisibility = View.VISIBLE;
            fullScreenVisibility = View.VISIBLE;
            hasSelectedPresetPoint = false;
            playType = 0;
            playTypeOne = false;
            presetPointSizeZero = false;
            showPtzActionView = false;
            editPtrList = false;
            fullScreen = false;
            hasPtzPermission = false;
            showFullScreenOptView = false;
            noPtzPermission = false;
            hasIntercomPermission = false;
            revolutionBtnVisibility = View.VISIBLE;
            playbackVisibility = View.VISIBLE;
            alertMessageVisibility = View.VISIBLE;
            presetPointVisibility = View.VISIBLE;
            intercomBackground = null;
            intercomDrawable = null;
            btnPtzDrawable = null;
            speakBackground = null;
            speakDrawable = null;
            recordBtnDrawable = null;
            revolution = null;
        }

        boolean notPtrMode;
        // Word-one bit 0x800000000 is set only when intercom permission is true, so ptrMode is
        // reread here just when the permission test alone cannot decide the intercom result.
        if ((dirtyFlags_1 & 0x800000000L) != 0L) {
            if (commonViewModel != null) {
                ptrMode = commonViewModel.getMPtrMode();
            }
            if ((dirtyFlags & 0x200009L) != 0L) {
                dirtyFlags |= ptrMode ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x20004bL) != 0L) {
                dirtyFlags |= ptrMode ? 0x800000000000000L : 0x400000000000000L;
            }
            notPtrMode = !ptrMode;
        } else {
            notPtrMode = false;
        }

        boolean showSmallPreview;
        boolean hideSmallPreview;
        boolean hidePtzAction;
        boolean notFullScreen;
        // Reads a value only when an earlier short-circuit left the result open: 0x40000000 (PTZ
        // permission present) needs showPtzActionView, 0x1000000000 (preset count nonzero) needs
        // mEditPtrList, 0x10000000 (not single lens) needs fullScreen, and word-one 0x40000000000
        // (not single lens) needs showSmallPreview.
        if ((dirtyFlags & 0x1050000000L) == 0L && (dirtyFlags_1 & 0x40000000000L) == 0L) {
            showSmallPreview = false;
            hideSmallPreview = false;
            hidePtzAction = false;
            notFullScreen = false;
        } else {
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (viewModel != null) {
                    showPtzActionView = viewModel.getShowPtzActionView();
                }
                if ((dirtyFlags & 0x200802L) != 0L) {
                    dirtyFlags_1 |= showPtzActionView ? 32768L : 16384L;
                }
                hidePtzAction = !showPtzActionView;
            } else {
                hidePtzAction = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (viewModel != null) {
                    editPtrList = viewModel.getMEditPtrList();
                }
                if ((dirtyFlags & 0x200202L) != 0L) {
                    dirtyFlags |= editPtrList ? 2251799813685248L : 1125899906842624L;
                }
            }
            if ((dirtyFlags_1 & 0x40000000000L) != 0L) {
                showSmallPreview = viewModel != null && viewModel.getShowSmallPreview();
                if ((dirtyFlags_1 & 0x100000000L) != 0L) {
                    dirtyFlags |= showSmallPreview ? Long.MIN_VALUE : 4611686018427387904L;
                }
                hideSmallPreview = !showSmallPreview;
            } else {
                showSmallPreview = false;
                hideSmallPreview = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (viewModel != null) {
                    fullScreen = viewModel.getFullScreen();
                }
                if ((dirtyFlags & 0x2000c2L) != 0L) {
                    dirtyFlags_1 |= fullScreen ? 2L : 1L;
                }
                if ((dirtyFlags & 0x200042L) != 0L) {
                    dirtyFlags_1 |= fullScreen ? 0x80000L : 0x40000L;
                }
                notFullScreen = !fullScreen;
            } else {
                notFullScreen = false;
            }
        }

        boolean hideExpandPreview;
        if ((dirtyFlags & 0x200066L) != 0L) {
            // The expand-preview button is hidden for a single-lens device or outside full screen;
            // two lenses in full screen leave it to the small-preview visibility.
            hideExpandPreview = singleLens || notFullScreen;
            // When not hidden, word-one bit 0x100000000 makes the pass later read showSmallPreview
            // to pick the button's visibility.
            dirtyFlags_1 |= hideExpandPreview ? 0x200000000L : 0x100000000L;
        } else {
            hideExpandPreview = false;
        }

        if ((dirtyFlags & 0x20288bL) != 0L) {
            // hidePtzAction is no PTZ permission or the action view not shown; false sets
            // 0x400000000000 so the pass later reads showFullScreenOptView.
            if (noPtzPermission) {
                hidePtzAction = true;
            }
            dirtyFlags |= hidePtzAction ? 140737488355328L : 70368744177664L;
        } else {
            hidePtzAction = false;
        }

        int editPtrListBtnVisibility;
        if ((dirtyFlags & 0x200302L) != 0L) {
            // The edit-list button hides when there are no presets or editing is on; zero presets
            // gives GONE even when mEditPtrList is false.
            if (presetPointSizeZero) {
                editPtrList = true;
            }
            dirtyFlags_1 |= editPtrList ? 8192L : 4096L;
            editPtrListBtnVisibility = editPtrList ? View.GONE : View.VISIBLE;
        } else {
            editPtrListBtnVisibility = View.VISIBLE;
        }

        boolean intercomAllowed;
        if ((dirtyFlags & 0x22104fL) != 0L) {
            // Intercom needs permission and not ptr mode; notPtrMode stays false unless permission
            // was present, so a missing permission gives false without reading ptrMode. When
            // allowed, word-one bits 0x20000000 and 0x20000000000 make the pass ask the device
            // about intercom support.
            intercomAllowed = hasIntercomPermission && notPtrMode;
            if ((dirtyFlags & 0x22004fL) != 0L) {
                dirtyFlags_1 |= intercomAllowed ? 536870912L : 268435456L;
            }
            dirtyFlags_1 |= intercomAllowed ? 0x20000000000L : 0x10000000000L;
        } else {
            intercomAllowed = false;
        }

        int subPlayVisibility;
        if ((dirtyFlags & 0x200026L) != 0L) {
            // The sub preview and its container hide for a single-lens device or when the small
            // preview is off; two lenses with showSmallPreview true gives VISIBLE.
            if (singleLens) {
                hideSmallPreview = true;
            }
            dirtyFlags |= hideSmallPreview ? 549755813888L : 274877906944L;
            subPlayVisibility = hideSmallPreview ? View.GONE : View.VISIBLE;
        } else {
            subPlayVisibility = View.VISIBLE;
        }

        boolean supportInterCom;
        if ((dirtyFlags_1 & 0x20020000000L) != 0L) {
            // A null device counts as no intercom support; support sets the bit that later makes
            // the pass read the play type.
            supportInterCom = device != null && device.supportInterCom();
            if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
                dirtyFlags_1 |= supportInterCom ? 35184372088832L : 17592186044416L;
            }
        } else {
            supportInterCom = false;
        }

        int smallPreviewVisibility;
        boolean hideOptView;
        // Reads showSmallPreview only when the expand button is not hidden, and
        // showFullScreenOptView only when the PTZ action is not hidden.
        if ((dirtyFlags & 0x400000000000L) == 0L && (dirtyFlags_1 & 0x100000000L) == 0L) {
            smallPreviewVisibility = View.VISIBLE;
            hideOptView = false;
        } else {
            if ((dirtyFlags_1 & 0x100000000L) != 0L) {
                if (viewModel != null) {
                    showSmallPreview = viewModel.getShowSmallPreview();
                }
                dirtyFlags |= showSmallPreview ? Long.MIN_VALUE : 4611686018427387904L;
                // INVISIBLE rather than GONE while the small preview shows, so the expand button
                // keeps its layout space.
                smallPreviewVisibility = showSmallPreview ? View.INVISIBLE : View.VISIBLE;
            } else {
                smallPreviewVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                if (viewModel != null) {
                    showFullScreenOptView = viewModel.getMShowFullScreenOptView();
                }
                if ((dirtyFlags & 0x2000cbL) != 0L) {
                    dirtyFlags_1 |= showFullScreenOptView ? 0x2000000L : 0x1000000L;
                }
                hideOptView = !showFullScreenOptView;
            } else {
                hideOptView = false;
            }
        }

        if ((dirtyFlags & 0x20288bL) != 0L) {
            if (hidePtzAction) {
                // A hidden PTZ action forces the option view hidden; a false result sets word-one
                // 0x400 so ptrMode is read next.
                hideOptView = true;
            }
            dirtyFlags_1 |= hideOptView ? 2048L : 1024L;
        } else {
            hideOptView = false;
        }

        boolean speakAllowed;
        if ((dirtyFlags & 0x22004fL) != 0L) {
            // Speaking needs intercom allowed and a device that supports intercom; true sets
            // word-one 0x8 so fullScreen is read next.
            speakAllowed = intercomAllowed && supportInterCom;
            dirtyFlags_1 |= speakAllowed ? 8L : 4L;
        } else {
            speakAllowed = false;
        }

        int expandPreviewVisibility;
        if ((dirtyFlags & 0x200066L) != 0L) {
            // A hidden button is GONE, otherwise the small-preview value decides; two lenses in
            // full screen with the small preview showing gives INVISIBLE.
            expandPreviewVisibility = hideExpandPreview ? View.GONE : smallPreviewVisibility;
        } else {
            expandPreviewVisibility = View.VISIBLE;
        }

        // Word-one 0x400 marks the option view as shown, so ptrMode now decides the PTZ view.
        if ((dirtyFlags_1 & 0x400L) != 0L) {
            if (commonViewModel != null) {
                ptrMode = commonViewModel.getMPtrMode();
            }
            if ((dirtyFlags & 0x200009L) != 0L) {
                dirtyFlags |= ptrMode ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x20004bL) != 0L) {
                dirtyFlags |= ptrMode ? 0x800000000000000L : 0x400000000000000L;
            }
        }

        // Word-one 0x8 (speak allowed) and 0x1000000 (option view hidden) need fullScreen, and
        // 0x200000000000 (device supports intercom) needs the play type.
        if ((dirtyFlags_1 & 0x200001000008L) != 0L) {
            if ((dirtyFlags_1 & 0x200000000000L) != 0L) {
                if (viewModel != null) {
                    playType = viewModel.getMPlayType();
                }
                playTypeOne = playType == 1;
                if ((dirtyFlags & 0x203042L) != 0L) {
                    dirtyFlags |= playTypeOne ? 0x2000000L : 0x1000000L;
                }
            }
            if ((dirtyFlags_1 & 0x1000008L) != 0L) {
                if (viewModel != null) {
                    fullScreen = viewModel.getFullScreen();
                }
                if ((dirtyFlags & 0x2000c2L) != 0L) {
                    dirtyFlags_1 |= fullScreen ? 2L : 1L;
                }
                if ((dirtyFlags & 0x200042L) != 0L) {
                    dirtyFlags_1 |= fullScreen ? 0x80000L : 0x40000L;
                }
                notFullScreen = !fullScreen;
            }
        }

        int speakVisibility;
        if ((dirtyFlags & 0x22004fL) != 0L) {
            // The speak button shows only with intercom permission, outside ptr mode, on a device
            // supporting intercom, and outside full screen.
            boolean showSpeak = speakAllowed && notFullScreen;
            dirtyFlags_1 |= showSpeak ? 128L : 64L;
            speakVisibility = showSpeak ? View.VISIBLE : View.GONE;
        } else {
            speakVisibility = View.VISIBLE;
        }

        int ptzViewVisibility;
        if ((dirtyFlags & 0x20288bL) != 0L) {
            // The PTZ view shows only with PTZ permission, the action view shown, the full-screen
            // option view shown and not in ptr mode.
            boolean hidePtzView = hideOptView || ptrMode;
            dirtyFlags |= hidePtzView ? 144115188075855872L : 72057594037927936L;
            ptzViewVisibility = hidePtzView ? View.GONE : View.VISIBLE;
        } else {
            ptzViewVisibility = View.VISIBLE;
        }

        boolean optViewOrNotFullScreen;
        if ((dirtyFlags & 0x2000cbL) != 0L) {
            // True sets word-one 0x8000000 so ptrMode is reread for the option container.
            optViewOrNotFullScreen = showFullScreenOptView || notFullScreen;
            dirtyFlags_1 |= optViewOrNotFullScreen ? 134217728L : 67108864L;
        } else {
            optViewOrNotFullScreen = false;
        }

        boolean interComPlayTypeOne;
        if ((dirtyFlags_1 & 0x20000000000L) != 0L) {
            // True sets word-one 0x20 so the pass reads fullScreen for the intercom button.
            interComPlayTypeOne = supportInterCom && playTypeOne;
            dirtyFlags_1 |= interComPlayTypeOne ? 32L : 16L;
        } else {
            interComPlayTypeOne = false;
        }

        if ((dirtyFlags_1 & 0x8000000L) != 0L) {
            if (commonViewModel != null) {
                ptrMode = commonViewModel.getMPtrMode();
            }
            if ((dirtyFlags & 0x200009L) != 0L) {
                dirtyFlags |= ptrMode ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x20004bL) != 0L) {
                dirtyFlags |= ptrMode ? 0x800000000000000L : 0x400000000000000L;
            }
            notPtrMode = !ptrMode;
        }

        // Bit 0x2000000 (play type 1) needs fullScreen for the PTZ button, and word-one 0x20 needs
        // it for the intercom button.
        if ((dirtyFlags & 0x2000000L) != 0L || (dirtyFlags_1 & 0x20L) != 0L) {
            if (viewModel != null) {
                fullScreen = viewModel.getFullScreen();
            }
            if ((dirtyFlags & 0x2000c2L) != 0L) {
                dirtyFlags_1 |= fullScreen ? 2L : 1L;
            }
            if ((dirtyFlags & 0x200042L) != 0L) {
                dirtyFlags_1 |= fullScreen ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags_1 & 0x20L) != 0L) {
                notFullScreen = !fullScreen;
            }
        }

        boolean playTypeOneFullScreen;
        if ((dirtyFlags & 0x203042L) != 0L) {
            // True sets word-one 0x8000000000 so the pass rereads PTZ permission for the PTZ
            // button.
            playTypeOneFullScreen = playTypeOne && fullScreen;
            dirtyFlags_1 |= playTypeOneFullScreen ? 549755813888L : 274877906944L;
        } else {
            playTypeOneFullScreen = false;
        }

        // The intercom button needs play type 1 on an intercom device outside full screen, and the
        // next step also requires intercom to be allowed.
        boolean showIntercom = (dirtyFlags_1 & 0x20000000000L) != 0L && interComPlayTypeOne && notFullScreen;

        int optContainerVisibility;
        if ((dirtyFlags & 0x2000cbL) != 0L) {
            if (!optViewOrNotFullScreen) {
                notPtrMode = false;
            }
            // The option container shows outside ptr mode when the option view is on or the screen
            // is not full; full screen with the option view off gives GONE.
            dirtyFlags |= notPtrMode ? 562949953421312L : 281474976710656L;
            optContainerVisibility = notPtrMode ? View.VISIBLE : View.GONE;
        } else {
            optContainerVisibility = View.VISIBLE;
        }

        int intercomVisibility;
        if ((dirtyFlags & 0x22104fL) != 0L) {
            if (!intercomAllowed) {
                showIntercom = false;
            }
            dirtyFlags |= showIntercom ? 0x20000000000L : 0x10000000000L;
            intercomVisibility = showIntercom ? View.VISIBLE : View.GONE;
        } else {
            intercomVisibility = View.VISIBLE;
        }

        // Bit 0x400000000000000 marks ptrMode false, so fullScreen alone decides the bottom
        // container.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            if (viewModel != null) {
                fullScreen = viewModel.getFullScreen();
            }
            if ((dirtyFlags & 0x2000c2L) != 0L) {
                dirtyFlags_1 |= fullScreen ? 2L : 1L;
            }
            if ((dirtyFlags & 0x200042L) != 0L) {
                dirtyFlags_1 |= fullScreen ? 0x80000L : 0x40000L;
            }
        }
        if ((dirtyFlags_1 & 0x8000000000L) != 0L) {
            if (viewModel != null) {
                hasPtzPermission = viewModel.getHasPtzPermission();
            }
            if ((dirtyFlags & 0x202002L) != 0L) {
                dirtyFlags |= hasPtzPermission ? 134217728L : 67108864L;
            }
        }

        // The bottom container hides in ptr mode or in full screen.
        int bottomOptVisibility = (dirtyFlags & 0x20004bL) != 0L && (ptrMode || fullScreen) ? View.GONE : View.VISIBLE;
        int btnPtzVisibility;
        if ((dirtyFlags & 0x203042L) != 0L) {
            // The PTZ button shows only for play type 1 in full screen with PTZ permission; play
            // type 0 gives GONE.
            btnPtzVisibility = playTypeOneFullScreen && hasPtzPermission ? View.VISIBLE : View.GONE;
        } else {
            btnPtzVisibility = View.VISIBLE;
        }
        // The back arrow and the device name show only in full screen with the option view on.
        int fullScreenBackVisibility = (dirtyFlags & 0x2000c2L) != 0L && (!fullScreen || !showFullScreenOptView) ? View.GONE : View.VISIBLE;

        // Each write is guarded by the mask of the bits its inputs depend on, so a pass touches
        // only the views whose inputs changed.
        if ((dirtyFlags & 0x20004bL) != 0L) {
            this.bottomOptContainer.setVisibility(bottomOptVisibility);
        }
        if ((dirtyFlags & 0x200202L) != 0L) {
            // Cancel and delete share one visibility, so both appear only while editing.
            this.btnCancleEditPtrList.setVisibility(editPtrListVisibility);
            this.btnDeletePtrPoint.setVisibility(editPtrListVisibility);
        }
        if ((dirtyFlags & 0x200402L) != 0L) {
            this.btnDeletePtrPoint.setEnabled(hasSelectedPresetPoint);
        }
        if ((dirtyFlags & 0x200302L) != 0L) {
            this.btnEditPtrList.setVisibility(editPtrListBtnVisibility);
        }
        if ((dirtyFlags & 0x200066L) != 0L) {
            this.btnExpandPreview.setVisibility(expandPreviewVisibility);
        }
        if ((dirtyFlags & 0x200802L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPtz, btnPtzDrawable);
        }
        if ((dirtyFlags & 0x203042L) != 0L) {
            this.btnPtz.setVisibility(btnPtzVisibility);
        }
        if ((dirtyFlags & 0x200042L) != 0L) {
            this.fillView.setVisibility(fullScreenVisibility);
            this.fillView2.setVisibility(fullScreenVisibility);
        }
        if ((dirtyFlags & 0x200009L) != 0L) {
            // Both PTZ containers share one visibility, tied to ptr mode.
            this.floatPtzControlContainer.setVisibility(ptzModeVisibility);
            this.ptzListContainer.setVisibility(ptzModeVisibility);
        }
        if ((dirtyFlags & 0x2000c2L) != 0L) {
            // The back arrow and the device name share one visibility.
            this.ivFullScreenBack.setVisibility(fullScreenBackVisibility);
            this.tvDeviceName.setVisibility(fullScreenBackVisibility);
        }
        if ((dirtyFlags & 0x240002L) != 0L) {
            // Background and icon are written together so the button never mixes the two states.
            ViewBindingAdapter.setBackground(this.ivIntercomOpt, intercomBackground);
            ImageViewBindingAdapter.setImageDrawable(this.ivIntercomOpt, intercomDrawable);
        }
        if ((dirtyFlags & 0x22104fL) != 0L) {
            this.ivIntercomOpt.setVisibility(intercomVisibility);
        }
        if ((dirtyFlags & 0x210002L) != 0L) {
            ViewBindingAdapter.setBackground(this.ivSpeakOpt, speakBackground);
            ImageViewBindingAdapter.setImageDrawable(this.ivSpeakOpt, speakDrawable);
        }
        if ((dirtyFlags & 0x22004fL) != 0L) {
            this.ivSpeakOpt.setVisibility(speakVisibility);
        }
        if ((dirtyFlags & 0x200004L) != 0L) {
            // A null device gives null text for the device name.
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceName);
        }
        if ((dirtyFlags & 0x2000cbL) != 0L) {
            this.optContainer.setVisibility(optContainerVisibility);
        }
        if ((dirtyFlags & 0x20288bL) != 0L) {
            this.ptzView.setVisibility(ptzViewVisibility);
        }
        if ((dirtyFlags & 0x204002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.recordBtn, recordBtnDrawable);
        }
        if ((dirtyFlags & 0x201002L) != 0L) {
            this.revolutionBtn.setVisibility(revolutionBtnVisibility);
        }
        if ((dirtyFlags & 0x208002L) != 0L) {
            // The stream is set only for a non-null revolution. The third-stream flag is false
            // when the common view model is null or its value is not Boolean.TRUE, so null counts
            // as false; that value has no bit of its own and is read only when this write runs.
            if (revolution != null) {
                HsCommonBindAdapterKt.setStream(this.revolutionBtn, revolution,
                        commonViewModel != null && Boolean.TRUE.equals(commonViewModel.getHsaThirdStream()));
            }
        }
        if ((dirtyFlags & 0x200026L) != 0L) {
            this.subPlayView.setVisibility(subPlayVisibility);
            // The sub preview and its container share one visibility.
            this.subPlayViewContainer.setVisibility(subPlayVisibility);
        }
        if ((dirtyFlags & 0x300002L) != 0L) {
            this.tvAlertMessage.setVisibility(alertMessageVisibility);
        }
        if ((dirtyFlags & 0x280002L) != 0L) {
            // Both playback entries share one visibility.
            this.tvCardPlayback.setVisibility(playbackVisibility);
            this.tvCloudPlayback.setVisibility(playbackVisibility);
        }
        if ((dirtyFlags & 0x202002L) != 0L) {
            this.tvPresetPoint.setVisibility(presetPointVisibility);
        }
        if ((dirtyFlags & 0x200011L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.voiceBtn, voiceBtnDrawable);
        }
        // Any third-word bit makes this block reread every value and rewrite all ten views, not
        // just the one whose property changed. With null view models everything is GONE except the
        // empty preset tip and the add button, which turn VISIBLE.
        if (dirtyFlags_2 != 0L) {
            // The PTZ panel, the keep-watch page, the empty preset tip, the battery and signal
            // icons and the lens-link point follow the view models directly.
            boolean showPtzDialog = viewModel != null && viewModel.getShowPtzDialog();
            boolean battery = viewModel != null && viewModel.getIsisBattery();
            boolean showSignal = viewModel != null && viewModel.getShowSignalValue();
            boolean lensLink = viewModel != null && viewModel.getMSupportLensLink();
            // A null view model counts as zero presets and so shows the empty tip.
            boolean noPreset = (viewModel != null ? viewModel.getMPresetPointSize() : 0) == 0;
            boolean keepWatchMode = commonViewModel != null && commonViewModel.getMKeepWatchMode();
            boolean hasWatchPosition = commonViewModel != null && commonViewModel.getMHasWatchPosition();
            this.ptzViewDialog.setVisibility(showPtzDialog ? View.VISIBLE : View.GONE);
            this.ivBatteryLevel.setVisibility(battery ? View.VISIBLE : View.GONE);
            this.iv4GSignalLevel.setVisibility(showSignal ? View.VISIBLE : View.GONE);
            this.btnLinkPoint.setVisibility(lensLink ? View.VISIBLE : View.GONE);
            this.emptyPresetTip.setVisibility(noPreset ? View.VISIBLE : View.GONE);
            this.keepWatchModeContainer.setVisibility(keepWatchMode ? View.VISIBLE : View.GONE);
            this.watchCardView.setVisibility(hasWatchPosition ? View.VISIBLE : View.GONE);
            // Add is the inverse of refresh and delete, so exactly one group shows: add without a
            // saved position, refresh and delete with one.
            this.addWatchPosition.setVisibility(hasWatchPosition ? View.GONE : View.VISIBLE);
            this.refreshWatchPosition.setVisibility(hasWatchPosition ? View.VISIBLE : View.GONE);
            this.deleteWatchPosition.setVisibility(hasWatchPosition ? View.VISIBLE : View.GONE);
        }
    }
}
