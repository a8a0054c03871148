/*
 * Concrete binding for fragment_advanced_settings. A static table maps each view id to a slot in a
 * bindings array, and the constructor fills that array by walking the root view and hands the
 * slots to the parent constructor. A dirty-flag word records pending work: bit 0x1 marks a
 * whole-object view-model change and bit 0x2 a full invalidate. hasPendingBindings reads the word
 * and executeBindings clears it. No layout expression reads the view model, so a rebind changes no
 * view.
 */
package com.xc.sv360.devicesetting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xc.sv360.devicesetting.BR;
import com.xc.sv360.devicesetting.R;

public class FragmentAdvancedSettingsBindingImpl extends FragmentAdvancedSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root LinearLayout, so the ids take slots 1 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aovAdvancedTitle, 1);
        sViewsWithIds.put(R.id.aovAdvancedResolutionCv, 2);
        sViewsWithIds.put(R.id.aovAdvancedResolutionTv, 3);
        sViewsWithIds.put(R.id.aovAdvancedResolutionInfoTv, 4);
        sViewsWithIds.put(R.id.aovAdvancedResolutionLine, 5);
        sViewsWithIds.put(R.id.aovAdvancedSteamRv, 6);
        sViewsWithIds.put(R.id.aovAdvancedFrameCv, 7);
        sViewsWithIds.put(R.id.aovAdvancedFrameTv, 8);
        sViewsWithIds.put(R.id.aovAdvancedFrameInfoTv, 9);
        sViewsWithIds.put(R.id.aovAdvancedResolutionLine1, 10);
        sViewsWithIds.put(R.id.aovAdvancedFrameRv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdvancedSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // the first one, aovAdvancedFrameCv, comes from slot 7.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.hs.smart.view.TitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the root view, then setRootTag stores this binding on the root so
        // it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer; this call narrows it to 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // A value of any other type makes this cast throw ClassCastException.
            setViewModel((com.xc.sv360.devicesetting.viewmodel.HsAovViewModel) variable);
        }
        else {
            // Any other variable id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.xc.sv360.devicesetting.viewmodel.HsAovViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.xc.sv360.devicesetting.viewmodel.HsAovViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.xc.sv360.devicesetting.viewmodel.HsAovViewModel ViewModel, int fieldId) {
        // Only BR._all, meaning the whole object changed, sets bit 0x1; a change to a single
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
