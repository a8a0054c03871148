/*
 * Binds a playback screen layout to one device and two view models, and turns their values into
 * text, icons and visibility on its views. Setters and property-change callbacks only record which
 * inputs changed, as bits in a dirty-flag word, and then ask for a rebind. executeBindings later
 * takes and clears those bits, reads only the values the bits call for, and writes only the views
 * whose masks match. The invalidate-all bit 0x100000 is part of every view mask, so the
 * constructor's first pass and any later invalidateAll refresh every bound view. The two view
 * models are observed through local field ids 0 and 1, while the device is read again only when it
 * is set again.
 */
package com.mellaza.longsevideo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaza.longsevideo.BR;
import com.mellaza.longsevideo.R;
import com.mellaza.longsevideo.viewmodel.BaseAVViewModel;
import com.mellaza.longsevideo.viewmodel.BasePlaybackViewModel;
import com.hs.smart.adapter.HsCommonBindAdapterKt;
import com.hs.smart.bean.HsEventTypeMenuItem;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.iotplayers.view.BaseLongSePlayerView;
import com.hs.smart.view.FloatLayout2;
import com.hs.smart.view.TimeRuler;

/**
 * Generated binding whose views come from a 38-slot array filled by mapBindings from the inflated
 * root. Slots 0 to 20 hold views driven by expressions and slots 21 to 37 hold id-only views;
 * executeBindings is the only place view state is written.
 */
