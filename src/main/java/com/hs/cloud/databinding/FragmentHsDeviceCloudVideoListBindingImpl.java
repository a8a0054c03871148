/*
 * Keeps the cloud video list views in step with an HsCloudVideoViewModel. setViewModel registers
 * this binding as a listener on the model in local field slot 0. Each property change reported
 * through onFieldChange sets one bit in mDirtyFlags, and requestRebind later runs executeBindings.
 * That method takes and clears the bits under the instance lock and rewrites only the views whose
 * inputs changed. The bits are: 0x1 model replaced or all properties changed, 0x2 day-time text,
 * 0x4 edit mode, 0x8 event type, 0x10 selected count, and 0x20 full invalidation.
 */
package com.hs.cloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.cloud.BR;
import com.hs.cloud.R;

public class FragmentHsDeviceCloudVideoListBindingImpl extends FragmentHsDeviceCloudVideoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are reached by ID rather than by binding tag, and they take slots 5 to 7 in
        // the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
    }

    public FragmentHsDeviceCloudVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array. Slots 0 to 4 hold the views found
        // through binding tags, and slots 5 to 7 hold those listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHsDeviceCloudVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used for the view model. Array
        // slots map to views as follows: 4 btnDelete, 0 cloudRefreshView (the root), 7 emptyView,
        // 6 recyclerView, 5 swipeRefreshLayout, 3 titleHelper, 1 tvDate, 2 tvEventType.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views, so those tags are
        // free once lookup is done.
        this.btnDelete.setTag(null);
        this.cloudRefreshView.setTag(null);
        this.titleHelper.setTag(null);
        this.tvDate.setTag(null);
        this.tvEventType.setTag(null);
        // Stores this binding on the root so that a later bind of the same view finds it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every update mask in executeBindings, so the next rebind
                // recomputes all four groups of views.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel) {
        // Moves the property listener in slot 0 from the previous model to this one, or removes it
        // when the new model is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all update masks, so a new model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own viewModel property that it has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.cloud.cloudvideo.HsCloudVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.cloud.cloudvideo.HsCloudVideoViewModel ViewModel, int fieldId) {
        // A change to all properties is treated like a replaced model. Returning true tells the
        // base class a rebind is needed, while returning false leaves the change ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentDayTimeDes) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mEditMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mCurrentType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mSelectedNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMCurrentDayTimeDes = null;
        int viewModelMEditModeGetViewVISIBLEViewGONE = 0;
        boolean viewModelMSelectedNumInt0 = false;
        java.lang.String viewModelMCurrentTypeEventDes = null;
        com.hs.cloud.cloudvideo.HsCloudVideoViewModel viewModel = mViewModel;
        com.hs.smart.bean.HsEventTypeMenuItem viewModelMCurrentType = null;
        int viewModelMEditModeGetViewGONEViewVISIBLE = 0;
        boolean viewModelMEditMode = false;
        int viewModelMSelectedNum = 0;

        // 0x3f covers all six bits, and each inner mask joins one property bit with 0x1 and 0x20.
        // With a null model every value keeps its default: texts null, edit mode false, selected
        // count 0.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCurrentDayTimeDes
                        viewModelMCurrentDayTimeDes = viewModel.getMCurrentDayTimeDes();
                    }
            }
            // eventDes is read only when the current type item exists. Otherwise the event type
            // text stays null.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCurrentType
                        viewModelMCurrentType = viewModel.getMCurrentType();
                    }


                    if (viewModelMCurrentType != null) {
                        // read viewModel.mCurrentType.eventDes
                        viewModelMCurrentTypeEventDes = viewModelMCurrentType.getEventDes();
                    }
            }
            // Example: edit mode true makes btnDelete VISIBLE and titleHelper, tvDate and
            // tvEventType GONE. Edit mode false gives the reverse, so the delete button and these
            // title views are never shown at the same time.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEditMode
                        viewModelMEditMode = viewModel.getMEditMode();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelMEditMode) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.mEditMode ? View.VISIBLE : View.GONE
                viewModelMEditModeGetViewVISIBLEViewGONE = ((viewModelMEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.mEditMode ? View.GONE : View.VISIBLE
                viewModelMEditModeGetViewGONEViewVISIBLE = ((viewModelMEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: a count of 3 makes the flag false, so btnDelete is enabled. A count of 0,
            // or a null model, disables it.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSelectedNum
                        viewModelMSelectedNum = viewModel.getMSelectedNum();
                    }


                    // read viewModel.mSelectedNum == 0
                    viewModelMSelectedNumInt0 = (viewModelMSelectedNum) == (0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelMSelectedNumInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // Views are written only after all values have been read, and each write is guarded by the
        // same mask that was used to compute its value.
        if ((dirtyFlags & 0x31L) != 0) {
            // deleting is only possible once something is selected
            this.btnDelete.setEnabled(!viewModelMSelectedNumInt0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.btnDelete.setVisibility(viewModelMEditModeGetViewVISIBLEViewGONE);
            this.titleHelper.setVisibility(viewModelMEditModeGetViewGONEViewVISIBLE);
            this.tvDate.setVisibility(viewModelMEditModeGetViewGONEViewVISIBLE);
            this.tvEventType.setVisibility(viewModelMEditModeGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // repeated rebinds leave the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelMCurrentDayTimeDes);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventType, viewModelMCurrentTypeEventDes);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x20 before
     * any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
