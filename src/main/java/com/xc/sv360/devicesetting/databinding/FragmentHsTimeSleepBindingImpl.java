/*
 * Drives a sleep-schedule screen from HsAovViewModel: a switch for mTimeSleepOn, a list shown only
 * when mHasTimeSchedule is true, and an add row shown only when canAddMore is true. setViewModel
 * and the view model's property callbacks set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears the bits and updates only the views whose masks they hit, so a
 * single property change touches one view.
 */
package com.xc.sv360.devicesetting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.HsAovViewModel;

public class FragmentHsTimeSleepBindingImpl extends FragmentHsTimeSleepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and text view are found by layout id into slots 4 and 5; slots 0 to 3 are the
        // root and the three views written by executeBindings.
        sViewsWithIds.put(R.id.aovTimeSleepTitle, 4);
        sViewsWithIds.put(R.id.textView2, 5);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentHsTimeSleepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHsTimeSleepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (Switch) bindings[1]
            , (TitleView) bindings[4]
            , (TextView) bindings[5]
            );
        this.aovTimeSleepAdd.setTag(null);
        this.aovTimeSleepList.setTag(null);
        this.aovTimeSleepSh.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; each of the three view masks (0x15, 0x13, 0x19)
                // includes it, so the first pass sets every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((HsAovViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HsAovViewModel ViewModel) {
        // Observes the new view model as local field 0; bit 0x1 is in all three masks, so
        // replacing it refreshes every view.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HsAovViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1 (all views). mTimeSleepOn sets 0x2 (switch only, mask 0x13),
     * mHasTimeSchedule sets 0x4 (list only, mask 0x15), and canAddMore sets 0x8 (add row only,
     * mask 0x19). Other property ids return false.
     */
    private boolean onChangeViewModel(HsAovViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mTimeSleepOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mHasTimeSchedule) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.canAddMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during this pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HsAovViewModel viewModel = mViewModel;
        int viewModelMTimeSleepOn = 0;
        boolean viewModelMTimeSleepOnInt1 = false;
        boolean viewModelHasTimeSchedule = false;
        int viewModelHasTimeScheduleViewVISIBLEViewGONE = 0;
        boolean viewModelCanAddMore = false;
        int viewModelCanAddMoreViewVISIBLEViewGONE = 0;

        // 0x1f covers the five request bits; 0x20 through 0x100 are set only on this local copy,
        // to record condition branches.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is view model (0x1) plus mHasTimeSchedule (0x4) plus invalidate-all (0x10).
            if ((dirtyFlags & 0x15L) != 0) {
                // With no view model the value stays false, so the list is hidden.
                if (viewModel != null) {
                    // read viewModel.mHasTimeSchedule
                    viewModelHasTimeSchedule = viewModel.getMHasTimeSchedule();
                }

                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModelHasTimeSchedule) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.mHasTimeSchedule ? View.VISIBLE : View.GONE
                viewModelHasTimeScheduleViewVISIBLEViewGONE = viewModelHasTimeSchedule ? View.VISIBLE : View.GONE;
            }
            // 0x13 is view model (0x1) plus mTimeSleepOn (0x2) plus invalidate-all (0x10).
            // mTimeSleepOn is an int: only 1 turns the switch on, and a missing view model leaves
            // 0, which is off.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mTimeSleepOn
                    viewModelMTimeSleepOn = viewModel.getMTimeSleepOn();
                }

                // read viewModel.mTimeSleepOn == 1
                viewModelMTimeSleepOnInt1 = viewModelMTimeSleepOn == 1;
            }
            // 0x19 is view model (0x1) plus canAddMore (0x8) plus invalidate-all (0x10); a false
            // value or a missing view model hides the add row.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canAddMore
                    viewModelCanAddMore = viewModel.getCanAddMore();
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelCanAddMore) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.canAddMore ? View.VISIBLE : View.GONE
                viewModelCanAddMoreViewVISIBLEViewGONE = viewModelCanAddMore ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // Each view is written only when its own mask is hit; for example a canAddMore change
            // (0x8) skips the list and the switch.
            this.aovTimeSleepAdd.setVisibility(viewModelCanAddMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.aovTimeSleepList.setVisibility(viewModelHasTimeScheduleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.aovTimeSleepSh, viewModelMTimeSleepOnInt1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mTimeSleepOn
        flag 2 (0x4L): viewModel.mHasTimeSchedule
        flag 3 (0x8L): viewModel.canAddMore
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.canAddMore ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.canAddMore ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.mHasTimeSchedule ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.mHasTimeSchedule ? View.VISIBLE : View.GONE
    flag mapping end*/
}