public class FragmentHsPlaybackBindingImpl extends FragmentHsPlaybackBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views without binding expressions to their fixed slots in the bindings
     * array, so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 21 to 37 follow the expression-bound views in slots 0 to 20, which mapBindings
        // finds through their generated binding tags rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatLayout, 21);
        sViewsWithIds.put(R.id.mainPlayView, 22);
        sViewsWithIds.put(R.id.playBackBlack, 23);
        sViewsWithIds.put(R.id.linearLayout3, 24);
        sViewsWithIds.put(R.id.ivCenter, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
        sViewsWithIds.put(R.id.tvCenter, 27);
        sViewsWithIds.put(R.id.btnText, 28);
        sViewsWithIds.put(R.id.cvRecordTime, 29);
        sViewsWithIds.put(R.id.tvRecordTime, 30);
        sViewsWithIds.put(R.id.snap_shot_btn, 31);
        sViewsWithIds.put(R.id.llSnapshotTips, 32);
        sViewsWithIds.put(R.id.ivSnapshot, 33);
        sViewsWithIds.put(R.id.tvSnapshotTips, 34);
        sViewsWithIds.put(R.id.tvViewSnapshot, 35);
        sViewsWithIds.put(R.id.ivCloseSnapshotTips, 36);
        sViewsWithIds.put(R.id.playTimeRv, 37);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second word of dirty bits. The all-ones start values of both words are replaced by
     * invalidateAll in the constructor. executeBindings also works on a local copy of this word to
     * record the branch taken for canNextLens.
     */
    private long mDirtyFlags1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree once and fills a 38-element array, indexed as described
     * by sViewsWithIds and the binding tags.
     */
    public FragmentHsPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentHsPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the registration ids 0 and 1 in
        // setCommonViewModel and setViewModel and the cases in onFieldChange. Each cast must match
        // the view class at that slot in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[7]
            , (TextView) bindings[28]
            , (CardView) bindings[19]
            , (CardView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (LinearLayout) bindings[29]
            , (View) bindings[10]
            , (View) bindings[14]
            , (FloatLayout2) bindings[21]
            , (AppCompatImageView) bindings[13]
            , (ImageView) bindings[25]
            , (ImageView) bindings[36]
            , (ImageView) bindings[5]
            , (ImageView) bindings[33]
            , (LinearLayout) bindings[24]
            , (CardView) bindings[32]
            , (BaseLongSePlayerView) bindings[22]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[23]
            , (RecyclerView) bindings[37]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[26]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[12]
            , (BaseLongSePlayerView) bindings[1]
            , (TimeRuler) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (Chronometer) bindings[30]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (AppCompatImageView) bindings[8]
            );
        // Clearing each tag removes the binding marker mapBindings used to find the view, so the
        // tag is free again once binding is set up.
        this.btnExpandPreview.setTag(null);
        this.btnPlay.setTag(null);
        this.btnZoomIn.setTag(null);
        this.btnZoomOut.setTag(null);
        this.currentTimeTv.setTag(null);
        this.fillView.setTag(null);
        this.fillView2.setTag(null);
        this.fullScreenBtn.setTag(null);
        this.ivFullScreenBack.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextLens.setTag(null);
        this.optContainer.setTag(null);
        this.playBackBackground.setTag(null);
        this.previousLens.setTag(null);
        this.recordBtn.setTag(null);
        this.speedBtn.setTag(null);
        this.subPlayView.setTag(null);
        this.timeRuler.setTag(null);
        this.tvCardType.setTag(null);
        this.tvDate.setTag(null);
        this.voiceBtn.setTag(null);
        // Links the root view to this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no view shows bound data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. Every view mask in executeBindings contains
                // 0x100000 (for example 0x100004 for the device name), so the next pass recomputes
                // and writes every bound view. No other bits are needed because this one already
                // covers them all.
                mDirtyFlags = 0x100000L;
                mDirtyFlags1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both words are checked under the same lock the setters use, so a bit set by another
        // thread is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave this false, which tells the caller the layout has no such
        // variable; nothing is stored or rebound.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((HsDevice) variable);
        }
        else if (BR.commonViewModel == variableId) {
            setCommonViewModel((BaseAVViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BasePlaybackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable HsDevice Device) {
        // The device is stored but not registered as an observable. Changes inside the same
        // HsDevice object therefore do not trigger a rebind; only calling this setter again sets
        // bit 0x4 and refreshes the device name and sub play view.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable BaseAVViewModel CommonViewModel) {
        // Registration slot 0 makes property changes on this view model arrive in onFieldChange
        // with localFieldId 0, replacing any model observed there before. Bit 0x1 is part of the
        // voice button mask 0x100019.
        updateRegistration(0, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BasePlaybackViewModel ViewModel) {
        // Slot 1 observes the playback view model. Bit 0x2 is in every mask driven by this model,
        // so a new model refreshes all views that depend on it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the registration slot given to updateRegistration, so each model's
        // changes reach its own handler; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewModel((BaseAVViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((BasePlaybackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonViewModel(BaseAVViewModel CommonViewModel, int fieldId) {
        // BR._all means any property may have changed, so the handler marks the same bit as
        // setting a new model. Returning true tells the library the change matters and a rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.audioEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.playNormalSpeed) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Properties this layout does not use return false and cause no rebind.
        return false;
    }
    private boolean onChangeViewModel(BasePlaybackViewModel ViewModel, int fieldId) {
        // Each property gets its own bit, from 0x20 up to 0x80000, just below the invalidate-all
        // bit 0x100000. For example, BR.speed sets 0x8000: of the view masks only 0x108002
        // contains it, so a speed change runs only setSpeed on the speed button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mShowFullScreenOptView) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.canPreviousLens) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showPlayBackLensFullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.canNextLens) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.playingStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.playingStop) {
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
        else if (fieldId == BR.recordingStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.showSmallPreview) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.speed) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentDayTimeDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.currentOrientation) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentType) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentPlayingPositionDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The fields are copied and zeroed in one locked step. A change that arrives while the
        // views are being written sets fresh bits and leads to another pass, instead of being
        // wiped out by a later clear.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // The bound objects are read once into locals, so the whole pass works from one consistent
        // set of inputs even if a setter runs meanwhile.
        HsDevice device = mDevice;
        BaseAVViewModel commonViewModel = mCommonViewModel;
        BasePlaybackViewModel viewModel = mViewModel;

        // device name and sub play view (hidden for single-lens devices)
        long deviceMask = dirtyFlags & 0x100004L;
        // Starts VISIBLE and is lowered to GONE only at the end, when the next-lens conditions
        // fail; it is written to the view only when mask 0x100342 matches.
        int nextLensVisibility = View.VISIBLE;
        int subPlayViewVisibility;
        String deviceName;
        if (deviceMask != 0) {
            int lensSize;
            if (device != null) {
                deviceName = device.getDeviceName();
                lensSize = device.getLensSize();
            } else {
                // A null device counts as lens size 0, so the sub play view stays visible and the
                // name text is cleared.
                lensSize = 0;
                deviceName = null;
            }
            boolean singleLens = lensSize == 1;
            if (deviceMask != 0) {
                // Bits above 0x100000 are never set by callbacks. The pass ORs them into its local
                // copy to record which way a boolean went, and later steps test some of them to
                // decide whether a dependent getter must be called at all.
                dirtyFlags |= singleLens ? 0x4000000000L : 0x2000000000L;
            }
            subPlayViewVisibility = singleLens ? View.GONE : View.VISIBLE;
        } else {
            subPlayViewVisibility = View.VISIBLE;
            deviceName = null;
        }

        // Mask 0x100019 combines invalidate-all, the common view model (0x1), audioEnable (0x8)
        // and playNormalSpeed (0x10); the voice icon depends on exactly these.
        long audioMask = dirtyFlags & 0x100019L;
        boolean audioEnable;
        if (audioMask != 0) {
            if (commonViewModel != null) {
                audioEnable = commonViewModel.getAudioEnable();
            } else {
                audioEnable = false;
            }
            if (audioMask != 0) {
                if (audioEnable) {
                    // Bit 0x1000000000000000L records that audio is enabled. playNormalSpeed is
                    // read further down only under this bit, which gives audioEnable &&
                    // playNormalSpeed without calling the second getter when audio is off.
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
        } else {
            audioEnable = false;
        }

        // Stays 0.0 when the speed bits are clear or the model is null; the speed button is only
        // written when its mask matches.
        float speed = 0.0F;
        boolean canPreviousLens;
        boolean landscape;
        boolean playBackType;
        int playTypeVisibility;
        boolean canNextLens;
        boolean fullScreen;
        Drawable fullScreenDrawable;
        int fullScreenVisibility;
        boolean notFullScreen;
        boolean playingStatus;
        String currentPlayingPositionDes;
        boolean showFullScreenOptView;
        boolean hideFullScreenOptView;
        String eventDes;
        String currentDayTimeDes;
        int optContainerVisibility;
        Drawable recordDrawable;
        int playType;
        // 0x1fffe2L covers the view model bit 0x2, every playback property bit from 0x20 to
        // 0x80000, and invalidate-all. When none is set, the else branch supplies defaults and no
        // view-model getter runs; every view setter that uses these values sits behind a mask
        // inside this range, so the defaults are never written.
        if ((dirtyFlags & 0x1fffe2L) != 0) {
            // Mask 0x1001c2 combines invalidate-all, the view model, showFullScreenOptView (0x40),
            // canPreviousLens (0x80) and showPlayBackLensFullScreen (0x100), all inputs to the
            // previous-lens button.
            long canPreviousLensMask = dirtyFlags & 0x1001c2L;
            if (canPreviousLensMask != 0) {
                if (viewModel != null) {
                    canPreviousLens = viewModel.getCanPreviousLens();
                } else {
                    canPreviousLens = false;
                }
                if (canPreviousLensMask != 0) {
                    if (canPreviousLens) {
                        // 0x1000000000L records canPreviousLens as true; it later decides whether
                        // showPlayBackLensFullScreen has to be read.
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                canPreviousLens = false;
            }

            long orientationMask = dirtyFlags & 0x121002L;
            if (orientationMask != 0) {
                // An orientation value of 1 counts as landscape. A null model yields 0, which is
                // treated as not landscape.
                landscape = (viewModel != null ? viewModel.getCurrentOrientation() : 0) == 1;
                if (orientationMask != 0) {
                    if (landscape) {
                        // The landscape bit 0x1000000000000L makes a later step read the play type
                        // even when only the orientation changed, because card-type visibility
                        // needs both.
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                landscape = false;
            }

            long recordingMask = dirtyFlags & 0x102002L;
            if (recordingMask != 0) {
                boolean recordingStatus;
                if (viewModel != null) {
                    recordingStatus = viewModel.getRecordingStatus();
                } else {
                    recordingStatus = false;
                }
                if (recordingMask != 0) {
                    dirtyFlags |= recordingStatus ? 0x4000000000000L : 0x2000000000000L;
                }
                // The record button shows the recording icon while recording and the record icon
                // otherwise. Both are loaded through AppCompatResources from the button's own
                // context.
                if (recordingStatus) {
                    recordDrawable = AppCompatResources.getDrawable(recordBtn.getContext(), R.drawable.ic_recording_video);
                } else {
                    recordDrawable = AppCompatResources.getDrawable(recordBtn.getContext(), R.drawable.ic_record_video);
                }
            } else {
                recordDrawable = null;
            }

            long playTypeMask = dirtyFlags & 0x101002L;
            if (playTypeMask != 0) {
                if (viewModel != null) {
                    playType = viewModel.getMPlayType();
                } else {
                    playType = 0;
                }
                // Play type 2 is treated as playback: btnPlay and speedBtn are VISIBLE only then.
                // A null model gives type 0, so both are GONE.
                playBackType = playType == 2;
                if (playTypeMask != 0) {
                    dirtyFlags |= playBackType ? 0x10000000L : 0x8000000L;
                }
                if (playBackType) {
                    playTypeVisibility = View.VISIBLE;
                } else {
                    playTypeVisibility = View.GONE;
                }
            } else {
                playTypeVisibility = View.VISIBLE;
                playType = 0;
                playBackType = false;
            }

            if ((dirtyFlags & 0x140002L) != 0) {
                HsEventTypeMenuItem currentType;
                if (viewModel != null) {
                    currentType = viewModel.getMCurrentType();
                } else {
                    currentType = null;
                }
                // With no current event type the description is null, which clears the tvCardType
                // text.
                if (currentType != null) {
                    eventDes = currentType.getEventDes();
                } else {
                    eventDes = null;
                }
            } else {
                eventDes = null;
            }

            long canNextLensMask = dirtyFlags & 0x100342L;
            if (canNextLensMask != 0) {
                if (viewModel != null) {
                    canNextLens = viewModel.getCanNextLens();
                } else {
                    canNextLens = false;
                }
                if (canNextLensMask != 0) {
                    // The canNextLens branch is recorded in the second word: 0x10 when true, and
                    // that bit later allows showPlayBackLensFullScreen to be read.
                    dirtyFlags1 |= canNextLens ? 0x10L : 0x8L;
                }
            } else {
                canNextLens = false;
            }

            // Mask 0x108002 is invalidate-all, the view model and speed (0x8000).
            if ((dirtyFlags & 0x108002L) != 0 && viewModel != null) {
                speed = viewModel.getSpeed();
            }

            if ((dirtyFlags & 0x104062L) != 0) {
                if (viewModel != null) {
                    fullScreen = viewModel.getFullScreen();
                } else {
                    fullScreen = false;
                }
                // A true fullScreen sets 0x400001000000L, which makes a later step read
                // showFullScreenOptView again; false sets the paired bits.
                if ((dirtyFlags & 0x100062L) != 0) {
                    dirtyFlags |= fullScreen ? 0x400001000000L : 0x200000800000L;
                }
                if ((dirtyFlags & 0x100022L) != 0) {
                    dirtyFlags |= fullScreen ? 0x4000000040000000L : 0x2000000020000000L;
                }
                if ((dirtyFlags & 0x100022L) != 0) {
                    // In full screen the button shows the vertical-screen icon, otherwise the
                    // full-screen icon. fillView, fillView2 and ivFullScreenBack are VISIBLE only
                    // in full screen.
                    fullScreenDrawable = fullScreen
                            ? AppCompatResources.getDrawable(fullScreenBtn.getContext(), R.drawable.ic_vertical_screen)
                            : AppCompatResources.getDrawable(fullScreenBtn.getContext(), R.drawable.ic_full_screen);
                    if (fullScreen) {
                        fullScreenVisibility = View.VISIBLE;
                    } else {
                        fullScreenVisibility = View.GONE;
                    }
                } else {
                    fullScreenVisibility = View.VISIBLE;
                    fullScreenDrawable = null;
                }
                long notFullScreenMask = dirtyFlags & 0x104022L;
                if (notFullScreenMask != 0) {
                    // notFullScreen drives the expand-preview button. Its false branch sets
                    // 0x20000000000000L, the mask for reading showSmallPreview, so small-preview
                    // state is read only in full screen.
                    notFullScreen = !fullScreen;
                    if (notFullScreenMask != 0) {
                        if (notFullScreen) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                } else {
                    notFullScreen = false;
                }
            } else {
                fullScreenVisibility = View.VISIBLE;
                fullScreen = false;
                notFullScreen = false;
                fullScreenDrawable = null;
            }

            // Mask 0x100c02 includes playingStop (0x800) as well as playingStatus (0x400), because
            // the play icon depends on both.
            long playingStatusMask = dirtyFlags & 0x100c02L;
            if (playingStatusMask != 0) {
                if (viewModel != null) {
                    playingStatus = viewModel.getPlayingStatus();
                } else {
                    playingStatus = false;
                }
                if (playingStatusMask != 0) {
                    // 0x200000L marks "not playing" and gates the later read of playingStop;
                    // 0x400000L marks playing.
                    dirtyFlags |= playingStatus ? 0x400000L : 0x200000L;
                }
            } else {
                playingStatus = false;
            }

            // Position text for currentTimeTv; it is null, and so clears the text, when the model
            // is null.
            currentPlayingPositionDes = (dirtyFlags & 0x180002L) != 0 && viewModel != null
                    ? viewModel.getMCurrentPlayingPositionDes() : null;
            if ((dirtyFlags & 0x110002L) != 0 && viewModel != null) {
                currentDayTimeDes = viewModel.getMCurrentDayTimeDes();
            } else {
                currentDayTimeDes = null;
            }

            // The option container depends only on showFullScreenOptView: GONE when it is false,
            // whether or not the screen is full.
            long optViewMask = dirtyFlags & 0x100042L;
            if (optViewMask != 0) {
                if (viewModel != null) {
                    showFullScreenOptView = viewModel.getMShowFullScreenOptView();
                } else {
                    showFullScreenOptView = false;
                }
                hideFullScreenOptView = !showFullScreenOptView;
                if (optViewMask != 0) {
                    dirtyFlags |= hideFullScreenOptView ? 0x4000000L : 0x2000000L;
                }
                optContainerVisibility = hideFullScreenOptView ? View.GONE : View.VISIBLE;
            } else {
                showFullScreenOptView = false;
                hideFullScreenOptView = false;
                optContainerVisibility = View.VISIBLE;
            }
        } else {
            fullScreenVisibility = View.VISIBLE;
            playTypeVisibility = View.VISIBLE;
            optContainerVisibility = View.VISIBLE;
            landscape = false;
            canPreviousLens = false;
            playBackType = false;
            fullScreen = false;
            canNextLens = false;
            notFullScreen = false;
            playingStatus = false;
            showFullScreenOptView = false;
            hideFullScreenOptView = false;
            speed = 0.0F;
            fullScreenDrawable = null;
            recordDrawable = null;
            currentPlayingPositionDes = null;
            eventDes = null;
            currentDayTimeDes = null;
            playType = 0;
        }

        // When landscape, the play type is read again in case its own mask did not match this
        // pass, so card-type visibility always sees the current value.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            if (viewModel != null) {
                playType = viewModel.getMPlayType();
            }
            playBackType = playType == 2;
            if ((dirtyFlags & 0x101002L) != 0) {
                dirtyFlags |= playBackType ? 0x10000000L : 0x8000000L;
            }
        }

        // Reached only in full screen. A shown small preview makes the expand button INVISIBLE,
        // which keeps its layout space; otherwise it is VISIBLE.
        long smallPreviewMask = dirtyFlags & 0x20000000000000L;
        int expandPreviewVisibility;
        if (smallPreviewMask != 0) {
            boolean showSmallPreview;
            if (viewModel != null) {
                showSmallPreview = viewModel.getShowSmallPreview();
            } else {
                showSmallPreview = false;
            }
            if (smallPreviewMask != 0) {
                dirtyFlags |= showSmallPreview ? 0x100000000000L : 0x80000000000L;
            }
            if (showSmallPreview) {
                expandPreviewVisibility = View.INVISIBLE;
            } else {
                expandPreviewVisibility = View.VISIBLE;
            }
        } else {
            expandPreviewVisibility = View.VISIBLE;
        }

        boolean showPlayBackLensFullScreen;
        // showPlayBackLensFullScreen is read only when canPreviousLens (bit 0x1000000000L) or
        // canNextLens (dirtyFlags1 bit 0x10) is true. Otherwise it is false, which is the result
        // either lens button would reach anyway.
        if ((dirtyFlags & 0x1000000000L) == 0 && (dirtyFlags1 & 0x10L) == 0 || viewModel == null) {
            showPlayBackLensFullScreen = false;
        } else {
            showPlayBackLensFullScreen = viewModel.getShowPlayBackLensFullScreen();
        }

        long playingStopMask = dirtyFlags & 0x200000L;
        Drawable playDrawable;
        // Runs only when not playing: a stopped playback shows the replay icon, and a paused one
        // shows the play icon.
        if (playingStopMask != 0) {
            boolean playingStop;
            if (viewModel != null) {
                playingStop = viewModel.getPlayingStop();
            } else {
                playingStop = false;
            }
            if (playingStopMask != 0) {
                dirtyFlags |= playingStop ? 0x40000000000L : 0x20000000000L;
            }
            playDrawable = AppCompatResources.getDrawable(btnPlay.getContext(),
                    playingStop ? R.drawable.ic_replay_2 : R.drawable.ic_play_white);
        } else {
            playDrawable = null;
        }

        boolean playNormalSpeed;
        // Read only when audio is enabled, so playNormalSpeed counts only together with
        // audioEnable.
        if ((dirtyFlags & 0x1000000000000000L) != 0 && commonViewModel != null) {
            playNormalSpeed = commonViewModel.getPlayNormalSpeed();
        } else {
            playNormalSpeed = false;
        }

        // In full screen, showFullScreenOptView is read again. The earlier read happens only when
        // mask 0x100042 matched, so a change of fullScreen alone would otherwise leave it false.
        if ((dirtyFlags & 0x400001000000L) != 0) {
            if (viewModel != null) {
                showFullScreenOptView = viewModel.getMShowFullScreenOptView();
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                hideFullScreenOptView = !showFullScreenOptView;
                if ((dirtyFlags & 0x100042L) != 0) {
                    dirtyFlags |= hideFullScreenOptView ? 0x4000000L : 0x2000000L;
                }
            }
        }

        // While playing, the pause icon replaces whatever was chosen above. For example, playing
        // gives pause; not playing and stopped gives replay; not playing and not stopped gives
        // play.
        if ((dirtyFlags & 0x100c02L) != 0) {
            if (playingStatus) {
                playDrawable = AppCompatResources.getDrawable(btnPlay.getContext(), R.drawable.ic_pause_white);
            }
        } else {
            playDrawable = null;
        }

        long zoomMask = dirtyFlags & 0x100062L;
        int zoomVisibility;
        int deviceNameVisibility;
        if (zoomMask != 0) {
            // Outside full screen, hide is forced to false, so the zoom buttons, current time and
            // time ruler go GONE only in full screen with the option view hidden. The device name
            // shows only in full screen with the option view shown. For example, full screen with
            // options hidden gives zoom GONE and name GONE, and non-full screen gives zoom VISIBLE
            // and name GONE.
            if (!fullScreen) {
                hideFullScreenOptView = false;
            }
            boolean showFullScreenTitle;
            if (fullScreen) {
                showFullScreenTitle = showFullScreenOptView;
            } else {
                showFullScreenTitle = false;
            }
            if (zoomMask != 0 && !showFullScreenTitle) {
                dirtyFlags |= 0x8000000000000000L;
            }
            if (hideFullScreenOptView) {
                zoomVisibility = View.GONE;
            } else {
                zoomVisibility = View.VISIBLE;
            }
            deviceNameVisibility = showFullScreenTitle ? View.VISIBLE : View.GONE;
        } else {
            deviceNameVisibility = View.VISIBLE;
            zoomVisibility = View.VISIBLE;
        }

        long previousLensMask = dirtyFlags & 0x1001c2L;
        boolean previousLensAvailable;
        if (previousLensMask != 0) {
            // Requires both canPreviousLens and showPlayBackLensFullScreen. It must be computed
            // before the next-lens step overwrites showPlayBackLensFullScreen with its own
            // condition.
            if (canPreviousLens) {
                previousLensAvailable = showPlayBackLensFullScreen;
            } else {
                previousLensAvailable = false;
            }
            if (previousLensMask != 0) {
                dirtyFlags |= previousLensAvailable ? 0x400000000L : 0x200000000L;
            }
        } else {
            previousLensAvailable = false;
        }

        long cardTypeMask = dirtyFlags & 0x121002L;
        int cardTypeVisibility;
        if (cardTypeMask != 0) {
            // playBackType is reused after playTypeVisibility was taken from it. Card type and
            // date are shown only when the orientation value is 1 and the play type is 2.
            if (!landscape) {
                playBackType = false;
            }
            if (cardTypeMask != 0) {
                dirtyFlags |= playBackType ? 0x400000000000000L : 0x200000000000000L;
            }
            if (!playBackType) {
                cardTypeVisibility = View.GONE;
            } else {
                cardTypeVisibility = View.VISIBLE;
            }
        } else {
            cardTypeVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x104022L) != 0) {
            // Outside full screen the expand button is GONE, which overrides the small-preview
            // result. So the outcome is GONE when not full screen, INVISIBLE in full screen with a
            // small preview, and VISIBLE otherwise.
            if (notFullScreen) {
                expandPreviewVisibility = View.GONE;
            }
        } else {
            expandPreviewVisibility = View.VISIBLE;
        }

        long voiceMask = dirtyFlags & 0x100019L;
        Drawable voiceDrawable;
        if (voiceMask != 0) {
            // The voice icon shows audio-on only when audio is enabled and normal-speed playback
            // is set; every other combination shows audio-off.
            if (!audioEnable) {
                playNormalSpeed = false;
            }
            if (voiceMask != 0) {
                dirtyFlags |= playNormalSpeed ? 0x100000000L : 0x80000000L;
            }
            if (playNormalSpeed) {
                voiceDrawable = AppCompatResources.getDrawable(voiceBtn.getContext(), R.drawable.ic_audio_on);
            } else {
                voiceDrawable = AppCompatResources.getDrawable(voiceBtn.getContext(), R.drawable.ic_audio_off);
            }
        } else {
            voiceDrawable = null;
        }

        long nextLensMask = dirtyFlags & 0x100342L;
        if (nextLensMask != 0) {
            // Narrows showPlayBackLensFullScreen to the next-lens condition, canNextLens &&
            // showPlayBackLensFullScreen.
            if (!canNextLens) {
                showPlayBackLensFullScreen = false;
            }
            if (nextLensMask != 0) {
                dirtyFlags |= showPlayBackLensFullScreen ? 0x100000000000000L : 0x80000000000000L;
            }
        } else {
            showPlayBackLensFullScreen = false;
        }

        // showFullScreenOptView is read again when either lens path is available (0x400000000L for
        // previous, 0x100000000000000L for next), since this pass may not have read it yet.
        if ((dirtyFlags & 0x100000400000000L) != 0 && viewModel != null) {
            showFullScreenOptView = viewModel.getMShowFullScreenOptView();
        }

        long previousLensVisibilityMask = dirtyFlags & 0x1001c2L;
        int previousLensVisibility;
        if (previousLensVisibilityMask != 0) {
            boolean previousLensShown;
            if (previousLensAvailable) {
                // The previous lens is VISIBLE only when canPreviousLens,
                // showPlayBackLensFullScreen and showFullScreenOptView are all true. It is
                // evaluated before the next-lens step overwrites showFullScreenOptView, so the
                // order matters.
                previousLensShown = showFullScreenOptView;
            } else {
                previousLensShown = false;
            }
            if (previousLensVisibilityMask != 0) {
                dirtyFlags |= previousLensShown ? 0x10000000000000L : 0x8000000000000L;
            }
            if (!previousLensShown) {
                previousLensVisibility = View.GONE;
            } else {
                previousLensVisibility = View.VISIBLE;
            }
        } else {
            previousLensVisibility = View.VISIBLE;
        }

        long nextLensVisibilityMask = dirtyFlags & 0x100342L;
        if (nextLensVisibilityMask != 0) {
            // The next lens stays VISIBLE only when canNextLens, showPlayBackLensFullScreen and
            // showFullScreenOptView are all true; any false input makes it GONE.
            if (!showPlayBackLensFullScreen) {
                showFullScreenOptView = false;
            }
            if (nextLensVisibilityMask != 0) {
                dirtyFlags |= showFullScreenOptView ? 0x10000000000L : 0x8000000000L;
            }
            if (!showFullScreenOptView) {
                nextLensVisibility = View.GONE;
            }
        }

        // Write phase: each view is touched only when its mask matches the collected bits, so
        // unchanged views keep their state without extra layout work.
        if ((dirtyFlags & 0x104022L) != 0) {
            this.btnExpandPreview.setVisibility(expandPreviewVisibility);
        }
        if ((dirtyFlags & 0x100c02L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnPlay, playDrawable);
        }
        if ((dirtyFlags & 0x101002L) != 0) {
            this.btnPlay.setVisibility(playTypeVisibility);
            this.speedBtn.setVisibility(playTypeVisibility);
        }
        if ((dirtyFlags & 0x100062L) != 0) {
            this.btnZoomIn.setVisibility(zoomVisibility);
            this.btnZoomOut.setVisibility(zoomVisibility);
            this.currentTimeTv.setVisibility(zoomVisibility);
            // mboundView2 is the device-name text, shown under the full-screen title condition.
            this.mboundView2.setVisibility(deviceNameVisibility);
            this.timeRuler.setVisibility(zoomVisibility);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.currentTimeTv, currentPlayingPositionDes);
        }
        if ((dirtyFlags & 0x100022L) != 0) {
            this.fillView.setVisibility(fullScreenVisibility);
            this.fillView2.setVisibility(fullScreenVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.fullScreenBtn, fullScreenDrawable);
            this.ivFullScreenBack.setVisibility(fullScreenVisibility);
        }
        // Device-driven views: the name text and the sub play view, which is GONE for a device
        // with exactly one lens.
        if ((dirtyFlags & 0x100004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, deviceName);
            this.subPlayView.setVisibility(subPlayViewVisibility);
        }
        if ((dirtyFlags & 0x100342L) != 0) {
            this.nextLens.setVisibility(nextLensVisibility);
        }
        if ((dirtyFlags & 0x100042L) != 0) {
            this.optContainer.setVisibility(optContainerVisibility);
        }
        if ((dirtyFlags & 0x1001c2L) != 0) {
            this.previousLens.setVisibility(previousLensVisibility);
        }
        if ((dirtyFlags & 0x102002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.recordBtn, recordDrawable);
        }
        if ((dirtyFlags & 0x108002L) != 0) {
            // The speed value goes to the setSpeed binding adapter from HsCommonBindAdapterKt,
            // which decides how the button shows it.
            HsCommonBindAdapterKt.setSpeed(this.speedBtn, speed);
        }
        if ((dirtyFlags & 0x140002L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardType, eventDes);
        }
        // tvCardType and tvDate share one visibility computed from orientation and play type.
        if ((dirtyFlags & 0x121002L) != 0) {
            this.tvCardType.setVisibility(cardTypeVisibility);
            this.tvDate.setVisibility(cardTypeVisibility);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, currentDayTimeDes);
        }
        // Applied whenever audioEnable, playNormalSpeed or the common view model changed.
        if ((dirtyFlags & 0x100019L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.voiceBtn, voiceDrawable);
        }
    }
}
