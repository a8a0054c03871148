/*
 * Binds the bind-account screen to an HsAccountViewModel so that btnNext is enabled only while the
 * view model's accountChecked value is true. The constructor maps the ten views out of the root
 * view, hands them to the superclass and calls invalidateAll to queue a first pass. setViewModel
 * and the onFieldChange callback OR bits into mDirtyFlags, and executeBindings later takes those
 * bits and applies them to btnNext. Every read or write of mDirtyFlags after construction happens
 * inside synchronized(this), so a change reported while a pass runs is kept for the next pass.
 */
package com.hs.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.account.BR;
import com.hs.account.HsAccountViewModel;
import com.hs.account.R;

public class FragmentBindAccountBindingImpl extends FragmentBindAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slots 0 and 1 are not listed here,
        // and they are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSystemBar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
        sViewsWithIds.put(R.id.tvLocation, 5);
        sViewsWithIds.put(R.id.tvSignBind, 6);
        sViewsWithIds.put(R.id.bindAccountDesc, 7);
        sViewsWithIds.put(R.id.ivAccount, 8);
        sViewsWithIds.put(R.id.etAccount, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, indices 0 to 9, which the private
        // constructor below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects this binding tracks; slot 0 is the view model
        // that setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Tags on btnNext and the root layout are cleared once mapping is done, and setRootTag
        // then stores this binding on root.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll must come after every view field is assigned, because the rebind it
        // requests writes to btnNext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: 0x4 is the full-refresh bit from the mapping below and
        // lies inside the 0x7 mask that executeBindings checks, so the next pass sets btnNext even
        // when no view model was ever set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since mDirtyFlags starts
            // with every bit set and invalidateAll leaves 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false without changing anything.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.hs.account.HsAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.hs.account.HsAccountViewModel ViewModel) {
        // updateRegistration attaches a listener to the new view model at local field 0, so its
        // later property changes arrive in onFieldChange with localFieldId 0. A null view model is
        // allowed: executeBindings then leaves viewModelAccountChecked false and disables btnNext.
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
                return onChangeViewModel((com.hs.account.HsAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.hs.account.HsAccountViewModel ViewModel, int fieldId) {
        // Both accepted ids set bits inside 0x7, so either leads to a btnNext update; returning
        // true asks for a rebind, and any other property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.accountChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so changes that arrive during this
        // pass land in mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAccountChecked = false;
        com.hs.account.HsAccountViewModel viewModel = mViewModel;

        // Any of the three bits leads to reading accountChecked; for example dirtyFlags 0x2 after
        // an accountChecked change gives 0x2 & 0x7 = 2, so btnNext.setEnabled receives the fresh
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.accountChecked
                    viewModelAccountChecked = viewModel.getAccountChecked();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnNext.setEnabled(viewModelAccountChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.accountChecked
        flag 2 (0x4L): null
    flag mapping end*/
}
