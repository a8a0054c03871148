/*
 * Connects the fragment_hs_work_mode view tree to an HsAovViewModel and keeps the views in step
 * with it. The constructor collects 42 views through mapBindings, passes them to the parent
 * constructor and calls invalidateAll for a first full bind. setViewModel, and change callbacks
 * from the model registered in local field slot 0, OR bits into mDirtyFlags under the object's
 * lock and request a rebind. executeBindings takes and clears those bits, then reads
 * supportMode(0) to supportMode(4) and getMCurrentMode. From these it sets the visibility of the
 * five cards, the checked state of the five radio buttons and the visibility of aovWorkMode3Fps.
 */
package com.xc.sv360.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

/**
 * All reads and writes of mDirtyFlags happen inside synchronized(this), so updates from
 * setViewModel and from model callbacks never lose bits against a running executeBindings.
 */
public class FragmentHsWorkModeBindingImpl extends FragmentHsWorkModeBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, for slots 12 to 41. Slots 0 to 11 are
     * absent: they are the root and the views that executeBindings writes to, and the constructor
     * clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aovWorkModeTitle, 12);
        sViewsWithIds.put(R.id.scrollView2, 13);
        sViewsWithIds.put(R.id.aovWorkMode1Iv, 14);
        sViewsWithIds.put(R.id.aovWorkMode1Tv, 15);
        sViewsWithIds.put(R.id.aovWorkMode1InfoTv, 16);
        sViewsWithIds.put(R.id.workModeSmartDesc, 17);
        sViewsWithIds.put(R.id.modeSmartAovTitle, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.modeSmartLine1, 20);
        sViewsWithIds.put(R.id.modeSmartGreenTitle, 21);
        sViewsWithIds.put(R.id.textView7, 22);
        sViewsWithIds.put(R.id.modeSmartLine2, 23);
        sViewsWithIds.put(R.id.modeSmartSleepTitle, 24);
        sViewsWithIds.put(R.id.textView8, 25);
        sViewsWithIds.put(R.id.aovWorkMode2Iv, 26);
        sViewsWithIds.put(R.id.aovWorkMode2Tv, 27);
        sViewsWithIds.put(R.id.aovWorkMode2InfoTv, 28);
        sViewsWithIds.put(R.id.aovWorkMode3Iv, 29);
        sViewsWithIds.put(R.id.aovWorkMode3Tv, 30);
        sViewsWithIds.put(R.id.aovWorkMode3InfoTv, 31);
        sViewsWithIds.put(R.id.aovWorkMode3FpsTv, 32);
        sViewsWithIds.put(R.id.workModeFrame, 33);
        sViewsWithIds.put(R.id.imageView2, 34);
        sViewsWithIds.put(R.id.aovWorkMode4Iv, 35);
        sViewsWithIds.put(R.id.aovWorkMode4Tv, 36);
        sViewsWithIds.put(R.id.aovWorkMode4InfoTv, 37);
        sViewsWithIds.put(R.id.aovWorkMode5Iv, 38);
        sViewsWithIds.put(R.id.aovWorkMode5Tv, 39);
        sViewsWithIds.put(R.id.aovWorkMode5InfoTv, 40);
        sViewsWithIds.put(R.id.workModeHelp, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 42 is the total slot count, indices 0 through 41. It must stay one past the highest index
     * used in sViewsWithIds and in the casts below.
     */
    public FragmentHsWorkModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentHsWorkModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, the view model at index 0. Slot indices do not
        // follow parameter order; for example, aovWorkMode1Cb comes from bindings[2] and
        // aovWorkMode1Cv from bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.hs.smart.view.TitleView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clears the tags left on the expression-bound views once they have been found, so the
        // tag-based lookup does not linger on them.
        this.aovWorkMode1Cb.setTag(null);
        this.aovWorkMode1Cv.setTag(null);
        this.aovWorkMode2Cb.setTag(null);
        this.aovWorkMode2Cv.setTag(null);
        this.aovWorkMode3Cb.setTag(null);
        this.aovWorkMode3Cv.setTag(null);
        this.aovWorkMode3Fps.setTag(null);
        this.aovWorkMode4Cb.setTag(null);
        this.aovWorkMode4Cv.setTag(null);
        this.aovWorkMode5Cb.setTag(null);
        this.aovWorkMode5Cv.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout. It is kept only here because the parent
        // class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind(root) returns this instance instead
        // of creating another.
        setRootTag(root);
        // Puts the object in the all-dirty state, so the first executeBindings sets every bound
        // view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Bit 0x4 falls inside both the 0x5 and the 0x7
                // masks in executeBindings, so it forces the supportMode reads and the
                // current-mode update together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because invalidateAll sets 0x4, until executeBindings clears
            // the flags. It turns true again after any setViewModel or observed model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; it is routed to setViewModel. Any other id returns false
        // and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.xc.sv360.devicesetting.viewmodel.HsAovViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.HsAovViewModel ViewModel) {
        // Moves the change listener in slot 0 from the previous model to this one, so
        // onFieldChange reports changes from the new model only. It runs before mViewModel is
        // replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes the next pass re-read both supportMode and mCurrentMode. With a null model
            // every card becomes GONE; mCurrentMode defaults to 0, so only aovWorkMode1Cb ends up
            // checked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other id reports no change and no rebind is
        // triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.xc.sv360.devicesetting.viewmodel.HsAovViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.xc.sv360.devicesetting.viewmodel.HsAovViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1, which leads to a full refresh including card visibility.
        // BR.mCurrentMode sets 0x2, which refreshes only the radio buttons and aovWorkMode3Fps.
        // Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being updated then sets fresh bits and triggers another pass instead of being wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xc.sv360.devicesetting.viewmodel.HsAovViewModel viewModel = mViewModel;
        // These defaults apply when the model is null: mode 0, every supportMode false, every card
        // GONE.
        int viewModelMCurrentMode = 0;
        boolean viewModelMCurrentModeIsZero = false;
        boolean viewModelMCurrentModeIsAov1 = false;
        boolean viewModelMCurrentModeIsAov2 = false;
        boolean viewModelMCurrentModeIsAov3 = false;
        boolean viewModelMCurrentModeIsAov4 = false;
        int viewModelMCurrentModeIsAov2ViewVISIBLEViewGONE = 0;
        boolean viewModelSupportMode0 = false;
        boolean viewModelSupportMode1 = false;
        boolean viewModelSupportMode2 = false;
        boolean viewModelSupportMode3 = false;
        boolean viewModelSupportMode4 = false;
        int viewModelSupportMode0ViewVISIBLEViewGONE = 0;
        int viewModelSupportMode1ViewVISIBLEViewGONE = 0;
        int viewModelSupportMode2ViewVISIBLEViewGONE = 0;
        int viewModelSupportMode3ViewVISIBLEViewGONE = 0;
        int viewModelSupportMode4ViewVISIBLEViewGONE = 0;

        // Skips all reads when none of 0x1, 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 means a new model or invalidateAll. A change of mCurrentMode alone (0x2) skips
            // the supportMode calls and leaves card visibility untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.supportMode(4)
                    viewModelSupportMode4 = viewModel.supportMode(4);
                    // read viewModel.supportMode(3)
                    viewModelSupportMode3 = viewModel.supportMode(3);
                    // read viewModel.supportMode(2)
                    viewModelSupportMode2 = viewModel.supportMode(2);
                    // read viewModel.supportMode(1)
                    viewModelSupportMode1 = viewModel.supportMode(1);
                    // read viewModel.supportMode(0)
                    viewModelSupportMode0 = viewModel.supportMode(0);
                }

                // Each pair of bits records the true or false outcome of one supportMode call in
                // the local dirtyFlags copy, following the flag mapping at the end of the class;
                // mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelSupportMode4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelSupportMode3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelSupportMode2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelSupportMode1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModelSupportMode0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.supportMode(4) ? View.VISIBLE : View.GONE
                    viewModelSupportMode4ViewVISIBLEViewGONE = ((viewModelSupportMode4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.supportMode(3) ? View.VISIBLE : View.GONE
                    viewModelSupportMode3ViewVISIBLEViewGONE = ((viewModelSupportMode3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.supportMode(2) ? View.VISIBLE : View.GONE
                    viewModelSupportMode2ViewVISIBLEViewGONE = ((viewModelSupportMode2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.supportMode(1) ? View.VISIBLE : View.GONE
                    viewModelSupportMode1ViewVISIBLEViewGONE = ((viewModelSupportMode1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.supportMode(0) ? View.VISIBLE : View.GONE
                    viewModelSupportMode0ViewVISIBLEViewGONE = ((viewModelSupportMode0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Read on every pass that gets this far, whichever of the three bits caused it,
                // because both 0x1 and 0x2 can change the selected mode.
                if (viewModel != null) {
                    // read viewModel.mCurrentMode
                    viewModelMCurrentMode = viewModel.getMCurrentMode();
                }

                    // read viewModel.mCurrentMode == 0
                    viewModelMCurrentModeIsZero = (viewModelMCurrentMode) == (0);
                    // read viewModel.mCurrentMode == 3
                    viewModelMCurrentModeIsAov3 = (viewModelMCurrentMode) == (3);
                    // read viewModel.mCurrentMode == 2
                    viewModelMCurrentModeIsAov2 = (viewModelMCurrentMode) == (2);
                    // read viewModel.mCurrentMode == 4
                    viewModelMCurrentModeIsAov4 = (viewModelMCurrentMode) == (4);
                    // read viewModel.mCurrentMode == 1
                    viewModelMCurrentModeIsAov1 = (viewModelMCurrentMode) == (1);

                // Records in the local copy whether mode 2 is current: 0x4000 if it is, 0x2000 if
                // not.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelMCurrentModeIsAov2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.mCurrentMode == 2 ? View.VISIBLE : View.GONE
                    viewModelMCurrentModeIsAov2ViewVISIBLEViewGONE = ((viewModelMCurrentModeIsAov2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // supportMode(i) controls card i+1. For example, supportMode(2) false makes aovWorkMode3Cv
        // GONE, so it takes up no space. These writes run only under 0x5, matching the block where
        // the values were read.
        if ((dirtyFlags & 0x5L) != 0) {

            this.aovWorkMode1Cv.setVisibility(viewModelSupportMode0ViewVISIBLEViewGONE);
            this.aovWorkMode2Cv.setVisibility(viewModelSupportMode1ViewVISIBLEViewGONE);
            this.aovWorkMode3Cv.setVisibility(viewModelSupportMode2ViewVISIBLEViewGONE);
            this.aovWorkMode4Cv.setVisibility(viewModelSupportMode3ViewVISIBLEViewGONE);
            this.aovWorkMode5Cv.setVisibility(viewModelSupportMode4ViewVISIBLEViewGONE);
        }
        // Mode k checks radio k+1. The five tests compare against distinct values 0 to 4, so at
        // most one radio is checked, and a mode outside that range leaves all five unchecked.
        // aovWorkMode3Fps is VISIBLE only when the mode is 2, the same value that checks
        // aovWorkMode3Cb.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aovWorkMode1Cb, viewModelMCurrentModeIsZero);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aovWorkMode2Cb, viewModelMCurrentModeIsAov1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aovWorkMode3Cb, viewModelMCurrentModeIsAov2);
            this.aovWorkMode3Fps.setVisibility(viewModelMCurrentModeIsAov2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aovWorkMode4Cb, viewModelMCurrentModeIsAov3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.aovWorkMode5Cb, viewModelMCurrentModeIsAov4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.mCurrentMode
        0x4L: null (set by invalidateAll)
        0x8L / 0x10L: viewModel.supportMode(2) false / true
        0x20L / 0x40L: viewModel.supportMode(4) false / true
        0x80L / 0x100L: viewModel.supportMode(1) false / true
        0x200L / 0x400L: viewModel.supportMode(0) false / true
        0x800L / 0x1000L: viewModel.supportMode(3) false / true
        0x2000L / 0x4000L: viewModel.mCurrentMode == 2 false / true
    */
}
