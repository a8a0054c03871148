/*
 * Connects HsAlbumViewModel state to the album screen's views. Edit mode shows or hides the
 * select-all checkbox, the filler view and the delete button, and a selected count above zero
 * enables the delete button. setViewModel registers the model as observed field 0, so its property
 * changes arrive in onFieldChange and onChangeViewModel, which set bits in mDirtyFlags. A later
 * executeBindings pass takes and clears those bits and writes only to the views whose bits were
 * set. Every read and write of mDirtyFlags takes the instance lock.
 */
package com.hs.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.main.BR;
import com.hs.main.R;

public class FragmentHsAlbumBindingImpl extends FragmentHsAlbumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; sViewsWithIds lists views reached by id alone, and their indices 4
        // to 6 must match the casts in the private constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tvEmpty, 6);
    }

    public FragmentHsAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array: slots 0 to 3 hold the views that carry bound
        // expressions and slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHsAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single slot that setViewModel
        // registers; array order decides each field, for example bindings[3] becomes btnDelete and
        // bindings[0] becomes rootContent.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hs.smart.view.TitleView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the marker tags that let mapBindings find the bound views, so those views' tags
        // are free for other use.
        this.btnDelete.setTag(null);
        this.cbSelectAll.setTag(null);
        this.fillView.setTag(null);
        this.rootContent.setTag(null);
        setRootTag(root);
        // Schedules the first pass; without it the views would keep their layout defaults until a
        // variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 lies inside every mask tested in
                // executeBindings, so this one bit forces all three view updates.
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

    /**
     * Dispatches a variable by its BR id and returns false for any id other than actContext and
     * viewModel; a value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.actContext == variableId) {
            setActContext((android.app.Activity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.hs.main.album.viewmodel.HsAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActContext(@Nullable android.app.Activity actContext) {
        // Only stores the activity: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mActContext = actContext;
    }
    public void setViewModel(@Nullable com.hs.main.album.viewmodel.HsAlbumViewModel viewModel) {
        // Moves the slot 0 listener to this model, so its later property changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 lies in every mask, so swapping the model refreshes all bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.hs.main.album.viewmodel.HsAlbumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.main.album.viewmodel.HsAlbumViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole-model bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mEditMode) {
            synchronized(this) {
                    // 0x14 sets both edit-mode bits: 0x4 drives checkbox and filler visibility and
                    // 0x10 drives delete button visibility, and both expressions read mEditMode.
                    mDirtyFlags |= 0x14L;
            }
            return true;
        }
        else if (fieldId == BR.mSelectedSize) {
            synchronized(this) {
                    // 0x8 lies only in mask 0x29, so a count change re-evaluates only whether the
                    // delete button is enabled.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties feed no expression here; returning false schedules no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock, so any bit set after this point survives for the
            // next pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMEditMode = false;
        int viewModelMEditModeViewVISIBLEViewGONE = 0;
        int viewModelMEditModeViewVISIBLEViewGONE1 = 0;
        boolean viewModelMSelectedSizeInt0Int0 = false;
        boolean viewModelMEditMode1 = false;
        int viewModelMEditModeViewVISIBLEViewGONE2 = 0;
        com.hs.main.album.viewmodel.HsAlbumViewModel viewModel = mViewModel;
        int viewModelMSelectedSize = 0;

        // 0x3d is the union of the three masks below; with none of those bits set, no model getter
        // is called.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // With a null model mEditMode stays false, so the visibilities computed below
                    // become GONE.
                    if (viewModel != null) {
                        // read viewModel.mEditMode
                        viewModelMEditMode = viewModel.getMEditMode();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelMEditMode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.mEditMode ? View.VISIBLE : View.GONE
                    viewModelMEditModeViewVISIBLEViewGONE = ((viewModelMEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.mEditMode ? View.VISIBLE : View.GONE
                    viewModelMEditModeViewVISIBLEViewGONE1 = ((viewModelMEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSelectedSize
                        viewModelMSelectedSize = viewModel.getMSelectedSize();
                    }


                    // read viewModel.mSelectedSize > 0 ? true : false
                    viewModelMSelectedSizeInt0Int0 = ((viewModelMSelectedSize) > (0)) ? (true) : (false);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    // This third group reads mEditMode on its own and feeds only the delete
                    // button's visibility.
                    if (viewModel != null) {
                        // read viewModel.mEditMode
                        viewModelMEditMode1 = viewModel.getMEditMode();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelMEditMode1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.mEditMode ? View.VISIBLE : View.GONE
                    viewModelMEditModeViewVISIBLEViewGONE2 = ((viewModelMEditMode1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write is guarded by the same mask used to compute its value, so a value still
        // at its local default is never written.
        if ((dirtyFlags & 0x29L) != 0) {

            this.btnDelete.setEnabled(viewModelMSelectedSizeInt0Int0);
        }
        // Visibility follows edit mode while the enabled state above follows the selected count,
        // so the button can be visible yet disabled.
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnDelete.setVisibility(viewModelMEditModeViewVISIBLEViewGONE2);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.cbSelectAll.setVisibility(viewModelMEditModeViewVISIBLEViewGONE);
            this.fillView.setVisibility(viewModelMEditModeViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x4L, 0x10L: viewModel.mEditMode
        0x8L: viewModel.mSelectedSize
        0x20L: full rebind
    flag mapping end*/
}
