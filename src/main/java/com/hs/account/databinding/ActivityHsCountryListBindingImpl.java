/*
 * Concrete binding for the country list. mapBindings puts the LinearLayout root at slot 0 and the
 * eight views with ids at slots 1 to 8, and the constructor casts those slots into the base
 * fields. The only variable is viewModel: setVariable routes BR.viewModel to setViewModel, which
 * stores the model, sets dirty bit 0x1, notifies listeners of the property and requests a rebind.
 * invalidateAll uses its own bit, 0x2, and executeBindings resets whatever bits are set.
 */
package com.hs.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.account.BR;
import com.hs.account.R;

/**
 * Binds activity_hs_country_list. The view model is only held here: the fragment fills the list itself.
 */
public class ActivityHsCountryListBindingImpl extends ActivityHsCountryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots count up from 1 in layout order. btnComplete's slot 8 is cast first in the
        // constructor only because the base takes it first.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivLocationClear, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.countryLetterListView, 6);
        sViewsWithIds.put(R.id.tvAlphabet, 7);
        sViewsWithIds.put(R.id.btnComplete, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHsCountryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHsCountryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the model is stored but not watched, so its own property changes
        // never reach onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.hs.smart.view.LongSeCountrySideBar) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hs.smart.view.TitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 rather than 0x1, because 0x1 is the viewModel variable's bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            // Any value other than an HsAccountViewModel or null makes this cast throw
            // ClassCastException.
            setViewModel((com.hs.account.HsAccountViewModel) variable);
            return true;
        }
        // Unknown ids return false, telling the caller this layout has no such variable.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.hs.account.HsAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
